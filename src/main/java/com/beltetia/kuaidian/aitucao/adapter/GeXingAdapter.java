/*
 * Shows a list of selectable tags, each with a server image and a description. Tapping one posts
 * the user id, sdId and that item's tag id to the server. On code 2000 it shows a toast and calls
 * ActiveActUtil's exit; any other code shows the server's message. The tagId field is shared
 * between binding and the request, so the click handler must set it just before calling http().
 */
package com.beltetia.kuaidian.aitucao.adapter;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.squareup.picasso.Picasso;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.application.ActiveActUtil;
import com.beltetia.kuaidian.aitucao.bean.GeXing;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeXingAdapter extends BaseAdapter {
    /**
     * Last written value wins: every bind overwrites it, so http() sends whatever was set most
     * recently.
     */
    String tagId;
    private Context context;
    private List<GeXing> datas;
    private String sdId;
    private String userId;

    public GeXingAdapter(Context context, List<GeXing> datas, String sdId, String userId) {
        this.context = context;
        this.datas = datas;
        this.sdId = sdId;
        this.userId = userId;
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.night_item, parent, false);
            hodler.img = (ImageView) convertView.findViewById(R.id.ItemImage);
            hodler.text = (TextView) convertView.findViewById(R.id.ItemText);
            hodler.rl = (RelativeLayout) convertView.findViewById(R.id.rl_shenfen);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }

        tagId = datas.get(position).getTagId();
        // The image path is the server root plus image/android/ plus the item's url; the loading
        // drawable serves as both placeholder and error image.
        String url = ConstantValues.HTTP.HTTP_HEAD + "image/android/" + datas.get(position).getUrl();
        Picasso.with(context).load(url).placeholder(R.mipmap.loading)  //加载中显示的
                .error(R.mipmap.loading)
                .into(hodler.img);
        hodler.text.setText(datas.get(position).getTagDesc());
        hodler.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // use the clicked item's tag, not the last one bound
                tagId = datas.get(position).getTagId();
                http();
            }
        });
        return convertView;

    }

    /**
     * Reads userId, sdId and tagId from fields at call time, so they must already be set.
     */
    private void http() {
        String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/user/setUserSDIDTAGIDByUserId.do";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("sdId", sdId);
        params.put("tagId", tagId);
        HttpTools.init(context);
        HttpTools ht = new HttpTools(context);
        ht.post(url, params, new HttpCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long count, long current) {

            }

            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    // On code 2000 it toasts, then calls ActiveActUtil's exit; other codes only
                    // show the message.
                    if (resultCode.equals("2000")) {
                        Toast.makeText(context, "注册成功", Toast.LENGTH_SHORT).show();
                        ActiveActUtil.getInstance().exit();
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the user sees nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }

            // Network errors and cancellations are ignored without feedback.
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onCancelled() {

            }
        });
    }

    class ViewHodler {
        ImageView img;
        TextView text;
        RelativeLayout rl;
    }

}
