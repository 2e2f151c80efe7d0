/*
 * Wraps a posted comment together with whatever reward outcome RewardResult carries.
 */
package com.beltetia.kuaidian.aitucao.data.entity.post;

import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 *
 * 前台话题评论结果
 *
 **/
@Getter
@Setter
@ToString
public class PostHCCommentResult extends RewardResult {

    private PostHCComment commentInfo; //评论信息

}
