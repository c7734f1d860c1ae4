// Stand-in for the AMap search SDK's RidePath: a riding route's length (m), time (s) and steps.
package com.amap.api.services.route;

import java.util.List;

public class RidePath {
    private final float distance;
    private final float duration;
    private final List<RideStep> steps;

    public RidePath(float distance, float duration, List<RideStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public List<RideStep> getSteps() {
        return steps;
    }
}
