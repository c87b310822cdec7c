package com.evnorix.rbcz.composable.feature.banners

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.ConsentsRepository
import com.evnorix.rbcz.api.repository.OffersRepository
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.HtmlBannerItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.banners.Banner
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.RalderelHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Shows the popup banner left in [PopupBannerScreenData.bannerContent] and handles the actions its
 * page reports (close, consent, form, action, hide, do not show). The request pieces beside this
 * file (BannerDetailRequest, SaveConsentRequest, SubmitFormRequest, ...) make the backend calls.
 */
@HiltViewModel
class PopupBannerViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val deeplinkDataManager: DeeplinkDataManager,
    internal val sessionManager: ISessionManager,
    internal val bannersRepository: BannersRepository,
    internal val consentsRepository: ConsentsRepository,
    internal val offersRepository: OffersRepository,
    internal val mchClientContext: MchClientContext,
    private val trtManager: TrtManager,
    private val ralderelHelper: RalderelHelper,
    private val languagePreferencesProvider: LanguagePreferencesProvider,
) : ViewModel() {

    companion object {
        /** The popup banner is shown over the dashboard, so its calls are tracked under that page. */
        fun pageId(): PageId = PageId.APP_DASHBOARD
    }

    private val _loadingLiveData = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    private val _consentSavingLiveData = MutableLiveData(false)
    val consentSavingLiveData: LiveData<Boolean> = _consentSavingLiveData

    private val _certifiedLiveData = MutableLiveData(false)
    val certifiedLiveData: LiveData<Boolean> = _certifiedLiveData

    private val _navigationLiveData = MutableLiveData<NavigationScreen?>()
    val navigationLiveData: LiveData<NavigationScreen?> = _navigationLiveData

    private val _htmlLiveData = MutableLiveData<String>()
    val htmlLiveData: LiveData<String> = _htmlLiveData

    private val _chatReadyLiveData = MutableLiveData(false)
    val chatReadyLiveData: LiveData<Boolean> = _chatReadyLiveData

    private val _chatLoadingLiveData = MutableLiveData(false)
    val chatLoadingLiveData: LiveData<Boolean> = _chatLoadingLiveData

    /** With RAIA on, the virtual assistant replaces the Ralderel chat. */
    val isRaiaEnabled: Boolean = sessionManager.getSystemParams()?.isRaiaEnabled == true

    /** The banner shown; every item the page reports is paired with it. */
    var banner: Banner? = PopupBannerScreenData.bannerContent?.banner
        private set

    /** Set from the banner once its form is submitted; the certification screen reads it. */
    var transactionId: String? = null
        private set

    private var chatOpen = false

    init {
        loadBanner()
    }

    private fun loadBanner() {
        val content = PopupBannerScreenData.bannerContent
        val current = banner
        if (!current?.html.isNullOrEmpty()) {
            _htmlLiveData.value = current?.html
            return
        }
        val placeholder = current?.placeholder ?: content?.item?.banner?.placeholder ?: return
        val offerId = current?.info?.offerId ?: content?.item?.offerId.orEmpty()
        viewModelScope.launch {
            _loadingLiveData.value = true
            val response = loadBannerDetail(placeholder, offerId)
            if (response is RepositoryResponse.Success) {
                banner = response.response
                _htmlLiveData.value = response.response.html
            }
            _loadingLiveData.value = false
        }
    }

    fun clearNavigation() {
        _navigationLiveData.value = null
    }

    /** The Ralderel chat reported INITIALIZED: show it and stop waiting. */
    fun onChatStarted() {
        _chatReadyLiveData.value = true
        _loadingLiveData.value = false
    }

    fun resetChatLoading() {
        _chatLoadingLiveData.value = false
    }

    fun setChatOpen(open: Boolean) {
        chatOpen = open
    }

    fun closeChat() {
        chatOpen = false
        _chatReadyLiveData.value = false
    }

    /**
     * The page was closed. A non-empty [param] is the submitted form's data, acknowledged to the
     * backend before the banner is dismissed.
     */
    fun onClose(param: String?, item: HtmlBannerItem) {
        trtManager.trackBannerItem(item, pageId())
        bannersRepository.dismissBanner(item.banner?.placeholder ?: "")
        if (!param.isNullOrEmpty()) {
            viewModelScope.launch {
                acknowledgeSubmittedForm(JSONObject(param))
            }
        }
    }

    fun saveConsent(item: HtmlBannerItem) {
        viewModelScope.launch {
            _loadingLiveData.value = true
            reportItemClick(item)
            val response = saveConsentRequest()
            _loadingLiveData.value = false
            if (response is RepositoryResponse.Success) {
                _consentSavingLiveData.value = true
            }
        }
    }

    /** Submits the form [text] (JSON); a successful submit goes on to certification. */
    fun submitForm(param: String?, url: String?, text: String?, item: HtmlBannerItem) {
        viewModelScope.launch {
            _loadingLiveData.value = true
            reportItemClick(item)
            val response = submitBannerForm(JSONObject(text ?: "{}"))
            _loadingLiveData.value = false
            if (response is RepositoryResponse.Success) {
                transactionId = item.banner?.info?.transactionId
                _certifiedLiveData.value = true
            }
        }
    }

    fun onBannerAction(item: HtmlBannerItem) {
        trtManager.trackBannerItem(item, pageId())
        viewModelScope.launch {
            reportItemClick(item)
        }
    }

    fun hideBanner(item: HtmlBannerItem) {
        viewModelScope.launch {
            deeplinkDataManager.hideBanner(item, pageId())
        }
    }

    fun onDoNotShow(item: BannerItem) {
        viewModelScope.launch {
            dismissBanner(item)
        }
    }
}
