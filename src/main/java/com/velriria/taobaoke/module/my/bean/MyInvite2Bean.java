/*
 * Holds an invite listing. The top-level res is a ResBeanX that wraps a list of invitee records
 * plus one users summary. Both record shapes keep mobile and yongmoney as strings and reg_time as
 * a long. The summary also has an integer user_invita and a string cumulativeincome. Because
 * getRes exists at two levels and returns a different type at each, read the list as
 * getRes().getRes().
 */
package com.velriria.taobaoke.module.my.bean;

import java.util.List;

public class MyInvite2Bean {

    private ResBeanX res;

    public ResBeanX getRes() {
        return res;
    }

    public void setRes(ResBeanX res) {
        this.res = res;
    }

    /**
     * Either field can be null on its own: a summary can be present with no list, and a list with
     * no summary.
     */
    public static class ResBeanX {

        private List<ResBean> res;
        private UsersBean users;

        public List<ResBean> getRes() {
            return res;
        }

        public void setRes(List<ResBean> res) {
            this.res = res;
        }

        public UsersBean getUsers() {
            return users;
        }

        public void setUsers(UsersBean users) {
            this.users = users;
        }

        public static class ResBean {

            /**
             * user_id and level are plain ints with no range check.
             */
            private int user_id;
            private int level;
            private String mobile;
            private String yongmoney;
            // seconds
            private long reg_time;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getYongmoney() {
                return yongmoney;
            }

            public void setYongmoney(String yongmoney) {
                this.yongmoney = yongmoney;
            }

            /**
             * The value is in seconds, so multiply it by 1000L before giving it to java.util.Date,
             * which expects milliseconds: 1500000000 becomes 1500000000000.
             */
            public long getReg_time() {
                return reg_time;
            }

            public void setReg_time(long reg_time) {
                this.reg_time = reg_time;
            }
        }

        /**
         * A single summary object, not a list; users is null until set.
         */
        public static class UsersBean {

            private String mobile;
            private String yongmoney;
            // seconds
            private long reg_time;
            private int user_invita;
            private String cumulativeincome;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getYongmoney() {
                return yongmoney;
            }

            public void setYongmoney(String yongmoney) {
                this.yongmoney = yongmoney;
            }

            /**
             * Same unit as the invitee records, so the same times-1000 conversion applies before
             * building a Date.
             */
            public long getReg_time() {
                return reg_time;
            }

            public void setReg_time(long reg_time) {
                this.reg_time = reg_time;
            }

            public int getUser_invita() {
                return user_invita;
            }

            public void setUser_invita(int user_invita) {
                this.user_invita = user_invita;
            }

            public String getCumulativeincome() {
                return cumulativeincome;
            }

            public void setCumulativeincome(String cumulativeincome) {
                this.cumulativeincome = cumulativeincome;
            }
        }
    }
}
