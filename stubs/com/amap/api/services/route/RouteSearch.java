// Stand-in for the AMap search SDK's RouteSearch, whose server plans routes: a ride is computed here
// as the straight great-circle line from start to end, ridden at 15 km/h.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;

public class RouteSearch {
    private static final double EARTH_RADIUS_M = 6371000;
    private static final double RIDE_SPEED_MPS = 15 / 3.6;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    /**
     * The context is ignored in this stub.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRideRouteAsyn(final RideRouteQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final RideRouteResult result = ride(query.getFromAndTo().getFrom(), query.getFromAndTo().getTo());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // Always reports 1000, the SDK's success code, and a result; the real
                            // search can report error codes when planning fails.
                            listener.onRideRouteSearched(result, 1000);
                        }
                    }
                });
            }
        }).start();
    }

    private static RideRouteResult ride(LatLonPoint start, LatLonPoint end) {
        double lat1 = Math.toRadians(start.getLatitude()), lat2 = Math.toRadians(end.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(end.getLongitude() - start.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        double distance = 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
        RideStep step = new RideStep(Arrays.asList(start, end));
        RidePath path = new RidePath((float) distance, (float) (distance / RIDE_SPEED_MPS), Collections.singletonList(step));
        return new RideRouteResult(Collections.singletonList(path));
    }
}
