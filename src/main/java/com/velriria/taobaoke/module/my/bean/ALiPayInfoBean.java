/*
 * Holds a response made of an integer code and a nested res record with three strings: date_time,
 * username and name. There are only getters and setters and nothing is checked, so res is null and
 * code is zero until they are set.
 */
package com.velriria.taobaoke.module.my.bean;

public class ALiPayInfoBean {

    private int code;
    private ResBean res;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    /**
     * date_time is stored as a plain string and is never parsed.
     */
    public static class ResBean {

        private String date_time;
        private String username;
        private String name;

        public String getDate_time() {
            return date_time;
        }

        public void setDate_time(String date_time) {
            this.date_time = date_time;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
