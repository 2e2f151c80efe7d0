/*
 * Binds a list of Hot posts to ListView rows, one row per entry, and reuses inflated rows through
 * a ViewHolder stored in each row's tag. getView fills the author line, tag, keyword, title, body,
 * time and counters from the entry at the row's position. It then loads the post image and the
 * round avatar with Glide. Tapping a row opens LoginActivity when userId is the empty string, and
 * otherwise opens DetailActivity with the post's rtId and authorId. The two-argument constructor
 * passes an empty userId, so every tap on such an adapter leads to the login screen.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.activity.DetailActivity;
import com.beltetia.kuaidian.aitucao.activity.LoginActivity;
import com.beltetia.kuaidian.aitucao.bean.Hot;
import com.beltetia.kuaidian.aitucao.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HotAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mLayoutInflater;
	/**
	 * The caller's list is held by reference, not copied; getView reads it when a row is bound and
	 * again when the row is tapped.
	 */
	public List<Hot> datas;
	/**
	 * Gains one holder each time getView inflates a new row; rows that are reused add nothing.
	 */
	public List<ViewHolder> mHolderList = new ArrayList<ViewHolder>(); 
	private ListView listview;
	/**
	 * userId decides where a tap goes: the empty string means the login screen.
	 */
	String userId,id,verifyCode;
	private ListView mListView;
	private LruCache<String,BitmapDrawable> mImageCache;
	public HotAdapter(Context context,List<Hot> datas,String userId,String id,String verifyCode,ListView listView){
		this.context=context;
		this.datas=datas;
		if(mLayoutInflater==null){
			mLayoutInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		this.userId=userId;
		this.id=id;
		this.verifyCode=verifyCode;
		mListView=listView;
	}
	public HotAdapter(Context context,List<Hot> datas){
		this(context,datas,"",null,"",null);
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows instead of failing.
		return datas != null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return datas != null ? datas.get(position) : null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent){
		// The first parent passed in is kept; later calls do not replace it.
		if (listview == null) {
			listview = (ListView) parent;
		}
		ViewHolder hodler;
		// A null convertView means there is no row to reuse, so one is inflated and its views are
		// looked up once; otherwise the holder stored in the tag is reused.
		if(convertView==null){
			synchronized (this) {
			convertView=mLayoutInflater.inflate(R.layout.item_hot, parent, false);
			hodler=new ViewHolder();
			hodler.title=(TextView) convertView.findViewById(R.id.tv_hot_title);
			hodler.keyword=(TextView) convertView.findViewById(R.id.tv_hot_tag1);
			hodler.content1=(TextView) convertView.findViewById(R.id.tv_hot_content);
			hodler.reportTime=(TextView) convertView.findViewById(R.id.tv_hot_time);
			hodler.seeTimes=(TextView) convertView.findViewById(R.id.tv_hot_liulan);
			hodler.commentTimes=(TextView) convertView.findViewById(R.id.tv_hot_comment);
			hodler.img = (ImageView) convertView.findViewById(R.id.iv_hot_left);
			hodler.name=(TextView) convertView.findViewById(R.id.tv_name);
			hodler.xing=(TextView) convertView.findViewById(R.id.tv_xingji);
			hodler.tag=(TextView) convertView.findViewById(R.id.tv_tag);
			hodler.tou=(CircleImageView) convertView.findViewById(R.id.iv_tou);
			hodler.rl=(RelativeLayout) convertView.findViewById(R.id.rl);
			convertView.setTag(hodler);
			mHolderList.add(hodler);
			}
		}else{
			hodler=(ViewHolder) convertView.getTag();
		}
		
		hodler.xing.setText("X"+datas.get(position).getGrade());
		hodler.name.setText(datas.get(position).getNickName());
		hodler.tag.setText(datas.get(position).getClassType());
	
		// The "#" tag is written only for a non-empty keyword; a reused row loses the previous one.
		if(!datas.get(position).getKeyword().equals("")){
			hodler.keyword.setText("#"+datas.get(position).getKeyword());
		}else{
			hodler.keyword.setText("");
		}

		String content2=datas.get(position).getContent();

		hodler.title.setText(datas.get(position).getTitle());
		hodler.content1.setText(content2);
		hodler.reportTime.setText(datas.get(position).getReportTime());
		// The empty-string prefix turns each counter into text before it is set.
		hodler.seeTimes.setText(""+datas.get(position).getSeeTimes());
		hodler.commentTimes.setText(""+datas.get(position).getCommentTimes());
		// Each bind sets a new listener that replaces the old one, so a reused row opens the entry
		// it now shows; datas is read at tap time using the captured position.
		hodler.rl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(userId.equals("")){
						Intent intent=new Intent(context, LoginActivity.class);
				    	context.startActivity(intent);
					}else{
				    	Intent intent=new Intent(context, DetailActivity.class);
				    	intent.putExtra("rtId",datas.get(position).getRtId());
				    	intent.putExtra("authorId",datas.get(position).getAuthorId());
				    	context.startActivity(intent);
					}
				}
		});
		String url =datas.get(position).getPc1();
		String url1=datas.get(position).getHeadPath();
		// Glide shows the loading image until the download finishes, and a new load into a reused
		// ImageView replaces the request it held for its previous entry.
		Glide.with(context).load(url).centerCrop().placeholder(R.mipmap.loading).crossFade().into(hodler.img);
		Glide.with(context).load(url1).centerCrop().placeholder(R.mipmap.loading).crossFade().into(hodler.tou);
		return convertView;
	}
	class ViewHolder{
		TextView title,tvImg,content1,reportTime,xing,seeTimes,commentTimes,name,tag,keyword;
		ImageView img;
		CircleImageView tou;
		RelativeLayout rl;
	}
}
