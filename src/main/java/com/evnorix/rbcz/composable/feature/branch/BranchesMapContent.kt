/*
 * Shows bank branches as pins on a Huawei map and feeds camera movement back to a view model.
 * BranchesMapWithViewModel reads the view model's LiveData and passes plain lambdas to
 * BranchesMapContent. BranchesMapContent hosts the MapView and requests the HuaweiMap once. It
 * keeps that map in Compose state, so two effects keyed on it redraw the pins and apply camera
 * updates once it exists. When the camera stops, the new target and zoom go back to the view
 * model, which loads points for that area.
 */
package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.huawei.hms.maps.CameraUpdate
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.MarkerOptions
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.composable.utils.MapUtil
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.map.MapPoiObject

/**
 * The branch map driven by [viewModel]: its markers, camera moves and the branch loads when the
 * camera stops. A tapped marker opens its branch through [onNavigateToDetail].
 */
@Composable
fun BranchesMapWithViewModel(
    viewModel: BranchesViewModel,
    onNavigateToDetail: (ATMBranch) -> Unit,
) {
    // A new marker batch raises loadingLiveData and a cleared map raises searchLoadingLiveData;
    // either one takes a fresh copy of the view model's markers.
    val markersLoaded by viewModel.loadingLiveData.observeAsState(false)
    val markersCleared by viewModel.searchLoadingLiveData.observeAsState(false)
    // Neither stream has an initial value, so both stay null until they first emit.
    val cameraUpdate by viewModel.mapHelper.cameraUpdate.observeAsState()
    val focusUpdate by viewModel.mapHelper.focusUpdate.observeAsState()
    // The snapshot is only retaken when a flag changes. Effect keys compare lists by equals, so a
    // new list with the same points does not redraw the pins.
    val poiObjects = remember(markersLoaded, markersCleared) { viewModel.poiObjects.toList() }

    BranchesMapContent(
        poiObjects = { poiObjects },
        onMapReady = { viewModel.updateMapCamera() },
        onMapInitialized = MapInitializedHandler(viewModel),
        onMarkersShown = { viewModel.hideLoading() },
        onMarkersCleared = { viewModel.dismissSearchLoading() },
        onCameraIdle = { position ->
            position.target?.let { viewModel.searchLocation = LatLng(it) }
            if (position.target != null) viewModel.zoomLevel = position.zoom
            viewModel.loadPoiObjects()
        },
        // A focus on the user's location goes before a plain camera move.
        cameraUpdate = { focusUpdate ?: cameraUpdate },
        onCameraUpdateApplied = { viewModel.clearMap() },
        onPoiClick = { poi ->
            viewModel.selectedLocation = LatLng(poi.latLng)
            navigateToBranchDetail(poi, onNavigateToDetail)
        },
    )
}

/**
 * A full-size map with one pin per point of [poiObjects]. The map is set up once, when it is
 * ready; every new list of points replaces the pins, and every new [cameraUpdate] moves the camera.
 */
@Composable
fun BranchesMapContent(
    poiObjects: () -> List<MapPoiObject>,
    onMapReady: () -> Unit,
    onMapInitialized: () -> Unit,
    onMarkersShown: () -> Unit,
    onMarkersCleared: () -> Unit,
    onCameraIdle: (CameraPosition) -> Unit,
    cameraUpdate: () -> CameraUpdate?,
    onCameraUpdateApplied: () -> Unit,
    onPoiClick: (MapPoiObject) -> Unit,
) {
    val context = LocalContext.current
    val mapView = rememberMapViewWithLifecycle()
    // The map starts null. Setting it restarts both LaunchedEffects below, which do nothing while
    // it is null.
    var map by remember { mutableStateOf<HuaweiMap?>(null) }
    // Listeners are registered only once, so they read these holders to reach the latest lambdas
    // instead of those from the first composition.
    val currentOnCameraIdle by rememberUpdatedState(onCameraIdle)
    val currentOnPoiClick by rememberUpdatedState(onPoiClick)
    val bgColor = UnifiedDesignSystemTheme.colors.mapBackground()
    val markerBgColor = UnifiedDesignSystemTheme.colors.markerBackground()
    val iconTintColor = UnifiedDesignSystemTheme.colors.markerIconTint()

    AndroidView(
        factory = { mapView },
        modifier = Modifier.fillMaxSize(),
        update = { view ->
            if (map != null) return@AndroidView
            view.getMapAsync { huaweiMap ->
                val settings = huaweiMap.getUiSettings()
                settings.setZoomControlsEnabled(false)
                settings.setMapToolbarEnabled(false)
                settings.setMyLocationButtonEnabled(false)
                // Returning true marks the tap as handled. A marker whose tag is not a
                // MapPoiObject does nothing.
                huaweiMap.setOnMarkerClickListener { marker ->
                    (marker.tag as? MapPoiObject)?.let { currentOnPoiClick(it) }
                    true
                }
                huaweiMap.setOnCameraIdleListener { currentOnCameraIdle(huaweiMap.getCameraPosition()) }
                // Storing the map here starts the marker and camera effects.
                map = huaweiMap
                // The map is stored and initialized before onMapReady asks the view model to move
                // the camera.
                onMapInitialized()
                onMapReady()
            }
        }
    )

    // The list is read during composition so that a change in it can serve as the effect's key.
    val pois = poiObjects()
    LaunchedEffect(map, pois) {
        val huaweiMap = map ?: return@LaunchedEffect
        // All old pins are removed first. An empty list then reports onMarkersCleared instead of
        // onMarkersShown.
        huaweiMap.clear()
        if (pois.isEmpty()) {
            onMarkersCleared()
            return@LaunchedEffect
        }
        pois.forEach { poi ->
            val options = MarkerOptions()
                .position(poi.latLng)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        MapUtil.createLocationPinBitmap(context, poi.markerIcon, bgColor, iconTintColor, markerBgColor)
                    )
                )
                .draggable(false)
                .clusterable(true)
            // The tag lets the click listener recover the point from the tapped marker.
            huaweiMap.addMarker(options).tag = poi
        }
        onMarkersShown()
    }

    // A pending focus update takes precedence over a plain camera update, as chosen by the caller.
    val update = cameraUpdate()
    LaunchedEffect(map, update) {
        val huaweiMap = map ?: return@LaunchedEffect
        // A null update means there is no pending move.
        if (update == null) return@LaunchedEffect
        huaweiMap.moveCamera(update)
        // In the view model wiring this calls clearMap, so the pins are redrawn after the camera
        // jump.
        onCameraUpdateApplied()
    }
}

// Preview Composables
@Preview
@Composable
private fun BranchesMapContentPreview() {
    // The preview uses no points, no camera update and callbacks that do nothing.
    BranchesMapContent(
        { emptyList() },
        {},
        {},
        {},
        {},
        {},
        { null },
        {},
        {}
    )
}
