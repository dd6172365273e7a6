// Stand-in for the Alibaba Baichuan trade SDK's AlibcTaokeParams: affiliate parameters (the app passes none).
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {
}
