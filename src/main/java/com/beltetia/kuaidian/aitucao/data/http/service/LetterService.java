package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageLetterContent;
import com.beltetia.kuaidian.aitucao.data.entity.message.MessageLetterIndex;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.MessageLetterForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 站内信相关接口
 *
 */

public interface LetterService {

    /**
     * 获取站内信首页
     */
    @POST("letter/listIndex.do")
    Observable<BaseResult<List<MessageLetterIndex>>> listLetterIndex(@Body BaseQueryForm baseQueryForm);

    /**
     * 获取私信列表
     *
     * @param receiveUserId 对方用户id
     */
    @POST("letter/list.do")
    Observable<BaseResult<List<MessageLetterContent>>> listLetter(@Query("receiveUserId") long receiveUserId,
                                                           @Body BaseQueryForm baseQueryForm);

    /**
     * 发送私信
     */
    @POST("letter/sendLetter.do")
    Observable<BaseResult> sendLetter(@Body MessageLetterForm messageLetterForm);
}
