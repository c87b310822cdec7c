/*
 * Runs the first step of the saving-account wizard, where the client picks an account and a saving
 * offer. Once the wizard loads, it fetches catalog texts and then the client's accounts, and
 * preselects an account. For that account it loads saving offers and preselects one of them.
 * Earlier choices come from the wizard data restored in onWizardDetailLoaded, and the catalog
 * texts fetched first supply the labels and rates for the offers. createStepData packs the current
 * account and offer selections into the step's data object.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.SavingRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.applications.utils.SavingOffer
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.SavingAccountWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SavingAccountStep1ViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    context: MchClientContext,
    repository: WizardRepository,
    val accountsRepository: AccountsRepository,
    val savingRepository: SavingRepository,
    val catalogsRepository: CatalogsRepository
) : ApplicationStepViewModel<SavingAccountWizardData>(context, repository) {

    val suggestedAccounts = MutableLiveData<List<BankAccount>>()
    val selectedAccount = MutableLiveData<BankAccount>()
    /**
     * Stays null until the fetch succeeds. Offers built while it is null fall back to the raw
     * notice-period code as their description and have no rates or detail URL.
     */
    private var catalogTexts: Map<String, CatalogStringTypeTexts>? = null
    val savingOffers = MutableLiveData<List<SavingOffer>>()
    val selectedOffer = MutableLiveData<SavingOffer>()

    override fun isReadOnly() = true

    /**
     * Starts the whole chain: catalog texts, then accounts, then offers for the preselected
     * account.
     */
    override fun onWizardLoaded() {
        fetchSuggestedAccounts()
    }

    override fun onWizardDetailLoaded(detail: WizardDetail) {
        // The fetch and offer loaders read this to restore earlier choices. If it is still null
        // when they run, the first account and the first offer are chosen instead.
        data = SavingAccountWizardData.fromJson(detail.data)
    }

    /**
     * Every field may be null. If no account or offer is selected, the matching fields are sent as
     * null.
     */
    override fun createStepData(): SavingAccountWizardData {
        return SavingAccountWizardData(
            accountId = selectedAccount.value?.id,
            noticePeriodDescription = selectedOffer.value?.description,
            noticePeriod = selectedOffer.value?.offerId,
            productCode = selectedOffer.value?.productName,
            currencyId = selectedOffer.value?.currency,
            bonusRateRequested = selectedOffer.value?.hasAmount()
        )
    }

    private fun fetchSuggestedAccounts() {
        // Each path through the coroutine below reaches endLoading, both the early return and the
        // normal end.
        beginLoading()

        viewModelScope.launch {
            catalogTexts =
                repositoryRequestSuccessResponse { catalogsRepository.fetchCardTexts(pageId) }
            // If the catalog texts fail, an error dialog is shown and the accounts are never
            // requested.
            if (catalogTexts == null) {
                dialogVisibleLive.value = true
                endLoading()
                return@launch
            }

            val accounts =
                repositoryRequestSuccessResponse {
                    accountsRepository.fetchAccounts(
                        clientContext.clientId2,
                        pageId
                    )
                }
            // A failed account request leaves all lists and selections untouched and shows no
            // dialog.
            if (accounts != null) {
                val suggestedAccounts: List<BankAccount> =
                    Account.transformAccountsToBankAccounts(accounts).toList()
                this@SavingAccountStep1ViewModel.suggestedAccounts.value = suggestedAccounts

                // Example: if the saved accountId is 42 and no account has id 42, firstOrNull
                // yields null, so the next check picks the first account.
                val selectedAccountId = data?.accountId
                if (selectedAccountId != null) {
                    selectedAccount.value =
                        suggestedAccounts.firstOrNull { account -> account.id == selectedAccountId }
                }

                if (selectedAccount.value == null) {
                    selectedAccount.value = suggestedAccounts.firstOrNull()
                }

                // The true flag lets the offer loader restore the saved product and notice period.
                selectedAccount.value?.id?.let { loadSavingOffers(it, true) }
            }

            endLoading()
        }
    }

    private fun loadSavingOffers(accountId: Long, firstLoad: Boolean) {
        beginLoading()

        viewModelScope.launch {
            val savingOffersResponse =
                repositoryRequestSuccessResponse {
                    savingRepository.getSavingOfferParams(
                        clientContext.clientId2,
                        accountId,
                        pageId
                    )
                }
            if (savingOffersResponse != null) {
                val savingOffers = mutableListOf<SavingOffer>()
                // Each product contributes one offer per notice period. For example, products with
                // 2 and 1 notice periods yield 3 offers.
                savingOffersResponse.products.forEach { savingProduct ->
                    savingProduct.noticePeriods.forEach { noticePeriodSpecification ->
                        val noticePeriodSpecificationTexts =
                            catalogTexts?.values?.firstOrNull { it.additionalAttributes?.periodBisCode == noticePeriodSpecification }

                        savingOffers.add(
                            SavingOffer(
                                savingProduct.productCode,
                                noticePeriodSpecification,
                                noticePeriodSpecificationTexts?.texts?.localizedText
                                    ?: noticePeriodSpecification,
                                (savingProduct.currencies.firstOrNull { it.currencyCode == String(buildThreeCharKey(1312935709 - -25421310 - 1)) }
                                    ?: savingProduct.currencies.first()).currencyCode,
                                noticePeriodSpecificationTexts?.additionalAttributes?.interestRate,
                                noticePeriodSpecificationTexts?.additionalAttributes?.bonusInterestRateTotal,
                                noticePeriodSpecificationTexts?.additionalAttributes?.detailUrl
                            )
                        )
                    }
                }

                // With no offers, savingOffers and selectedOffer keep their previous values.
                if (savingOffers.isNotEmpty()) {
                    this@SavingAccountStep1ViewModel.savingOffers.value = savingOffers.toList()

                    val selectedSavingProductCode = data?.productCode
                    val selectedNoticePeriodSpecification = data?.noticePeriod

                    // Saved choices apply only on the first load. If the saved product and period
                    // match no offer, the selection becomes null rather than the first offer.
                    if (firstLoad && selectedSavingProductCode != null && selectedNoticePeriodSpecification != null) {
                        selectedOffer.value =
                            savingOffers.firstOrNull { it.productName == selectedSavingProductCode && it.offerId == selectedNoticePeriodSpecification }
                    } else {
                        selectedOffer.value = savingOffers.firstOrNull()
                    }
                }
            }

            endLoading()
        }
    }

    /**
     * A null account clears the selection but does not reload or clear the offers.
     */
    fun selectAccount(account: BankAccount?) {
        selectedAccount.value = account

        // The false flag makes a manual account change select the first offer and ignore the saved
        // one.
        account?.id?.let { loadSavingOffers(it, false) }
    }

    fun selectOffer(offer: SavingOffer) {
        selectedOffer.value = offer
    }

    // Builds the currency code preferred among a product's currencies
    private fun buildThreeCharKey(seed: Int): CharArray {
        // The middle character comes from XOR-ing the seed with a fixed mask, and each outer
        // character is the middle character XOR-ed with its own small constant.
        val chars = CharArray(3)
        chars[1] = (0xffffb540.toInt() xor seed).toChar()
        chars[0] = (chars[1].code xor 0x19).toChar()
        chars[2] = (chars[1].code xor 0x11).toChar()
        return chars
    }
}
