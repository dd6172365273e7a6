/*
 * Plain data holder with two independent branches. res describes one item through ResBean, with
 * its images in SmallImagesBean and its link and price data in GoodsLinkBean. data carries a list
 * of GoodsListBean entries, each with its own CouponListBean list. No code links the branches or
 * fills defaults, so a caller must test each level for null (res, goods_link, data, goodsList)
 * before reading further. Prices come in mixed types: reserve_price and price_ladder are strings,
 * shop_price and commission are float in GoodsLinkBean and double in GoodsListBean.
 */
package com.velriria.taobaoke.module.shop.bean;

import java.util.List;

public class GoodDetailsNewBean {

    private ResBean res;
    private DataBean data;

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields of one item. Numeric fields read 0 and object fields read null when never set, so a
     * volume of 0 looks the same as a volume that was never filled.
     */
    public static class ResBean {

        /**
         * A long, so ids above 2147483647, which would overflow an int, still fit.
         */
        private long num_iid;
        private String pict_url;
        private int collect;
        private int user_type;
        private String title;
        private int volume;
        private String reserve_price;
        /**
         * Wraps the image list one level down, so URLs are read as getSmall_images().getString(),
         * and either step may return null.
         */
        private SmallImagesBean small_images;
        private GoodsLinkBean goods_link;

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

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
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

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public void setReserve_price(String reserve_price) {
            this.reserve_price = reserve_price;
        }

        public SmallImagesBean getSmall_images() {
            return small_images;
        }

        public void setSmall_images(SmallImagesBean small_images) {
            this.small_images = small_images;
        }

        public GoodsLinkBean getGoods_link() {
            return goods_link;
        }

        public void setGoods_link(GoodsLinkBean goods_link) {
            this.goods_link = goods_link;
        }

        /**
         * Its only field is a list of strings that happens to be named string; the getter returns
         * the stored list itself.
         */
        public static class SmallImagesBean {

            private List<String> string;

            public List<String> getString() {
                return string;
            }

            public void setString(List<String> string) {
                this.string = string;
            }
        }

        /**
         * Groups the coupon link, price, commission and taokouling string of the item.
         */
        public static class GoodsLinkBean {

            private String coupon_url;
            // String: read back with Float.valueOf
            private String price_ladder;
            /**
             * A float keeps about seven significant digits, so a value with more digits than that
             * is rounded when set.
             */
            private float shop_price;
            private float commission;
            private String taokouling;

            public String getCoupon_url() {
                return coupon_url;
            }

            public void setCoupon_url(String coupon_url) {
                this.coupon_url = coupon_url;
            }

            public String getPrice_ladder() {
                return price_ladder;
            }

            public void setPrice_ladder(String price_ladder) {
                this.price_ladder = price_ladder;
            }

            public float getShop_price() {
                return shop_price;
            }

            public void setShop_price(float shop_price) {
                this.shop_price = shop_price;
            }

            public float getCommission() {
                return commission;
            }

            public void setCommission(float commission) {
                this.commission = commission;
            }

            public String getTaokouling() {
                return taokouling;
            }

            public void setTaokouling(String taokouling) {
                this.taokouling = taokouling;
            }
        }
    }

    /**
     * Second branch, holding only goodsList; it shares nothing with res.
     */
    public static class DataBean {

        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One list entry: id, name, image and link strings, a coupon list, an order count, and two
         * double amounts beside wlPrice, which is kept as a string.
         */
        public static class GoodsListBean {

            private long skuId;
            private String skuName;
            private String imageurl;
            /**
             * A String here, while ResBean.collect is an int, so a value cannot move between them
             * without conversion.
             */
            private String collect;
            // the JD page URL
            private String goods_link;
            private List<CouponListBean> couponList;
            private int inOrderCount;
            /**
             * A double here but a float in GoodsLinkBean.shop_price, so passing a value from here
             * to there needs a cast and may lose precision.
             */
            private double shop_price;
            private String wlPrice;
            private double commission;

            public long getSkuId() {
                return skuId;
            }

            public void setSkuId(long skuId) {
                this.skuId = skuId;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getCollect() {
                return collect;
            }

            public void setCollect(String collect) {
                this.collect = collect;
            }

            public String getGoods_link() {
                return goods_link;
            }

            public void setGoods_link(String goods_link) {
                this.goods_link = goods_link;
            }

            public List<CouponListBean> getCouponList() {
                return couponList;
            }

            public void setCouponList(List<CouponListBean> couponList) {
                this.couponList = couponList;
            }

            public int getInOrderCount() {
                return inOrderCount;
            }

            public void setInOrderCount(int inOrderCount) {
                this.inOrderCount = inOrderCount;
            }

            public double getShop_price() {
                return shop_price;
            }

            public void setShop_price(double shop_price) {
                this.shop_price = shop_price;
            }

            public String getWlPrice() {
                return wlPrice;
            }

            public void setWlPrice(String wlPrice) {
                this.wlPrice = wlPrice;
            }

            public double getCommission() {
                return commission;
            }

            public void setCommission(double commission) {
                this.commission = commission;
            }

            /**
             * Each coupon carries only its discount, as a string.
             */
            public static class CouponListBean {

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
