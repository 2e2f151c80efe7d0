/*
 * Binds a list of OrderChildInfo records to rows of the item_order layout for an Android adapter
 * view. getView inflates a row only when no recycled view is passed, keeps its child views in a
 * ViewHolder stored as the view's tag, and then rewrites every shown field from the record at that
 * position, so a recycled row keeps no text or icon from its previous record. The list is held by
 * reference, so getCount and getView read whatever the caller's list holds at call time.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.bean.OrderChildInfo;

import java.util.List;

public class OrderChildAdapter extends BaseAdapter {
    private Context context;
    private List<OrderChildInfo> datas;

     /**
      * datas must be non-null, since getCount calls size() on it with no check.
      */
     public  OrderChildAdapter(Context context, List<OrderChildInfo> datas) {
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
        Log.e("$$$$$$$$$$$$",""+position);
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder hodler;

        // Inflating with attachToRoot false lets the adapter view attach the row itself, and
        // tagging the holder lets later calls skip the findViewById lookups.
        if (convertView==null){
            hodler = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order, parent,false);
            hodler.title = (TextView) convertView.findViewById(R.id.tv_title);
            hodler.tuo = (TextView) convertView.findViewById(R.id.tv_tuo);
            hodler.iv = (ImageView) convertView.findViewById(R.id.iv_photo);
            hodler.youfei = (TextView) convertView.findViewById(R.id.tv_youfei);
            hodler.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            hodler.tubiao = (ImageView) convertView.findViewById(R.id.iv);
            hodler.shenwu = (TextView) convertView.findViewById(R.id.tv_shenwu);
            hodler.jifen = (TextView) convertView.findViewById(R.id.tv_number);


            convertView.setTag(hodler);
        }else {
            hodler = (ViewHolder) convertView.getTag();
        }
        // A useLight of 0 selects the first label, and any other value, negatives included,
        // selects the second.
        int useLight = datas.get(position).getUseLight();
        if (useLight == 0) {
            hodler.shenwu.setText("无神物");
        } else {
            hodler.shenwu.setText("阿拉丁神灯");
        }

        // The check mark is hidden on every bind, so a recycled row never shows it.
        hodler.iv_check.setVisibility(View.GONE);
        // The amount is turned into text, parsed as a double and printed again, so an amount of 5
        // shows as 5.0, and text that is not a number throws NumberFormatException.
        hodler.jifen.setText(""+Double.parseDouble(""+datas.get(position).getRealIntegralAmount()));
        int integralType = datas.get(position).getIntegralType();
        // integralType 1 and 2 each pick their own label and icon, and every other value falls
        // through to the third pair.
        if (integralType == 1) {
            hodler.tuo.setText(R.string.tuomiao1);
            hodler.tubiao.setBackgroundResource(R.mipmap.chao);
        } else if (integralType == 2) {
            hodler.tuo.setText(R.string.yangyuan1);
            hodler.tubiao.setBackgroundResource(R.mipmap.yuan);
        } else {
            hodler.tuo.setText(R.string.shenshoubi1);
            hodler.tubiao.setBackgroundResource(R.mipmap.bi);
        }
        // Picasso loads the image asynchronously and scales it to 200 by 200 pixels,
        // center-cropped, before putting it into the row's ImageView.
        Picasso.with(context)
                .load(datas.get(position).getUrl())
                .resize(200,200)
                .centerCrop()
                .into(hodler.iv);
        // Names longer than 25 characters are cut to their first 24 plus "...", so a 30-character
        // name shows 24 characters and the ellipsis, while a name of exactly 25 is shown whole.
        if (datas.get(position).getGoodsName().length()>25){
            hodler.title.setText(datas.get(position).getGoodsName().substring(0,24)+"...");
        }else {
            hodler.title.setText(datas.get(position).getGoodsName());
        }

        hodler.youfei.setText("￥"+datas.get(position).getPostage());
        return convertView;
    }
    /**
     * Caches a row's child views so getView can fetch them from the tag instead of searching the
     * layout again.
     */
    class ViewHolder{
        TextView shenwu;
        TextView tuo;
        TextView youfei;
        TextView title;
        TextView jifen;
        ImageView iv;
        ImageView iv_check;
        ImageView tubiao;

    }
}
