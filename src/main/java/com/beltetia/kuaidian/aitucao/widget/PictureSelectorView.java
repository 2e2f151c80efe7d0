/*
 * Shows picked images in a four-column grid driven by the items list, which ends with an add entry
 * from createAddItem. A tap either previews a picture, reopens the picker to fill one slot, or
 * opens it to add as many images as maxCount still allows. Picker results come back only through
 * onActivityResult, which the host must forward. setActivity must be called before any tap, since
 * the picker, toasts and vibration all use that activity. A long press starts a drag, which onMove
 * applies to items by adjacent swaps.
 */
package com.beltetia.kuaidian.aitucao.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.widget.Toast;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.component.GlideImageEngine;
import com.beltetia.kuaidian.aitucao.mvp.common.adapter.PictureAdapter;
import com.beltetia.kuaidian.aitucao.mvp.common.bean.MediaItem;
import com.beltetia.kuaidian.aitucao.mvp.common.bean.PicturePreviewParam;
import com.beltetia.kuaidian.aitucao.mvp.post.label.PostLabelFragment;
import com.beltetia.kuaidian.aitucao.router.RouterUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 描述：图片选择器
 */

public class PictureSelectorView extends BaseCustomView {
    /**
     * Filled in by PictureSelectorView_ViewBinding from the inflated layout; initView sets its
     * layout manager and adapter.
     */
    @BindView(R.id.view_picture_selector_recycler_view)
    RecyclerView mPictureRecyclerView;

    /**
     * Created lazily with the default label by createAddItem. Changing it affects only add entries
     * created afterwards, such as the one appended by setNewData.
     */
    private AddPicButtonAttr addBtnAttr;// 添加图片按钮的属性
    /**
     * Caps how many images may be picked. It is set to 9 in initView and kept in step with the
     * adapter by setMaxCount.
     */
    private int maxCount; // 最多选择几张图片

    private PictureAdapter pictureAdapter;
    private ItemTouchHelper itemTouchHelper;

    /**
     * The same list object is handed to the PictureAdapter constructor. This class mutates it in
     * place and then notifies the adapter.
     */
    private List<MediaItem> items;

    /**
     * Set before the one-image picker opens. onActivityResult reads it for request 65427 to find
     * the item to update.
     */
    private int replaceIndex;   // 要替换的对象的位置
    private Activity activity;

    public PictureSelectorView(Context context) {
        super(context);
    }

    public PictureSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // Default cap; setMaxCount can change it later.
        maxCount = 9;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPictureRecyclerView.setLayoutManager(gridLayoutManager);

        // 添加“添加”项
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(createAddItem());

        pictureAdapter = new PictureAdapter(items);
        // The adapter is given the same cap as maxCount.
        pictureAdapter.setMaxVisibleCount(maxCount);
        pictureAdapter.setEnableLoadMore(false);
        mPictureRecyclerView.setAdapter(pictureAdapter);
        // The grid does not take part in nested scrolling, so a scrolling parent moves it as a
        // whole.
        mPictureRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        pictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 根据点击项的状态：预览图片、替换图片或添加图片
            MediaItem item = items.get(position);
            if (item.hasPicture()) {
                PicturePreviewParam param = new PicturePreviewParam();
                // The list position is mapped through getImageIndex, so the preview opens at the
                // picture's index among images only.
                param.setSelectIndex(pictureAdapter.getImageIndex(position));
                param.setImagePathList(pictureAdapter.getImageUrls());

                RouterUtils.navigate("/common/picture_preview", param);
            } else if (item.isPlaceholder()) {
                // Remembers the tapped slot and lets the user pick exactly one image under request
                // 65427.
                replaceIndex = position;
                openPicker(1, 65427);
            } else {
                // Remaining room is the cap minus the current images. For example, with a cap of 9
                // and 7 images the picker allows 2. At 9 images a toast states the limit instead.
                int count = maxCount - pictureAdapter.getImageCount();
                if (count > 0) {
                    openPicker(count, 65426);
                } else {
                    String message = activity.getString(R.string.picture_select_limit, maxCount);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Child click: a placeholder keeps its slot and only loses its path, while any other item
        // is removed. The adapter then refreshes everything.
        pictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MediaItem item = items.get(position);
            if (item.isPlaceholder()) {
                item.setPicturePath(null);
            } else {
                items.remove(position);
            }
            pictureAdapter.notifyDataSetChanged();
        });

