/*
 * Supplies a ListView with rows backed by a caller-owned list of Hot items. Count and item lookups
 * read that list directly. getView inflates the item_hot layout only when no recycled row is
 * offered, caches its child views in a ViewHolder stored in the row's tag, and pulls that holder
 * back out when a recycled row returns.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.bean.Hot;

import java.util.List;

public class TaskAdapter extends BaseAdapter {
	
	/**
	 * listView 要展示的数据集合
	 */
	public  List<Hot> datas;
	private Context context;
	
	public TaskAdapter(Context context, List<Hot> datas){
		this.context = context;
		this.datas = datas;
	}
	
	
	@Override
	public int getCount() {
		// Reads the shared list on every call, so rows the caller adds or removes are counted once
		// the list view is told the data changed.
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// Ids are simply positions, so an item's id shifts whenever items are inserted or removed
		// before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hodler = null;
		// A null convertView means no old row can be reused, so the layout is inflated and every
		// child view is looked up once; a recycled row skips those findViewById calls by reusing
		// the holder saved in its tag.
		if (null == convertView) {
			hodler = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_hot, null);

			//  找到相关控件
			hodler.title = (TextView) convertView.findViewById(R.id.tv_hot_title);
			hodler.keyword = (TextView) convertView.findViewById(R.id.tv_hot_tag1);
			hodler.categoryType = (TextView) convertView.findViewById(R.id.tv_hot_tag2);
			hodler.content1 = (TextView) convertView.findViewById(R.id.tv_hot_content);
			hodler.reportTime = (TextView) convertView.findViewById(R.id.tv_hot_time);
			hodler.seeTimes = (TextView) convertView.findViewById(R.id.tv_hot_liulan);
			hodler.commentTimes = (TextView) convertView.findViewById(R.id.tv_hot_comment);
			hodler.tvImg = (TextView) convertView.findViewById(R.id.tv_img);
			hodler.img = (ImageView) convertView.findViewById(R.id.iv_hot_left);
			hodler.rl = (RelativeLayout) convertView.findViewById(R.id.rl);

			// The holder is stored in the tag here so the else branch can recover it when this
			// same view is handed back for another position.
			convertView.setTag(hodler);
			
		}else{
			hodler = (ViewHolder) convertView.getTag();
		}

		return convertView;
	}
	class ViewHolder{
		
		TextView title;//  标题
		TextView  categoryType;//  分享类型

		TextView  keyword;//  关键字
		TextView  content1;//  简要描述
		TextView  reportTime;//  更新时间
		TextView  seeTimes;//  浏览人数
		TextView  commentTimes;//  评论人数

		TextView  tvImg;//  图片类型
		ImageView img;//  图片
		RelativeLayout rl;


	}
}
