/*
 * Plain data holder for a list of AdBean entries, each with a code string, a link string and an
 * int media_type. setAd stores the given list reference and getAd returns it, so a change made
 * through either is seen by every holder of this bean.
 */
package com.velriria.taobaoke.module.news.bean;

import java.util.List;

public class RollpagerBean {

    private List<AdBean> ad;

    public List<AdBean> getAd() {
        return ad;
    }

    public void setAd(List<AdBean> ad) {
        this.ad = ad;
    }

    public static class AdBean {

        private String ad_code;
        private String ad_link;
        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int media_type;

        public String getAd_code() {
            return ad_code;
        }

        public void setAd_code(String ad_code) {
            this.ad_code = ad_code;
        }

        public String getAd_link() {
            return ad_link;
        }

        public void setAd_link(String ad_link) {
            this.ad_link = ad_link;
        }

        public int getMedia_type() {
            return media_type;
        }

        public void setMedia_type(int media_type) {
            this.media_type = media_type;
        }
    }
}
