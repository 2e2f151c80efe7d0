/*
 * Header for the post detail page, showing the title, a category label image, HTML content, a like
 * button and the comment count. It is filled in two steps: setPostHC with the data passed in
 * before loading, then bindInfo once the detailed info arrives. Like clicks are throttled here and
 * forwarded to a listener the host sets; the icon changes only through setLiked, so a click alone
 * does not mark the post liked.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.hc;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHC;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHCInfo;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;
import com.beltetia.kuaidian.aitucao.widget.HtmlContentWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class PostHCHeaderView extends BaseCustomView {
    @BindView(R.id.header_post_hc_title_text) TextView mHeaderText;
    @BindView(R.id.header_post_hc_label_img) ImageView mLabelImg;
    @BindView(R.id.header_post_hc_content_web_view) HtmlContentWebView mContentWebView;
    @BindView(R.id.header_post_hc_content_like_img) ImageView mLikeBtn;
    @BindView(R.id.header_post_hc_comment_num_text) TextView mCommentNumText;
    /**
     * Optional; clicks are dropped while it is null.
     */
    private OnClickListener likeClickListener;

    public PostHCHeaderView(Context context) {
        super(context);
    }

    public PostHCHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PostHCHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected int getLayoutId() {
        return R.layout.header_post_hc;
    }

    @Override protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override protected void initListener() {
        // throttleFirst keeps only the first click in each 300 ms window, so a fast double tap
        // forwards a single click. The subscription is held in mDisposable.
        mDisposable.add(RxView.clicks(mLikeBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (likeClickListener != null) {
                        likeClickListener.onClick(mLikeBtn);
                    }
                }));
    }

    public void setPostHC(PostHC postHC) {
        mHeaderText.setText(postHC.getTitle());
        // postHC.getCateInfo() must be non-null here, or this line throws.
        ImageLoader.load(this.getContext(), postHC.getCateInfo().getImgPath(), 0, mLabelImg);
    }

    public void bindInfo(PostHCInfo postInfo) {
        mContentWebView.setContent(postInfo.getContent());
        mCommentNumText.setText(String.valueOf(postInfo.getCommentTimes()));
        // An isLike of 1 shows the pressed icon; any other value shows the default one.
        setLiked(postInfo.getIsLike() == 1);
    }

    public void setLiked(boolean liked) {
        if (liked) {
            mLikeBtn.setImageResource(R.drawable.kuaile_btn_zan_press);
        } else {
            mLikeBtn.setImageResource(R.drawable.kuaile_btn_zan_default);
        }
    }

    public void setOnLikeBtnClickListener(OnClickListener listener) {
        this.likeClickListener = listener;
    }
}
