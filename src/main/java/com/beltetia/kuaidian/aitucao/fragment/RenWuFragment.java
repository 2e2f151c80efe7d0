/*
 * Shows a grid of subcategories for one typeClass and broadcasts the scroll direction. onCreate
 * reads typeClass from the arguments. onCreateView binds the views and opens the "aitucao"
 * preferences, and initView starts httpReWu and attaches a scroll listener. httpReWu posts
 * typeClass, builds RenWu items from resultArr, and passes them, with the preferences and the last
 * item's sortId and classId, to a new RenWuAdapter on the grid.
 */
package com.beltetia.kuaidian.aitucao.fragment;

import com.beltetia.kuaidian.aitucao.utils.ConstantValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.ext.HttpCallback;
import com.android.volley.ext.tools.HttpTools;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.RenWuAdapter;
import com.beltetia.kuaidian.aitucao.bean.RenWu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RenWuFragment extends Fragment {
    /**
     * First visible grid position at the last direction change, starting at 0.
     */
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置
    String typeClass;
    ArrayList<RenWu> renwuList;
    SharedPreferences info;

    /**
     * sortId and classId are overwritten for each parsed item, so they end up holding the last
     * item's values when passed to the adapter.
     */
    String sortId;
    String classId;

    @Bind(R.id.loadingIv)
    ImageView loadingIv;
    @Bind(R.id.rl)
    RelativeLayout rl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //得到数据
        Bundle bundle = getArguments();
        Log.e("bundle", "" + bundle);
        // A fragment created without arguments would fail on this line.
        typeClass = bundle.getString("typeClass");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_renwu, null, false);
        ButterKnife.bind(this, view);
        info = getActivity().getSharedPreferences("aitucao", Context.MODE_PRIVATE);
        initView();
        return view;
    }


    @Bind(R.id.gridview)
    GridView gridview;
    private RenWuAdapter adapter;

    private void initView() {
        httpReWu();
        //设置gridview的滑动监听
        gridview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // firstVisibleItem表示在现时屏幕第一个ListItem(部分显示的ListItem也算)在整个ListView几项中的位置(从0开始算)
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // For example, a first visible item moving from 4 to 6 sends "up", and then 5
                // sends "down". An unchanged position returns without updating the stored
                // position, so repeated layout calls send nothing.
                if (firstVisibleItem > lastVisibleItemPosition) {
                    Intent intent = new Intent();
                    intent.setAction("hahaha");
                    intent.putExtra("a", "up");
                    getActivity().sendBroadcast(intent);
                } else if (firstVisibleItem < lastVisibleItemPosition) {
                    Intent intent = new Intent();
                    intent.setAction("hahaha");
                    intent.putExtra("a", "down");
                    getActivity().sendBroadcast(intent);
                } else {
                    return;
                }
                lastVisibleItemPosition = firstVisibleItem;
            }
        });
    }

    //吐槽分类标签内容列表的联网接口
    private void httpReWu() {
        HttpTools.init(getActivity());
        HttpTools tools = new HttpTools(getActivity());
        String action = ConstantValues.HTTP.HTTP_HEAD + "iBelteTia/tc/queryTCClass.do";
        rl.setVisibility(View.VISIBLE);
        // Final so the callback can stop the same animation that was started here.
        final AnimationDrawable animation = (AnimationDrawable) loadingIv.getBackground();
        animation.start();
        Map<String, String> map = new HashMap<>();
        map.put("typeClass", typeClass);
        tools.post(action, map, new HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onResult(String s) {
                // rl is nulled by unbind and getActivity becomes null after detach; either case
                // drops the late response.
                if (rl == null || getActivity() == null) {
                    return;
                }
                try {
                    renwuList = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(s);
                    final String message = jsonObject.getString("message");
                    String code = jsonObject.getString("code");
                    Log.e("$#@!#@$$$$$$$$$", "" + jsonObject);
                    // 2000 表示成功
                    if (code.equals("2000")) {
                        JSONArray dataArray = jsonObject.getJSONArray("resultArr");
                        // An empty result leaves the grid without a new adapter.
                        if (dataArray.length() == 0) {
                            animation.stop();
                            rl.setVisibility(View.GONE);
                            return;
                        }
                        int i = 0;
                        for (i = 0; i < dataArray.length(); i++) {
                            JSONObject js = (JSONObject) dataArray.get(i);
                            RenWu entity = new RenWu();
                            sortId = js.getString("sortId");
                            classId = js.getString("classId");
                            entity.setSortId(js.getString("sortId"));
                            entity.setClassDesc(js.getString("classDesc"));
                            entity.setClassId(js.getString("classId"));
                            entity.setClassPath(js.getString("classPath"));
                            renwuList.add(entity);
                        }

                        // Each response replaces the adapter instead of updating the old one.
                        adapter = new RenWuAdapter(getActivity(), renwuList, info, typeClass, sortId, classId);
                        gridview.setAdapter(adapter);
                    } else {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                    animation.stop();
                    rl.setVisibility(View.GONE);
                } catch (JSONException e) {
                    // Malformed JSON is reported with the same connection-failure toast as a
                    // network error.
                    e.printStackTrace();
                    animation.stop();
                    rl.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "连接服务器失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Exception e) {
                // The same late-callback guard as in onResult.
                if (rl == null || getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "连接服务器失败", Toast.LENGTH_SHORT).show();
                animation.stop();
                rl.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long l, long l1) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls rl and the other bound fields, which the callbacks test.
        ButterKnife.unbind(this);
    }
}
