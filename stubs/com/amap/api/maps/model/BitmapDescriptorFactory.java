// Stand-in for the AMap SDK's BitmapDescriptorFactory: wraps a drawable resource id.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
