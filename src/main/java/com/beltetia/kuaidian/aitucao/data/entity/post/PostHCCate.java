package com.beltetia.kuaidian.aitucao.data.entity.post;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Web端资讯文章分类实体类
 */
@Setter
@ToString
public class PostHCCate implements Serializable {
    /**
     * 分类Id
     */
    @Getter
    private Long cateId;

    /**
     * 分类名字
     */
    @Getter
    private String name;

    /**
     * 颜色代码
     */
    @Getter
    private String color;

    /**
     * 分类图标路径
     */
    @Getter
    private String imgPath;

}
