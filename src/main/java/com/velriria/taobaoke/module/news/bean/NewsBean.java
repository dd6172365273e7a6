/*
 * Holds a news listing reached through getReg().getContent(). Each item has an int id, title and
 * thumb strings, an int is_open, a long addtime and an int red. The id is an int here, while the
 * collected items use long ids, so code that handles both must keep the two types apart.
 */
package com.velriria.taobaoke.module.news.bean;

import java.util.List;

public class NewsBean {

    private RegBean reg;

    public RegBean getReg() {
        return reg;
    }

    public void setReg(RegBean reg) {
        this.reg = reg;
    }

    /**
     * Null until set, and so is its content list, so both steps need a check before looping.
     */
    public static class RegBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            // int: sent as the "id" extra, read back with getIntExtra
            private int id;
            private String title;
            private String thumb;
            /**
             * is_open and red are stored as raw ints with no range check, and the class gives
             * their values no meaning.
             */
            private int is_open;
            // seconds
            private long addtime;
            private int red;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public int getIs_open() {
                return is_open;
            }

            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }

            /**
             * Because addtime is in seconds, a Date needs addtime * 1000L. The long type keeps
             * that product from overflowing: 1500000000 * 1000L is 1500000000000, far beyond the
             * int range.
             */
            public long getAddtime() {
                return addtime;
            }

            public void setAddtime(long addtime) {
                this.addtime = addtime;
            }

            public int getRed() {
                return red;
            }

            public void setRed(int red) {
                this.red = red;
            }
        }
    }
}
