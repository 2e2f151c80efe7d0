/*
 * Fills an adapter view with RenWu categories, each showing an image and a description, and reuses
 * row views through a tagged ViewHodler. A tap reads the stored verifyCode from the shared
 * preferences: without one it opens LoginActivity, and with one it opens RenWuActivity carrying
 * the row's description plus the typeClass, sortId and classId given to the constructor. Those
 * three values are the same for every row, so between rows only the title extra differs.
 */
package com.beltetia.kuaidian.aitucao.adapter;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.activity.LoginActivity;
import com.beltetia.kuaidian.aitucao.activity.RenWuActivity;
import com.beltetia.kuaidian.aitucao.bean.RenWu;

import java.util.List;

public class RenWuAdapter extends BaseAdapter {
    private Context context;
    private List<RenWu> datas;
    SharedPreferences info;
    String typeClass;
    String sortId;
    String classId;

    /**
     * info is read when a row is tapped, not here, so a login finished after construction takes
     * effect on the next tap.
     */
    public RenWuAdapter(Context context, List<RenWu> datas, SharedPreferences info, String typeClass, String sortId, String classId) {
        this.context = context;
        this.datas = datas;
        this.info = info;
        this.typeClass = typeClass;
        this.sortId = sortId;
        this.classId = classId;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.night_item1, parent,false);
            hodler.img = (ImageView) convertView.findViewById(R.id.ItemImage);
            hodler.text = (TextView) convertView.findViewById(R.id.ItemText);
            hodler.rl = (RelativeLayout) convertView.findViewById(R.id.rl_shenfen);
            convertView.setTag(hodler);
        }else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // The URL is the server head, "image/" and the class path, so a path of a.png yields
        // HTTP_HEAD + "image/a.png".
        String url = ConstantValues.HTTP.HTTP_HEAD + "image/"+datas.get(position).getClassPath();
        Picasso.with(context)
                .load(url)
                .resize(200,200)
                .centerCrop()
                .into(hodler.img);
        hodler.text.setText(datas.get(position).getClassDesc());
        // The listener is replaced on each bind and captures this call's position, so a recycled
        // row opens the entry it now shows.
        hodler.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored verify code the user has to log in first
                if (info.getString("verifyCode","").equals("")){
                    Intent intent = new Intent(context,LoginActivity.class);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context,RenWuActivity.class);
                    intent.putExtra("title",datas.get(position).getClassDesc());
                    intent.putExtra("typeClass",typeClass);
                    intent.putExtra("sortId",sortId);
                    intent.putExtra("classId",classId);
                    // wish is sent as "0" from every row of this adapter.
                    intent.putExtra("wish","0");
                    // Opened from the category grid, so the form shows its back arrow.
                    intent.putExtra("fanhui","1");
                    context.startActivity(intent);
                }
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
