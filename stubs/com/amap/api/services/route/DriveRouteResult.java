// Stand-in for the AMap search SDK's DriveRouteResult: named by OnRouteSearchListener; the stand-in never
// searches drive routes, so it is empty.
package com.amap.api.services.route;

public class DriveRouteResult {
}
