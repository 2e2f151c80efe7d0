package com.beltetia.kuaidian.aitucao.component;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine the picture picker draws its thumbnails and previews with: Glide.
 */
public class GlideImageEngine implements ImageEngine {
}
