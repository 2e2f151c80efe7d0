/*
 * Binds XiTong messages into item_xitong rows, putting content and send time into two TextViews.
 * Rows are recycled, but their views are found again on each bind.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.bean.XiTong;

import java.util.List;

/**
 * 系统消息：内容与发送时间
 */
public class XiTongAdapter extends BaseAdapter {
    /**
     * Public and shared by reference; changes need a call to notifyDataSetChanged.
     */
    public List<XiTong> datas;
    private Context context;

    public XiTongAdapter(Context context, List<XiTong> datas) {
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
        if (convertView == null) {
            // Only a null convertView is inflated; a recycled row is rebound in full because both
            // fields are set every time.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xitong, parent, false);
        }
        TextView content = (TextView) convertView.findViewById(R.id.tv_content);
        TextView time = (TextView) convertView.findViewById(R.id.tv_time);
        content.setText(datas.get(position).getContent());
        // The send time is shown as the string the bean holds, with no formatting here.
        time.setText(datas.get(position).getSendTime());
        return convertView;
    }
}
