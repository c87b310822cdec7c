/*
 * Backs a credit card bonus payout screen by reading the card once from CardScreenData and
 * deriving bonus amounts, the payout type and whether manual drawing is allowed. It exposes
 * LiveData for accounts, the chosen account, the amount, loading state and an account-created
 * flag. Construction fetches the client's accounts and preselects one. onCreateAccount requests an
 * opportunity offer and stores its id. Amounts are kept as whole multiples of multipleMin, both
 * the initial value and input passed to setAmount.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.OpportunitiesRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CreditCardBonusViewModel @Inject constructor(
    private val accountsRepository: AccountsRepository,
    private val opportunitiesRepository: OpportunitiesRepository,
    private val mchClientContext: MchClientContext,
) : ViewModel() {
    private var opportunityId: Long? = null
    /**
     * Captured once at construction, so later changes to CardScreenData are not seen by this
     * instance.
     */
    val creditCard: CreditCard? = CardScreenData.creditCard
    val bonusType: CreditCardBonusType =
        when (creditCard?.bonus?.bonusType) {
            "5" -> CreditCardBonusType.CSA
            "3" -> CreditCardBonusType.O2
            else -> CreditCardBonusType.STANDARD
        }
    /**
     * A missing card, bonus or matching bonus code yields zero here and in the two values below.
     */
    val availableBonus: BigDecimal =
        creditCard?.bonus?.bonusPoints?.find { it.bonusCode == "AVAILABLE_BONUS" }?.amount
            ?: BigDecimal.ZERO
    val totalBonus: BigDecimal =
        creditCard?.bonus?.bonusPoints?.find { it.bonusCode == "TOTAL_BONUS" }?.amount
            ?: BigDecimal.ZERO
    val currentBonus: BigDecimal =
        creditCard?.bonus?.bonusPoints?.find { it.bonusCode == "CURRENT_BONUS_EOC" }?.amount
            ?: BigDecimal.ZERO
    val multipleMin: BigDecimal = creditCard?.bonus?.multipleMin ?: BigDecimal.ZERO
    /**
     * Must stay below availableBonus and multipleMin, because properties initialize in declaration
     * order and roundToMultiple reads both.
     */
    val roundedAmount = roundToMultiple()
    val manualDrawingAvailable = isManualDrawingAvailable()

    val bankAccounts = MutableLiveData<List<BankAccount>>()
    val selectedAccount = MutableLiveData<BankAccount>()
    val selectedAmount = MutableLiveData<BigDecimal>(roundedAmount)
    val loading = MutableLiveData(true)
    val accountCreated = MutableLiveData<Boolean?>()

    private fun findPreferredAccount(): BankAccount? =
        bankAccounts.value?.firstOrNull { it.preferred } ?: bankAccounts.value?.firstOrNull()

    /**
     * True only if manual drawing is flagged, a REWARD_TO_ACCOUNT entry reports availability true,
     * and at least one multipleMin is available. For example, 300 available with a minimum of 500
     * gives false, and a null card or bonus also gives false.
     */
    private fun isManualDrawingAvailable(): Boolean =
        creditCard?.bonus?.let { bonus ->
            bonus.manualDrawingType &&
                    (bonus.drawingTypes ?: listOf())
                        .find { moneyDestinationConfigurationDTO ->
                            moneyDestinationConfigurationDTO.type == "REWARD_TO_ACCOUNT"
                        }?.availability == true &&
                    availableBonus >= multipleMin
        } ?: false

    // Largest multiple of multipleMin not exceeding the available bonus
    private fun roundToMultiple(): BigDecimal {
        if (multipleMin.signum() == 0) return BigDecimal.ZERO
        // For example, 1250 available with multipleMin 500 leaves remainder 250, giving 1000.
        val mod = availableBonus.remainder(multipleMin)
        return availableBonus.minus(mod)
    }

    private fun fetchTargetSuggestedAccounts() {
        loading.value = true

        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                accountsRepository.refreshAccounts(
                    mchClientContext.clientId2,
                    PageId.APP_CARDS_CREDIT_DETAIL,
                )
            }?.let {
                loading.value = false
                bankAccounts.value = Account.transformAccountsToBankAccounts(it).toList()

                // Picks the preferred account, falls back to the first one, and is null when the
                // list is empty.
                selectedAccount.value = findPreferredAccount()
            }
            // Also runs when the request yields null, so the loading state ends on failure too.
            loading.value = false
        }
    }

    fun onCreateAccount() {
        loading.value = true
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                opportunitiesRepository.createOpportunityOffer(
                    mchClientContext.clientId2,
                    null,
                    "2",
                    "1145150",
                    "BU_cerpani_bonusu_KK",
                    "CALL_37",
                    PageId.APP_CARDS_CREDIT_DETAIL,
                )
            }?.let {
                // Kept so the screen can read it later through getOpportunityId.
                setOpportunityId(it.opportunityId)
                accountCreated.value = true
                loading.value = false
            }
            loading.value = false
        }
    }

    fun setSelectedAccount(selectedAccount: BankAccount) {
        this.selectedAccount.value = selectedAccount
    }

    fun setAmount(amount: Float) {
        // Snaps input to the nearest multiple, e.g. 740 with multipleMin 500 becomes 1.48, rounds
        // to 1 and gives 500. Dividing at scale 0 already rounds, so setScale does not change the
        // value.
        selectedAmount.value =
            BigDecimal(amount.toString())
                .divide(multipleMin, 0, RoundingMode.HALF_UP)
                .setScale(0, RoundingMode.HALF_UP)
                .multiply(multipleMin)
    }

    fun setOpportunityId(opportunityId: Long?) {
        this.opportunityId = opportunityId
    }

    fun getOpportunityId(): Long? = opportunityId

    /**
     * roundedAmount is a whole multiple, so the ratio is an integer, e.g. 1000 / 500 = 2 gives
     * true.
     */
    fun hasAtLeastTwoMultiples(): Boolean =
        (roundedAmount.toFloat() / multipleMin.toFloat()) >= 2

    fun resetAccountCreated() {
        // Clears the true value set by onCreateAccount back to null.
        accountCreated.value = null
    }

    /**
     * Runs after every property initializer above, so the LiveData fields already exist when the
     * fetch starts.
     */
    init {
        fetchTargetSuggestedAccounts()
    }
}