        // 拖动排序
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Drags start only from the long-press listener below, which checks isDraggable
                // first.
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //如果是GridLayoutManager,就返回4方向
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // Swipe flags are 0, so swipe-to-dismiss is off and onSwiped is never reached.
                    return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {//否则默认是2方向
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
                int f = srcViewHolder.getAdapterPosition();
                int t = targetViewHolder.getAdapterPosition();
                // 只可以在第一张和最后一张下限，其它图片内部拖动，添加图片不可以拖动
                if (isValidMoveTarget(t)) {
                    // Adjacent swaps shift the item one step at a time. For f=1 and t=3, it swaps
                    // (1,2) then (2,3): the item ends at 3 and the old items 2 and 3 move to 1 and
                    // 2, which matches notifyItemMoved(f, t).
                    if (f < t) {
                        for (int i = f; i < t; i++) {
                            Collections.swap(items, i, i + 1);
                        }
                    } else {
                        for (int i = f; i > t; i--) {
                            Collections.swap(items, i, i - 1);
                        }
                    }
                    pictureAdapter.notifyItemMoved(f, t);
                    return true;
                }
                // Returning false rejects the target, so the dragged item does not move there.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        itemTouchHelper.attachToRecyclerView(mPictureRecyclerView);

        // 判定是否能够拖动
        mPictureRecyclerView.addOnItemTouchListener(new PostLabelFragment.OnRecyclerItemClickListener(mPictureRecyclerView) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Only a draggable position starts a drag, confirmed by a 70 ms vibration; this
                // uses activity, so setActivity must have been called.
                int position = vh.getLayoutPosition();
                if (isDraggable(position)) {
                    itemTouchHelper.startDrag(vh);
                    Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                }
            }
        });
    }

    /**
     * Asks for storage write permission through RxPermissions. If granted, it opens Matisse for up
     * to count images, with camera capture through the file provider authority. The result goes to
     * the activity's onActivityResult under requestCode. A denial does nothing.
     */
    private void openPicker(int count, int requestCode) {
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                Matisse.from(activity)
                        .choose(MimeType.ofImage())
                        .maxSelectable(count)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.beltetia.kuaidian.aitucao.fileprovider"))
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(1)
                        .thumbnailScale(0.75f)
                        .imageEngine(new GlideImageEngine())
                        .forResult(requestCode);
            }
        });
    }

    private boolean isDraggable(int position) {
        // Rejects placeholders and the last position, which holds the add entry.
        return !items.get(position).isPlaceholder() && position < items.size() - 1;
    }

    private boolean isValidMoveTarget(int position) {
        // Finds the index of the first non-placeholder item. Valid targets run from there up to,
        // but not including, the last entry. For [placeholder, A, B, add] that is 1..2. If every
        // item is a placeholder, it returns false.
        int startIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isPlaceholder()) {
                continue;
            } else {
                startIndex = i;
                break;
            }
        }
        if (startIndex == -1) return false;

        return position >= startIndex && position >= 0 &&
                position < items.size() - 1;
    }

    /**
     * Builds the add entry: addButton is set and its text comes from addBtnAttr.
     */
    private MediaItem createAddItem() {
        MediaItem item = new MediaItem();
        if (addBtnAttr == null) {
            addBtnAttr = AddPicButtonAttr.createDefault();
        }
        item.setPlaceHolder(addBtnAttr.getPlaceHolder());
        item.setAddButton(true);
        return item;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    // 65426：添加图片；65427：替换图片
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 65426 adds images: each returned path becomes a MediaItem, and the batch is
        // inserted before the last entry. With 2 pictures plus add (size 3), the insert index is
        // 2, so the add entry stays last.
        if (requestCode == 65426) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> pathList = Matisse.obtainPathResult(data);

                List<MediaItem> toAdd = new ArrayList<>();
                for (String path : pathList) {
                    MediaItem item = new MediaItem();
                    item.setPicturePath(path);
                    toAdd.add(item);
                }
                items.addAll(items.size() - 1, toAdd);
                pictureAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 65427) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> pathList = Matisse.obtainPathResult(data);
                // A replacement is applied only when exactly one path comes back.
                if (pathList.size() == 1) {
                    String imagePath = pathList.get(0);
                    MediaItem mediaItem = items.get(replaceIndex);
                    mediaItem.setPicturePath(imagePath);
                    pictureAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The given items go in first, then a fresh add entry is appended. The adapter sees the new
     * content through the shared list.
     */
    public void setNewData(List<MediaItem> mediaItems) {
        items.clear();
        items.addAll(mediaItems);
        items.add(createAddItem());
        pictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void destroy() {
        // Only drops the activity reference; anything that later uses activity needs setActivity
        // again.
        activity = null;
    }

    public boolean isAllPicked() {
        // Returns false as soon as a placeholder has no picture. A list with no placeholders
        // counts as complete.
        for (MediaItem item : items) {
            if (item.isPlaceholder() && !item.hasPicture()) return false;
        }
        return true;
    }

    public int getSelectedImageCount() {
        return pictureAdapter.getImageCount();
    }

    public List<String> getImagePathList() {
        return pictureAdapter.getImageUrls();
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Also updates the adapter's cap; items already picked are not trimmed.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        pictureAdapter.setMaxVisibleCount(maxCount);
    }

    public AddPicButtonAttr getAddBtnAttr() {
        return addBtnAttr;
    }

    /**
     * Applies only to add entries created after this call.
     */
    public void setAddBtnAttr(AddPicButtonAttr addBtnAttr) {
        this.addBtnAttr = addBtnAttr;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_picture_selector;
    }


    /**
     * 图片选择器中的“添加图片”按钮属性
     */
    @ToString
    @NoArgsConstructor
    @AllArgsConstructor
    @Getter
    public static class AddPicButtonAttr {
        /**
         * 按钮替代文字，默认为“添加图片”
         */
        private String placeHolder;

        /**
         * Default label used when no attribute object was set.
         */
        public static AddPicButtonAttr createDefault() {
            return new AddPicButtonAttr("添加图片");
        }
    }
}
