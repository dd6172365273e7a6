/*
 * Wraps a response code and one article whose title and content are plain strings. The article is
 * null until set, so a call such as getArticle().getTitle() needs a null check on the article
 * first.
 */
package com.velriria.taobaoke.module.my.bean;

public class DynamicContentBean {

    private int code;
    private ArticleBean article;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public static class ArticleBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
