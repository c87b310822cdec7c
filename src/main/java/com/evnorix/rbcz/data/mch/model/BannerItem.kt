/*
 * Wraps an optional server Banner and an optional XmlBanner as one deep-link item that can be
 * serialized and read through the IDeepLink interface. Action, detail and label resolve in a fixed
 * order: the first entry of links, then the value stored by a setter, then an empty string where a
 * non-null result is needed. Offer and account data are read live from banner.info or from
 * xmlBanner, so they are null whenever the backing object is absent. Setting a destination can
 * also set a card insurance type as a side effect. That type is reported by getInsuranceType until
 * clearInsuranceType or a later matching destination replaces it.
 */
package com.evnorix.rbcz.data.mch.model

import android.net.Uri
import com.evnorix.rbcz.data.mch.model.response.banners.Banner
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Either constructor argument may be null; each getter that reads one of them uses safe calls and
 * returns null instead of failing.
 */
open class BannerItem(
    private val banner: Banner?,
    private val xmlBanner: XmlBanner?
) : Serializable, IDeepLink {

    /**
     * These values are set only through the setters below, and each starts as null. getAction and
     * getDetail use action and detail only when the first link gives no value.
     */
    private var url: String? = null
    private var action: String? = null
    private var detail: String? = null
    private var destination: String? = null
    private var cardInsuranceType: String? = null
    private var opportunityName: String? = null
    private var salesTeam: String? = null
    /**
     * The value starts false and can only be raised through setTrtCalled, since the setter is
     * private. No shown code sets it back to false.
     */
    var isTrtCalled: Boolean = false
        private set
    /**
     * The getter prefers the first link's label, so an assigned value is returned only while links
     * is empty or its first entry has a null label.
     */
    var label: String? = null
        get() = links.getOrNull(0)?.label ?: field

    /**
     * These are exposed as plain fields for Java callers and have no accessors or fallback logic.
     */
    @JvmField
    var title: String? = null
    @JvmField
    var text: String? = null
    /**
     * The list can be changed in place, and only its first element drives label, getAction and
     * getDetail. Element 0 = Link(action = "a") makes getAction return "a" even if setAction was
     * called.
     */
    @JvmField
    var links: ArrayList<Link> = arrayListOf()

    /**
     * The value is returned as-is by createOpportunity and changed only through setOpportunity.
     */
    private var opportunity: Boolean = false

    // Detail of the close link, or null when it is blank
    open fun getCloseDetail(): String? {
        // The blank test trims every char up to and including a space, which covers control chars
        // too. The untrimmed detail is returned, so " x " comes back as " x ", while "  " or "\t"
        // give null.
        val link = getCloseLink()
        return if (link?.detail?.trim { it <= ' ' }?.isNotEmpty() == true) link.detail else null
    }

    /**
     * This returns only the first link whose action matches, in list order, or null when no link
     * matches or the list is empty.
     */
    fun getCloseLink(): Link? {
        // The string to compare against is rebuilt on every call. Its chars come from a chain of
        // XORs, each derived from the one set before it, so changing one line changes the later
        // chars too. Comparison uses ==, so it checks string content, and a null action never
        // matches.
        return links.firstOrNull { it?.action == CharArray(5).also {
            it[3] = 0xbd64.toInt().xor(0xbd17).toChar()
            it[4] = it[3].code.xor(22).toChar()
            it[0] = it[3].code.xor(16).toChar()
            it[2] = it[0].code.xor(12).toChar()
            it[1] = it[3].code.xor(31).toChar()
        }.concatToString() }
    }

    /**
     * This never returns null. Resolution order is the first link's action, then the field set by
     * setAction, then an empty string.
     */
    override fun getAction(): String {
        return links.getOrNull(0)?.action ?: action ?: CharArray(0).concatToString()
    }

    /**
     * Resolution follows the same order as getAction, using detail instead: the first link, then
     * setDetail's value, then an empty string.
     */
    override fun getDetail(): String {
        return links.getOrNull(0)?.detail ?: detail ?: CharArray(0).concatToString()
    }

    /**
     * These interface members have no data behind them here and always return null. A subclass can
     * override them, because the class is open.
     */
    override fun getAmount(): BigDecimal? = null
    override fun getDestination(): String? = destination
    override fun getCreditAccountNumber(): String? = null
    override fun getEndDate(): Date? = null
    override fun getClientId(): Long? = null
    override fun getPaymentId(): String? = null
    override fun getCurrencyId(): String? = null
    override fun getUri(): Uri? = null
    override fun getMovementId(): String? = null
    /**
     * The value is filled only as a side effect of setDestination, and clearInsuranceType resets
     * it to null.
     */
    override fun getInsuranceType(): String? = cardInsuranceType
    override fun clearInsuranceType() { cardInsuranceType = null }
    /**
     * A name set locally wins. The banner's opportunityName is used only while the local value is
     * null.
     */
    override fun getOpportunityName(): String? = opportunityName ?: banner?.info?.opportunityName
    override fun getSalesTeam(): String? = salesTeam
    override fun createOpportunity(): Boolean = opportunity
    /**
     * This writes through to the shared banner.info object, so getContentId then returns the new
     * value. When banner or its info is null, the write is silently skipped.
     */
    override fun setContentId(contentId: String) { banner?.info?.contentId = contentId }
    override fun getBanner() = banner
    /**
     * Each of these reads banner.info on every call rather than caching, so changes to that object
     * show up here at once.
     */
    override fun getPrimaryId() = banner?.info?.primaryId
    override fun getAmountMinimum() = banner?.info?.offerAmountMinimum
    override fun getAmountMaximum() = banner?.info?.offerAmountMaximum
    override fun getRedirectUrl() = banner?.info?.redirectUrl
    override fun getCardId() = banner?.info?.cardId
    override fun getContentId() = banner?.info?.contentId
    override fun getMProdCode()= banner?.info?.mProdCode
    override fun getTransactionId() = banner?.info?.transactionId
    /**
     * The offer product code and category come only from xmlBanner, never from banner.
     */
    override fun getOfferProductCode() = xmlBanner?.getOfferProductCode()
    override fun getOfferCategory() = xmlBanner?.getOfferCategory()
    override fun getUrl() = url
    override fun getAccountId() = banner?.info?.accountId
    override fun getWizardId() = banner?.info?.wizardId
    override fun getWizard() = banner?.info?.wizard
    /**
     * Unlike the getters above, this goes through getBanner(), which is open by default in this
     * open class, so a subclass that overrides getBanner also changes this result.
     */
    override fun getOfferId() = getBanner()?.info?.offerId

    /**
     * This is a mutable holder for one link entry. Its fields are public for Java and may each be
     * null.
     */
    class Link {
        @JvmField var label: String? = null
        @JvmField var detail: String? = null
        @JvmField var action: String? = null
    }

    /**
     * Calls are idempotent: once true, the flag stays true.
     */
    fun setTrtCalled() { isTrtCalled = true }

    // Known destinations set the matching card insurance type
    fun setDestination(destination: String) {
        // The destination is stored before any matching, so getDestination returns it even when it
        // matches none of the cases below.
        this.destination = destination
        // This local type string is built on every call, even when no case assigns it. It is used
        // by two of the cases below.
        val insuranceType = CharArray(6).also {
            it[3] = 0xffffd358.toInt().xor(0xffffd30e.toInt()).toChar()
            it[2] = it[3].code.xor(0x17).toChar()
            it[4] = it[2].code.xor(4).toChar()
            it[0] = it[4].code.xor(0x11).toChar()
            it[5] = it[0].code.xor(0x18).toChar()
            it[1] = it[3].code.xor(4).toChar()
        }.concatToString()
        // The when has no else branch. A destination that matches no case leaves cardInsuranceType
        // at its previous value, so a matching call followed by a non-matching one keeps the first
        // type. Cases are tried from top to bottom and the first equal string wins.
        when (destination) {
            CharArray(33).also {
                it[18] = 0x775f.xor((0x6897de14 xor 0x4605a8e4) + 65).toChar()
                it[13] = it[18].code.xor(0xa).toChar()
                it[11] = it[13].code.xor(0x16).toChar()
                it[29] = it[11].code.xor(0x13).toChar()
                it[12] = it[13].code.xor(1).toChar()
                it[10] = it[11].code.xor(0x11).toChar()
                it[0] = it[10].code.xor(2).toChar()
                it[21] = it[12].code.xor(0x17).toChar()
                it[14] = it[11].code.xor(0x1b).toChar()
                it[28] = it[11].code.xor(0).toChar()
                it[16] = it[12].code.xor(0x4b).toChar()
                it[32] = it[16].code.xor(0x42).toChar()
                it[5] = it[0].code.xor(0).toChar()
                it[15] = it[28].code.xor(6).toChar()
                it[19] = it[16].code.xor(0x5d).toChar()
                it[1] = it[16].code.xor(0x5e).toChar()
                it[24] = it[14].code.xor(0xa).toChar()
                it[20] = it[1].code.xor(5).toChar()
                it[4] = it[32].code.xor(0xf).toChar()
                it[8] = it[0].code.xor(0x12).toChar()
                it[17] = it[19].code.xor(0x1a).toChar()
                it[3] = it[14].code.xor(0x47).toChar()
                it[22] = it[10].code.xor(2).toChar()
                it[9] = it[14].code.xor(0x47).toChar()
                it[2] = it[11].code.xor(2).toChar()
                it[30] = it[18].code.xor(0x18).toChar()
                it[27] = it[19].code.xor(7).toChar()
                it[31] = it[15].code.xor(0x11).toChar()
                it[23] = it[24].code.xor(0xd).toChar()
                it[26] = it[28].code.xor(0x5c).toChar()
                it[25] = it[13].code.xor(1).toChar()
                it[7] = it[25].code.xor(1).toChar()
                it[6] = it[24].code.xor(0x11).toChar()
            }.concatToString() -> cardInsuranceType = insuranceType

            // Each case key and each assigned type is built at run time by an XOR chain that
            // starts from one computed seed char. The order of the assignments matters, because
            // later chars read earlier ones.
            CharArray(32).also {
                it[13] = 0xffff92ee.toInt().xor(964808216 - 520960836 - 74).toChar()
                it[16] = it[13].code.xor(0x4a).toChar()
                it[15] = it[13].code.xor(0x10).toChar()
                it[26] = it[15].code.xor(0x5a).toChar()
                it[18] = it[13].code.xor(0xa).toChar()
                it[2] = it[18].code.xor(0x1e).toChar()
                it[30] = it[26].code.xor(0x4f).toChar()
                it[20] = it[2].code.xor(5).toChar()
                it[0] = it[13].code.xor(5).toChar()
                it[4] = it[15].code.xor(0x17).toChar()
                it[31] = it[15].code.xor(0xe).toChar()
                it[1] = it[20].code.xor(5).toChar()
                it[19] = it[0].code.xor(0x12).toChar()
                it[14] = it[26].code.xor(0x47).toChar()
                it[27] = it[14].code.xor(0x1a).toChar()
                it[29] = it[31].code.xor(8).toChar()
                it[3] = it[1].code.xor(0x5e).toChar()
                it[8] = it[1].code.xor(3).toChar()
                it[5] = it[16].code.xor(0x4f).toChar()
                it[28] = it[1].code.xor(4).toChar()
                it[22] = it[20].code.xor(0x14).toChar()
                it[6] = it[30].code.xor(0x13).toChar()
                it[12] = it[15].code.xor(0x11).toChar()
                it[10] = it[31].code.xor(0x19).toChar()
                it[25] = it[19].code.xor(0x16).toChar()
                it[21] = it[4].code.xor(0x11).toChar()
                it[11] = it[13].code.xor(0x16).toChar()
                it[23] = it[12].code.xor(0xb).toChar()
                it[17] = it[14].code.xor(0).toChar()
                it[24] = it[10].code.xor(0).toChar()
                it[9] = it[5].code.xor(0x4f).toChar()
                it[7] = it[24].code.xor(7).toChar()
            }.concatToString() -> cardInsuranceType = CharArray(5).also {
                it[4] = 0xffffaad2.toInt().xor(0xffffaa88.toInt()).toChar()
                it[1] = it[4].code.xor(0xe).toChar()
                it[0] = it[1].code.xor(7).toChar()
                it[2] = it[1].code.xor(6).toChar()
                it[3] = it[0].code.xor(0x12).toChar()
            }.concatToString()

            // This case assigns its own 13-char type instead of the shared local one.
            CharArray(30).also {
                it[12] = 0xffffa350.toInt().xor((-41 - 155393427) xor 0x816e4171.toInt()).toChar()
                it[5] = it[12].code.xor(4).toChar()
                it[25] = it[12].code.xor(0).toChar()
                it[6] = it[25].code.xor(0x17).toChar()
                it[0] = it[5].code.xor(0).toChar()
                it[19] = it[25].code.xor(0x16).toChar()
                it[16] = it[5].code.xor(0x4f).toChar()
                it[3] = it[5].code.xor(0x4f).toChar()
                it[11] = it[3].code.xor(0x5c).toChar()
                it[22] = it[16].code.xor(0x4f).toChar()
                it[4] = it[0].code.xor(2).toChar()
                it[23] = it[5].code.xor(0xf).toChar()
                it[10] = it[22].code.xor(2).toChar()
                it[2] = it[25].code.xor(0x15).toChar()
                it[8] = it[3].code.xor(0x5d).toChar()
                it[29] = it[4].code.xor(0xa).toChar()
                it[20] = it[22].code.xor(0x14).toChar()
                it[1] = it[8].code.xor(3).toChar()
                it[13] = it[11].code.xor(0x16).toChar()
                it[18] = it[2].code.xor(0x1e).toChar()
                it[14] = it[23].code.xor(7).toChar()
                it[27] = it[5].code.xor(0x11).toChar()
                it[15] = it[5].code.xor(0x15).toChar()
                it[7] = it[6].code.xor(0x16).toChar()
                it[17] = it[15].code.xor(0x1d).toChar()
                it[24] = it[29].code.xor(0xa).toChar()
                it[26] = it[11].code.xor(0x5c).toChar()
                it[28] = it[24].code.xor(0x13).toChar()
                it[21] = it[1].code.xor(2).toChar()
                it[9] = it[2].code.xor(0x5e).toChar()
            }.concatToString() -> cardInsuranceType = CharArray(13).also {
                it[10] = 0x93a.xor(0x96f).toChar()
                it[0] = it[10].code.xor(0x16).toChar()
                it[6] = it[0].code.xor(0x1c).toChar()
                it[8] = it[10].code.xor(0x18).toChar()
                it[5] = it[10].code.xor(1).toChar()
                it[4] = it[6].code.xor(0x16).toChar()
                it[12] = it[5].code.xor(0).toChar()
                it[11] = it[8].code.xor(3).toChar()
                it[1] = it[0].code.xor(0x11).toChar()
                it[2] = it[0].code.xor(6).toChar()
                it[9] = it[1].code.xor(0x1d).toChar()
                it[3] = it[10].code.xor(0x11).toChar()
                it[7] = it[12].code.xor(0x15).toChar()
            }.concatToString()

            // Like the first case, a match here reuses the shared local insuranceType.
            CharArray(32).also {
                it[9] = 0xfffff3b4.toInt().xor(211366338 - -525517325 - 53).toChar()
                it[31] = it[9].code.xor(0x42).toChar()
                it[24] = it[9].code.xor(0x4b).toChar()
                it[8] = it[31].code.xor(0x1f).toChar()
                it[10] = it[31].code.xor(8).toChar()
                it[17] = it[31].code.xor(2).toChar()
                it[21] = it[10].code.xor(5).toChar()
                it[19] = it[9].code.xor(0x5b).toChar()
                it[7] = it[8].code.xor(0x17).toChar()
                it[2] = it[8].code.xor(3).toChar()
                it[26] = it[7].code.xor(0x10).toChar()
                it[18] = it[17].code.xor(0x1d).toChar()
                it[20] = it[19].code.xor(7).toChar()
                it[15] = it[10].code.xor(0x4a).toChar()
                it[5] = it[31].code.xor(0xd).toChar()
                it[4] = it[19].code.xor(0x16).toChar()
                it[25] = it[19].code.xor(0x5b).toChar()
                it[14] = it[19].code.xor(1).toChar()
                it[11] = it[15].code.xor(0x4b).toChar()
                it[28] = it[17].code.xor(0xf).toChar()
                it[29] = it[8].code.xor(5).toChar()
                it[13] = it[28].code.xor(8).toChar()
                it[30] = it[18].code.xor(0x16).toChar()
                it[27] = it[28].code.xor(0x13).toChar()
                it[23] = it[31].code.xor(0xf).toChar()
                it[1] = it[15].code.xor(0x5e).toChar()
                it[22] = it[27].code.xor(0x1c).toChar()
                it[12] = it[21].code.xor(3).toChar()
                it[6] = it[14].code.xor(6).toChar()
                it[16] = it[25].code.xor(0x47).toChar()
                it[0] = it[2].code.xor(0x11).toChar()
                it[3] = it[25].code.xor(0).toChar()
            }.concatToString() -> cardInsuranceType = insuranceType

            // A match here assigns a separately built 5-char type.
            CharArray(31).also {
                it[14] = 0x15f6.xor(1512378503 - 143325931 - 26).toChar()
                it[19] = it[14].code.xor(1).toChar()
                it[18] = it[19].code.xor(6).toChar()
                it[26] = it[19].code.xor(0x14).toChar()
                it[9] = it[18].code.xor(0x5d).toChar()
                it[24] = it[14].code.xor(0x11).toChar()
                it[27] = it[26].code.xor(3).toChar()
                it[25] = it[9].code.xor(0).toChar()
                it[28] = it[18].code.xor(6).toChar()
                it[21] = it[9].code.xor(0x4f).toChar()
                it[22] = it[18].code.xor(0x1d).toChar()
                it[17] = it[24].code.xor(0xb).toChar()
                it[30] = it[14].code.xor(0x11).toChar()
                it[16] = it[26].code.xor(8).toChar()
                it[10] = it[28].code.xor(0x11).toChar()
                it[4] = it[18].code.xor(0x10).toChar()
                it[12] = it[14].code.xor(0x16).toChar()
                it[29] = it[10].code.xor(0x17).toChar()
                it[8] = it[21].code.xor(0x12).toChar()
                it[13] = it[24].code.xor(0xc).toChar()
                it[1] = it[25].code.xor(0x5e).toChar()
                it[6] = it[12].code.xor(0x10).toChar()
                it[11] = it[8].code.xor(0x16).toChar()
                it[5] = it[22].code.xor(0xf).toChar()
                it[15] = it[11].code.xor(0x4b).toChar()
                it[20] = it[24].code.xor(0x17).toChar()
                it[3] = it[28].code.xor(0x5b).toChar()
                it[0] = it[26].code.xor(0).toChar()
                it[2] = it[13].code.xor(0x19).toChar()
                it[23] = it[19].code.xor(0x16).toChar()
                it[7] = it[22].code.xor(0xa).toChar()
            }.concatToString() -> cardInsuranceType = CharArray(5).also {
                it[1] = 0xffffe4bb.toInt().xor(0xffffe4f9.toInt()).toChar()
                it[2] = it[1].code.xor(0x17).toChar()
                it[0] = it[1].code.xor(3).toChar()
                it[3] = it[0].code.xor(0x12).toChar()
                it[4] = it[2].code.xor(0x10).toChar()
            }.concatToString()

            // The last case also assigns a separately built 5-char type. Reaching here without a
            // match changes nothing further.
            CharArray(31).also {
                it[9] = 0xffff94c3.toInt().xor(1545788909 - -238794378 + 118).toChar()
                it[4] = it[9].code.xor(0x4d).toChar()
                it[15] = it[4].code.xor(0x4d).toChar()
                it[2] = it[4].code.xor(0x13).toChar()
                it[18] = it[4].code.xor(0x10).toChar()
                it[12] = it[4].code.xor(1).toChar()
                it[13] = it[15].code.xor(0x47).toChar()
                it[5] = it[13].code.xor(8).toChar()
                it[27] = it[12].code.xor(0x17).toChar()
                it[21] = it[9].code.xor(0x4f).toChar()
                it[25] = it[18].code.xor(0x5d).toChar()
                it[26] = it[9].code.xor(0x49).toChar()
                it[17] = it[13].code.xor(7).toChar()
                it[7] = it[15].code.xor(0x4a).toChar()
                it[14] = it[5].code.xor(0x15).toChar()
                it[22] = it[21].code.xor(0xf).toChar()
                it[11] = it[25].code.xor(0x4b).toChar()
                it[20] = it[18].code.xor(1).toChar()
                it[1] = it[26].code.xor(0x17).toChar()
                it[16] = it[15].code.xor(0x47).toChar()
                it[24] = it[22].code.xor(0xb).toChar()
                it[10] = it[17].code.xor(0xa).toChar()
                it[3] = it[20].code.xor(0x5c).toChar()
                it[29] = it[13].code.xor(0x1b).toChar()
                it[30] = it[1].code.xor(0x14).toChar()
                it[8] = it[22].code.xor(0x1d).toChar()
                it[0] = it[27].code.xor(0x14).toChar()
                it[28] = it[30].code.xor(5).toChar()
                it[6] = it[9].code.xor(0x5c).toChar()
                it[23] = it[22].code.xor(0xd).toChar()
                it[19] = it[22].code.xor(0x1b).toChar()
            }.concatToString() -> cardInsuranceType = CharArray(5).also {
                it[2] = 0xffffd0f6.toInt().xor(0xffffd0b7.toInt()).toChar()
                it[3] = it[2].code.xor(0x13).toChar()
                it[1] = it[3].code.xor(7).toChar()
                it[0] = it[2].code.xor(6).toChar()
                it[4] = it[1].code.xor(0x11).toChar()
            }.concatToString()
        }
    }


    /**
     * The stored value is used by getDetail only while the first link has no detail. Passing null
     * falls through to an empty string.
     */
    fun setDetail(detail: String?) {
        this.detail = detail
    }

    /**
     * This sets the flag that createOpportunity returns.
     */
    fun setOpportunity(opportunity: Boolean) {
        this.opportunity = opportunity
    }

    /**
     * A non-null value here overrides the banner's opportunityName in getOpportunityName. Null
     * restores the banner fallback.
     */
    fun setOpportunityName(opportunityName: String?) {
        this.opportunityName = opportunityName
    }

    /**
     * The value is returned unchanged by getSalesTeam.
     */
    fun setSalesTeam(salesTeam: String?) {
        this.salesTeam = salesTeam
    }

    /**
     * The value is returned unchanged by getUrl. No method in this class builds or checks it.
     */
    fun setUrl(url: String?) {
        this.url = url
    }

    /**
     * Like setDetail, this is only a fallback behind the first link's action.
     */
    fun setAction(action: String?) {
        this.action = action
    }

    companion object {
        private const val ACTION_CLOSE = "close"
        private const val INSURANCE_STRAZ: String = "STRAZ"
        private const val INSURANCE_TRAVEL: String = "TRAVEL"
        private const val INSURANCE_GUARD: String = "GUARD"
        private const val INSURANCE_ABUSE: String = "ABUSE"
        private const val INSURANCE_PPI: String = "CREDIT_AMOUNT"
    }
}
