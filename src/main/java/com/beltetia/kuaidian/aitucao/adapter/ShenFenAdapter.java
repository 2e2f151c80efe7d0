/*
 * Shows ShenFen entries as rows of an image and a description, reusing row views through a tagged
 * ViewHodler, and on a tap opens GeXingActivity with the row's sdId and the userId given to the
 * constructor. Images come from the server's image/android/ path, with a loading picture in the
 * meantime.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.activity.GeXingActivity;
import com.beltetia.kuaidian.aitucao.bean.ShenFen;

import java.util.List;

public class ShenFenAdapter extends BaseAdapter {
    private Context context;
    private List<ShenFen> datas;
    private String userId;

    /**
     * userId stays fixed for the adapter's life and is sent unchanged with every row's tap.
     */
    public ShenFenAdapter(Context context, List<ShenFen> datas,String userId ) {
        this.context = context;
        this.datas = datas;
        this.userId = userId;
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
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView==null){
            hodler = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.night_item, parent,false);
            hodler.img = (ImageView) convertView.findViewById(R.id.ItemImage);
            hodler.text = (TextView) convertView.findViewById(R.id.ItemText);
            hodler.rl = (RelativeLayout) convertView.findViewById(R.id.rl_shenfen);
            convertView.setTag(hodler);
        }else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // Unlike RenWuAdapter, the path gains an android/ segment, so a url of b.png becomes
        // HTTP_HEAD + "image/android/b.png".
        String url = ConstantValues.HTTP.HTTP_HEAD + "image/"+"android/"+datas.get(position).getUrl();
        // The loading picture shows while fetching and stays on failure, and no resize or crop is
        // applied to the result.
        Picasso.with(context)
                .load(url)
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.loading)
                .into(hodler.img);

        hodler.text.setText(datas.get(position).getDesc());
        // Set again on every bind so the captured position matches the entry a recycled row now
        // shows.
        hodler.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,GeXingActivity.class);
                intent.putExtra("sdId",datas.get(position).getSdId());
                intent.putExtra("userId",userId);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHodler{
        ImageView img;
        TextView text;
        RelativeLayout rl;

    }
}
