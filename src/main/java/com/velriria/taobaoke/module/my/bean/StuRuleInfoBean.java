/*
 * Holds a three-level response: an outer code and message with a res payload, the payload's string
 * fields, and a reward object nested inside the payload. Every value, including ones whose names
 * suggest counts or amounts, is stored as a String, so any arithmetic or comparison needs parsing
 * by the caller. The classes carry only fields with matching getters and setters and no logic.
 * Field names with underscores keep those underscores in their accessor names, so a rename has to
 * change both together.
 */
package com.velriria.taobaoke.module.my.bean;

public class StuRuleInfoBean {

    /**
     * Kept as text; nothing in this class checks or interprets its value.
     */
    private String code;
    private String msg;
    /**
     * Null until set; callers reach nested values through getRes() and then getReward(), and
     * either step may give null.
     */
    private ResBean res;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    /**
     * Static, so it can be created on its own without an outer StuRuleInfoBean instance.
     */
    public static class ResBean {

        private String dazhong_dingdan;
        private String dazhong_fensi;
        private String dazhong_yongjin;
        private String level;
        private String mobile;
        /**
         * The only field in the payload that is not a String; it holds the nested reward values.
         */
        private RewardBean reward;
        private String shengji_fencheng;
        private String shengji_jiangli;
        private String shengji_renzheng;
        private String taobao_pid;
        private String yongmoney;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getYongmoney() {
            return yongmoney;
        }

        public void setYongmoney(String yongmoney) {
            this.yongmoney = yongmoney;
        }

        public String getTaobao_pid() {
            return taobao_pid;
        }

        public void setTaobao_pid(String taobao_pid) {
            this.taobao_pid = taobao_pid;
        }

        public RewardBean getReward() {
            return reward;
        }

        public void setReward(RewardBean reward) {
            this.reward = reward;
        }

        public String getShengji_renzheng() {
            return shengji_renzheng;
        }

        public void setShengji_renzheng(String shengji_renzheng) {
            this.shengji_renzheng = shengji_renzheng;
        }

        public String getShengji_jiangli() {
            return shengji_jiangli;
        }

        public void setShengji_jiangli(String shengji_jiangli) {
            this.shengji_jiangli = shengji_jiangli;
        }

        public String getShengji_fencheng() {
            return shengji_fencheng;
        }

        public void setShengji_fencheng(String shengji_fencheng) {
            this.shengji_fencheng = shengji_fencheng;
        }

        public String getDazhong_fensi() {
            return dazhong_fensi;
        }

        public void setDazhong_fensi(String dazhong_fensi) {
            this.dazhong_fensi = dazhong_fensi;
        }

        public String getDazhong_dingdan() {
            return dazhong_dingdan;
        }

        public void setDazhong_dingdan(String dazhong_dingdan) {
            this.dazhong_dingdan = dazhong_dingdan;
        }

        public String getDazhong_yongjin() {
            return dazhong_yongjin;
        }

        public void setDazhong_yongjin(String dazhong_yongjin) {
            this.dazhong_yongjin = dazhong_yongjin;
        }

        /**
         * Three discount strings with no defaults or checks; any one that was never set reads back
         * as null.
         */
        public static class RewardBean {

            private String discount;
            private String discount_three;
            private String discount_two;

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getDiscount_two() {
                return discount_two;
            }

            public void setDiscount_two(String discount_two) {
                this.discount_two = discount_two;
            }

            public String getDiscount_three() {
                return discount_three;
            }

            public void setDiscount_three(String discount_three) {
                this.discount_three = discount_three;
            }
        }
    }
}
