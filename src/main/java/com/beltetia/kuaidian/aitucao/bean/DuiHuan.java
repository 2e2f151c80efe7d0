/*
 * Plain mutable holder with a getter and setter per field and no validation. url, title, id,
 * postage and jifen are kept as strings, shenwu and type as ints, and check as a flag.
 */
package com.beltetia.kuaidian.aitucao.bean;

public class DuiHuan {
    private String url;
    private String title;
    private String id;
    private String postage;
    private String jifen;
    private int shenwu;
    private int type;
    /**
     * Starts false, just as the ints start at 0 and the strings at null, until a setter runs.
     */
    private boolean check;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public int getShenwu() {
        return shenwu;
    }

    public void setShenwu(int shenwu) {
        this.shenwu = shenwu;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
