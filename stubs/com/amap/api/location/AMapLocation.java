// Stand-in for the AMap SDK's AMapLocation: a location fix, here copied from the device's own.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }
}
