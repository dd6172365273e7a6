/*
 * Holds a reg list of invited users. Each entry has head_pic, nickname, user_money and gold, all
 * kept as strings. The money values are never parsed here, so any arithmetic needs a conversion
 * first. A null reg means the list was never set.
 */
package com.velriria.taobaoke.module.my.bean;

import java.util.List;

public class MyInviteBean {

    private List<RegBean> reg;

    public List<RegBean> getReg() {
        return reg;
    }

    public void setReg(List<RegBean> reg) {
        this.reg = reg;
    }

    public static class RegBean {

        private String head_pic;
        private String nickname;
        private String user_money;
        private String gold;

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

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }
    }
}
