/*
 * Layout keys whose ordinals getItemType in Props and PropsUser return, so declaration order
 * matters.
 */
package com.beltetia.kuaidian.aitucao.data.entity.props;

public enum PropsItemType {
    /**
     * view type
     */
    MORE,
    SECTION,

    SPECIAL,

    POST_LABEL,

    MY_SECTION,

    MY_SPECIAL,

    MY_POST_LABEL

}
