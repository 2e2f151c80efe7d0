/*
 * Supplies one fixed-height, center-cropped ImageView per ImageInfo and fills each from its url
 * with Glide.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.bean.ImageInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 吐槽详情里的图片格子
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ImageInfo> datas;

    public GridViewAdapter(Context context, ArrayList<ImageInfo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are always ImageViews built below, so the cast holds; a null convertView
        // means a new cell is needed.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Converts 100 dp to pixels; for example, density 2.0 gives 200 px. The width follows
            // the grid column through MATCH_PARENT.
            int size = (int) (context.getResources().getDisplayMetrics().density * 100);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Glide is handed the same view again on reuse, which replaces any load still pending for
        // the view's previous position.
        Glide.with(context).load(datas.get(position).url).centerCrop().placeholder(R.mipmap.loading).into(imageView);
        return imageView;
    }
}
