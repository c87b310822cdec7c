/*
 * Backs a partner map screen: it fetches partner branches around a search point, turns each new
 * branch into a map marker whose title holds JSON marker data, and exposes loading and empty
 * states through LiveData. A separate job fetches partners around the map center, or a fixed
 * default point, and publishes them sorted by distance. Until the map reports its first center,
 * the search point comes from preferences or RbClubScreenData. Each load cancels its previous job
 * of the same kind, so only the newest request updates state.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.PremiumClubRepository
import com.evnorix.rbcz.composable.feature.map.MapHelper
import com.evnorix.rbcz.data.mch.model.PoiMarkerData
import com.evnorix.rbcz.data.mch.model.response.RbClubPartnerBranch
import com.evnorix.rbcz.data.mch.model.response.RbClubPartnerSearchResponse
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.map.MapPoiObject
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.Utils
import com.evnorix.rbcz.utils.AppUtil
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RbClubMapViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    provider: PreferencesProvider,
    protected val clientContext: MchClientContext,
    protected val repository: PremiumClubRepository
) : ViewModel() {
  val mapHelper = MapHelper(appContext)

  /**
   * Set true after each marker batch; resetPartnersLoaded re-arms it for the next load.
   */
  val partnersLoaded = MutableLiveData(false)
  val locationReady = MutableLiveData<Boolean>(false)
  val nearestPartnersLiveData = MutableLiveData<List<RbClubPartnerBranch>?>()
  val noPartnersLiveData = MutableLiveData(false)

  /**
   * Accumulates across loads: addPoiMarkers skips branch ids already present, and only
   * resetPoiObjects empties it.
   */
  val mapPoiObjects = mutableListOf<MapPoiObject>()

  var userLocation: LatLng?= null

  var searchLatLng: LatLng? = provider.getLocation()
  private var centerLatLng: LatLng? = null
  var zoom = 11.0f

  private var partnerId: String? = null
  private var nearestJob: Job? = null
  private var partnersJob: Job? = null

  /**
   * Stays true until the first onMapCenterChanged, unless init already received a location from
   * RbClubScreenData.
   */
  private var awaitingInitialLocation = true

  private val defaultLatLng = LatLng(
    49.81750000,
    15.47300000
  )

  /**
   * With a preset location, partners load at once and the first camera move no longer redirects
   * the search. The nearest-partner load always runs here, using defaultLatLng because
   * centerLatLng is still null.
   */
  init {
    RbClubScreenData.location?.also {
      awaitingInitialLocation = false
      searchLatLng = it
      loadRbClubPartners()
    }

    loadUserNearestPartners()
  }

  private fun loadUserNearestPartners() {
    val latLng = centerLatLng ?: defaultLatLng

    // Cancelling stops a slower earlier request from overwriting newer results.
    nearestJob?.cancel()
    nearestJob = viewModelScope.launch {
      val response = fetchPartners(latLng = latLng)
      // Rechecked after the suspending fetch so a cancelled job publishes nothing.
      if(!isActive) return@launch

      // Branches with a null distance sort first, because sortedBy orders nulls before other
      // values; a failed response publishes null.
      nearestPartnersLiveData.value = response?.list?.sortedBy { it.premiumRbClubPartnerBranch?.distance }
    }
  }

  private fun addPoiMarkers(partners: List<RbClubPartnerBranch>?) {
    val gson = Gson()
    partners?.forEach { branch ->
      val alreadyAdded = mapPoiObjects.any { it.clubBranch.premiumRbClubPartnerBranch?.id == branch.premiumRbClubPartnerBranch?.id }
      if (!alreadyAdded) {
        val poiObj = MapPoiObject(branch)

        // Stands in for a missing partner name or discount value.
        val fallback = String(fallbackChars(1129567770 - -688187140 - 91)).intern()
        val title = (poiObj.clubBranch.premiumRbClubPartnerBranch?.partnerName ?: fallback) +
            String(separatorChars(541723613 + 1574671624 - 93)).intern() +
            (poiObj.clubBranch.premiumRbClubPartnerBranch?.discountValue ?: fallback) +
            String(suffixChars(1306700669 - 880958087 + 8)).intern()

        // The marker's title field carries serialized PoiMarkerData rather than plain text.
        poiObj.title = gson.toJson(PoiMarkerData(
          title,
          0,
          poiObj.clubBranch.premiumRbClubPartnerBranch?.address?.formattedAddress,
          Utils.formatKm(poiObj.distance),
          null))
        mapPoiObjects.add(poiObj)
      }
    }

    // Set even when the list is null or every branch was already present.
    partnersLoaded.value = true
  }

  /**
   * Distance is measured to the camera center, not to the search point; without a center or an
   * address it becomes null.
   */
  private fun updateCalculatedDistances(partners: List<RbClubPartnerBranch>?) {
    partners?.forEach { branch ->
      branch.calculatedDistance = if(centerLatLng != null && branch.premiumRbClubPartnerBranch?.address != null) {
        AppUtil.distanceBetween(
            from = LatLng(branch.premiumRbClubPartnerBranch!!.address!!.latitude,
                branch.premiumRbClubPartnerBranch!!.address!!.longitude),
            to = centerLatLng!!)
      } else {
        null
      }
    }
  }

  private fun resetPoiObjects() {
    mapPoiObjects.clear()
    // Raised on every reset, whatever the results; hideEmptyState clears it.
    noPartnersLiveData.value = true
  }

  private suspend fun fetchPartners(partnerId: String? = null, latLng: LatLng): RbClubPartnerSearchResponse? {
    return repositoryRequestSuccessResponse({ repository.searchPartners(clientContext.clientId2, partnerId, latLng) })
  }

  /**
   * Does nothing while searchLatLng is null, that is, with no stored location and no map center
   * yet.
   */
  fun loadRbClubPartners() {
    searchLatLng?.also { latLng ->
      partnersJob?.cancel()
      partnersJob = viewModelScope.launch {
        val response = fetchPartners(partnerId, latLng)

        if(!isActive) return@launch

        updateCalculatedDistances(response?.list)
        addPoiMarkers(response?.list)
      }
    }
  }

  fun moveCameraToSearch() {
    mapHelper.moveCamera(searchLatLng, zoom)
  }

  fun clearMapMarkers() {
    mapHelper.clear()
  }

  fun hideEmptyState() {
    noPartnersLiveData.value = false
  }

  fun resetPartnersLoaded() {
    partnersLoaded.value = false
  }

  fun onMapCenterChanged(centerCamPosition: LatLng) {
    centerLatLng = centerCamPosition
    // Only the first center change triggers this; later ones just update centerLatLng for distance
    // calculations and centering.
    if(awaitingInitialLocation) {
      loadUserNearestPartners()
      awaitingInitialLocation = false
      searchLatLng = centerCamPosition
      locationReady.value = true
      // Clears the marker list and recenters but does not fetch partners itself.
      refreshMap()
    }
  }

  fun refreshMap() {
    resetPoiObjects()
    centerMap(centerLatLng)
  }

  fun centerMap(lng: LatLng?) {
    mapHelper.focusOn(lng)
  }

  companion object {
    // Character arrays used to assemble the marker title, kept encoded.
    private fun suffixChars(seed: Int): CharArray {
      return charArrayOf((0x50d7 xor seed).toChar())
    }

    private fun separatorChars(seed: Int): CharArray {
      val chars = CharArray(2)
      chars[0] = (0xffffa0a8.toInt() xor seed).toChar()
      // The second character is the first with bit 3 flipped.
      chars[1] = (chars[0].code xor 8).toChar()
      return chars
    }

    private fun fallbackChars(seed: Int): CharArray {
      return CharArray(0)
    }
  }
}
