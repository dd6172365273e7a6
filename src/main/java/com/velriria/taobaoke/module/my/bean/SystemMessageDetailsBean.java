/*
 * Wraps one message under res with its title and message strings. Unlike the listing type, it has
 * no code, thumb or send time.
 */
package com.velriria.taobaoke.module.my.bean;

public class SystemMessageDetailsBean {

    private ResBean res;

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {

        private String title;
        private String message;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
