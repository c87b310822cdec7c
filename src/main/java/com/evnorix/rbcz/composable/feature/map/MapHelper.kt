/*
 * Publishes map camera moves as LiveData that observers apply to the map. moveCamera posts a zoom
 * on a given location, or, when the location is null, a fit to a fixed default box. focusOn posts
 * a focus at fixed zoom 14, or null. clear resets both to null.
 */
package com.evnorix.rbcz.composable.feature.map

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.huawei.hms.maps.CameraUpdate
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.model.LatLngBounds
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.util.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlin.jvm.JvmStatic

class MapHelper constructor(
    @param:ApplicationContext private val context: Context,
) {

    /**
     * Built once in init as the smallest box containing all four included points.
     */
    private val bounds: LatLngBounds

    /**
     * Setting value requires the main thread.
     */
    val cameraUpdate = MutableLiveData<CameraUpdate?>()
    val focusUpdate = MutableLiveData<CameraUpdate?>()

    init {
        // Default area shown when no location is given
        bounds = LatLngBounds.Builder().apply {
            include(LatLng(50.251944, 12.091389))
            include(LatLng(49.550278, 18.858889))
            include(LatLng(51.055556, 14.316111))
            include(LatLng(48.5525, 14.333056))
        }.build()
    }

    /**
     * Padding is 16 dp converted through Utils.dpToPx and kept around the box edges.
     */
    private fun boundsCameraUpdate(): CameraUpdate =
        CameraUpdateFactory.newLatLngBounds(
            bounds,
            Utils.dpToPx(context, 16)
        )

    fun focusOn(location: LatLng?) {
        // Unlike moveCamera, a null location posts null instead of the default box.
        focusUpdate.value = location?.let { CameraUpdateFactory.newLatLngZoom(it, 14.0F) }
    }

    fun moveCamera(location: LatLng?, zoom: Float) {
        val update = location?.let { CameraUpdateFactory.newLatLngZoom(it, zoom) }
        cameraUpdate.value = (update ?: boundsCameraUpdate())
    }

    fun clear() {
        cameraUpdate.value = null
        focusUpdate.value = null
    }

    companion object {

        @JvmStatic
        fun initialize(context: Context) {
            MapsInitializer.initialize(context)
        }
    }
}
