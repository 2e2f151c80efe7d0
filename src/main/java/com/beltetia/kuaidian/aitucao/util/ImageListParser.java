package com.beltetia.kuaidian.aitucao.util;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * The server keeps the pictures of one item as a JSON array of paths, e.g. ["a.jpg","b.jpg"].
 */
public class ImageListParser {

    /**
     * The paths in order; an empty list when imgPath is empty.
     */
    public static List<String> parse(String imgPath) {
        if (StringUtils.isEmpty(imgPath)) {
            return new ArrayList<>();
        }
        return JSON.parseArray(imgPath, String.class);
    }
}
