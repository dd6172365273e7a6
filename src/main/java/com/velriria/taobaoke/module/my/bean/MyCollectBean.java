/*
 * Holds a collection result from two independent sources. tblists has a res list of items keyed by
 * a long num_iid; jdlists has data.goodsList, whose goods are keyed by a long skuId. The two item
 * shapes differ: the first nests price_ladder and commission inside goods_link, while the second
 * has a flat commission and a list of coupons, each with a discount string. Any level can be null
 * until set, so check tblists, jdlists, data and each list before walking it.
 */
package com.velriria.taobaoke.module.my.bean;

import java.util.List;

public class MyCollectBean {

    /**
     * Either source can be missing on its own; a null here says nothing about jdlists.
     */
    private TblistsBean tblists;
    private JdlistsBean jdlists;

    public TblistsBean getTblists() {
        return tblists;
    }

    public void setTblists(TblistsBean tblists) {
        this.tblists = tblists;
    }

    public JdlistsBean getJdlists() {
        return jdlists;
    }

    public void setJdlists(JdlistsBean jdlists) {
        this.jdlists = jdlists;
    }

    public static class TblistsBean {

        /**
         * An unset list is null, not empty, so check for null before looping over it.
         */
        private List<ResBean> res;

        public List<ResBean> getRes() {
            return res;
        }

        public void setRes(List<ResBean> res) {
            this.res = res;
        }

        public static class ResBean {

            // long: sent as the "id" extra, read back with getLongExtra
            private long num_iid;
            private String pict_url;
            /**
             * user_type is a plain int with no range check.
             */
            private int user_type;
            private String title;
            /**
             * For this item the commission sits one level down, in goods_link, whereas goodsList
             * items hold it directly. Code that reads it must handle a null goods_link.
             */
            private GoodsLinkBean goods_link;
            /**
             * shop_price is a double and reserve_price is a string, so reserve_price must be
             * parsed before the two can be compared.
             */
            private double shop_price;
            private String reserve_price;

            public long getNum_iid() {
                return num_iid;
            }

            public void setNum_iid(long num_iid) {
                this.num_iid = num_iid;
            }

            public String getPict_url() {
                return pict_url;
            }

            public void setPict_url(String pict_url) {
                this.pict_url = pict_url;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public GoodsLinkBean getGoods_link() {
                return goods_link;
            }

            public void setGoods_link(GoodsLinkBean goods_link) {
                this.goods_link = goods_link;
            }

            public double getShop_price() {
                return shop_price;
            }

            public void setShop_price(double shop_price) {
                this.shop_price = shop_price;
            }

            public String getReserve_price() {
                return reserve_price;
            }

            public void setReserve_price(String reserve_price) {
                this.reserve_price = reserve_price;
            }

            public static class GoodsLinkBean {

                /**
                 * price_ladder is one raw string; no structure is read out of it.
                 */
                private String price_ladder;
                private double commission;

                public String getPrice_ladder() {
                    return price_ladder;
                }

                public void setPrice_ladder(String price_ladder) {
                    this.price_ladder = price_ladder;
                }

                public double getCommission() {
                    return commission;
                }

                public void setCommission(double commission) {
                    this.commission = commission;
                }
            }
        }
    }

    public static class JdlistsBean {

        /**
         * Goods are reached through data.goodsList, one level deeper than the res list under
         * tblists.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private List<GoodsListBean> goodsList;

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            public static class GoodsListBean {

                /**
                 * skuId is a long, so code that passes it on must keep all 64 bits; casting it to
                 * int would cut large ids.
                 */
                private long skuId;
                private String imageurl;
                private String skuName;
                /**
                 * Can be null or empty, and there is no accessor that picks out one coupon, so the
                 * caller must check size before reading index 0.
                 */
                private List<CouponListBean> couponList;
                private double shop_price;
                /**
                 * Held directly on the item, unlike the goods_link nesting used by the tblists
                 * items.
                 */
                private double commission;

                public long getSkuId() {
                    return skuId;
                }

                public void setSkuId(long skuId) {
                    this.skuId = skuId;
                }

                public String getImageurl() {
                    return imageurl;
                }

                public void setImageurl(String imageurl) {
                    this.imageurl = imageurl;
                }

                public String getSkuName() {
                    return skuName;
                }

                public void setSkuName(String skuName) {
                    this.skuName = skuName;
                }

                public List<CouponListBean> getCouponList() {
                    return couponList;
                }

                public void setCouponList(List<CouponListBean> couponList) {
                    this.couponList = couponList;
                }

                public double getShop_price() {
                    return shop_price;
                }

                public void setShop_price(double shop_price) {
                    this.shop_price = shop_price;
                }

                public double getCommission() {
                    return commission;
                }

                public void setCommission(double commission) {
                    this.commission = commission;
                }

                public static class CouponListBean {

                    /**
                     * discount is a string, not a number, and is stored without being parsed.
                     */
                    private String discount;

                    public String getDiscount() {
                        return discount;
                    }

                    public void setDiscount(String discount) {
                        this.discount = discount;
                    }
                }
            }
        }
    }
}
