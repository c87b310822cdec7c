/*
 * Backs a map screen of branches and ATMs. It fetches branches for a location and the current
 * service and type filters, sorts them by distance once the user's position is known, and turns
 * them into markers kept in poiObjects. Two loads run in viewModelScope: markers around
 * searchLocation, and the nearest-branches list. Each load cancels its own previous job before
 * starting. The first location fix switches both loads from defaultLocation to the user's position
 * and calls onMapInitialized.
 */
package com.evnorix.rbcz.composable.feature.branch

import android.content.Context
import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.evnorix.rbcz.api.getBranchMapLabel
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.composable.feature.branch.usecase.ComputeAndSortATMsBranchesDistanceUseCase
import com.evnorix.rbcz.composable.feature.branch.usecase.GetATMsBranchesUseCase
import com.evnorix.rbcz.composable.feature.map.MapHelper
import com.evnorix.rbcz.composable.utils.getAddressFromName
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.map.MapPoiObject
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

/**
 * Open so subclasses can override the fetch in loadPoiObjectsAtLocation, the two filter LiveData
 * defaults and onMapInitialized.
 */
@HiltViewModel
open class BranchesViewModel @Inject constructor(
    @ApplicationContext protected val context: Context,
    preferencesProvider: PreferencesProvider,
    private val getATMsBranchesUseCase: GetATMsBranchesUseCase,
    private val computeAndSortDistanceUseCase: ComputeAndSortATMsBranchesDistanceUseCase,
) : ViewModel() {

    /**
     * All camera moves, focusing and clearing go through this helper, which is built on the
     * application context.
     */
    val mapHelper: MapHelper = MapHelper(context)
    /**
     * Set to true after every addMarkersToMap call, even when no marker was new or the list was
     * null; only hideLoading sets it back to false.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Becomes true once, on the first location fix; nothing in this class sets it back to false.
     */
    val firstLocationLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Collects markers across loads with no duplicate branch ids; only clearMapObjects empties it.
     */
    val poiObjects = mutableListOf<MapPoiObject>()
    /**
     * Starts from the stored preference and may be null, in which case loadPoiObjects does
     * nothing. The first location fix replaces it.
     */
    var searchLocation = preferencesProvider.getLocation()
    var zoomLevel = 11f
    /**
     * Set to true whenever the markers are cleared; only dismissSearchLoading resets it.
     */
    val searchLoadingLiveData = MutableLiveData(false)

    /**
     * Stays null until the first onUserLocationChanged call. While null, distances are not
     * recalculated and nearest branches are loaded around defaultLocation.
     */
    private var userLocation: LatLng? = null
    private var isFirstLocationRecess = true
    /**
     * Uses the device's default locale; onSearch is its only user.
     */
    private val geoCoderService: Geocoder = Geocoder(context, Locale.getDefault())

    val nearestBranchesLiveData = MutableLiveData<List<ATMBranch>?>()

    /**
     * Property initializers run before init, so this reads any pending selection from
     * BranchesScreenData before init resets it to null. A later instance therefore falls back to
     * defaultServiceFilters.
     */
    open val serviceFiltersLiveData = MutableLiveData(BranchesScreenData.instance.selectedFilters ?: setOf(*defaultServiceFilters))

    open val typeFiltersLiveData = MutableLiveData(setOf(*defaultTypeFilters))

    /**
     * Kept so that each new call can cancel the previous load of the same kind. The two jobs never
     * cancel each other.
     */
    private var nearestBranchesJob: Job? = null
    private var poiObjectsJob: Job? = null

    var selectedLocation: LatLng? = null

    /**
     * userLocation is still null here, so this first load always uses defaultLocation.
     */
    init {
        loadUserNearestBranches()
        BranchesScreenData.instance.selectedFilters = null
    }

    /**
     * Returns the list unchanged, null included, when there is no user location. Otherwise the use
     * case computes distances from that location and sorts by them.
     */
    private suspend fun List<ATMBranch>?.recalculateDistance() = userLocation?.let {
        computeAndSortDistanceUseCase(it, this)
    } ?: this

    /**
     * The id check scans every existing marker for each branch, so repeated loads over the same
     * area add nothing twice. Each marker's title is the Gson JSON of its generated marker data.
     */
    private fun List<ATMBranch>?.addMarkersToMap() {
        val gson = Gson()
        this?.forEach {
            if (poiObjects.any { poi -> poi.atmBranch.id == it.id }.not()) {
                val newPoi = MapPoiObject(it)
                newPoi.title = gson.toJson(newPoi.atmBranch.generatePoiMarkerData(newPoi.atmBranch.getBranchMapLabel()))
                poiObjects.add(newPoi)
            }
        }
        loadingLiveData.value = true
    }

    private fun clearMapObjects() {
        poiObjects.clear()
        searchLoadingLiveData.value = true
    }

    /**
     * The location is captured when this is called, so moving searchLocation during the fetch does
     * not change this request.
     */
    fun loadPoiObjects() {
        searchLocation?.let {
            poiObjectsJob?.cancel()
            poiObjectsJob = viewModelScope.launch {
                // This local shadows the poiObjects property and holds only the fetched branches.
                val poiObjects = loadPoiObjectsAtLocation(it)
                // After the suspending fetch, this load's own job is checked so a cancelled load
                // never adds stale markers.
                if (!isActive) {
                    return@launch
                }

                // Distances are sorted before the markers are added, so new markers enter
                // poiObjects in distance order when the user location is known.
                poiObjects.recalculateDistance().addMarkersToMap()
            }
        }
    }

    /**
     * Null service filters become an empty list, while null type filters are passed on as null.
     * The request is tagged with PageId.APP_MAP.
     */
    open suspend fun loadPoiObjectsAtLocation(location: LatLng): List<ATMBranch>? {
        return repositoryRequestSuccessResponse {
            getATMsBranchesUseCase.fetchATMBranches(
                filters = serviceFiltersLiveData.value?.toList().orEmpty(),
                latitude = location.latitude,
                longitude = location.longitude,
                types = typeFiltersLiveData.value?.toList(),
                page = PageId.APP_MAP,
            )
        }
    }

    /**
     * Called from init and again on the first fix, which cancels the pending default-location load
     * so its result cannot overwrite the user-based one.
     */
    fun loadUserNearestBranches() {
        val location = userLocation ?: defaultLocation
        nearestBranchesJob?.cancel()
        nearestBranchesJob = viewModelScope.launch {
            val branches = loadPoiObjectsAtLocation(location)
            // Same check as in loadPoiObjects: a load cancelled while suspended never publishes
            // its result.
            if (!isActive) {
                return@launch
            }

            // Publishes null when the fetch returned null.
            nearestBranchesLiveData.value = branches.recalculateDistance()
        }
    }

    /**
     * Passes searchLocation as it is, which may be null.
     */
    fun updateMapCamera() = mapHelper.moveCamera(searchLocation, zoomLevel)

    /**
     * Only the first geocoding match is used, and nothing happens when none is found. Searches are
     * not tracked as jobs, so overlapping searches can each refocus the map.
     */
    fun onSearch(textSearch: String) {
        viewModelScope.launch {
            getAddressFromName(geoCoderService, textSearch, maxResults = 1)?.let { showUserLocation(it) }
        }
    }

    fun clearMap() = mapHelper.clear()

    fun dismissSearchLoading() {
        searchLoadingLiveData.value = false
    }

    fun hideLoading() {
        loadingLiveData.value = false
    }

    /**
     * Every update is stored, but only the first one runs the setup below. userLocation is
     * assigned first so the nearest-branches reload and onMapInitialized see the new position.
     */
    fun onUserLocationChanged(location: LatLng) {
        userLocation = location
        if (isFirstLocationRecess) {
            loadUserNearestBranches()
            isFirstLocationRecess = false
            searchLocation = location
            firstLocationLiveData.value = true
            onMapInitialized()
        }
    }

    /**
     * The location button: focuses the map on the user's last known location (none before the
     * first fix).
     */
    fun onUserLocationButtonClick() = showUserLocation(userLocation)

    /**
     * Clears the markers without fetching again; loadPoiObjects must be called to show results for
     * the new filters.
     */
    fun onFiltersChanged(serviceFilters: Set<String>, typeFilters: Set<String>) {
        serviceFiltersLiveData.value = serviceFilters
        typeFiltersLiveData.value = typeFilters
        clearMapObjects()
    }

    /**
     * Logs a debug message, clears all markers and focuses on userLocation, which is null if this
     * runs before any fix.
     */
    open fun onMapInitialized() {
        // Only cs[14] comes from a constant; every other character is derived from one assigned
        // earlier, so the order of these assignments matters.
        val cs = CharArray(39)
        cs[14] = (0xffffe292 xor 0xffffe2ff).toInt().toChar()
        cs[10] = (cs[14].code xor 0x4d).toChar()
        cs[0] = (cs[10].code xor 0x7b).toChar()
        cs[7] = (cs[10].code xor 0x6f).toChar()
        cs[21] = (cs[10].code xor 0x41).toChar()
        cs[11] = (cs[0].code xor 0x3a).toChar()
        cs[29] = (cs[0].code xor 0x3e).toChar()
        cs[13] = (cs[7].code xor 0x26).toChar()
        cs[8] = (cs[13].code xor 0x27).toChar()
        cs[37] = (cs[11].code xor 0xe).toChar()
        cs[26] = (cs[7].code xor 0x3b).toChar()
        cs[4] = (cs[14].code xor 0x2c).toChar()
        cs[33] = (cs[0].code xor 0x38).toChar()
        cs[36] = (cs[21].code xor 8).toChar()
        cs[2] = (cs[4].code xor 0xe).toChar()
        cs[6] = (cs[0].code xor 0x12).toChar()
        cs[38] = (cs[7].code xor 0x21).toChar()
        cs[23] = (cs[14].code xor 0x19).toChar()
        cs[35] = (cs[14].code xor 0x19).toChar()
        cs[12] = (cs[13].code xor 7).toChar()
        cs[30] = (cs[37].code xor 0xb).toChar()
        cs[5] = (cs[8].code xor 0x1a).toChar()
        cs[34] = (cs[29].code xor 4).toChar()
        cs[27] = (cs[23].code xor 0x17).toChar()
        cs[28] = (cs[34].code xor 9).toChar()
        cs[18] = (cs[2].code xor 0x1b).toChar()
        cs[16] = (cs[21].code xor 0x15).toChar()
        cs[9] = (cs[21].code xor 0x3c).toChar()
        cs[22] = (cs[34].code xor 0x12).toChar()
        cs[15] = (cs[6].code xor 0x28).toChar()
        cs[24] = (cs[23].code xor 0x32).toChar()
        cs[3] = (cs[4].code xor 2).toChar()
        cs[31] = (cs[37].code xor 0x23).toChar()
        cs[17] = (cs[33].code xor 6).toChar()
        cs[1] = (cs[21].code xor 0x2d).toChar()
        cs[20] = (cs[5].code xor 0x18).toChar()
        cs[32] = (cs[28].code xor 7).toChar()
        cs[25] = (cs[1].code xor 0x29).toChar()
        cs[19] = (cs[36].code xor 6).toChar()
        DebugLog.debug(String(cs).intern())
        // Raises searchLoadingLiveData along with clearing the markers.
        clearMapObjects()
        showUserLocation(userLocation)
    }

    /**
     * Builds and logs a debug message the same way, then hands the location to focusOn unchanged,
     * null included.
     */
    fun showUserLocation(location: LatLng?) {
        val cs = CharArray(23)
        cs[13] = (0xffffe510 xor 0xffffe544).toInt().toChar()
        cs[0] = (cs[13].code xor 0xf).toChar()
        cs[22] = (cs[0].code xor 0x35).toChar()
        cs[20] = (cs[22].code xor 7).toChar()
        cs[11] = (cs[22].code xor 0x1a).toChar()
        cs[21] = (cs[20].code xor 6).toChar()
        cs[7] = (cs[11].code xor 0x1a).toChar()
        cs[8] = (cs[21].code xor 6).toChar()
        cs[9] = (cs[21].code xor 2).toChar()
        cs[19] = (cs[22].code xor 0x1a).toChar()
        cs[18] = (cs[9].code xor 0xc).toChar()
        cs[16] = (cs[21].code xor 0).toChar()
        cs[4] = (cs[0].code xor 6).toChar()
        cs[10] = (cs[9].code xor 0xc).toChar()
        cs[5] = (cs[19].code xor 0x54).toChar()
        cs[1] = (cs[10].code xor 0x2c).toChar()
        cs[6] = (cs[20].code xor 8).toChar()
        cs[3] = (cs[10].code xor 0x31).toChar()
        cs[12] = (cs[20].code xor 0xc).toChar()
        cs[15] = (cs[6].code xor 0x2d).toChar()
        cs[17] = (cs[16].code xor 0xc).toChar()
        cs[14] = (cs[12].code xor 0xa).toChar()
        cs[2] = (cs[16].code xor 0x2e).toChar()
        DebugLog.debug(String(cs).intern())
        mapHelper.focusOn(location)
    }

    /**
     * Defaults used when there is no pending filter selection, and the fallback position used
     * before the first fix.
     */
    companion object {
        /**
         * Two service filter codes, each built by a run block that derives every character from
         * one set earlier.
         */
        private val defaultServiceFilters = arrayOf(
            run {
                val cs = CharArray(3)
                cs[1] = (0xffffd310 xor 0xffffd364).toInt().toChar()
                cs[2] = (cs[1].code xor 0x19).toChar()
                cs[0] = (cs[1].code xor 0x15).toChar()
                String(cs).intern()
            },
            run {
                val cs = CharArray(6)
                cs[0] = (0xffffdfee xor 0xffffdf8c).toInt().toChar()
                cs[5] = (cs[0].code xor 0xa).toChar()
                cs[2] = (cs[0].code xor 3).toChar()
                cs[4] = (cs[5].code xor 0xb).toChar()
                cs[1] = (cs[4].code xor 0x11).toChar()
                cs[3] = (cs[0].code xor 0xc).toChar()
                String(cs).intern()
            },
        )
        /**
         * Four type filter codes, built the same way; all of them are selected by default.
         */
        private val defaultTypeFilters = arrayOf(
            run {
                val cs = CharArray(15)
                cs[14] = (0xb3b xor 0xb7e).toChar()
                cs[8] = (cs[14].code xor 3).toChar()
                cs[13] = (cs[14].code xor 6).toChar()
                cs[6] = (cs[14].code xor 4).toChar()
                cs[7] = (cs[8].code xor 0xa).toChar()
                cs[3] = (cs[13].code xor 0x10).toChar()
                cs[10] = (cs[8].code xor 8).toChar()
                cs[2] = (cs[6].code xor 0x13).toChar()
                cs[12] = (cs[10].code xor 0).toChar()
                cs[11] = (cs[6].code xor 0).toChar()
                cs[0] = (cs[8].code xor 0x16).toChar()
                cs[5] = (cs[12].code xor 0).toChar()
                cs[9] = (cs[13].code xor 0xa).toChar()
                cs[4] = (cs[0].code xor 0x1f).toChar()
                cs[1] = (cs[4].code xor 0xa).toChar()
                String(cs).intern()
            },
            run {
                val cs = CharArray(8)
                cs[0] = (0xffffa1ae xor 0xffffa1e3).toInt().toChar()
                cs[4] = (cs[0].code xor 0xa).toChar()
                cs[7] = (cs[0].code xor 8).toChar()
                cs[1] = (cs[7].code xor 0xa).toChar()
                cs[2] = (cs[4].code xor 0x15).toChar()
                cs[5] = (cs[4].code xor 6).toChar()
                cs[3] = (cs[4].code xor 0x13).toChar()
                cs[6] = (cs[7].code xor 2).toChar()
                String(cs).intern()
            },
            run {
                val cs = CharArray(29)
                cs[16] = (0xffffd110 xor 0xffffd15d).toInt().toChar()
                cs[27] = (cs[16].code xor 3).toChar()
                cs[3] = (cs[16].code xor 1).toChar()
                cs[21] = (cs[27].code xor 0xb).toChar()
                cs[18] = (cs[3].code xor 8).toChar()
                cs[23] = (cs[27].code xor 1).toChar()
                cs[2] = (cs[23].code xor 0xe).toChar()
                cs[15] = (cs[2].code xor 0x6d).toChar()
                cs[4] = (cs[23].code xor 3).toChar()
                cs[1] = (cs[21].code xor 8).toChar()
                cs[25] = (cs[23].code xor 0x1f).toChar()
                cs[24] = (cs[3].code xor 1).toChar()
                cs[8] = (cs[2].code xor 4).toChar()
                cs[0] = (cs[2].code xor 0x12).toChar()
                cs[9] = (cs[3].code xor 0x1e).toChar()
                cs[20] = (cs[4].code xor 0).toChar()
                cs[12] = (cs[4].code xor 5).toChar()
                cs[17] = (cs[16].code xor 4).toChar()
                cs[5] = (cs[0].code xor 0x16).toChar()
                cs[10] = (cs[0].code xor 3).toChar()
                cs[13] = (cs[9].code xor 1).toChar()
                cs[14] = (cs[24].code xor 8).toChar()
                cs[11] = (cs[2].code xor 0x13).toChar()
                cs[26] = (cs[3].code xor 0xd).toChar()
                cs[7] = (cs[20].code xor 0x18).toChar()
                cs[28] = (cs[21].code xor 0x1c).toChar()
                cs[19] = (cs[28].code xor 0x1d).toChar()
                cs[6] = (cs[24].code xor 3).toChar()
                cs[22] = (cs[28].code xor 0x1a).toChar()
                String(cs).intern()
            },
            run {
                val cs = CharArray(16)
                cs[0] = (0xffffa82e xor 0xffffa862).toInt().toChar()
                cs[15] = (cs[0].code xor 2).toChar()
                cs[2] = (cs[0].code xor 0x1e).toChar()
                cs[3] = (cs[15].code xor 9).toChar()
                cs[1] = (cs[15].code xor 0xf).toChar()
                cs[14] = (cs[0].code xor 3).toChar()
                cs[9] = (cs[15].code xor 1).toChar()
                cs[8] = (cs[9].code xor 0x1f).toChar()
                cs[12] = (cs[15].code xor 0x1a).toChar()
                cs[10] = (cs[14].code xor 0x1d).toChar()
                cs[4] = (cs[10].code xor 0x17).toChar()
                cs[13] = (cs[0].code xor 5).toChar()
                cs[5] = (cs[0].code xor 0xf).toChar()
                cs[7] = (cs[5].code xor 0x11).toChar()
                cs[6] = (cs[5].code xor 0xc).toChar()
                cs[11] = (cs[5].code xor 2).toChar()
                String(cs).intern()
            },
        )
        /**
         * Used only by loadUserNearestBranches while userLocation is null.
         */
        private val defaultLocation: LatLng = LatLng(49.8175, 15.4730)
    }
}
