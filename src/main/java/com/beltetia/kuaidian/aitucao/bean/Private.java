/*
 * Mutable holder for one entry with a name and sex, content, a url, an int flag, two ids and a
 * time. It is read and written only through getters and setters that check nothing, so unset
 * strings read null.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class Private {
    private String name;
    private String sex;
    private String content;
    private String url;
    /**
     * An int, so it reads 0 until set; nothing here limits its values.
     */
    private int isBack;
    private String letterId;
    private String toUserId;
    /**
     * Kept as the string it is given; nothing here parses or formats it.
     */
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsBack() {
        return isBack;
    }

    public void setIsBack(int isBack) {
        this.isBack = isBack;
    }

    public String getLetterId() {
        return letterId;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
