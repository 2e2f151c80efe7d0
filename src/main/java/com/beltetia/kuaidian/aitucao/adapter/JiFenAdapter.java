/*
 * Shows a ranking list in which each row gets a Picasso-loaded avatar, a nickname, a total and a
 * rank badge chosen by the row's position. Rows are reused through a ViewHolder stored in the row
 * tag.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.bean.JiFen;

import java.util.List;

public class JiFenAdapter extends BaseAdapter {
	private List<JiFen> datas;
	private Context context;
	/**
	 * Rank badges in order, with first place at index 0; getView indexes this table by row
	 * position, so only positions 0 to 19 have a badge, and the list must hold at most 20 entries.
	 */
	private int[] mImages={R.mipmap.wish_ranking01,R.mipmap.wish_ranking02,R.mipmap.wish_ranking03,R.mipmap.wish_ranking04,R.mipmap.wish_ranking05,
            R.mipmap.wish_ranking06,R.mipmap.wish_ranking07,R.mipmap.wish_ranking08,R.mipmap.wish_ranking09,R.mipmap.wish_ranking10,
            R.mipmap.wish_ranking11,R.mipmap.wish_ranking12,R.mipmap.wish_ranking13,R.mipmap.wish_ranking14,R.mipmap.wish_ranking15,
            R.mipmap.wish_ranking16,R.mipmap.wish_ranking17,R.mipmap.wish_ranking18,R.mipmap.wish_ranking19,R.mipmap.wish_ranking20};
	public JiFenAdapter(Context context,List<JiFen> datas){
		this.context=context;
		this.datas=datas;
	}
	@Override
	public int getCount() {
		// There is no null check, so the list passed to the constructor must not be null.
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
		if(convertView==null){
			hodler=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.item_jifen, parent,false);
			hodler.name=(TextView) convertView.findViewById(R.id.tv_name);
			hodler.liuyan=(TextView) convertView.findViewById(R.id.tv_liuyan);
			hodler.ivPaihang=(ImageView) convertView.findViewById(R.id.iv_left_jifen);
			hodler.ivTou=(ImageView) convertView.findViewById(R.id.iv_tou_jifen);
			convertView.setTag(hodler);
		}else{
			hodler=(ViewHolder) convertView.getTag();
		}
		// The avatar is scaled to 500 by 500 pixels and center-cropped to fill the square.
		Picasso.with(context).load(datas.get(position).getHeadPath()).resize(500, 500).centerCrop().into(hodler.ivTou);
		hodler.name.setText(datas.get(position).getNickName());
		// Position 0 takes the first badge and position 19 the last.
		hodler.ivPaihang.setBackgroundResource(mImages[position]);
		hodler.liuyan.setText(datas.get(position).getTotal());
		return convertView;
	}
	class ViewHolder{
		TextView name,liuyan;
		ImageView ivTou,ivPaihang;
	}
}
