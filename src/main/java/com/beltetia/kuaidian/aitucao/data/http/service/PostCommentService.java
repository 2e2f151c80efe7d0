package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostComment;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentResult;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.PostCommentForm;
import com.beltetia.kuaidian.aitucao.data.form.PostCommentReplyForm;

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.a;
import retrofit2.a.o;
import retrofit2.a.t;

/**
 * 报料 评论相关接口
 */

public interface PostCommentService {

    /**
     * 获取报料评论列表
     *
     * @param postId 报料id
     */
    @o(a = "post/comment/listComment.do")
    d_2<BaseResult<List<PostComment>>> listPostComment(@t(a = "postId") long postId,
                                                       @a BaseQueryForm baseForm);

    /**
     * 给评论点赞
     *
     * @param commentId 评论id
     */
    @o(a = "post/comment/likeComment.do")
    d_2<BaseResult<Integer>> likePostComment(@t(a = "commentId") long commentId,
                                             @a BaseForm baseForm);

    /**
     * 举报评论
     *
     * @param commentId 评论id
     */
    @o(a = "post/comment/tipOffComment.do")
    d_2<BaseResult> tipOffComment(@t(a = "commentId") long commentId,
                                  @t(a = "type") int type,
                                  @a BaseForm baseForm);

    /**
     * 评论报料
     *
     * @param postCommentForm 评论表单
     */
    @o(a = "post/comment/comment.do")
    d_2<BaseResult<PostCommentResult>> commentPost(@a PostCommentForm postCommentForm);

    /**
     * 获取评论的回复列表
     *
     * @param commentId 评论id
     */
    @o(a = "post/comment/listCommentReply.do")
    d_2<BaseResult<List<PostCommentReply>>> listCommentReply(@t(a = "commentId") long commentId,
                                                             @a BaseQueryForm baseForm);

    /**
     * 回复评论
     *
     * @param postCommentReplyForm 回复表单
     */
    @o(a = "post/comment/replyComment.do")
    d_2<BaseResult<PostCommentReply>> replyComment(@a PostCommentReplyForm postCommentReplyForm);
}
