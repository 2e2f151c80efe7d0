// Stand-in for the IntelliJ platform class com.intellij.openapi.options.ShowSettingsUtil: opens
// the settings dialog at a page. Here the host registers one with the Application.
package com.intellij.openapi.options;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;

public abstract class ShowSettingsUtil {

    public static ShowSettingsUtil getInstance() {
        return ApplicationManager.getApplication().getComponent(ShowSettingsUtil.class);
    }

    public abstract <T extends Configurable> void showSettingsDialog(Project project, Class<T> configurableClass);
}
