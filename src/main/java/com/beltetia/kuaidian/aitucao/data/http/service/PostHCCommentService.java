/*
 * Declares the Retrofit endpoints under postHC/ for listing, posting, replying to and liking
 * comments, each returning an RxJava Observable of BaseResult. Listing calls pass the parent id as
 * a query parameter and send a BaseQueryForm as the body. Writing calls send one form object as
 * the body. Retrofit turns each method into a POST against the client's base URL when the
 * Observable is used.
 */
package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCComment;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCCommentResult;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.PostHCCommentForm;
import com.beltetia.kuaidian.aitucao.data.form.PostHCCommentReplyForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PostHCCommentService {
    @POST("postHC/listComment.do")
    Observable<BaseResult<List<PostHCComment>>> listPostHCComment(@Query("hcPostId") long hcPostId, @Body BaseQueryForm queryForm);

    @POST("postHC/listCommentReply.do")
    Observable<BaseResult<List<PostCommentReply>>> listPostHCCommentReply(@Query("hcCommentId") long hcCommentId, @Body BaseQueryForm queryForm);

    @POST("postHC/comment.do")
    Observable<BaseResult<PostHCCommentResult>> commentPostHC(@Body PostHCCommentForm form);

    @POST("postHC/replyComment.do")
    Observable<BaseResult<PostCommentReply>> replyPostHCComment(@Body PostHCCommentReplyForm form);

    /**
     * The query key here is commentId, not hcCommentId as in listPostHCCommentReply. The wire name
     * comes only from the annotation, so passing 7 sends ?commentId=7 whatever the Java parameter
     * is called.
     */
    @POST("postHC/likeHCComment.do")
    Observable<BaseResult<Integer>> likePostHCComment(@Query("commentId") long hcCommentId, @Body BaseForm form);
}
