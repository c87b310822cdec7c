/*
 * Drives a form where the user picks an amount and then one of the variants the server offers for
 * that amount on the current credit card. The upper bound starts as the card's available balance,
 * capped by the screen's maximum. Each successful load can lower that bound further using the
 * returned disposable balance. Creating the model starts a load at that bound. Later amounts must
 * pass validation before they trigger a reload, which cancels any load still running. Results
 * reach the UI through LiveData for loading, completion, errors and the selected variant, and the
 * last variant is selected by default.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.data.mch.model.Abo
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.LopVariant
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.repositoryRequest
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class LopFormViewModel @Inject constructor(
        private val sessionManager: ISessionManager,
        private val mchClientContext: MchClientContext,
        private val creditCardsRepository: CreditCardsRepository,
        @ApplicationContext val context: Context,
) : ViewModel() {
    /**
     * Throws if the card is not a CreditCard or has no available balance. For example, a balance
     * of 50 000 with a screen maximum of 30 000 gives 30 000, and with no screen maximum it stays
     * 50 000.
     */
    var maxAmount: BigDecimal = requireNotNull((CardScreenData.card as CreditCard).availableBalanceAmount).let { availableBalance ->
        LopScreenData.amountMaximum?.min(availableBalance) ?: availableBalance
    }
    private var lopVariants: List<LopVariant>? = null
    var unallowedAccounts: List<Abo>? = null

    val loading = MutableLiveData(true)

    val selectedVariant = MutableLiveData<LopVariant?>(null)
    val variantCount = MutableLiveData(0)
    val selectedIndex = MutableLiveData(0)
    val errorMessage = MutableLiveData<String?>(null)
    val loadFinished = MutableLiveData(false)
    val amountError = MutableLiveData<String?>(null)

    private var loadJob: Job? = null


    init {
        loadLopVariants(maxAmount)
    }


    /**
     * Publishes the message through amountError and also returns it. Null means the amount lies
     * between the minimum and maxAmount inclusive, and a missing screen minimum counts as zero.
     */
    private fun validateAmount(amount: BigDecimal): String? {
        val minAmount = LopScreenData.amountMinimum ?: BigDecimal.ZERO
        amountError.value = when {
            amount < minAmount -> context.getString(
                    R.string.creditcard_lop_validation_min_exceeded_android,
                    FormattingUtils.formatAmount(minAmount)
            )
            amount > maxAmount -> context.getString(
                    R.string.creditcard_lop_validation_max_exceeded_android,
                    FormattingUtils.formatAmount(maxAmount)
            )
            else -> null
        }
        return amountError.value
    }

    private fun loadLopVariants(amount: BigDecimal) {
        // Cancelling the earlier job stops a slower, older answer from overwriting the state for a
        // newer amount.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val response = repositoryRequest {
                creditCardsRepository.getLopVariants(
                        clientId = mchClientContext.clientId2,
                        prodCode = requireNotNull(LopScreenData.prodCode),
                        cardId = requireNotNull(CardScreenData.card?.cardId),
                        amount = amount,
                        PageId.APP_APP_CREDIT_CARD_LOP_FORM,
                )
            }
            // Cleared as soon as any response arrives, whatever its kind.
            loading.value = false

            when (response) {
                is RepositoryResponse.Failure -> {
                    // Only 400 responses change errorMessage: the three known codes map to texts
                    // and any other code clears it. Other failures leave errorMessage as it was.
                    if (response.exception is MchRequestException && response.exception.statusCode == 400) {
                        errorMessage.value = when (response.exception.messageCode) {
                            "ERR_CCA_025" -> context.getString(R.string.ERR_CCA_025)
                            "ERR_CCA_029" -> context.getString(R.string.ERR_CCA_029)
                            "ERR_CCA_030" -> context.getString(R.string.ERR_CCA_030)
                            else -> null
                        }
                    }
                }

                is RepositoryResponse.Success -> {
                    // For example, a maxAmount of 30 000 with a dispoBalance of 25 000 gives 25
                    // 000, and a missing dispoBalance keeps the current bound.
                    maxAmount = response.response.dispoBalance?.min(maxAmount) ?: maxAmount
                    lopVariants = response.response.content.toList()
                    variantCount.value = lopVariants?.size
                    // Selects the last variant by default. With an empty list nothing is selected,
                    // so the previous selection stays.
                    lopVariants?.takeIf { it.isNotEmpty() }?.let { selectVariant(it.lastIndex) }
                    unallowedAccounts = response.response.unallowedAccounts
                }

                // An empty answer carries no variants and changes nothing.
                is RepositoryResponse.EmptySuccess -> Unit
            }

            // Set after every outcome so the UI knows the load ended. updateAmount clears it
            // before starting a reload.
            loadFinished.value = true
        }
    }

    /**
     * Checks lowest possible lop amount is not below system param percentLopMin
     */
    fun checkMinAmount(amount: BigDecimal): String? {
        // Throws if system params are missing. The value is a percentage: with a maxAmount of 20
        // 000 and a value of 10, the floor is 20 000 × 0.10 = 2 000, though the message shows
        // maxAmount.
        val percentLopMin = BigDecimal(sessionManager.getSystemParams()!!.percentLopMin)
        val minAmount = maxAmount.multiply(percentLopMin.movePointLeft(2))

        return if (amount < minAmount) {
            context.getString(
                    R.string.creditcard_lop_validation_get_more_android,
                    FormattingUtils.formatAmount(maxAmount)
            )
        } else null
    }

    fun updateAmount(newAmount: BigDecimal) {
        // A failing amount only sets amountError and keeps the current variants. A valid amount
        // clears the finished flag and reloads.
        validateAmount(newAmount) ?: run {
            loadFinished.value = false
            loadLopVariants(newAmount)
        }
    }

    fun selectVariant(index: Int) {
        selectedIndex.value = index
        // Throws if the index is outside the loaded list, and gives null when no list has loaded
        // yet.
        selectedVariant.value = lopVariants?.get(index)
    }
}
