// Stand-in for the IntelliJ platform interface com.intellij.openapi.project.Project: the open
// project. Here it gives its folder and the project-level components that the host registered.
package com.intellij.openapi.project;

import com.intellij.openapi.vfs.VirtualFile;

public interface Project {

    VirtualFile getBaseDir();

    <T> T getComponent(Class<T> interfaceClass);
}
