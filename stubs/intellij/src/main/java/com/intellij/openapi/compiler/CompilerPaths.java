// Stand-in for the IntelliJ platform class com.intellij.openapi.compiler.CompilerPaths: the output
// folders of a module. Here they are Maven's: target/classes and target/test-classes in the
// module's folder, when they exist.
package com.intellij.openapi.compiler;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;

public class CompilerPaths {

    /** Null when the module has no file or the folder does not exist. */
    public static VirtualFile getModuleOutputDirectory(Module module, boolean forTestClasses) {
        if (module.getModuleFile() == null) {
            return null;
        }
        String folder = module.getModuleFile().getParent().getPath();
        return LocalFileSystem.getInstance().findFileByPath(folder + (forTestClasses ? "/target/test-classes" : "/target/classes"));
    }
}
