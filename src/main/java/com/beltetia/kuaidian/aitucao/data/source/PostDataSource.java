/*
 * Holds a single post content string that can be read, replaced and cleared.
 */
package com.beltetia.kuaidian.aitucao.data.source;

public interface PostDataSource {

    String getPostContent();
    void savePostContent(String content);
    void clearPostContent();
}
