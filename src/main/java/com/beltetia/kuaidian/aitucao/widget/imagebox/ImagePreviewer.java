package com.beltetia.kuaidian.aitucao.widget.imagebox;

import java.util.List;

/**
 * Shows the pictures of an ImageBoxLayout full size, starting at index.
 */
public interface ImagePreviewer {

    void showPreview(List<String> imageList, int index);
}
