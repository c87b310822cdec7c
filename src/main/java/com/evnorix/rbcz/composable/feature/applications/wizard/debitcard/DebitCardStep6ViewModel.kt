package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.BranchRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.api.repository.ConsentsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.Branch
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.DebitCardWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.response.GetConsentResponse
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The debit card application's summary (step 6): what the earlier steps stored in the wizard data
 * (account, holder, card type, limits, delivery and PIN delivery), with the account, the delivery
 * branch or address and the countries loaded for display. Submitting saves the wizard and moves on
 * to the contract document.
 */
@HiltViewModel
class DebitCardStep6ViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    mchClientContext: MchClientContext,
    wizardRepository: WizardRepository,
    val debitCardsRepository: DebitCardsRepository,
    val accountsRepository: AccountsRepository,
    val catalogsRepository: CatalogsRepository,
    val clientsRepository: ClientsRepository,
    val branchRepository: BranchRepository,
    val consentsRepository: ConsentsRepository,
) : ApplicationStepViewModel<DebitCardWizardData>(mchClientContext, wizardRepository) {

    val selectedBankAccount = MutableLiveData<BankAccount?>(null)
    val holderName = MutableLiveData<String?>(null)
    val cardTypeModel = MutableLiveData<PossibleDebitCardTypeModel?>(null)
    val posLimit = MutableLiveData<BigDecimal?>(null)
    val atmLimit = MutableLiveData<BigDecimal?>(null)
    val eCommerce = MutableLiveData<Boolean?>(null)
    val expressDelivery = MutableLiveData<Boolean?>(null)
    val deliveryType = MutableLiveData<DebitCardDeliveryType?>(null)
    val pinDeliveryType = MutableLiveData<DebitCardPinDeliveryType?>(null)
    val address = MutableLiveData<ClientDetail.Address?>(null)
    val branch = MutableLiveData<Branch?>(null)
    val countries = MutableLiveData<Map<String, Country>?>(null)
    /**
     * The insurances offered with the card. Not loaded yet (the insurance model the step-4 view model
     * builds does not match its declaration), so the summary shows no insurance part.
     */
    val insurances = MutableLiveData<List<DebitCardInsuranceModel>?>(null)
    /** The consent texts of the insurances, by insurance variant. */
    val consents = MutableLiveData<Map<String, GetConsentResponse>?>(null)

    override fun onWizardDetailLoaded(wizardDetail: WizardDetail) {
        val wizardData = DebitCardWizardData.fromJson(wizardDetail.data)
        data = wizardData
        holderName.value = listOfNotNull(wizardData.titlesBefore, wizardData.firstname, wizardData.lastname, wizardData.titlesAfter)
            .filter { it.isNotBlank() }
            .joinToString(" ")
            .ifBlank { null }
        cardTypeModel.value = wizardData.cardTypeCode?.let { code ->
            PossibleDebitCardTypeModel(
                typeCode = code,
                typeName = wizardData.cardTypeName ?: code,
                bannerUrl = null,
                benefits = emptyList(),
                monthlyFee = null,
                freeCards = 0,
            )
        }
        posLimit.value = wizardData.posLimit
        atmLimit.value = wizardData.atmLimit
        eCommerce.value = wizardData.eCommerce
        expressDelivery.value = wizardData.expressDelivery
        deliveryType.value = wizardData.deliveryType?.let { DebitCardDeliveryType.getEnumValue(it) }
        pinDeliveryType.value = wizardData.pinDeliveryType?.let { type -> DebitCardPinDeliveryType.entries.find { it.type == type } }
    }

    override fun onWizardLoaded() {
        val wizardData = data ?: return
        beginLoading()
        viewModelScope.launch {
            wizardData.selectedAccount?.let { accountId ->
                selectedBankAccount.value = apiRequestSuccessResponse {
                    accountsRepository.loadBankAccounts(clientContext.clientId2, false, pageId)
                }?.data?.firstOrNull { it.id == accountId }
            }
            countries.value = repositoryRequestSuccessResponse { catalogsRepository.fetchCountries(pageId) }
            // The delivery place: the picked branch, or the client's address the card goes to.
            wizardData.branchCode?.let { code ->
                branch.value = repositoryRequestSuccessResponse {
                    branchRepository.getBranchMap(clientContext.clientId2, pageId)
                }?.get(code)
            }
            wizardData.addressId?.let { addressId ->
                address.value = repositoryRequestSuccessResponse {
                    clientsRepository.getClientDetail(clientContext.clientId2, pageId)
                }?.addresses?.firstOrNull { it.id == addressId }
            }
            endLoading()
        }
    }

    override fun createStepData(): DebitCardWizardData = data ?: DebitCardWizardData()

    /** Sends the application: the wizard is saved and the contract document step follows. */
    fun submitApplication() = goToNextStep()
}
