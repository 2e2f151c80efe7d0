package com.beltetia.kuaidian.aitucao.widget.input;

/**
 * A field of a form whose text a screen reads.
 */
public interface InputArea {

    String getValue();
}
