// Stand-in for the IntelliJ platform class com.intellij.openapi.fileEditor.FileEditorManager:
// opens files in the editor. Here the host registers one with the project; openFile returns
// nothing (the platform returns the editors, which no caller uses).
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public abstract class FileEditorManager {

    public static FileEditorManager getInstance(Project project) {
        return project.getComponent(FileEditorManager.class);
    }

    public abstract void openFile(VirtualFile file, boolean focusEditor);
}
