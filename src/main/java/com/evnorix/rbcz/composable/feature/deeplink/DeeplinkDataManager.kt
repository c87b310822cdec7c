/*
 * Gathers the data that deeplink handling needs. Nearly every suspend method forwards one call to
 * an injected repository, passing the current client's clientId2 taken from MchClientContext. Most
 * calls run inside repositoryRequestSuccessResponse, which hands back a nullable result that
 * callers must handle. The two account lookups call loadBankAccounts directly, so a
 * RequestException reaches the caller. Banner work follows a different path: hideBanner reports a
 * click with a code built in this class and returns only a success flag, and trackBannerClick
 * builds a TrackingData record and passes it to TrtManager. Every field is a constructor-injected
 * collaborator, and the class holds no mutable state of its own.
 */
package com.evnorix.rbcz.composable.feature.deeplink

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.GaasRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.api.repository.OpportunitiesRepository
import com.evnorix.rbcz.api.repository.SpbRepository
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.LoanInsuranceOfferResponse
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.data.mch.model.response.OfferInfoResponse
import com.evnorix.rbcz.exc.RequestException
import android.content.Context
import com.evnorix.rbcz.banners.utils.BannerUtil
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.IDeepLink
import com.evnorix.rbcz.data.mch.model.TrackingData
import com.evnorix.rbcz.data.mch.model.response.CheckEppResponse
import com.evnorix.rbcz.data.mch.model.response.banners.Banner
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.data.mch.model.response.AccountInsurancesResponse
import com.evnorix.rbcz.data.mch.model.response.OpportunityOfferCreateResponse
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.CreditCardTransaction
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthIssueTokenResponse
import com.evnorix.rbcz.util.Salt

/**
 * Collaborators are injected once. clientContext is read on every call for clientId2, client,
 * idToken, sessionId and sessionKey, and none of these values is cached here.
 */
