/*
 * Holds the state of the screen for claiming a plastic card: delivery destination, contact names
 * and addresses, the country catalog, the PIN delivery channel and the branch. loadData fills the
 * addresses straight from the card in CardScreenData and then launches two repository requests,
 * whose progress is tracked by a shared counter behind loading. setDeliveryType re-queries the PIN
 * channel, since that request sends the current delivery type. The UI observes the MutableLiveData
 * fields.
 */
package com.evnorix.rbcz.composable.feature.card.claimplastic

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.composable.common.dialog.branches.BranchPickerScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardContactAddress
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardPinDeliveryType
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.data.mch.model.Branch
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.DebitCardContactAddressResponse
import com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ClaimPlasticCardSettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val mchClientContext: MchClientContext,
    private val debitCardsRepository: DebitCardsRepository,
    private val catalogsRepository: CatalogsRepository
) : ViewModel() {

    /**
     * Sent with both repository requests.
     */
    private val pageId = PageId.CARD_VIRTUAL_TO_PLASTIC_DELIVERY

    // Number of running requests; loading stays true while it is above zero
    private var loadingCount = 0
    /**
     * Starts true, so the screen shows loading before any request runs; only decrementLoading can
     * turn it false.
     */
    val loading = MutableLiveData(true)
    /**
     * Set only when the PIN delivery request fails, and never reset to false here.
     */
    val error = MutableLiveData(false)

    private val businessBanking = mchClientContext.client.isBussinesBanking()

    val deliveryType = MutableLiveData(DebitCardDeliveryType.Address)

    val countries = MutableLiveData<Map<String, Country>>(mapOf())

    val personalName = MutableLiveData<String?>(null)
    val personalAddress = MutableLiveData<DebitCardContactAddress?>(null)

    val companyName = MutableLiveData<String?>(null)
    val companyAddress = MutableLiveData<DebitCardContactAddress?>(null)

    val pinDeliveryType = MutableLiveData(DebitCardPinDeliveryType.InternetBanking)
    val branch = MutableLiveData<Branch?>(null)

    /**
     * Titles are resolved once, at construction, from the application context.
     */
    val deliveryTypeItems = listOf(
        GenericContactBottomSheetItem(
            title = context.getString(R.string.applications_wizard_step05_DK_label_delivery_type_address),
            data = DebitCardDeliveryType.Address,
            icon = R.drawable.ui_ic_home_services
        ),
        GenericContactBottomSheetItem(
            title = context.getString(R.string.applications_wizard_step05_DK_label_delivery_type_company_address),
            data = DebitCardDeliveryType.CompanyAddress,
            icon = R.drawable.ui_ic_send_to_company
        )
    )

    /**
     * Counter and flag change together; with two requests the count goes 1, 2, then 1 (still
     * loading), then 0, when loading becomes false.
     */
    @Synchronized
    private fun incrementLoading() {
        loadingCount++
        loading.value = loadingCount > 0
    }

    @Synchronized
    private fun decrementLoading() {
        loadingCount--
        loading.value = loadingCount > 0
    }

    private fun loadContactAddresses() {
        // A null card or a card that is not a DebitCard leaves names and addresses null.
        val debitCard = CardScreenData.card as? DebitCard ?: return

        debitCard.getPersonalContactAddress()?.let {
            personalName.value = it.fullName
            personalAddress.value = it.toContactAddress()
        }

        debitCard.getCompanyContactAddress()?.let {
            // Unlike the personal name, a missing company name becomes an empty string.
            companyName.value = it.fullName ?: ""
            companyAddress.value = it.toContactAddress()
        }
    }

    private fun loadCountries() {
        incrementLoading()

        viewModelScope.launch {
            // A null result keeps the previous countries map, initially empty, and the decrement
            // below still runs.
            repositoryRequestSuccessResponse {
                catalogsRepository.fetchCountries(pageId)
            }?.also {
                countries.value = it
            }

            decrementLoading()
        }
    }

    private fun loadPinDeliveryTypes() {
        viewModelScope.launch {
            incrementLoading()

            // Sends the currently selected delivery type, so the result depends on that selection.
            val repositoryResult = repositoryRequest {
                debitCardsRepository.getCardIdentifiers(
                    mchClientContext.clientId2,
                    requireNotNull(CardScreenData.timestamp),
                    requireNotNull(CardScreenData.card?.cardTypeCode),
                    false,
                    requireNotNull(deliveryType.value?.type),
                    (CardScreenData.card as? DebitCard)?.cardHolderId ?: "",
                    pageId
                )
            }

            when (repositoryResult) {
                is RepositoryResponse.Success -> {
                    // Only the first returned identifier is used; first() throws on an empty list.
                    pinDeliveryType.value = DebitCardPinDeliveryType.findByType(
                        repositoryResult.response.first()
                    )
                }

                else -> {
                    error.value = true
                }
            }

            // Runs after both branches, so every increment in this method is matched.
            decrementLoading()
        }
    }

    /**
     * Missing country and house number become empty strings; street, city and postal code are
     * copied as they are.
     */
    private fun DebitCardContactAddressResponse.toContactAddress() = DebitCardContactAddress(
        street = this.street,
        city = this.city,
        postalCode = this.postalCode,
        countryCode = this.country ?: "",
        houseNumber = this.number ?: ""
    )

    fun isBusinessBanking() = businessBanking

    fun pickBranch() {
        // Copies whatever branch BranchPickerScreenData holds at call time, null included.
        branch.value = BranchPickerScreenData.selectedBranch
    }

    /**
     * Addresses are set synchronously before the two requests start.
     */
    fun loadData() {
        loadContactAddresses()
        loadPinDeliveryTypes()
        loadCountries()
    }

    fun setDeliveryType(type: DebitCardDeliveryType) {
        deliveryType.value = type
        // Each call starts a new request, and overlapping requests are each counted in loading.
        loadPinDeliveryTypes()
    }
}
