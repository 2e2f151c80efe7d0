/*
 * A ListView with a text header and footer used as refresh and load-more controls, both hidden
 * until enabled. Releasing a touch more than 150 px below where it went down, while the first row
 * is shown, starts a refresh; tapping the footer starts loading more. Each starts only when
 * enabled, not already running and a listener is set. Each stays running until the caller ends it
 * with stopRefresh or stopLoadMore, which restore the idle text.
 */
package com.beltetia.kuaidian.aitucao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可下拉刷新、上拉加载更多的 ListView：在顶部下拉松手后刷新，点击底部“加载更多”加载下一页
 */
public class XListView extends ListView {
    /**
     * Measured in raw pixels, not dp, so the needed drag is physically shorter on denser screens.
     */
    private static final int PULL_DISTANCE = 150;

    private IXListViewListener mListViewListener;
    private TextView mHeaderView;
    private TextView mFooterView;
    private boolean mEnablePullRefresh = false;
    private boolean mEnablePullLoad = false;
    private boolean mPullRefreshing = false;
    private boolean mPullLoading = false;
    /**
     * -1 means no ACTION_DOWN has been recorded for the current gesture.
     */
    private float mDownY = -1;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setPadding(0, 20, 0, 20);
        mHeaderView.setText("下拉刷新");
        mHeaderView.setVisibility(GONE);
        // Added as non-selectable list rows, so the header is position 0 and the footer follows
        // the last adapter item.
        addHeaderView(mHeaderView, null, false);

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setPadding(0, 30, 0, 30);
        mFooterView.setText("加载更多");
        mFooterView.setVisibility(GONE);
        // Tapping the footer is the only trigger for loading more; scrolling to the end does not
        // start it.
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(mFooterView, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        mHeaderView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooterView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        mHeaderView.setText("下拉刷新");
    }

    public void stopLoadMore() {
        mPullLoading = false;
        mFooterView.setText("加载更多");
    }

    /**
     * Overwrites the header text; stopRefresh later resets it to the plain prompt and drops the
     * time.
     */
    public void setRefreshTime(String time) {
        mHeaderView.setText("下拉刷新  最近更新: " + time);
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    private void startLoadMore() {
        // The guard makes repeated taps during a load do nothing until stopLoadMore clears
        // mPullLoading.
        if (!mEnablePullLoad || mPullLoading || mListViewListener == null) {
            return;
        }
        mPullLoading = true;
        mFooterView.setText("正在加载...");
        mListViewListener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the distance unaffected by the list scrolling during
                // the drag.
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Position 0 is the header row, so the list must be at the top. For example, down
                // at y = 400 and up at y = 600 gives 200 > 150, which triggers a refresh.
                if (mDownY != -1 && getFirstVisiblePosition() == 0 && ev.getRawY() - mDownY > PULL_DISTANCE
                        && mEnablePullRefresh && !mPullRefreshing && mListViewListener != null) {
                    mPullRefreshing = true;
                    mHeaderView.setText("正在刷新...");
                    mListViewListener.onRefresh();
                }
                // Cleared so that a later UP with no recorded DOWN cannot reuse the old start.
                mDownY = -1;
                break;
        }
        // Every event still reaches ListView, so normal scrolling and item clicks keep working.
        return super.onTouchEvent(ev);
    }

    /**
     * 刷新与加载更多的回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
