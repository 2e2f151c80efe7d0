/*
 * Binds WishPool items into item_wishpool rows: the goods name, the follower count, a follow label
 * whose text and background reflect isAttention, and a photo loaded by Picasso. The photo url is
 * HTTP_HEAD plus "image/" plus path1. No holder is kept, so views are looked up with findViewById
 * on every bind.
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
import com.beltetia.kuaidian.aitucao.bean.WishPool;
import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 许愿池的一类心愿：图片、商品名、关注人数、是否已关注
 */
public class WishPoolAdapter extends BaseAdapter {
    /**
     * Public and held by reference; after changing it, for example by flipping one item's
     * attention flag, callers must call notifyDataSetChanged to redraw.
     */
    public List<WishPool> datas;
    private Context context;
    String userId, verifyCode, typeClass;

    public WishPoolAdapter(Context context, List<WishPool> datas, String userId, String verifyCode, String typeClass) {
        this.context = context;
        this.datas = datas;
        this.userId = userId;
        this.verifyCode = verifyCode;
        this.typeClass = typeClass;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wishpool, parent, false);
        }
        ImageView photo = (ImageView) convertView.findViewById(R.id.iv_photo);
        TextView title = (TextView) convertView.findViewById(R.id.tv_title);
        TextView number = (TextView) convertView.findViewById(R.id.tv_number);
        TextView guanzhu = (TextView) convertView.findViewById(R.id.tv_guanzhu);
        WishPool wishPool = datas.get(position);
        title.setText(wishPool.getGoodsName());
        // An amount of 12 reads "12人关注".
        number.setText(wishPool.getAttentionAmount() + "人关注");
        // Both branches set text and background, so a recycled row never keeps the other state's
        // look.
        if (wishPool.isAttention()) {
            guanzhu.setText("已关注");
            guanzhu.setBackgroundResource(R.drawable.rect_gray1);
        } else {
            guanzhu.setText("关注");
            guanzhu.setBackgroundResource(R.drawable.rect_red);
        }
        // The placeholder shows while loading, and a missing or failing path1 leaves it there.
        Picasso.with(context).load(ConstantValues.HTTP.HTTP_HEAD + "image/" + wishPool.getPath1())
                .placeholder(R.mipmap.loading).error(R.mipmap.loading).into(photo);
        return convertView;
    }
}
