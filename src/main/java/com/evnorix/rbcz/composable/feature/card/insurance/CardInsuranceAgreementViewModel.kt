/*
 * Loads the consent text for a card insurance agreement screen and publishes it through LiveData.
 * The insurance is read once from CardScreenData at construction, and its type picks the page id
 * sent with every catalog and consent request. Construction starts one of two paths: a direct
 * consent request, or a catalog lookup that finds one consent code and then makes the same consent
 * request. Observers watch loading, consentHtml and consentItems, and a successful load sets at
 * most one of the two content fields.
 */
package com.evnorix.rbcz.composable.feature.card.insurance

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ConsentsRepository
import com.evnorix.rbcz.composable.common.screen.ConsentItem
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.CreditCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CardInsuranceAgreementViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mchClientContext: MchClientContext,
    private val catalogsRepository: CatalogsRepository,
    private val consentsRepository: ConsentsRepository,
) : ViewModel() {

    /**
     * Throws during construction if CardScreenData holds no insurance, so the insurance must be
     * stored before this screen is created.
     */
    val insuranceModel = requireNotNull(CardScreenData.insurance)
    /**
     * Only TRAVEL maps to the travel page; every other type, CREDIT_AMOUNT included, uses the
     * guard page id.
     */
    val pageId = when (insuranceModel.typeId) {
        "TRAVEL" -> PageId.APP_CARDS_DEBIT_INSURANCE_TRAVEL
        else -> PageId.APP_CARDS_DEBIT_INSURANCE_GUARD
    }

    /**
     * Starts as true so the screen shows loading before the first coroutine finishes.
     */
    private val isLoading = MutableLiveData(true)
    /**
     * Returns the same MutableLiveData object, not a read-only copy.
     */
    val loading get() = isLoading

    val consentHtml = MutableLiveData<String>(null)
    val consentItems = MutableLiveData<List<ConsentItem>>(null)

    init {
        // Credit amount insurance carries its consent codes; other types look the code up in the catalog.
        when {
            // Both checks must pass, so a CreditCardInsuranceModel with any other typeId uses the
            // catalog path. If its consents list is null, no request is started.
            insuranceModel is CreditCardInsuranceModel && insuranceModel.typeId == "CREDIT_AMOUNT" -> {
                insuranceModel.consents?.let { codes ->
                    fetchConsent(codes)
                }
            }

            else -> fetchCatalog()
        }
    }

    private fun fetchCatalog() {
        viewModelScope.launch {
            val response = repositoryRequestSuccessResponse {
                loadCatalog(insuranceModel)
            }
            // The catalog map is keyed by variant id. If the entry or its consentcode is missing,
            // loading ends with no consent.
            val catalogStringTypeTexts = response?.get(insuranceModel.variantId)
            catalogStringTypeTexts?.additionalAttributes?.consentcode?.let { consentCode ->
                fetchConsent(listOf(consentCode))
            } ?: run {
                isLoading.value = false
            }
        }
    }

    private fun fetchConsent(consentCodes: List<String>) {
        viewModelScope.launch {
            val response = repositoryRequestSuccessResponse {
                consentsRepository.getConsentsByIds(mchClientContext.clientId2, consentCodes, pageId)
            }
            response?.run {
                // Two codes produce two switchable items. For example, codes [A, B] pair A's html
                // with the consent2 labels and B's html with the consent2b labels, matched by id
                // rather than by response order. A code missing from the response gets empty text.
                // The catalog path always passes one code, so it ends in the else branch.
                if (consentCodes.size == 2) {
                    val html1 = consents.firstOrNull { it.id == consentCodes[0] }?.html ?: ""
                    val html2 = consents.firstOrNull { it.id == consentCodes[1] }?.html ?: ""
                    consentItems.value = listOf(
                        ConsentItem(
                            labelId = R.string.insurance_label_consent2,
                            text = html1,
                            switchLabelId = R.string.insurance_switch_consent2,
                        ),
                        ConsentItem(
                            labelId = R.string.insurance_label_consent2b,
                            text = html2,
                            switchLabelId = R.string.insurance_switch_consent2b,
                        ),
                    )
                } else {
                    // Takes the first returned consent whatever its id; an empty consents list
                    // sets null.
                    consentHtml.value = consents.firstOrNull()?.html
                }
                // Loading is cleared after a successful response here, and after a failed request
                // below, which leaves the consent empty and its button hidden.
                isLoading.value = false
            } ?: run {
                isLoading.value = false
            }
        }
    }

    /**
     * Debit insurance reads the token status texts catalog, and every other model reads the
     * account texts catalog, both for the page id chosen above.
     */
    private suspend fun loadCatalog(insuranceModel: InsuranceModel): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return when (insuranceModel) {
            is DebitCardInsuranceModel -> catalogsRepository.fetchTokenStatusTexts(pageId)
            else -> catalogsRepository.fetchAccountTexts(pageId)
        }
    }
}
