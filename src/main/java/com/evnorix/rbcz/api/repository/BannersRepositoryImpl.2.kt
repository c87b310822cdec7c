package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.localsource.BannersLocalSource
import com.evnorix.rbcz.data.mch.MchValues
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.XmlBanner
import com.evnorix.rbcz.data.mch.model.request.banners.BannersAccountsSearchRequestBody
import com.evnorix.rbcz.data.mch.model.request.banners.BannersSearchRequestBody
import com.evnorix.rbcz.data.mch.model.response.banners.Banner
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import java.util.Date
import org.threeten.bp.LocalDate

class BannersRepositoryImpl(
    private val mchApi: MchApi,
    private val offersRepository: OffersRepository,
    private val bannersLocalSource: BannersLocalSource,
    private val powerAuth: PowerAuth?
) : BannersRepository {

    override suspend fun getBannerDetail(
        accountId: String,
        clientId: Long,
        cardId: String?,
        languageId: PageId
    ): RepositoryResponse<Banner> {
        val displayable = offersRepository.canShowOffers(clientId, languageId)

        // Unlike the two list methods, which answer an empty Success, a hidden banner detail comes
        // back as a Failure.
        if (!displayable) return RepositoryResponse.Failure(
            IllegalStateException(String(bannerDisabledMessageChars(409118101 + 317661626 + 50)).intern())
        )

        val languageName = String(detailRequestParamChars(1619835493 - 379357833 + 72)).intern()
        val mobileResponse = mchApi.getBannerDetail(accountId, 1, clientId, cardId, languageName, languageId).toRepositoryResponse()

        // Banners without a placeholder get the default one
        if (mobileResponse is RepositoryResponse.Success && mobileResponse.response.placeholder.isNullOrEmpty()) {
            // Only a Success with a null or empty placeholder is changed, and the response object
            // is updated in place before being returned.
            mobileResponse.response.placeholder = String(defaultPlaceholderChars((0x1284bb8f xor 0x74a2fe63) + 49)).intern()
        }

        return mobileResponse
    }

    override suspend fun getCardsTransactionsBanner(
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
        val displayable = offersRepository.canShowOffers(clientId, languageId)

        // When offers may not be shown, the list is empty rather than an error, so callers show no
        // banners.
        if (!displayable) {
            return RepositoryResponse.Success(emptyList())
        }

        var languageCode = languageRestriction

        // Two restriction values are swapped for replacements and any other value is sent
        // unchanged. The result is used both as the query sort and as the body sort.
        if (languageCode == String(cardSortKeyChars(776823529 - 408318421 + 31)).intern()) {
            languageCode = String(cardSortReplacementChars((0x941c753 xor 0x1145f692) + 69)).intern()
        } else if (languageCode == String(cardSortAltKeyChars(578762657 + 839933857 - 75)).intern()) {
            languageCode = String(cardSortAltReplacementChars(213262058 - -1688065081 - 125)).intern()
        }

        val defaultPlaceholder = if (cardType == String(cardTypeMatchChars((0x540f196c xor 0x3142854f) - 55)).intern()) {
            String(matchingCardPlaceholderChars(522802428 - -353617643 - 66)).intern()
        } else {
            String(otherCardPlaceholderChars((-16 - 1854697915) xor 0xf1526b40.toInt())).intern()
        }

        var placeholder = defaultPlaceholder

        // The prefix goes in front of the chosen default. The same combined value goes into the
        // request and into toXmlBanners, so the banners match what was asked for.
        if (allowPrefix) {
            placeholder = String(cardPlaceholderPrefixChars(1104491912 - 675069192 - 85)).intern() + defaultPlaceholder
        }

        val search = BannersSearchRequestBody()
        search.accountId = accountId
        search.cardId = cardId
        search.clientId = clientId
        // Each date bound is set only when given, and missing ones stay unset in the body.
        if (fromDate != null) {
            search.dateFrom = Formatter.formatLocalDate(fromDate)
        }
        if (toDate != null) {
            search.dateTo = Formatter.formatLocalDate(toDate)
        }
        search.fullText = queryString
        // The query gets the Long paging values, while the body holds Int copies of the same
        // numbers.
        search.p = selectedPage.toInt()
        search.s = itemsPerPage.toInt()
        search.sort = languageCode
        search.placeholderId = placeholder

        val mobileResponse = mchApi.searchBannerTransactions(
            selectedPage,
            itemsPerPage,
            languageCode,
            powerAuth?.activationId,
            search,
            languageId
        ).toRepositoryResponse()

        // A new EmptySuccess is built to fit the list result type, and a Failure is passed through
        // as it is.
        return when (mobileResponse) {
            is RepositoryResponse.Failure -> mobileResponse
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Success -> {
                val branding = String(cardBrandingChars((0x604fdb98 xor 0x67562636) - 77)).intern()
                RepositoryResponse.Success(
                    toXmlBanners(mobileResponse.response.banners, placeholder, branding)
                )
            }
        }
    }

    override suspend fun getAccountTransactionsBanner(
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
        val accessible = offersRepository.canShowOffers(clientId, languageId)

        // As with card banners, a client without offers gets an empty list and no request is made.
        if (!accessible) {
            return RepositoryResponse.Success(emptyList())
        }

        val baseHint = String(accountPlaceholderChars(1029655825 - -1106313679 + 90)).intern()

        var typeContent = baseHint

        if (allowPrefix) {
            typeContent = String(accountPlaceholderPrefixChars((0x7bd908fb xor 0x41b089) + 126)).intern() + baseHint
        }

        var rules = sort

        // Two sort keys are remapped before composeSort joins them with the order, and any other
        // key passes through unchanged.
        if (rules == String(accountSortKeyChars(1597014096 + 261909729 + 90)).intern()) {
            rules = String(accountSortReplacementChars(63032640 - -2013195272 + 28)).intern()
        } else if (rules == String(accountSortAltKeyChars((0x75903367 xor 0x7ee08def) + 120)).intern()) {
            rules = String(accountSortAltReplacementChars(1130828004 + 807992317 + 17)).intern()
        }

        val search = BannersAccountsSearchRequestBody()
        search.accountId = accountId
        search.clientId = clientId
        // Each date bound is set only when given, and missing ones stay unset in the body.
        if (dateFrom != null) {
            search.dateFrom = FormattingUtils.dateTimeFormat.format(dateFrom)
        }
        if (dateTo != null) {
            search.dateTo = FormattingUtils.dateTimeFormat.format(dateTo)
        }
        search.fullText = type
        search.p = selectedPage.toInt()
        search.s = itemsPerPage.toInt()
        search.sort = MchValues.composeSort(rules, order)
        search.placeholderId = typeContent
        search.currencyId = cardId

        // The request body is the same either way; allowPrefix only picks the endpoint, so without
        // the prefix the V2 movements call is used.
        val mobileResponse = if (!allowPrefix) {
            mchApi.searchBannerAccountMovementsV2(
                selectedPage,
                itemsPerPage,
                MchValues.composeSort(rules, order),
                powerAuth?.activationId,
                search,
                languageId
            ).toRepositoryResponse()
        } else {
            mchApi.searchBannerAccountMovements(
                selectedPage,
                itemsPerPage,
                MchValues.composeSort(rules, order),
                powerAuth?.activationId,
                search,
                languageId
            ).toRepositoryResponse()
        }

        return when (mobileResponse) {
            is RepositoryResponse.Failure -> mobileResponse
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Success -> {
                val branding = String(accountBrandingChars(1427340176 + 153193516 - 7)).intern()
                RepositoryResponse.Success(
                    toXmlBanners(mobileResponse.response.banners, typeContent, branding)
                )
            }
        }
    }
}
