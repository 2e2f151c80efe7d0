/*
 * Binds shop items into cards for a horizontal list: image, shop name, amount, inventory count and
 * a label and icon picked by needIntegralType. The image loads through Universal Image Loader with
 * memory and disk caching. Tapping the image opens ShopDetailActivity with the item's fields as
 * extras. A fresh card is inflated on every call, so no holder state carries over between rows.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.activity.ShopDetailActivity;
import com.beltetia.kuaidian.aitucao.bean.Shangxin;

import java.util.List;

public class HorizontalListViewAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private List<Shangxin> datas;

    public HorizontalListViewAdapter(Context con, List<Shangxin> datass) {
        mInflater = LayoutInflater.from(con);
        context = con;
        datas = datass;
    }

    @Override
    public int getCount() {
        // No null check, so the list must not be null.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates each time and ignores convertView, so a recycled view is never reused.
        View view = mInflater.inflate(R.layout.horizontallistview_item, parent, false);
        ImageView im = (ImageView) view.findViewById(R.id.iv_hor);
        TextView xiaoliang = (TextView) view.findViewById(R.id.tv_xiaoliang);
        TextView hor = (TextView) view.findViewById(R.id.tv_hor);
        TextView jiage = (TextView) view.findViewById(R.id.tv_jiage);
        TextView tuo = (TextView) view.findViewById(R.id.tv_tuo);
        ImageView leibie = (ImageView) view.findViewById(R.id.iv_leibie);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);


        // Loads the image1 entry from the server's image/resize/ path.
        String url = ConstantValues.HTTP.HTTP_HEAD + "image/resize/" + datas.get(position).getImg1();

        // Built per bind; RGB_565 uses two bytes per pixel instead of four, at the cost of alpha.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.loading) //加载中显示的
                .showImageOnFail(R.mipmap.loading) //失败显示的
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        ImageLoader.getInstance().displayImage(url, im, options);

        String content = datas.get(position).getShopName();

        hor.setText(content);
        jiage.setText(datas.get(position).getAmount() + "");
        // goodsInventory must be a decimal integer string, or parseInt throws
        // NumberFormatException.
        int salas = Integer.parseInt(datas.get(position).getGoodsInventory());
        // Only values above 9999 are shown in ten-thousands: 12345 becomes 1.2345万 and 20000
        // becomes 2.0万, while 9999 is shown as 9999.
        if (salas >= 9999 && salas != 9999) {
            double v1 = Double.parseDouble((salas + "")) / 10000;
            xiaoliang.setText(v1 + "万");
        } else {
            xiaoliang.setText(salas + "");
        }
        // Type 1 and type 2 get their own label and icon; any other value, including 0, falls to
        // the third pair.
        if (datas.get(position).getNeedIntegralType() == 1) {
            tuo.setText(R.string.tuomiao1);
            leibie.setBackgroundResource(R.mipmap.chao);


        } else if (datas.get(position).getNeedIntegralType() == 2) {
            tuo.setText(R.string.yangyuan1);
            leibie.setBackgroundResource(R.mipmap.yuan);

        } else {
            tuo.setText(R.string.shenshoubi1);
            leibie.setBackgroundResource(R.mipmap.bi);
        }
        // Only the image is clickable; the rest of the card has no handler.
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailActivity.class);
                intent.putExtra("img1", datas.get(position).getImg1());
                intent.putExtra("img2", datas.get(position).getImg2());
                intent.putExtra("img3", datas.get(position).getImg3());
                intent.putExtra("img4", datas.get(position).getImg4());
                intent.putExtra("img5", datas.get(position).getImg5());
                intent.putExtra("jifen", datas.get(position).getAmount() + "");
                intent.putExtra("shopname", datas.get(position).getShopName());
                intent.putExtra("postage", datas.get(position).getPostage());
                intent.putExtra("content", datas.get(position).getContent());
                // needIntegralType is sent as an int while the amount is sent as a string.
                intent.putExtra("needIntegralType", datas.get(position).getNeedIntegralType());
                intent.putExtra("goodsId", datas.get(position).getGoodId());
                intent.putExtra("goodsInventory", datas.get(position).getGoodsInventory());
                // This adapter always passes qgId as the string "0".
                intent.putExtra("qgId", 0 + "");
                // 1是抄，2是圆，其余是神兽币
                context.startActivity(intent);
            }
        });
        return view;
    }
}
