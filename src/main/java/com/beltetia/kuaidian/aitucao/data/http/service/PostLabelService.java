package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelFilter;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabelUser;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.IdListForm;

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.a;
import retrofit2.a.o;

/**
 * Label board and label filter calls. The full label list and the board both come back as
 * PostLabelUser, so one adapter can show either.
 */
public interface PostLabelService {
    @o(a = "post/label/listAllLabel.do")
    d_2<BaseResult<List<PostLabelUser>>> listAllLabel(@a BaseForm form);

    @o(a = "post/label/listPostLabelBoard.do")
    d_2<BaseResult<List<PostLabelUser>>> listPostLabelBoard(@a BaseForm form);

    /**
     * Updates send only ids through IdListForm and return no payload, so the board has to be
     * listed again to show the result.
     */
    @o(a = "post/label/updateLabelBoard.do")
    d_2<BaseResult> updatePostLabelBoard(@a IdListForm form);

    @o(a = "post/label/listLabelFilter.do")
    d_2<BaseResult<List<PostLabelFilter>>> listLabelFilter(@a BaseForm form);

    @o(a = "post/label/updateLabelFilter.do")
    d_2<BaseResult> updatePostLabelFilterList(@a IdListForm form);
}
