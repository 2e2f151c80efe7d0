/*
 * Header for the post index that shows a check-in board: a mode image, a time text, a check-in
 * button and a horizontal row of check-in entries. showBoard fills the widgets and the shared
 * checkIns list from a CheckInBoard, padding the list to four entries with empty placeholders. The
 * click handlers set up in initListener read that same list and board, and forward user, response
 * and check-in taps to the CheckInListener. markResponded updates one entry after a response, and
 * showImage loads a picture into a dialog shown against anchorView.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.index;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.GlideApp;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckIn;
import com.beltetia.kuaidian.aitucao.data.entity.mission.CheckInBoard;
import com.beltetia.kuaidian.aitucao.mvp.post.adapter.CheckInAdapter;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.BaseCustomView;
import com.beltetia.kuaidian.aitucao.widget.dialog.ShowImageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PostIndexHeaderView extends BaseCustomView {


    @BindView(R.id.header_post_index_check_in_type_img)
    ImageView mCheckInTypeImg;
    @BindView(R.id.header_post_index_check_in_time_space_text)
    TextView mCheckInTimeSpaceText;
    @BindView(R.id.header_post_index_check_in_btn)
    ImageView mCheckInImg;
    @BindView(R.id.header_post_index_check_recycler_view)
    RecyclerView mRecyclerView;
    private CheckInAdapter checkInAdapter;
    /**
     * Same list instance the adapter is built with, so changing it and then notifying the adapter
     * redraws the row; adapter positions index straight into it.
     */
    private List<CheckIn> checkIns;
    private CheckInListener listener;
    /**
     * Last board passed to showBoard; it stays null until then, which keeps the check-in button
     * from firing.
     */
    private CheckInBoard checkInBoard;
    /**
     * View the image dialog is shown against in showImage.
     */
    private View anchorView;
    /**
     * Dialog currently on screen, kept so that a new image can dismiss it first.
     */
    private ShowImageDialog imageDialog;

    public PostIndexHeaderView(Context context, View anchorView) {
        super(context);
        this.anchorView = anchorView;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_post_index_check_in;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        checkIns = new ArrayList<>();
        checkInAdapter = new CheckInAdapter(checkIns);
        mRecyclerView.setAdapter(checkInAdapter);
    }

    @Override
    protected void initListener() {
        // Dereferences checkInAdapter, so it relies on initView having created it first. Taps on
        // placeholder entries are ignored, and a response tap only fires while the entry's
        // isResponse flag is 0.
        checkInAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CheckIn checkIn = checkIns.get(position);
            if (view.getId() == R.id.recycler_item_check_in_user_img) {
                if (!checkIn.isEmpty() && listener != null) {
                    listener.onUserClick(view, checkIn);
                }
            } else if (view.getId() == R.id.recycler_item_check_in_resp_img) {
                if (!checkIn.isEmpty() && checkIn.getIsResponse() == 0 && listener != null) {
                    listener.onResponseClick(view, checkIn);
                }
            }
        });
        // throttleFirst passes only the first click in each 300 ms window, so a rapid double tap
        // triggers one check-in. The tap is forwarded only once a board is loaded and its
        // isCheckIn flag is 0.
        mDisposable.add(RxView.clicks(mCheckInImg)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (listener != null && checkInBoard != null && checkInBoard.getIsCheckIn() == 0) {
                        listener.onCheckInClick(mCheckInImg);
                    }
                }));
    }


    /**
     * Finds the first non-placeholder entry whose id equals checkInId, sets its isResponse flag to
     * 1 and refreshes just that row; an unmatched id changes nothing. The new flag also stops
     * further response taps on that entry in the click handler.
     */
    public void markResponded(long checkInId) {
        for (int i = 0; i < checkIns.size(); i++) {
            CheckIn checkIn = checkIns.get(i);
            if (!checkIn.isEmpty() && checkIn.getCheckInId().equals(checkInId)) {
                checkIn.setIsResponse(1);
                checkInAdapter.notifyItemChanged(i);
                return;
            }
        }
    }


    public void showBoard(CheckInBoard chechInboard) {
        checkInBoard = chechInboard;
        int checkInMode = chechInboard.getCheckInType();
        checkInAdapter.setMode(checkInMode);
        // Type 1 uses one image set and any other type uses the second; within each set, isCheckIn
        // 1 picks the already-checked-in button image.
        if (checkInMode == 1) {
            mCheckInTypeImg.setImageResource(R.mipmap.qiandao);
            if (chechInboard.getIsCheckIn() == 1) {
                mCheckInImg.setImageResource(R.mipmap.btn_zaoan);
            } else {
                mCheckInImg.setImageResource(R.mipmap.btn_qiandao);
            }
        } else {
            mCheckInTypeImg.setImageResource(R.mipmap.qianda2);
            if (chechInboard.getIsCheckIn() == 1) {
                mCheckInImg.setImageResource(R.mipmap.btn_wanan);
            } else {
                mCheckInImg.setImageResource(R.mipmap.qiandao_night);
            }
        }
        mCheckInTimeSpaceText.setText(chechInboard.getTime());
        // Refills the list in place rather than replacing it, because the adapter holds this same
        // instance.
        checkIns.clear();
        List<CheckIn> checkInList = chechInboard.getCheckInList();
        int size = checkInList.size();
        // 补充满四个
        for (int i = 0; i < 4 - size; i++) {
            checkInList.add(new CheckIn(true));
        }
        checkIns.addAll(checkInList);
        checkInAdapter.notifyDataSetChanged();
    }

    public void setListener(CheckInListener listener) {
        this.listener = listener;
    }

    public interface CheckInListener {

        void onCheckInClick(View view);

        void onResponseClick(View view, CheckIn checkIn);

        void onUserClick(View view, CheckIn checkIn);
    }

    // Loads the image at the given path and shows it in a dialog, replacing any open one.
    public void showImage(String imgPath) {
        if (imageDialog != null) {
            imageDialog.dismiss();
        }
        // The URL is IMAGE_HOST with imgPath appended, and the bitmap is requested at 482 by 604.
        GlideApp.with(this)
                .asBitmap()
                .load(ImageLoader.IMAGE_HOST + imgPath)
                .into(new SimpleTarget<Bitmap>(482, 604) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        com.util.log.Logger.log(bitmap);
                        // Dismissed again because another showImage call may have opened a dialog
                        // while this load was in flight.
                        if (imageDialog != null) {
                            imageDialog.dismiss();
                        }
                        imageDialog = new ShowImageDialog(PostIndexHeaderView.this.getContext(), bitmap);
                        imageDialog.show(anchorView);
                    }
                });
    }
}
