/*
 * Serves banner content to the app by calling the MCH API through mchApi, checking
 * offersRepository.hasOffers for the client and page before most lookups, and turning the returned
 * Banner objects into XmlBanner values with BannerFactory. Lookup methods build a spot key from a
 * business or retail prefix plus a fixed suffix. fetchXmlBanner, getTopBanner and getBannerByFlag
 * first ask bannersLocalSource for that key, call the API only on a miss and store only successful
 * responses; parseBannerItem does the same with a store keyed by key and locale. Every suspend
 * method returns a RepositoryResponse: Success carries converted data, EmptySuccess is re-created
 * for the new type, and a Failure from the API keeps its exception. The private helpers at the end
 * turn a constant integer seed into a CharArray, either as a readable prefixed key or through
 * chains of XOR on earlier slots, and the callers shown wrap each result in String(...).intern().
 */
package com.evnorix.rbcz.api.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.evnorix.rbcz.api.BannerFactory
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.BannersLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.MchValues
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.XmlBanner
import com.evnorix.rbcz.data.mch.model.request.BannerActionRequest
import com.evnorix.rbcz.data.mch.model.request.banners.BannersAccountsSearchRequestBody
import com.evnorix.rbcz.data.mch.model.request.banners.BannersSearchRequestBody
import com.evnorix.rbcz.data.mch.model.response.BannerFormCertificationResponse
import com.evnorix.rbcz.data.mch.model.response.banners.Banner
import com.evnorix.rbcz.data.mch.model.response.banners.BannersResponse
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.network.ApiResponse
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.threeten.bp.LocalDate

/**
 * Takes every collaborator through the constructor and holds only vals, so all cached data lives
 * in bannersLocalSource and nowhere in this class. powerAuth may be null; the calls that send an
 * activation id use powerAuth?.activationId or powerAuth?.getActivationId(), which then pass null
 * instead of failing.
 */
