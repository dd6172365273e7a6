/*
 * Plain data holder nesting reg, a RegBean whose goods list holds GoodsBean entries, each with its
 * own list of PriceLadderBean prices. Reading one ladder price takes four steps (reg, goods, an
 * entry, its price_ladder), and any of them may be null because no getter supplies a default.
 * Amounts are kept as strings here (shop_price, market_price, commission and each ladder price),
 * so any arithmetic has to parse them first.
 */
package com.velriria.taobaoke.module.shop.bean;

import java.util.List;

public class ShopGoodsBean {

    private RegBean reg;

    public RegBean getReg() {
        return reg;
    }

    public void setReg(RegBean reg) {
        this.reg = reg;
    }

    public static class RegBean {

        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * One product. goods_sn and sales_sum read 0 when never set, and every other field reads
         * null.
         */
        public static class GoodsBean {

            // long: sent as the "id" extra, read back with getLongExtra
            private long goods_sn;
            private String original_img;
            /**
             * xin_goods_sname and goods_name are separate strings; setting one does not fill the
             * other.
             */
            private String xin_goods_sname;
            private String goods_name;
            /**
             * A list of objects that each hold one price string, whereas ShopGoodsNewBean keeps
             * price_ladder as a single string.
             */
            private List<PriceLadderBean> price_ladder;
            private int sales_sum;
            // String: shown with setText
            private String shop_price;
            /**
             * A string like shop_price, so the two must both be parsed before comparing: a plain
             * string compare ranks "9.9" above "10", because '9' sorts after '1'.
             */
            private String market_price;
            // String: shown with setText
            private String commission;

            public long getGoods_sn() {
                return goods_sn;
            }

            public void setGoods_sn(long goods_sn) {
                this.goods_sn = goods_sn;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public void setOriginal_img(String original_img) {
                this.original_img = original_img;
            }

            public String getXin_goods_sname() {
                return xin_goods_sname;
            }

            public void setXin_goods_sname(String xin_goods_sname) {
                this.xin_goods_sname = xin_goods_sname;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public List<PriceLadderBean> getPrice_ladder() {
                return price_ladder;
            }

            public void setPrice_ladder(List<PriceLadderBean> price_ladder) {
                this.price_ladder = price_ladder;
            }

            public int getSales_sum() {
                return sales_sum;
            }

            public void setSales_sum(int sales_sum) {
                this.sales_sum = sales_sum;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            /**
             * Each ladder step holds only a price string.
             */
            public static class PriceLadderBean {

                private String price;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }
    }
}
