package com.evnorix.rbcz.location;

import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationResult;

class LocationFetcher$1 extends LocationCallback
{
    LocationFetcher fetcher;

    @Override
    public void onLocationResult(LocationResult result)
    {
        if (null != result)
            LocationFetcher.deliverLocation(fetcher, result.getLastLocation());
    }
}
