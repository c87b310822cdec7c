/*
 * Holds optional product attributes that Gson fills from JSON and that can be passed around
 * through Java serialization. Most values stay raw: text as strings, limits and rates as
 * BigDecimal, and flags as nullable Ints. A set of Boolean getters at the end turns some of those
 * Int flags, and one string, into yes/no answers, so callers don't compare codes themselves. Gson
 * writes fields by reflection, so private or protected setters do not stop deserialization; they
 * only limit other Kotlin code.
 */
package com.evnorix.rbcz.data.mch.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date
import kotlin.jvm.JvmField

class AdditionalAttributes : Serializable {

    @SerializedName("spbpagevariant")
    var spbPageVariant: String? = null
        private set

    var amount: String? = null
        private set

    /**
     * Gson fills this field from either the "consentcode" key or the "insurancecode" key, so both
     * kinds of payload share one property.
     */
    @SerializedName("consentcode", alternate = ["insurancecode"])
    var consentcode: String? = null
        private set

    @SerializedName("displaychecklistoffailedcondition")
    var displayChecklistOfFailedCondition: Int? = null
        private set

    var feeInfoCs: String? = null
        private set

    var marketingInfoCs: List<String>? = null
        private set

    @SerializedName("publicweburl")
    var publicWebUrl: String? = null
        private set

    var textBelowCs: List<String>? = null
        private set

    var textAboveCs: List<String>? = null
        private set

    @SerializedName("switchstatus")
    var switchStatus: String? = null
        private set

    var isSpbEnabled: Int? = null
        private set

    var pictureName: String? = null
        private set

    var titleCs: String? = null
        private set

    @SerializedName("prodtypebiscode")
    var prodtypebiscode: String? = null

    /**
     * This is private and is read only through hasEditableContent(), which turns the raw string
     * into a Boolean.
     */
    @SerializedName("haseditablecontent")
    private var hasEditableContent: String? = null

    @SerializedName("bonusinterestratetotal")
    var bonusInterestRateTotal: BigDecimal? = null

    @SerializedName("bonusinterestratetotaleur")
    var bonusInterestRateTotalEur: BigDecimal? = null

    var bonustypeid: String? = null

    var maxlimit: BigDecimal? = null

    /**
     * Unlike the other limits this is non-null and starts at ZERO, so it stays ZERO when the JSON
     * has no such key.
     */
    var standardlimit: BigDecimal = BigDecimal.ZERO

    @SerializedName("typebiscode")
    var typeBisCode: String? = null

    var validto: Date? = null
        protected set

    @SerializedName("internetpaymentslimit")
    var internetPaymentsLimit: String? = null

    var priority: Long = 0
        private set

    var statusid: String? = null

    @JvmField
    var supercategoryid: String? = null

    @SerializedName("balancestatement")
    var balanceStatement: Int? = null

    @SerializedName("atmstandardlimit")
    var atmStandardLimit: BigDecimal? = null

    @SerializedName("poslimit")
    var posLimit: Int? = null

    @SerializedName("installmentdatechange")
    var installmentdatechange: Int? = null

    @SerializedName("repaymenttable")
    var repaymentTable: Int? = null

    @SerializedName("typecode")
    var typeCode: String? = null

    @SerializedName("posstandardlimit")
    var posStandardLimit: BigDecimal? = null

    /**
     * This is private and is exposed only as isReplacementAllowed.
     */
    @SerializedName("replacementallowed")
    private var replacementAllowed: Int? = null

    @SerializedName("periodbiscode")
    var periodBisCode: String? = null

    var validfrom: Date? = null
        protected set

    @SerializedName("interestrateeur")
    var interestRateEur: BigDecimal? = null

    var optionnum: String? = null
        protected set

    var bonuspointcode: String? = null

    var price: String? = null
        protected set

    @SerializedName("allowloanmanagement")
    var allowloanmanagement: Int? = null

    @SerializedName("interestrate")
    var interestRate: BigDecimal? = null

    var applTypeCode: String? = null
        private set

    @JvmField
    var viewpin = 0

    @SerializedName("insurancecompany")
    var insuranceCompany: String? = null
        private set

    @SerializedName("detailurl")
    var detailUrl: String? = null

    @SerializedName("shortname")
    var shortName: String? = null

    @SerializedName("atmlimit")
    var atmLimit: Int? = null

    /**
     * Compares the raw value with a one-character string built at runtime from two XORed
     * constants. Kotlin's == compares content, so intern() does not change the result. A null or
     * any other string returns false.
     */
    fun hasEditableContent(): Boolean {
        val cs = charArrayOf((0x343d xor 0x340c).toChar())
        return String(cs).intern() == hasEditableContent
    }

    /**
     * Each flag getter is true only when the stored Int is exactly 1. For example, 1 gives true,
     * while 0, 2 or a missing key (null) gives false.
     */
    val isAllowloanmanagement: Boolean
        get() = 1 == allowloanmanagement

    val isBalanceStatement: Boolean
        get() = 1 == balanceStatement

    val isInstallmentdatechange: Boolean
        get() = 1 == installmentdatechange

    val isRepaymentTable: Boolean
        get() = repaymentTable == 1

    val isReplacementAllowed: Boolean
        get() = replacementAllowed == 1
}
