/*
 * Describes one post label, including the time window of its label zone, and can be passed
 * wherever a PageParam is expected.
 */
package com.beltetia.kuaidian.aitucao.data.entity.post;

import com.beltetia.kuaidian.aitucao.router.PageParam;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 *
 * 话题说说-标签
 *
 **/
@Getter
@Setter
@ToString
public class PostLabel implements PageParam {

    private Long    labelId;//标签ID

    private String  name;//名称

    private String  imgPath ;//图片内容

    private String  color;//标签的颜色

    private Date    addTime;//添加时间

    private Date    startTime;//标签专区开始时间

    private Date    endTime;//标签专区结束时间

    /**
     * Primitive int, so an unset value reads as 0 rather than null as the Integer fields do.
     */
    private int     isText;//是否为文字
    private Integer sort;//排序
    private Integer type;//类型

    private Integer status;


}
