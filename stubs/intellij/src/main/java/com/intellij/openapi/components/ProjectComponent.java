// Stand-in for the IntelliJ platform interface com.intellij.openapi.components.ProjectComponent: a
// component that plugin.xml registers per project. The host calls projectOpened once the project
// is open.
package com.intellij.openapi.components;

public interface ProjectComponent {

    void projectOpened();
}
