/*
 * Drives MapActivity under Robolectric. One test starts it with an order id and start and end
 * coordinates as string extras, then checks the two markers, the route polyline and the time and
 * length label it draws. The other test calls getFriendlyTime and getFriendlyLength directly on an
 * activity that was built but never set up, pinning their rounding and unit switches at the
 * boundaries.
 */
package com.rallemex.xinglesong.ui;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class MapActivityTest extends AppTestCase {
    @Test
    public void routeShowsMarkersLineAndTime() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("orderId", "1")
                .putExtra("slat", "39.9").putExtra("slng", "116.4").putExtra("elat", "39.91").putExtra("elng", "116.41");
        MapActivity map = Robolectric.buildActivity(MapActivity.class, i).setup().get();
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // The polyline is waited for first, so the route has been applied before the markers and
        // the label are read.
        waitFor(() -> aMap.getPolylines().size() == 1);
        List<Marker> markers = aMap.getMarkers();
        assertEquals(2, markers.size());
        assertEquals(R.mipmap.start, markers.get(0).getIcon().getResId());
        assertEquals(R.mipmap.end, markers.get(1).getIcon().getResId());
        List<LatLng> line = aMap.getPolylines().get(0).getPoints();
        // The start marker and the first polyline point must both lie within 1e-5 degrees of the
        // start extras; the end marker and the last point must match the end extras the same way.
        assertPoint(39.9, 116.4, markers.get(0).getPosition(), line.get(0));
        assertPoint(39.91, 116.41, markers.get(1).getPosition(), line.get(line.size() - 1));
        assertEquals("5分钟(1.4公里)", ((TextView) map.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void friendlyTimeAndLengthBoundaries() {
        MapActivity map = Robolectric.buildActivity(MapActivity.class).get();
        // 3600 seconds still reads as 60 minutes; the hour form begins only at 3601, and 3725 (1 h
        // 2 min 5 s) drops the seconds.
        int[] seconds = {0, 59, 60, 3600, 3601, 3725};
        String[] times = {"0秒", "59秒", "1分钟", "60分钟", "1小时0分钟", "1小时2分钟"};
        for (int k = 0; k < seconds.length; k++) {
            assertEquals(times[k], map.getFriendlyTime(seconds[k]));
        }
        // 0 still shows 10 m, values under 100 round down to tens (87 → 80), and values up to 1000
        // round down to hundreds (237 → 200). Just over 1000 switches to kilometres with one
        // decimal (1001 → 1.0), and past 10000 the decimal is dropped (12345 → 12).
        int[] meters = {0, 87, 100, 101, 237, 1000, 1001, 1500, 10000, 12345};
        String[] lengths = {"10米", "80米", "100米", "100米", "200米", "1000米", "1.0公里", "1.5公里", "10.0公里", "12公里"};
        for (int k = 0; k < meters.length; k++) {
            assertEquals(lengths[k], map.getFriendlyLength(meters[k]));
        }
    }

    /**
     * Every point passed must match both coordinates within 1e-5 degrees.
     */
    private static void assertPoint(double lat, double lng, LatLng... points) {
        for (LatLng p : points) {
            assertEquals(lat, p.latitude, 1e-5);
            assertEquals(lng, p.longitude, 1e-5);
        }
    }
}
