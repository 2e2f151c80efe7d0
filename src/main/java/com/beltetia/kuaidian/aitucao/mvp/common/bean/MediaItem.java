package com.beltetia.kuaidian.aitucao.mvp.common.bean;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * An entry of a picture selector: a picked picture, a named slot that waits for one (a
 * placeholder, shown with its name), or the add button at the end, with its hint.
 */
@ToString
public class MediaItem {
    @Getter
    private String name;
    /**
     * The picture's path or address; null while the entry holds no picture.
     */
    @Getter
    private String url;
    private boolean placeholder;
    @Getter
    @Setter
    private boolean addButton;
    @Getter
    @Setter
    private String placeHolder;

    public MediaItem() {
    }

    public MediaItem(String name, boolean placeholder) {
        this.name = name;
        this.placeholder = placeholder;
    }

    public void setPicturePath(String path) {
        this.url = path;
    }

    public boolean hasPicture() {
        return url != null;
    }

    public boolean isImage() {
        return url != null;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    /**
     * A named slot; these come first, before the add button.
     */
    public boolean isFirstPlaceholder() {
        return placeholder && !addButton;
    }
}
