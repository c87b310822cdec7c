package com.evnorix.rbcz.composable.feature.map

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.UiSettings
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.MarkerOptions
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.feature.branch.rememberMapViewWithLifecycle
import com.evnorix.rbcz.composable.utils.MapUtil
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.map.MapView

/**
 * Object (singleton) for displaying a static map with a marker inside a Composable UI.
 *
 * The Huawei map has all gestures disabled, while Compose still drives interactions like clicks.
 */
object DetailMap {

    /**
     * Sets up the map hosted by [mapView]: disables controls and gestures, places the marker
     * and centers the camera on [coordinates].
     *
     * @param context Context used for bitmap creation.
     * @param mapView The [MapView] that hosts the Huawei map.
     * @param coordinates The geographical position where the marker will be placed and the camera centered to.
     * @param res Resource id of the icon drawn inside the marker.
     * @param bgColor Background color passed to the marker bitmap.
     * @param markerBgColor Background color of the marker.
     * @param iconTintColor Tint color of the icon inside the marker.
     */
    private fun initMap(
        context: Context,
        mapView: MapView,
        coordinates: LatLng,
        res: Int,
        bgColor: Color,
        markerBgColor: Color,
        iconTintColor: Color
    ) {
        // Setup runs in the callback because the map object is only available once it is ready;
        // nothing here runs synchronously.
        mapView.getMapAsync { map ->
            val settings: UiSettings = map.getUiSettings()
            settings.setZoomControlsEnabled(false)
            settings.setMapToolbarEnabled(false)
            settings.isCompassEnabled = true
            settings.setMyLocationButtonEnabled(false)
            // Rotation, scroll, tilt and zoom gestures are all off, so the camera stays where
            // moveCamera puts it.
            settings.isRotateGesturesEnabled = false
            settings.isScrollGesturesEnabled = false
            settings.isTiltGesturesEnabled = false
            settings.isZoomGesturesEnabled = false
            // createLocationPinBitmap takes the tint before the marker background, which is the
            // reverse of this method's parameter order.
            val options: MarkerOptions = MarkerOptions()
                .position(coordinates)
                .icon(
                    BitmapDescriptorFactory
                        .fromBitmap(
                            MapUtil
                                .createLocationPinBitmap(
                                    context,
                                    res,
                                    bgColor,
                                    iconTintColor,
                                    markerBgColor
                                )
                        )
                )
                .draggable(false)
                .clusterable(false)
            map.addMarker(options)
            // Zoom level is fixed at 11 regardless of location.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(coordinates, 11f)
            // moveCamera jumps without animation, so the map first appears already centered.
            map.moveCamera(cameraUpdate)
        }
    }

    /**
     * Composable helper that renders the map host ([MapView]) with optional click handling.
     *
     * The map is initialized only once, on the first update of the hosted view.
     *
     * @param context Context passed through to [initMap].
     * @param latLng The geographical position to center the map and place the marker.
     * @param markerIcon Resource id of the icon drawn inside the marker.
     * @param bgColor Background color as ARGB long. Defaults to the theme color.
     * @param markerBgColor Background color for marker as ARGB long. Defaults to the theme color.
     * @param iconTintColor Tint color for marker icon as ARGB long. Defaults to the theme color.
     * @param onMapClick Optional callback invoked when the map is clicked.
     */
    @Composable
    fun MapContent(
        context: Context,
        latLng: LatLng,
        markerIcon: Int,
        bgColor: Color = UnifiedDesignSystemTheme.colors.mapBackground(),
        markerBgColor: Color = UnifiedDesignSystemTheme.colors.markerBackground(),
        iconTintColor: Color = UnifiedDesignSystemTheme.colors.markerIconTint(),
        onMapClick: (() -> Unit)? = null
    ) {
        // The same remembered view is returned by factory, so recompositions reuse one map host.
        val mapView = rememberMapViewWithLifecycle()
        // Kept with remember, so the flag lasts as long as the remembered mapView and is reset
        // only when this composable leaves the composition.
        var mapInitialized by remember { mutableStateOf(false) }

        // update may run again on later recompositions; the flag limits setup to the first pass,
        // so the marker is added only once. Later changes to latLng or the colors are not applied
        // to the map.
        AndroidView(
            factory = { mapView },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.3f)
                .padding(horizontal = UnifiedDesignSystemTheme.spacing.horizontal())
                .clip(UnifiedDesignSystemTheme.shapes.rounded())
                .clickable(onClick = { onMapClick?.invoke() }),
            update = { view ->
                if (mapInitialized) return@AndroidView
                mapInitialized = true
                initMap(context, view, latLng, markerIcon, bgColor, markerBgColor, iconTintColor)
            }
        )
    }
}
