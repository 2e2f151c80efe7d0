/*
 * Shows a list of orders, each row holding the order number, the booking time and one nested
 * item_order view per goods entry in the order's JSON array. getView inflates a fresh row on every
 * call and builds the nested goods views from that array. Tapping the goods area opens
 * OrderDetailActivity with the order's fields and the array turned back into JSON text.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.activity.OrderDetailActivity;
import com.beltetia.kuaidian.aitucao.bean.Info;
import com.beltetia.kuaidian.aitucao.utils.XutilsGetData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListAdapter extends BaseAdapter {
	private Context context;
	public List<Info> datas ;
	public OrderListAdapter(Context context,List<Info> datas) {
		this.context = context;
		this.datas = datas;
		if (mLayoutInflater == null) {
			mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
	}

	@Override
	public int getCount() {
		// A null list reports zero rows instead of throwing.
		return datas!=null?datas.size():0;
	}
	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Overwritten with the current row's array on each getView call, so it holds whichever row was
	 * bound last.
	 */
	public JSONArray array;
     @Override
	 public View getView(final int position, View convertView, ViewGroup parent) {
		// The passed convertView is not reused, and a reused row would need ll_quan cleared first,
		// because the goods views below are appended to it and would stack onto the previous
		// order's items.
		convertView = LayoutInflater.from(context).inflate(R.layout.order_list_parent_item, parent,false);
        TextView ordernum = (TextView) convertView.findViewById(R.id.tv_ordernum);
        TextView time = (TextView) convertView.findViewById(R.id.tv_time);
	    LinearLayout llQuan = (LinearLayout) convertView.findViewById(R.id.ll_quan);
         ordernum.setText(datas.get(position).getOrderNum());
          time.setText(datas.get(position).getBookTime());
          array = datas.get(position).getArray();
	     // A JSONException on any entry ends the loop there, and entries already added stay
	     // visible while the row is still returned with its click listener.
	     try {
		for (int i = 0; i <array.length(); i++) {
			JSONObject jsonObject = array.getJSONObject(i);
			int useLight = jsonObject.getInt("useLight");
			// Inflating against a throwaway LinearLayout with attachToRoot false gives the item
			// its layout parameters without attaching it, and llQuan.addView attaches it further
			// down.
			View itenView = LayoutInflater.from(context).inflate(R.layout.item_order, new LinearLayout(context),false);
			final TextView shenwu;
			TextView tuo;
			ImageView iv,photo,check;
			final TextView youfei,jifen,title;
			shenwu = (TextView) itenView.findViewById(R.id.tv_shenwu);
			tuo = (TextView) itenView.findViewById(R.id.tv_tuo);
			youfei = (TextView) itenView.findViewById(R.id.tv_youfei);
			jifen = (TextView) itenView.findViewById(R.id.tv_number);
			title = (TextView) itenView.findViewById(R.id.tv_title);
			photo = (ImageView) itenView.findViewById(R.id.iv_photo);
			check = (ImageView) itenView.findViewById(R.id.iv_check);
			iv = (ImageView) itenView.findViewById(R.id.iv);
			check.setVisibility(View.GONE);
			if (useLight == 0) {
				shenwu.setText("无神物");
			} else {
				shenwu.setText("阿拉丁神灯");
			}

			// realIntegralAmount is shown as the raw JSON string, not reformatted as a double the
			// way OrderChildAdapter does.
			jifen.setText(jsonObject.getString("realIntegralAmount"));
			JSONObject goodsInfo = jsonObject.getJSONObject("goodsInfo");

			youfei.setText("￥"+goodsInfo.getString("postage"));
			// Same mapping as the child adapter: types 1 and 2 get their own label and icon, and
			// anything else gets the third pair.
			if (goodsInfo.getInt("integralType")==1) {
				tuo.setText(R.string.tuomiao1);
				iv.setBackgroundResource(R.mipmap.chao);
			} else if (goodsInfo.getInt("integralType")==2){
				tuo.setText(R.string.yangyuan1);
				iv.setBackgroundResource(R.mipmap.yuan);
			}else {
				tuo.setText(R.string.shenshoubi1);
				iv.setBackgroundResource(R.mipmap.bi);
			}
			// The image URL is the server head plus "image/" plus goodsPath, and loading is handed
			// to XutilsGetData.
			XutilsGetData.xUtilsImageiv(photo, ConstantValues.HTTP.HTTP_HEAD + "image/"+goodsInfo.getString("goodsPath"), context, false);
			// Same 25-character rule as the child adapter: longer names are cut to 24 characters
			// followed by "...".
			if (goodsInfo.getString("goodsName").length()>25){
				title.setText(goodsInfo.getString("goodsName").substring(0,24)+"...");
			}else {
				title.setText(goodsInfo.getString("goodsName"));
			}
			llQuan.addView(itenView);
		 }
      } catch (JSONException e) {
		e.printStackTrace();
	 	}
        // The listener sits on ll_quan, so only taps on the goods area open the detail screen, and
        // position is captured as final and read from datas when the tap happens.
        llQuan.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		Intent intent = new Intent(context,OrderDetailActivity.class);
		intent.putExtra("ordernum",datas.get(position).getOrderNum());
		intent.putExtra("name",datas.get(position).getName());
		intent.putExtra("address",datas.get(position).getAddress());
		intent.putExtra("phone",datas.get(position).getPhone());
		intent.putExtra("booktime",datas.get(position).getBookTime());
		intent.putExtra("orderstatus",datas.get(position).getOrderStatus());
		// The array travels as its JSON text, since a JSONArray is neither Parcelable nor
		// Serializable and cannot go into an Intent as it is.
		intent.putExtra("json",datas.get(position).getArray().toString());
		intent.putExtra("postage",datas.get(position).getUseNoPostage());
		intent.putExtra("relPos",datas.get(position).getRealPostage());
		intent.putExtra("payType",datas.get(position).getPayType());
		context.startActivity(intent);
		}
		});
		return convertView;
		}
	LayoutInflater mLayoutInflater;
	}
