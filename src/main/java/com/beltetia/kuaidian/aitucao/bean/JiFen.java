/*
 * Holds a user's total, nickname, user id and head path as strings with plain getters and setters.
 * Because total is text, any arithmetic on it needs parsing by the caller.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class JiFen {
    private String total;
    private String nickName;
    private String userId;
    private String headPath;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }
}
