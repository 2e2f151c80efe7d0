package com.beltetia.kuaidian.aitucao.data.http.service;

import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostActive;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostDailyNum;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostDetail;
import com.beltetia.kuaidian.aitucao.data.entity.user.Blocked;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseQueryForm;
import com.beltetia.kuaidian.aitucao.data.form.BaseSearchForm;
import com.beltetia.kuaidian.aitucao.data.form.PostFilterForm;
import com.beltetia.kuaidian.aitucao.data.form.PostQueryForm;

import io.reactivex.d_2;

import java.util.List;
import java.util.Map;

import okhttp3.v;
import okhttp3.z;

import retrofit2.a.a;
import retrofit2.a.l;
import retrofit2.a.o;
import retrofit2.a.q;
import retrofit2.a.r;
import retrofit2.a.t;

/**
 * Post feed, detail and user-action calls. Each post id goes under the key "postId".
 */
public interface PostService {
    @o(a = "post/list.do")
    d_2<BaseResult<List<Post>>> listPost(@a PostQueryForm queryForm);

    @o(a = "post/search.do")
    d_2<BaseResult<List<Post>>> searchPost(@a BaseSearchForm searchForm);

    @o(a = "post/detail.do")
    d_2<BaseResult<PostDetail>> selectPostDetail(@t(a = "postId") long postId, @a BaseForm form);

    /**
     * Unlike the other calls, this one takes no form object, so any values the others send through
     * a BaseForm must go into the map.
     */
    @l
    @o(a = "post/insert.do")
    d_2<BaseResult<RewardResult>> addPost(@r Map<String, z> map, @q List<v.b> parts);

    @o(a = "post/delete.do")
    d_2<BaseResult> deletePost(@t(a = "postId") long postId, @a BaseForm form);

    @o(a = "post/collect.do")
    d_2<BaseResult> collectPost(@t(a = "postId") long postId, @a BaseForm form);

    @o(a = "post/cancelCollect.do")
    d_2<BaseResult> cancelCollectPost(@t(a = "postId") long postId, @a BaseForm form);

    /**
     * Only like returns a payload, an Integer. Delete, collect and share return a bare BaseResult.
     */
    @o(a = "post/like.do")
    d_2<BaseResult<Integer>> likePost(@t(a = "postId") long postId, @a BaseForm form);

    @o(a = "post/share.do")
    d_2<BaseResult> sharePost(@t(a = "postId") long postId, @a BaseForm form);

    /**
     * The type is a plain int here, and its accepted values are set by the server.
     */
    @o(a = "post/tipOff.do")
    d_2<BaseResult> tipOffPost(@t(a = "postId") long postId, @t(a = "type") int type, @a BaseForm form);

    @o(a = "post/listActive.do")
    d_2<BaseResult<List<PostActive>>> listPostActive(@t(a = "postId") long postId, @a BaseForm form);

    @o(a = "post/dailyNum.do")
    d_2<BaseResult<PostDailyNum>> selectPostDailyNum(@a BaseForm form);

    /**
     * The key is "postUserId" even though the parameter is named userId.
     */
    @o(a = "post/listUserPost.do")
    d_2<BaseResult<List<Post>>> listUserPost(@t(a = "postUserId") long userId, @a BaseQueryForm queryForm);

    @o(a = "post/listCollect.do")
    d_2<BaseResult<List<Post>>> listPostCollect(@a BaseQueryForm queryForm);

    @o(a = "post/filterPost.do")
    d_2<BaseResult> filterPost(@a PostFilterForm form);

    @o(a = "post/listPostUserBlocked.do")
    d_2<BaseResult<List<Blocked>>> listPostUserBlocked(@a BaseQueryForm queryForm);

    /**
     * The type is a boxed Integer, unlike tipOffPost, so null can be passed. blockedUserId is a
     * primitive long and cannot be null.
     */
    @o(a = "post/removePostUserBlocked.do")
    d_2<BaseResult> removePostUserBlocked(@t(a = "blockedUserId") long blockedUserId, @t(a = "type") Integer type, @a BaseForm form);
}
