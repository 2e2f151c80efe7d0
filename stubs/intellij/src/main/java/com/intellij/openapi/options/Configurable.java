// Stand-in for the IntelliJ platform interface com.intellij.openapi.options.Configurable: a page of
// the settings dialog. The dialog creates the form, resets it from the settings and, on OK,
// applies it when it is modified.
package com.intellij.openapi.options;

import javax.swing.JComponent;

public interface Configurable {

    String getDisplayName();

    JComponent createComponent();

    boolean isModified();

    void apply();

    void reset();
}
