/*
 * Drives a read-only wizard step that shows a term deposit's saved choices and then submits them.
 * After the wizard loads, it fetches the bank texts catalog and then the account list. It matches
 * the saved account to set selectedAccount, and that account's id loads the offer params that fill
 * the type model, period, amount, cap type and start date LiveData. Saved step data is parsed from
 * the wizard detail into data, which every later method reads. goToNextStep builds the create
 * request from data plus the matched period, stores the result in ApplicationStepScreenData on
 * success and advances.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.TermDepositsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.TermDepositPeriod
import com.evnorix.rbcz.data.mch.model.TermDepositProduct
import com.evnorix.rbcz.data.mch.model.TermDepositTypeModel
import com.evnorix.rbcz.data.mch.model.TermDepositWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.InterestPeriod
import com.evnorix.rbcz.data.mch.model.request.CreateTermDepositRequestBody
import com.evnorix.rbcz.data.mch.model.response.CreateLoanApplicationResponse
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

@HiltViewModel
class TermDepositStep2ViewModel @Inject constructor(
    context: MchClientContext,
    repository: WizardRepository,
    val accountsRepository: AccountsRepository,
    val termDepositsRepository: TermDepositsRepository,
    val catalogsRepository: CatalogsRepository
) : ApplicationStepViewModel<TermDepositWizardData>(context, repository) {
    /**
     * goToNextStep sends the values held in data rather than the LiveData, except for the interest
     * period, which comes from the period LiveData.
     */
    override fun isReadOnly(): Boolean = true
    override fun onWizardLoaded() {
        fetchSuggestedAccounts()
    }

    /**
     * Keeps data loaded from the wizard detail so saved choices survive; a default object is made
     * only when nothing has been loaded.
     */
    override fun createStepData(): TermDepositWizardData = data ?: TermDepositWizardData()
    override fun onWizardDetailLoaded(detail: WizardDetail) {
        // Replaces data as a whole, so anything set on the previous object is dropped.
        data = TermDepositWizardData.fromJson(detail.data)
    }
    /**
     * Keyed by variant type. It stays empty if the catalog request fails, and the type model's
     * texts are then null.
     */
    private var typeTexts: Map<String, CatalogStringTypeTexts> = emptyMap()
    private fun fetchSuggestedAccounts() {
        beginLoading()
        viewModelScope.launch {
            // Suspends until the catalog is stored, so typeTexts is filled before loadOfferParams
            // calls buildTypeModel.
            fetchTypesCatalog()
            repositoryRequestSuccessResponse {
                accountsRepository.fetchClosedAccounts(
                    clientContext.clientId2,
                    pageId
                )
            }?.let {
                val suggestedAccounts = Account.transformAccountsToBankAccounts(it).toList()
                // With no saved account, selectedAccount is left as it was. A saved id missing
                // from the list sets it to null, which skips the offer load below.
                data?.account?.let { savedAccount ->
                    val account = suggestedAccounts.find { it.id == savedAccount.accountId }
                    selectedAccount.value = account?.let {
                        BankAccountWithCurrency.create(account, savedAccount.currencyId)
                    }
                }
                // The offer params depend on the account id, so they load only once an account has
                // been matched.
                selectedAccount.value?.accountId?.let { accountId ->
                    loadOfferParams(
                        accountId
                    )
                }
            }
            // Runs whether or not the account request succeeded. The loadOfferParams coroutine
            // started above runs on its own and is not awaited here.
            endLoading()
        }
    }
    val amount = MutableLiveData<BigDecimal?>()
    val selectedAccount = MutableLiveData<BankAccountWithCurrency?>()
    private suspend fun fetchTypesCatalog() {
        repositoryRequestSuccessResponse {
            catalogsRepository.fetchBankTexts(pageId)
        }?.let {
            typeTexts = it
        }
    }

    private fun buildTypeModel(list: List<TermDepositProduct>, currencyId: String?): TermDepositTypeModel? {
        // Needs both matches: the product with the selected currency, then its first variant whose
        // type equals the saved type. For example, if no product has currencyId "EUR", the result
        // is null and no type model is shown.
        val type = list.find { it.currencyId == currencyId }?.variants?.firstOrNull { it.type == data?.termDepositType } ?: return null
        // A missing text entry leaves the name and the additional text null but still builds the
        // model.
        val texts = typeTexts[type.type]
        return TermDepositTypeModel(
            type.type,
            texts?.texts?.localizedText,
            type.periods,
            texts?.translatedTextAttributes?.additionalTextId?.localizedText)
    }
    val typeModel = MutableLiveData<TermDepositTypeModel?>()
    val period = MutableLiveData<TermDepositPeriod?>()
    private fun loadOfferParams(accountId: Long) {
        beginLoading()
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                termDepositsRepository.getTermDepositOfferParams(clientContext.clientId2, accountId, pageId)
            }?.let {
                typeModel.value = buildTypeModel(it.products, selectedAccount.value?.selectedCurrency)
                // Reads the typeModel set on the line above. Period is null when no offered period
                // converts to the saved one.
                period.value = typeModel.value?.periods?.firstOrNull { it.toWizardData() == data?.period }
                amount.value = data?.amount
                interestCapType.value = data?.interestCapType
                // The start date is saved as a string and parsed back into a LocalDate for
                // display.
                startDate.value = data?.startDate?.let { Formatter.parseLocalDate(it) }
            }
            endLoading()
        }
    }
    val interestCapType = MutableLiveData<Boolean?>()
    val startDate = MutableLiveData<LocalDate?>()
    override fun goToNextStep() {
        beginLoading()
        viewModelScope.launch {
            val response = repositoryRequest {
                // The message is built each time the request lambda runs and is shared by every
                // required-field check below.
                val message = String(argumentErrorChars(323105711 - 12935785 + 12)).intern()
                termDepositsRepository.createTermDeposit(
                    body = CreateTermDepositRequestBody(
                        clientId = clientContext.clientId2,
                        accountId = data?.account?.accountId ?: throw IllegalArgumentException(message),
                        productId = ApplicationStepScreenData.productId.toString(),
                        currencyId = data?.account?.currencyId ?: throw IllegalArgumentException(message),
                        note = null,
                        termDepositType = data?.termDepositType ?: throw IllegalArgumentException(message),
                        amount = data?.amount ?: throw IllegalArgumentException(message),
                        startDate = data?.startDate ?: throw IllegalArgumentException(message),
                        interestCapType = data?.interestCapType,
                        interestPeriod = InterestPeriod(
                            frequency = period.value?.frequency ?: throw IllegalArgumentException(message),
                            count = period.value?.count ?: throw IllegalArgumentException(message)
                        )
                    ),
                    pageId = pageId
                )
            }
            // Any response other than Success leaves result null and goes to the error dialog.
            val result = (response as? RepositoryResponse.Success<CreateLoanApplicationResponse>)?.response
            if (result != null) {
                // Stores the outcome in shared screen data for later steps before advanceStep
                // moves on; the note slot is given the account's currency id.
                ApplicationStepScreenData.documentName = result.transactionId
                ApplicationStepScreenData.amount = data?.amount
                ApplicationStepScreenData.note = data?.account?.currencyId
                advanceStep()
            } else {
                // Shows the error dialog and stays on this step.
                dialogVisibleLive.value = true
            }
            // Ends loading on both the success and the failure path.
            endLoading()
        }
    }

    // Builds the message used when a required request value is missing.
    private fun argumentErrorChars(seed: Int): CharArray {
        val cs = CharArray(24)
        // Only cs[8] depends on seed. Every other character is an XOR of one set earlier, so these
        // assignments must keep this order.
        cs[8] = (0xffffd172.toInt() xor seed).toChar()
        cs[10] = (cs[8].code xor 0x41).toChar()
        cs[21] = (cs[10].code xor 0xd).toChar()
        cs[5] = (cs[10].code xor 0x13).toChar()
        cs[14] = (cs[5].code xor 0x52).toChar()
        cs[9] = (cs[5].code xor 4).toChar()
        cs[7] = (cs[10].code xor 5).toChar()
        cs[16] = (cs[8].code xor 0x41).toChar()
        cs[23] = (cs[8].code xor 0xe).toChar()
        cs[6] = (cs[23].code xor 0x4b).toChar()
        cs[20] = (cs[10].code xor 0x14).toChar()
        cs[3] = (cs[23].code xor 0x5b).toChar()
        cs[0] = (cs[20].code xor 0x27).toChar()
        cs[13] = (cs[5].code xor 0x17).toChar()
        cs[4] = (cs[16].code xor 8).toChar()
        cs[1] = (cs[10].code xor 4).toChar()
        cs[17] = (cs[1].code xor 0x16).toChar()
        cs[11] = (cs[6].code xor 9).toChar()
        cs[15] = (cs[13].code xor 0x12).toChar()
        cs[22] = (cs[0].code xor 0x3e).toChar()
        cs[12] = (cs[7].code xor 0x11).toChar()
        cs[18] = (cs[14].code xor 0).toChar()
        cs[2] = (cs[22].code xor 0x1d).toChar()
        cs[19] = (cs[1].code xor 0xb).toChar()
        // All 24 slots are filled before the array is returned.
        return cs
    }
}
