/*
 * Describes a platform that can be passed as a page parameter, with helpers that turn its stored
 * example-image strings into lists.
 */
package com.beltetia.kuaidian.aitucao.data.entity.biz;

import com.alibaba.fastjson.JSON;
import com.beltetia.kuaidian.aitucao.router.PageParam;
import com.beltetia.kuaidian.aitucao.util.ImageListParser;
import com.beltetia.kuaidian.aitucao.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizPlatform implements PageParam {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ADDITIONAL = 1;

    private Long platformId;
    private String name;
    private Long shopNum;
    private Long exposureNum;
    private String description;
    private String coverPath;
    private String exampleImgPath;
    private String exampleImgName;
    private Date addTime;
    /**
     * Compared against TYPE_NORMAL and TYPE_ADDITIONAL; isAdditionalPlatform unboxes it, so it
     * must be set before that call.
     */
    private Integer type;
    private Integer status;
    /**
     * Lombok names the accessors of this primitive boolean isSelect and setSelect.
     */
    private boolean isSelect;

    public boolean isAdditionalPlatform() {
        return type == TYPE_ADDITIONAL;
    }

    /**
     * Builds a new list on every call, and an exampleImgName that StringUtils reports empty yields
     * an empty list. An entry without a name adds null, so [{"name":"a"},{}] gives [a, null].
     */
    public List<String> getExampleImgNameList() {
        List<String> list = new ArrayList<>();
        if (!StringUtils.isEmpty(exampleImgName)) {
            // exampleImgName holds a JSON array of objects with a "name" entry
            for (Map map : JSON.parseArray(exampleImgName, Map.class)) {
                list.add((String) map.get("name"));
            }
        }
        return list;
    }

    public List<String> getExampleImgPathList() {
        return ImageListParser.parse(exampleImgPath);
    }
}
