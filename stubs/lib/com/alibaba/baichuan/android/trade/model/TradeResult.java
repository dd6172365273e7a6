// Stand-in for the Alibaba Baichuan trade SDK's TradeResult: never produced here.
package com.alibaba.baichuan.android.trade.model;

public class TradeResult {
}
