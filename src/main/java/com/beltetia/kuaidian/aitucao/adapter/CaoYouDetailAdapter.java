/*
 * Adapts one list of CaoYou entries to two row styles, chosen by the type given at construction.
 * "1" shows a profile row with avatar, nickname, counters and sex icon. Any other value shows a
 * post row with image, author avatar, title, keyword, content, counters, time, class and grade.
 * Both styles live in the same inflated layout, and getView toggles the rl_pengyouquan and
 * rl_guanzhu containers so that only one is visible. Rows are recycled through a ViewHolder stored
 * in the row tag. A tap on the post container opens either LoginActivity or DetailActivity,
 * depending on userId.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.activity.DetailActivity;
import com.beltetia.kuaidian.aitucao.activity.LoginActivity;
import com.beltetia.kuaidian.aitucao.bean.CaoYou;
import com.beltetia.kuaidian.aitucao.view.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.List;

public class CaoYouDetailAdapter extends BaseAdapter {
    public List<CaoYou> datas;
    private Context context;
    /**
     * type selects the row style for every row; userId decides where a tap on a post row goes.
     */
    private String type, userId;
    /**
     * Every holder created in getView is appended here, and this class never removes one, so the
     * list grows with each newly inflated row.
     */
    public List<ViewHolder> mHolderList = new ArrayList<>();

    private LayoutInflater mLayoutInflater;

    public CaoYouDetailAdapter(Context context, List<CaoYou> datas, String type, String userId) {
        this.datas = datas;
        this.context = context;
        this.type = type;
        this.userId = userId;
        // The inflater is fetched once from the system service and reused for every new row.
        if (this.mLayoutInflater == null) {
            this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    class ViewHolder {
        ImageView url, sex, tou;
        TextView title, attentionAmount, tcAmount;
        RelativeLayout rlPeng;
        RelativeLayout rlGuanzhu;
        TextView title1, keyword;
        TextView content1, reportTime, seeTimes, commentTimes;
        TextView tag, name, xing;
        XCRoundRectImageView img;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder hodler;
        if (convertView == null) {
            // Inflation, holder setup and the append to mHolderList all run while holding this
            // adapter's lock.
            synchronized (this) {
                convertView = this.mLayoutInflater.inflate(R.layout.item_caoyoudetail, parent, false);
                hodler = new ViewHolder();
                hodler.rlPeng = (RelativeLayout) convertView.findViewById(R.id.rl_pengyouquan);
                hodler.url = (ImageView) convertView.findViewById(R.id.iv_tou);
                hodler.sex = (ImageView) convertView.findViewById(R.id.iv_sex);
                hodler.title = (TextView) convertView.findViewById(R.id.tv_title);
                hodler.attentionAmount = (TextView) convertView.findViewById(R.id.tv1);
                hodler.tcAmount = (TextView) convertView.findViewById(R.id.tv2);
                hodler.rlGuanzhu = (RelativeLayout) convertView.findViewById(R.id.rl_guanzhu);

                hodler.title1 = (TextView) convertView.findViewById(R.id.tv_hot_title);
                hodler.keyword = (TextView) convertView.findViewById(R.id.tv_hot_tag1);
                hodler.content1 = (TextView) convertView.findViewById(R.id.tv_hot_content);
                hodler.reportTime = (TextView) convertView.findViewById(R.id.tv_hot_time);
                hodler.seeTimes = (TextView) convertView.findViewById(R.id.tv_hot_liulan);
                hodler.commentTimes = (TextView) convertView.findViewById(R.id.tv_hot_comment);
                hodler.tag = (TextView) convertView.findViewById(R.id.tv_tag);
                hodler.name = (TextView) convertView.findViewById(R.id.tv_name);
                hodler.xing = (TextView) convertView.findViewById(R.id.tv_xingji);
                hodler.img = (XCRoundRectImageView) convertView.findViewById(R.id.iv_hot_left);
                hodler.tou = (ImageView) convertView.findViewById(R.id.beltetia_iv_tou);
                convertView.setTag(hodler);
                this.mHolderList.add(hodler);
            }
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        // type is checked on every bind and this class never changes it, so every row uses the
        // same style. Each branch still hides the other container, because a recycled row may have
        // shown either one.
        if (type.equals("1")) {
            // The raw url field, not the full address, is stored as the image view's tag.
            hodler.url.setTag(datas.get(position).getUrl());
            hodler.rlPeng.setVisibility(View.VISIBLE);
            hodler.rlGuanzhu.setVisibility(View.GONE);
            final String url = ConstantValues.HTTP.HTTP_HEAD + "image/" + datas.get(position).getUrl();
            // Loads the avatar at 200 by 200, showing the loading image while fetching and again
            // if the fetch fails.
            Picasso.with(context).load(url).resize(200, 200).centerCrop().placeholder(R.mipmap.loading).error(R.mipmap.loading).into(hodler.url);
            hodler.title.setText(datas.get(position).getNickName());
            hodler.attentionAmount.setText(datas.get(position).getAttentionAmount());
            hodler.tcAmount.setText(datas.get(position).getTcAmount());
            if (datas.get(position).getSex().equals("0"))
                hodler.sex.setBackgroundResource(R.mipmap.boy);
            else
                hodler.sex.setBackgroundResource(R.mipmap.girl);
        } else {
            // Both image views carry the address they are about to load as their tag.
            hodler.tou.setTag(datas.get(position).getHeadPath());
            hodler.img.setTag(datas.get(position).getPc1());
            hodler.name.setText(datas.get(position).getNickName());
            hodler.rlGuanzhu.setVisibility(View.VISIBLE);
            hodler.rlPeng.setVisibility(View.GONE);
            // Concatenating with an empty string makes a String from the value, so setText gets
            // text whatever type the getter returns; for example, 12 becomes "12".
            hodler.seeTimes.setText("" + datas.get(position).getSeeTimes());
            hodler.commentTimes.setText("" + datas.get(position).getCommentTimes());
            hodler.reportTime.setText(datas.get(position).getReportTime());
            Picasso.with(context).load(datas.get(position).getPc1()).resize(200, 200).centerCrop().placeholder(R.mipmap.loading).error(R.mipmap.loading).into(hodler.img);
            Picasso.with(context).load(datas.get(position).getHeadPath()).resize(200, 200).centerCrop().placeholder(R.mipmap.loading).error(R.mipmap.loading).into(hodler.tou);
            // A non-empty keyword is shown with a leading hash, so food becomes #food. Otherwise
            // the text is cleared, so a recycled row does not keep the previous keyword.
            if (!datas.get(position).getKeyword().equals(""))
                hodler.keyword.setText("#" + datas.get(position).getKeyword());
            else
                hodler.keyword.setText("");
            hodler.title1.setText(datas.get(position).getTitle());
            hodler.content1.setText(datas.get(position).getContent());
            hodler.tag.setText(datas.get(position).getClassType());
            // The grade is shown after an X; for example, a grade of 3 displays X3.
            hodler.xing.setText("X" + datas.get(position).getGrade());
        }
        // The listener is set in both styles, but rl_guanzhu is hidden in style "1", so only post
        // rows respond to it.
        hodler.rlGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty userId sends the tap to LoginActivity. Otherwise DetailActivity opens
                // with the rtId and authorId of the entry at this position.
                if (userId.equals("")) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("rtId", datas.get(position).getRtId());
                    intent.putExtra("authorId", datas.get(position).getAuthorId());
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }
}
