// Stand-in for the IntelliJ platform class com.intellij.ide.util.PropertiesComponent: named values
// that the IDE keeps with a project (in its workspace file). Here the host registers one with the
// project.
package com.intellij.ide.util;

import com.intellij.openapi.project.Project;

public abstract class PropertiesComponent {

    public static PropertiesComponent getInstance(Project project) {
        return project.getComponent(PropertiesComponent.class);
    }

    /** Null when the value is not set. */
    public abstract String getValue(String name);

    public abstract void setValue(String name, String value);

    public boolean getBoolean(String name, boolean defaultValue) {
        String value = getValue(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
