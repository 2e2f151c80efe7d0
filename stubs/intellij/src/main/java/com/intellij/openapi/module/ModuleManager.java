// Stand-in for the IntelliJ platform class com.intellij.openapi.module.ModuleManager: the modules
// of a project. Here the host registers one as a component of the project.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;

public abstract class ModuleManager {

    public static ModuleManager getInstance(Project project) {
        return project.getComponent(ModuleManager.class);
    }

    public abstract Module[] getModules();
}
