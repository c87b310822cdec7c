/*
 * Subclasses the HMS coordinate type, built from latitude and longitude or copied from one.
 */
package com.evnorix.rbcz.map

import com.huawei.hms.maps.model.LatLng as HmsLatLng

class LatLng : HmsLatLng {
    constructor(latitude: Double, longitude: Double) : super(latitude, longitude)

    constructor(lng: HmsLatLng) : this(lng.latitude, lng.longitude)
}
