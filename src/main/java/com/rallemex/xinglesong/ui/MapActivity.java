/*
 * Shows a cycling route on an AMap map between the start and end coordinates passed as extras with
 * an orderId, and puts the ride time and distance in a text view. onCreate parses the points, then
 * setUpMap registers this activity as route-search listener and starts an asynchronous ride query.
 * onRideRouteSearched draws the first returned path as one polyline with start and end markers.
 * The first location fix is kept and used once to fit the camera around start, end and current
 * position. Map lifecycle calls are forwarded to the MapView.
 */
package com.rallemex.xinglesong.ui;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.rallemex.bottlelilibrary.util.DebugUtil;
import com.rallemex.bottlelilibrary.util.ToastUtils;
import com.rallemex.xinglesong.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图简单画一条线
 */
public class MapActivity extends AppCompatActivity implements
        RouteSearch.OnRouteSearchListener, AMap.OnMyLocationChangeListener {
    private MapView mapview = null;
    private TextView textView;
    /**
     * Route-type code compared in searchRouteResult; it is the only type this screen requests.
     */
    private final int ROUTE_TYPE_RIDE = 4;
    private AMap aMap;
    /**
     * Last ride result that had at least one path, replaced on each such callback.
     */
    private RideRouteResult mRideRouteResult;
    private Intent intent;
    private String orderId;
    /**
     * Set only when an orderId extra is present; otherwise both stay null and searchRouteResult
     * and zoomToSpan skip their work because the start point is missing.
     */
    private LatLonPoint mStartPoint, mEndPoint; //起点，终点
    private RouteSearch mRouteSearch;
    private PolylineOptions mPolylineOptions;
    /**
     * Semi-transparent colours for the accuracy circle: alpha 180 for the border and 10 for the
     * fill.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    protected Marker startMarker, endMarker;
    /**
     * First location fix only, read by zoomToSpan to include the user's position in the camera
     * bounds.
     */
    private Location location;
    /**
     * True until the first non-null fix arrives; it guards the one-time camera fit.
     */
    private boolean isOne = true;
    /**
     * Every polyline added by addToMap is collected here.
     */
    protected List<Polyline> allPolyLines = new ArrayList<Polyline>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.ic_back);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mapview = findViewById(R.id.mapView);
        textView = findViewById(R.id.tv_time);
        // The MapView must receive onCreate with the saved state before getMap is used.
        mapview.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapview.getMap();
        }
        intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        if (orderId != null) {
            String slat = intent.getStringExtra("slat");//起点维度
            String slng = intent.getStringExtra("slng");//起点经度
            String elat = intent.getStringExtra("elat");//终点维度
            String elng = intent.getStringExtra("elng");//终点经度
            // Float.valueOf throws on a missing or malformed extra, so callers passing orderId
            // must also pass all four coordinates as numeric strings.
            mStartPoint = new LatLonPoint(Float.valueOf(slat), Float.valueOf(slng));
            mEndPoint = new LatLonPoint(Float.valueOf(elat), Float.valueOf(elng));
        }
        setUpMap();
        // Registered after setUpMap turned on the location layer; fixes then arrive through
        // onMyLocationChange.
        aMap.setOnMyLocationChangeListener(this);
    }

    /**
     * Builds the from/to pair and starts the ride search; the result arrives later in
     * onRideRouteSearched, not as a return value. Any routeType other than ROUTE_TYPE_RIDE issues
     * no query.
     */
    public void searchRouteResult(int routeType) {
        if (mStartPoint == null) {
            ToastUtils.showShortToast("定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            ToastUtils.showShortToast("终点未设置");
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_RIDE) {// 骑行路径规划
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
            mRouteSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
        }
    }

    private void setUpMap() {
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // The search object and its listener must exist before searchRouteResult runs, since it
        // uses mRouteSearch directly.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        searchRouteResult(ROUTE_TYPE_RIDE);
        setupLocationStyle();
    }

    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        myLocationStyle.myLocationType(0);
        // Location updates are requested every 3000 ms, so onMyLocationChange is called
        // repeatedly.
        myLocationStyle.interval(3000);
        // 设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle override forwards to the MapView after the superclass call, keeping the
        // map in step with the activity.
        mapview.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            // Only the first fix is stored and triggers zoomToSpan; later fixes are only logged,
            // so the camera is not refit as the user moves.
            if (isOne) {
                this.location = location;
                isOne = false;
                zoomToSpan();
            }
            DebugUtil.debug("定位成功:" + location.toString());
        } else {
            DebugUtil.debug("定位失败");
        }
    }

    /**
     * 坐标转换
     */
    private LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        // Clears all markers and lines first, so a repeated search never stacks a second route on
        // the map.
        aMap.clear();
        // 1000 表示检索成功
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mRideRouteResult = result;
                    // Only the first path is shown. For example, a duration of 5000 s and a
                    // distance of 12500 m give "1小时23分钟(12公里)".
                    final RidePath ridePath = mRideRouteResult.getPaths().get(0);
                    final int dis = (int) ridePath.getDistance();
                    final int dur = (int) ridePath.getDuration();
                    String des = getFriendlyTime(dur) + "(" + getFriendlyLength(dis) + ")";
                    textView.setText(des);
                    addToMap(ridePath);
                } else if (result != null && result.getPaths() == null) {
                    ToastUtils.showShortToast("没有搜索到相关数据");
                }
            } else {
                ToastUtils.showShortToast("没有搜索到相关数据");
            }
        } else {
            ToastUtils.showShortToast(errorCode);
        }
    }

    /**
     * The line runs from the start point, through every step's points in order, to the end point,
     * and the markers are added before the line. Any exception is caught and printed so a
     * malformed result does not crash the screen.
     */
    public void addToMap(RidePath path) {
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.color(getDriveColor()).width(getRouteWidth());
        try {
            List<RideStep> steps = path.getSteps();
            mPolylineOptions.add(convertToLatLng(mStartPoint));
            for (int i = 0; i < steps.size(); i++) {
                addRidePolyLines(steps.get(i));
            }
            mPolylineOptions.add(convertToLatLng(mEndPoint));
            addStartAndEndMarker();
            if (mPolylineOptions == null) {
                return;
            }
            Polyline polyline = aMap.addPolyline(mPolylineOptions);
            if (polyline != null) {
                allPolyLines.add(polyline);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one step's points to the shared mPolylineOptions, so it must run after addToMap has
     * created it and added the start point.
     */
    private void addRidePolyLines(RideStep rideStep) {
        List<LatLonPoint> list = rideStep.getPolyline();
        ArrayList<LatLng> amapPoint = new ArrayList<>();
        for (LatLonPoint latLonPoint : list) {
            amapPoint.add(convertToLatLng(latLonPoint));
        }
        mPolylineOptions.addAll(amapPoint);
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    protected void addStartAndEndMarker() {
        startMarker = aMap.addMarker(new MarkerOptions()
                .position(convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
        endMarker = aMap.addMarker(new MarkerOptions()
                .position(convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));
    }

    /**
     * Fits the camera to the start, the end and the first location fix with 50 px padding. It does
     * nothing without a start point or a map, and any failure while building the bounds is caught.
     */
    public void zoomToSpan() {
        if (mStartPoint != null) {
            if (aMap == null) {
                return;
            }
            try {
                LatLngBounds bounds = LatLngBounds.builder()
                        .include(convertToLatLng(mStartPoint))
                        .include(convertToLatLng(mEndPoint))
                        .include(new LatLng(location.getLatitude(), location.getLongitude()))//当前定位的坐标也包括进去
                        .build();
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Colour and width are protected hooks read by addToMap when it styles the route line.
     */
    protected int getDriveColor() {
        return Color.parseColor("#1cb394");
    }

    /**
     * 友好化显示时间描述
     * @param second 秒
     */
    protected String getFriendlyTime(int second) {
        // Above one hour it shows hours and leftover minutes, e.g. 5000 gives 1小时23分钟; from 60 s
        // whole minutes, e.g. 150 gives 2分钟; below that seconds, e.g. 45 gives 45秒.
        if (second > 3600) {
            int hour = second / 3600;
            int minute = (second % 3600) / 60;
            return hour + "小时" + minute + "分钟";
        }
        if (second >= 60) {
            int minute = second / 60;
            return minute + "分钟";
        }
        return second + "秒";
    }

    /**
     * 友好化显示距离描述
     * @param meter 米
     */
    protected String getFriendlyLength(int meter) {
        // Above 10 km it shows whole kilometres truncated, e.g. 12500 gives 12公里.
        if (meter > 10000) //10 km
        {
            int dis = meter / 1000;
            return dis + "公里";
        }
        // Between 1 and 10 km it shows one decimal, e.g. 2340 gives 2.3公里.
        if (meter > 1000) {
            float dis = (float) meter / 1000;
            DecimalFormat fnum = new DecimalFormat("##0.0");
            String distance = fnum.format(dis);
            return distance + "公里";
        }
        // Above 100 m it rounds down to a multiple of 50, e.g. 730 gives 700米.
        if (meter > 100) {
            int dis = meter / 50 * 50;
            return dis + "米";
        }
        // Otherwise it rounds down to a multiple of 10, e.g. 37 gives 30米; anything under 10 m
        // shows 10米 instead of 0.
        int dis = meter / 10 * 10;
        if (dis == 0) {
            dis = 10;
        }
        return dis + "米";
    }

    protected float getRouteWidth() {
        return 18f;
    }
}
