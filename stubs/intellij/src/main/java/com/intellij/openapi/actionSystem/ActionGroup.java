// Stand-in for the IntelliJ platform class com.intellij.openapi.actionSystem.ActionGroup: an action
// that holds actions, e.g. the buttons of a toolbar.
package com.intellij.openapi.actionSystem;

public abstract class ActionGroup extends AnAction {

    public abstract AnAction[] getChildren(AnActionEvent e);

    @Override
    public void actionPerformed(AnActionEvent e) {
    }
}
