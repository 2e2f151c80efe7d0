/*
 * Lays Shangxin goods out two per item_jiaju row: row n binds items 2n and 2n+1 into the left and
 * right cells through bind, which hides any cell with no item. Each cell shows the name, price,
 * stock, discount, an image, and a label and icon chosen by needIntegralType. Clicking a cell
 * opens ShopDetailActivity with the item's fields as extras, and goodsCategory picks the price
 * colour.
 */
package com.beltetia.kuaidian.aitucao.adapter;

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
import com.beltetia.kuaidian.aitucao.activity.ShopDetailActivity;
import com.beltetia.kuaidian.aitucao.bean.Shangxin;
import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 折扣汇/秒杀的商品，一行两件（item_jiaju）；价格为折后价，点击带 qgId 进入商品详情
 */
public class ZheKouAdapter extends BaseAdapter {
    public List<Shangxin> datas;
    private Context context;
    String goodsCategory;

    public ZheKouAdapter(Context context, List<Shangxin> datas, String source, String goodsCategory) {
        this.context = context;
        this.datas = datas;
        this.goodsCategory = goodsCategory;
    }

    @Override
    public int getCount() {
        // Rounds up so an odd count still gets a last row: 5 items give (5+1)/2 = 3 rows, and 4
        // items give 2.
        return (datas.size() + 1) / 2;
    }

    @Override
    public Object getItem(int position) {
        // A row holds two items, so there is no single object to return for a position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call. Because bind never sets a cell back to VISIBLE,
        // this keeps a cell hidden for one position from staying hidden in another.
        View view = LayoutInflater.from(context).inflate(R.layout.item_jiaju, parent, false);
        bind(view, position * 2, R.id.item_layout1, R.id.iv_tou1, R.id.tv_content1, R.id.tv_jiage1,
                R.id.iv_leibie1, R.id.tv_tuo1, R.id.tv_xiaoliang1, R.id.tv_shengyu1);
        bind(view, position * 2 + 1, R.id.item_layout2, R.id.iv_tou2, R.id.tv_content2, R.id.tv_jiage2,
                R.id.iv_leibie2, R.id.tv_tuo2, R.id.tv_xiaoliang2, R.id.tv_shengyu2);
        return view;
    }

    private void bind(View view, int index, int layoutId, int touId, int contentId, int priceId,
                      int leibieId, int tuoId, int shuliangId, int shengId) {
        LinearLayout layout = (LinearLayout) view.findViewById(layoutId);
        // Only the last row of an odd list reaches here: with 5 items, row 2 binds indices 4 and
        // 5, and index 5 is past the end. INVISIBLE, not GONE, keeps the empty cell's space in the
        // row.
        if (index >= datas.size()) {
            layout.setVisibility(View.INVISIBLE);
            return;
        }
        // Declared final so the click listener below can read the item this cell was bound to.
        final Shangxin item = datas.get(index);
        ((TextView) view.findViewById(contentId)).setText(item.getShopName());
        TextView price = (TextView) view.findViewById(priceId);
        price.setText(item.getAmount());
        // goodsCategory must not be null; "1" selects the zhekouhui colour and any other value
        // selects the miaosha colour.
        price.setTextColor(context.getResources().getColor(goodsCategory.equals("1") ? R.color.zhekouhui : R.color.miaosha));
        ((TextView) view.findViewById(shuliangId)).setText("库存" + item.getGoodsInventory());
        ((TextView) view.findViewById(shengId)).setText(item.getDiscout() + "折");
        TextView tuo = (TextView) view.findViewById(tuoId);
        ImageView leibie = (ImageView) view.findViewById(leibieId);
        // Types 1 and 2 have their own text and icon; every other value, including 0, falls to the
        // third pair.
        if (item.getNeedIntegralType() == 1) {
            tuo.setText(R.string.tuomiao1);
            leibie.setImageResource(R.mipmap.chao);
        } else if (item.getNeedIntegralType() == 2) {
            tuo.setText(R.string.yangyuan1);
            leibie.setImageResource(R.mipmap.yuan);
        } else {
            tuo.setText(R.string.shenshoubi1);
            leibie.setImageResource(R.mipmap.bi);
        }
        Picasso.with(context).load(ConstantValues.HTTP.HTTP_HEAD + "image/resize/" + item.getImg1())
                .placeholder(R.mipmap.loading).error(R.mipmap.loading).into((ImageView) view.findViewById(touId));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailActivity.class);
                intent.putExtra("img1", item.getImg1());
                intent.putExtra("img2", item.getImg2());
                intent.putExtra("img3", item.getImg3());
                intent.putExtra("img4", item.getImg4());
                intent.putExtra("img5", item.getImg5());
                // The price goes under the key "jifen" and getGoodId under "goodsId"; these extra
                // keys are what ShopDetailActivity reads.
                intent.putExtra("jifen", item.getAmount());
                intent.putExtra("shopname", item.getShopName());
                intent.putExtra("postage", item.getPostage());
                intent.putExtra("content", item.getContent());
                intent.putExtra("needIntegralType", item.getNeedIntegralType());
                intent.putExtra("goodsId", item.getGoodId());
                intent.putExtra("qgId", item.getQgId());
                intent.putExtra("goodsInventory", item.getGoodsInventory());
                context.startActivity(intent);
            }
        });
    }
}
