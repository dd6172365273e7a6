package com.velriria.taobaoke.module.my.bean;

import java.util.List;

/**
 * Holds two lists, content and res. Every item in either list has a content text, an addtime
 * string, an integer state and a sign string. Both lists are null, not empty, until set.
 */
public class GoldOrderListBean {

    private List<ContentBean> content;
    private List<ResBean> res;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public static class ContentBean {

        private String content;
        private String addtime;
        private int state;
        private String sign;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    /**
     * An empty subclass: it inherits every field and accessor, so a ResBean can go wherever a
     * ContentBean is expected, and code written for content items also handles res items.
     */
    public static class ResBean extends ContentBean {
    }
}
