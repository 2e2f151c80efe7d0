package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostComment;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentResult;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.PostCommentForm;
import com.beltetia.kuaidian.aitucao.data.form.PostCommentReplyForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 报料 评论相关接口
 */

public interface PostCommentService {

    /**
     * 获取报料评论列表
     *
     * @param postId 报料id
     */
    @POST("post/comment/listComment.do")
    Observable<BaseResult<List<PostComment>>> listPostComment(@Query("postId") long postId,
                                                       @Body BaseQueryForm baseForm);

    /**
     * 给评论点赞
     *
     * @param commentId 评论id
     */
    @POST("post/comment/likeComment.do")
    Observable<BaseResult<Integer>> likePostComment(@Query("commentId") long commentId,
                                             @Body BaseForm baseForm);

    /**
     * 举报评论
     *
     * @param commentId 评论id
     */
    @POST("post/comment/tipOffComment.do")
    Observable<BaseResult> tipOffComment(@Query("commentId") long commentId,
                                  @Query("type") int type,
                                  @Body BaseForm baseForm);

    /**
     * 评论报料
     *
     * @param postCommentForm 评论表单
     */
    @POST("post/comment/comment.do")
    Observable<BaseResult<PostCommentResult>> commentPost(@Body PostCommentForm postCommentForm);

    /**
     * 获取评论的回复列表
     *
     * @param commentId 评论id
     */
    @POST("post/comment/listCommentReply.do")
    Observable<BaseResult<List<PostCommentReply>>> listCommentReply(@Query("commentId") long commentId,
                                                             @Body BaseQueryForm baseForm);

    /**
     * 回复评论
     *
     * @param postCommentReplyForm 回复表单
     */
    @POST("post/comment/replyComment.do")
    Observable<BaseResult<PostCommentReply>> replyComment(@Body PostCommentReplyForm postCommentReplyForm);
}
