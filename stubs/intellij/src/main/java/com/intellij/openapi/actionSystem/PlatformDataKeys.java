// Stand-in for the IntelliJ platform class com.intellij.openapi.actionSystem.PlatformDataKeys: the
// key of the files selected in the IDE.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.vfs.VirtualFile;

public class PlatformDataKeys {

    public static final DataKey<VirtualFile[]> VIRTUAL_FILE_ARRAY = DataKey.create("virtualFileArray");
}
