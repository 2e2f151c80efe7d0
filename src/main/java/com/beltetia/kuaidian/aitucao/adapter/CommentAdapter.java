/*
 * Binds a list of Enquiry replies into item_enquiry rows, showing name, text, time and an avatar
 * loaded by Picasso. Views are cached in a ViewHodler stored as each row's tag, so the lookups run
 * only when a row is first inflated.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.bean.Enquiry;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 擂台评论的回复列表
 */
public class CommentAdapter extends BaseAdapter {
    /**
     * Public and held by reference; callers that change it must call notifyDataSetChanged so that
     * getCount and getView see the new size.
     */
    public List<Enquiry> datas;
    private Context context;

    public CommentAdapter(Context context, List<Enquiry> datas) {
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
        ViewHodler hodler;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_enquiry, parent, false);
            hodler = new ViewHodler();
            hodler.img = (ImageView) convertView.findViewById(R.id.iv_tou);
            hodler.name = (TextView) convertView.findViewById(R.id.tv_name);
            hodler.content = (TextView) convertView.findViewById(R.id.tv_content);
            hodler.time = (TextView) convertView.findViewById(R.id.tv_time);
            // The like and comment areas of the shared item_enquiry layout are hidden once at
            // inflate time; recycled rows come only from this adapter, so they stay hidden.
            convertView.findViewById(R.id.ll_zan).setVisibility(View.GONE);
            convertView.findViewById(R.id.rl_comment).setVisibility(View.GONE);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        Enquiry enquiry = datas.get(position);
        hodler.name.setText(enquiry.getName());
        hodler.content.setText(enquiry.getCommentContent());
        hodler.time.setText(enquiry.getTime());
        // The loading mipmap covers both the wait and a failed load, so a bad avatar url leaves
        // the placeholder in place.
        Picasso.with(context).load(enquiry.getUrl()).placeholder(R.mipmap.loading).error(R.mipmap.loading).into(hodler.img);
        return convertView;
    }

    class ViewHodler {
        ImageView img;
        TextView name, content, time;
    }
}
