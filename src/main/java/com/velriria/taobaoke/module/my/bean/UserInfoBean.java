/*
 * Holds a user profile. user_logo and an int fans count sit on the outer object, while result
 * carries head_pic, nickname, mobile, gold, dayshouyi and user_money as strings. There are two
 * picture fields, user_logo outside and head_pic inside result, and nothing links them. Check
 * result for null before reading any of its fields.
 */
package com.velriria.taobaoke.module.my.bean;

public class UserInfoBean {

    private ResultBean result;
    private String user_logo;
    /**
     * Defaults to zero when never set, which looks the same as a real count of zero.
     */
    private int fans;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public static class ResultBean {

        private String head_pic;
        private String nickname;
        private String mobile;
        private String gold;
        private String dayshouyi;
        /**
         * gold, dayshouyi and user_money are stored unparsed, so they must be converted before any
         * arithmetic.
         */
        private String user_money;

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getDayshouyi() {
            return dayshouyi;
        }

        public void setDayshouyi(String dayshouyi) {
            this.dayshouyi = dayshouyi;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }
    }
}
