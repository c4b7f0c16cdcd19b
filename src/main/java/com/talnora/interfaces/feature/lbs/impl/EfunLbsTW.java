/*
 * Provides the Taiwan location services: showing a map, fetching map markers, and asking for
 * location access. efunShowMap and efunLocationRequest store their callbacks in fields and start
 * work whose results come back through onActivityResult. Request code 3790 means the map was
 * closed, and 3775 carries the location result. The host must forward activity results here for
 * those callbacks to fire. Each new call replaces the stored callback. Marker fetching is
 * self-contained and passes the LBS result straight to the marker callback.
 */
package com.talnora.interfaces.feature.lbs.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.lbs.IEfunLbs;
import com.talnora.lbs.activity.EfunMapsActivity;
import com.talnora.lbs.callback.EfunLBSGetAllPositionCallback;
import com.talnora.lbs.entrance.EfunLBSEntrance;
import com.talnora.tc.callback.EfunFetchMarkerCallback;
import com.talnora.tc.callback.EfunLocationRequestCallback;
import com.talnora.tc.callback.EfunMapCallback;
import com.talnora.tc.entity.EfunMapEntity;
import com.talnora.tc.util.EfunHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

/**
 * LBS服务类
 */

public class EfunLbsTW extends EfunBaseProduct implements IEfunLbs {
    /**
     * Log tag for this class's messages.
     */
    private static final String SDK_TAG = EfunLbsTW.class.getSimpleName();

    /**
     * Set by efunShowMap and used when a 3790 result arrives; a later map call overwrites it.
     */
    private EfunMapCallback mapCallback;
    /**
     * Set by efunLocationRequest; it is used for connection failures and for the 3775 result.
     */
    private EfunLocationRequestCallback locationRequestCallback;

    @Override
    public void efunShowMap(Activity activity, EfunMapEntity mapEntity) {
        this.mapCallback = mapEntity.getMapCallback();
        Intent intent = new Intent(activity, EfunMapsActivity.class);

        Bundle bundle = new Bundle();

        double d_lat;
        double d_lng;
        // Both coordinates must be non-zero to be used. For example, lat 25.03 with lng 0 falls
        // back to the resource defaults for both values.
        if (mapEntity.getLatitude() != 0 && mapEntity.getLongitude() != 0) {
            EfunLogUtil.logI(SDK_TAG, "从外部传入地图默认起始位置，lat--> " + mapEntity.getLatitude()  + ";  lng --> " + mapEntity.getLongitude());
            d_lat = mapEntity.getLatitude();
            d_lng = mapEntity.getLongitude();
        } else {
            String lat = EfunResourceUtil.findStringByName(activity, "efun_lbs_default_lat");
            String lng = EfunResourceUtil.findStringByName(activity, "efun_lbs_default_lng");

            // The resource strings must be numeric; a non-numeric value makes parseDouble throw
            // NumberFormatException before the map starts.
            d_lat = Double.parseDouble(lat);
            d_lng = Double.parseDouble(lng);
        }

        // The chosen start position reaches the map activity as double extras under these two
        // keys.
        bundle.putDouble("default_location_lat", d_lat);
        bundle.putDouble("default_location_lng", d_lng);

        intent.putExtras(bundle);

        // 地图页面的请求码
        activity.startActivityForResult(intent, 3790);
    }

    @Override
    public void efunFetchMapMarkers(final Activity context, final EfunMapEntity mapEntity) {
        final EfunFetchMarkerCallback markerCallback = mapEntity.getMarkerCallback();
        // The result string is passed through unparsed; failure carries no detail beyond onError.
        EfunLBSEntrance.efunLBSGetAllPosition(context, new EfunLBSGetAllPositionCallback() {
            @Override
            public void onSuccess(String result) {
                if (markerCallback != null) {
                    markerCallback.onSuccess(result);
                }
            }

            @Override
            public void onFailed() {
                if (markerCallback != null) {
                    markerCallback.onError();
                }
            }
        });
    }

    @Override
    public void efunLocationRequest(final Activity activity, EfunMapEntity mapEntity) {
        locationRequestCallback = mapEntity.getLocationRequestCallback();
        // The client is built fresh on each call and is not kept in a field.
        GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {

                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        if (locationRequestCallback != null) {
                            locationRequestCallback.onFailed();
                        }
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        if (locationRequestCallback != null) {
                            locationRequestCallback.onFailed();
                        }
                    }
                })
                .build();

        mGoogleApiClient.connect();

        // The checker is handed the client right after connect() is called, which only starts
        // connecting and does not wait for the connection.
        EfunHelper.locationChecker(mGoogleApiClient, activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The base class handles the result first, then this class checks its own request codes.
        super.onActivityResult(activity, requestCode, resultCode, data);
        // The map-closed callback fires for any result code, so a cancelled map also counts as
        // closed.
        if (requestCode == 3790) {
            if (mapCallback != null) {
                mapCallback.onMapClosed();
            }
        }

        if (requestCode == 3775) {
            // Any result other than RESULT_OK, including a cancel, is reported as a failure.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (locationRequestCallback != null) {
                        locationRequestCallback.onSuccess();
                    }
                    break;
                default:
                    if (locationRequestCallback != null) {
                        locationRequestCallback.onFailed();
                    }
                    break;
            }
        }
    }
}
