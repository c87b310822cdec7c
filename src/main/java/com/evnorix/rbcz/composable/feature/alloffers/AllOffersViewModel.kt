/*
 * Backs a screen listing offers and the user's applications, exposing results as LiveData.
 * Creating the view model starts the offer and catalog loads. Applications load only when
 * fetchApplications is called, which also happens after every delete. Each request brackets itself
 * with beginLoading and endLoading, and they share one counter, so loading stays true until the
 * last running request ends. Application titles are looked up in the category and subcategory text
 * maps at the moment the list is built. Token and delete results are single values that the screen
 * resets through the clear methods.
 */
package com.evnorix.rbcz.composable.feature.alloffers

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.ApplicationsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.GaasRepository
import com.evnorix.rbcz.api.repository.OffersRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.data.mch.model.Application
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.OfferItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.filterApplications
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

@HiltViewModel
class AllOffersViewModel @Inject constructor(
    internal val clientContext: MchClientContext,
    internal val offersRepository: OffersRepository,
    internal val gaasRepository: GaasRepository,
    internal val applicationsRepository: ApplicationsRepository,
    internal val wizardRepository: WizardRepository,
    internal val catalogsRepository: CatalogsRepository,
) : ViewModel() {

    // Number of running requests; loading stays true while any of them is running.
    private var loadingCount = 0
    /**
     * Starts true. Init at once raises the count to 2, so loading stays true until both the offer
     * load and the catalog load end.
     */
    val loading = MutableLiveData(true)

    /**
     * Keyed by subcategory id, while resolveTitle keys categoryTexts by category.toString(). Both
     * maps start empty, so lookups return null until they are replaced.
     */
    internal var subcategoryTexts: Map<String, CatalogStringTypeTexts> = HashMap()
    internal var categoryTexts: Map<String, CatalogStringTypeTexts> = HashMap()

    val applicationItems = MutableLiveData<List<ApplicationItem>>()
    val offerItems = MutableLiveData<List<OfferItem>>()

    /**
     * Null means nothing is pending. It is set only on a successful token request and reset by
     * clearTokenUrl.
     */
    val tokenUrl = MutableLiveData<String?>()
    val deleteSuccess = MutableLiveData<Boolean?>()

    /**
     * After filterApplications, keeps only applications of type 0 and pairs each one with its
     * title as resolved at this moment. Texts loaded later do not update items already built.
     */
    private fun List<Application>.toApplicationItems(): List<ApplicationItem> {
        return filterApplications(this)
            .filter { it.type == 0 }
            .map { ApplicationItem(it, resolveTitle(it)) }.toList()
    }


    init {
        fetchOfferItems()
        fetchCatalogs()
    }

    /**
     * Example: with no subcategory text and a category text present, the result is the category
     * text; with both missing, it is an empty string.
     */
    private fun resolveTitle(application: Application): String {
        val subcategoryTitle = subcategoryTexts[application.subcategoryId]?.texts?.localizedText
        // an empty subcategory title falls back to the category title as well
        val title = if (subcategoryTitle.isNullOrEmpty()) {
            categoryTexts[application.category.toString()]?.texts?.localizedText
        } else {
            subcategoryTitle
        }
        return title ?: ""
    }

    @Synchronized
    private fun beginLoading() {
        // Every call must be matched by endLoading. With two requests the count goes 1, 2, then 1,
        // and finally 0, which is when loading turns false.
        loadingCount++
        loading.value = loadingCount > 0
    }

    @Synchronized
    private fun endLoading() {
        loadingCount--
        loading.value = loadingCount > 0
    }

    private fun fetchCatalogs() {
        beginLoading()
        viewModelScope.launch {
            // Both loads run at the same time, and endLoading waits for both to finish.
            listOf(
            async { loadCategoryTexts(this@AllOffersViewModel) },
            async { fetchCatalogsTasks() },
            ).awaitAll()
            endLoading()
        }
    }

    private fun fetchOfferItems() {
        beginLoading()
        viewModelScope.launch{
            // A null result leaves the previous offer list unchanged.
            val result = repositoryRequestSuccessResponse({ loadOfferItems(this@AllOffersViewModel) })
            if (result != null) {
                offerItems.value = result.toList()
            }
            endLoading()
        }
    }

    fun fetchToken(application: Application) {
        beginLoading()
        viewModelScope.launch{
            val fetchTokenResponse = repositoryRequestSuccessResponse({ fetchTokenRequest(this@AllOffersViewModel, application) })
            if (fetchTokenResponse != null) {
                // The parameter name is assembled one character at a time. Later positions are
                // derived from earlier ones, so the order of these assignments matters.
                val queryName = CharArray(8)
                queryName[3] = (0xffff8fac xor 0xffff8fd8).toInt().toChar()
                queryName[0] = (queryName[3].code xor 0x1d).toChar()
                queryName[2] = (queryName[3].code xor 0x2b).toChar()
                queryName[7] = (queryName[2].code xor 0x31).toChar()
                queryName[1] = (queryName[3].code xor 0x10).toChar()
                queryName[4] = (queryName[1].code xor 0xb).toChar()
                queryName[5] = (queryName[7].code xor 5).toChar()
                queryName[6] = (queryName[5].code xor 0xe).toChar()
                // Appends the token from the response as a query parameter to the application's
                // redirect URL.
                val url = Uri.parse(application.redirectUrl)
                    .buildUpon()
                    .appendQueryParameter(String(queryName).intern(), fetchTokenResponse.id_token)
                    .build()
                tokenUrl.value = url.toString()
            }
            endLoading()
        }
    }

    fun clearDeleteSuccess() {
        deleteSuccess.value = null
    }

    fun clearTokenUrl() {
        tokenUrl.value = null
    }

    fun deleteApplication(application: Application) {
        beginLoading()
        viewModelScope.launch{
            val result = repositoryRequest({ deleteApplicationResponse(application) })
            // Set on every attempt, to true or false according to the response.
            deleteSuccess.value = result.isBaseSuccess
            endLoading()
            // Reloads the list after each delete attempt. Because endLoading runs first, loading
            // can drop to false for a moment when nothing else is running, until the refresh
            // raises it again.
            fetchApplications()
        }
    }

    fun fetchApplications() {
        beginLoading()
        viewModelScope.launch{
            val result = repositoryRequestSuccessResponse({ fetchApplicationsResponse() })
            if (result != null) {
                val applications = result.content
                // A null content keeps the current list.
                if (applications != null) {
                    applicationItems.value = applications.toList().toApplicationItems()
                }
            }
            endLoading()
        }
    }

    companion object {
        private val applicationsListPageId = PageId.APP_APPLICATIONS_LIST

        /**
         * Returns the fixed page id of the applications list.
         */
        fun getPageId() = applicationsListPageId
    }
}
