/*
 * Shows a paged list of wish-pool entries for one goods class, loaded from the server by POST into
 * an XListView. onCreateView binds the views and reads the stored credentials, then http() fetches
 * the current page and turns the JSON array into WishPool objects. The xListStatus field records
 * why a fetch was made and decides whether the adapter is created, refilled or appended to.
 * onRefresh and onLoadMore reset or advance the paging fields before calling http().
 */
package com.beltetia.kuaidian.aitucao.fragment;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.WishPoolAdapter;
import com.beltetia.kuaidian.aitucao.bean.WishPool;
import com.beltetia.kuaidian.aitucao.view.XListView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 心愿池
 */
public class WishPoolFragment extends Fragment implements XListView.IXListViewListener {

    /**
     * Read from the "aitucao" preferences in onCreateView, defaulting to an empty string, then
     * sent with every request and handed to the adapter.
     */
    String userId, verifyCode;

    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.mylistview)
    XListView mListView;
    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;

    private WishPoolAdapter adapter;
    /**
     * pageNow is the 1-based page number sent to the server; page counts the records already
     * requested and is compared with total in onLoadMore.
     */
    private int pageNow = 1;
    private int pageSize = 10;
    private int page = 0;
    /**
     * 0 for the first load, 1 after a pull refresh and 2 after a load more; the response callback
     * reads it to choose how to update the adapter.
     */
    private int xListStatus = 0;
    private int total;//总记录数
    String typeClass;

    private List<WishPool> wishPoolList;//心愿池列表
    SharedPreferences info;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        Log.e("bundle",""+bundle);
       // getArguments() must return a Bundle here, otherwise getString throws; typeClass is later
       // sent as goodsClassId.
       typeClass = bundle.getString("typeClass");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_renwu, null, false);
        ButterKnife.bind(this, view);
        info = getActivity().getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        userId = info.getString("userId", "");
        verifyCode = info.getString("verifyCode", "");
        initView();
        return view;
    }

    private void initView() {
        gridview.setVisibility(View.GONE);
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        // The first fetch after creation runs with xListStatus 0 and pageNow 1, so it builds a new
        // adapter.
        http();
    }

    private void http(){
        HttpTools.init(getActivity());
        HttpTools tools = new HttpTools(getActivity());
        final String url = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/wishPool/queryWishPool.do";
        rl.setVisibility(View.VISIBLE);// 设置加载Loading条的可见性为VISIBLE
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();//获取Loading图标，开始loading动画
        animation.start();
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("goodsClassId", typeClass);
        params.put("pageNow", pageNow+"");
        params.put("pageSize", pageSize+"");
        params.put("userId", userId);
        params.put("verifyCode", verifyCode);
        tools.post(url, params, new HttpCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onLoading(long current, long max) {
            }
            @Override
            public void onCancelled() {
            }
            @Override
            public void onResult(String result) {
                // ButterKnife.unbind in onDestroyView nulls rl, so a response arriving after the
                // view is gone is dropped here instead of touching released views.
                if (rl == null) return;
                wishPoolList = new ArrayList<WishPool>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.e("!!!!!!!!!!!",""+jsonObject);
                    String resultCode = jsonObject.getString("code");
                    // Read before the result code is checked: if records is missing, a
                    // JSONException is thrown and the catch only stops the loading animation.
                    total = jsonObject.getInt("records");// 获取总记录数
                    if (resultCode.equals("2000")) {
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        Log.e("!!!!!!!!!!!!", ""+total);
                        // An empty page clears the rows only on a refresh that already has an
                        // adapter; an empty load more leaves the existing rows in place.
                        if (dataArray.length() == 0) {
                            if (xListStatus == 1 && adapter != null) {
                                adapter.datas.clear();
                                adapter.notifyDataSetChanged();
                            }
                            onLoad();
                            animation.stop();
                            rl.setVisibility(View.GONE);
                            return;
                        }
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject js = (JSONObject) dataArray.get(i);
                            WishPool entity = new WishPool();
                            entity.setAttention(js.getBoolean("isAttention"));
                            entity.setWpId(js.getString("wp_id"));
                            entity.setPath1(js.getString("path1"));
                            entity.setAttentionAmount(js.getString("attention_amount"));
                            entity.setGoodsName(js.getString("goods_name"));
                            // 添加
                            wishPoolList.add(entity);
                        }

                        // 显示ListView的内容
                        mListView.setVisibility(View.VISIBLE);

                        // A new adapter is built on the first load, or whenever none exists yet,
                        // provided the page had items; a refresh before any adapter exists also
                        // lands here.
                        if ((xListStatus == 0 || adapter == null) && wishPoolList != null && wishPoolList.size() > 0) {
                            adapter = new WishPoolAdapter(getActivity(), wishPoolList, userId, verifyCode, typeClass);
                            mListView.setAdapter(adapter);
                        } else if (xListStatus == 1) {
                            adapter.datas.clear();
                            adapter.datas.addAll(wishPoolList);
                            mListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            onLoad();
                        } else if (xListStatus == 2) {
                            adapter.datas.addAll(wishPoolList);
                            adapter.notifyDataSetChanged();
                            onLoad();

                        }
                    }

                    // Reached for any result code; a code other than "2000" leaves the list
                    // untouched.
                    rl.setVisibility(View.GONE);
                    animation.stop();
                } catch (JSONException e) {
                    rl.setVisibility(View.GONE);
                    animation.stop();
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Exception e) {
                if (rl == null) return;
                rl.setVisibility(View.GONE);
                animation.stop();
                Log.e("#########",""+e);
            }
            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Ends the XListView's refresh and load-more states and shows the current time as the last
     * refresh time.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        mListView.setRefreshTime(str);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the generated ViewBinder, and the null checks in the HTTP
        // callback rely on this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Restarts paging from page 1; onLoad runs at once here and again when the response
        // arrives.
        xListStatus = 1;
        pageNow = 1;
        page = 0;
        http();
        onLoad();
    }

    @Override
    public void onLoadMore() {
        // Example with pageSize 10 and total 25: successive calls set page to 10 and then 20, both
        // below 25, and fetch pages 2 and 3; the next call sets page to 30, so no request is sent
        // and the last-page toast appears.
        pageNow++;
        xListStatus = 2;
        // 重新开始获取数据
         page = page+ pageSize;
         if(page>=total){
             Toast.makeText(getActivity(),"已经是最后一页",Toast.LENGTH_SHORT).show();
             onLoad();
         }else{
             http();
         }
    }
}
