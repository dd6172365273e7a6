/*
 * Holds one result with three string values: yongmoney, gold and bili. None of them is parsed or
 * checked, so a caller that computes with them must convert them first and also handle a null
 * result.
 */
package com.velriria.taobaoke.module.my.bean;

public class MyWalletBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String yongmoney;
        private String gold;
        private String bili;

        public String getYongmoney() {
            return yongmoney;
        }

        public void setYongmoney(String yongmoney) {
            this.yongmoney = yongmoney;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getBili() {
            return bili;
        }

        public void setBili(String bili) {
            this.bili = bili;
        }
    }
}
