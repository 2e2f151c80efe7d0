/*
 * Mutable holder for a content string and its send time, both kept as the strings given with no
 * parsing; each reads null until set.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class XiTong {
    private String content;
    private String sendTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
