/*
 * Holds a comment listing reached through getReg().getContent(). Each comment has an int id, a
 * uid, head_pic, nickname, the content text and an int status. The wrapper has the same shape as
 * the news listing, but the item types are separate classes, so a ContentBean from one cannot be
 * used as the other.
 */
package com.velriria.taobaoke.module.news.bean;

import java.util.List;

public class NewsCommentListBean {

    private RegBean reg;

    public RegBean getReg() {
        return reg;
    }

    public void setReg(RegBean reg) {
        this.reg = reg;
    }

    public static class RegBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            /**
             * id and uid are separate ints; the class neither links them nor checks either one.
             */
            private int id;
            private int uid;
            private String head_pic;
            private String nickname;
            private String content;
            /**
             * status is a raw int, and the class attaches no meaning to its values.
             */
            private int status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
