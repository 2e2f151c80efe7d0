/*
 * Shows a list of DuiHuan records, one per row, and reuses rows through a ViewHolder stored in the
 * row tag. Each bind hides the check mark and loads the picture with Picasso. It then picks the
 * payment label and icon from the record type and fills in the points, the shenwu label, a
 * shortened title and the postage.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.bean.DuiHuan;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
	private List<DuiHuan> datas;
	private Context context;
	public OrderAdapter(Context context,List<DuiHuan> datas){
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
			convertView=LayoutInflater.from(context).inflate(R.layout.item_order, parent,false);
			hodler.title=(TextView) convertView.findViewById(R.id.tv_title);
			hodler.tuo=(TextView) convertView.findViewById(R.id.tv_tuo);
			hodler.iv=(ImageView) convertView.findViewById(R.id.iv_photo);
			hodler.youfei=(TextView) convertView.findViewById(R.id.tv_youfei);
			hodler.rlQuan=(LinearLayout) convertView.findViewById(R.id.ll_quan);
			hodler.iv_check=(ImageView) convertView.findViewById(R.id.iv_check);
			hodler.tubiao=(ImageView) convertView.findViewById(R.id.iv);
			hodler.shenwu=(TextView) convertView.findViewById(R.id.tv_shenwu);
			hodler.jifen=(TextView) convertView.findViewById(R.id.tv_number);
			convertView.setTag(hodler);
		}else{
			hodler=(ViewHolder) convertView.getTag();
		}
		// The check mark is hidden on every bind, so a reused row never shows it.
		hodler.iv_check.setVisibility(View.GONE);
		// The picture address is the server base address, then image/, then the record's url; the
		// image is scaled to 200 by 200 and center-cropped.
		Picasso.with(context).load(ConstantValues.HTTP.HTTP_HEAD + "image/"+datas.get(position).getUrl()).resize(200, 200).centerCrop().into(hodler.iv);
		// Types 1 and 2 have their own label and icon; any other type uses the third pair.
		if(datas.get(position).getType()==1){
			hodler.tuo.setText(R.string.tuomiao1);
			hodler.tubiao.setBackgroundResource(R.mipmap.chao);
		}else if(datas.get(position).getType()==2){
			hodler.tuo.setText(R.string.yangyuan1);
			hodler.tubiao.setBackgroundResource(R.mipmap.yuan);
		}else{
			hodler.tuo.setText(R.string.shenshoubi1);
			hodler.tubiao.setBackgroundResource(R.mipmap.bi);
		}
		hodler.jifen.setText(datas.get(position).getJifen());
		// A shenwu value of 0 shows one fixed label, and any other value shows the other label.
		if (datas.get(position).getShenwu() == 0) {
			hodler.shenwu.setText("无神物");
		} else {
			hodler.shenwu.setText("阿拉丁神灯");
		}
		// Titles longer than 25 characters keep their first 24 characters and gain "...": a
		// 30-character title shows 24 characters plus the dots, while a 25-character title is
		// shown whole.
		if(datas.get(position).getTitle().length()>25){
			hodler.title.setText(datas.get(position).getTitle().substring(0, 24)+"...");	
		}else{
			hodler.title.setText(datas.get(position).getTitle());
		}
		// The postage is shown after a full-width yen sign.
		hodler.youfei.setText("￥"+datas.get(position).getPostage());
		return convertView;
	}
	class ViewHolder{
		TextView title,tuo,youfei,shenwu,jifen;
		ImageView iv,iv_check,tubiao;
		LinearLayout rlQuan;
	}
}
