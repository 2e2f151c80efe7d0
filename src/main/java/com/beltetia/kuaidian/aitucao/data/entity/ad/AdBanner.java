package com.beltetia.kuaidian.aitucao.data.entity.ad;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 广告轮播图
 */
@Getter
@Setter
@ToString
public class AdBanner {
    private String title;
    private String imgPath;
    private String url;

    /**
     * Only a web address opens in the web screen.
     */
    public boolean isUrlHttpPage() {
        return url != null && url.startsWith("http");
    }
}
