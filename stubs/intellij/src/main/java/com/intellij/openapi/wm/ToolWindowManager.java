// Stand-in for the IntelliJ platform class com.intellij.openapi.wm.ToolWindowManager: the tool
// windows of a project. Here the host registers one with the project.
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;

import javax.swing.JComponent;

public abstract class ToolWindowManager {

    public static ToolWindowManager getInstance(Project project) {
        return project.getComponent(ToolWindowManager.class);
    }

    public abstract ToolWindow registerToolWindow(String id, JComponent component, ToolWindowAnchor anchor);

    public abstract ToolWindow getToolWindow(String id);
}
