// Stand-in for the IntelliJ platform interface com.intellij.openapi.module.Module: a module of the
// project. Here it only gives its .iml file, whose folder is the module's folder.
package com.intellij.openapi.module;

import com.intellij.openapi.vfs.VirtualFile;

public interface Module {

    VirtualFile getModuleFile();
}
