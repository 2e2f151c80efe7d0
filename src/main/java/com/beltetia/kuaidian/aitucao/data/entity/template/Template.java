package com.beltetia.kuaidian.aitucao.data.entity.template;

/**
 * 模板实体对象
 */

public class Template {
}
