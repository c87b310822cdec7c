/*
 * Subclasses the HMS map view; each of its three constructors passes straight to the matching
 * parent constructor.
 */
package com.evnorix.rbcz.map

import android.content.Context
import android.util.AttributeSet
import com.huawei.hms.maps.MapView as HmsMapView

class MapView : HmsMapView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
