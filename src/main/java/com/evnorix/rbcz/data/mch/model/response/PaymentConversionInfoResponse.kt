/*
 * Holds a payment's currency-conversion details as read from a response and turns amount and
 * currency pairs into display strings. Each formatted property yields null unless every value it
 * needs is present. Most of them pass one amount and its currency to a shared helper that builds
 * its format pattern at run time. The conversion-cost string formats a rounded cost, and the
 * used-rate string builds its own pattern from four rate parts.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.google.gson.annotations.SerializedName
import com.evnorix.rbcz.util.Formatter
import java.io.Serializable
import java.math.BigDecimal

class PaymentConversionInfoResponse(

  val usedRate: ConversionInfoUsedRateResponse? = null,
  val chargeSum: BigDecimal? = null,
  val chargeCurrencyId: String? = null,
  val amount: BigDecimal? = null,
  val currencyId: String? = null,
  val debitAmount: BigDecimal? = null,
  val debitCurrencyId: String? = null,
  val creditAmount: BigDecimal? = null,
  val creditCurrencyId: String? = null,
  val advantageousFxRate: Boolean? = null,
  val currencyXchangeCost: BigDecimal? = null,
  val currencyXchangeCostCurrencyId: String? = null,
  val maxAmountInForeignCurrency: BigDecimal? = null,
  val rejectionReason: RejectionReason? = null

) : Serializable {
  /**
   * Each constant maps, through SerializedName, to a payload value spelled the same as the
   * constant.
   */
  enum class RejectionReason {
    @SerializedName("LOW_FX_DISPO")
    LOW_FX_DISPO,
    @SerializedName("PACK_NOT_EXISTS")
    PACK_NOT_EXISTS,
    @SerializedName("NOT_IN_DOM_CURRENCY")
    NOT_IN_DOM_CURRENCY
  }

  /**
   * Sets only the debit amount and currency and leaves every other field null, so formattedCharge,
   * formattedDebitSum and formattedUsedRate yield null for such an instance.
   */
  constructor(debitAmount: BigDecimal?, debitCurrencyId: String?) : this(
    debitAmount = debitAmount, debitCurrencyId = debitCurrencyId,
    usedRate = null, chargeSum = null, chargeCurrencyId = null, amount = null,
    currencyId = null, creditAmount = null,
    creditCurrencyId = null, advantageousFxRate = null, currencyXchangeCost = null,
    currencyXchangeCostCurrencyId = null, maxAmountInForeignCurrency = null, rejectionReason = null
  )

  /**
   * Returns null when either argument is null; otherwise the value and then isoId fill the
   * pattern's two arguments in that order.
   */
  private fun formatConversionValue(value: BigDecimal?, isoId: String?) =
    if (value != null && isoId != null) {
      // format pattern assembled at runtime
      val format = CharArray(5)
      format[3] = (0x14c4 xor 0x14e1).toChar()
      format[2] = (format[3].code xor 5).toChar()
      format[1] = (format[2].code xor 0x53).toChar()
      format[4] = (format[3].code xor 0x56).toChar()
      format[0] = (format[3].code xor 0).toChar()
      String.format(String(format).intern(), value, isoId)
    } else
      null

  /**
   * BigDecimal's string constructor throws NumberFormatException if Formatter.formatDecimal
   * returns text it cannot parse.
   */
  fun getRoundedCurrencyXchangeCost(): BigDecimal = BigDecimal(Formatter.formatDecimal(currencyXchangeCost))

  val formattedCharge: String?
    get() = formatConversionValue(chargeSum, chargeCurrencyId)

  /**
   * Reads amount and currencyId, not the debit fields that formattedDebitAmount uses.
   */
  val formattedDebitSum: String?
    get() = formatConversionValue(amount, currencyId)

  val formattedDebitAmount: String?
    get() = formatConversionValue(debitAmount, debitCurrencyId)

  /**
   * Null when usedRate or any of its four parts is null; the parts fill the pattern as left value,
   * left currency, right value, right currency.
   */
  val formattedUsedRate: String?
    get() = usedRate?.takeIf { it.leftValue != null && it.leftCurrency != null &&
                          it.rightValue != null && it.rightCurrency != null }
        ?.let {
          // format pattern assembled at runtime
          val format = CharArray(13)
          format[7] = (0xffffc434 xor 0xffffc414).toInt().toChar()
          format[0] = (format[7].code xor 5).toChar()
          format[11] = (format[0].code xor 0).toChar()
          format[5] = (format[11].code xor 5).toChar()
          format[2] = (format[11].code xor 5).toChar()
          format[10] = (format[2].code xor 0).toChar()
          format[4] = (format[10].code xor 0x53).toChar()
          format[9] = (format[0].code xor 0x56).toChar()
          format[8] = (format[11].code xor 0).toChar()
          format[3] = (format[0].code xor 0).toChar()
          format[6] = (format[2].code xor 0x1d).toChar()
          format[1] = (format[0].code xor 0x56).toChar()
          format[12] = (format[6].code xor 0x4e).toChar()
          String.format(String(format).intern(), it.leftValue, it.leftCurrency,
                                               it.rightValue, it.rightCurrency) }


    /**
     * Formats the rounded cost from getRoundedCurrencyXchangeCost, not the raw
     * currencyXchangeCost.
     */
    val formattedConversionCosts: String?
        get() = formatConversionValue(getRoundedCurrencyXchangeCost(), currencyXchangeCostCurrencyId)

}
