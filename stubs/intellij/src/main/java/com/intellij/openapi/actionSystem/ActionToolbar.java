// Stand-in for the IntelliJ platform interface com.intellij.openapi.actionSystem.ActionToolbar: a
// toolbar made from an action group.
package com.intellij.openapi.actionSystem;

import javax.swing.JComponent;

public interface ActionToolbar {

    JComponent getComponent();
}
