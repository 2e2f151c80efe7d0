// Stand-in for the IntelliJ platform class com.intellij.openapi.vfs.VirtualFile: a file or folder
// of the project. Here LocalFileSystem hands out one instance per path over a real folder.
package com.intellij.openapi.vfs;

import java.io.IOException;
import java.io.InputStream;

public abstract class VirtualFile {

    public abstract String getName();

    /** The path with '/' separators. */
    public abstract String getPath();

    public abstract boolean isDirectory();

    public abstract VirtualFile getParent();

    /** The entries of a folder, null for a plain file. */
    public abstract VirtualFile[] getChildren();

    public abstract long getLength();

    public abstract InputStream getInputStream() throws IOException;

    /** The text after the last dot of the name, null without a dot. */
    public String getExtension() {
        String name = getName();
        int index = name.lastIndexOf('.');
        return index < 0 ? null : name.substring(index + 1);
    }

    public String getPresentableName() {
        return getName();
    }

    @Override
    public String toString() {
        return "VirtualFile: " + getPath();
    }
}
