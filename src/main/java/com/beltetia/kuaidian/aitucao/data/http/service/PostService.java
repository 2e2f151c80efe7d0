/*
 * Declares the Retrofit endpoints under post/ for listing, searching, reading, creating and
 * deleting posts, and for likes, collections, shares, reports, activity and blocked users. Calls
 * about one post name it in the postId query parameter and send a BaseForm body. List calls send a
 * query or search form instead. Most actions return an untyped BaseResult. Like returns an
 * Integer, and creation returns a RewardResult.
 */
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface PostService {
    @POST("post/list.do")
    Observable<BaseResult<List<Post>>> listPost(@Body PostQueryForm queryForm);

    @POST("post/search.do")
    Observable<BaseResult<List<Post>>> searchPost(@Body BaseSearchForm searchForm);

    @POST("post/detail.do")
    Observable<BaseResult<PostDetail>> selectPostDetail(@Query("postId") long postId, @Body BaseForm form);

    /**
     * Sent as multipart/form-data. Each map entry becomes a part named by its key, and each
     * element of parts is added as given, so file parts must already carry their own name and
     * filename. The response is a RewardResult, not the created Post.
     */
    @Multipart
    @POST("post/insert.do")
    Observable<BaseResult<RewardResult>> addPost(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> parts);

    @POST("post/delete.do")
    Observable<BaseResult> deletePost(@Query("postId") long postId, @Body BaseForm form);

    @POST("post/collect.do")
    Observable<BaseResult> collectPost(@Query("postId") long postId, @Body BaseForm form);

    @POST("post/cancelCollect.do")
    Observable<BaseResult> cancelCollectPost(@Query("postId") long postId, @Body BaseForm form);

    @POST("post/like.do")
    Observable<BaseResult<Integer>> likePost(@Query("postId") long postId, @Body BaseForm form);

    @POST("post/share.do")
    Observable<BaseResult> sharePost(@Query("postId") long postId, @Body BaseForm form);

    /**
     * Both query values travel in the URL. For example, tipOffPost(42, 3, form) posts to
     * post/tipOff.do?postId=42&type=3 with form as the body.
     */
    @POST("post/tipOff.do")
    Observable<BaseResult> tipOffPost(@Query("postId") long postId, @Query("type") int type, @Body BaseForm form);

    @POST("post/listActive.do")
    Observable<BaseResult<List<PostActive>>> listPostActive(@Query("postId") long postId, @Body BaseForm form);

    @POST("post/dailyNum.do")
    Observable<BaseResult<PostDailyNum>> selectPostDailyNum(@Body BaseForm form);

    /**
     * The Java parameter is userId, but the wire key is postUserId. This id selects whose posts
     * are listed, while the query form is sent as the body.
     */
    @POST("post/listUserPost.do")
    Observable<BaseResult<List<Post>>> listUserPost(@Query("postUserId") long userId, @Body BaseQueryForm queryForm);

    @POST("post/listCollect.do")
    Observable<BaseResult<List<Post>>> listPostCollect(@Body BaseQueryForm queryForm);

    @POST("post/filterPost.do")
    Observable<BaseResult> filterPost(@Body PostFilterForm form);

    @POST("post/listPostUserBlocked.do")
    Observable<BaseResult<List<Blocked>>> listPostUserBlocked(@Body BaseQueryForm queryForm);

    /**
     * type is a boxed Integer, so passing null makes Retrofit leave the type parameter out.
     * blockedUserId is a primitive long, so it is sent on every call.
     */
    @POST("post/removePostUserBlocked.do")
    Observable<BaseResult> removePostUserBlocked(@Query("blockedUserId") long blockedUserId, @Query("type") Integer type, @Body BaseForm form);
}
