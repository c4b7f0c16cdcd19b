/* Stand-in for the publisher's TW module's map request: the start position and the callbacks of the map calls. */
package com.talnora.tc.entity;

import com.talnora.tc.callback.EfunFetchMarkerCallback;
import com.talnora.tc.callback.EfunLocationRequestCallback;
import com.talnora.tc.callback.EfunMapCallback;

public class EfunMapEntity {
    private double latitude;
    private double longitude;
    private EfunMapCallback mapCallback;
    private EfunFetchMarkerCallback markerCallback;
    private EfunLocationRequestCallback locationRequestCallback;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public EfunMapCallback getMapCallback() {
        return mapCallback;
    }

    public EfunFetchMarkerCallback getMarkerCallback() {
        return markerCallback;
    }

    public EfunLocationRequestCallback getLocationRequestCallback() {
        return locationRequestCallback;
    }
}
