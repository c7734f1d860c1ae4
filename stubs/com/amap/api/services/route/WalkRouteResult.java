// Stand-in for the AMap search SDK's WalkRouteResult: named by OnRouteSearchListener; the stand-in never
// searches walk routes, so it is empty.
package com.amap.api.services.route;

public class WalkRouteResult {
}
