// Stand-in for the IntelliJ platform class com.intellij.openapi.actionSystem.DefaultActionGroup: an
// ActionGroup that keeps the actions added to it, in order.
package com.intellij.openapi.actionSystem;

import java.util.ArrayList;
import java.util.List;

public class DefaultActionGroup extends ActionGroup {

    private final List<AnAction> actions = new ArrayList<AnAction>();

    public DefaultActionGroup(String shortName, boolean popup) {
        getTemplatePresentation().setText(shortName);
    }

    public void add(AnAction action) {
        actions.add(action);
    }

    public void addSeparator() {
        actions.add(Separator.getInstance());
    }

    @Override
    public AnAction[] getChildren(AnActionEvent e) {
        return actions.toArray(new AnAction[actions.size()]);
    }
}
