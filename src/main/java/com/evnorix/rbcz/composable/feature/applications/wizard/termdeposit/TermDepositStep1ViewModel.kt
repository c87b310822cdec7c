/*
 * Drives one step of a term-deposit application wizard: it loads bank texts and the client's
 * accounts, picks a source account, fetches the deposit products offered for that account, and
 * lets the user choose a deposit type, period, amount and interest-capitalisation option. Each
 * choice lives in its own LiveData, and the handlers that change the type, currency, period,
 * amount or account rerun isValid, which writes the outcome to busy and any amount error to
 * validationErrorLive. When a saved wizard detail is loaded, its data is kept and restoreSelection
 * makes the next successful offer-params response reapply the saved type, period, amount and cap
 * type. createStepData then packs the current selections into TermDepositWizardData.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.TermDepositsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.TermDepositPeriod
import com.evnorix.rbcz.data.mch.model.TermDepositProduct
import com.evnorix.rbcz.data.mch.model.TermDepositTypeModel
import com.evnorix.rbcz.data.mch.model.TermDepositWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.request.WizardAccount
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The injected application context is used only by validateAmount to read the validation message
 * strings.
 */
@HiltViewModel
class TermDepositStep1ViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    clientContext: MchClientContext,
    repository: WizardRepository,
    val accountsRepository: AccountsRepository,
    val termDepositsRepository: TermDepositsRepository,
    val catalogsRepository: CatalogsRepository
) : ApplicationStepViewModel<TermDepositWizardData>(clientContext, repository) {
    override val step: Int
        get() = 2

    companion object

    /**
     * Holds false when capitalisation is implied by the type or a period longer than a year, null
     * otherwise, or whatever onCapTypeChanged sets.
     */
    val interestCapTypeLive = MutableLiveData<Boolean>()
    val amountLive = MutableLiveData<BigDecimal>()

    /**
     * Null means the amount passed validateAmount; otherwise holds the message shown to the user.
     */
    val validationErrorLive = MutableLiveData<String?>()


    /**
     * Keyed by variant type, so buildTypeModels can attach localized names; it stays empty if the
     * catalog request fails.
     */
    private var catalogTexts: Map<String, CatalogStringTypeTexts> = emptyMap()
    val bankAccountLive = MutableLiveData<BankAccountWithCurrency?>()
    val suggestedAccounts = MediatorLiveData<List<BankAccount>?>()

    val typeSelectionLive = MutableLiveData<TermDepositTypeModel?>()
    val typesLive = MutableLiveData<List<TermDepositTypeModel>?>()
    val periodLive = MutableLiveData<TermDepositPeriod?>()

    /**
     * Replaced by each successful offer-params response; buildTypeModels reads it to build the
     * types for a currency.
     */
    private var products = emptyList<TermDepositProduct>()

    override fun onWizardLoaded() {
        fetchSuggestedAccounts()
    }

    override fun onWizardDetailLoaded(wizardDetail: WizardDetail) {
        data = TermDepositWizardData.fromJson(wizardDetail.data)
        restoreSelection = true
    }

    /**
     * Both conditions must hold. Because && short-circuits, a missing type skips validateAmount,
     * so validationErrorLive keeps its previous message.
     */
    override fun isValid(): Boolean {
        busy.value = typeSelectionLive.value != null
                && validateAmount(amountLive.value)

        return busy.value == true
    }

    fun onAmountChanged(amount: BigDecimal?) {
        amountLive.value = amount
        isValid()
    }

    fun onCapTypeChanged(capType: Boolean?) {
        interestCapTypeLive.value = capType
    }

    /**
     * Capitalised types or periods longer than a year force the cap type to false. Any other
     * period resets it to null, discarding an earlier choice.
     */
    fun onPeriodSelected(period: TermDepositPeriod) {
        periodLive.value = period
        interestCapTypeLive.value = when {
            typeSelectionLive.value?.isCapitalized == true -> false
            periodLive.value?.isMoreThenOneYear == true -> false
            else -> null
        }
        isValid()
    }

    /**
     * Changing account reloads the offered products and clears the chosen type, so isValid returns
     * false until a type is picked again.
     */
    fun onBankAccountSelected(account: BankAccountWithCurrency) {
        bankAccountLive.value = account
        account.accountId?.let { fetchOfferParams(it) }
        typeSelectionLive.value = null
        isValid()
    }

    /**
     * The selected account is passed with the new currency to renameBankAccount, then replaced by
     * what selectBankAccount returns. The type list is rebuilt for that currency.
     */
    fun onTypeFilterChanged(currencyId: String) {
        bankAccountLive.value?.account?.let {
            accountsRepository.renameBankAccount(it, currencyId)
            bankAccountLive.value = accountsRepository.selectBankAccount(it)
        }
        typesLive.value = buildTypeModels(currencyId)
        typeSelectionLive.value = null
        isValid()
    }

    /**
     * Expects at least one period, since first() throws on an empty list. The amount is prefilled
     * with that period's minimal amount, so it starts at the minimum check's boundary.
     */
    fun onTypeSelected(selected: TermDepositTypeModel) {
        typeSelectionLive.value = selected
        periodLive.value = selected.periods.first()
        amountLive.value = selected.periods.first().minimalAmount.amount
        interestCapTypeLive.value = when {
            selected.isCapitalized -> false
            periodLive.value?.isMoreThenOneYear == true -> false
            else -> null
        }
        isValid()
    }

    /**
     * The catalog texts are awaited before the accounts so buildTypeModels can label the types.
     * The account is chosen in order: the saved wizard account with its currency, then
     * ApplicationStepScreenData.bankAccount, then the preferred account, then the first one. An
     * empty list leaves it null and no offers are fetched.
     */
    private fun fetchSuggestedAccounts() {
        beginLoading()
        viewModelScope.launch {
            fetchTermDepositTypesCatalog()
            repositoryRequestSuccessResponse {
                accountsRepository.fetchClosedAccounts(
                    clientContext.clientId2,
                    pageId
                )
            }?.let {
                val bankAccounts = Account.transformAccountsToBankAccounts(it)
                val accounts = bankAccounts.toList()

                suggestedAccounts.value = accounts
                data?.account?.let {
                    bankAccountLive.value = accounts.firstOrNull { it.id == data?.account?.accountId }
                        ?.let {
                            BankAccountWithCurrency.create(it, data?.account?.currencyId)
                        }
                }
                // The elvis keeps an account restored from saved data and only falls back to the
                // shared screen account when none matched.
                bankAccountLive.value ?: ApplicationStepScreenData.bankAccount?.let {
                    bankAccountLive.value = it
                }
                if (bankAccountLive.value == null) {
                    bankAccountLive.value = accounts.firstOrNull { it.preferred }?.let {
                        BankAccountWithCurrency.createFromAccount(it)
                    } ?: accounts.firstOrNull()?.let { BankAccountWithCurrency.createFromAccount(it) }
                }
                bankAccountLive.value?.accountId?.let { fetchOfferParams(it) }
            }
            endLoading()
        }
    }

    private suspend fun fetchTermDepositTypesCatalog() {
        repositoryRequestSuccessResponse {
            catalogsRepository.fetchBankTexts(pageId)
        }?.let { catalogTexts = it }
    }

    /**
     * Uses the first product whose currencyId matches, mapping each variant with texts looked up
     * by its type. It returns null when no product matches, which empties typesLive.
     */
    private fun buildTypeModels(currencyId: String?): List<TermDepositTypeModel>? {
        products.firstOrNull { it.currencyId == currencyId }?.variants?.map {
            val texts = catalogTexts[it.type]
            TermDepositTypeModel(
                it.type,
                texts?.texts?.localizedText,
                it.periods.toList(),
                texts?.translatedTextAttributes?.additionalTextId?.localizedText,
                it.capitalized
            )
        }?.let { return it }

        return null
    }

    /**
     * Set when a saved wizard detail arrives. It is cleared only after a successful offer-params
     * response has applied the saved selection, so a failed request keeps it for the next attempt.
     */
    private var restoreSelection = false

    private fun fetchOfferParams(accountId: Long) = beginLoading().also {
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                termDepositsRepository.getTermDepositOfferParams(
                    clientContext.clientId2,
                    accountId,
                    pageId
                )
            }?.let {
                products = it.products
                typesLive.value = buildTypeModels(bankAccountLive.value?.selectedCurrency)
                if (restoreSelection) {
                    // If no type matches the saved type, nothing is restored, but the flag is
                    // still cleared below.
                    typesLive.value?.firstOrNull { it.type == data?.termDepositType }
                        ?.let { selected ->
                            typeSelectionLive.value = selected

                            // The period is matched by comparing each period's wizard form with
                            // the saved one, and becomes null if none is equal.
                            periodLive.value =
                                selected.periods.firstOrNull { it.toWizardData() == data?.period }
                            amountLive.value = data?.amount
                            interestCapTypeLive.value = data?.interestCapType
                        }
                    isValid()
                    restoreSelection = false
                }
            }
            endLoading()
        }

    }

    /**
     * A null amount counts as zero, and the minimum check wins over the balance check. Example:
     * with a minimum of 10000 and an amount of 5000, the message is the minimum text, a space and
     * the formatted 10000 with its currency. With an amount of 20000 and a balance of 15000, it is
     * the insufficient-balance text. Missing minimum and balance both pass.
     */
    private fun validateAmount(amount: BigDecimal?): Boolean {
        var error: String? = null
        val minimum = periodLive.value?.minimalAmount
        val balance = bankAccountLive.value?.actualBalance?.amount
        if (minimum?.amount?.let { (amount ?: BigDecimal.ZERO) < it } == true) {
            error = appContext.getString(R.string.applications_wizard_step01_TD_validation_minimum_amount)
                .plus(
                    " ".plus(
                        FormattingUtils.formatWithSuffix(
                            minimum?.amount,
                            minimum?.currencyId
                        )
                    )
                )
        } else if (balance?.let { (amount ?: BigDecimal.ZERO) > it } == true) {
            error =
                appContext.getString(R.string.applications_wizard_step01_TD_validation_insufficient_balance)
        }
        validationErrorLive.value = error

        return validationErrorLive.value == null
    }

    /**
     * requireNotNull throws IllegalArgumentException when no account id or selected currency is
     * set. Existing data is copied so fields this step does not own are kept. The start date is
     * always today's date.
     */
    override fun createStepData(): TermDepositWizardData {
        val account = bankAccountLive.value?.accountId.let {
            WizardAccount(
                accountId = requireNotNull(it),
                currencyId = requireNotNull(bankAccountLive.value?.selectedCurrency)
            )
        }
        return data?.copy(
            account = account,
            termDepositType = typeSelectionLive.value?.type,
            amount = amountLive.value,
            startDate = Formatter.formatLocalDate(LocalDate.now()),
            period = periodLive.value?.toWizardData(),
            interestCapType = interestCapTypeLive.value
        ) ?: TermDepositWizardData(
            account,
            typeSelectionLive.value?.type,
            amountLive.value,
            Formatter.formatLocalDate(LocalDate.now()),
            periodLive.value?.toWizardData(),
            interestCapTypeLive.value
        )
    }
}
