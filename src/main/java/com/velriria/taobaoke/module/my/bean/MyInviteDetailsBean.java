/*
 * Holds a res list of goods entries. Each entry has goodsimg, goodsname, goodsmoney, type and
 * yongjin, all as strings. Nothing is parsed or checked, so goodsmoney and yongjin must be
 * converted to numbers before they can be added up.
 */
package com.velriria.taobaoke.module.my.bean;

import java.util.List;

public class MyInviteDetailsBean {

    private List<ResBean> res;

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public static class ResBean {

        private String goodsimg;
        private String goodsname;
        private String goodsmoney;
        /**
         * type is a string, so any test against it is a text comparison, and a differently spelled
         * value will not match.
         */
        private String type;
        private String yongjin;

        public String getGoodsimg() {
            return goodsimg;
        }

        public void setGoodsimg(String goodsimg) {
            this.goodsimg = goodsimg;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoodsmoney() {
            return goodsmoney;
        }

        public void setGoodsmoney(String goodsmoney) {
            this.goodsmoney = goodsmoney;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getYongjin() {
            return yongjin;
        }

        public void setYongjin(String yongjin) {
            this.yongjin = yongjin;
        }
    }
}
