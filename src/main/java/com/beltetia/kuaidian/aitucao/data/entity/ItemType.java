package com.beltetia.kuaidian.aitucao.data.entity;

/**
 * Row types of the multi-type lists; the ordinal is the adapter's item type.
 */
public enum ItemType {
    POST,
    POST_ANON,
    POST_HC,
    POST_COMMENT,
    POST_COMMENT_REPLY,
    POST_HC_COMMENT,
    POST_LABEL,
    POST_LABEL_SECTION,
    MESSAGE_INTERACT
}
