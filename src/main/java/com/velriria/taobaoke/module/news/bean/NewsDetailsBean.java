/*
 * Plain data holder nesting a RegBean that carries a ContentBean and a count, so the text sits two
 * levels down at reg.content.content. No getter supplies a default, so a caller must test reg and
 * content for null before reading the text.
 */
package com.velriria.taobaoke.module.news.bean;

public class NewsDetailsBean {

    private RegBean reg;

    public RegBean getReg() {
        return reg;
    }

    public void setReg(RegBean reg) {
        this.reg = reg;
    }

    public static class RegBean {

        private ContentBean content;
        // String: shown with setText
        private String count;

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Innermost level: its content string is returned exactly as set, null included.
         */
        public static class ContentBean {

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
