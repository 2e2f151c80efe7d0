/*
 * Backs the feed tab by turning each presenter call into one request through request() and an
 * observer built from the shared mDisposable and mView; the success handler then calls the
 * matching view method. Paging is by time rather than page number: lastBaselineTime survives
 * between calls, holds the baseline time of the last post received, and is sent with every load
 * that is not a refresh. onDelayedStart may return before any request, after checking local state
 * in the mission data source.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.index;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInBoard;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInResult;
import com.beltetia.kuaidian.aitucao.data.entity.post.Post;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.PostFilterForm;
import com.beltetia.kuaidian.aitucao.data.form.PostQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.MissionService;
import com.beltetia.kuaidian.aitucao.data.http.service.PostService;
import com.beltetia.kuaidian.aitucao.data.source.MissionDataSource;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class PostIndexPresenter extends BasePresenterImpl<PostIndexContract.PostIndexView>
        implements PostIndexContract.PostIndexPresenter {

    /**
     * Page size sent with every feed request.
     */
    static final int PAGE_SIZE = 10;

    private PostService mPostService;
    private MissionService mMissionService;
    private MissionDataSource mMissionDs;

    /**
     * The baseline time of the last post shown; the next page holds the posts older than it.
     */
    private Date lastBaselineTime;

    @Inject
    public PostIndexPresenter(UserInfoDataSource userInfoDs, PostService postService,
                              MissionService missionService, MissionDataSource missionDs) {
        super(userInfoDs);
        mPostService = postService;
        mMissionService = missionService;
        mMissionDs = missionDs;
    }

    /**
     * A refresh starts again from the newest post; loading more continues after the last one.
     */
    @Override
    public void loadPosts(PageHandler.Mode mode) {
        // The page number is always 1 here; later pages are reached only through the baseline time
        // set below.
        PostQueryForm form = auth(new PostQueryForm());
        form.setPageNow(1);
        form.setPageSize(PAGE_SIZE);
        // A refresh sends no baseline, so the newest posts come back. Any other mode sends the
        // stored one, which is still null before the first successful load.
        if (mode != PageHandler.Mode.MODE_LIST_REFRESH) {
            form.setLastBaselineTime(lastBaselineTime);
        }
        request(mPostService.listPost(form))
                .subscribe(new HttpListRespObserver<List<Post>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<Post> posts) {
                        // The cursor is reset before it is set again. An empty refresh therefore
                        // leaves it null, and the next load-more also starts from the newest
                        // posts.
                        if (mode == PageHandler.Mode.MODE_LIST_REFRESH) {
                            lastBaselineTime = null;
                        }
                        // An empty page keeps the cursor where it was. Otherwise it moves to the
                        // last post received; with 10 posts back, the cursor becomes the baseline
                        // time of posts.get(9).
                        if (!posts.isEmpty()) {
                            lastBaselineTime = posts.get(posts.size() - 1).getBaselineTime();
                        }
                        // The posts are copied into a list typed as MultiItemEntity, the element
                        // type showPosts takes, and mode is passed on with them.
                        mView.showPosts(new ArrayList<MultiItemEntity>(posts), mode);
                    }
                });
    }

    @Override
    public void loadCheckInBoard() {
        request(mMissionService.selectCheckInBoard(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<CheckInBoard>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, CheckInBoard board) {
                        mView.showCheckInBoard(board);
                    }
                });
    }

    @Override
    public void checkIn() {
        request(mMissionService.checkIn(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<CheckInResult>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, CheckInResult result) {
                        // The server's response message goes to the view as the check-in tip.
                        mView.onCheckInSuccess(result, message);
                    }
                });
    }

    @Override
    public void responseCheckIn(Long checkInId) {
        request(mMissionService.responseCheckIn(checkInId, auth(new BaseForm())))
                .subscribe(new HttpRespObserver<CheckInResult>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, CheckInResult result) {
                        // The result body is not read; the view gets only the id it asked about
                        // and the message.
                        mView.onPointsUpdated(checkInId, message);
                    }
                });
    }

    @Override
    public void filterPost(PostFilterForm form) {
        request(mPostService.filterPost(auth(form)))
                .subscribe(new HttpRespObserver(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, Object data) {
                        // The ids given to the view come from the form that was sent, because the
                        // response body is typed as a plain Object and never read.
                        mView.onPostRemoved(form.getPostId(), form.getPostUserId(), form.getType(), message);
                    }
                });
    }

    /**
     * The questionnaire is for a logged-in user who has neither answered nor skipped it, and whom
     * the server still offers it to.
     */
    @Override
    public void onDelayedStart() {
        // Three local checks run first. A logged-out user, or one who completed the questionnaire
        // or has any skip time stored, causes no network call at all.
        if (!isLogin() || mMissionDs.isCompleteWelcomeQues() || mMissionDs.selectWelcomeQuesSkipTime() != null) {
            return;
        }
        request(mMissionService.shouldShowWelcomeQuestion(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<Boolean>(HttpRespConfig.defaultConfig(mDisposable, mView)
                        .setShowErrorMessage(false)) {
                    @Override
                    public void onSuccess(int code, String message, Boolean show) {
                        // Boolean.TRUE.equals treats a null body like false, so only an explicit
                        // true opens the questionnaire.
                        if (Boolean.TRUE.equals(show)) {
                            mView.showWelcomeQuestion();
                        }
                    }
                });
    }
}
