// Stand-in for the IntelliJ platform class com.intellij.openapi.vfs.newvfs.impl.StubVirtualFile:
// a VirtualFile that stands for no file. Subclasses answer what they override; the rest throws.
package com.intellij.openapi.vfs.newvfs.impl;

import com.intellij.openapi.vfs.VirtualFile;

import java.io.InputStream;

public class StubVirtualFile extends VirtualFile {

    @Override
    public String getName() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getPath() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isDirectory() {
        throw new UnsupportedOperationException();
    }

    @Override
    public VirtualFile getParent() {
        throw new UnsupportedOperationException();
    }

    @Override
    public VirtualFile[] getChildren() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getLength() {
        throw new UnsupportedOperationException();
    }

    @Override
    public InputStream getInputStream() {
        throw new UnsupportedOperationException();
    }
}
