// Stand-in for the AMap search SDK's BusRouteResult: named by OnRouteSearchListener; the stand-in never
// searches bus routes, so it is empty.
package com.amap.api.services.route;

public class BusRouteResult {
}
