/*
 * Builds an Intent for the com.android.camera.action.CROP action. It passes the aspect ratio and
 * output size from CropOptions and asks for the cropped picture to be written to output.
 */
package com.beltetia.kuaidian.aitucao.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import lombok.Getter;
import lombok.Setter;

/**
 * Asks the system's crop screen to crop a picture into a file.
 */
public class ImageCropHelper {

    public static Intent createCropIntent(Uri source, Uri output, CropOptions options) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        // This flag lets the crop screen read source, which may be a content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", options.getAspectX());
        intent.putExtra("aspectY", options.getAspectY());
        intent.putExtra("outputX", options.getOutputX());
        intent.putExtra("outputY", options.getOutputY());
        // With return-data set to false, the picture comes back only through the EXTRA_OUTPUT Uri
        // and not inside the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        return intent;
    }

    public static Intent getCropIntent(Uri source, Uri output, CropOptions options) {
        return createCropIntent(source, output, options);
    }

    /**
     * Lombok generates the getters and setters, and any value not set stays 0.
     */
    @Getter
    @Setter
    public static class CropOptions {
        private int aspectX;
        private int aspectY;
        private int outputX;
        private int outputY;
    }
}
