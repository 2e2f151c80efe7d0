/*
 * Holds the parameters for the picture preview page: the list of image paths and the index of the
 * image to show first, with setters and toString supplied by Lombok.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.bean;

import com.beltetia.kuaidian.aitucao.router.PageParam;

import java.util.List;

import lombok.Setter;
import lombok.ToString;

/**
 * 图片预览参数
 */
@ToString
public class PicturePreviewParam implements PageParam {
    @Setter
    private List<String> imagePathList;
    @Setter
    private int selectIndex;

    public List<String> getImagePathList() {
        return imagePathList;
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
