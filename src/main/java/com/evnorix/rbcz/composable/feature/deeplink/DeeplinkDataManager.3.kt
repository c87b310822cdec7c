package com.evnorix.rbcz.composable.feature.deeplink

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.GaasRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.banners.utils.BannerUtil
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.IDeepLink
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.TrackingData
import com.evnorix.rbcz.data.mch.model.response.CheckEppResponse
import com.evnorix.rbcz.data.mch.model.response.banners.Banner
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class DeeplinkDataManager(private val clientContext: MchClientContext, private val trtManager: TrtManager,
    private val sessionManager: ISessionManager, private val gaasRepository: GaasRepository,
    private val creditCardsRepository: CreditCardsRepository, private val debitCardsRepository: DebitCardsRepository,
    private val catalogsRepository: CatalogsRepository, private val loansRepository: LoansRepository,
    private val accountsRepository: AccountsRepository, private val bannersRepository: BannersRepository) {

  /**
   * This API is to hide banners.
   */
  suspend fun hideBanner(bannerItem: BannerItem, pageID: PageId): Boolean {
    val response = repositoryRequest {
      // A banner item without a banner still sends the request, with an empty type and a null
      // bannerId.
      bannersRepository.reportBannerClick(clientId = clientContext.getClientId2(),
                                          deviceId = sessionManager.getDeviceId(),
                                          code = String(hideBannerCode(1638498140 - 48758517 - 74)).intern(),
                                          type = bannerItem.banner?.placeholder ?: "",
                                          bannerId = bannerItem.banner?.info?.alfrescoId,
                                          offerId = bannerItem.offerId,
                                          contentId = bannerItem.mProdCode,
                                          pageId = pageID)
    }
    // True only when the response reports base success.
    return response.isBaseSuccess()
  }

  // Builds the code string sent with the hide-banner request.
  private fun hideBannerCode(key: Int): CharArray {
    val cs = CharArray(4)
    cs[2] = (0xffff8059.toInt() xor key).toChar()
    cs[1] = (cs[2].code xor 0xd).toChar()
    cs[0] = (cs[1].code xor 1).toChar()
    cs[3] = (cs[0].code xor 0xd).toChar()
    return cs
  }

  /**
   * Sends one tracking event per call, keyed by pageId, with the link's action and the target
   * screen code.
   */
  fun trackBannerClick(context: Context?, event: String, banner: Banner, link: IDeepLink,
                       targetScreenCode: String, pageId: PageId) {
    // With a null context nothing is tracked. Otherwise the context is not used.
    if (context != null) {
      val action = link.action
      val clientId = clientContext.getClientInfo().getClientId()
      val userId = clientContext.getClientInfo().getUserId()
      val data = TrackingData(event, clientId, userId, clientContext.getChannelId(),
                              BannerUtil.getBannerType(banner, clientContext.getProfile().isBussinesBanking()),
                              pageId, banner.info, clientContext.getClientInfo().getClientType())
      data.action = action
      data.bannerId = banner.info.alfrescoId
      data.targetScreenCode = targetScreenCode
      // The link's offer fields are only a fallback. When the tracking data already has extension
      // data, they are not applied.
      if (!data.hasExtensionData()) {
        data.setOffer(link.offerId, link.opportunityName, link.offerProductCode, link.offerCategory)
      }
      trtManager.trackEvent(data, pageId)
    }
  }

  fun updateBankAccount(account: BankAccount, value: String) {
    accountsRepository.updateBankAccount(account, value)
  }

  /**
   * This API is called to valid the eligibility of a customer on an application level
   * for 'EPP' using backend service.
   *
   * @param offerId is id of the EPP offer
   */
  suspend fun checkEpp(offerId: String?, pageId: PageId): CheckEppResponse? {
    // The caller receives whatever repositoryRequestSuccessResponse yields, which may be null.
    return repositoryRequestSuccessResponse {
      creditCardsRepository.checkEpp(clientId = clientContext.getClientId2(),
                                     offerId = offerId,
                                     pageId = pageId)
    }
  }
}
