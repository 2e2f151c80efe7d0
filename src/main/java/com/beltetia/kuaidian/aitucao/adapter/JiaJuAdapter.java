/*
 * Lays out a list of Shangxin goods two to a ListView row: row p shows entry 2p in the left cell
 * and entry 2p+1 in the right cell. An odd count leaves the last right cell empty. For each filled
 * cell, getView loads the image with Universal Image Loader from the server's image/resize path
 * and shows the inventory, the price, and a payment-type label and icon. It also sets a click
 * listener that starts ShopDetailActivity with the goods' fields as extras. Empty cells are
 * painted grey (#f3f3f3) and get no listener. Each call inflates a new row view, so no state
 * carries over from one row to another.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.activity.ShopDetailActivity;
import com.beltetia.kuaidian.aitucao.bean.Shangxin;

import java.util.List;

public class JiaJuAdapter extends BaseAdapter {
	/**
	 * Read at bind time; its size decides how many rows there are and which cells are filled.
	 */
	public List<Shangxin> datas;
	private Context context;
	String img;
	public JiaJuAdapter(Context context,List<Shangxin> datas){
		this.context=context;
		this.datas=datas;
	}
	@Override
	public int getCount() {
		// The row count is the item count halved and rounded up: 6 items give 3 rows, and 5 items
		// give 2 + 1 = 3 rows with the last row half full. An empty list gives 0 rows.
		if(datas.size()%2==0){
			return datas.size()/2;
		}else{
			return datas.size()/2+1;	
		}
	}
	@Override
	public Object getItem(int position) {
		// Every row reports null as its item and 0 as its id; only getView reads the list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override   
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is never reused: each call inflates a fresh view, so the visibility,
		// backgrounds and listeners set below never carry over from another row.
		LayoutInflater inflater=LayoutInflater.from(context);
		View view=inflater.inflate(R.layout.item_jiaju, parent,false);
		TextView content1=(TextView) view.findViewById(R.id.tv_content1); //标题
		TextView content2=(TextView) view.findViewById(R.id.tv_content2); //标题
		TextView price1=(TextView) view.findViewById(R.id.tv_jiage1); //价格
		TextView price2=(TextView) view.findViewById(R.id.tv_jiage2); //价格
		TextView shuliang1=(TextView) view.findViewById(R.id.tv_xiaoliang1); //数量
		TextView shuliang2=(TextView) view.findViewById(R.id.tv_xiaoliang2); //数量
		TextView tuo1=(TextView) view.findViewById(R.id.tv_tuo1);
		TextView tuo2=(TextView) view.findViewById(R.id.tv_tuo2);
		TextView sheng1=(TextView) view.findViewById(R.id.tv_shengyu1);
		TextView sheng2=(TextView) view.findViewById(R.id.tv_shengyu2);
		LinearLayout layout1=(LinearLayout)view.findViewById(R.id.item_layout1);
		LinearLayout layout2=(LinearLayout)view.findViewById(R.id.item_layout2);
		ImageView ivtou1=(ImageView) view.findViewById(R.id.iv_tou1);
		ImageView ivtou2=(ImageView) view.findViewById(R.id.iv_tou2);
		ImageView leibie1=(ImageView) view.findViewById(R.id.iv_leibie1);
		ImageView leibie2=(ImageView) view.findViewById(R.id.iv_leibie2);
		RelativeLayout rl1=(RelativeLayout) view.findViewById(R.id.rl_di1);
		RelativeLayout rl2=(RelativeLayout) view.findViewById(R.id.rl_di2);
		Shangxin item1=null,item2=null;
		// Picks the pair for this row. With 5 items, row 1 checks 3 < 5 and takes entries 2 and 3,
		// while row 2 checks 5 == 5 and takes only entry 4. When 2p+1 is larger than the size,
		// both stay null, but no position below getCount reaches that case.
		if(position*2+1<datas.size()){
			item1=datas.get(position*2);
			item2=datas.get(position*2+1);
		}else if(position*2+1==datas.size()){
			item1=datas.get(position*2);
		}
		final Shangxin finalItem1=item2; //float right
		final Shangxin finalItem=item1; //float left
		
		// The left cell is filled only when its entry exists and has a first image; otherwise it
		// is painted grey.
		if((item1!=null?item1.getImg1():null)!=null){
			String content=item1.getShopName();
			content1.setText(content);
			// The image address is the server base address, then image/resize/, then the entry's
			// first image name.
			String url =ConstantValues.HTTP.HTTP_HEAD + "image/resize/"+item1.getImg1();
			// Both loading and failed loads show the loading image; results are cached in memory
			// and on disk and decoded as RGB_565.
			DisplayImageOptions options=new DisplayImageOptions.Builder()
											.showImageOnLoading(R.mipmap.loading)
											.showImageOnFail(R.mipmap.loading)
											.cacheInMemory(true)
											.cacheOnDisk(true)
											.bitmapConfig(Bitmap.Config.RGB_565)
											.build();
			ImageLoader.getInstance().displayImage(url, ivtou1, options);
			// Inventory arrives as a string, and Integer.parseInt throws NumberFormatException if
			// it is not a whole number.
			int salas=Integer.parseInt(item1.getGoodsInventory());
			// Values above 9999 are shown in units of ten thousand followed by 万, so 12345 becomes
			// 1.2345万; 9999 and below are printed as they are.
			if(salas>=9999&&salas!=9999){
				double v1=Double.parseDouble(salas+"")/10000;
				shuliang1.setText(v1+"万");
			}else{
				shuliang1.setText(salas+"");
			}
			price1.setText(item1.getAmount()+"");
			// Payment types 1 and 2 each have their own label and icon; any other value falls back
			// to the third pair.
			if(item1.getNeedIntegralType()==1){
				tuo1.setText(R.string.tuomiao1);
				leibie1.setBackgroundResource(R.mipmap.chao);
			}else if(item1.getNeedIntegralType()==2){
				tuo1.setText(R.string.yangyuan1);
				leibie1.setBackgroundResource(R.mipmap.yuan);
			}else{
				tuo1.setText(R.string.shenshoubi1);
				leibie1.setBackgroundResource(R.mipmap.bi);
			}
			// The sheng1 label is made visible only in a filled cell.
			sheng1.setVisibility(View.VISIBLE);
			// The listener reads finalItem because item1 is reassigned above, and an anonymous
			// class can only capture final or effectively final locals.
			layout1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(context, ShopDetailActivity.class);
					intent.putExtra("img1", finalItem.getImg1());
					intent.putExtra("img2", finalItem.getImg2());
					intent.putExtra("img3", finalItem.getImg3());
					intent.putExtra("img4", finalItem.getImg4());
					intent.putExtra("img5", finalItem.getImg5());
					intent.putExtra("jifen", finalItem.getAmount()+"");
					intent.putExtra("shopname", finalItem.getShopName());
					intent.putExtra("postage", finalItem.getPostage());
					intent.putExtra("content", finalItem.getContent());
					intent.putExtra("needIntegralType",finalItem.getNeedIntegralType());
					intent.putExtra("goodsId",finalItem.getGoodId());
					// From this list, qgId is always sent as the string 0, and the amount is also
					// sent as a string.
					intent.putExtra("qgId","0");
					intent.putExtra("goodsInventory",finalItem.getGoodsInventory());
					context.startActivity(intent);
					
				}
			});
		}else{
			rl1.setBackgroundColor(Color.parseColor("#f3f3f3"));
			layout1.setBackgroundColor(Color.parseColor("#f3f3f3"));
		}
		// With an odd count, only the last row lacks a right entry: for 5 items, (5 - 1) / 2 = 2,
		// so row 2's right cell turns grey while rows 0 and 1 are filled.
		if(datas.size()%2!=0){
			if(position==(datas.size()-1)/2){ //item是奇数
				layout2.setBackgroundColor(Color.parseColor("#f3f3f3"));
				rl2.setBackgroundColor(Color.parseColor("#f3f3f3"));
			}else{
				String content=item2!=null?item2.getShopName():null;
				content2.setText(content);
				String url =ConstantValues.HTTP.HTTP_HEAD + "image/resize/"+(item2!=null?item2.getImg1():null);
				DisplayImageOptions options=new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.loading)
				.showImageOnFail(R.mipmap.loading)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
				ImageLoader.getInstance().displayImage(url, ivtou2, options);
				
				// Formats the inventory the same way as the left cell: above 9999 in units of ten
				// thousand, otherwise as is.
				int salas=Integer.parseInt(item2.getGoodsInventory());
				if(salas>=9999&&salas!=9999){
					double v1=Double.parseDouble(salas+"")/10000;
					shuliang2.setText(v1+"万");
				}else{
					shuliang2.setText(salas+"");
				}
				
		
				price2.setText(item2.getAmount()+"");
				if(item2.getNeedIntegralType()==1){
					tuo2.setText(R.string.tuomiao1);
					leibie2.setBackgroundResource(R.mipmap.chao);
				}else if(item2.getNeedIntegralType()==2){
					tuo2.setText(R.string.yangyuan1);
					leibie2.setBackgroundResource(R.mipmap.yuan);
				}else{
					tuo2.setText(R.string.shenshoubi1);
					leibie2.setBackgroundResource(R.mipmap.bi);
				}
				sheng2.setVisibility(View.VISIBLE);
				layout2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(context, ShopDetailActivity.class);
						intent.putExtra("img1", finalItem1.getImg1());
						intent.putExtra("img2", finalItem1.getImg2());
						intent.putExtra("img3", finalItem1.getImg3());
						intent.putExtra("img4", finalItem1.getImg4());
						intent.putExtra("img5", finalItem1.getImg5());
						intent.putExtra("jifen", finalItem1.getAmount()+"");
						intent.putExtra("shopname", finalItem1.getShopName());
						intent.putExtra("postage", finalItem1.getPostage());
						intent.putExtra("content", finalItem1.getContent());
						intent.putExtra("needIntegralType",finalItem1.getNeedIntegralType());
						intent.putExtra("goodsId",finalItem1.getGoodId());
						intent.putExtra("qgId","0");
						intent.putExtra("goodsInventory",finalItem1.getGoodsInventory());
						context.startActivity(intent);
					}
				});
			}
		}else{
			// With an even count, every row below getCount has a right entry; for example, with 4
			// items, row 1 holds entries 2 and 3.
			String content=item2!=null?item2.getShopName():null;
			content2.setText(content);
			assert item2!=null;
			String url =ConstantValues.HTTP.HTTP_HEAD + "image/resize/"+item2.getImg1();
			DisplayImageOptions options=new DisplayImageOptions.Builder()
			.showImageOnLoading(R.mipmap.loading)
			.showImageOnFail(R.mipmap.loading)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
			ImageLoader.getInstance().displayImage(url, ivtou2, options);
			
			int salas=Integer.parseInt(item2.getGoodsInventory());
			if(salas>=9999&&salas!=9999){
				double v1=Double.parseDouble(salas+"")/10000;
				shuliang2.setText(v1+"万");
			}else{
				shuliang2.setText(salas+"");
			}
			price2.setText(item2.getAmount()+"");
			if(item2.getNeedIntegralType()==1){
				tuo2.setText(R.string.tuomiao1);
				leibie2.setBackgroundResource(R.mipmap.chao);
			}else if(item2.getNeedIntegralType()==2){
				tuo2.setText(R.string.yangyuan1);
				leibie2.setBackgroundResource(R.mipmap.yuan);
			}else{
				tuo2.setText(R.string.shenshoubi1);
				leibie2.setBackgroundResource(R.mipmap.bi);
			}
			sheng2.setVisibility(View.VISIBLE);
			// Like the left cell's listener, this one reads the final copy of the right entry.
			layout2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(context, ShopDetailActivity.class);
					intent.putExtra("img1", finalItem1.getImg1());
					intent.putExtra("img2", finalItem1.getImg2());
					intent.putExtra("img3", finalItem1.getImg3());
					intent.putExtra("img4", finalItem1.getImg4());
					intent.putExtra("img5", finalItem1.getImg5());
					intent.putExtra("jifen", finalItem1.getAmount()+"");
					intent.putExtra("shopname", finalItem1.getShopName());
					intent.putExtra("postage", finalItem1.getPostage());
					intent.putExtra("content", finalItem1.getContent());
					intent.putExtra("needIntegralType",finalItem1.getNeedIntegralType());
					intent.putExtra("goodsId",finalItem1.getGoodId());
					intent.putExtra("qgId","0");
					intent.putExtra("goodsInventory",finalItem1.getGoodsInventory());
					context.startActivity(intent);
				}
			});
		}
		return view;
	}
}
