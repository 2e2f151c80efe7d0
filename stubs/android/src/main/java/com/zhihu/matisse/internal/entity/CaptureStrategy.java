/*
 * Stand-in for the Matisse library's CaptureStrategy: where a photo taken from the picker would
 * be stored (public or private storage, the FileProvider authority). The stand-in picker (the
 * system's) offers no camera entry, so it is kept but not used.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
