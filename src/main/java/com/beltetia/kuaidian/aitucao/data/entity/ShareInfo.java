/*
 * Builds share links for posts and hot-comment posts by adding the id to one host, and holds the
 * title, text, link and thumbnail of a share.
 */
package com.beltetia.kuaidian.aitucao.data.entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Pages shared to other apps.
 */
public class ShareInfo {

    private static final String SHARE_HOST = "http://www.share.example:888/";

    /**
     * A null id is written as the text "null" in the query, because string concatenation prints it
     * that way.
     */
    public static String getPostShareUrl(Long postId) {
        return SHARE_HOST + "post/info.html?postId=" + postId;
    }

    public static String getPostHCShareUrl(Long hcPostId) {
        return SHARE_HOST + "post/hc.html?hcPostId=" + hcPostId;
    }

    @Getter
    @Setter
    @ToString
    public static class Config {
        private String title;
        private String description;
        private String url;
        private String thumbImg;
    }
}
