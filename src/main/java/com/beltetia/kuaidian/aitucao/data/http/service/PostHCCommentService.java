package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCComment;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCCommentResult;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.PostHCCommentForm;
import com.beltetia.kuaidian.aitucao.data.form.PostHCCommentReplyForm;

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.a;
import retrofit2.a.o;
import retrofit2.a.t;

/**
 * Comment and reply calls for HC posts. Each id goes under its own key string beside the form, and
 * the server reads that key, not the Java parameter name.
 */
public interface PostHCCommentService {
    @o(a = "postHC/listComment.do")
    d_2<BaseResult<List<PostHCComment>>> listPostHCComment(@t(a = "hcPostId") long hcPostId, @a BaseQueryForm queryForm);

    @o(a = "postHC/listCommentReply.do")
    d_2<BaseResult<List<PostCommentReply>>> listPostHCCommentReply(@t(a = "hcCommentId") long hcCommentId, @a BaseQueryForm queryForm);

    @o(a = "postHC/comment.do")
    d_2<BaseResult<PostHCCommentResult>> commentPostHC(@a PostHCCommentForm form);

    @o(a = "postHC/replyComment.do")
    d_2<BaseResult<PostCommentReply>> replyPostHCComment(@a PostHCCommentReplyForm form);

    /**
     * The key here is "commentId", not "hcCommentId" as in the reply listing, even though the
     * parameter is named hcCommentId.
     */
    @o(a = "postHC/likeHCComment.do")
    d_2<BaseResult<Integer>> likePostHCComment(@t(a = "commentId") long hcCommentId, @a BaseForm form);
}
