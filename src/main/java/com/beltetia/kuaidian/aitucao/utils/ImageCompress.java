/*
 * Shrinks a picture file in place before upload. A bounds-only decode reads its size, and a
 * power-of-two sample size brings the longer side to 800 or less. The sampled bitmap is then
 * re-encoded as JPEG at quality 80 over the same path.
 */
package com.beltetia.kuaidian.aitucao.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：边长缩到 800 以内，JPEG 质量 80，写回原文件
 */
public class ImageCompress {
    private static final int MAX_SIDE = 800;

    public static File scal(Uri fileUri) {
        String path = fileUri.getPath();
        File outputFile = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled, and no pixel memory is
        // allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles until the sampled longer side fits. For example, 3000 px gives 3000/2 = 1500 >
        // 800, then 3000/4 = 750, so sample is 4.
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded is returned unchanged.
        if (bitmap == null) {
            return outputFile;
        }
        try {
            // The stream writes to the source path, so the original bytes are replaced by the
            // compressed JPEG.
            FileOutputStream fos = new FileOutputStream(outputFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputFile;
    }
}
