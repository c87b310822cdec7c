/*
 * Backs a card limits editing screen. On creation it loads catalog label texts, finds the entry
 * whose additional attributes match the card's type code, and takes the standard POS and ATM
 * limits from it as upper bounds. The card's current limits seed both editable amounts, and each
 * amount change reruns validation, which flags amounts above their bound and decides whether
 * saving is allowed. Saving passes the amounts to CardLimitsScreenData and drops any limit the
 * card marks as not editable.
 */
package com.evnorix.rbcz.composable.feature.card.limits

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.composable.feature.card.CardLimitsValidationResult
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.data.mch.model.AdditionalAttributes
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CardLimitsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val catalogsRepository: CatalogsRepository,
    private val mchClientContext: MchClientContext,
) : ViewModel() {
    /**
     * Read once at construction, so CardScreenData.card must already be set when this ViewModel is
     * created, or the !! throws.
     */
    val card = CardScreenData.card!!

    val loading = MutableLiveData(true)
    val limitsUnavailable = MutableLiveData(false)

    val posAmount = MutableLiveData<BigDecimal>()
    val posValidation = MutableLiveData<CardLimitsValidationResult>()
    val atmAmount = MutableLiveData<BigDecimal>()
    val atmValidation = MutableLiveData<CardLimitsValidationResult>()
    val canSave = MutableLiveData(false)

    private var additionalAttributes: AdditionalAttributes? = null
    /**
     * Holds ZERO until loading finishes, so a validation triggered before then compares amounts
     * against zero.
     */
    private var atmStandardLimit: BigDecimal? = ZERO
    private var posStandardLimit: BigDecimal? = ZERO
    private var atmLimitMessage = ""
    private var posLimitMessage = ""

    init {
        loadCardLimits()
    }

    private fun loadCardLimits() {
        loading.value = true

        viewModelScope.launch {
            val texts = repositoryRequestSuccessResponse {
                catalogsRepository.fetchLabelTexts(PageId.APP_CARDS_DEBIT_CHANGELIMITS)
            }

            // A card without a type code is matched using an empty string against typeBisCode.
            additionalAttributes = findAttributesByTypeCode(texts, card.cardTypeCode ?: "")
            atmStandardLimit = additionalAttributes?.atmStandardLimit
            posStandardLimit = additionalAttributes?.posStandardLimit

            // All three values must be present. Otherwise the amounts are never seeded and the
            // screen is marked as having no limits available.
            if (additionalAttributes != null && atmStandardLimit != null && posStandardLimit != null) {
                posLimitMessage = context.getString(R.string.debitcards_limits_valiation_max_value_pos) + " " +
                    FormattingUtils.formatSigned(posStandardLimit, card.posLimit.currencyId, true)
                atmLimitMessage = context.getString(R.string.debitcards_limits_valiation_max_value_atm) + " " +
                    FormattingUtils.formatSigned(atmStandardLimit, card.atmLimit.currencyId, true)

                posAmount.value = card.posLimit.maxAmount
                atmAmount.value = card.atmLimit.maxAmount

                validateAmounts()
            } else {
                limitsUnavailable.value = true
            }

            // Cleared in both branches, so the loading state ends even when limits are
            // unavailable.
            loading.value = false
        }
    }

    private fun validateAmounts() {
        val missingAmount = posAmount.value == null || atmAmount.value == null

        val actualPosAmount = posAmount.value ?: ZERO
        val actualAtmAmount = atmAmount.value ?: ZERO

        // compareTo ignores BigDecimal scale, so 500 and 500.00 count as unchanged, which equals
        // would not.
        val amountsChanged = actualPosAmount.compareTo(card.posLimit.maxAmount) != 0 ||
            actualAtmAmount.compareTo(card.atmLimit.maxAmount) != 0

        // Example: a current POS limit of 500 with the POS amount set to 700 and the ATM amount
        // present enables saving; clearing either field disables it.
        canSave.value = amountsChanged && !missingAmount

        // The message is the same either way and only the validity flag changes, so an amount
        // equal to the standard limit passes.
        if (actualPosAmount > posStandardLimit) {
            posValidation.value = CardLimitsValidationResult(posLimitMessage, false)
        } else {
            posValidation.value = CardLimitsValidationResult(posLimitMessage, true)
        }

        if (actualAtmAmount > atmStandardLimit) {
            atmValidation.value = CardLimitsValidationResult(atmLimitMessage, false)
        } else {
            atmValidation.value = CardLimitsValidationResult(atmLimitMessage, true)
        }
    }

    private fun findAttributesByTypeCode(
        texts: Map<String, CatalogStringTypeTexts>?,
        cardTypeCode: String,
    ): AdditionalAttributes? {
        // A null or empty map means no attributes, which leads loadCardLimits to mark limits
        // unavailable.
        if (texts.isNullOrEmpty()) return null

        // The first entry in the map's iteration order whose type code matches is used.
        texts.values.forEach {
            if (it.additionalAttributes?.typeBisCode == cardTypeCode) {
                return it.additionalAttributes
            }
        }

        return null
    }

    fun setAtmAmount(amount: BigDecimal?) {
        atmAmount.value = amount

        validateAmounts()
    }

    fun setPosAmount(amount: BigDecimal?) {
        posAmount.value = amount

        validateAmounts()
    }

    fun saveLimits() {
        // A cleared field is saved as zero, although validateAmounts keeps canSave false while any
        // amount is missing.
        var posAmount: BigDecimal? = posAmount.value ?: ZERO
        var posCurrency: String? = card.posLimit.currencyId
        var atmAmount: BigDecimal? = atmAmount.value ?: ZERO
        var atmCurrency: String? = card.atmLimit.currencyId

        // Only an explicit false clears the amount and currency; a null editable flag keeps them.
        if (card.posLimit.editable == false) {
            posAmount = null
            posCurrency = null
        }

        if (card.atmLimit.editable == false) {
            atmAmount = null
            atmCurrency = null
        }

        CardLimitsScreenData.setLimits(
            mchClientContext.clientId2,
            posAmount,
            atmAmount,
            posCurrency,
            atmCurrency,
        )
    }
}
