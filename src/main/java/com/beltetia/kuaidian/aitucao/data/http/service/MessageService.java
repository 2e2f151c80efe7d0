package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageCount;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageInteract;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageSystem;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostCommentReply;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.InteractMessageEvalForm;
import com.beltetia.kuaidian.aitucao.data.form.InteractMessageReplyForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 信息相关接口
 *
 */

public interface MessageService {

    /**
     * 获取系统通知消息列表
     *
     * @param type 消息类型
     */
    @POST("message/listSysMessage.do")
    Observable<BaseResult<List<MessageSystem>>> listSystemMessage(@Query("type") int type,
                                                           @Body BaseQueryForm baseQueryForm);

    /**
     * 统计未读消息
     */
    @POST("message/unReadCount.do")
    Observable<BaseResult<MessageCount>> selectUnReadMessageCount(@Body BaseForm baseForm);

    /**
     * 获取互动消息列表
     */
    @POST("message/listInteractMessage.do")
    Observable<BaseResult<List<MessageInteract>>> listMessageInteract(@Body BaseQueryForm baseQueryForm);

    /**
     * 回复互动消息
     */
    @POST("message/replyInteractMessage.do")
    Observable<BaseResult<PostCommentReply>> replyInteractMessage(@Body InteractMessageReplyForm interactMessageReplyForm);

    /**
     * 评价互动消息
     */
    @POST("message/evaluateMessage.do")
    Observable<BaseResult> evaluateInteractMessage(@Body InteractMessageEvalForm interactMessageEvalForm);
}
