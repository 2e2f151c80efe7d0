// Stand-in for the IntelliJ platform class com.intellij.openapi.module.ModuleUtil: finds the module
// that holds a file. Here that is the module with the deepest folder above the file.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public class ModuleUtil {

    /** Null when no module folder holds the file. */
    public static Module findModuleForFile(VirtualFile file, Project project) {
        Module result = null;
        int depth = -1;
        for (Module module : ModuleManager.getInstance(project).getModules()) {
            if (module.getModuleFile() == null) {
                continue;
            }
            String folder = module.getModuleFile().getParent().getPath();
            if ((file.getPath().equals(folder) || file.getPath().startsWith(folder + "/")) && folder.length() > depth) {
                result = module;
                depth = folder.length();
            }
        }
        return result;
    }
}
