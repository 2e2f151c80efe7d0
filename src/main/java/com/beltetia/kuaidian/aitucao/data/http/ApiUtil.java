/*
 * Turns plain values and file paths into OkHttp multipart pieces, all typed multipart/form-data.
 * Values become text bodies through toString, and maps of values become maps from name to body.
 * Files become form-data parts whose filename is the full path as given.
 */
package com.beltetia.kuaidian.aitucao.data.http;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiUtil {
    public static final MediaType MULTI_PART_FORM_DATA = MediaType.parse("multipart/form-data");

    public static Map<String, RequestBody> createMultipartRequestBodyMap(Map<String, Object> params) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            RequestBody requestBody = createMultipartRequestBody(entry.getValue());
            requestBodyMap.put(entry.getKey(), requestBody);
        }
        return requestBodyMap;
    }

    public static RequestBody createMultipartRequestBody(Object object) {
        // Throws NullPointerException on a null value, because toString is called on it.
        return RequestBody.create(MULTI_PART_FORM_DATA, object.toString());
    }

    public static MultipartBody.Part createMultipartRequestFile(String key, String filePath) {
        String fileNames = filePath;
        // The file is not read here, so a missing file shows up only when the body is written.
        RequestBody fileRb = RequestBody.create(MULTI_PART_FORM_DATA, new File(filePath));
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData(key, fileNames, fileRb);
        return fileBody;
    }

    public static List<MultipartBody.Part> createMultipartRequestFileList(String key, List<String> filePath) {
        List<MultipartBody.Part> list = new ArrayList<>();
        for (int i = 0; i < filePath.size(); i++) {
            // Keys are numbered from 1, so key "img" with two paths gives parts "img1" and "img2".
            // An empty list gives an empty result.
            MultipartBody.Part item = createMultipartRequestFile(String.format("%s%d", key, i + 1), filePath.get(i));
            list.add(item);
        }
        return list;
    }

}
