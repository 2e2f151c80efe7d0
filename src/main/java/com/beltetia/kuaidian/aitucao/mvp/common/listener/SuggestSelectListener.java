package com.beltetia.kuaidian.aitucao.mvp.common.listener;

/**
 * Told which search suggestion was picked.
 */
public interface SuggestSelectListener {

    void onSelect(String suggestion);
}
