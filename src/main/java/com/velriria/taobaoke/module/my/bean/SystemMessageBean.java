/*
 * Holds a message listing: an integer code, a msg string, and reg, whose content list holds
 * messages with title, message, thumb and send_time strings. The list sits two steps down, at
 * getReg().getContent(), and either step can be null. send_time stays a string, so sorting by it
 * compares text, which follows time order only when every value uses the same fixed-width format.
 */
package com.velriria.taobaoke.module.my.bean;

import java.util.List;

public class SystemMessageBean {

    private int code;
    private String msg;
    private RegBean reg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RegBean getReg() {
        return reg;
    }

    public void setReg(RegBean reg) {
        this.reg = reg;
    }

    /**
     * Null until set, as is its content list; an empty list and an unset one are different states.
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

            private String title;
            private String message;
            private String thumb;
            private String send_time;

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

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getSend_time() {
                return send_time;
            }

            public void setSend_time(String send_time) {
                this.send_time = send_time;
            }
        }
    }
}
