/*
 * Immutable holder for one id that NewDao stores or reads.
 */
package com.beltetia.kuaidian.aitucao.db.bean;

/**
 * 已点赞的评论，id 为评论的 commentId
 */
public class NewBean {
    private int id;

    public NewBean(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
