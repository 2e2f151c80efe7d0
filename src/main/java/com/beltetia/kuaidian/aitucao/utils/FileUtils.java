/*
 * Builds paths under the external storage root for the photo and crop work of posting. createSDDir
 * and isFileExist resolve names against SDPATH, while deleteDir takes a full path and removes a
 * directory tree depth first.
 */
package com.beltetia.kuaidian.aitucao.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 发布吐槽时拍照、裁剪图片用到的目录
 */
public class FileUtils {

    /**
     * Ends with a slash, so the names given to createSDDir and isFileExist are appended directly;
     * for example "crop" gives <storage root>/formats/crop.
     */
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/formats/";
    public static String SDPATH1 = Environment.getExternalStorageDirectory() + "/aitucao/";

    // 在 SDPATH 下建目录
    public static File createSDDir(String dirName) throws IOException {
        File dir = new File(SDPATH + dirName);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories, so a nested name like "a/b"
            // works.
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean isFileExist(String fileName) {
        File file = new File(SDPATH + fileName);
        return file.exists();
    }

    public static void deleteDir(String path) {
        File dir = new File(path);
        // A missing path, or a path that is a plain file, returns without deleting anything.
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        // Children go first because File.delete removes only empty directories, so subdirectories
        // recurse before dir itself is deleted.
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                deleteDir(file.getPath());
            }
        }
        dir.delete();
    }
}
