/*
 * Packs the image list and start index into a PicturePreviewParam and navigates to the common
 * picture preview route through RouterUtils; it keeps no state, so one instance can serve many
 * boxes.
 */
package com.beltetia.kuaidian.aitucao.widget.imagebox.impl;

import com.beltetia.kuaidian.aitucao.mvp.common.bean.PicturePreviewParam;
import com.beltetia.kuaidian.aitucao.router.RouterConst;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.beltetia.kuaidian.aitucao.widget.imagebox.ImagePreviewer;

import java.util.List;

/**
 * Opens the picture preview page.
 */
public class PreviewOpener implements ImagePreviewer {

    @Override
    public void showPreview(List<String> imageList, int index) {
        PicturePreviewParam param = new PicturePreviewParam();
        param.setImagePathList(imageList);
        param.setSelectIndex(index);
        RouterUtils.navigate(RouterConst.ROUTER_COMMON_PICTURE_PREVIEW, param);
    }
}
