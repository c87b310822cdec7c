/*
 * Backs the delivery step of a debit card application wizard, where the user picks standard or
 * express delivery, a delivery place (home address, company address or branch) and gets the PIN
 * delivery mode. The wizard data is either taken from ApplicationStepScreenData after returning
 * from the branch picker or loaded through the base class, whose onWizardDetailLoaded hook seeds
 * the express flag and delivery type. onWizardLoaded then starts separate coroutines for
 * countries, client and company details, the PIN delivery mode and the saved branch, each wrapped
 * in beginLoading and endLoading. The setters refetch the PIN delivery mode, and createStepData
 * folds the LiveData state back into a copy of the wizard data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.BranchRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.common.dialog.branches.BranchPickerScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.data.mch.model.Branch
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType
import com.evnorix.rbcz.data.mch.model.DebitCardWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DebitCardStep5ViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    context: MchClientContext,
    repository: WizardRepository,
    val debitCardsRepository: DebitCardsRepository,
    val clientsRepository: ClientsRepository,
    val catalogsRepository: CatalogsRepository,
    val branchRepository: BranchRepository,
) : ApplicationStepViewModel<DebitCardWizardData>(context, repository) {

    /**
     * Read once at construction; when true, onWizardLoaded also loads company details, and the UI
     * can query it through isBusinessBankingEnabled.
     */
    private val isBusinessBanking: Boolean = context.client.isBussinesBanking

    /**
     * false means standard delivery; setExpressDelivery keeps deliveryType in step with this flag.
     */
    private val expressDelivery = MutableLiveData(false)

    private val deliveryType: MutableLiveData<DebitCardDeliveryType> = MutableLiveData(DebitCardDeliveryType.Address)

    private val countries: MutableLiveData<Map<String, Country>> = MutableLiveData(emptyMap())

    private val fullName: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * Display form of the preferred client address; the raw address is kept beside it because
     * createStepData needs its id.
     */
    private var clientContactAddress = MutableLiveData<DebitCardContactAddress?>()
    private var clientAddress: ClientDetail.Address? = null

    private val companyName: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * Company counterparts of the client fields, filled only for business banking clients.
     */
    private var companyContactAddress = MutableLiveData<DebitCardContactAddress?>()
    private var companyAddress: ClientDetail.Address? = null

    /**
     * Holds InternetBanking only until loadPinDeliveryTypes answers; a successful but empty
     * identifier list sets it to null.
     */
    private val pinDeliveryType = MutableLiveData(DebitCardPinDeliveryType.InternetBanking)

    private val selectedBranch = MutableLiveData<Branch?>(null)

    /**
     * Only home and company address are offered here; Branch is selected by
     * setExpressDelivery(true) rather than from this list.
     */
    val deliveryTypeOptions = listOf(
        GenericContactBottomSheetItem(
            title = appContext.getString(R.string.applications_wizard_step05_DK_label_delivery_type_address),
            data = DebitCardDeliveryType.Address,
            icon = R.drawable.ui_ic_home_services,
        ),
        GenericContactBottomSheetItem(
            title = appContext.getString(R.string.applications_wizard_step05_DK_label_delivery_type_company_address),
            data = DebitCardDeliveryType.CompanyAddress,
            icon = R.drawable.ui_ic_send_to_company,
        )
    )

    /**
     * The item data is the value passed to setExpressDelivery: false for standard, true for
     * express.
     */
    val expressDeliveryOptions = listOf(
        GenericContactBottomSheetItem(
            title = appContext.getString(DebitCardDeliveryPeriods.Standard.titleId),
            data = false,
            icon = R.drawable.ui_ic_home_services,
            caption = appContext.getString(DebitCardDeliveryPeriods.Standard.subtitleId),
        ),
        GenericContactBottomSheetItem(
            title = appContext.getString(DebitCardDeliveryPeriods.Express.titleId),
            data = true,
            icon = R.drawable.ui_ic_send_to_company,
            caption = appContext.getString(DebitCardDeliveryPeriods.Express.subtitleId),
        )
    )


    fun getClientContactAddress(): MutableLiveData<DebitCardContactAddress?> = clientContactAddress

    fun getFullName(): MutableLiveData<String?> = fullName

    fun getCompanyContactAddress(): MutableLiveData<DebitCardContactAddress?> = companyContactAddress

    fun getCompanyName(): MutableLiveData<String?> = companyName

    fun getCountries(): MutableLiveData<Map<String, Country>> = countries

    fun getDeliveryType(): MutableLiveData<DebitCardDeliveryType> = deliveryType

    fun getExpressDelivery(): MutableLiveData<Boolean> = expressDelivery

    fun getPinDeliveryType(): MutableLiveData<DebitCardPinDeliveryType> = pinDeliveryType

    fun getSelectedBranch(): MutableLiveData<Branch?> = selectedBranch

    /**
     * Fetches the whole branch map and picks the entry by code, so an unknown code or a failed
     * request leaves selectedBranch null.
     */
    private fun getSelectedBranchInfo(branchCode: String) {
        beginLoading()

        viewModelScope.launch {
            val response = repositoryRequestSuccessResponse { branchRepository.getBranchMap(clientContext.clientId2, pageId) }
            val branchInfo = response?.get(branchCode)
            selectedBranch.value = branchInfo
            endLoading()
        }
    }

    private fun loadBusinessClientDetail() {
        beginLoading()

        viewModelScope.launch {
            when (val response = repositoryRequest {
                // Unlike loadClientDetail, this asks for the client's own party id rather than the
                // selected existing holder.
                clientsRepository.getClientDetailFiltered(clientContext.clientId2, true, true, false, false, false, data?.selectedAccount, clientContext.getClientPartyId2(), pageId)
            }) {
                is RepositoryResponse.Success -> {
                    companyName.value = response.response.companyName

                    val addresses = response.response.addresses
                    // Only the first address flagged as preferred is used; with none, both
                    // companyAddress and the addressId sent for CompanyAddress become null.
                    companyAddress = addresses?.firstOrNull { it.isPreferred }

                    companyContactAddress.value = companyAddress?.toContactAddress()
                }

                else -> {
                    // Any non-success response opens the error dialog, and loading is still ended
                    // below.
                    dialogVisibleLive.value = true
                }
            }

            endLoading()
        }
    }

    private fun loadClientDetail() {
        beginLoading()

        viewModelScope.launch {
            when (val response = repositoryRequest {
                clientsRepository.getClientDetailFiltered(clientContext.clientId2, true, true, false, false, false, data?.selectedAccount, data?.selectedExistingHolder, pageId)
            }) {
                is RepositoryResponse.Success -> {
                    fullName.value = response.response.fullName

                    val addresses = response.response.addresses
                    clientAddress = addresses?.firstOrNull { it.isPreferred }

                    clientContactAddress.value = clientAddress?.toContactAddress()
                }

                else -> {
                    dialogVisibleLive.value = true
                }
            }

            endLoading()
        }
    }

    /**
     * On failure the previous map is kept, which is the initial empty map on first load.
     */
    private fun loadCountries() {
        beginLoading()

        viewModelScope.launch {
            val result = repositoryRequestSuccessResponse { catalogsRepository.fetchCountries(pageId) }

            if (result != null) {
                countries.value = result
            }

            endLoading()
        }
    }

    /**
     * Requires selectedAccount, cardTypeCode and selectedExistingHolder to be set in data, and
     * uses the current express flag and delivery type, so it must be rerun whenever either of them
     * changes.
     */
    private fun loadPinDeliveryTypes() {
        beginLoading()

        viewModelScope.launch {
            when (val response = repositoryRequest {
                debitCardsRepository.getCardIdentifiers(
                    clientContext.clientId2, requireNotNull(data?.selectedAccount), requireNotNull(data?.cardTypeCode),
                    expressDelivery.value == true, deliveryType.value?.type.orEmpty(), requireNotNull(data?.selectedExistingHolder), pageId
                )
            }) {
                is RepositoryResponse.Success -> {
                    // Only the first returned identifier is mapped to a PIN delivery type.
                    pinDeliveryType.value = response.response.firstOrNull()?.let { DebitCardPinDeliveryType.findByType(it) }
                }

                else -> {
                    dialogVisibleLive.value = true
                }
            }

            endLoading()
        }
    }

    /**
     * Maps a client address to the display form; the address country is passed through as
     * countryCode.
     */
    private fun ClientDetail.Address.toContactAddress() = DebitCardContactAddress(
        city = city,
        postalCode = postalCode,
        countryCode = country,
        street = street,
        houseNumber = number
    )

    /**
     * The loads run as independent coroutines, so their results can arrive in any order.
     */
    override fun onWizardLoaded() {
        loadCountries()

        loadClientDetail()

        // Company name and address are needed only for the CompanyAddress option offered to
        // business banking clients.
        if (isBusinessBanking) {
            loadBusinessClientDetail()
        }

        loadPinDeliveryTypes()

        // Restores a branch saved in an earlier visit to this step.
        data?.branchCode?.let { branchCode ->
            getSelectedBranchInfo(branchCode)
        }
    }

    /**
     * When the branch picker was opened, the wizard data is parked in ApplicationStepScreenData,
     * so coming back reuses it instead of reloading.
     */
    override fun loadWizard() {
        // Wizard data already held in ApplicationStepScreenData is used instead of loading it again
        if (ApplicationStepScreenData.wizardDetail != null) {
            data = ApplicationStepScreenData.wizardDetail as DebitCardWizardData
            // Cleared after use so a later visit to the step loads from the repository again.
            ApplicationStepScreenData.wizardDetail = null

            // Restore selected branch
            selectedBranch.value = BranchPickerScreenData.selectedBranch
        } else {
            // Normal wizard data loading
            super.loadWizard()
        }
    }

    /**
     * Rebuilds the typed wizard data from the stored JSON and seeds the UI state from it.
     */
    override fun onWizardDetailLoaded(detail: WizardDetail) {
        data = DebitCardWizardData.fromJson(detail.data)

        data?.let { wizardData ->
            wizardData.expressDelivery?.let {
                // A missing saved value leaves expressDelivery at its default of false.
                expressDelivery.value = it
            }
        }

        val savedDeliveryType = data?.deliveryType

        // Example: a saved type that getEnumValue does not recognise falls back to Address; with
        // no saved type but express saved as true, Branch is chosen, matching what
        // setExpressDelivery(true) would pick.
        deliveryType.value = when {
            savedDeliveryType != null -> DebitCardDeliveryType.getEnumValue(savedDeliveryType) ?: DebitCardDeliveryType.Address
            expressDelivery.value == true -> DebitCardDeliveryType.Branch
            else -> DebitCardDeliveryType.Address
        }
    }

    /**
     * Returns a fresh DebitCardWizardData when no wizard data is loaded, otherwise a copy with the
     * user's choices applied.
     */
    override fun createStepData(): DebitCardWizardData {
        return data?.copy(
            expressDelivery = expressDelivery.value,
            deliveryType = deliveryType.value?.type,
            pinDeliveryType = pinDeliveryType.value?.type,
            holderIsAccountOwner = data?.holderIsAccountOwner,
            branchCode = if (deliveryType.value == DebitCardDeliveryType.Branch) {
                // A branch code is written only for branch delivery, so a branch picked earlier is
                // dropped if the user switches back to an address.
                selectedBranch.value?.branchCode
            } else null,
            addressId = when (deliveryType.value) {
                // The address id comes from the preferred address loaded for the chosen delivery
                // type; Branch delivery sends none.
                DebitCardDeliveryType.Address -> clientAddress?.id
                DebitCardDeliveryType.CompanyAddress -> companyAddress?.id
                else -> null
            }
        ) ?: DebitCardWizardData()
    }

    fun isBusinessBankingEnabled(): Boolean = isBusinessBanking

    /**
     * Example: called with true while the flag is false, it switches deliveryType to Branch and
     * refetches the PIN delivery mode with express true; a repeated true returns early without a
     * request.
     */
    fun setExpressDelivery(value: Boolean) {
        if (expressDelivery.value == value) return

        expressDelivery.value = value

        when (value) {
            true   -> deliveryType.value = DebitCardDeliveryType.Branch
            false  -> deliveryType.value = DebitCardDeliveryType.Address
        }

        loadPinDeliveryTypes()
    }

    /**
     * The early return avoids a PIN request when the same delivery type is picked again.
     */
    fun setDeliveryType(value: DebitCardDeliveryType) {
        if (deliveryType.value == value) return

        deliveryType.value = value

        loadPinDeliveryTypes()
    }
}
