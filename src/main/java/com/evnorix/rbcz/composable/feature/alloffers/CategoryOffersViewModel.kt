/*
 * Shows the offers of one category: the category is read once from AllOffersScreenData when the
 * ViewModel is built, and its banners are fetched right away. LiveData carries the loading flag,
 * the offer list and any pending navigation to the UI. Banner clicks go through a DeepLinkHandler
 * that writes its target into navigation, which the UI clears with clearNavigation once handled.
 */
package com.evnorix.rbcz.composable.feature.alloffers

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.composable.feature.deeplink.DeepLinkHandler
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.XmlBanner
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryOffersViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    deeplinkDataManager: DeeplinkDataManager,
    sessionManager: ISessionManager,
    languagePreferencesProvider: LanguagePreferencesProvider,
    val clientContext: MchClientContext,
    val bannersRepository: BannersRepository,
    private val trtManager: TrtManager,
) : ViewModel() {

    /**
     * AllOffersScreenData.selectedPlaceholderId must be set before this ViewModel is created; if
     * it is null, requireNotNull throws IllegalArgumentException and construction fails.
     */
    val category = requireNotNull(AllOffersScreenData.selectedPlaceholderId) {
        // The lambda runs only when the id is null, so the message is built only on failure.
        String(missingCategoryMessage((-26 - 651477705) xor 0xfe051ccd.toInt())).intern()
    }

    //region: MARK: - State declaration


    val loading = MutableLiveData(true)
    /**
     * Null means no pending navigation; LiveData replays its last value to new observers, so a
     * screen left here would be navigated to again until clearNavigation runs.
     */
    val navigation = MutableLiveData<NavigationScreen?>()
    /**
     * Stays null until the first request completes.
     */
    val offerItems = MutableLiveData<List<OfferItem>?>()

    //endregion: MARK: - State declaration
    //region: MARK: - Handlers & Interactions

    init {
        // Initializers run in declaration order, so deepLinkHandler is not yet assigned here; code
        // reached from this init block must not use it.
        fetchBanners(category)
    }

    private val deepLinkHandler = DeepLinkHandler(
        context = context,
        sessionManager = sessionManager,
        deeplinkDataManager = deeplinkDataManager,
        languagePreferencesProvider = languagePreferencesProvider,
        pageId = PageId.APP_OFFERS_LIST,
        onNavigate = { navigation.value = it },
    )

    private fun fetchBanners(category: String) {
        viewModelScope.launch {
            // A failed request leaves the list null, an empty result gives an empty list
            offerItems.value = repositoryRequestSuccessResponse {
                bannersRepository.getBannersByCategory(
                    category = category,
                    sortOrder = null,
                    channel = clientContext.clientId2,
                    id = PageId.APP_OFFERS_LIST,
                )
            }?.let { banners ->
                if (banners.isNotEmpty()) {
                    // Tracking runs only for a non-empty result, once per banner for each fetch.
                    trackBanners(banners)
                    // Each banner maps to exactly one OfferItem, keeping the repository's order.
                    banners.map(::OfferItem)
                } else {
                    emptyList()
                }
            }
            // Set after offerItems, so observers receive the list before loading clears.
            loading.value = false
        }
    }

    private fun trackBanners(banners: List<XmlBanner>) {
        banners.forEach { trtManager.trackBannerItem(it.localizedBannerItem, PageId.APP_OFFERS_LIST) }
    }

    fun clearNavigation() {
        navigation.value = null
    }

    /**
     * Loading stays true while navigateFromBanner suspends and clears when it returns.
     */
    fun onBannerClick(item: BannerItem) {
        loading.value = true
        viewModelScope.launch {
            deepLinkHandler.navigateFromBanner(item)
            loading.value = false
        }
    }

    //endregion: MARK: - Handlers & Interactions
}

// Builds the message used when no category has been selected
private fun missingCategoryMessage(seed: Int): CharArray {
    // cs[0] comes from the seed, and every later slot is an earlier-filled slot xored with a
    // constant, so each line depends on the ones above it and the assignments cannot be reordered.
    val cs = CharArray(24)
    cs[0] = (0x2182 xor seed).toChar()
    cs[23] = (cs[0].code xor 0x7c).toChar()
    cs[4] = (cs[23].code xor 0x47).toChar()
    cs[16] = (cs[23].code xor 0x4f).toChar()
    cs[3] = (cs[16].code xor 0x14).toChar()
    cs[8] = (cs[3].code xor 0x55).toChar()
    cs[9] = (cs[8].code xor 0x56).toChar()
    cs[18] = (cs[4].code xor 0x49).toChar()
    cs[22] = (cs[8].code xor 0x4c).toChar()
    cs[20] = (cs[9].code xor 3).toChar()
    cs[13] = (cs[8].code xor 0x45).toChar()
    cs[12] = (cs[4].code xor 0x1c).toChar()
    cs[5] = (cs[9].code xor 4).toChar()
    cs[1] = (cs[18].code xor 0x45).toChar()
    cs[19] = (cs[0].code xor 0x3c).toChar()
    cs[15] = (cs[9].code xor 1).toChar()
    // Xor with 0 copies cs[22] unchanged.
    cs[21] = (cs[22].code xor 0).toChar()
    cs[2] = (cs[15].code xor 6).toChar()
    cs[17] = (cs[20].code xor 6).toChar()
    cs[6] = (cs[8].code xor 0x45).toChar()
    cs[10] = (cs[15].code xor 0x16).toChar()
    cs[14] = (cs[17].code xor 0x53).toChar()
    cs[11] = (cs[18].code xor 0x4c).toChar()
    cs[7] = (cs[23].code xor 0x4a).toChar()
    return cs
}
