// Stand-in for the IntelliJ platform class com.intellij.openapi.actionSystem.Separator: the
// separator between the actions of a group.
package com.intellij.openapi.actionSystem;

public final class Separator extends AnAction {

    private static final Separator INSTANCE = new Separator();

    public static Separator getInstance() {
        return INSTANCE;
    }

    @Override
    public void actionPerformed(AnActionEvent e) {
    }
}
