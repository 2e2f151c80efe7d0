// Stand-in for the IntelliJ platform class com.intellij.openapi.actionSystem.ActionManager: turns
// action groups into toolbars. Here the host registers one with the Application.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.application.ApplicationManager;

public abstract class ActionManager {

    public static ActionManager getInstance() {
        return ApplicationManager.getApplication().getComponent(ActionManager.class);
    }

    public abstract ActionToolbar createActionToolbar(String place, ActionGroup group, boolean horizontal);
}
