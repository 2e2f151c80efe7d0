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

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.a;
import retrofit2.a.o;
import retrofit2.a.t;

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
    @o(a = "message/listSysMessage.do")
    d_2<BaseResult<List<MessageSystem>>> listSystemMessage(@t(a = "type") int type,
                                                           @a BaseQueryForm baseQueryForm);

    /**
     * 统计未读消息
     */
    @o(a = "message/unReadCount.do")
    d_2<BaseResult<MessageCount>> selectUnReadMessageCount(@a BaseForm baseForm);

    /**
     * 获取互动消息列表
     */
    @o(a = "message/listInteractMessage.do")
    d_2<BaseResult<List<MessageInteract>>> listMessageInteract(@a BaseQueryForm baseQueryForm);

    /**
     * 回复互动消息
     */
    @o(a = "message/replyInteractMessage.do")
    d_2<BaseResult<PostCommentReply>> replyInteractMessage(@a InteractMessageReplyForm interactMessageReplyForm);

    /**
     * 评价互动消息
     */
    @o(a = "message/evaluateMessage.do")
    d_2<BaseResult> evaluateInteractMessage(@a InteractMessageEvalForm interactMessageEvalForm);
}
