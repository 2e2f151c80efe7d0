/*
 * Shows a pull-to-refresh list of generated Hot items with an image-slider header on top.
 * onCreateView runs getData before initView, because the adapter built in initView needs hotList.
 * initView adds the header, sets the adapter, registers this fragment for refresh and load-more
 * callbacks, and fills the slider. A refresh rebuilds the list at 60 items behind a new adapter,
 * while load-more grows the current list by 60. Both finish in onLoad, which stops the loading
 * indicators and shows the current time.
 */
package com.beltetia.kuaidian.aitucao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.adapter.HotAdapter;
import com.beltetia.kuaidian.aitucao.bean.Hot;
import com.beltetia.kuaidian.aitucao.utils.ChildAnimationExample;
import com.beltetia.kuaidian.aitucao.view.XListView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XuanFragment extends Fragment implements BaseSliderView.OnSliderClickListener,XListView.IXListViewListener {

    @Bind(R.id.tv_mianyou2)
    XListView mListView;
    /**
     * Looked up inside the header inflated by initView, so setLunBo and onDestroyView can only use
     * it after initView has run.
     */
    private SliderLayout slider;
    private LayoutInflater mInflater;
    private List<Hot> hotList;//  热点  数据
    private HotAdapter adapter;//  热点  数据适配器
    private View header;//头布局


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dingdan, null);
        ButterKnife.bind(this, view);
        getData();
        initView();

        return view;
    }


    //获取数据
    private void getData() {
        // Replaces hotList with a new list on each call rather than clearing it, which onLoadMore
        // needs to keep the earlier list intact.
        hotList = new ArrayList<Hot>();

        for (int i = 0; i < 60; i++) {
            Hot information = new Hot();
            information.setTv("第" + i + "条描述");
            hotList.add(information);
        }
    }


    //自定义XListView显示
    private void initView() {
        if(mInflater==null) {
            // The inflater is taken from the activity only once and kept for later calls.
            mInflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        }
        mListView.setPullLoadEnable(true);
        //添加HeaderView
        header = mInflater.inflate(R.layout.activity_zhongxin, null);
        slider= (SliderLayout) header.findViewById(R.id.iv_youxian);
        // The header goes in before setAdapter, since older ListView versions reject headers added
        // after an adapter is set.
        mListView.addHeaderView(header);

        adapter = new HotAdapter(getActivity(),hotList);
        mListView.setAdapter(adapter);
        mListView.setXListViewListener(this);
        //轮播
        setLunBo();

    }


    private void setLunBo() {
        HashMap<String,Integer> file_maps = new HashMap<String, Integer>();
        file_maps.put("this is one",R.mipmap.ad_shade);
        file_maps.put("this is two",R.mipmap.ad_shade);
        file_maps.put("this is three",R.mipmap.ad_shade);

        // The three slides share one image and differ only by caption; their order follows HashMap
        // iteration, not the order of the put calls.
        for(String name : file_maps.keySet()){
            DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
            textSliderView
                    .description(name)
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);
            // The caption is copied into the slide's bundle under "extra" so the click handler can
            // read it.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", name);

            slider.addSlider(textSliderView);
        }
        slider.setPresetTransformer(SliderLayout.Transformer.RotateDown);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new ChildAnimationExample());
        slider.setDuration(3000);

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Shows the slide's "extra" caption; concatenating "" converts the stored value to a
        // String.
        Toast.makeText(getActivity(),slider.getBundle().get("extra") + "",Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the slider's automatic cycling once the fragment's view is destroyed.
        slider.stopAutoCycle();
    }
    // 刷新数据，通知listView刷新
    @Override
    public void onRefresh() {
        getData();
        // getData has just replaced hotList, so a new adapter is created over it and the list
        // resets to 60 items.
        adapter = new HotAdapter(getActivity(),hotList);
        mListView.setAdapter(adapter);
        onLoad();
    }

    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        // Produces the year, month and day with their Chinese unit characters, then 24-hour time,
        // which becomes the list's last-refresh text.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        mListView.setRefreshTime(str);
    }

    @Override
    public void onLoadMore() {
        // Keeps the list the current adapter was built with; the 60 new items from getData are
        // appended to it in place and hotList is restored to it, taking the count from 60 to 120,
        // then to 180.
        List<Hot> oldList = hotList;
        getData();
        oldList.addAll(hotList);
        hotList = oldList;
        adapter.notifyDataSetChanged();
        onLoad();
    }
}
