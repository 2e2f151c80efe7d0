package com.beltetia.kuaidian.aitucao.widget.dialog.option;

/**
 * An option of a list dialog; options of one select id are chosen together.
 */
public interface ResetDialogItem {

    long getSelectId();
}
