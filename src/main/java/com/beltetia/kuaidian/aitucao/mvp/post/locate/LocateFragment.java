/*
 * Lets the user pick a posting location on a Baidu map. The location client reports a fix every
 * 1000 ms and updates the my-location layer. The first fix centres the map at zoom 18 and starts a
 * reverse geocode. Later reverse geocodes run whenever a map move ends or the focus button is
 * tapped. Each geocode result refills the nearby POI list, preselects the first entry and records
 * city and coordinates. Confirming puts a `Location` built from those shared fields and the
 * selected POI into the result intent and closes the activity.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.locate;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jakewharton.rxbinding2.view.RxView;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseFragment;
import com.beltetia.kuaidian.aitucao.mvp.post.adapter.LocationAdapter;
import com.beltetia.kuaidian.aitucao.mvp.post.bean.Location;
import com.beltetia.kuaidian.aitucao.mvp.post.bean.PoiLocation;
import com.beltetia.kuaidian.aitucao.util.DensityUtils;
import com.beltetia.kuaidian.aitucao.widget.divider.LinearLayoutManagerDivider;
import com.beltetia.kuaidian.aitucao.widget.titlebar.DefaultTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LocateFragment extends BaseFragment implements BDLocationListener, OnGetGeoCoderResultListener, LocateContract
	.AddressEditView
{
	@BindView ( R.id.fragment_locate_title_bar )
	DefaultTitleBar mTitleBar;
	@BindView ( R.id.fragment_locate_map_layer )
	FrameLayout mMapLayer;
	@BindView ( R.id.fragment_locate_focus_btn )
	View mFocusView;
	@BindView ( R.id.fragment_locate_location_wrap )
	View mLocationWrap;
	@BindView ( R.id.fragment_locate_location_indicate_icon )
	ImageView mLocationWrapIndicateIcon;
	@BindView ( R.id.fragment_locate_location_text )
	TextView mLocationText;
	@BindView ( R.id.fragment_locate_recycler_view )
	RecyclerView mRecyclerView;

	private List<PoiLocation> poiList;
	private MapView mapView;
	private BaiduMap baiduMap;
	private LocationAdapter adapter;
	private GeoCoder geoCoder;
	/**
	 * Cleared by the first fix, so only that fix moves the map; later fixes only update the
	 * location layer.
	 */
	private boolean firstLocate = true;
	private LocationClient locationClient;
	private BDLocation bdLocation;
	private PoiLocation selectedPoi;
	private String city;
	/**
	 * `lat` and `lng` keep "0.0", and `city` stays null, until a reverse geocode returns at least
	 * one POI.
	 */
	private String lat = "0.0";
	private String lng = "0.0";

	@Inject LocateContract.AddressEditPresenter presenter;

	@Inject
	public LocateFragment()
	{
	}

	@Override protected int getLayoutId()
	{
		return R.layout.fragment_locate;
	}

	@Override protected LocateContract.AddressEditPresenter createPresenter()
	{
		return presenter;
	}

	@Override public void onConnectHotSpotMessage( String s, int i )
	{

	}

	@Override protected boolean hasRefresh()
	{
		return false;
	}

	@Override protected void onRefresh()
	{

	}

	@Override protected View createContentView()
	{
		poiList = new ArrayList<> ();
		mRecyclerView.setLayoutManager ( new LinearLayoutManager ( activity ) );
		mRecyclerView.addItemDecoration ( new LinearLayoutManagerDivider
			( activity.getResources ().getDimensionPixelSize ( R.dimen.dp_1 ), activity.getResources ()
				.getColor ( R.color.bg_color ) ) );
		adapter = new LocationAdapter ( poiList );
		adapter.setEnableLoadMore ( false );
		mRecyclerView.setAdapter ( adapter );

		// The map view is created in code and added to the map layer; the marker added next lies
		// on top of it.
		mapView = new MapView ( activity, new BaiduMapOptions () );
		mapView.showZoomControls ( false );
		mMapLayer.addView ( mapView );

		// 定位标志
		ImageView focus = new ImageView ( activity );
		FrameLayout.LayoutParams focusParams = new FrameLayout.LayoutParams ( DensityUtils.dp2px ( activity, 20 ),
			DensityUtils.dp2px ( activity, 32 ) );
		focusParams.gravity = Gravity.CENTER;
		// With centre gravity and a 32 dp height, a 16 dp bottom margin lifts the marker by 16 dp,
		// so its bottom edge rather than its middle sits on the map centre.
		focusParams.bottomMargin = DensityUtils.dp2px ( activity, 16 );
		focus.setLayoutParams ( focusParams );
		focus.setImageResource ( R.drawable.dingwei_icon_location );
		mMapLayer.addView ( focus );

		baiduMap = mapView.getMap ();
		baiduMap.setMyLocationConfigeration
			( new MyLocationConfiguration
				( MyLocationConfiguration.LocationMode.NORMAL, true, null ) );
		baiduMap.setOnMapStatusChangeListener ( new BaiduMap.OnMapStatusChangeListener ()
		{
			@Override public void onMapStatusChangeStart( MapStatus mapStatus )
			{

			}

			@Override public void onMapStatusChange( MapStatus mapStatus )
			{

			}

			// Geocoding only when a move finishes means one request per pan or zoom, not one per
			// frame.
			@Override public void onMapStatusChangeFinish( MapStatus mapStatus )
			{
				reverseGeocodeMapCenter ();
			}
		} );
		return getView ();
	}

	@Override protected void initView()
	{
		DefaultTitleBar.Config config = new DefaultTitleBar.Config ();
		config.setTitle ( "吐槽定位" );
		config.setShowLeft ( true );
		config.setShowRight ( true );
		config.setRightText ( "确定" );
		mTitleBar.setConfig ( config );
		mTitleBar.setTitleBarListener ( new DefaultTitleBar.FinishActivityListener ( activity )
		{
			@Override public void onRightClick ( View right )
			{
				// Without a selected POI, the title bar shows a toast and the activity stays open.
				if ( selectedPoi != null )
				{
					submitLocation ();
					finishActivity ();
				}
				else
				{
					Toast.makeText ( getContext (), "未选择位置", Toast.LENGTH_SHORT ).show ();
				}
			}
		} );
	}

	@Override protected void initData()
	{
		// `throttleFirst` keeps the first tap in each 300 ms window. Taps before the first fix do
		// nothing because `bdLocation` is still null.
		disposables.add ( RxView.clicks ( mFocusView )
		                        .throttleFirst ( 300, TimeUnit.MILLISECONDS )
		                        .observeOn ( AndroidSchedulers.mainThread () )
		                        .subscribe ( o -> {
			                        // 尚未定位成功时无法回到当前位置
			                        if ( bdLocation == null )
				                        return;
			                        LatLng latlng = new LatLng
				                        ( bdLocation.getLatitude (), bdLocation.getLongitude () );
			                        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng ( latlng );
			                        baiduMap.setMapStatus ( status );
			                        if ( geoCoder != null )
				                        geoCoder.reverseGeoCode ( new ReverseGeoCodeOption ().location ( latlng ) );
		                        } ) );

		disposables.add ( RxView.clicks ( mLocationWrap )
		                        .throttleFirst ( 300, TimeUnit.MILLISECONDS )
		                        .observeOn ( AndroidSchedulers.mainThread () )
		                        .subscribe ( o -> {
			                        toggleListVisibility ();
		                        } ) );
		// Exactly one POI ends up checked. The list then collapses and is redrawn with the new
		// checkmarks.
		adapter.setOnItemClickListener ( ( baseQuickAdapter, view, i ) -> {
			selectedPoi = poiList.get ( i );
			mLocationText.setText ( selectedPoi.getLocation () );

			for ( PoiLocation poi : poiList )
			{
				poi.setChecked ( false );
			}
			selectedPoi.setChecked ( true );
			toggleListVisibility ();
			adapter.notifyDataSetChanged ();
		} );
	}

	/**
	 * 启动地图定位
	 */
	@Override protected void initListener()
	{
		// Starts the location client, which reports in bd09ll coordinates with address and POI
		// data. The geocoder is created after the client starts.
		baiduMap.setMyLocationEnabled ( true );

		// 启动定位
		locationClient = new LocationClient ( activity );
		locationClient.registerLocationListener ( this );

		LocationClientOption option = new LocationClientOption ();
		option.setOpenGps ( true );
		option.setCoorType ( "bd09ll" );
		// A scan span of 1000 ms makes the client report a fix every second.
		option.setScanSpan ( 1000 );
		option.setIsNeedLocationPoiList ( true );
		option.setIsNeedAddress ( true );
		locationClient.setLocOption ( option );
		locationClient.start ();

		geoCoder = GeoCoder.newInstance ();
		geoCoder.setOnGetGeoCodeResultListener ( this );
	}

	@Override public void onReceiveLocation( BDLocation bdLocation )
	{
		// `mapView` is null after `onDestroy`, so fixes that arrive late are ignored.
		if ( bdLocation == null || mapView == null )
		{
			return;
		}
		MyLocationData data = new MyLocationData.Builder ()
			.accuracy ( bdLocation.getRadius () )
			.direction ( 100 )
			.latitude ( bdLocation.getLatitude () )
			.longitude ( bdLocation.getLongitude () ).build ();
		baiduMap.setMyLocationData ( data );
		this.bdLocation = bdLocation;

		if ( firstLocate )
		{
			firstLocate = false;
			LatLng ll = new LatLng ( bdLocation.getLatitude (), bdLocation.getLongitude () );
			MapStatus.Builder builder = new MapStatus.Builder ();
			builder.target ( ll ).zoom ( 18f );
			baiduMap.animateMapStatus ( MapStatusUpdateFactory.newMapStatus ( builder.build () ) );
			// Geocode calls check `geoCoder` for null, which skips them before `initListener`
			// creates it and after `onDestroy` clears it.
			if ( geoCoder != null )
				geoCoder.reverseGeoCode ( new ReverseGeoCodeOption ().location ( ll ) );
		}
	}

	@Override public void onGetGeoCodeResult( GeoCodeResult geoCodeResult )
	{

	}

	@Override public void onGetReverseGeoCodeResult( ReverseGeoCodeResult reverseGeoCodeResult )
	{
		// On a failed or empty result, only the message shows; the list and the previous selection
		// stay as they were.
		if ( reverseGeoCodeResult == null ||
			reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR
			|| reverseGeoCodeResult.getPoiList () == null )
		{
			showMessage ( "抱歉，未能找到结果" );
			return;
		}

		poiList.clear ();
		for ( PoiInfo poiInfo : reverseGeoCodeResult.getPoiList () )
		{
			poiList.add ( new PoiLocation ( poiInfo.name, poiInfo.address ) );
		}
		// When the result holds no POIs, the list is cleared but the selection, the text and the
		// coordinates keep their earlier values.
		if ( poiList.size () > 0 )
		{
			selectedPoi = poiList.get ( 0 );
			selectedPoi.setChecked ( true );
			mLocationText.setText ( selectedPoi.getLocation () );

			city = reverseGeoCodeResult.getAddressDetail ().city;
			// The coordinates come from the geocoded point, not from the chosen POI, so picking
			// another list entry does not change `lat` or `lng`.
			lat = String.valueOf ( reverseGeoCodeResult.getLocation ().latitude );
			lng = String.valueOf ( reverseGeoCodeResult.getLocation ().longitude );
		}

		adapter.notifyDataSetChanged ();
	}

	@Override public void onDestroy()
	{
		// 关闭定位
		if ( locationClient != null )
		{
			locationClient.stop ();
		}
		// 关闭定位图层
		baiduMap.setMyLocationEnabled ( false );
		mapView.onDestroy ();
		// Clearing `mapView` makes `onReceiveLocation` ignore callbacks that arrive afterwards.
		mapView = null;
		if ( geoCoder != null )
		{
			geoCoder.destroy ();
			geoCoder = null;
		}
		super.onDestroy ();
	}

	private void reverseGeocodeMapCenter()
	{
		// `target` is the coordinate at the centre of the visible map, which is where the focus
		// marker points.
		MapStatus mapStatus = baiduMap.getMapStatus ();
		LatLng mapCenter = mapStatus.target;
		if ( geoCoder != null )
		{
			geoCoder.reverseGeoCode ( new ReverseGeoCodeOption ().location ( mapCenter ) );
		}
	}

	/**
	 * Packs the last geocoded coordinates and city, plus the selected POI's text, under the
	 * "location" extra. `selectedPoi` must be non-null; the title bar checks this before calling.
	 */
	private void submitLocation()
	{
		Intent intent = new Intent ();
		Location location = new Location ();
		location.setLat ( lat );
		location.setLng ( lng );
		location.setCity ( city );
		location.setLocation ( selectedPoi.getLocation () );
		intent.putExtra ( "location", location );
		setResultWithIntent ( intent );
	}

	private void toggleListVisibility()
	{
		// Each call flips the list between shown and hidden and swaps the indicator icon to match.
		if ( mRecyclerView.getVisibility () == View.VISIBLE )
		{
			mRecyclerView.setVisibility ( View.GONE );
			mLocationWrapIndicateIcon.setImageResource ( R.drawable.icon_shangla );
		}
		else
		{
			mRecyclerView.setVisibility ( View.VISIBLE );
			mLocationWrapIndicateIcon.setImageResource ( R.drawable.icon_xiala );
		}
	}
}
