/*
 * This interface declares the banner contract: fetching, searching, reporting clicks, certifying
 * forms and acknowledging banners. Every suspend method takes a PageId and returns a
 * RepositoryResponse, while clearBannerCache and dismissBanner are synchronous and return nothing.
 * The @Throws annotations expose RequestException as a checked exception to Java callers, and
 * parseBannerItem also declares XmlPullParserException and IOException.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.XmlBanner
import com.evnorix.rbcz.data.mch.model.response.BannerFormCertificationResponse
import com.evnorix.rbcz.data.mch.model.response.banners.Banner
import com.evnorix.rbcz.exc.RequestException
import org.json.JSONObject
import org.threeten.bp.LocalDate
import java.io.IOException
import java.util.Date
import org.xmlpull.v1.XmlPullParserException

/**
 * Repository interface for banner operations
 */
interface BannersRepository {
    
    // Core banner fetching operations
    @Throws(RequestException::class)
    suspend fun fetchXmlBanner(client: Client, id: PageId): RepositoryResponse<XmlBanner?>
    /**
     * validFrom and validTo are nullable LocalDate values here, and userType comes directly after
     * channel.
     */
    @Throws(RequestException::class)
    suspend fun searchBanners(clientId: Long, productId: Long, channel: String, userType: String, validFrom: LocalDate?, validTo: LocalDate?, component: String?, country: Long, region: Long, language: String, id: PageId, hideNoShowUserType: Boolean): RepositoryResponse<List<XmlBanner>>
    /**
     * This is the java.util.Date counterpart of searchBanners, but userType moves to after
     * language, so positional callers must not reuse the other parameter order.
     */
    @Throws(RequestException::class)
    suspend fun searchBannersByDates(clientId: Long, productId: Long, channel: String, validFrom: Date?, validTo: Date?, component: String?, country: Long, region: Long, language: String, userType: String, id: PageId, hideNoShowUserType: Boolean): RepositoryResponse<List<XmlBanner>>
    /**
     * Here channel is a Long, while the search methods take channel as a String; language is
     * nullable here.
     */
    @Throws(RequestException::class)
    suspend fun getBanner(bannerCode: String, channel: Long, language: String?, id: PageId): RepositoryResponse<Banner>
    /**
     * The result is an Array rather than the List used by the search methods.
     */
    @Throws(RequestException::class)
    suspend fun fetchPopupBanners(client: Client, id: PageId): RepositoryResponse<Array<Banner>>
    
    // Banner utilities
    @Throws(RequestException::class, XmlPullParserException::class, IOException::class)
    suspend fun parseBannerItem(type: String, bannerCode: String, targetProduct: String, targetView: String, client: Client, id: PageId): RepositoryResponse<BannerItem>
    /**
     * TopBannerData is not imported, so it must resolve from this same package.
     */
    @Throws(RequestException::class)
    suspend fun getTopBanner(client: Client, id: PageId): RepositoryResponse<TopBannerData>
    
    // Banner operations
    @Throws(RequestException::class)
    suspend fun reportBannerClick(clientId: Long, deviceId: String?, code: String, type: String, bannerId: String?, offerId: String?, contentId: String?, pageId: PageId): RepositoryResponse<Unit>
    /**
     * The certification payload may be null, and the banner is identified by a Long id.
     */
    @Throws(RequestException::class)
    suspend fun certifyBannerForm(bannerId: Long, certificationData: JSONObject?, id: PageId): RepositoryResponse<BannerFormCertificationResponse>
    /**
     * additionalData is nullable, as in certifyBannerForm.
     */
    @Throws(RequestException::class)
    suspend fun acknowledgeBanner(bannerId: Long, additionalData: JSONObject?, id: PageId): RepositoryResponse<Unit>
    
    /**
     * This method neither suspends nor returns a result.
     */
    fun clearBannerCache()
    /**
     * The banner is identified by its title string here, not by a code or a numeric id.
     */
    fun dismissBanner(bannerTitle: String)
    
    /**
     * sortOrder is optional, and channel is a Long here.
     */
    @Throws(RequestException::class)
    suspend fun getBannersByCategory(category: String, sortOrder: Int?, channel: Long, id: PageId): RepositoryResponse<List<XmlBanner>>
    /**
     * Unlike getBannersByCategory, category here is a Boolean flag, and a single XmlBanner is
     * returned.
     */
    @Throws(RequestException::class)
    suspend fun getBannerByFlag(category: Boolean, channel: Long, id: PageId): RepositoryResponse<XmlBanner>
}