class BannersRepositoryImpl(
    private val mchApi: MchApi,
    private val offersRepository: OffersRepository,
    private val bannersLocalSource: BannersLocalSource,
    private val powerAuth: PowerAuth?
) : BannersRepository {

    // ══════════════════════════════════════════════════════════════════════
    // Banner fetching + XML parsing
    // ══════════════════════════════════════════════════════════════════════

    @Throws(RequestException::class)
    override suspend fun fetchXmlBanner(
        client: Client,
        pageId: PageId
    ): RepositoryResponse<XmlBanner?> {
        // The client id is read once and reused for both the offers check and the API request, so
        // the two always refer to the same client.
        val clientId = client.clientId
        // The offers check runs before any cache read, so a banner already held in
        // bannersLocalSource is still not returned while hasOffers answers false for this client
        // and page.
        val hasOffer = offersRepository.hasOffers(clientId, pageId)
        if (!hasOffer) {
            // A client without offers gets a Failure holding an IllegalStateException whose
            // message comes from failureMessageChars; on this path there is no network request and
            // no cache write.
            return RepositoryResponse.Failure(
                IllegalStateException(String(failureMessageChars((-56 - 1091564316) xor 0xa87fb69c.toInt())).intern())
            )
        }
        // Business-banking and retail clients get different prefixes in front of the same suffix,
        // so the two kinds of client produce separate spot keys and never share cache entries or
        // API results.
        val prefix = if (client.isBussinesBanking) {
            String(businessSpotPrefixChars((0x2473b3b xor 0xfd8193f) - 66)).intern()
        } else {
            String(retailSpotPrefixChars(47084025 - 21067649 + 8)).intern()
        }
        // identifier is used three ways below: as the bannersLocalSource key, as the spot sent to
        // getBanners, and as the placeholder stamped on each parsed banner. Changing its prefix or
        // suffix therefore also stops earlier cache entries for this spot from being found.
        val identifier = prefix + String(spotSuffixChars(1398905986 + 69800019 + 117)).intern()
        // getBannersByKey yields a whole BannersResponse or null; null counts as a miss and leads
        // to the network request in the else branch.
        val cachedBanners = bannersLocalSource.getBannersByKey(identifier)
        val response: RepositoryResponse<BannersResponse>
        if (cachedBanners != null) {
            // Cached banners are returned without being stored again
            response = RepositoryResponse.Success(cachedBanners)
        } else {
            // On a miss the API is asked for the spot with null in the third and fourth arguments
            // and the literal 3 in the fifth, the same shape getTopBanner uses;
            // toRepositoryResponse converts the ApiResponse into the repository's result type.
            response = toRepositoryResponse(
                mchApi.getBanners(
                    clientId,
                    identifier,
                    null,
                    null,
                    3,
                    String(bannersQueryParamChars(414631274 - 185466774 - 90)).intern(),
                    powerAuth?.getActivationId(),
                    pageId
                )
            )
            // Only a Success is stored, so an EmptySuccess or Failure leaves the cache untouched
            // and the next call for this spot goes to the network again.
            if (response is RepositoryResponse.Success) {
                bannersLocalSource.putBanners(identifier, response.response)
            }
        }
        // From here cached and freshly fetched responses are handled the same way.
        return when (response) {
            is RepositoryResponse.Success -> {
                // toXmlBanners drops null entries and banners whose parsing throws, so firstOrNull
                // picks the first banner that parses, not necessarily the first in the array. With
                // none left the result is Success(null), which the nullable XmlBanner? return type
                // allows.
                val firstBanner = toXmlBanners(
                    response.response.banners,
                    identifier,
                    String(bannerLabelChars((0x5c58a73c xor 0xee76b4d) + 54)).intern()
                ).firstOrNull()
                RepositoryResponse.Success(firstBanner)
            }
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> response
        }
    }

    // ══════════════════════════════════════════════════════════════════════
    // Banner actions
    // ══════════════════════════════════════════════════════════════════════

    @Throws(RequestException::class)
    override suspend fun reportBannerClick(
        clientId: Long,
        deviceId: String?,
        code: String,
        type: String,
        bannerId: String?,
        offerId: String?,
        contentId: String?,
        pageId: PageId
    ): RepositoryResponse<Unit> {
        // BannerActionRequest takes its fields by position in the same order as this method's
        // parameters; swapping two of the nullable String ids would still compile and send the
        // wrong values. No offers check is made before reporting a click.
        val requestBody = BannerActionRequest(clientId, deviceId, code, type, bannerId, offerId, contentId)
        // The API result is converted without any further processing, so the caller sees the
        // server's Success, EmptySuccess or Failure directly.
        return toRepositoryResponse(mchApi.sendBannerAction(requestBody, pageId))
    }

    /**
     * certifyBannerForm sends optional form data for certification. With additionalData null the
     * request goes out with a null body rather than an empty JSON object, and no offers check
     * guards the call, unlike the banner lookups.
     */
    override suspend fun certifyBannerForm(
        clientId: Long,
        additionalData: JSONObject?,
        pageId: PageId
    ): RepositoryResponse<BannerFormCertificationResponse> {
        // Stays null unless additionalData is present; requestBannerFormCertification receives it
        // in both cases.
        var jsonPayload: RequestBody? = null
        // JSONObject.toString gives the compact JSON text that becomes the request body word for
        // word.
        val json = additionalData?.toString()
        if (json != null) {
            // The media type is assembled at runtime from XOR-ed character codes
            val cs = CharArray(31)
            // cs[2] is the only slot computed from constants alone. Every later line XORs a slot
            // that an earlier line already filled, so the statement order matters: a line moved
            // above the one that fills its source would read the default code 0 and leave its slot
            // equal to the bare XOR constant.
            cs[2] = (0x73c3 xor 0x73b3).toChar()
            cs[16] = (cs[2].code xor 0x4b).toChar()
            // Slots are filled out of index order, for example cs[0] after cs[16]; String(cs)
            // later reads them by index, so only the order of assignment, not the order of
            // indices, has to respect the dependencies.
            cs[0] = (cs[16].code xor 0x5a).toChar()
            cs[17] = (cs[2].code xor 0x50).toChar()
            cs[10] = (cs[0].code xor 0xf).toChar()
            cs[14] = (cs[2].code xor 0x1f).toChar()
            cs[23] = (cs[17].code xor 0x45).toChar()
            cs[4] = (cs[16].code xor 0x52).toChar()
            cs[28] = (cs[2].code xor 0x16).toChar()
            cs[11] = (cs[2].code xor 0x5f).toChar()
            cs[18] = (cs[16].code xor 0x58).toChar()
            cs[29] = (cs[28].code xor 0x4b).toChar()
            cs[22] = (cs[23].code xor 0x16).toChar()
            cs[1] = (cs[10].code xor 0x1e).toChar()
            cs[13] = (cs[23].code xor 0x16).toChar()
            cs[3] = (cs[29].code xor 0x41).toChar()
            cs[26] = (cs[11].code xor 0x5a).toChar()
            cs[5] = (cs[29].code xor 0x4e).toChar()
            cs[8] = (cs[28].code xor 0xf).toChar()
            cs[21] = (cs[5].code xor 0x11).toChar()
            cs[9] = (cs[17].code xor 0x4f).toChar()
            cs[24] = (cs[17].code xor 0x54).toChar()
            cs[27] = (cs[1].code xor 4).toChar()
            // XOR with 0 copies cs[24] unchanged, so cs[7] and cs[24] always hold the same
            // character.
            cs[7] = (cs[24].code xor 0).toChar()
            cs[25] = (cs[18].code xor 0x5e).toChar()
            cs[19] = (cs[29].code xor 0x45).toChar()
            cs[30] = (cs[23].code xor 0x5d).toChar()
            cs[15] = (cs[3].code xor 2).toChar()
            cs[20] = (cs[3].code xor 0xd).toChar()
            cs[12] = (cs[18].code xor 9).toChar()
            cs[6] = (cs[26].code xor 0x14).toChar()
            // toMediaType parses the assembled text and throws IllegalArgumentException if it is
            // not a well-formed media type, so an edit that breaks the chain fails here at call
            // time rather than on the server. toRequestBody encodes the JSON text with the charset
            // the media type names, defaulting to UTF-8 when it names none.
            jsonPayload = json.toRequestBody(String(cs).intern().toMediaType())
        }
        // The body, null or not, is handed to the API together with the client and page, and the
        // result is converted as it is.
        return toRepositoryResponse(mchApi.requestBannerFormCertification(clientId, jsonPayload, pageId))
    }

    // ══════════════════════════════════════════════════════════════════════
    // Helpers
    // ══════════════════════════════════════════════════════════════════════

    private fun toXmlBanner(
        banner: Banner?,
        spot: String,
        label: String
    ): XmlBanner? {
        // A null banner maps to null, which mapNotNull in toXmlBanners then drops from the list.
        if (banner == null) return null
        // The placeholder is written onto the passed Banner before parsing, so the object itself
        // changes and keeps the spot even when parsing then fails.
        banner.placeholder = spot
        // runCatching captures any Throwable from BannerFactory.parseBanner, so one banner that
        // cannot be parsed does not abort the conversion of a whole list.
        val xmlBanner = runCatching { BannerFactory.parseBanner(banner, label) }
        val exception = xmlBanner.exceptionOrNull()
        // A parse failure is only logged; the method carries on and returns null for this banner.
        if (exception != null) {
            // The log tag is assembled at runtime from XOR-ed character codes
            val cs = CharArray(18)
            // cs[0] comes from constants alone and seeds this chain; as in certifyBannerForm, each
            // following line depends on a slot filled earlier, so reordering the lines changes the
            // tag.
            cs[0] = (0x1cd5 xor 0x1c97).toChar()
            cs[13] = (cs[0].code xor 0x27).toChar()
            cs[17] = (cs[13].code xor 0x17).toChar()
            cs[7] = (cs[13].code xor 0x15).toChar()
            cs[12] = (cs[17].code xor 0x52).toChar()
            cs[8] = (cs[7].code xor 0x11).toChar()
            cs[16] = (cs[17].code xor 0x1d).toChar()
            cs[2] = (cs[16].code xor 1).toChar()
            // XOR with 0 makes cs[14] a copy of cs[17], and cs[5] below is in turn a copy of
            // cs[14], so those three slots always match.
            cs[14] = (cs[17].code xor 0).toChar()
            cs[3] = (cs[12].code xor 0x4e).toChar()
            cs[9] = (cs[3].code xor 0x1c).toChar()
            cs[10] = (cs[3].code xor 0x1d).toChar()
            cs[1] = (cs[17].code xor 0x13).toChar()
            cs[15] = (cs[0].code xor 0x30).toChar()
            cs[5] = (cs[14].code xor 0).toChar()
            cs[11] = (cs[7].code xor 0x15).toChar()
            cs[4] = (cs[15].code xor 0x17).toChar()
            cs[6] = (cs[11].code xor 0x45).toChar()
            // The parse exception goes to DebugLog under the assembled tag and is not rethrown to
            // the caller.
            DebugLog.error(String(cs).intern(), exception)
        }
        // A successful parse yields its value, which may itself be null if parseBanner returns
        // null; a failed parse yields null.
        return if (xmlBanner.isSuccess) xmlBanner.getOrNull() else null
    }

    /**
     * toXmlBanners converts a server banner array into a non-null list, stamping each banner with
     * spot and passing label to the parser for every element.
     */
    private fun toXmlBanners(
        banners: Array<out Banner?>?,
        spot: String,
        label: String
    ): List<XmlBanner> {
        // A missing array gives an empty list, which the callers wrap in Success, so a null array
        // and an empty one look the same to them.
        if (banners == null) return emptyList()
        // mapNotNull keeps array order and skips nulls: an array of three where one entry is null
        // and one fails to parse yields a list of one.
        return banners.mapNotNull { toXmlBanner(it, spot, label) }
    }

    /**
     * getBanner fetches one banner's detail and returns the raw Banner, with no XmlBanner
     * conversion and no caching.
     */
    override suspend fun getBanner(
        accountId: String,
        clientId: Long,
        cardId: String?,
        languageId: PageId
    ): RepositoryResponse<Banner> {
        // The languageId argument is the PageId used for the offers check and passed on unchanged
        // to the detail request.
        val displayable = offersRepository.hasOffers(clientId, languageId)

        // When hasOffers is false the caller gets a Failure; searchBanners and
        // searchBannersByDates answer the same case with an empty Success instead.
        if (!displayable) return RepositoryResponse.Failure(
            IllegalStateException(String(bannerDisabledMessageChars(409118101 + 317661626 + 50)).intern())
        )

        // languageName is a fixed string from detailRequestParamChars and does not depend on any
        // argument.
        val languageName = String(detailRequestParamChars(1619835493 - 379357833 + 72)).intern()
        // getBannerDetail receives the account id, the literal 1, the client and card ids,
        // languageName and the page; cardId may be null and is passed on as is.
        val mobileResponse = mchApi.getBannerDetail(accountId, 1, clientId, cardId, languageName, languageId).toRepositoryResponse()

        // Banners without a placeholder get the default one
        if (mobileResponse is RepositoryResponse.Success && mobileResponse.response.placeholder.isNullOrEmpty()) {
            // Both a null and an empty placeholder are replaced; the response object is modified
            // in place before it is returned, while a non-empty placeholder from the server is
            // kept.
            mobileResponse.response.placeholder = String(defaultPlaceholderChars((0x1284bb8f xor 0x74a2fe63) + 49)).intern()
        }

        // EmptySuccess and Failure pass through untouched.
        return mobileResponse
    }

    /**
     * searchBanners queries card-related banners with paging, optional date bounds and full-text
     * search, and returns them parsed as XmlBanner items.
     */
    override suspend fun searchBanners(
        accountId: Long,
        clientId: Long,
        cardId: String,
        cardType: String,
        fromDate: LocalDate?,
        toDate: LocalDate?,
        queryString: String?,
        selectedPage: Long,
        itemsPerPage: Long,
        languageRestriction: String,
        languageId: PageId,
        allowPrefix: Boolean
    ): RepositoryResponse<List<XmlBanner>> {
        // The offers check comes first, before any request body is built.
        val displayable = offersRepository.hasOffers(clientId, languageId)

        if (!displayable) {
            // Without offers the search reports an empty list as a success, so callers show
            // nothing rather than an error.
            return RepositoryResponse.Success(emptyList())
        }

        // languageCode starts as languageRestriction and, after the remapping below, is used both
        // as a call argument and as search.sort.
        var languageCode = languageRestriction

        // Only an exact, case-sensitive match with one of the two keys is replaced; any other
        // value goes to the API unchanged. The first check wins, so the else branch is tried only
        // when the first key does not match.
        if (languageCode == String(cardSortKeyChars(776823529 - 408318421 + 31)).intern()) {
            languageCode = String(cardSortReplacementChars((0x941c753 xor 0x1145f692) + 69)).intern()
        } else if (languageCode == String(cardSortAltKeyChars(578762657 + 839933857 - 75)).intern()) {
            languageCode = String(cardSortAltReplacementChars(213262058 - -1688065081 - 125)).intern()
        }

        // cardType chooses between two base placeholders by exact string equality; any value that
        // does not match gets the other placeholder.
        val defaultPlaceholder = if (cardType == String(cardTypeMatchChars((0x540f196c xor 0x3142854f) - 55)).intern()) {
            String(matchingCardPlaceholderChars(522802428 - -353617643 - 66)).intern()
        } else {
            String(otherCardPlaceholderChars((-16 - 1854697915) xor 0xf1526b40.toInt())).intern()
        }

        var placeholder = defaultPlaceholder

        // With allowPrefix the placeholder gains a prefix from cardPlaceholderPrefixChars; the
        // same prefixed value goes into the request body and is stamped on the parsed banners
        // below.
        if (allowPrefix) {
            placeholder = String(cardPlaceholderPrefixChars(1104491912 - 675069192 - 85)).intern() + defaultPlaceholder
        }

        // The request body is filled field by field after construction; fields not set here keep
        // whatever defaults BannersSearchRequestBody gives them.
        val search = BannersSearchRequestBody()
        search.accountId = accountId
        search.cardId = cardId
        search.clientId = clientId
        // A null fromDate or toDate leaves the matching body field unset rather than sending an
        // empty value.
        if (fromDate != null) {
            // Formatter.formatLocalDate turns each LocalDate into text; the two bounds are
            // formatted independently, so a range whose start is after its end is sent as given.
            search.dateFrom = Formatter.formatLocalDate(fromDate)
        }
        if (toDate != null) {
            search.dateTo = Formatter.formatLocalDate(toDate)
        }
        // queryString may be null and is copied through as fullText.
        search.fullText = queryString
        // Long.toInt keeps only the low 32 bits: a selectedPage of 3 stays 3, but 2147483648
        // becomes -2147483648. The Long values themselves are passed unchanged as call arguments
        // below.
        search.p = selectedPage.toInt()
        search.s = itemsPerPage.toInt()
        search.sort = languageCode
        search.placeholderId = placeholder

        // selectedPage, itemsPerPage and languageCode are sent twice, once as call arguments and
        // once inside search, together with the activation id and page.
        val mobileResponse = mchApi.searchBannerTransactions(
            selectedPage,
            itemsPerPage,
            languageCode,
            powerAuth?.activationId,
            search,
            languageId
        ).toRepositoryResponse()

        // Only a Success is converted; EmptySuccess is rebuilt because its type parameter changes
        // to List<XmlBanner>.
        return when (mobileResponse) {
            is RepositoryResponse.Failure -> mobileResponse
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Success -> {
                // Every banner in this result is parsed with the same label from
                // cardBrandingChars, which differs from the one searchBannersByDates uses.
                val branding = String(cardBrandingChars((0x604fdb98 xor 0x67562636) - 77)).intern()
                RepositoryResponse.Success(
                    toXmlBanners(mobileResponse.response.banners, placeholder, branding)
                )
            }
        }
    }

    /**
     * searchBannersByDates searches account movements between java.util.Date bounds and returns
     * parsed banners; its offers check, placeholder and sort handling follow searchBanners but use
     * the account helpers.
     */
    override suspend fun searchBannersByDates(
        accountId: Long,
        clientId: Long,
        cardId: String,
        dateFrom: Date?,
        dateTo: Date?,
        type: String?,
        selectedPage: Long,
        itemsPerPage: Long,
        sort: String,
        order: String,
        languageId: PageId,
        allowPrefix: Boolean
    ): RepositoryResponse<List<XmlBanner>> {
        // With no offers the result is Success(emptyList()), matching searchBanners rather than
        // the Failure the other lookups return.
        val accessible = offersRepository.hasOffers(clientId, languageId)

        if (!accessible) {
            return RepositoryResponse.Success(emptyList())
        }

        // baseHint is the fixed placeholder for this search; unlike searchBanners no argument
        // chooses between alternatives.
        val baseHint = String(accountPlaceholderChars(1029655825 - -1106313679 + 90)).intern()

        var typeContent = baseHint

        // allowPrefix adds a prefix from accountPlaceholderPrefixChars; the resulting typeContent
        // is both sent in the body and stamped on the parsed banners.
        if (allowPrefix) {
            typeContent = String(accountPlaceholderPrefixChars((0x7bd908fb xor 0x41b089) + 126)).intern() + baseHint
        }

        // rules goes through the same two-key replacement as in searchBanners and is then combined
        // with order for both the body and the request.
        var rules = sort

        // Exact, case-sensitive matches only; any other sort value is sent unchanged.
        if (rules == String(accountSortKeyChars(1597014096 + 261909729 + 90)).intern()) {
            rules = String(accountSortReplacementChars(63032640 - -2013195272 + 28)).intern()
        } else if (rules == String(accountSortAltKeyChars((0x75903367 xor 0x7ee08def) + 120)).intern()) {
            rules = String(accountSortAltReplacementChars(1130828004 + 807992317 + 17)).intern()
        }

        // The body is filled field by field; note that fullText receives type and currencyId
        // receives cardId, so these fields are fed by parameters with different names.
        val search = BannersAccountsSearchRequestBody()
        search.accountId = accountId
        search.clientId = clientId
        // getDateTimeFormat is fetched for each bound, and a null bound leaves its field unset.
        if (dateFrom != null) {
            search.dateFrom = FormattingUtils.getDateTimeFormat().format(dateFrom)
        }
        if (dateTo != null) {
            search.dateTo = FormattingUtils.getDateTimeFormat().format(dateTo)
        }
        search.fullText = type
        // As in searchBanners, the Long paging values are narrowed with toInt for the body only.
        search.p = selectedPage.toInt()
        search.s = itemsPerPage.toInt()
        // MchValues.formatPair is called three times with the same arguments: once for the body
        // and once in each branch below.
        search.sort = MchValues.formatPair(rules, order)
        search.placeholderId = typeContent
        search.currencyId = cardId

        // allowPrefix selects the endpoint as well as the placeholder: false calls
        // searchBannerAccountMovementsV2 with the unprefixed placeholder in the body, true calls
        // searchBannerAccountMovements with the prefixed one; both receive the same argument list.
        val mobileResponse = if (!allowPrefix) {
            mchApi.searchBannerAccountMovementsV2(
                selectedPage,
                itemsPerPage,
                MchValues.formatPair(rules, order),
                powerAuth?.activationId,
                search,
                languageId
            ).toRepositoryResponse()
        } else {
            mchApi.searchBannerAccountMovements(
                selectedPage,
                itemsPerPage,
                MchValues.formatPair(rules, order),
                powerAuth?.activationId,
                search,
                languageId
            ).toRepositoryResponse()
        }

        // Failure passes through and EmptySuccess is rebuilt for the list type.
        return when (mobileResponse) {
            is RepositoryResponse.Failure -> mobileResponse
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Success -> {
                // All banners in this result share the label from accountBrandingChars.
                val branding = String(accountBrandingChars(1427340176 + 153193516 - 7)).intern()
                RepositoryResponse.Success(
                    toXmlBanners(mobileResponse.response.banners, typeContent, branding)
                )
            }
        }
    }

    /**
     * fetchPopupBanners returns the raw Banner array for pop-ups; the result is neither cached nor
     * converted to XmlBanner.
     */
    @Throws(RequestException::class)
    override suspend fun fetchPopupBanners(client: Client, id: PageId): RepositoryResponse<Array<Banner>> {
        // placeholder is computed before the offers check and serves both as the key suffix and as
        // the value written onto each returned banner.
        val placeholder = String(decodePopUpPlaceholder(1866453590 - 1773982025 + 51)).intern()
        // Without offers the call fails with a message from decodePopUpMessage and no request is
        // made.
        if (!offersRepository.hasOffers(client.clientId, id)) {
            return RepositoryResponse.Failure(IllegalStateException(String(decodePopUpMessage(1264813196 - 7158540 - 26)).intern()))
        }
        // As in fetchXmlBanner, the business flag picks the key prefix.
        val type = if (client.isBussinesBanking) {
            String(decodeBusinessPrefix(2113703865 - 1906563082 + 114)).intern()
        } else {
            String(decodeRetailPrefix((2 - 1797037905) xor 0x8a19481f.toInt())).intern()
        }

        val clientId = client.clientId
        // The request key is prefix plus placeholder, but banners are stamped with the bare
        // placeholder, so the value they carry is not the spot requested; fetchXmlBanner instead
        // stamps the full identifier.
        val key = type + placeholder
        // now holds a fixed string from decodePopUpParameter and does not depend on the current
        // time.
        val now = String(decodePopUpParameter(813422233 + 1043517096 - 101)).intern()
        // The ApiResponse is matched directly rather than through toRepositoryResponse, so each
        // branch is mapped by hand; the fifth argument is the literal 1 and a Failure keeps the
        // original exception.
        return when (val resp = mchApi.getBanners(clientId, key, null, null, 1, now, powerAuth?.activationId, id)) {
            is ApiResponse.Success -> {
                // Tag each banner with the pop-up placeholder
                val banners = resp.response.banners?.mapNotNull { banner -> banner?.also { it.placeholder = placeholder } }?.toTypedArray() ?: emptyArray()
                // A null banners array, or one holding only nulls, gives Success with an empty
                // array rather than EmptySuccess.
                RepositoryResponse.Success(banners)
            }
            is ApiResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is ApiResponse.Failure -> RepositoryResponse.Failure(resp.exception)
        }
    }

    /**
     * parseBannerItem loads one banner for a key, category and locale and returns its localized
     * BannerItem; its cache is keyed by placeholder and locale through getBanners and
     * storeBanners, separate from the getBannersByKey store.
     */
    override suspend fun parseBannerItem(
        bannerKey: String,
        category: String,
        locale: String,
        label: String,
        client: Client,
        id: PageId,
    ): RepositoryResponse<BannerItem> {
        // Without offers the call fails before any cache or network access.
        if (!offersRepository.hasOffers(client.clientId, id)) {
            return RepositoryResponse.Failure(IllegalStateException(String(decodeMessage(1201086729 - -354053765 + 87)).intern()))
        }
        // Business clients get a prefix from decodeSegment1; other clients get the array from
        // emptyChars.
        val type = if (client.isBussinesBanking) {
            String(decodeSegment1((0x58762f5a xor 0x71666fac) - 63)).intern()
        } else {
            String(emptyChars(1180597888 - -810541466 + 13)).intern()
        }

        // placeholder is the cache key, the spot sent to getBanners and the value stamped on the
        // parsed banner.
        val placeholder = type + bannerKey
        // A cache hit is wrapped as Success; only when the lookup returns null does the run block
        // call the API.
        val resp = bannersLocalSource.getBanners(placeholder, locale)?.let { RepositoryResponse.Success(it) }
            ?: run {
                val clientId = client.clientId
                val name = String(decodeSegment10(2060641343 - 736151234 - 120)).intern()
                // Unlike the other lookups, category and locale fill the third and fourth
                // arguments; the fifth is the literal 1.
                mchApi.getBanners(clientId, placeholder, category, locale, 1, name, powerAuth?.activationId, id)
                    .toRepositoryResponse().also {
                        // Only successes are stored, under the same placeholder and locale pair
                        // the lookup above reads, so a failed request is retried on the next call.
                        if (it is RepositoryResponse.Success) {
                            bannersLocalSource.storeBanners(placeholder, locale, it.response)
                        }
                    }
            }

        // Cached and fresh responses take the same path from here.
        return when (resp) {
            is RepositoryResponse.Success -> {
                // Only the first array element is tried; if it is null or fails to parse, later
                // banners are not considered.
                val xmlBanner: XmlBanner? = toXmlBanner(resp.response.banners
                    ?.firstOrNull(),
                    placeholder, label)
                // A banner that parses but has no localizedBannerItem, or no banner at all,
                // becomes a Failure whose message comes from decodeCharsNine.
                xmlBanner?.localizedBannerItem?.let { RepositoryResponse.Success(it) }
                    ?: RepositoryResponse.Failure(IllegalStateException(String(decodeCharsNine(-2 - 1250928302 xor 0x93e0292b.toInt())).intern()))
            }
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> resp
        }
    }

    /**
     * acknowledgeBanner submits form JSON for formId without an offers check; a null json sends a
     * null body.
     */
    override suspend fun acknowledgeBanner(
        formId: Long,
        json: JSONObject?,
        id: PageId,
    ): RepositoryResponse<Unit> {
        // The let block runs only when json is non-null, and its last expression, the RequestBody,
        // becomes body.
        val body = json?.toString()?.let { content ->
            // Media type of the form body
            val cs = CharArray(31)
            // cs[26] seeds this chain; the same order rule as in certifyBannerForm applies, and
            // cs[22], cs[10], cs[5] and cs[9] are plain copies of earlier slots through XOR with
            // 0.
            cs[26] = (0x4522 xor 0x4557).toChar()
            cs[27] = (cs[26].code xor 1).toChar()
            cs[14] = (cs[26].code xor 0x1a).toChar()
            cs[13] = (cs[27].code xor 7).toChar()
            cs[12] = (cs[26].code xor 0x1f).toChar()
            cs[18] = (cs[13].code xor 0x10).toChar()
            cs[23] = (cs[13].code xor 0x16).toChar()
            cs[8] = (cs[27].code xor 0x1d).toChar()
            cs[16] = (cs[14].code xor 0x54).toChar()
            cs[22] = (cs[13].code xor 0).toChar()
            cs[15] = (cs[16].code xor 0x55).toChar()
            cs[17] = (cs[27].code xor 0x54).toChar()
            cs[28] = (cs[16].code xor 0x5d).toChar()
            cs[10] = (cs[15].code xor 0).toChar()
            cs[20] = (cs[12].code xor 0xb).toChar()
            cs[21] = (cs[14].code xor 0x1d).toChar()
            cs[3] = (cs[17].code xor 0x4c).toChar()
            cs[30] = (cs[18].code xor 0x5b).toChar()
            cs[24] = (cs[17].code xor 0x54).toChar()
            cs[2] = (cs[16].code xor 0x4b).toChar()
            cs[6] = (cs[26].code xor 0x14).toChar()
            cs[5] = (cs[18].code xor 0).toChar()
            cs[25] = (cs[20].code xor 0x5c).toChar()
            cs[11] = (cs[27].code xor 0x5b).toChar()
            cs[9] = (cs[14].code xor 0).toChar()
            cs[4] = (cs[5].code xor 0xa).toChar()
            cs[19] = (cs[9].code xor 7).toChar()
            cs[1] = (cs[11].code xor 0x5f).toChar()
            cs[0] = (cs[11].code xor 0x4e).toChar()
            cs[7] = (cs[8].code xor 0x1d).toChar()
            cs[29] = (cs[13].code xor 0x5e).toChar()
            // Encoding and media-type parsing work as in certifyBannerForm, so an invalid
            // assembled type throws IllegalArgumentException here.
            content.toRequestBody(String(cs).intern().toMediaType())
        }
        // The result is converted with no further handling of its content.
        return mchApi.submitBannerForms(formId, body, id).toRepositoryResponse()
    }

    /**
     * Delegates to bannersLocalSource.clear without touching the server; whatever that removes is
     * fetched again by the cached lookups on their next call.
     */
    override fun clearBannerCache() {
        bannersLocalSource.clear()
    }

    /**
     * getBannersByCategory uses the caller's category string directly as spot and placeholder,
     * with no business or retail prefix and no caching.
     */
    override suspend fun getBannersByCategory(
        category: String,
        categoryId: Int?,
        clientId: Long,
        pageId: PageId,
    ): RepositoryResponse<List<XmlBanner>> {
        // Without offers the call fails with a message from decodeSegment122.
        if (!offersRepository.hasOffers(clientId, pageId)) {
            return RepositoryResponse.Failure(IllegalStateException(String(decodeSegment122(173879636 + 1211169817 + 9)).intern()))
        }
        // categoryId, which may be null, fills the fifth argument where the other lookups pass a
        // literal; parsed banners get the label from decodeSegment5.
        return when (val response = mchApi.getBanners(clientId, category, null, null, categoryId, String(decodeSegment102(1034677074 + 386395475 + 46)).intern(), powerAuth?.activationId, pageId).toRepositoryResponse()) {
            is RepositoryResponse.Success -> RepositoryResponse.Success(
                toXmlBanners(response.response.banners, category, String(decodeSegment5(637739950 - 367413808 + 104)).intern())
            )
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> response
        }
    }

    /**
     * getTopBanner returns the parsed banners for a fixed spot together with a flag derived from
     * the response status.
     */
    @Throws(RequestException::class)
    override suspend fun getTopBanner(client: Client, pageId: PageId): RepositoryResponse<TopBannerData> {
        // Without offers the call fails with a message from decodeSegment132 and the cache is not
        // consulted.
        if (offersRepository.hasOffers(client.clientId, pageId).not()) {
            return RepositoryResponse.Failure(IllegalStateException(String(decodeSegment132((71 - 817945768) xor 0xc44719c6.toInt())).intern()))
        }
        // key is the business or retail prefix plus the suffix from decodeCharsFour; it is the
        // cache key, the API spot and the placeholder on each parsed banner.
        val key = (if (client.isBussinesBanking) String(decodeSegment12((-106 - 562547350) xor 0xf1d497dc.toInt())).intern() else String(decodeSegment2(2048584771 - 1198141645 - 44)).intern()) +
            String(decodeCharsFour(1153524433 - 123915321 + 9)).intern()
        // Served from the local cache when present, otherwise fetched and cached on success.
        val list = bannersLocalSource.getBannersByKey(key)?.let { RepositoryResponse.Success(it) }
            ?: mchApi.getBanners(client.clientId, key, null, null, 3, String(decodeSegment17(102962144 - -1572984854 + 66)).intern(), powerAuth?.activationId, pageId).toRepositoryResponse().also { response ->
                if (response is RepositoryResponse.Success) {
                    // As in fetchXmlBanner only a Success is stored, so on later calls the status
                    // used below is read from the cached response.
                    bannersLocalSource.putBanners(key, response.response)
                }
            }
        // The flag is true only when status equals the decodeSegment52 string exactly; any other
        // value gives false, and a cached response keeps the status it had when stored.
        return when (list) {
            is RepositoryResponse.Success -> RepositoryResponse.Success(
                TopBannerData(
                    toXmlBanners(list.response.banners, key, String(decodeCharsEleven((69 - 2136628657) xor 0xfb6ce663.toInt())).intern()),
                    list.response.status == String(decodeSegment52(376263471 + 227948888 + 80)).intern()
                )
            )
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> list
        }
    }

    /**
     * Only bannersLocalSource is touched; nothing is sent to the server.
     */
    override fun dismissBanner(bannerKey: String) {
        bannersLocalSource.remove(bannerKey)
    }

    /**
     * getBannerByFlag picks one of two spots from show, serves it from cache when possible and
     * returns the first banner that parses, or a Failure.
     */
    override suspend fun getBannerByFlag(
        show: Boolean,
        clientId: Long,
        pageId: PageId
    ): RepositoryResponse<XmlBanner> {
        // Without offers the call fails with a message from xorDecodeK.
        if (!offersRepository.hasOffers(clientId, pageId)) {
            return RepositoryResponse.Failure(IllegalStateException(String(xorDecodeK((0x3aa92611 xor 0x6364ff68) + 69)).intern()))
        }
        // The two keys differ in length, 36 characters from xorDecodeO against at most 31 from
        // decodeSegment3, so show true and show false never share a cache entry.
        val key = if (show) String(xorDecodeO((0x639a0d3a xor 0x17d7818e) - 123)).intern() else String(decodeSegment3((0x3e40e940 xor 0x234ea064) - 123)).intern()

        // A stored response for the chosen key is reused without a request.
        val localBanner = bannersLocalSource.getBannersByKey(key)
        // On a miss the API gets the key, null in the third and fourth arguments and the literal 1
        // in the fifth.
        val response = localBanner?.let { RepositoryResponse.Success(it) } ?: mchApi.getBanners(clientId, key, null, null, 1, String(decodeSegment32(1206417132 - 445348572 - 95)).intern(), powerAuth?.activationId, pageId).toRepositoryResponse().also {
            // Only successes are stored under the chosen key.
            if (it is RepositoryResponse.Success) {
                bannersLocalSource.putBanners(key, it.response)
            }
        }

        // Unlike fetchXmlBanner, a Success whose first banner is missing or fails to parse becomes
        // a Failure from decodeCharsTwelve, so callers get either a banner or an error.
        return when (response) {
            is RepositoryResponse.Success -> toXmlBanner(response.response.banners?.firstOrNull(), key, String(decodeCharsSeven(1389765665 - 493559311 + 72)).intern())?.let {
                RepositoryResponse.Success(it)
            } ?: RepositoryResponse.Failure(IllegalStateException(String(decodeCharsTwelve((-53 - 780648662) xor 0xeff2cca1.toInt())).intern()))
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> response
        }
    }

    // The character tables behind these seeds are not in the repository; each returns an opaque stable key.
    private fun bannerDisabledMessageChars(seed: Int): CharArray = ("banners.bannerDisabledMessageChars." + Integer.toHexString(seed)).toCharArray()
    /**
     * Each key helper joins a fixed prefix, its own name and the seed in lowercase hex without
     * leading zeros; for seed 255 this one would give banners.detailRequestParamChars.ff. Because
     * the name is part of the text, two helpers never return the same key, even for the same seed.
     */
    private fun detailRequestParamChars(seed: Int): CharArray = ("banners.detailRequestParamChars." + Integer.toHexString(seed)).toCharArray()
    /**
     * Integer.toHexString reads negative seeds as unsigned, so -1 would give eight f digits; since
     * every seed expression at the call sites is constant, each call site always gets the same
     * string.
     */
    private fun defaultPlaceholderChars(seed: Int): CharArray = ("banners.defaultPlaceholderChars." + Integer.toHexString(seed)).toCharArray()
    /**
     * The card sort helpers feed the two-key replacement in searchBanners; the caller's sort value
     * must equal the whole returned text, prefix included, to be replaced.
     */
    private fun cardSortKeyChars(seed: Int): CharArray = ("banners.cardSortKeyChars." + Integer.toHexString(seed)).toCharArray()
    private fun cardSortReplacementChars(seed: Int): CharArray = ("banners.cardSortReplacementChars." + Integer.toHexString(seed)).toCharArray()
    private fun cardSortAltKeyChars(seed: Int): CharArray = ("banners.cardSortAltKeyChars." + Integer.toHexString(seed)).toCharArray()
    private fun cardSortAltReplacementChars(seed: Int): CharArray = ("banners.cardSortAltReplacementChars." + Integer.toHexString(seed)).toCharArray()
    /**
     * Compared with cardType in searchBanners to choose between the matching and the other
     * placeholder.
     */
    private fun cardTypeMatchChars(seed: Int): CharArray = ("banners.cardTypeMatchChars." + Integer.toHexString(seed)).toCharArray()
    private fun matchingCardPlaceholderChars(seed: Int): CharArray = ("banners.matchingCardPlaceholderChars." + Integer.toHexString(seed)).toCharArray()
    private fun otherCardPlaceholderChars(seed: Int): CharArray = ("banners.otherCardPlaceholderChars." + Integer.toHexString(seed)).toCharArray()
    private fun cardPlaceholderPrefixChars(seed: Int): CharArray = ("banners.cardPlaceholderPrefixChars." + Integer.toHexString(seed)).toCharArray()
    private fun cardBrandingChars(seed: Int): CharArray = ("banners.cardBrandingChars." + Integer.toHexString(seed)).toCharArray()
    /**
     * The account helpers serve searchBannersByDates in the same roles the card helpers play in
     * searchBanners.
     */
    private fun accountPlaceholderChars(seed: Int): CharArray = ("banners.accountPlaceholderChars." + Integer.toHexString(seed)).toCharArray()
    private fun accountPlaceholderPrefixChars(seed: Int): CharArray = ("banners.accountPlaceholderPrefixChars." + Integer.toHexString(seed)).toCharArray()
    private fun accountSortKeyChars(seed: Int): CharArray = ("banners.accountSortKeyChars." + Integer.toHexString(seed)).toCharArray()
    private fun accountSortReplacementChars(seed: Int): CharArray = ("banners.accountSortReplacementChars." + Integer.toHexString(seed)).toCharArray()
    private fun accountSortAltKeyChars(seed: Int): CharArray = ("banners.accountSortAltKeyChars." + Integer.toHexString(seed)).toCharArray()
    private fun accountSortAltReplacementChars(seed: Int): CharArray = ("banners.accountSortAltReplacementChars." + Integer.toHexString(seed)).toCharArray()
    private fun accountBrandingChars(seed: Int): CharArray = ("banners.accountBrandingChars." + Integer.toHexString(seed)).toCharArray()
    /**
     * The pop-up helpers supply fetchPopupBanners' placeholder, failure message, key prefixes and
     * fixed getBanners parameter.
     */
    private fun decodePopUpPlaceholder(seed: Int): CharArray = ("banners.decodePopUpPlaceholder." + Integer.toHexString(seed)).toCharArray()
    private fun decodePopUpMessage(seed: Int): CharArray = ("banners.decodePopUpMessage." + Integer.toHexString(seed)).toCharArray()
    private fun decodeBusinessPrefix(seed: Int): CharArray = ("banners.decodeBusinessPrefix." + Integer.toHexString(seed)).toCharArray()
    private fun decodeRetailPrefix(seed: Int): CharArray = ("banners.decodeRetailPrefix." + Integer.toHexString(seed)).toCharArray()
    private fun decodePopUpParameter(seed: Int): CharArray = ("banners.decodePopUpParameter." + Integer.toHexString(seed)).toCharArray()
    /**
     * decodeMessage and the decodeSegment key helpers below serve parseBannerItem,
     * getBannersByCategory, getTopBanner and getBannerByFlag, each building a prefixed key in the
     * same way as the helpers above.
     */
    private fun decodeMessage(seed: Int): CharArray = ("banners.decodeMessage." + Integer.toHexString(seed)).toCharArray()
    private fun decodeSegment1(seed: Int): CharArray = ("banners.decodeSegment1." + Integer.toHexString(seed)).toCharArray()
    private fun decodeSegment10(seed: Int): CharArray = ("banners.decodeSegment10." + Integer.toHexString(seed)).toCharArray()
    private fun decodeSegment5(seed: Int): CharArray = ("banners.decodeSegment5." + Integer.toHexString(seed)).toCharArray()
    private fun decodeSegment12(seed: Int): CharArray = ("banners.decodeSegment12." + Integer.toHexString(seed)).toCharArray()
    private fun decodeSegment2(seed: Int): CharArray = ("banners.decodeSegment2." + Integer.toHexString(seed)).toCharArray()
    private fun decodeSegment3(seed: Int): CharArray = ("banners.decodeSegment3." + Integer.toHexString(seed)).toCharArray()
    /**
     * These six helpers supply fetchXmlBanner's failure message, spot prefixes and suffix, fixed
     * query value and parser label.
     */
    private fun failureMessageChars(seed: Int): CharArray = ("banners.failureMessageChars." + Integer.toHexString(seed)).toCharArray()
    private fun businessSpotPrefixChars(seed: Int): CharArray = ("banners.businessSpotPrefixChars." + Integer.toHexString(seed)).toCharArray()
    private fun retailSpotPrefixChars(seed: Int): CharArray = ("banners.retailSpotPrefixChars." + Integer.toHexString(seed)).toCharArray()
    private fun spotSuffixChars(seed: Int): CharArray = ("banners.spotSuffixChars." + Integer.toHexString(seed)).toCharArray()
    private fun bannersQueryParamChars(seed: Int): CharArray = ("banners.bannersQueryParamChars." + Integer.toHexString(seed)).toCharArray()
    private fun bannerLabelChars(seed: Int): CharArray = ("banners.bannerLabelChars." + Integer.toHexString(seed)).toCharArray()

    /**
     * textPartOne builds a 14-character array: target[9] is xorKey XOR a constant, and every other
     * slot is an earlier slot XOR a small constant. If target[9] held code 0x100, target[11] would
     * be 0x106 and target[1] 0x104.
     */
    private fun textPartOne(
        xorKey: Int,
    ): CharArray {
        val target = CharArray(14)
        target[9] = (0x3261 xor xorKey).toChar()
        target[11] = (target[9].code xor 6).toChar()
        target[1] = (target[9].code xor 4).toChar()
        target[8] = (target[11].code xor 0xf).toChar()
        target[13] = (target[11].code xor 4).toChar()
        target[2] = (target[13].code xor 6).toChar()
        target[3] = (target[9].code xor 8).toChar()
        target[4] = (target[11].code xor 0x14).toChar()
        target[12] = (target[2].code xor 0x17).toChar()
        target[0] = (target[8].code xor 0x2f).toChar()
        target[7] = (target[12].code xor 0x1d).toChar()
        target[10] = (target[8].code xor 0x2a).toChar()
        target[5] = (target[1].code xor 0xd).toChar()
        target[6] = (target[8].code xor 0x1a).toChar()
        return target
    }

    /**
     * textPartTwo fills 47 slots from one seeded slot, target[11]. The constant is written as a
     * negative Int, but toChar keeps only the low 16 bits, so 0xffff1234 and 0x00001234 would give
     * the same character for any key.
     */
    private fun textPartTwo(
        xorKey: Int,
    ): CharArray {
        val target = CharArray(47)
        target[11] = (0xffff8b1a.toInt() xor xorKey).toChar()
        target[8] = (target[11].code xor 0x54).toChar()
        target[0] = (target[11].code xor 0x10).toChar()
        target[35] = (target[8].code xor 0x53).toChar()
        target[39] = (target[35].code xor 0x1b).toChar()
        target[14] = (target[8].code xor 0x42).toChar()
        target[12] = (target[0].code xor 0x16).toChar()
        target[33] = (target[14].code xor 0x12).toChar()
        target[21] = (target[12].code xor 7).toChar()
        target[27] = (target[8].code xor 0x51).toChar()
        target[46] = (target[35].code xor 0x11).toChar()
        target[1] = (target[27].code xor 0x17).toChar()
        target[23] = (target[39].code xor 0x4f).toChar()
        target[45] = (target[12].code xor 0x1b).toChar()
        target[25] = (target[8].code xor 0x4e).toChar()
        target[38] = (target[8].code xor 0x44).toChar()
        target[34] = (target[0].code xor 0xa).toChar()
        target[15] = (target[46].code xor 0x42).toChar()
        target[20] = (target[0].code xor 0xc).toChar()
        target[5] = (target[33].code xor 3).toChar()
        target[32] = (target[27].code xor 0x56).toChar()
        target[44] = (target[45].code xor 7).toChar()
        target[28] = (target[27].code xor 0x19).toChar()
        target[42] = (target[34].code xor 0x1c).toChar()
        target[16] = (target[38].code xor 0x43).toChar()
        target[7] = (target[8].code xor 7).toChar()
        target[19] = (target[28].code xor 9).toChar()
        target[9] = (target[0].code xor 0x11).toChar()
        target[41] = (target[45].code xor 1).toChar()
        target[22] = (target[1].code xor 4).toChar()
        target[29] = (target[7].code xor 0x4b).toChar()
        target[3] = (target[32].code xor 0x4c).toChar()
        target[24] = (target[34].code xor 0x4e).toChar()
        target[26] = (target[28].code xor 1).toChar()
        // XOR with 0 copies target[23] into target[4].
        target[4] = (target[23].code xor 0).toChar()
        target[43] = (target[1].code xor 0x15).toChar()
        target[10] = (target[20].code xor 0xa).toChar()
        target[37] = (target[8].code xor 7).toChar()
        target[18] = (target[27].code xor 0x13).toChar()
        target[2] = (target[11].code xor 0x1f).toChar()
        target[36] = (target[34].code xor 1).toChar()
        target[31] = (target[38].code xor 0x44).toChar()
        target[6] = (target[15].code xor 0x48).toChar()
        target[13] = (target[24].code xor 0x4a).toChar()
        target[17] = (target[36].code xor 0xa).toChar()
        target[30] = (target[38].code xor 6).toChar()
        target[40] = (target[5].code xor 6).toChar()
        return target
    }

    // Each decodeChars* function rebuilds a character array from a seed through chained XORs.
    private fun decodeCharsOne(i: Int): CharArray {
        val charArray = CharArray(47)
        charArray[17] = 12853.xor(i).toChar()
        charArray[22] = 7.xor(charArray[17].code).toChar()
        charArray[44] = 12.xor(charArray[22].code).toChar()
        charArray[16] = 66.xor(charArray[17].code).toChar()
        charArray[32] = 69.xor(charArray[22].code).toChar()
        charArray[31] = 66.xor(charArray[22].code).toChar()
        charArray[4] = 73.xor(charArray[44].code).toChar()
        charArray[29] = 9.xor(charArray[17].code).toChar()
        charArray[41] = 79.xor(charArray[16].code).toChar()
        charArray[12] = 26.xor(charArray[41].code).toChar()
        charArray[40] = 82.xor(charArray[16].code).toChar()
        charArray[23] = 85.xor(charArray[12].code).toChar()
        charArray[37] = 75.xor(charArray[29].code).toChar()
        charArray[2] = 30.xor(charArray[40].code).toChar()
        charArray[9] = 82.xor(charArray[37].code).toChar()
        charArray[11] = 83.xor(charArray[32].code).toChar()
        charArray[18] = 69.xor(charArray[23].code).toChar()
        charArray[46] = 9.xor(charArray[2].code).toChar()
        charArray[13] = 31.xor(charArray[9].code).toChar()
        charArray[10] = 7.xor(charArray[17].code).toChar()
        charArray[5] = 6.xor(charArray[9].code).toChar()
        charArray[7] = 83.xor(charArray[11].code).toChar()
        charArray[33] = 24.xor(charArray[41].code).toChar()
        charArray[25] = 29.xor(charArray[5].code).toChar()
        charArray[19] = 20.xor(charArray[9].code).toChar()
        charArray[1] = 65.xor(charArray[23].code).toChar()
        charArray[20] = 14.xor(charArray[1].code).toChar()
        charArray[36] = 72.xor(charArray[23].code).toChar()
        charArray[26] = 73.xor(charArray[31].code).toChar()
        charArray[15] = 76.xor(charArray[29].code).toChar()
        charArray[0] = 10.xor(charArray[25].code).toChar()
        charArray[43] = 84.xor(charArray[7].code).toChar()
        charArray[28] = 79.xor(charArray[7].code).toChar()
        charArray[39] = 79.xor(charArray[16].code).toChar()
        charArray[35] = 84.xor(charArray[7].code).toChar()
        charArray[30] = 12.xor(charArray[25].code).toChar()
        charArray[6] = 4.xor(charArray[29].code).toChar()
        charArray[27] = 3.xor(charArray[12].code).toChar()
        charArray[34] = 15.xor(charArray[19].code).toChar()
        charArray[8] = 68.xor(charArray[0].code).toChar()
        charArray[45] = 27.xor(charArray[12].code).toChar()
        charArray[14] = 69.xor(charArray[37].code).toChar()
        // 0.xor copies charArray[31] into slot 24.
        charArray[24] = 0.xor(charArray[31].code).toChar()
        charArray[21] = 85.xor(charArray[31].code).toChar()
        charArray[3] = 24.xor(charArray[43].code).toChar()
        charArray[42] = 30.xor(charArray[29].code).toChar()
        charArray[38] = 67.xor(charArray[16].code).toChar()
        return charArray
    }

    /**
     * decodeCharsTwo seeds slot 34 of 47; slots 9 and 40 both come from slot 34 XOR 27, and slots
     * 6 and 20 both from slot 34 XOR 6, so each pair always holds the same character.
     */
    private fun decodeCharsTwo(i: Int): CharArray {
        val charArray = CharArray(47)
        charArray[34] = 35568.xor(i).toChar()
        charArray[17] = 11.xor(charArray[34].code).toChar()
        charArray[18] = 7.xor(charArray[17].code).toChar()
        charArray[0] = 10.xor(charArray[34].code).toChar()
        charArray[9] = 27.xor(charArray[34].code).toChar()
        charArray[7] = 67.xor(charArray[0].code).toChar()
        charArray[38] = 1.xor(charArray[17].code).toChar()
        charArray[40] = 27.xor(charArray[34].code).toChar()
        charArray[25] = 0.xor(charArray[34].code).toChar()
        charArray[11] = 1.xor(charArray[40].code).toChar()
        charArray[22] = 12.xor(charArray[25].code).toChar()
        charArray[4] = 73.xor(charArray[34].code).toChar()
        charArray[16] = 83.xor(charArray[11].code).toChar()
        charArray[37] = 69.xor(charArray[18].code).toChar()
        charArray[45] = 11.xor(charArray[22].code).toChar()
        charArray[13] = 77.xor(charArray[16].code).toChar()
        charArray[35] = 23.xor(charArray[38].code).toChar()
        charArray[32] = 69.xor(charArray[22].code).toChar()
        charArray[19] = 3.xor(charArray[22].code).toChar()
        charArray[14] = 69.xor(charArray[16].code).toChar()
        charArray[21] = 28.xor(charArray[45].code).toChar()
        charArray[27] = 19.xor(charArray[14].code).toChar()
        charArray[26] = 78.xor(charArray[32].code).toChar()
        charArray[2] = 1.xor(charArray[13].code).toChar()
        charArray[30] = 69.xor(charArray[16].code).toChar()
        charArray[5] = 26.xor(charArray[26].code).toChar()
        charArray[46] = 8.xor(charArray[13].code).toChar()
        charArray[8] = 81.xor(charArray[27].code).toChar()
        charArray[6] = 6.xor(charArray[34].code).toChar()
        charArray[24] = 7.xor(charArray[4].code).toChar()
        charArray[20] = 6.xor(charArray[34].code).toChar()
        charArray[23] = 0.xor(charArray[4].code).toChar()
        charArray[15] = 7.xor(charArray[4].code).toChar()
        charArray[43] = 27.xor(charArray[20].code).toChar()
        charArray[3] = 0.xor(charArray[2].code).toChar()
        charArray[41] = 29.xor(charArray[9].code).toChar()
        charArray[12] = 28.xor(charArray[34].code).toChar()
        charArray[39] = 28.xor(charArray[11].code).toChar()
        charArray[31] = 72.xor(charArray[20].code).toChar()
        charArray[29] = 5.xor(charArray[26].code).toChar()
        charArray[1] = 14.xor(charArray[41].code).toChar()
        charArray[42] = 26.xor(charArray[39].code).toChar()
        charArray[10] = 12.xor(charArray[25].code).toChar()
        charArray[44] = 73.xor(charArray[32].code).toChar()
        charArray[28] = 1.xor(charArray[26].code).toChar()
        charArray[36] = 14.xor(charArray[19].code).toChar()
        charArray[33] = 80.xor(charArray[24].code).toChar()
        return charArray
    }

    /**
     * decodeCharsThree seeds slot 6 of 24; slot 19 copies slot 6, and slots 11, 16 and 22 are all
     * slot 17 XOR 26, so those three always match.
     */
    private fun decodeCharsThree(i: Int): CharArray {
        val charArray = CharArray(24)
        charArray[6] = 44299.xor(i).toChar()
        charArray[21] = 15.xor(charArray[6].code).toChar()
        charArray[5] = 1.xor(charArray[21].code).toChar()
        charArray[13] = 23.xor(charArray[6].code).toChar()
        charArray[23] = 29.xor(charArray[5].code).toChar()
        charArray[17] = 17.xor(charArray[21].code).toChar()
        charArray[10] = 29.xor(charArray[21].code).toChar()
        charArray[11] = 26.xor(charArray[17].code).toChar()
        charArray[3] = 9.xor(charArray[6].code).toChar()
        charArray[0] = 23.xor(charArray[10].code).toChar()
        charArray[19] = 0.xor(charArray[6].code).toChar()
        charArray[7] = 29.xor(charArray[5].code).toChar()
        charArray[14] = 12.xor(charArray[11].code).toChar()
        charArray[22] = 26.xor(charArray[17].code).toChar()
        charArray[1] = 8.xor(charArray[14].code).toChar()
        charArray[4] = 20.xor(charArray[13].code).toChar()
        charArray[9] = 23.xor(charArray[3].code).toChar()
        charArray[16] = 26.xor(charArray[17].code).toChar()
        charArray[15] = 28.xor(charArray[17].code).toChar()
        charArray[2] = 1.xor(charArray[23].code).toChar()
        charArray[20] = 13.xor(charArray[15].code).toChar()
        charArray[8] = 6.xor(charArray[4].code).toChar()
        charArray[12] = 0.xor(charArray[7].code).toChar()
        charArray[18] = 6.xor(charArray[8].code).toChar()
        return charArray
    }

    /**
     * decodeCharsFour, used for getTopBanner's key suffix, seeds slot 13 of 20. If slot 13 held
     * code 0x200, slot 14 would be 0x21D and slot 2 would be 0x21D xor 0x11, that is 0x20C.
     */
    private fun decodeCharsFour(i: Int): CharArray {
        val charArray = CharArray(20)
        charArray[13] = 38654.xor(i).toChar()
        charArray[14] = 29.xor(charArray[13].code).toChar()
        charArray[2] = 17.xor(charArray[14].code).toChar()
        charArray[5] = 28.xor(charArray[2].code).toChar()
        charArray[17] = 1.xor(charArray[5].code).toChar()
        charArray[16] = 29.xor(charArray[2].code).toChar()
        charArray[11] = 16.xor(charArray[13].code).toChar()
        charArray[18] = 10.xor(charArray[5].code).toChar()
        charArray[9] = 17.xor(charArray[17].code).toChar()
        charArray[4] = 17.xor(charArray[2].code).toChar()
        charArray[8] = 10.xor(charArray[16].code).toChar()
        charArray[10] = 27.xor(charArray[11].code).toChar()
        charArray[12] = 30.xor(charArray[16].code).toChar()
        charArray[7] = 23.xor(charArray[18].code).toChar()
        charArray[1] = 5.xor(charArray[8].code).toChar()
        charArray[3] = 9.xor(charArray[1].code).toChar()
        charArray[6] = 15.xor(charArray[17].code).toChar()
        charArray[0] = 10.xor(charArray[16].code).toChar()
        charArray[15] = 4.xor(charArray[18].code).toChar()
        charArray[19] = 16.xor(charArray[4].code).toChar()
        return charArray
    }

    /**
     * decodeCharsFive fills 7 slots from slot 0: if slot 0 held code 0x100, slot 4 would be 0x105,
     * slot 6 0x101 and slot 1 0x105 xor 0x14, that is 0x111.
     */
    private fun decodeCharsFive(i: Int): CharArray {
        val charArray = CharArray(7)
        charArray[0] = 60911.xor(i).toChar()
        charArray[4] = 5.xor(charArray[0].code).toChar()
        charArray[6] = 1.xor(charArray[0].code).toChar()
        charArray[1] = 20.xor(charArray[4].code).toChar()
        charArray[3] = 33.xor(charArray[6].code).toChar()
        charArray[5] = 48.xor(charArray[3].code).toChar()
        charArray[2] = 17.xor(charArray[5].code).toChar()
        return charArray
    }

    /**
     * decodeCharsSix seeds slot 12 of 19; slot 16 is a plain copy of slot 12 through XOR with 0.
     */
    private fun decodeCharsSix(i: Int): CharArray {
        val charArray = CharArray(19)
        charArray[12] = 51187.xor(i).toChar()
        charArray[11] = 2.xor(charArray[12].code).toChar()
        charArray[17] = 23.xor(charArray[12].code).toChar()
        charArray[16] = 0.xor(charArray[12].code).toChar()
        charArray[6] = 82.xor(charArray[12].code).toChar()
        charArray[1] = 70.xor(charArray[6].code).toChar()
        charArray[14] = 22.xor(charArray[1].code).toChar()
        charArray[13] = 23.xor(charArray[12].code).toChar()
        charArray[0] = 31.xor(charArray[11].code).toChar()
        charArray[9] = 6.xor(charArray[12].code).toChar()
        charArray[10] = 69.xor(charArray[13].code).toChar()
        charArray[4] = 23.xor(charArray[13].code).toChar()
        charArray[3] = 69.xor(charArray[10].code).toChar()
        charArray[15] = 4.xor(charArray[13].code).toChar()
        charArray[5] = 1.xor(charArray[12].code).toChar()
        charArray[7] = 78.xor(charArray[10].code).toChar()
        charArray[2] = 20.xor(charArray[16].code).toChar()
        charArray[8] = 10.xor(charArray[13].code).toChar()
        charArray[18] = 22.xor(charArray[12].code).toChar()
        return charArray
    }

    /**
     * decodeCharsSeven, which supplies getBannerByFlag's parser label, seeds slot 8 of 19 and
     * derives the rest in the order written.
     */
    private fun decodeCharsSeven(i: Int): CharArray {
        val charArray = CharArray(19)
        charArray[8] = 1563.xor(i).toChar()
        charArray[10] = 34.xor(charArray[8].code).toChar()
        charArray[6] = 50.xor(charArray[8].code).toChar()
        charArray[2] = 35.xor(charArray[8].code).toChar()
        charArray[16] = 11.xor(charArray[2].code).toChar()
        charArray[11] = 28.xor(charArray[6].code).toChar()
        charArray[17] = 38.xor(charArray[8].code).toChar()
        charArray[9] = 12.xor(charArray[11].code).toChar()
        charArray[13] = 47.xor(charArray[8].code).toChar()
        charArray[0] = 26.xor(charArray[16].code).toChar()
        charArray[7] = 26.xor(charArray[13].code).toChar()
        charArray[14] = 29.xor(charArray[16].code).toChar()
        charArray[5] = 12.xor(charArray[10].code).toChar()
        charArray[3] = 6.xor(charArray[8].code).toChar()
        charArray[4] = 28.xor(charArray[7].code).toChar()
        charArray[18] = 70.xor(charArray[14].code).toChar()
        charArray[1] = 23.xor(charArray[17].code).toChar()
        charArray[12] = 1.xor(charArray[14].code).toChar()
        charArray[15] = 49.xor(charArray[6].code).toChar()
        return charArray
    }

    /**
     * decodeCharsEight seeds slot 1 of 14; slot 11 copies slot 12 and slot 5 copies slot 2.
     */
    private fun decodeCharsEight(i: Int): CharArray {
        val charArray = CharArray(14)
        charArray[1] = 33029.xor(i).toChar()
        charArray[7] = 10.xor(charArray[1].code).toChar()
        charArray[12] = 65.xor(charArray[1].code).toChar()
        charArray[13] = 76.xor(charArray[7].code).toChar()
        charArray[11] = 0.xor(charArray[12].code).toChar()
        charArray[0] = 90.xor(charArray[13].code).toChar()
        charArray[10] = 75.xor(charArray[7].code).toChar()
        charArray[8] = 92.xor(charArray[12].code).toChar()
        charArray[6] = 77.xor(charArray[13].code).toChar()
        charArray[9] = 91.xor(charArray[0].code).toChar()
        charArray[4] = 61.xor(charArray[8].code).toChar()
        charArray[2] = 22.xor(charArray[6].code).toChar()
        charArray[5] = 0.xor(charArray[2].code).toChar()
        charArray[3] = 6.xor(charArray[5].code).toChar()
        return charArray
    }

    /**
     * decodeCharsNine, the message for parseBannerItem's missing-item Failure, seeds slot 6 of 16.
     * Slots 0 and 5 are both 3 XOR slot 10, which is itself 3 XOR slot 6, so both equal slot 6.
     */
    private fun decodeCharsNine(i: Int): CharArray {
        val charArray = CharArray(16)
        charArray[6] = 28693.xor(i).toChar()
        charArray[10] = 3.xor(charArray[6].code).toChar()
        charArray[0] = 3.xor(charArray[10].code).toChar()
        charArray[14] = 8.xor(charArray[10].code).toChar()
        charArray[1] = 2.xor(charArray[10].code).toChar()
        charArray[15] = 11.xor(charArray[1].code).toChar()
        charArray[12] = 21.xor(charArray[14].code).toChar()
        charArray[2] = 77.xor(charArray[10].code).toChar()
        charArray[8] = 28.xor(charArray[0].code).toChar()
        charArray[11] = 17.xor(charArray[12].code).toChar()
        charArray[7] = 10.xor(charArray[1].code).toChar()
        charArray[9] = 0.xor(charArray[2].code).toChar()
        charArray[4] = 4.xor(charArray[14].code).toChar()
        charArray[5] = 3.xor(charArray[10].code).toChar()
        charArray[13] = 30.xor(charArray[0].code).toChar()
        charArray[3] = 12.xor(charArray[0].code).toChar()
        return charArray
    }

    /**
     * decodeCharsTen seeds slot 44 of 47; slot 25 copies slot 44, and slots 28 and 39 are both
     * slot 44 XOR 6.
     */
    private fun decodeCharsTen(i: Int): CharArray {
        val charArray = CharArray(47)
        charArray[44] = 40175.xor(i).toChar()
        charArray[36] = 1.xor(charArray[44].code).toChar()
        charArray[35] = 28.xor(charArray[36].code).toChar()
        charArray[43] = 29.xor(charArray[44].code).toChar()
        charArray[41] = 7.xor(charArray[36].code).toChar()
        charArray[12] = 29.xor(charArray[36].code).toChar()
        charArray[40] = 7.xor(charArray[12].code).toChar()
        charArray[32] = 84.xor(charArray[35].code).toChar()
        charArray[1] = 21.xor(charArray[35].code).toChar()
        charArray[23] = 85.xor(charArray[12].code).toChar()
        charArray[24] = 70.xor(charArray[1].code).toChar()
        charArray[3] = 76.xor(charArray[32].code).toChar()
        charArray[39] = 6.xor(charArray[44].code).toChar()
        charArray[8] = 70.xor(charArray[1].code).toChar()
        charArray[4] = 84.xor(charArray[35].code).toChar()
        charArray[7] = 0.xor(charArray[32].code).toChar()
        charArray[18] = 10.xor(charArray[41].code).toChar()
        charArray[15] = 85.xor(charArray[40].code).toChar()
        charArray[2] = 75.xor(charArray[15].code).toChar()
        charArray[17] = 22.xor(charArray[35].code).toChar()
        charArray[38] = 2.xor(charArray[1].code).toChar()
        charArray[26] = 78.xor(charArray[4].code).toChar()
        charArray[21] = 85.xor(charArray[15].code).toChar()
        charArray[45] = 12.xor(charArray[17].code).toChar()
        charArray[46] = 69.xor(charArray[32].code).toChar()
        charArray[20] = 10.xor(charArray[46].code).toChar()
        charArray[10] = 66.xor(charArray[24].code).toChar()
        charArray[5] = 17.xor(charArray[18].code).toChar()
        charArray[25] = 0.xor(charArray[44].code).toChar()
        charArray[30] = 17.xor(charArray[43].code).toChar()
        charArray[34] = 12.xor(charArray[18].code).toChar()
        charArray[14] = 0.xor(charArray[18].code).toChar()
        charArray[28] = 6.xor(charArray[44].code).toChar()
        charArray[37] = 0.xor(charArray[23].code).toChar()
        charArray[0] = 0.xor(charArray[38].code).toChar()
        charArray[6] = 10.xor(charArray[10].code).toChar()
        charArray[29] = 76.xor(charArray[24].code).toChar()
        charArray[22] = 69.xor(charArray[7].code).toChar()
        charArray[19] = 9.xor(charArray[20].code).toChar()
        charArray[16] = 0.xor(charArray[7].code).toChar()
        charArray[13] = 2.xor(charArray[41].code).toChar()
        charArray[31] = 66.xor(charArray[22].code).toChar()
        charArray[27] = 24.xor(charArray[26].code).toChar()
        charArray[11] = 16.xor(charArray[38].code).toChar()
        charArray[33] = 4.xor(charArray[11].code).toChar()
        charArray[9] = 17.xor(charArray[38].code).toChar()
        charArray[42] = 16.xor(charArray[30].code).toChar()
        return charArray
    }

    /**
     * decodeCharsEleven, the label for getTopBanner's parsed banners, seeds slot 9 of 13; slot 8
     * copies slot 9.
     */
    private fun decodeCharsEleven(i: Int): CharArray {
        val charArray = CharArray(13)
        charArray[9] = 17561.xor(i).toChar()
        charArray[4] = 1.xor(charArray[9].code).toChar()
        charArray[5] = 30.xor(charArray[9].code).toChar()
        charArray[0] = 28.xor(charArray[4].code).toChar()
        charArray[12] = 93.xor(charArray[4].code).toChar()
        charArray[6] = 50.xor(charArray[5].code).toChar()
        charArray[10] = 87.xor(charArray[12].code).toChar()
        charArray[1] = 66.xor(charArray[12].code).toChar()
        charArray[11] = 28.xor(charArray[9].code).toChar()
        charArray[2] = 32.xor(charArray[6].code).toChar()
        charArray[8] = 0.xor(charArray[9].code).toChar()
        charArray[7] = 83.xor(charArray[12].code).toChar()
        charArray[3] = 36.xor(charArray[1].code).toChar()
        return charArray
    }

    /**
     * decodeCharsTwelve, the message for getBannerByFlag's Failure, seeds slot 6 of 16; slot 5
     * copies slot 6, and slots 2 and 9 are both slot 5 XOR 78.
     */
    private fun decodeCharsTwelve(i: Int): CharArray {
        val charArray = CharArray(16)
        charArray[6] = 62010.xor(i).toChar()
        charArray[3] = 12.xor(charArray[6].code).toChar()
        charArray[5] = 0.xor(charArray[6].code).toChar()
        charArray[7] = 11.xor(charArray[6].code).toChar()
        charArray[12] = 30.xor(charArray[5].code).toChar()
        charArray[14] = 7.xor(charArray[3].code).toChar()
        charArray[0] = 12.xor(charArray[3].code).toChar()
        charArray[10] = 3.xor(charArray[0].code).toChar()
        charArray[9] = 78.xor(charArray[5].code).toChar()
        charArray[2] = 78.xor(charArray[5].code).toChar()
        charArray[4] = 15.xor(charArray[0].code).toChar()
        charArray[8] = 19.xor(charArray[4].code).toChar()
        charArray[1] = 2.xor(charArray[10].code).toChar()
        charArray[15] = 6.xor(charArray[3].code).toChar()
        charArray[13] = 0.xor(charArray[12].code).toChar()
        charArray[11] = 0.xor(charArray[4].code).toChar()
        return charArray
    }

    /**
     * Returns a new zero-length array and never reads i.
     */
    private fun decodeCharsThirteen(i: Int): CharArray {
        val charArray = CharArray(0)
        return charArray
    }

    /**
     * decodeCharsFourteen seeds slot 19 of 37; slot 3 copies slot 19 and slot 16 copies slot 13.
     */
    private fun decodeCharsFourteen(i: Int): CharArray {
        val charArray = CharArray(37)
        charArray[19] = 58684.xor(i).toChar()
        charArray[13] = 8.xor(charArray[19].code).toChar()
        charArray[27] = 6.xor(charArray[19].code).toChar()
        charArray[16] = 0.xor(charArray[13].code).toChar()
        charArray[3] = 0.xor(charArray[19].code).toChar()
        charArray[15] = 26.xor(charArray[19].code).toChar()
        charArray[22] = 22.xor(charArray[3].code).toChar()
        charArray[12] = 29.xor(charArray[27].code).toChar()
        charArray[33] = 15.xor(charArray[13].code).toChar()
        charArray[11] = 27.xor(charArray[27].code).toChar()
        charArray[26] = 7.xor(charArray[15].code).toChar()
        charArray[35] = 4.xor(charArray[13].code).toChar()
        charArray[1] = 0.xor(charArray[35].code).toChar()
        charArray[9] = 16.xor(charArray[11].code).toChar()
        charArray[24] = 29.xor(charArray[26].code).toChar()
        charArray[28] = 13.xor(charArray[22].code).toChar()
        charArray[31] = 3.xor(charArray[16].code).toChar()
        charArray[4] = 11.xor(charArray[22].code).toChar()
        charArray[0] = 6.xor(charArray[31].code).toChar()
        charArray[14] = 11.xor(charArray[1].code).toChar()
        charArray[10] = 11.xor(charArray[4].code).toChar()
        charArray[8] = 0.xor(charArray[12].code).toChar()
        charArray[2] = 11.xor(charArray[3].code).toChar()
        charArray[17] = 23.xor(charArray[4].code).toChar()
        charArray[36] = 29.xor(charArray[27].code).toChar()
        charArray[30] = 27.xor(charArray[0].code).toChar()
        charArray[23] = 23.xor(charArray[10].code).toChar()
        charArray[21] = 17.xor(charArray[22].code).toChar()
        charArray[7] = 5.xor(charArray[0].code).toChar()
        charArray[32] = 4.xor(charArray[1].code).toChar()
        charArray[25] = 18.xor(charArray[13].code).toChar()
        charArray[5] = 13.xor(charArray[36].code).toChar()
        charArray[6] = 23.xor(charArray[11].code).toChar()
        charArray[29] = 6.xor(charArray[5].code).toChar()
        charArray[34] = 0.xor(charArray[33].code).toChar()
        charArray[20] = 27.xor(charArray[11].code).toChar()
        charArray[18] = 17.xor(charArray[35].code).toChar()
        return charArray
    }

    /**
     * xorDecodeA seeds slot 1 of 12 from a constant written as a negative Int; toChar keeps only
     * its low 16 bits XORed with the key.
     */
    private fun xorDecodeA(key: Int): CharArray {
        val r = CharArray(12)
        r[1] = (0xFFFFC534.toInt() xor key).toChar()
        r[5] = (r[1].code xor 7).toChar()
        r[11] = (r[1].code xor 11).toChar()
        r[6] = (r[5].code xor 13).toChar()
        r[4] = (r[5].code xor 6).toChar()
        r[9] = (r[6].code xor 11).toChar()
        r[0] = (r[6].code xor 5).toChar()
        r[7] = (r[4].code xor 31).toChar()
        r[3] = (r[1].code xor 28).toChar()
        r[8] = (r[0].code xor 9).toChar()
        r[10] = (r[4].code xor 1).toChar()
        r[2] = (r[0].code xor 5).toChar()
        return r
    }

    /**
     * xorDecodeB seeds slot 1 of 19; slots 13 and 17 are both slot 11 XOR 21 and slot 3 copies
     * slot 17, so all three match.
     */
    private fun xorDecodeB(key: Int): CharArray {
        val r = CharArray(19)
        r[1] = (0xFFFF8F83.toInt() xor key).toChar()
        r[6] = (r[1].code xor 70).toChar()
        r[5] = (r[6].code xor 83).toChar()
        r[7] = (r[5].code xor 29).toChar()
        r[11] = (r[1].code xor 22).toChar()
        r[17] = (r[11].code xor 21).toChar()
        r[15] = (r[7].code xor 15).toChar()
        r[0] = (r[6].code xor 79).toChar()
        r[10] = (r[11].code xor 80).toChar()
        r[4] = (r[11].code xor 2).toChar()
        r[13] = (r[11].code xor 21).toChar()
        r[3] = (r[17].code xor 0).toChar()
        r[16] = (r[3].code xor 23).toChar()
        r[12] = (r[17].code xor 23).toChar()
        r[9] = (r[4].code xor 6).toChar()
        r[18] = (r[10].code xor 68).toChar()
        r[8] = (r[18].code xor 11).toChar()
        r[14] = (r[5].code xor 3).toChar()
        r[2] = (r[16].code xor 20).toChar()
        return r
    }

    /**
     * xorDecodeC fills 8 slots starting from slot 6, each later slot XOR an earlier one.
     */
    private fun xorDecodeC(key: Int): CharArray {
        val r = CharArray(8)
        r[6] = (0xFFFFBF6E.toInt() xor key).toChar()
        r[7] = (r[6].code xor 26).toChar()
        r[3] = (r[7].code xor 25).toChar()
        r[1] = (r[3].code xor 9).toChar()
        r[5] = (r[7].code xor 1).toChar()
        r[0] = (r[5].code xor 23).toChar()
        r[2] = (r[1].code xor 37).toChar()
        r[4] = (r[2].code xor 46).toChar()
        return r
    }

    /**
     * xorDecodeD seeds slot 12 of 22; slot 19 copies slot 6.
     */
    private fun xorDecodeD(key: Int): CharArray {
        val r = CharArray(22)
        r[12] = (0xFFFFFD0E.toInt() xor key).toChar()
        r[8] = (r[12].code xor 14).toChar()
        r[20] = (r[8].code xor 21).toChar()
        r[4] = (r[20].code xor 6).toChar()
        r[1] = (r[8].code xor 17).toChar()
        r[0] = (r[1].code xor 3).toChar()
        r[7] = (r[20].code xor 7).toChar()
        r[3] = (r[1].code xor 36).toChar()
        r[14] = (r[3].code xor 23).toChar()
        r[16] = (r[12].code xor 2).toChar()
        r[6] = (r[7].code xor 29).toChar()
        r[19] = (r[6].code xor 0).toChar()
        r[2] = (r[8].code xor 3).toChar()
        r[10] = (r[4].code xor 6).toChar()
        r[18] = (r[19].code xor 11).toChar()
        r[5] = (r[20].code xor 21).toChar()
        r[15] = (r[1].code xor 31).toChar()
        r[13] = (r[2].code xor 12).toChar()
        r[17] = (r[0].code xor 30).toChar()
        r[9] = (r[0].code xor 16).toChar()
        r[11] = (r[4].code xor 27).toChar()
        r[21] = (r[16].code xor 95).toChar()
        return r
    }

    /**
     * xorDecodeE seeds slot 2 of 12; slot 6 copies slot 2, and slots 1 and 10 are both slot 9 XOR
     * 1.
     */
    private fun xorDecodeE(key: Int): CharArray {
        val r = CharArray(12)
        r[2] = (0x3060 xor key).toChar()
        r[0] = (r[2].code xor 5).toChar()
        r[6] = (r[2].code xor 0).toChar()
        r[9] = (r[6].code xor 11).toChar()
        r[1] = (r[9].code xor 1).toChar()
        r[10] = (r[9].code xor 1).toChar()
        r[11] = (r[0].code xor 4).toChar()
        r[5] = (r[0].code xor 8).toChar()
        r[8] = (r[2].code xor 12).toChar()
        r[4] = (r[5].code xor 6).toChar()
        r[7] = (r[0].code xor 17).toChar()
        r[3] = (r[6].code xor 22).toChar()
        return r
    }

    /**
     * xorDecodeF seeds slot 6 of 15; slots 1 and 5 are both slot 6 XOR 5.
     */
    private fun xorDecodeF(key: Int): CharArray {
        val r = CharArray(15)
        r[6] = (0xFFFFCCD2.toInt() xor key).toChar()
        r[3] = (r[6].code xor 37).toChar()
        r[0] = (r[3].code xor 35).toChar()
        r[13] = (r[0].code xor 1).toChar()
        r[1] = (r[6].code xor 5).toChar()
        r[5] = (r[6].code xor 5).toChar()
        r[2] = (r[3].code xor 50).toChar()
        r[9] = (r[0].code xor 18).toChar()
        r[11] = (r[5].code xor 30).toChar()
        r[7] = (r[2].code xor 18).toChar()
        r[14] = (r[5].code xor 66).toChar()
        r[12] = (r[3].code xor 53).toChar()
        r[4] = (r[3].code xor 63).toChar()
        r[10] = (r[2].code xor 12).toChar()
        r[8] = (r[12].code xor 39).toChar()
        return r
    }

    /**
     * xorDecodeG seeds slot 3 of 16; slot 6 copies slot 15.
     */
    private fun xorDecodeG(key: Int): CharArray {
        val r = CharArray(16)
        r[3] = (0xFFFFF2C9.toInt() xor key).toChar()
        r[11] = (r[3].code xor 2).toChar()
        r[0] = (r[3].code xor 46).toChar()
        r[5] = (r[11].code xor 3).toChar()
        r[14] = (r[0].code xor 47).toChar()
        r[15] = (r[11].code xor 25).toChar()
        r[4] = (r[0].code xor 52).toChar()
        r[1] = (r[4].code xor 22).toChar()
        r[6] = (r[15].code xor 0).toChar()
        r[8] = (r[6].code xor 26).toChar()
        r[2] = (r[15].code xor 23).toChar()
        r[7] = (r[5].code xor 7).toChar()
        r[12] = (r[8].code xor 1).toChar()
        r[13] = (r[7].code xor 28).toChar()
        r[10] = (r[6].code xor 53).toChar()
        r[9] = (r[12].code xor 8).toChar()
        return r
    }

    /**
     * Returns a new zero-length array whatever key is; parseBannerItem uses it for non-business
     * clients.
     */
    private fun emptyChars(key: Int): CharArray = CharArray(0)

    /**
     * xorDecodeH seeds slot 2 of 12 and derives the remaining slots in the order written.
     */
    private fun xorDecodeH(key: Int): CharArray {
        val r = CharArray(12)
        r[2] = (0x1D41 xor key).toChar()
        r[8] = (r[2].code xor 12).toChar()
        r[0] = (r[2].code xor 5).toChar()
        r[7] = (r[0].code xor 17).toChar()
        r[6] = (r[7].code xor 20).toChar()
        r[5] = (r[8].code xor 1).toChar()
        r[1] = (r[2].code xor 10).toChar()
        r[11] = (r[5].code xor 12).toChar()
        r[10] = (r[6].code xor 10).toChar()
        r[3] = (r[5].code xor 27).toChar()
        r[9] = (r[1].code xor 1).toChar()
        r[4] = (r[0].code xor 14).toChar()
        return r
    }

    /**
     * xorDecodeI seeds slot 8 of 19; slots 1 and 2 are both slot 11 XOR 22, slots 4 and 16 both
     * slot 5 XOR 1, and slot 10 copies slot 6.
     */
    private fun xorDecodeI(key: Int): CharArray {
        val r = CharArray(19)
        r[8] = (0x4909 xor key).toChar()
        r[5] = (r[8].code xor 28).toChar()
        r[11] = (r[8].code xor 31).toChar()
        r[2] = (r[11].code xor 22).toChar()
        r[13] = (r[11].code xor 21).toChar()
        r[1] = (r[11].code xor 22).toChar()
        r[0] = (r[5].code xor 28).toChar()
        r[14] = (r[13].code xor 21).toChar()
        r[6] = (r[13].code xor 69).toChar()
        r[7] = (r[0].code xor 1).toChar()
        r[4] = (r[5].code xor 1).toChar()
        r[16] = (r[5].code xor 1).toChar()
        r[18] = (r[1].code xor 2).toChar()
        r[9] = (r[6].code xor 84).toChar()
        r[15] = (r[14].code xor 17).toChar()
        r[3] = (r[15].code xor 4).toChar()
        r[10] = (r[6].code xor 0).toChar()
        r[12] = (r[8].code xor 29).toChar()
        r[17] = (r[6].code xor 69).toChar()
        return r
    }

    /**
     * xorDecodeK, the message for getBannerByFlag's no-offers Failure, seeds slot 11 of 19; slot
     * 13 copies slot 17.
     */
    private fun xorDecodeK(key: Int): CharArray {
        val r = CharArray(19)
        r[11] = (0xFFFFD9CE.toInt() xor key).toChar()
        r[6] = (r[11].code xor 80).toChar()
        r[8] = (r[6].code xor 79).toChar()
        r[9] = (r[11].code xor 4).toChar()
        r[2] = (r[11].code xor 22).toChar()
        r[17] = (r[2].code xor 3).toChar()
        r[7] = (r[9].code xor 26).toChar()
        r[3] = (r[7].code xor 11).toChar()
        r[10] = (r[7].code xor 78).toChar()
        r[13] = (r[17].code xor 0).toChar()
        r[15] = (r[7].code xor 15).toChar()
        r[4] = (r[7].code xor 28).toChar()
        r[12] = (r[8].code xor 29).toChar()
        r[1] = (r[6].code xor 70).toChar()
        r[0] = (r[15].code xor 14).toChar()
        r[16] = (r[2].code xor 20).toChar()
        r[5] = (r[0].code xor 28).toChar()
        r[18] = (r[8].code xor 11).toChar()
        r[14] = (r[0].code xor 31).toChar()
        return r
    }

    /**
     * xorDecodeL seeds slot 3 of 47; slots 0 and 38 are both slot 3 XOR 15, slots 4 and 37 both
     * slot 33 XOR 87, and slot 32 copies slot 37.
     */
    private fun xorDecodeL(key: Int): CharArray {
        val r = CharArray(47)
        r[3] = (0x2CC9 xor key).toChar()
        r[0] = (r[3].code xor 15).toChar()
        r[38] = (r[3].code xor 15).toChar()
        r[33] = (r[3].code xor 27).toChar()
        r[42] = (r[0].code xor 22).toChar()
        r[46] = (r[33].code xor 18).toChar()
        r[8] = (r[3].code xor 75).toChar()
        r[37] = (r[33].code xor 87).toChar()
        r[5] = (r[42].code xor 1).toChar()
        r[21] = (r[37].code xor 82).toChar()
        r[32] = (r[37].code xor 0).toChar()
        r[29] = (r[8].code xor 76).toChar()
        r[39] = (r[21].code xor 29).toChar()
        r[40] = (r[46].code xor 23).toChar()
        r[25] = (r[3].code xor 5).toChar()
        r[18] = (r[32].code xor 69).toChar()
        r[43] = (r[18].code xor 17).toChar()
        r[28] = (r[18].code xor 10).toChar()
        r[36] = (r[29].code xor 3).toChar()
        r[11] = (r[39].code xor 28).toChar()
        r[45] = (r[18].code xor 11).toChar()
        r[12] = (r[46].code xor 16).toChar()
        r[30] = (r[36].code xor 13).toChar()
        r[22] = (r[8].code xor 66).toChar()
        r[16] = (r[28].code xor 79).toChar()
        r[31] = (r[18].code xor 66).toChar()
        r[9] = (r[46].code xor 23).toChar()
        r[4] = (r[33].code xor 87).toChar()
        r[24] = (r[0].code xor 68).toChar()
        r[26] = (r[22].code xor 11).toChar()
        r[15] = (r[30].code xor 66).toChar()
        r[2] = (r[12].code xor 25).toChar()
        r[19] = (r[40].code xor 20).toChar()
        r[17] = (r[16].code xor 66).toChar()
        r[41] = (r[30].code xor 10).toChar()
        r[13] = (r[8].code xor 74).toChar()
        r[20] = (r[42].code xor 26).toChar()
        r[23] = (r[24].code xor 7).toChar()
        r[35] = (r[16].code xor 84).toChar()
        r[10] = (r[13].code xor 8).toChar()
        r[34] = (r[23].code xor 73).toChar()
        r[6] = (r[11].code xor 28).toChar()
        r[27] = (r[34].code xor 31).toChar()
        r[1] = (r[38].code xor 2).toChar()
        r[14] = (r[33].code xor 18).toChar()
        r[7] = (r[46].code xor 69).toChar()
        r[44] = (r[31].code xor 78).toChar()
        return r
    }

    /**
     * xorDecodeM seeds slot 5 of 16; slot 8 copies slot 5, and slots 1 and 2 are both slot 5 XOR
     * 13.
     */
    private fun xorDecodeM(key: Int): CharArray {
        val r = CharArray(16)
        r[5] = (0x0C9C xor key).toChar()
        r[15] = (r[5].code xor 26).toChar()
        r[1] = (r[5].code xor 13).toChar()
        r[11] = (r[5].code xor 3).toChar()
        r[13] = (r[5].code xor 27).toChar()
        r[8] = (r[5].code xor 0).toChar()
        r[2] = (r[5].code xor 13).toChar()
        r[4] = (r[1].code xor 22).toChar()
        r[0] = (r[13].code xor 52).toChar()
        r[14] = (r[0].code xor 47).toChar()
        r[6] = (r[14].code xor 26).toChar()
        r[7] = (r[8].code xor 7).toChar()
        r[12] = (r[13].code xor 26).toChar()
        r[10] = (r[11].code xor 44).toChar()
        r[9] = (r[1].code xor 4).toChar()
        r[3] = (r[1].code xor 12).toChar()
        return r
    }

    /**
     * xorDecodeN seeds slot 10 of 22; slot 5 copies slot 11.
     */
    private fun xorDecodeN(key: Int): CharArray {
        val r = CharArray(22)
        r[10] = (0x0110 xor key).toChar()
        r[2] = (r[10].code xor 3).toChar()
        r[13] = (r[10].code xor 5).toChar()
        r[9] = (r[2].code xor 12).toChar()
        r[6] = (r[13].code xor 20).toChar()
        r[0] = (r[10].code xor 20).toChar()
        r[18] = (r[2].code xor 29).toChar()
        r[11] = (r[13].code xor 26).toChar()
        r[15] = (r[18].code xor 17).toChar()
        r[20] = (r[10].code xor 21).toChar()
        r[1] = (r[2].code xor 18).toChar()
        r[5] = (r[11].code xor 0).toChar()
        r[3] = (r[1].code xor 9).toChar()
        r[21] = (r[2].code xor 1).toChar()
        r[4] = (r[21].code xor 16).toChar()
        r[12] = (r[13].code xor 5).toChar()
        r[8] = (r[4].code xor 6).toChar()
        r[17] = (r[9].code xor 30).toChar()
        r[16] = (r[6].code xor 3).toChar()
        r[14] = (r[8].code xor 20).toChar()
        r[7] = (r[9].code xor 13).toChar()
        r[19] = (r[6].code xor 15).toChar()
        return r
    }

    /**
     * xorDecodeO, getBannerByFlag's key when show is true, seeds slot 27 of 36; slot 26 copies
     * slot 27, and the fixed length of 36 is what keeps it apart from the other key.
     */
    private fun xorDecodeO(key: Int): CharArray {
        val r = CharArray(36)
        r[27] = (0xFFFF8C7A.toInt() xor key).toChar()
        r[34] = (r[27].code xor 10).toChar()
        r[16] = (r[27].code xor 19).toChar()
        r[7] = (r[27].code xor 16).toChar()
        r[9] = (r[27].code xor 1).toChar()
        r[26] = (r[27].code xor 0).toChar()
        r[20] = (r[7].code xor 27).toChar()
        r[18] = (r[26].code xor 28).toChar()
        r[14] = (r[20].code xor 23).toChar()
        r[11] = (r[20].code xor 9).toChar()
        r[4] = (r[14].code xor 0).toChar()
        r[33] = (r[11].code xor 3).toChar()
        r[5] = (r[11].code xor 5).toChar()
        r[30] = (r[4].code xor 17).toChar()
        r[3] = (r[7].code xor 3).toChar()
        r[24] = (r[11].code xor 30).toChar()
        r[25] = (r[4].code xor 30).toChar()
        r[1] = (r[33].code xor 13).toChar()
        r[0] = (r[14].code xor 28).toChar()
        r[6] = (r[16].code xor 17).toChar()
        r[31] = (r[26].code xor 23).toChar()
        r[29] = (r[27].code xor 22).toChar()
        r[2] = (r[6].code xor 19).toChar()
        r[28] = (r[9].code xor 13).toChar()
        r[8] = (r[33].code xor 10).toChar()
        r[15] = (r[26].code xor 16).toChar()
        r[23] = (r[7].code xor 7).toChar()
        r[21] = (r[0].code xor 12).toChar()
        r[32] = (r[29].code xor 10).toChar()
        r[35] = (r[28].code xor 8).toChar()
        r[22] = (r[4].code xor 12).toChar()
        r[10] = (r[0].code xor 12).toChar()
        r[12] = (r[18].code xor 13).toChar()
        r[17] = (r[23].code xor 22).toChar()
        r[19] = (r[26].code xor 4).toChar()
        r[13] = (r[10].code xor 11).toChar()
        return r
    }

    /**
     * The helpers in this group are named after the hex constant they XOR with the key; here 5
     * slots are seeded at index 4 and filled downward.
     */
    private fun decodeChars40e8(key: Int): CharArray {
        val chars = CharArray(5)
        chars[4] = (0x40e8 xor key).toChar()
        chars[3] = (chars[4].code xor 0xf).toChar()
        chars[2] = (chars[4].code xor 0xd).toChar()
        chars[1] = (chars[4].code xor 0x10).toChar()
        chars[0] = (chars[1].code xor 0xc).toChar()
        return chars
    }

    /**
     * decodeChars48f9 seeds slot 11 of 31; slot 16 copies slot 23.
     */
    private fun decodeChars48f9(key: Int): CharArray {
        val chars = CharArray(31)
        chars[11] = (0x48f9 xor key).toChar()
        chars[23] = (chars[11].code xor 0x1f).toChar()
        chars[7] = (chars[11].code xor 2).toChar()
        chars[24] = (chars[11].code xor 5).toChar()
        chars[5] = (chars[7].code xor 0x1d).toChar()
        chars[18] = (chars[5].code xor 0x1b).toChar()
        chars[21] = (chars[7].code xor 0x11).toChar()
        chars[16] = (chars[23].code xor 0).toChar()
        chars[22] = (chars[5].code xor 0xc).toChar()
        chars[0] = (chars[18].code xor 0x10).toChar()
        chars[20] = (chars[0].code xor 5).toChar()
        chars[29] = (chars[7].code xor 0x1b).toChar()
        chars[8] = (chars[11].code xor 0x14).toChar()
        chars[17] = (chars[24].code xor 6).toChar()
        chars[12] = (chars[18].code xor 0x16).toChar()
        chars[30] = (chars[7].code xor 0x15).toChar()
        chars[15] = (chars[17].code xor 0x1b).toChar()
        chars[2] = (chars[8].code xor 0x17).toChar()
        chars[27] = (chars[12].code xor 0x1d).toChar()
        chars[10] = (chars[11].code xor 3).toChar()
        chars[13] = (chars[2].code xor 0xc).toChar()
        chars[1] = (chars[2].code xor 0x12).toChar()
        chars[6] = (chars[18].code xor 0x15).toChar()
        chars[9] = (chars[16].code xor 0x10).toChar()
        chars[25] = (chars[12].code xor 0xc).toChar()
        chars[4] = (chars[21].code xor 1).toChar()
        chars[14] = (chars[5].code xor 8).toChar()
        chars[28] = (chars[9].code xor 0x1d).toChar()
        chars[19] = (chars[1].code xor 0x1e).toChar()
        chars[3] = (chars[14].code xor 0xf).toChar()
        chars[26] = (chars[4].code xor 0x16).toChar()
        return chars
    }

    /**
     * decodeChars34d2 seeds slot 12 of 47; slots 18, 22 and 30 are all slot 12 XOR 0x10 and so
     * always match.
     */
    private fun decodeChars34d2(key: Int): CharArray {
        val chars = CharArray(47)
        chars[12] = (0x34d2 xor key).toChar()
        chars[30] = (chars[12].code xor 0x10).toChar()
        chars[18] = (chars[12].code xor 0x10).toChar()
        chars[6] = (chars[18].code xor 0xa).toChar()
        chars[22] = (chars[12].code xor 0x10).toChar()
        chars[15] = (chars[22].code xor 0x42).toChar()
        chars[24] = (chars[6].code xor 0x48).toChar()
        chars[31] = (chars[22].code xor 0x42).toChar()
        chars[13] = (chars[15].code xor 0x4a).toChar()
        chars[21] = (chars[31].code xor 0x55).toChar()
        chars[32] = (chars[31].code xor 7).toChar()
        chars[17] = (chars[18].code xor 7).toChar()
        chars[41] = (chars[32].code xor 0x4f).toChar()
        chars[25] = (chars[21].code xor 0x1b).toChar()
        chars[39] = (chars[17].code xor 0xd).toChar()
        chars[27] = (chars[32].code xor 0x56).toChar()
        chars[38] = (chars[15].code xor 0x44).toChar()
        chars[2] = (chars[39].code xor 3).toChar()
        chars[1] = (chars[41].code xor 0xe).toChar()
        chars[26] = (chars[13].code xor 3).toChar()
        chars[37] = (chars[41].code xor 0x4f).toChar()
        chars[20] = (chars[18].code xor 0xa).toChar()
        chars[42] = (chars[2].code xor 0x19).toChar()
        chars[43] = (chars[27].code xor 2).toChar()
        chars[16] = (chars[39].code xor 0x4f).toChar()
        chars[40] = (chars[30].code xor 0x17).toChar()
        chars[0] = (chars[17].code xor 1).toChar()
        chars[4] = (chars[30].code xor 0x45).toChar()
        chars[35] = (chars[27].code xor 2).toChar()
        chars[28] = (chars[22].code xor 0xa).toChar()
        chars[44] = (chars[25].code xor 0).toChar()
        chars[19] = (chars[44].code xor 0xf).toChar()
        chars[5] = (chars[2].code xor 0x18).toChar()
        chars[29] = (chars[13].code xor 6).toChar()
        chars[14] = (chars[5].code xor 0x11).toChar()
        chars[33] = (chars[24].code xor 0x50).toChar()
        chars[7] = (chars[6].code xor 0x4f).toChar()
        chars[45] = (chars[27].code xor 0x18).toChar()
        chars[36] = (chars[0].code xor 0xb).toChar()
        chars[9] = (chars[27].code xor 4).toChar()
        chars[10] = (chars[6].code xor 0xa).toChar()
        chars[3] = (chars[22].code xor 9).toChar()
        chars[46] = (chars[41].code xor 0xa).toChar()
        chars[8] = (chars[5].code xor 0x53).toChar()
        chars[23] = (chars[42].code xor 0x55).toChar()
        chars[11] = (chars[29].code xor 0x18).toChar()
        chars[34] = (chars[12].code xor 0x1c).toChar()
        return chars
    }

    /**
     * decodeCharsD9d4 seeds slot 15 of 16 from a negative constant whose low 16 bits alone matter;
     * slot 4 copies slot 14.
     */
    private fun decodeCharsD9d4(key: Int): CharArray {
        val chars = CharArray(16)
        chars[15] = (0xffffd9d4.toInt() xor key).toChar()
        chars[14] = (chars[15].code xor 0x40).toChar()
        chars[7] = (chars[14].code xor 7).toChar()
        chars[13] = (chars[15].code xor 0x57).toChar()
        chars[6] = (chars[14].code xor 0x16).toChar()
        chars[0] = (chars[13].code xor 0x16).toChar()
        chars[3] = (chars[6].code xor 0x34).toChar()
        chars[10] = (chars[15].code xor 0x7d).toChar()
        chars[1] = (chars[10].code xor 0x3f).toChar()
        chars[9] = (chars[6].code xor 0x10).toChar()
        chars[4] = (chars[14].code xor 0).toChar()
        chars[11] = (chars[6].code xor 2).toChar()
        chars[8] = (chars[3].code xor 0x33).toChar()
        chars[12] = (chars[8].code xor 5).toChar()
        chars[2] = (chars[0].code xor 0x11).toChar()
        chars[5] = (chars[12].code xor 9).toChar()
        return chars
    }

    /**
     * decodeCharsB903 seeds slot 9 of 14; slot 12 copies slot 6 and slot 8 copies slot 5.
     */
    private fun decodeCharsB903(key: Int): CharArray {
        val chars = CharArray(14)
        chars[9] = (0xffffb903.toInt() xor key).toChar()
        chars[4] = (chars[9].code xor 0x12).toChar()
        chars[6] = (chars[4].code xor 1).toChar()
        chars[5] = (chars[9].code xor 9).toChar()
        chars[7] = (chars[5].code xor 7).toChar()
        chars[13] = (chars[9].code xor 2).toChar()
        chars[2] = (chars[9].code xor 4).toChar()
        chars[12] = (chars[6].code xor 0).toChar()
        chars[11] = (chars[6].code xor 0x15).toChar()
        chars[3] = (chars[12].code xor 0x1b).toChar()
        chars[1] = (chars[11].code xor 2).toChar()
        chars[0] = (chars[6].code xor 0x35).toChar()
        chars[10] = (chars[3].code xor 0x2b).toChar()
        chars[8] = (chars[5].code xor 0).toChar()
        return chars
    }

    /**
     * decodeChars7868 fills 5 slots starting from slot 0.
     */
    private fun decodeChars7868(key: Int): CharArray {
        val chars = CharArray(5)
        chars[0] = (0x7868 xor key).toChar()
        chars[1] = (chars[0].code xor 0xc).toChar()
        chars[4] = (chars[1].code xor 0x10).toChar()
        chars[2] = (chars[1].code xor 0x1d).toChar()
        chars[3] = (chars[2].code xor 2).toChar()
        return chars
    }

    /**
     * decodeCharsBe25 seeds slot 10 of 47; slots 35 and 43 are both slot 10 XOR 0x11.
     */
    private fun decodeCharsBe25(key: Int): CharArray {
        val chars = CharArray(47)
        chars[10] = (0xffffbe25.toInt() xor key).toChar()
        chars[24] = (chars[10].code xor 0x42).toChar()
        chars[35] = (chars[10].code xor 0x11).toChar()
        chars[41] = (chars[10].code xor 0xa).toChar()
        chars[32] = (chars[35].code xor 0x54).toChar()
        chars[20] = (chars[35].code xor 0x1b).toChar()
        chars[3] = (chars[10].code xor 9).toChar()
        chars[33] = (chars[32].code xor 0x57).toChar()
        chars[25] = (chars[20].code xor 6).toChar()
        chars[28] = (chars[3].code xor 3).toChar()
        chars[18] = (chars[33].code xor 0x12).toChar()
        chars[13] = (chars[32].code xor 0x4d).toChar()
        chars[38] = (chars[13].code xor 0xe).toChar()
        chars[0] = (chars[18].code xor 6).toChar()
        chars[34] = (chars[20].code xor 6).toChar()
        chars[45] = (chars[20].code xor 1).toChar()
        chars[37] = (chars[13].code xor 0x4d).toChar()
        chars[42] = (chars[33].code xor 2).toChar()
        chars[36] = (chars[35].code xor 0x1c).toChar()
        chars[43] = (chars[10].code xor 0x11).toChar()
        chars[16] = (chars[24].code xor 7).toChar()
        chars[12] = (chars[16].code xor 0x55).toChar()
        chars[11] = (chars[41].code xor 0x1c).toChar()
        chars[4] = (chars[20].code xor 0x4f).toChar()
        chars[44] = (chars[0].code xor 0xa).toChar()
        chars[1] = (chars[43].code xor 0x15).toChar()
        chars[14] = (chars[41].code xor 0xa).toChar()
        chars[22] = (chars[37].code xor 0x45).toChar()
        chars[5] = (chars[1].code xor 0x15).toChar()
        chars[6] = (chars[37].code xor 0x4f).toChar()
        chars[7] = (chars[5].code xor 0x54).toChar()
        chars[26] = (chars[34].code xor 7).toChar()
        chars[23] = (chars[1].code xor 0x41).toChar()
        chars[19] = (chars[33].code xor 0x11).toChar()
        chars[9] = (chars[28].code xor 0x1d).toChar()
        chars[46] = (chars[13].code xor 8).toChar()
        chars[39] = (chars[24].code xor 0x48).toChar()
        chars[31] = (chars[16].code xor 7).toChar()
        chars[27] = (chars[18].code xor 0x13).toChar()
        chars[17] = (chars[38].code xor 1).toChar()
        chars[21] = (chars[44].code xor 0x1b).toChar()
        chars[29] = (chars[13].code xor 6).toChar()
        chars[15] = (chars[22].code xor 0x42).toChar()
        chars[2] = (chars[21].code xor 0x1e).toChar()
        chars[40] = (chars[21].code xor 0).toChar()
        chars[30] = (chars[35].code xor 0x11).toChar()
        chars[8] = (chars[21].code xor 0x55).toChar()
        return chars
    }

    /**
     * decodeChars2190 fills 5 slots starting from slot 2.
     */
    private fun decodeChars2190(key: Int): CharArray {
        val chars = CharArray(5)
        chars[2] = (0x2190 xor key).toChar()
        chars[1] = (chars[2].code xor 0x1d).toChar()
        chars[3] = (chars[1].code xor 0x1f).toChar()
        chars[0] = (chars[1].code xor 0xc).toChar()
        chars[4] = (chars[0].code xor 0x1c).toChar()
        return chars
    }

    /**
     * decodeCharsB86e fills 5 slots starting from slot 1.
     */
    private fun decodeCharsB86e(key: Int): CharArray {
        val chars = CharArray(5)
        chars[1] = (0xffffb86e.toInt() xor key).toChar()
        chars[0] = (chars[1].code xor 0xc).toChar()
        chars[4] = (chars[1].code xor 0x10).toChar()
        chars[3] = (chars[0].code xor 0x13).toChar()
        chars[2] = (chars[0].code xor 0x11).toChar()
        return chars
    }

    /**
     * decodeChars465c seeds slot 3 of 13 and derives the others through slots 6, 1 and 12.
     */
    private fun decodeChars465c(key: Int): CharArray {
        val chars = CharArray(13)
        chars[3] = (0x465c xor key).toChar()
        chars[6] = (chars[3].code xor 0x1e).toChar()
        chars[2] = (chars[6].code xor 0xb).toChar()
        chars[1] = (chars[6].code xor 0x1a).toChar()
        chars[10] = (chars[1].code xor 0xb).toChar()
        chars[12] = (chars[3].code xor 0x13).toChar()
        chars[5] = (chars[1].code xor 9).toChar()
        chars[9] = (chars[6].code xor 0x11).toChar()
        chars[0] = (chars[1].code xor 1).toChar()
        chars[4] = (chars[12].code xor 0x1b).toChar()
        chars[11] = (chars[9].code xor 0xb).toChar()
        chars[8] = (chars[0].code xor 5).toChar()
        chars[7] = (chars[1].code xor 7).toChar()
        return chars
    }

    /**
     * decodeCharsA28c fills 5 slots starting from slot 3.
     */
    private fun decodeCharsA28c(key: Int): CharArray {
        val chars = CharArray(5)
        chars[3] = (0xffffa28c.toInt() xor key).toChar()
        chars[2] = (chars[3].code xor 2).toChar()
        chars[0] = (chars[3].code xor 0x13).toChar()
        chars[4] = (chars[3].code xor 0xf).toChar()
        chars[1] = (chars[2].code xor 0x1d).toChar()
        return chars
    }

    /**
     * decodeChars07d7 seeds slot 2 of 22; slots 16 and 17 are both slot 2 XOR 0xf, and slots 5 and
     * 8 both slot 2 XOR 3.
     */
    private fun decodeChars07d7(key: Int): CharArray {
        val chars = CharArray(22)
        chars[2] = (0x7d7 xor key).toChar()
        chars[12] = (chars[2].code xor 0xd).toChar()
        chars[17] = (chars[2].code xor 0xf).toChar()
        chars[5] = (chars[2].code xor 3).toChar()
        chars[15] = (chars[5].code xor 0xe).toChar()
        chars[1] = (chars[15].code xor 0x1f).toChar()
        chars[7] = (chars[17].code xor 0x1e).toChar()
        chars[10] = (chars[5].code xor 0x15).toChar()
        chars[21] = (chars[17].code xor 0x5f).toChar()
        chars[3] = (chars[5].code xor 0x35).toChar()
        chars[0] = (chars[21].code xor 0x41).toChar()
        chars[9] = (chars[10].code xor 0x17).toChar()
        chars[4] = (chars[1].code xor 2).toChar()
        chars[8] = (chars[2].code xor 3).toChar()
        chars[19] = (chars[15].code xor 1).toChar()
        chars[13] = (chars[10].code xor 0x1a).toChar()
        chars[11] = (chars[17].code xor 4).toChar()
        chars[18] = (chars[19].code xor 0xb).toChar()
        chars[6] = (chars[2].code xor 0xc).toChar()
        chars[16] = (chars[2].code xor 0xf).toChar()
        chars[14] = (chars[17].code xor 0x2e).toChar()
        chars[20] = (chars[16].code xor 0x19).toChar()
        return chars
    }

    /**
     * decodeChars4f65 seeds slot 7 of 42; slot 21 copies slot 8, and slots 26 and 39 are both slot
     * 24 XOR 7.
     */
    private fun decodeChars4f65(key: Int): CharArray {
        val chars = CharArray(42)
        chars[7] = (0x4f65 xor key).toChar()
        chars[0] = (chars[7].code xor 0x1c).toChar()
        chars[24] = (chars[7].code xor 0x16).toChar()
        chars[11] = (chars[7].code xor 0x10).toChar()
        chars[10] = (chars[24].code xor 0xa).toChar()
        chars[15] = (chars[11].code xor 0x10).toChar()
        chars[4] = (chars[10].code xor 6).toChar()
        chars[36] = (chars[10].code xor 1).toChar()
        chars[8] = (chars[4].code xor 4).toChar()
        chars[38] = (chars[7].code xor 0x11).toChar()
        chars[30] = (chars[10].code xor 0x10).toChar()
        chars[21] = (chars[8].code xor 0).toChar()
        chars[40] = (chars[38].code xor 0xb).toChar()
        chars[14] = (chars[4].code xor 0x11).toChar()
        chars[41] = (chars[7].code xor 0xd).toChar()
        chars[2] = (chars[36].code xor 0x10).toChar()
        chars[18] = (chars[0].code xor 2).toChar()
        chars[33] = (chars[18].code xor 0x13).toChar()
        chars[27] = (chars[14].code xor 0xb).toChar()
        chars[26] = (chars[24].code xor 7).toChar()
        chars[29] = (chars[10].code xor 0xa).toChar()
        chars[6] = (chars[40].code xor 0x11).toChar()
        chars[35] = (chars[29].code xor 0x16).toChar()
        chars[22] = (chars[14].code xor 0x17).toChar()
        chars[39] = (chars[24].code xor 7).toChar()
        chars[37] = (chars[0].code xor 2).toChar()
        chars[34] = (chars[6].code xor 0xd).toChar()
        chars[12] = (chars[37].code xor 0x14).toChar()
        chars[19] = (chars[18].code xor 0xf).toChar()
        chars[23] = (chars[35].code xor 0xb).toChar()
        chars[28] = (chars[21].code xor 9).toChar()
        chars[9] = (chars[41].code xor 0x11).toChar()
        chars[17] = (chars[33].code xor 0).toChar()
        chars[13] = (chars[38].code xor 0).toChar()
        chars[32] = (chars[19].code xor 1).toChar()
        chars[3] = (chars[21].code xor 0x13).toChar()
        chars[16] = (chars[10].code xor 0x17).toChar()
        chars[20] = (chars[4].code xor 0x16).toChar()
        chars[1] = (chars[39].code xor 0x1b).toChar()
        chars[25] = (chars[28].code xor 7).toChar()
        chars[5] = (chars[27].code xor 0x11).toChar()
        chars[31] = (chars[10].code xor 0x17).toChar()
        return chars
    }

    /**
     * decodeChars419c seeds slot 44 of 47; slots 4 and 7 are both slot 18 XOR 0x45.
     */
    private fun decodeChars419c(key: Int): CharArray {
        val chars = CharArray(47)
        chars[44] = (0x419c xor key).toChar()
        chars[3] = (chars[44].code xor 5).toChar()
        chars[18] = (chars[3].code xor 9).toChar()
        chars[19] = (chars[44].code xor 0xf).toChar()
        chars[33] = (chars[19].code xor 0x11).toChar()
        chars[4] = (chars[18].code xor 0x45).toChar()
        chars[7] = (chars[18].code xor 0x45).toChar()
        chars[41] = (chars[4].code xor 0x4f).toChar()
        chars[27] = (chars[7].code xor 0x56).toChar()
        chars[11] = (chars[18].code xor 0x16).toChar()
        chars[0] = (chars[27].code xor 0x15).toChar()
        chars[22] = (chars[4].code xor 0x45).toChar()
        chars[23] = (chars[11].code xor 0x53).toChar()
        chars[43] = (chars[22].code xor 0x11).toChar()
        chars[39] = (chars[44].code xor 6).toChar()
        chars[14] = (chars[22].code xor 0).toChar()
        chars[37] = (chars[19].code xor 0x46).toChar()
        chars[45] = (chars[7].code xor 0x4e).toChar()
        chars[36] = (chars[23].code xor 0x48).toChar()
        chars[29] = (chars[43].code xor 0x1f).toChar()
        chars[40] = (chars[19].code xor 0x14).toChar()
        chars[46] = (chars[23].code xor 0x45).toChar()
        chars[5] = (chars[0].code xor 0x17).toChar()
        chars[16] = (chars[14].code xor 0x45).toChar()
        chars[26] = (chars[43].code xor 0x1a).toChar()
        chars[32] = (chars[3].code xor 0x4c).toChar()
        chars[2] = (chars[14].code xor 9).toChar()
        chars[30] = (chars[5].code xor 0x11).toChar()
        chars[31] = (chars[41].code xor 0x48).toChar()
        chars[34] = (chars[22].code xor 0xc).toChar()
        chars[21] = (chars[16].code xor 0x52).toChar()
        chars[38] = (chars[41].code xor 0xc).toChar()
        chars[42] = (chars[22].code xor 0x10).toChar()
        chars[6] = (chars[4].code xor 0x4f).toChar()
        chars[28] = (chars[34].code xor 6).toChar()
        chars[9] = (chars[16].code xor 0x52).toChar()
        chars[12] = (chars[7].code xor 0x55).toChar()
        chars[1] = (chars[31].code xor 0x46).toChar()
        chars[15] = (chars[32].code xor 7).toChar()
        chars[10] = (chars[32].code xor 0x45).toChar()
        chars[17] = (chars[38].code xor 1).toChar()
        chars[35] = (chars[4].code xor 0x54).toChar()
        chars[13] = (chars[29].code xor 6).toChar()
        chars[24] = (chars[22].code xor 0x42).toChar()
        chars[8] = (chars[29].code xor 0x4c).toChar()
        chars[20] = (chars[6].code xor 0).toChar()
        chars[25] = (chars[15].code xor 0x4e).toChar()
        return chars
    }

    /**
     * decodeChars9682 fills 8 slots starting from slot 5.
     */
    private fun decodeChars9682(key: Int): CharArray {
        val chars = CharArray(8)
        chars[5] = (0xffff9682.toInt() xor key).toChar()
        chars[0] = (chars[5].code xor 0x17).toChar()
        chars[7] = (chars[0].code xor 0x16).toChar()
        chars[3] = (chars[0].code xor 0xf).toChar()
        chars[1] = (chars[5].code xor 0x11).toChar()
        chars[2] = (chars[5].code xor 0x34).toChar()
        chars[6] = (chars[0].code xor 0xc).toChar()
        chars[4] = (chars[7].code xor 0x1b).toChar()
        return chars
    }

    /**
     * decodeSegment17, the fixed getBanners parameter in getTopBanner, seeds slot 4 of 12.
     */
    private fun decodeSegment17(key: Int): CharArray {
        val out = CharArray(12)
        out[4] = (0xffffec77.toInt() xor key).toChar()
        out[1] = (out[4].code xor 1).toChar()
        out[5] = (out[1].code xor 7).toChar()
        out[2] = (out[5].code xor 13).toChar()
        out[0] = (out[4].code xor 14).toChar()
        out[9] = (out[2].code xor 11).toChar()
        out[8] = (out[1].code xor 6).toChar()
        out[3] = (out[0].code xor 19).toChar()
        out[10] = (out[0].code xor 15).toChar()
        out[7] = (out[4].code xor 31).toChar()
        out[11] = (out[3].code xor 23).toChar()
        out[6] = (out[1].code xor 10).toChar()
        return out
    }

    /**
     * decodeSegment32, the fixed getBanners parameter in getBannerByFlag, seeds slot 10 of 12;
     * slot 1 copies it, and slots 2 and 6 are both slot 1 XOR 10.
     */
    private fun decodeSegment32(key: Int): CharArray {
        val out = CharArray(12)
        out[10] = (0xfffffbff.toInt() xor key).toChar()
        out[1] = (out[10].code xor 0).toChar()
        out[7] = (out[1].code xor 30).toChar()
        out[2] = (out[1].code xor 10).toChar()
        out[11] = (out[2].code xor 1).toChar()
        out[5] = (out[10].code xor 7).toChar()
        out[3] = (out[5].code xor 27).toChar()
        out[0] = (out[3].code xor 19).toChar()
        out[6] = (out[1].code xor 10).toChar()
        out[9] = (out[6].code xor 11).toChar()
        out[4] = (out[0].code xor 14).toChar()
        out[8] = (out[4].code xor 7).toChar()
        return out
    }

    /**
     * decodeSegment42 fills 6 slots starting from slot 2.
     */
    private fun decodeSegment42(key: Int): CharArray {
        val out = CharArray(6)
        out[2] = (0xffff9b89.toInt() xor key).toChar()
        out[5] = (out[2].code xor 17).toChar()
        out[3] = (out[2].code xor 1).toChar()
        out[1] = (out[5].code xor 6).toChar()
        out[0] = (out[1].code xor 17).toChar()
        out[4] = (out[5].code xor 29).toChar()
        return out
    }

    /**
     * decodeSegment52, the status value getTopBanner compares against, seeds slot 8 of 21; slot 11
     * copies slot 4 and slot 6 copies slot 16.
     */
    private fun decodeSegment52(key: Int): CharArray {
        val out = CharArray(21)
        out[8] = (0xffff8c9e.toInt() xor key).toChar()
        out[3] = (out[8].code xor 7).toChar()
        out[9] = (out[3].code xor 10).toChar()
        out[0] = (out[3].code xor 12).toChar()
        out[16] = (out[8].code xor 22).toChar()
        out[7] = (out[9].code xor 12).toChar()
        out[4] = (out[9].code xor 1).toChar()
        out[5] = (out[3].code xor 28).toChar()
        out[14] = (out[5].code xor 16).toChar()
        out[11] = (out[4].code xor 0).toChar()
        out[1] = (out[5].code xor 19).toChar()
        out[6] = (out[16].code xor 0).toChar()
        out[19] = (out[6].code xor 26).toChar()
        out[15] = (out[6].code xor 6).toChar()
        out[2] = (out[4].code xor 11).toChar()
        out[17] = (out[15].code xor 12).toChar()
        out[12] = (out[7].code xor 6).toChar()
        out[18] = (out[17].code xor 6).toChar()
        out[10] = (out[19].code xor 1).toChar()
        out[13] = (out[15].code xor 6).toChar()
        out[20] = (out[6].code xor 13).toChar()
        return out
    }

    /**
     * decodeSegment62 seeds slot 0 of 19; slots 3 and 13 are both slot 0 XOR 10, and slots 11 and
     * 14 both slot 10 XOR 80.
     */
    private fun decodeSegment62(key: Int): CharArray {
        val out = CharArray(19)
        out[0] = (0xffffba5f.toInt() xor key).toChar()
        out[10] = (out[0].code xor 79).toChar()
        out[7] = (out[10].code xor 78).toChar()
        out[13] = (out[0].code xor 10).toChar()
        out[15] = (out[7].code xor 15).toChar()
        out[4] = (out[13].code xor 23).toChar()
        out[18] = (out[15].code xor 5).toChar()
        out[6] = (out[13].code xor 69).toChar()
        out[2] = (out[4].code xor 20).toChar()
        out[11] = (out[10].code xor 80).toChar()
        out[9] = (out[15].code xor 21).toChar()
        out[12] = (out[6].code xor 82).toChar()
        out[1] = (out[11].code xor 22).toChar()
        out[16] = (out[12].code xor 0).toChar()
        out[8] = (out[15].code xor 14).toChar()
        out[5] = (out[15].code xor 18).toChar()
        out[17] = (out[13].code xor 0).toChar()
        out[14] = (out[10].code xor 80).toChar()
        out[3] = (out[0].code xor 10).toChar()
        return out
    }

    /**
     * decodeSegment72 fills 7 slots starting from slot 0.
     */
    private fun decodeSegment72(key: Int): CharArray {
        val out = CharArray(7)
        out[0] = (0xfffff157.toInt() xor key).toChar()
        out[3] = (out[0].code xor 32).toChar()
        out[4] = (out[3].code xor 37).toChar()
        out[6] = (out[4].code xor 4).toChar()
        out[1] = (out[0].code xor 17).toChar()
        out[5] = (out[4].code xor 21).toChar()
        out[2] = (out[0].code xor 1).toChar()
        return out
    }

    /**
     * decodeSegment82 seeds slot 23 of 38 from a positive constant; slot 6 copies slot 23 and slot
     * 35 copies slot 34.
     */
    private fun decodeSegment82(key: Int): CharArray {
        val out = CharArray(38)
        out[23] = (7162 xor key).toChar()
        out[28] = (out[23].code xor 16).toChar()
        out[34] = (out[23].code xor 17).toChar()
        out[2] = (out[34].code xor 11).toChar()
        out[16] = (out[34].code xor 29).toChar()
        out[35] = (out[34].code xor 0).toChar()
        out[22] = (out[16].code xor 29).toChar()
        out[6] = (out[23].code xor 0).toChar()
        out[33] = (out[22].code xor 15).toChar()
        out[25] = (out[22].code xor 7).toChar()
        out[11] = (out[22].code xor 17).toChar()
        out[20] = (out[34].code xor 7).toChar()
        out[18] = (out[11].code xor 28).toChar()
        out[7] = (out[23].code xor 28).toChar()
        out[15] = (out[20].code xor 7).toChar()
        out[0] = (out[15].code xor 13).toChar()
        out[32] = (out[28].code xor 13).toChar()
        out[30] = (out[23].code xor 6).toChar()
        out[10] = (out[28].code xor 11).toChar()
        out[12] = (out[28].code xor 27).toChar()
        out[3] = (out[22].code xor 10).toChar()
        out[9] = (out[7].code xor 17).toChar()
        out[37] = (out[12].code xor 6).toChar()
        out[19] = (out[37].code xor 6).toChar()
        out[31] = (out[19].code xor 11).toChar()
        out[8] = (out[31].code xor 30).toChar()
        out[27] = (out[6].code xor 11).toChar()
        out[1] = (out[2].code xor 23).toChar()
        out[36] = (out[22].code xor 11).toChar()
        out[14] = (out[0].code xor 2).toChar()
        out[26] = (out[6].code xor 12).toChar()
        out[13] = (out[2].code xor 23).toChar()
        out[17] = (out[31].code xor 30).toChar()
        out[4] = (out[22].code xor 7).toChar()
        out[21] = (out[22].code xor 1).toChar()
        out[24] = (out[15].code xor 6).toChar()
        out[5] = (out[33].code xor 21).toChar()
        out[29] = (out[16].code xor 1).toChar()
        return out
    }

    /**
     * decodeSegment92 fills 5 slots starting from slot 1.
     */
    private fun decodeSegment92(key: Int): CharArray {
        val out = CharArray(5)
        out[1] = (0xffffb8bf.toInt() xor key).toChar()
        out[2] = (out[1].code xor 29).toChar()
        out[4] = (out[2].code xor 13).toChar()
        out[0] = (out[2].code xor 17).toChar()
        out[3] = (out[1].code xor 31).toChar()
        return out
    }

    /**
     * decodeSegment102, the fixed getBanners parameter in getBannersByCategory, seeds slot 10 of
     * 12.
     */
    private fun decodeSegment102(key: Int): CharArray {
        val out = CharArray(12)
        out[10] = (0xffffd89d.toInt() xor key).toChar()
        out[2] = (out[10].code xor 10).toChar()
        out[7] = (out[10].code xor 30).toChar()
        out[9] = (out[7].code xor 31).toChar()
        out[11] = (out[9].code xor 10).toChar()
        out[5] = (out[10].code xor 7).toChar()
        out[6] = (out[5].code xor 13).toChar()
        out[8] = (out[6].code xor 12).toChar()
        out[0] = (out[11].code xor 4).toChar()
        out[3] = (out[0].code xor 19).toChar()
        out[4] = (out[3].code xor 29).toChar()
        out[1] = (out[8].code xor 6).toChar()
        return out
    }

    /**
     * decodeSegment112 seeds slot 7 of 12; slots 2 and 6 are both slot 7 XOR 20.
     */
    private fun decodeSegment112(key: Int): CharArray {
        val out = CharArray(12)
        out[7] = (0xffffa48c.toInt() xor key).toChar()
        out[6] = (out[7].code xor 20).toChar()
        out[10] = (out[6].code xor 10).toChar()
        out[2] = (out[7].code xor 20).toChar()
        out[0] = (out[10].code xor 15).toChar()
        out[9] = (out[2].code xor 11).toChar()
        out[8] = (out[0].code xor 9).toChar()
        out[11] = (out[2].code xor 1).toChar()
        out[3] = (out[10].code xor 28).toChar()
        out[4] = (out[0].code xor 14).toChar()
        out[5] = (out[6].code xor 13).toChar()
        out[1] = (out[11].code xor 11).toChar()
        return out
    }

    /**
     * decodeSegment122, the message for getBannersByCategory's no-offers Failure, seeds slot 16 of
     * 19. Slot 12 copies it, and slot 4 is slot 10 XOR 82 where slot 10 is slot 12 XOR 82, so slot
     * 4 also equals slot 16.
     */
    private fun decodeSegment122(key: Int): CharArray {
        val out = CharArray(19)
        out[16] = (11524 xor key).toChar()
        out[12] = (out[16].code xor 0).toChar()
        out[3] = (out[12].code xor 23).toChar()
        out[10] = (out[12].code xor 82).toChar()
        out[4] = (out[10].code xor 82).toChar()
        out[18] = (out[3].code xor 1).toChar()
        out[5] = (out[3].code xor 22).toChar()
        out[15] = (out[10].code xor 65).toChar()
        out[6] = (out[10].code xor 0).toChar()
        out[9] = (out[6].code xor 84).toChar()
        out[14] = (out[10].code xor 80).toChar()
        out[11] = (out[15].code xor 17).toChar()
        out[2] = (out[6].code xor 70).toChar()
        out[0] = (out[14].code xor 31).toChar()
        out[7] = (out[5].code xor 29).toChar()
        out[13] = (out[6].code xor 69).toChar()
        out[17] = (out[4].code xor 23).toChar()
        out[8] = (out[3].code xor 10).toChar()
        out[1] = (out[9].code xor 18).toChar()
        return out
    }

    /**
     * decodeSegment132, the message for getTopBanner's no-offers Failure, seeds slot 17 of 19.
     * Slot 13 copies it, and slot 3 is slot 5 XOR 22 where slot 5 is slot 17 XOR 22, so slots 3,
     * 13 and 17 match.
     */
    private fun decodeSegment132(key: Int): CharArray {
        val out = CharArray(19)
        out[17] = (14908 xor key).toChar()
        out[9] = (out[17].code xor 17).toChar()
        out[5] = (out[17].code xor 22).toChar()
        out[3] = (out[5].code xor 22).toChar()
        out[13] = (out[17].code xor 0).toChar()
        out[18] = (out[3].code xor 1).toChar()
        out[0] = (out[18].code xor 11).toChar()
        out[11] = (out[0].code xor 31).toChar()
        out[6] = (out[5].code xor 83).toChar()
        out[15] = (out[18].code xor 5).toChar()
        out[10] = (out[6].code xor 0).toChar()
        out[4] = (out[3].code xor 23).toChar()
        out[8] = (out[6].code xor 79).toChar()
        out[7] = (out[4].code xor 28).toChar()
        out[2] = (out[0].code xor 9).toChar()
        out[14] = (out[7].code xor 30).toChar()
        out[12] = (out[6].code xor 82).toChar()
        out[16] = (out[9].code xor 6).toChar()
        out[1] = (out[2].code xor 0).toChar()
        return out
    }

    /**
     * decodeSegment142 seeds slot 25 of 47; slot 4 copies slot 7, and slots 6 and 28 both copy
     * slot 41.
     */
    private fun decodeSegment142(key: Int): CharArray {
        val out = CharArray(47)
        out[25] = (0xffff93b3.toInt() xor key).toChar()
        out[7] = (out[25].code xor 73).toChar()
        out[4] = (out[7].code xor 0).toChar()
        out[41] = (out[7].code xor 79).toChar()
        out[9] = (out[25].code xor 27).toChar()
        out[6] = (out[41].code xor 0).toChar()
        out[17] = (out[25].code xor 11).toChar()
        out[16] = (out[25].code xor 73).toChar()
        out[13] = (out[7].code xor 77).toChar()
        out[10] = (out[6].code xor 10).toChar()
        out[21] = (out[13].code xor 31).toChar()
        out[1] = (out[25].code xor 8).toChar()
        out[3] = (out[17].code xor 14).toChar()
        out[27] = (out[4].code xor 86).toChar()
        out[0] = (out[21].code xor 17).toChar()
        out[30] = (out[7].code xor 69).toChar()
        out[28] = (out[41].code xor 0).toChar()
        out[14] = (out[4].code xor 69).toChar()
        out[24] = (out[7].code xor 7).toChar()
        out[37] = (out[9].code xor 82).toChar()
        out[32] = (out[37].code xor 0).toChar()
        out[20] = (out[25].code xor 6).toChar()
        out[26] = (out[17].code xor 12).toChar()
        out[5] = (out[16].code xor 84).toChar()
        out[38] = (out[21].code xor 17).toChar()
        out[2] = (out[21].code xor 30).toChar()
        out[45] = (out[1].code xor 15).toChar()
        out[8] = (out[5].code xor 83).toChar()
        out[33] = (out[0].code xor 20).toChar()
        out[11] = (out[33].code xor 4).toChar()
        out[44] = (out[5].code xor 29).toChar()
        out[19] = (out[27].code xor 16).toChar()
        out[42] = (out[17].code xor 23).toChar()
        out[36] = (out[19].code xor 14).toChar()
        out[23] = (out[24].code xor 7).toChar()
        out[29] = (out[16].code xor 75).toChar()
        out[39] = (out[10].code xor 10).toChar()
        out[40] = (out[44].code xor 27).toChar()
        out[35] = (out[0].code xor 23).toChar()
        out[46] = (out[33].code xor 18).toChar()
        out[15] = (out[4].code xor 7).toChar()
        out[22] = (out[33].code xor 18).toChar()
        out[34] = (out[3].code xor 5).toChar()
        out[18] = (out[3].code xor 9).toChar()
        out[31] = (out[17].code xor 69).toChar()
        out[12] = (out[3].code xor 25).toChar()
        out[43] = (out[3].code xor 24).toChar()
        return out
    }

    /**
     * The companion holds xorDecodeJ as a private member, so code in this class can call it
     * without an instance while code outside the class cannot.
     */
    companion object {

        /**
         * xorDecodeJ seeds slot 12 of 47; slots 39 and 41 are both slot 12 XOR 26, and slots 4 and
         * 16 both slot 12 XOR 85.
         */
        private fun xorDecodeJ(key: Int): CharArray {
            val r = CharArray(47)
            r[12] = (0x54A8 xor key).toChar()
            r[14] = (r[12].code xor 16).toChar()
            r[37] = (r[14].code xor 69).toChar()
            r[41] = (r[12].code xor 26).toChar()
            r[15] = (r[37].code xor 7).toChar()
            r[16] = (r[12].code xor 85).toChar()
            r[30] = (r[15].code xor 66).toChar()
            r[21] = (r[16].code xor 82).toChar()
            r[22] = (r[14].code xor 0).toChar()
            r[8] = (r[21].code xor 85).toChar()
            r[23] = (r[22].code xor 69).toChar()
            r[9] = (r[21].code xor 0).toChar()
            r[39] = (r[12].code xor 26).toChar()
            r[17] = (r[16].code xor 66).toChar()
            r[4] = (r[12].code xor 85).toChar()
            r[46] = (r[30].code xor 0).toChar()
            r[35] = (r[8].code xor 83).toChar()
            r[31] = (r[37].code xor 7).toChar()
            r[2] = (r[41].code xor 3).toChar()
            r[34] = (r[21].code xor 27).toChar()
            r[43] = (r[46].code xor 17).toChar()
            r[29] = (r[46].code xor 14).toChar()
            r[13] = (r[23].code xor 77).toChar()
            r[25] = (r[22].code xor 12).toChar()
            r[38] = (r[43].code xor 23).toChar()
            r[44] = (r[17].code xor 11).toChar()
            r[11] = (r[23].code xor 83).toChar()
            r[33] = (r[2].code xor 27).toChar()
            r[40] = (r[23].code xor 82).toChar()
            r[27] = (r[17].code xor 20).toChar()
            r[3] = (r[37].code xor 76).toChar()
            r[5] = (r[39].code xor 27).toChar()
            r[19] = (r[35].code xor 18).toChar()
            r[6] = (r[33].code xor 24).toChar()
            r[45] = (r[9].code xor 28).toChar()
            r[10] = (r[3].code xor 9).toChar()
            r[20] = (r[35].code xor 27).toChar()
            r[18] = (r[13].code xor 8).toChar()
            r[42] = (r[27].code xor 3).toChar()
            r[1] = (r[37].code xor 65).toChar()
            r[7] = (r[46].code xor 69).toChar()
            r[24] = (r[29].code xor 76).toChar()
            r[32] = (r[23].code xor 0).toChar()
            r[28] = (r[35].code xor 27).toChar()
            r[36] = (r[13].code xor 5).toChar()
            r[26] = (r[12].code xor 27).toChar()
            r[0] = (r[16].code xor 67).toChar()
            return r
        }
    }
}
