// Stand-in for the Alibaba Baichuan trade SDK's AlibcShowParams: how a page is shown.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    public AlibcShowParams(OpenType openType, boolean isClose) {
    }
}
