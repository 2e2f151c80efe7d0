/*
 * Fills a list with one row per CaoYou entry, showing an avatar, a nickname, two counters and a
 * sex icon, and opens CaoYouXiangActivity for the tapped row. getView reuses recycled rows through
 * a ViewHolder kept in the row tag. It then rebinds every field and the click handler from datas
 * at that position. The datas list is public and read live by getCount and getView, so changes to
 * it show up the next time the list asks for rows.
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
import com.beltetia.kuaidian.aitucao.activity.CaoYouXiangActivity;
import com.beltetia.kuaidian.aitucao.bean.CaoYou;

import java.util.List;

public class CaoYouAdapter extends BaseAdapter {
    public List<CaoYou> datas;
    private Context context;

    public CaoYouAdapter(Context context, List<CaoYou> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Caches the row's child views so that a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        ImageView url,sex;
        TextView title,attentionAmount,tcAmount;
        RelativeLayout rl;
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
        // The id is just the position, so ids are not stable across changes to datas.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder hodler = null;
        if (convertView == null) {
            hodler=new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_caoyou, parent, false);
            hodler.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
            hodler.url= (ImageView) convertView.findViewById(R.id.iv_tou);
            hodler.sex = (ImageView) convertView.findViewById(R.id.iv_sex);
            hodler.title = (TextView) convertView.findViewById(R.id.tv_title);
            hodler.attentionAmount= (TextView) convertView.findViewById(R.id.tv1);
            hodler.tcAmount = (TextView) convertView.findViewById(R.id.tv2);
            convertView.setTag(hodler);
        }else{
            hodler=(ViewHolder)convertView.getTag();
        }
        // The image path is appended to the server prefix. For example, a url field of a.jpg gives
        // HTTP_HEAD followed by image/a.jpg. This same full string is handed to the detail screen.
        final String url=ConstantValues.HTTP.HTTP_HEAD + "image/"+datas.get(position).getUrl();
        Picasso.with(context).load(url).resize(100, 100).centerCrop().into(hodler.url);
        hodler.title.setText(datas.get(position).getNickName());
        hodler.attentionAmount.setText(datas.get(position).getAttentionAmount());
        hodler.tcAmount.setText(datas.get(position).getTcAmount());
        // A sex value of exactly "0" picks the boy icon; every other value picks the girl icon.
        if (datas.get(position).getSex().equals("0"))
            hodler.sex.setBackgroundResource(R.mipmap.boy);
        else
            hodler.sex.setBackgroundResource(R.mipmap.girl);
        // A new listener is set on each bind, so a recycled row opens the entry now at its
        // position, not the one it first showed.
        hodler.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CaoYouXiangActivity.class);
                intent.putExtra("attentionUserId",datas.get(position).getAttentionUserId());
                intent.putExtra("attentionAmount",datas.get(position).getAttentionAmount());
                intent.putExtra("tcAmount",datas.get(position).getTcAmount());
                intent.putExtra("sex",datas.get(position).getSex());
                intent.putExtra("nick",datas.get(position).getNickName());
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
