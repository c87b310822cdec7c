package com.evnorix.rbcz.composable.feature.branch

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import com.evnorix.rbcz.composable.activity.BaseActivityViewModelDelegate
import com.evnorix.rbcz.map.LatLng

/** Fixes less accurate than this, in metres, are dropped (as in LocationFetcher). */
private const val MAX_ACCURACY_METERS = 500f

/** Interval between location updates, in milliseconds (as in LocationFetcher). */
private const val UPDATE_INTERVAL_MS = 10_000L

private val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION,
)

private fun hasLocationPermission(context: Context): Boolean = LOCATION_PERMISSIONS.any {
    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
}

/**
 * Requests location updates while the calling screen is in the composition and stops them when it
 * leaves. Without a location permission it asks for one once. Every fix accurate to 500 m is
 * stored through [activityViewModel] and then handed to [onLocationChanged].
 */
@SuppressLint("MissingPermission")
@Composable
fun StartLocationRequests(
    context: Context,
    activityViewModel: BaseActivityViewModelDelegate,
    onLocationChanged: (LatLng) -> Unit,
) {
    val currentOnLocationChanged by rememberUpdatedState(onLocationChanged)
    var permissionGranted by remember { mutableStateOf(hasLocationPermission(context)) }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        permissionGranted = results.values.any { it }
    }

    LaunchedEffect(Unit) {
        if (!permissionGranted) {
            permissionLauncher.launch(LOCATION_PERMISSIONS)
        }
    }

    DisposableEffect(context, permissionGranted) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                if (location.accuracy < MAX_ACCURACY_METERS) {
                    val latLng = LatLng(location.latitude, location.longitude)
                    activityViewModel.onLocationChanged(latLng)
                    currentOnLocationChanged(latLng)
                }
            }

            override fun onProviderEnabled(provider: String) {}

            override fun onProviderDisabled(provider: String) {}

            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        }
        if (permissionGranted && locationManager != null) {
            locationManager.getProviders(true).forEach { provider ->
                locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0f, listener, Looper.getMainLooper())
            }
        }
        onDispose {
            locationManager?.removeUpdates(listener)
        }
    }
}
