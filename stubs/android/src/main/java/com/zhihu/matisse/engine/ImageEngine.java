/*
 * Stand-in for the Matisse library's ImageEngine, the loader of the picker's thumbnails. The
 * stand-in picker is the system's, which draws its own, so no member of the engine is called.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
