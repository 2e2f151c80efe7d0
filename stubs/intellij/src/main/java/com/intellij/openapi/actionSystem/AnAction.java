// Stand-in for the IntelliJ platform class com.intellij.openapi.actionSystem.AnAction: a menu or
// toolbar action. Here its text, description and icon sit in the template presentation, which
// the host reads to build buttons.
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;

public abstract class AnAction {

    private final Presentation templatePresentation = new Presentation();

    public AnAction() {
    }

    public AnAction(String text, String description, Icon icon) {
        templatePresentation.setText(text);
        templatePresentation.setDescription(description);
        templatePresentation.setIcon(icon);
    }

    public abstract void actionPerformed(AnActionEvent e);

    /** Sets the event's presentation, e.g. whether the action is enabled. */
    public void update(AnActionEvent e) {
    }

    public boolean displayTextInToolbar() {
        return false;
    }

    public final Presentation getTemplatePresentation() {
        return templatePresentation;
    }
}
