package com.beltetia.kuaidian.aitucao.data.entity.post;

import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 评论结果实体类
 */
@Setter
@ToString
public class PostCommentResult extends RewardResult {
    /**
     * 评论实体类
     */
    @Getter
    private PostComment commentInfo;

}
