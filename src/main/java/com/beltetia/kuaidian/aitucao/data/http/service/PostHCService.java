package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHC;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCInfo;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseSearchForm;

import io.reactivex.d_2;

import java.util.List;

import retrofit2.a.a;
import retrofit2.a.o;
import retrofit2.a.t;

/**
 * HC post calls, all under the "postHC/" prefix that the comment service also uses.
 */
public interface PostHCService {
    @o(a = "postHC/list.do")
    d_2<BaseResult<List<PostHC>>> listPostHC(@a BaseForm form);

    @o(a = "postHC/like.do")
    d_2<BaseResult<Integer>> likePostHC(@t(a = "hcPostId") long hcPostId, @a BaseForm form);

    /**
     * Collect and cancel return a bare BaseResult with no typed payload, so callers can read the
     * outcome but not any new state.
     */
    @o(a = "postHC/collect.do")
    d_2<BaseResult> collectPostHC(@t(a = "hcPostId") long hcPostId, @a BaseForm form);

    @o(a = "postHC/cancelCollect.do")
    d_2<BaseResult> cancelCollectPostHC(@t(a = "hcPostId") long hcPostId, @a BaseForm form);

    @o(a = "postHC/listCollect.do")
    d_2<BaseResult<List<PostHC>>> listPostHCCollect(@a BaseQueryForm queryForm);

    @o(a = "postHC/info.do")
    d_2<BaseResult<PostHCInfo>> selectPostHCInfo(@t(a = "hcPostId") long hcPostId, @a BaseForm form);

    @o(a = "postHC/share.do")
    d_2<BaseResult> sharePostHC(@t(a = "hcPostId") long hcPostId, @a BaseForm form);

    /**
     * Search takes only a BaseSearchForm, so the search values travel in that form rather than
     * under separate keys.
     */
    @o(a = "postHC/search.do")
    d_2<BaseResult<List<PostHC>>> searchPostHC(@a BaseSearchForm searchForm);
}
