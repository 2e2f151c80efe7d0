package com.beltetia.kuaidian.aitucao.component;

/**
 * Paging of the list screens.
 */
public class PageHandler {

    public enum Mode {
        /** reload the first page */
        MODE_LIST_REFRESH,
        /** append the next page */
        MODE_LIST_LOAD_MORE,
        /** load the items before the first one shown (chat polling) */
        MODE_LIST_LOAD_MORE_BY_FIRST,
        /** load the items after the last one shown */
        MODE_LIST_LOAD_MORE_BY_LAST,
        /** a list request that pages nothing */
        MODE_LIST_NONE
    }
}
