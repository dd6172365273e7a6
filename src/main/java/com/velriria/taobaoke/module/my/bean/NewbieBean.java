/*
 * Wraps one article that holds only a content string. Both the article and its content can be null
 * until set.
 */
package com.velriria.taobaoke.module.my.bean;

public class NewbieBean {

    private ArticleBean article;

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public static class ArticleBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