class DeeplinkDataManager(
    private val clientContext: MchClientContext,
    private val sessionManager: ISessionManager,
    private val creditCardsRepository: CreditCardsRepository,
    private val debitCardsRepository: DebitCardsRepository,
    private val opportunitiesRepository: OpportunitiesRepository,
    private val spbRepository: SpbRepository,
    private val catalogsRepository: CatalogsRepository,
    private val gaasRepository: GaasRepository,
    private val loansRepository: LoansRepository,
    private val accountsRepository: AccountsRepository,
    private val bannersRepository: BannersRepository,
    private val movementsRepository: MovementsRepository,
    private val trtManager: TrtManager,
) {

    /**
     * The loan insurance offer comes from loansRepository. The result is whatever
     * repositoryRequestSuccessResponse extracts from that call, so callers must handle null.
     */
    suspend fun getLoanInsuranceOffer(
        loanId: String,
        loanCategory: String,
        occupationType: String?,
        id: PageId
    ): LoanInsuranceOfferResponse? = repositoryRequestSuccessResponse {
        // Arguments are positional, so their order must match the parameter list of
        // getLoanInsuranceOffer. The current clientId2 goes first, and a null occupationType is
        // forwarded unchanged.
        loansRepository.getLoanInsuranceOffer(
            clientContext.clientId2,
            loanId,
            loanCategory,
            occupationType,
            id
        )
    }

    /**
     * The map is keyed by string and comes from the catalog's notification texts. Like every
     * catalog fetch in this class, it sends only the page id and no client id.
     */
    suspend fun getLoanInsurances(
        id: PageId,
    ): Map<String, CatalogStringTypeTexts>? = repositoryRequestSuccessResponse {
        catalogsRepository.fetchNotificationTexts(id)
    }

    /**
     * offerId and refresh are both nullable and are forwarded without checks, so a null offer id
     * reaches spbRepository as null.
     */
    suspend fun getOfferInfo(offerId: String?, refresh: String?, pageId: PageId): OfferInfoResponse? {
        return repositoryRequestSuccessResponse {
            // Named arguments tie each value to its repository parameter, so the order in which
            // they are written here does not matter.
            spbRepository.getOfferInfo(
                clientId = clientContext.clientId2,
                offerId = offerId,
                refresh = refresh,
                pageId = pageId
            )
        }
    }

    // Returns the account marked as preferred, otherwise the first one
    @Throws(RequestException::class)
    suspend fun getPreferredOrFirstAccount(id: PageId): BankAccount? {
        // loadBankAccounts runs outside any request wrapper, so a RequestException it throws
        // propagates as the annotation declares. Null data gives null, and an empty list also
        // gives null because neither firstOrNull finds a match. Example: A (not preferred) and B
        // (preferred) give B. A and B with neither preferred give A. Two preferred accounts give
        // the earlier one.
        return accountsRepository.loadBankAccounts(
            customerId = clientContext.clientId2,
            forceRefresh = false,
            pageId = id
        ).data?.let { data ->
            data.firstOrNull { it.preferred }
                ?: data.firstOrNull()
        }
    }

    /**
     * Looks up a single movement by its id for the current client. A null from the wrapper is
     * returned as is.
     */
    suspend fun getTransaction(movementId: String, pageId: PageId): Transaction? {
        return repositoryRequestSuccessResponse {
            // The page id is passed under the repository's parameter name id, and clientId2 is
            // passed as clientId.
            movementsRepository.getTransaction(
                movementId = movementId,
                clientId = clientContext.clientId2,
                id = pageId
            )
        }
    }

  /**
   * This API is to hide banners.
   */
  suspend fun hideBanner(bannerItem: BannerItem, pageID: PageId): Boolean {
    // repositoryRequest keeps the whole response object rather than extracting a payload, so its
    // isBaseSuccess flag can be read below.
    val response = repositoryRequest {
      // The hide is sent through reportBannerClick. The code argument is built by hideBannerCode
      // from a key computed at the call site in Int arithmetic, then interned so that equal codes
      // share one String instance. A missing banner or placeholder sends an empty type, and a
      // missing banner or info leaves bannerId null.
      bannersRepository.reportBannerClick(clientId = clientContext.clientId2,
                                          deviceId = sessionManager.getDeviceId(),
                                          code = String(hideBannerCode(1638498140 - 48758517 - 74)).intern(),
                                          type = bannerItem.banner?.placeholder ?: "",
                                          bannerId = bannerItem.banner?.info?.alfrescoId,
                                          offerId = bannerItem.offerId,
                                          contentId = bannerItem.mProdCode,
                                          pageId = pageID)
    }
    // Only the base success flag is returned. Any payload in the response is dropped, so callers
    // learn nothing beyond true or false.
    return response.isBaseSuccess
  }

  // Builds the code string sent with the hide-banner request.
  private fun hideBannerCode(key: Int): CharArray {
    // The array always holds four chars, and the caller wraps it in a String.
    val cs = CharArray(4)
    // The constant is a Long literal narrowed to a negative Int before the XOR with the key.
    // toChar keeps only the low 16 bits, and that value seeds the first slot filled.
    cs[2] = (0xffff8059.toInt() xor key).toChar()
    // Every later slot is derived from a slot already set, in the order 2, 1, 0, 3. Moving a line
    // earlier would read an unset slot, which still holds the zero char, and would change the
    // code.
    cs[1] = (cs[2].code xor 0xd).toChar()
    cs[0] = (cs[1].code xor 1).toChar()
    // The last slot is derived from slot 0, so slot 0 must already be filled when this line runs.
    cs[3] = (cs[0].code xor 0xd).toChar()
    return cs
  }

  /**
   * Builds one TrackingData record for a banner click and hands it to trtManager. Nothing is
   * returned, so whether sending succeeded is not visible here.
   */
  fun trackBannerClick(context: Context?, event: String, banner: Banner, link: IDeepLink,
                       targetScreenCode: String, pageId: PageId) {
    // A null context means nothing is tracked. Apart from this check, context takes no part in the
    // record.
    if (context != null) {
      val action = link.action
      // Session stamps and client ids as the other tracking data carries them.
      val client = clientContext.client
      // The record carries the id token's expiry and issue times and the client's party id. The
      // placeholder comes from BannerUtil, which receives the banner together with the client's
      // isBussinesBanking flag.
      val data = TrackingData(event, clientContext.idToken.expiresAt, clientContext.idToken.issuedAt, client.clientPartyId,
                              BannerUtil.getPlaceholder(banner, client.isBussinesBanking),
                              pageId, banner.info, client.clientType)
      // The action, banner id and target screen code are set before the extension-data check
      // below, so that check sees the record as built so far.
      data.setAction(action)
      data.setBannerId(banner.info.alfrescoId)
      data.setTargetScreenCode(targetScreenCode)
      // Offer fields from the deeplink are filled only when the record has no extension data. When
      // extension data exists, the link's offer id, opportunity name, product code and category
      // are not sent.
      if (!data.hasExtensionData()) {
        data.setOffer(link.offerId, link.opportunityName, link.offerProductCode, link.offerCategory)
      }
      // Sending is the last step, so the record carries every field set above.
      trtManager.sendTracking(data, pageId)
    }
  }

  fun updateBankAccount(account: BankAccount, value: String) {
    // This is not a suspend function. renameBankAccount receives only the account and the new
    // name, with no client id or page id, and nothing is returned to the caller.
    accountsRepository.renameBankAccount(account, value)
  }

  /**
   * This API is called to valid the eligibility of a customer on an application level
   * for 'EPP' using backend service.
   *
   * @param offerId is id of the EPP offer
   */
  suspend fun checkEpp(offerId: String?, pageId: PageId): CheckEppResponse? {
    // A null offerId is forwarded unchanged. The nullable response comes straight from the
    // wrapper, so callers must treat null as having no response to read.
    return repositoryRequestSuccessResponse {
      creditCardsRepository.checkEpp(clientId = clientContext.clientId2,
                                     offerId = offerId,
                                     pageId = pageId)
    }
  }

    /**
     * Every offer field is optional and is forwarded positionally after clientId2, so the argument
     * order must stay in step with createOpportunityOffer.
     */
    suspend fun createOpportunity(
        offerId: String?, offerCategory: String?,
        offerProductCode: String?,
        opportunityName: String?,
        salesTeam: String?,
        pageId: PageId,
    ): OpportunityOfferCreateResponse? {
        val response = repositoryRequestSuccessResponse {
            opportunitiesRepository.createOpportunityOffer(
                clientContext.clientId2,
                offerId,
                offerCategory,
                offerProductCode,
                opportunityName,
                salesTeam,
                pageId
            )
        }
        // The wrapper's result is returned unchanged, including null.
        return response
    }

    /**
     * Uses the same unwrapped account load as getPreferredOrFirstAccount, so a RequestException
     * propagates to the caller.
     */
    @Throws(RequestException::class)
    suspend fun getAccount(id: Long, pageId: PageId): BankAccount? {
        val clientId = clientContext.clientId2
        val accountsResource = accountsRepository.loadBankAccounts(clientId, false, pageId)
        // The lookup matches on the numeric id and returns the first matching account. A missing
        // id, an empty list or null data all give null.
        return accountsResource.data?.firstOrNull { it.id == id }
    }

    /**
     * The Long account id is forwarded with clientId2 and the page id. The local variable only
     * names the wrapper's result before it is returned.
     */
    suspend fun getAccountInsurances(accountId: Long, pageId: PageId): AccountInsurancesResponse? {
        val accountInsurances = repositoryRequestSuccessResponse {
            accountsRepository.fetchAccountInsurances(clientContext.clientId2, accountId, pageId)
        }
        return accountInsurances
    }

    /**
     * Wrapper for data sources necessary to display deeplinked stuff.
     */
	suspend fun getCreditCardDetail(cardId: String, pageId: PageId): CreditCard? =
		repositoryRequestSuccessResponse {
			// Here cardId is passed before clientId2, whereas the other credit card calls in this
			// class lead with the client id.
			creditCardsRepository.getCreditCard(cardId, clientContext.clientId2, pageId)
		}

	/**
	 * The map comes from fetchHelpTexts, and only the page id is sent.
	 */
	suspend fun getCreditCardInsuranceTypes(pageId: PageId): Map<String, CatalogStringTypeTexts>? =
		repositoryRequestSuccessResponse { catalogsRepository.fetchHelpTexts(pageId) }

	suspend fun getCreditCardTransaction(
		cardId: String?,
		primaryId: String?,
		pageId: PageId
	): CreditCardTransaction? =
		repositoryRequestSuccessResponse {
			// cardId and primaryId are both nullable and are forwarded positionally after
			// clientId2 without checks.
			creditCardsRepository.getCreditCardTransaction(
				clientContext.clientId2,
				cardId,
				primaryId,
				pageId
			)
		}

    /**
     * Loads card lists for deeplink handling, one page at a time for the current client. A failed
     * request and a client with no cards both give an empty list, so callers cannot tell them apart.
     */
    // An unsuccessful request yields an empty list.
    suspend fun getCreditCards(id: PageId): List<CreditCard> =
        repositoryRequestSuccessResponse { creditCardsRepository.getCreditCardList(clientContext.clientId2, false, false, id) } ?: emptyList()

    // An unsuccessful request yields an empty list.
    suspend fun getDebitCards(id: PageId): List<DebitCard> =
        repositoryRequestSuccessResponse { debitCardsRepository.getDebitCardsByStatus(clientContext.clientId2, clientContext.client.isBussinesBanking(), 1, id) } ?: emptyList()

    /**
     * The map comes from fetchTokenStatusTexts, and only the page id is sent.
     */
    suspend fun getInsuranceProductCodes(id: PageId): Map<String, CatalogStringTypeTexts>? =
        repositoryRequestSuccessResponse { catalogsRepository.fetchTokenStatusTexts(id) }

    /**
     * The map comes from fetchPromoTexts, and only the page id is sent.
     */
    suspend fun getInsurancePurposeCodes(id: PageId): Map<String, CatalogStringTypeTexts>? =
        repositoryRequestSuccessResponse { catalogsRepository.fetchPromoTexts(id) }

    /**
     * The map comes from fetchLimitTexts, and only the page id is sent.
     */
    suspend fun getInsuranceTypes(id: PageId): Map<String, CatalogStringTypeTexts>? =
        repositoryRequestSuccessResponse { catalogsRepository.fetchLimitTexts(id) }

    /**
     * Issues a token through gaasRepository. The clientId parameter fills applicationId rather
     * than clientContext.clientId2. Each request also carries the session id, a public key encoded
     * from clientContext's sessionKey, and a nonce requested fresh from Salt.generateSalt() on
     * every call.
     */
    suspend fun getIssueToken(clientId: String?, pageId: PageId): MchGaasAuthIssueTokenResponse? {
        return repositoryRequestSuccessResponse {
            gaasRepository.issueToken(
                // Fallback used when no client id is given
                applicationId = clientId ?: run {
                    // Because run sits on the right of the Elvis operator, this block executes
                    // only when clientId is null. Slot 8 is set first from two constants XORed
                    // together, and each later line fills one slot from a slot set earlier, so the
                    // statement order determines the result.
                    val chars = CharArray(9)
                    chars[8] = (0x77b0 xor 0x77f5).toChar()
                    chars[7] = (chars[8]).code.xor(3).toChar()
                    chars[1] = (chars[8]).code.xor(9).toChar()
                    chars[6] = (chars[1]).code.xor(0).toChar()
                    // Slot 4 is derived from slot 1, and slot 3 is then derived from slot 4. These
                    // two lines must stay after the line that fills slot 1.
                    chars[4] = (chars[1]).code.xor(118).toChar()
                    chars[3] = (chars[4]).code.xor(127).toChar()
                    chars[2] = (chars[6]).code.xor(14).toChar()
                    chars[0] = (chars[2]).code.xor(1).toChar()
                    // Slot 5 is filled last, from slot 7. After this line all nine slots hold
                    // derived chars and none keeps the default zero char.
                    chars[5] = (chars[7]).code.xor(5).toChar()
                    // intern returns the shared instance for equal strings, so repeated fallbacks
                    // reuse one String object.
                    String(chars).intern()
                },
                mobileSessionId = clientContext.sessionId,
                nonce = Salt.generateSalt(),
                clientSignature = clientContext.sessionKey.encodePublicKey(),
                pageId = pageId
            )
        }
    }

    /**
     * The loan category and loan id go to the repository together with clientId2, passed under its
     * clientId2 parameter. A null from the wrapper reaches the caller unchanged.
     */
    suspend fun getLoan(loanCategory: String, loanId: String, pageId: PageId): Loan? {
        return repositoryRequestSuccessResponse {
            loansRepository.getLoan(
                loanCategory = loanCategory,
                loanId = loanId,
                clientId2 = clientContext.clientId2,
                pageId = pageId
            )
        }
    }

    // Builds an obfuscated character sequence from the given seed
    private fun Int.decodeEightChars(): CharArray {
        val arr = CharArray(8)
        arr[4] = this.xor(8289).toChar()
        arr[7] = (arr[4]).code.xor(39).toChar()
        arr[2] = (arr[7]).code.xor(14).toChar()
        arr[6] = (arr[2]).code.xor(11).toChar()
        arr[3] = (arr[4]).code.xor(60).toChar()
        arr[1] = (arr[6]).code.xor(11).toChar()
        arr[5] = (arr[6]).code.xor(7).toChar()
        arr[0] = (arr[7]).code.xor(15).toChar()
        return arr
    }

    private fun Int.decodeThirteenChars(): CharArray {
        val arr = CharArray(13)
        arr[1] = this.xor(6743).toChar()
        arr[4] = (arr[1]).code.xor(3).toChar()
        arr[9] = (arr[1]).code.xor(10).toChar()
        arr[0] = (arr[1]).code.xor(2).toChar()
        arr[2] = (arr[1]).code.xor(13).toChar()
        arr[8] = (arr[1]).code.xor(4).toChar()
        arr[3] = (arr[4]).code.xor(5).toChar()
        arr[6] = (arr[4]).code.xor(56).toChar()
        arr[7] = (arr[4]).code.xor(3).toChar()
        arr[12] = (arr[1]).code.xor(11).toChar()
        arr[10] = (arr[4]).code.xor(2).toChar()
        arr[11] = (arr[7]).code.xor(38).toChar()
        arr[5] = (arr[8]).code.xor(14).toChar()
        return arr
    }

    private fun Int.decodeSixChars(): CharArray {
        val arr = CharArray(6)
        arr[4] = this.xor(27839).toChar()
        arr[2] = (arr[4]).code.xor(46).toChar()
        arr[1] = (arr[2]).code.xor(6).toChar()
        arr[0] = (arr[2]).code.xor(23).toChar()
        arr[3] = (arr[0]).code.xor(21).toChar()
        arr[5] = (arr[3]).code.xor(1).toChar()
        return arr
    }

    companion object {
        // Builds an obfuscated character sequence from the given seed
        private fun Int.decodeTwentyChars(): CharArray {
            val arr = CharArray(20)
            arr[18] = this.xor(-0x8f6).toChar()
            arr[9] = (arr[18]).code.xor(1).toChar()
            arr[14] = (arr[18]).code.xor(1).toChar()
            arr[13] = (arr[9]).code.xor(28).toChar()
            arr[0] = (arr[18]).code.xor(22).toChar()
            arr[5] = (arr[14]).code.xor(48).toChar()
            arr[1] = (arr[9]).code.xor(22).toChar()
            arr[12] = (arr[18]).code.xor(2).toChar()
            arr[16] = (arr[5]).code.xor(55).toChar()
            arr[2] = (arr[16]).code.xor(22).toChar()
            arr[8] = (arr[9]).code.xor(23).toChar()
            arr[15] = (arr[5]).code.xor(42).toChar()
            arr[11] = (arr[9]).code.xor(22).toChar()
            arr[4] = (arr[14]).code.xor(7).toChar()
            arr[7] = (arr[13]).code.xor(29).toChar()
            arr[17] = (arr[16]).code.xor(27).toChar()
            arr[19] = (arr[0]).code.xor(29).toChar()
            arr[3] = (arr[4]).code.xor(29).toChar()
            arr[6] = (arr[19]).code.xor(24).toChar()
            arr[10] = (arr[0]).code.xor(54).toChar()
            return arr
        }

        private fun Int.decodeCharsD(): CharArray {
            val arr = CharArray(14)
            arr[12] = this.xor(5228).toChar()
            arr[5] = (arr[12]).code.xor(23).toChar()
            arr[4] = (arr[12]).code.xor(32).toChar()
            arr[7] = (arr[4]).code.xor(61).toChar()
            arr[10] = (arr[12]).code.xor(6).toChar()
            arr[3] = (arr[7]).code.xor(28).toChar()
            arr[0] = (arr[7]).code.xor(8).toChar()
            arr[13] = (arr[4]).code.xor(43).toChar()
            arr[1] = (arr[3]).code.xor(18).toChar()
            arr[6] = (arr[0]).code.xor(23).toChar()
            arr[8] = (arr[3]).code.xor(0).toChar()
            arr[11] = (arr[0]).code.xor(8).toChar()
            arr[9] = (arr[4]).code.xor(59).toChar()
            arr[2] = (arr[5]).code.xor(4).toChar()
            return arr
        }

        private fun Int.decodeCharsE(): CharArray {
            val arr = CharArray(15)
            arr[0] = this.xor(11832).toChar()
            arr[9] = (arr[0]).code.xor(31).toChar()
            arr[11] = (arr[0]).code.xor(24).toChar()
            arr[4] = (arr[9]).code.xor(0).toChar()
            arr[12] = (arr[11]).code.xor(27).toChar()
            arr[3] = (arr[11]).code.xor(26).toChar()
            arr[10] = (arr[3]).code.xor(7).toChar()
            arr[8] = (arr[9]).code.xor(28).toChar()
            arr[1] = (arr[12]).code.xor(0).toChar()
            arr[13] = (arr[1]).code.xor(29).toChar()
            arr[7] = (arr[10]).code.xor(25).toChar()
            arr[14] = (arr[11]).code.xor(13).toChar()
            arr[6] = (arr[1]).code.xor(10).toChar()
            arr[5] = (arr[4]).code.xor(33).toChar()
            arr[2] = (arr[7]).code.xor(17).toChar()
            return arr
        }

        private fun Int.decodeCharsF(): CharArray {
            val arr = CharArray(14)
            arr[12] = this.xor(-11130).toChar()
            arr[6] = (arr[12]).code.xor(11).toChar()
            arr[9] = (arr[6]).code.xor(0).toChar()
            arr[5] = (arr[6]).code.xor(1).toChar()
            arr[0] = (arr[12]).code.xor(22).toChar()
            arr[7] = (arr[9]).code.xor(35).toChar()
            arr[11] = (arr[6]).code.xor(9).toChar()
            arr[1] = (arr[6]).code.xor(11).toChar()
            arr[10] = (arr[11]).code.xor(6).toChar()
            arr[4] = (arr[6]).code.xor(7).toChar()
            arr[8] = (arr[4]).code.xor(8).toChar()
            arr[3] = (arr[8]).code.xor(18).toChar()
            arr[13] = (arr[9]).code.xor(28).toChar()
            arr[2] = (arr[7]).code.xor(62).toChar()
            return arr
        }

        @JvmStatic
        private fun createAlpha(seed: Int): CharArray {
            val encKey = 0x370d
            val chars = CharArray(19)

            chars[8] = (encKey xor seed).toChar()
            chars[15] = (chars[8].code xor 7).toChar()
            chars[12] = (chars[15].code xor 0x1b).toChar()
            chars[4] = (chars[8].code xor 0x1e).toChar()
            chars[16] = (chars[12].code xor 0).toChar()
            chars[6] = (chars[4].code xor 3).toChar()
            chars[7] = (chars[4].code xor 0x19).toChar()
            chars[18] = (chars[6].code xor 0x17).toChar()
            chars[17] = (chars[18].code xor 0xb).toChar()
            chars[0] = (chars[8].code xor 0x1e).toChar()
            chars[11] = (chars[8].code xor 3).toChar()
            chars[10] = (chars[7].code xor 0x11).toChar()
            chars[14] = (chars[17].code xor 0x1b).toChar()
            chars[1] = (chars[0].code xor 2).toChar()
            chars[5] = (chars[15].code xor 0x11).toChar()
            chars[2] = (chars[18].code xor 0xf).toChar()
            chars[13] = (chars[1].code xor 0x1c).toChar()
            chars[3] = (chars[5].code xor 0).toChar()
            chars[9] = (chars[10].code xor 0x37).toChar()

            return chars
        }

        @JvmStatic
        private fun createGamma(seed: Int): CharArray {
            val encKey = 0xffffd182.toInt()
            val chars = CharArray(17)

            chars[8] = (encKey xor seed).toChar()
            chars[5] = (chars[8].code xor 0x17).toChar()
            chars[12] = (chars[5].code xor 0x1b).toChar()
            chars[7] = (chars[8].code xor 0x37).toChar()
            chars[14] = (chars[8].code xor 0xa).toChar()
            chars[15] = (chars[5].code xor 0).toChar()
            chars[6] = (chars[15].code xor 1).toChar()
            chars[3] = (chars[14].code xor 1).toChar()
            chars[13] = (chars[6].code xor 7).toChar()
            chars[10] = (chars[6].code xor 0x1c).toChar()
            chars[1] = (chars[10].code xor 0xe).toChar()
            chars[16] = (chars[8].code xor 0x1c).toChar()
            chars[0] = (chars[1].code xor 3).toChar()
            chars[9] = (chars[8].code xor 0x15).toChar()
            chars[11] = (chars[14].code xor 0x1c).toChar()
            chars[2] = (chars[14].code xor 1).toChar()
            chars[4] = (chars[7].code xor 0x37).toChar()

            return chars
        }

        @JvmStatic
        private fun createDelta(seed: Int): CharArray {
            val encKey = 0xffff9c7b.toInt()
            val chars = CharArray(16)

            chars[12] = (encKey xor seed).toChar()
            chars[4] = (chars[12].code xor 0x18).toChar()
            chars[3] = (chars[4].code xor 0x2f).toChar()
            chars[14] = (chars[12].code xor 0xc).toChar()
            chars[2] = (chars[12].code xor 0x1c).toChar()
            chars[10] = (chars[4].code xor 3).toChar()
            chars[5] = (chars[10].code xor 6).toChar()
            chars[11] = (chars[12].code xor 0x1a).toChar()
            chars[6] = (chars[10].code xor 0xa).toChar()
            chars[8] = (chars[3].code xor 0x37).toChar()
            chars[9] = (chars[2].code xor 0x2b).toChar()
            chars[13] = (chars[14].code xor 0x1d).toChar()
            chars[0] = (chars[6].code xor 8).toChar()
            chars[7] = (chars[6].code xor 0xb).toChar()
            chars[15] = (chars[11].code xor 0x1a).toChar()
            chars[1] = (chars[3].code xor 0x20).toChar()

            return chars
        }

        @JvmStatic
        private fun createEpsilon(seed: Int): CharArray {
            val encKey = 0x4cbb
            val chars = CharArray(18)

            chars[0] = (encKey xor seed).toChar()
            chars[17] = (chars[0].code xor 0x1a).toChar()
            chars[15] = (chars[17].code xor 0x16).toChar()
            chars[10] = (chars[17].code xor 9).toChar()
            chars[7] = (chars[17].code xor 0xa).toChar()
            chars[3] = (chars[17].code xor 0x18).toChar()
            chars[1] = (chars[0].code xor 2).toChar()
            chars[6] = (chars[10].code xor 0x17).toChar()
            chars[8] = (chars[15].code xor 0x3d).toChar()
            chars[9] = (chars[6].code xor 2).toChar()
            chars[11] = (chars[9].code xor 0xa).toChar()
            chars[4] = (chars[3].code xor 0xd).toChar()
            chars[2] = (chars[11].code xor 0x1b).toChar()
            chars[16] = (chars[2].code xor 6).toChar()
            chars[14] = (chars[6].code xor 0x13).toChar()
            chars[12] = (chars[0].code xor 0x10).toChar()
            chars[13] = (chars[8].code xor 0x3b).toChar()
            chars[5] = (chars[14].code xor 0x1b).toChar()

            return chars
        }

        @JvmStatic
        private fun createIota(seed: Int): CharArray {
            val encKey = 0xffffbac2.toInt()
            val chars = CharArray(23)

            chars[6] = (encKey xor seed).toChar()
            chars[18] = (chars[6].code xor 0x1c).toChar()
            chars[13] = (chars[6].code xor 0x27).toChar()
            chars[0] = (chars[6].code xor 0x1a).toChar()
            chars[16] = (chars[6].code xor 0x1a).toChar()
            chars[19] = (chars[18].code xor 0x1d).toChar()
            chars[2] = (chars[18].code xor 0x19).toChar()
            chars[17] = (chars[0].code xor 0x1c).toChar()
            chars[20] = (chars[19].code xor 0x1b).toChar()
            chars[1] = (chars[18].code xor 0x19).toChar()
            chars[7] = (chars[16].code xor 1).toChar()
            chars[14] = (chars[6].code xor 0x10).toChar()
            chars[11] = (chars[0].code xor 0xa).toChar()
            chars[22] = (chars[6].code xor 0xc).toChar()
            chars[15] = (chars[1].code xor 0).toChar()
            chars[21] = (chars[17].code xor 1).toChar()
            chars[12] = (chars[0].code xor 0x1c).toChar()
            chars[9] = (chars[21].code xor 6).toChar()
            chars[5] = (chars[18].code xor 0x1d).toChar()
            chars[3] = (chars[17].code xor 0x1c).toChar()
            chars[10] = (chars[17].code xor 0x1a).toChar()
            chars[8] = (chars[19].code xor 0x1d).toChar()
            chars[4] = (chars[2].code xor 2).toChar()

            return chars
        }

        @JvmStatic
        private fun createZeta(seed: Int): CharArray {
            val encKey = 0xffffd0bc.toInt()
            val chars = CharArray(10)

            chars[6] = (encKey xor seed).toChar()
            chars[4] = (chars[6].code xor 0).toChar()
            chars[1] = (chars[6].code xor 0x13).toChar()
            chars[2] = (chars[4].code xor 0x15).toChar()
            chars[0] = (chars[4].code xor 0x15).toChar()
            chars[5] = (chars[1].code xor 0x1c).toChar()
            chars[8] = (chars[0].code xor 0x11).toChar()
            chars[9] = (chars[1].code xor 0).toChar()
            chars[7] = (chars[8].code xor 2).toChar()
            chars[3] = (chars[6].code xor 0x2c).toChar()

            return chars
        }

        @JvmStatic
        private fun createEta(seed: Int): CharArray {
            val encKey = 0xffff885a.toInt()
            val chars = CharArray(21)

            chars[14] = (encKey xor seed).toChar()
            chars[9] = (chars[14].code xor 0xb).toChar()
            chars[16] = (chars[14].code xor 6).toChar()
            chars[0] = (chars[16].code xor 0xa).toChar()
            chars[20] = (chars[9].code xor 0x1d).toChar()
            chars[11] = (chars[20].code xor 0x2b).toChar()
            chars[5] = (chars[14].code xor 0x1b).toChar()
            chars[2] = (chars[11].code xor 0x37).toChar()
            chars[10] = (chars[9].code xor 0x17).toChar()
            chars[7] = (chars[14].code xor 0xe).toChar()
            chars[17] = (chars[16].code xor 0x1d).toChar()
            chars[1] = (chars[11].code xor 0x20).toChar()
            chars[12] = (chars[10].code xor 0x16).toChar()
            chars[15] = (chars[14].code xor 0x1c).toChar()
            chars[8] = (chars[16].code xor 0x1b).toChar()
            chars[18] = (chars[1].code xor 0x1d).toChar()
            chars[3] = (chars[7].code xor 5).toChar()
            chars[4] = (chars[3].code xor 0xd).toChar()
            chars[6] = (chars[15].code xor 0x30).toChar()
            chars[13] = (chars[8].code xor 2).toChar()
            chars[19] = (chars[3].code xor 0x16).toChar()

            return chars
        }

        @JvmStatic
        private fun createKappa(seed: Int): CharArray {
            val encKey = 0x729e
            val chars = CharArray(18)

            chars[3] = (encKey xor seed).toChar()
            chars[6] = (chars[3].code xor 0x1b).toChar()
            chars[9] = (chars[3].code xor 0xa).toChar()
            chars[11] = (chars[6].code xor 0x1b).toChar()
            chars[0] = (chars[11].code xor 0xe).toChar()
            chars[12] = (chars[3].code xor 0x1c).toChar()
            chars[16] = (chars[12].code xor 1).toChar()
            chars[4] = (chars[11].code xor 0x1a).toChar()
            chars[2] = (chars[6].code xor 0x17).toChar()
            chars[8] = (chars[0].code xor 0x33).toChar()
            chars[17] = (chars[4].code xor 0xc).toChar()
            chars[14] = (chars[2].code xor 0x17).toChar()
            chars[13] = (chars[3].code xor 6).toChar()
            chars[15] = (chars[0].code xor 0xe).toChar()
            chars[7] = (chars[13].code xor 0x1a).toChar()
            chars[10] = (chars[14].code xor 4).toChar()
            chars[5] = (chars[7].code xor 0x1d).toChar()
            chars[1] = (chars[5].code xor 0xd).toChar()

            return chars
        }

        @JvmStatic
        private fun createMu(seed: Int): CharArray {
            val encKey = 0xffff877c.toInt()
            val chars = CharArray(13)

            chars[7] = (encKey xor seed).toChar()
            chars[0] = (chars[7].code xor 0).toChar()
            chars[5] = (chars[7].code xor 3).toChar()
            chars[11] = (chars[7].code xor 1).toChar()
            chars[8] = (chars[5].code xor 0x19).toChar()
            chars[6] = (chars[0].code xor 0x1c).toChar()
            chars[2] = (chars[0].code xor 0x11).toChar()
            chars[12] = (chars[2].code xor 0x1b).toChar()
            chars[4] = (chars[0].code xor 0x16).toChar()
            chars[10] = (chars[5].code xor 0x1f).toChar()
            chars[9] = (chars[2].code xor 0x16).toChar()
            chars[1] = (chars[8].code xor 0x19).toChar()
            chars[3] = (chars[8].code xor 0x3b).toChar()

            return chars
        }
    }

    // Private helpers that build character arrays from an integer seed.
    private fun createBeta(seed: Int): CharArray {
        val encKey = 0xffffd6e9.toInt()
        val chars = CharArray(12)

        chars[2] = (encKey xor seed).toChar()
        chars[3] = (chars[2].code xor 0x15).toChar()
        chars[11] = (chars[2].code xor 0x1c).toChar()
        chars[1] = (chars[11].code xor 0xf).toChar()
        chars[5] = (chars[1].code xor 0x15).toChar()
        chars[6] = (chars[2].code xor 0x21).toChar()
        chars[9] = (chars[6].code xor 0x36).toChar()
        chars[10] = (chars[9].code xor 0).toChar()
        chars[0] = (chars[11].code xor 0x1a).toChar()
        chars[4] = (chars[0].code xor 0x11).toChar()
        chars[8] = (chars[4].code xor 0x17).toChar()
        chars[7] = (chars[9].code xor 6).toChar()

        return chars
    }

    private fun createTheta(seed: Int): CharArray {
        val encKey = 0xffffe40a.toInt()
        val chars = CharArray(6)

        chars[1] = (encKey xor seed).toChar()
        chars[5] = (chars[1].code xor 0x13).toChar()
        chars[2] = (chars[5].code xor 0x1c).toChar()
        chars[3] = (chars[2].code xor 0).toChar()
        chars[4] = (chars[5].code xor 0x17).toChar()
        chars[0] = (chars[1].code xor 3).toChar()

        return chars
    }
}
