/*
 * Runs a drill-down area picker inside a dialog, going from province to city to district and
 * stopping at maxLevel. Lists come from AreaDataProvider on the io scheduler and are handled on
 * the main thread. Each level's list is cached in its own field. showLevel copies one cached list
 * into the areas list that the adapter shares, then redraws the tabs. Tapping a row above maxLevel
 * fetches its children, and tapping a row at maxLevel reports it to the listener. setService, and
 * optionally setSelected, must come before setContentView, because that call starts loading at
 * once; onDismiss resets everything for the next showing.
 */
package com.beltetia.kuaidian.aitucao.widget.areaselector;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.config.Area;
import com.beltetia.kuaidian.aitucao.widget.dialog.BaseDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaSelectorDialog extends BaseDialog {

    @BindView(R.id.dialog_area_selector_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.dialog_area_selector_province_text)
    TextView mProvinceText;
    @BindView(R.id.dialog_area_selector_city_text)
    TextView mCityText;
    @BindView(R.id.dialog_area_selector_district_text)
    TextView mDistrictText;
    @BindView(R.id.dialog_area_selector_province_wrap)
    View mProvinceWrap;
    @BindView(R.id.dialog_area_selector_city_wrap)
    View mCityWrap;
    @BindView(R.id.dialog_area_selector_district_wrap)
    View mDistrictWrap;
    @BindView(R.id.dialog_area_selector_province_indicator)
    View mProvinceIndicator;
    @BindView(R.id.dialog_area_selector_city_indicator)
    View mCityIndicator;
    @BindView(R.id.dialog_area_selector_district_indicator)
    View mDistrictIndicator;

    private AreaDataProvider service;
    private OnAreaSelectedListener listener;

    /**
     * The area currently marked in the tabs and rows. Before loading it is the preselection from
     * setSelected; afterwards showLevel overwrites it on every navigation.
     */
    private Area selected;
    /**
     * level is the level whose list is on screen. maxLevel is the deepest level the user can drill
     * into; the one-argument constructor leaves it null until initView defaults it to district.
     */
    private Integer level, maxLevel;
    private AreaSelectorAdapter adapter;
    private List<Area> provinces;
    private List<Area> cities;
    private List<Area> districts;
    /**
     * The adapter displays this exact list instance, so showLevel refills it in place; reassigning
     * it would detach the adapter.
     */
    private List<Area> areas;

    public AreaSelectorDialog(Context context) {
        super(context);
    }

    public AreaSelectorDialog(Context context, int maxLevel) {
        super(context);
        this.maxLevel = maxLevel;
    }

    @Override protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        districts = new ArrayList<>();
        areas = new ArrayList<>();
        adapter = new AreaSelectorAdapter(areas);
        mRecyclerView.setAdapter(adapter);

        if (maxLevel == null) {
            maxLevel = Area.LEVEL_DISTRICT;
        }
    }

    @Override protected void initListener() {
        // The province tab goes back to the province list with the current selection's province
        // checked; a tap while already at province level is ignored.
        RxView.clicks(mProvinceWrap).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (level == Area.LEVEL_PROVINCE) {
                return;
            }
            showLevel(Area.LEVEL_PROVINCE, findAreaAtLevel(Area.LEVEL_PROVINCE));
        });
        // The city tab shows the cached city list with the selection's city checked. Its ancestor
        // is found by code prefix in findAreaAtLevel.
        RxView.clicks(mCityWrap).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (level == Area.LEVEL_CITY) {
                return;
            }
            showLevel(Area.LEVEL_CITY, findAreaAtLevel(Area.LEVEL_CITY));
        });
        adapter.setOnItemClickListener((_adapter, view, position) -> {
            Area area = areas.get(position);
            // Levels are compared numerically here, so with maxLevel at district, tapping a
            // province or a city fetches its children, while tapping a district selects it.
            if (area.getLevel() < maxLevel) {
                int nextLevel = area.nextLevel();
                disposables.add(service.listArea(area.getCode(), nextLevel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            // Only the cache for the new level is replaced. showLevel(nextLevel,
                            // area) then passes the parent as the selection, so the tabs show the
                            // parent's names and the new level gets the placeholder text.
                            if (nextLevel == Area.LEVEL_CITY) {
                                cities.clear();
                                cities.addAll(list);
                            } else if (nextLevel == Area.LEVEL_DISTRICT) {
                                districts.clear();
                                districts.addAll(list);
                            }
                            showLevel(nextLevel, area);
                        }, throwable -> {
                            // The current level stays on screen, so the tap can be repeated.
                        }));
            } else {
                // At the deepest level, the same list is redrawn with the tapped row checked
                // before the listener is told; the dialog is not closed here.
                showLevel(area.getLevel(), area);
                if (listener != null) {
                    listener.onAreaSelected(this, area);
                }
            }
        });
    }

    public void setService(AreaDataProvider service) {
        this.service = service;
    }

    /**
     * loadAreas runs before the view reaches the base dialog, so service must already be set or
     * the call fails.
     */
    @Override public BaseDialog setContentView(View contentView) {
        loadAreas();
        return super.setContentView(contentView);
    }

    @Override public BaseDialog setContentView(View contentView, int width, int height) {
        loadAreas();
        return super.setContentView(contentView, width, height);
    }

    public void setSelected(Area selected) {
        this.selected = selected;
    }

    /**
     * Clears every cached list and hides all tabs and indicators. Resetting selected means the
     * next showing loads the plain province list unless setSelected is called again.
     */
    @Override public void onDismiss() {
        provinces.clear();
        cities.clear();
        districts.clear();
        areas.clear();
        adapter.notifyDataSetChanged();
        selected = null;
        level = Area.LEVEL_PROVINCE;
        mProvinceWrap.setVisibility(View.INVISIBLE);
        mCityWrap.setVisibility(View.INVISIBLE);
        mDistrictWrap.setVisibility(View.INVISIBLE);
        mProvinceIndicator.setVisibility(View.INVISIBLE);
        mCityIndicator.setVisibility(View.INVISIBLE);
        mDistrictIndicator.setVisibility(View.INVISIBLE);
        super.onDismiss();
    }

    public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * With a preselection, the lists for every level up to maxLevel are fetched in parallel using
     * the selected area's code. For example, with maxLevel at city, two sources are zipped and the
     * dialog opens on the city list. Without a preselection, only the provinces are fetched.
     */
    private void loadAreas() {
        if (selected != null) {
            Observable<List<Area>> provinceSource, citySource, districtSource;
            provinceSource = service.listArea(selected.getCode(), 1);
            citySource = service.listArea(selected.getCode(), 2);
            districtSource = service.listArea(selected.getCode(), 3);

            List<Observable<List<Area>>> sources = new ArrayList<>();
            if (maxLevel == Area.LEVEL_PROVINCE) {
                sources.add(provinceSource);
            } else if (maxLevel == Area.LEVEL_CITY) {
                sources.add(provinceSource);
                sources.add(citySource);
            } else if (maxLevel == Area.LEVEL_DISTRICT) {
                sources.add(provinceSource);
                sources.add(citySource);
                sources.add(districtSource);
            }
            // zip waits until every source has emitted and hands back the raw array of lists;
            // flatMap concatenates them into one list of mixed levels.
            Observable.zip(sources, arr -> arr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(areaLists -> {
                        List<Area> areas = new ArrayList<>();
                        for (Object areaList : areaLists) {
                            areas.addAll((List<Area>) areaList);
                        }
                        return Observable.just(areas);
                    })
                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override public void onNext(Object areaObject) {
                            List<Area> areas = (List<Area>) areaObject;
                            distributeAreas(areas);
                        }

                        public void distributeAreas(List<Area> areas) {
                            // The merged list is sorted with Area's own ordering first, so each
                            // level list is filled in sorted order. The lists are appended to, not
                            // cleared, so they are expected to start empty, as they do after
                            // initView or onDismiss.
                            Collections.sort(areas);
                            for (Area area : areas) {
                                if (area.getLevel() == Area.LEVEL_PROVINCE) {
                                    provinces.add(area);
                                } else if (area.getLevel() == Area.LEVEL_CITY) {
                                    cities.add(area);
                                } else if (area.getLevel() == Area.LEVEL_DISTRICT) {
                                    districts.add(area);
                                }
                            }
                            // The dialog opens on the deepest allowed level, with the
                            // preselection's names filled into the tabs.
                            showLevel(maxLevel, selected);
                        }

                        @Override public void onError(Throwable e) {
                            // Falls back to the plain province list without the preselection.
                            selected = null;
                            // selected is cleared before the call, so the retry takes the
                            // province-only branch, and that branch's onError does nothing; the
                            // recursion stops after one step.
                            loadAreas();
                        }

                        @Override public void onComplete() {
                        }
                    });
        } else {
            // 显示省列表
            service.listArea(null, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        // Each request is added to disposables, like every other request in this
                        // dialog.
                        @Override public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override public void onNext(Object o) {
                            replaceProvinces((List<Area>) o);
                        }

                        @Override public void onError(Throwable e) {

                        }

                        @Override public void onComplete() {
                        }

                        // Unlike distributeAreas, this replaces the province list rather than
                        // appending to it, then shows it with nothing checked.
                        public void replaceProvinces(List<Area> areas) {
                            provinces.clear();
                            provinces.addAll(areas);
                            showLevel(Area.LEVEL_PROVINCE, null);
                        }
                    });
        }
    }

    /**
     * Sets level and selected, then refills areas from the cache for that level. Only the row
     * whose areaId equals the selection's is checked. Tabs up to this level are made visible and
     * deeper ones invisible, and only the current level's indicator is shown.
     */
    private void showLevel(int level, Area selected) {
        this.level = level;
        this.selected = selected;
        areas.clear();
        if (this.level == Area.LEVEL_PROVINCE) {
            // Returning to provinces drops the deeper caches, so after choosing a different
            // province its cities are always fetched again. The city branch likewise drops
            // districts.
            cities.clear();
            districts.clear();
            // Only the province branch accepts a null selection; the city and district branches
            // dereference selected, so callers must pass an area there.
            if (selected != null) {
                mProvinceText.setText(selected.getProvince());
            } else {
                mProvinceText.setText("请选择");
            }
            for (Area area : provinces) {
                if (selected != null && area.getAreaId().equals(selected.getAreaId())) {
                    area.setChecked(true);
                } else {
                    area.setChecked(false);
                }
            }
            areas.addAll(provinces);
            mProvinceWrap.setVisibility(View.VISIBLE);
            mCityWrap.setVisibility(View.INVISIBLE);
            mDistrictWrap.setVisibility(View.INVISIBLE);
            mProvinceIndicator.setVisibility(View.VISIBLE);
            mCityIndicator.setVisibility(View.INVISIBLE);
            mDistrictIndicator.setVisibility(View.INVISIBLE);
        } else if (this.level == Area.LEVEL_CITY) {
            districts.clear();
            // When selected is the parent province (the user just drilled down), the city tab gets
            // the placeholder. When selected is a city (reached by a tab click or a preselection),
            // the tab shows its name.
            if (selected.getLevel() != Area.LEVEL_CITY) {
                mProvinceText.setText(selected.getProvince());
                mCityText.setText("请选择");
            } else {
                mProvinceText.setText(selected.getProvince());
                mCityText.setText(selected.getCity());
            }
            for (Area area : cities) {
                if (area.getAreaId().equals(selected.getAreaId())) {
                    area.setChecked(true);
                } else {
                    area.setChecked(false);
                }
            }
            areas.addAll(cities);
            mProvinceWrap.setVisibility(View.VISIBLE);
            mCityWrap.setVisibility(View.VISIBLE);
            mDistrictWrap.setVisibility(View.INVISIBLE);
            mProvinceIndicator.setVisibility(View.INVISIBLE);
            mCityIndicator.setVisibility(View.VISIBLE);
            mDistrictIndicator.setVisibility(View.INVISIBLE);
        } else if (this.level == Area.LEVEL_DISTRICT) {
            // Same rule one level deeper: a city as selection means the district is still to be
            // chosen.
            if (selected.getLevel() != Area.LEVEL_DISTRICT) {
                mProvinceText.setText(selected.getProvince());
                mCityText.setText(selected.getCity());
                mDistrictText.setText("请选择");
            } else {
                mProvinceText.setText(selected.getProvince());
                mCityText.setText(selected.getCity());
                mDistrictText.setText(selected.getDistrict());
            }
            for (Area area : districts) {
                if (area.getAreaId().equals(selected.getAreaId())) {
                    area.setChecked(true);
                } else {
                    area.setChecked(false);
                }
            }
            areas.addAll(districts);
            mProvinceWrap.setVisibility(View.VISIBLE);
            mCityWrap.setVisibility(View.VISIBLE);
            mDistrictWrap.setVisibility(View.VISIBLE);
            mProvinceIndicator.setVisibility(View.INVISIBLE);
            mCityIndicator.setVisibility(View.INVISIBLE);
            mDistrictIndicator.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Finds the selection's ancestor in the cached lists by code prefix: two characters for
     * province and four for city. For example, a selection with code 110105 maps to the first
     * province whose code starts with 11, or the first city starting with 1101. It returns
     * selected itself when it is already at that level or null, and returns null when the cache
     * holds no match.
     */
    private Area findAreaAtLevel(int level) {
        if (selected == null || selected.getLevel().equals(level)) {
            return selected;
        }
        if (level == Area.LEVEL_PROVINCE) {
            String code = selected.getCode().substring(0, 2);
            for (Area area : provinces) {
                if (area.getCode().startsWith(code)) {
                    return area;
                }
            }
        } else if (level == Area.LEVEL_CITY) {
            String code = selected.getCode().substring(0, 4);
            for (Area area : cities) {
                if (area.getCode().startsWith(code)) {
                    return area;
                }
            }
        }
        return null;
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_area_selector;
    }

    @Override protected int getOperationViewId() {
        return R.id.dialog_area_selector_operation_view;
    }

    @Override protected int getCloseViewId() {
        return R.id.dialog_area_selector_close_btn;
    }

    /**
     * Called from the row click only when the tapped row is at maxLevel, passing the dialog along
     * with the chosen area.
     */
    public interface OnAreaSelectedListener {
        void onAreaSelected(AreaSelectorDialog dialog, Area area);
    }
}
