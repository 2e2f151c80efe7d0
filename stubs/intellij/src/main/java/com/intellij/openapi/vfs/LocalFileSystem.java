// Stand-in for the IntelliJ platform class com.intellij.openapi.vfs.LocalFileSystem: finds the
// VirtualFile of a real file or folder. Here it keeps one instance per canonical path, so files
// reached twice are equal, and its streams hold the bytes read, not an open file.
package com.intellij.openapi.vfs;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A file that does not exist, or whose canonical path cannot be read, gives null. The map keeps
 * every file found for the life of the process. getChildren sorts the entries by path, and gives
 * null for a plain file or an unreadable folder.
 */
public class LocalFileSystem {

    private static final LocalFileSystem INSTANCE = new LocalFileSystem();

    private final Map<String, VirtualFile> files = new ConcurrentHashMap<String, VirtualFile>();

    public static LocalFileSystem getInstance() {
        return INSTANCE;
    }

    /** Null when the file does not exist. */
    public VirtualFile findFileByIoFile(File file) {
        final File canonical;
        try {
            canonical = file.getCanonicalFile();
        } catch (IOException e) {
            return null;
        }
        if (!canonical.exists()) {
            return null;
        }
        VirtualFile result = files.get(canonical.getPath());
        if (result == null) {
            files.putIfAbsent(canonical.getPath(), new LocalVirtualFile(canonical));
            result = files.get(canonical.getPath());
        }
        return result;
    }

    public VirtualFile findFileByPath(String path) {
        return findFileByIoFile(new File(path));
    }

    private final class LocalVirtualFile extends VirtualFile {

        private final File file;

        LocalVirtualFile(File file) {
            this.file = file;
        }

        @Override
        public String getName() {
            return file.getName();
        }

        @Override
        public String getPath() {
            return file.getPath().replace(File.separatorChar, '/');
        }

        @Override
        public boolean isDirectory() {
            return file.isDirectory();
        }

        @Override
        public VirtualFile getParent() {
            File parent = file.getParentFile();
            return parent == null ? null : findFileByIoFile(parent);
        }

        @Override
        public VirtualFile[] getChildren() {
            File[] children = file.listFiles();
            if (children == null) {
                return null;
            }
            Arrays.sort(children);
            VirtualFile[] result = new VirtualFile[children.length];
            for (int i = 0; i < children.length; i++) {
                result[i] = findFileByIoFile(children[i]);
            }
            return result;
        }

        @Override
        public long getLength() {
            return file.length();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return new ByteArrayInputStream(Files.readAllBytes(file.toPath()));
        }
    }
}
