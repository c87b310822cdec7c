package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.GenerateCodeRequest
import com.evnorix.rbcz.data.mch.model.response.GenerateCodeResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubCategoryGroupsResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubClaimedCodeResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubEligibilityResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubOfferDetailResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubOffersResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubSpecialOffersResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubWhisperResultsResponse
import com.evnorix.rbcz.data.mch.model.response.RbClubPartnerSearchResponse
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType
import com.evnorix.rbcz.data.mch.model.response.UserCategoriesRequest
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.map.LatLng
import java.io.File
import kotlin.Throws

/**
 * Repository for the Premium Club API.
 * Responsible for fetching club offers and other club-related data.
 */
interface PremiumClubRepository {

    /**
     * Get paginated list of club offers.
     *
     * @param categories Offer categories to filter
     * @param query Optional search query
     * @param pageSize Number of items per page
     * @return Repository response with club offers list
     */
    @Throws(RequestException::class)
    suspend fun getOffers(
        categories: Array<String>,
        query: String?,
        pageSize: Int?,
        customerId: Long,
        pageId: PageId,
    ): RepositoryResponse<PremiumClubOffersResponse>

    /**
     * Get premium club eligibility for the customer.
     *
     * @return Repository response with customer's eligibility
     */
    @Throws(RequestException::class)
    suspend fun getEligibility(
        customerId: Long,
        pageId: PageId,
    ): RepositoryResponse<PremiumClubEligibilityResponse>

    /**
     * Get special offers for the given customer and filter.
     *
     * @param customerId The customer identifier
     * @param offerType Filter type
     * @return Repository response with special offers list
     */
    @Throws(RequestException::class)
    suspend fun getSpecialOffers(
        customerId: Long,
        offerType: RbClubSpecialOfferType,
        pageId: PageId,
    ): RepositoryResponse<List<PremiumClubSpecialOffersResponse>>

    /**
     * Get codes claimed by the current user.
     *
     * @param customerId The customer identifier
     */
    @Throws(RequestException::class)
    suspend fun getClaimedCodes(
        customerId: Long,
        pageId: PageId,
    ): RepositoryResponse<List<PremiumClubClaimedCodeResponse>>

    /**
     * Get the category groups.
     */
    @Throws(RequestException::class)
    suspend fun getCategoryGroups(
        customerId: Long,
        refresh: Boolean,
        pageId: PageId,
    ): RepositoryResponse<PremiumClubCategoryGroupsResponse>

    /**
     * Generate a code for a given offer.
     *
     * @param request The code request
     */
    @Throws(RequestException::class)
    suspend fun generateCode(request: GenerateCodeRequest): RepositoryResponse<GenerateCodeResponse>

    /**
     * Get whisper search results for a query.
     *
     * @param clientId The customer identifier
     * @param query Whisper query text
     * @param limit Maximum result count
     * @param filter Offer type filter, or null for none
     * @return Repository response with whisper results
     */
    @Throws(RequestException::class)
    suspend fun getWhisperResults(
        clientId: Long,
        query: String,
        limit: Int,
        filter: String?
    ): RepositoryResponse<PremiumClubWhisperResultsResponse>

    /**
     * Get offer detail by offer id.
     */
    @Throws(RequestException::class)
    suspend fun getOfferDetail(offerId: String, customerId: Long, locale: String?): RepositoryResponse<PremiumClubOfferDetailResponse>

    /**
     * Downloads a claimed voucher's PDF into the given file
     * @param file local file the PDF is written to
     * @param customerId The customer identifier
     * @param voucherId the voucher, if known
     * @param codeId the claimed code, if known
     */
    @Throws(RequestException::class)
    suspend fun downloadVoucher(file: File, customerId: Long, voucherId: String?, codeId: String?): RepositoryResponse<File>

    /**
     * Search for partners near a location.
     */
    @Throws(RequestException::class)
    suspend fun searchPartners(
        customerId: Long,
        query: String?,
        location: LatLng,
    ): RepositoryResponse<RbClubPartnerSearchResponse>

    /**
     * Reset repository
     */
    fun reset()


    @Throws(RequestException::class)
    suspend fun updateUserCategories(
        request: UserCategoriesRequest,
        pageId: PageId,
    ): RepositoryResponse<Unit>
}
