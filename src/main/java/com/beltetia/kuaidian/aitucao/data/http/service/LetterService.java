package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageLetterContent;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageLetterIndex;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.MessageLetterForm;

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.a;
import retrofit2.a.o;
import retrofit2.a.t;

/**
 * 站内信相关接口
 *
 */

public interface LetterService {

    /**
     * 获取站内信首页
     */
    @o(a = "letter/listIndex.do")
    d_2<BaseResult<List<MessageLetterIndex>>> listLetterIndex(@a BaseQueryForm baseQueryForm);

    /**
     * 获取私信列表
     *
     * @param receiveUserId 对方用户id
     */
    @o(a = "letter/list.do")
    d_2<BaseResult<List<MessageLetterContent>>> listLetter(@t(a = "receiveUserId") long receiveUserId,
                                                           @a BaseQueryForm baseQueryForm);

    /**
     * 发送私信
     */
    @o(a = "letter/sendLetter.do")
    d_2<BaseResult> sendLetter(@a MessageLetterForm messageLetterForm);
}
