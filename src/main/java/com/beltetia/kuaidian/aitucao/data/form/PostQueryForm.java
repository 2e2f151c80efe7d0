/*
 * Adds a keyword and a baseline time to the inherited post query fields.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * @描述 帖子查询表单
 */

@Getter
@Setter
public class PostQueryForm extends BaseQueryForm {
    private String keyword;
    private Date lastBaselineTime;


    /**
     * Leaves out lastBaselineTime, and appends the parent's string after the closing brace.
     */
    @Override
    public String toString() {
        return "PostQueryForm{" +
                "keyword='" + keyword + '\'' +
                '}'+super.toString();
    }
}
