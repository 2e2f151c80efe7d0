/*
 * Pairs one label with a flag for filtering.
 */
package com.beltetia.kuaidian.aitucao.data.entity.post;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 *
 * 话题说说-标签过滤器
 *
 **/
@Getter
@Setter
@ToString
public class PostLabelFilter {

/**
 * Primitive int, so it defaults to 0 when unset.
 */
private int isFilter;//是否过滤
private PostLabel labelInfo;

}
