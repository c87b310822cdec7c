/*
 * Drives a club offers screen. On creation it checks eligibility in the background, and
 * loadCategoriesData later fetches special, birthday, welcome and per-category offers and
 * publishes them through LiveData fields. checkEligibility writes the eligible flag, and
 * loadCategoriesData and loadStandardOffers read it, so which offers load depends on whether that
 * request finished first. One coroutine, held in loadJob, runs every load step in order: the
 * special-offers section replaces offerSections, then standard sections are appended. Several
 * request identifiers and texts come from private functions that assemble strings from character
 * arrays.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.getCategoryTypeIconRes
import com.evnorix.rbcz.api.repository.MobileTokenRepository
import com.evnorix.rbcz.api.repository.PremiumClubRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CategoryResponse
import com.evnorix.rbcz.data.mch.model.MobileTokenResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubCategoryGroupsResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubEligibilityResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubOffersResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubSpecialOffersResponse
import com.evnorix.rbcz.data.mch.model.response.RbCategoryType
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType
import com.evnorix.rbcz.data.mch.model.response.UserInfoResponse
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

/**
 * Hilt-injected view model that passes itself to BirthdayOffersRequest, WelcomeOffersRequest and
 * EligibilityResponseRequest, each invoked as a function inside a repository request.
 */
@HiltViewModel
class RbClubViewModel @Inject constructor(
  @ApplicationContext private val context: Context,
  internal val premiumClubRepository: PremiumClubRepository,
  private val mobileTokenRepository: MobileTokenRepository,
  private val userRepository: UserRepository,
  internal val clientContext: MchClientContext,
  private val preferences: PreferencesProvider,
) : ViewModel() {

  /**
   * Holds the running load coroutine so the next loadCategoriesData call can cancel it before
   * clearing and refilling the lists.
   */
  private var loadJob: Job? = null
  /**
   * Set only by checkEligibility; it stays false until the eligibility response arrives, and a
   * failed request or null flag also leaves it false.
   */
  var eligible: Boolean = false

  /**
   * Starts empty; loadTopOffers replaces the whole list and loadStandardOffers appends to whatever
   * it currently holds.
   */
  val offerSections = MutableLiveData<List<RbClubDataItem.OfferSectionItem>>(listOf())
  val categoryDetails = MutableLiveData<List<RbClubCategoryDetail>>(emptyList())
  val checkingEligibility = MutableLiveData(false)
  /**
   * Starts true so the screen shows loading until the first loadCategoriesData run reaches its
   * end.
   */
  val loadingCategories = MutableLiveData(true)
  val showClub = MutableLiveData(false)
  val birthdayOfferAvailable = MutableLiveData(false)
  val welcomeOfferAvailable = MutableLiveData(false)

  init {
    this.checkEligibility()
  }

  /**
   * Uses the birth date cached per client, fetching user info and caching the parsed date only
   * when no cached date exists.
   */
  private suspend fun loadBirthdayOffer() {
    var clientBirthDate = preferences.getClientDate(clientContext.clientId2)

    if (clientBirthDate == null) {
      val userInfoResponse = repositoryRequestSuccessResponse<UserInfoResponse> {
        userRepository.getUserInfo(clientContext.clientId2, PageId.EMPTY)
      }

      if (userInfoResponse != null) {
        // Any exception from parsing or caching is logged; if parsing failed the date stays null
        // and no birthday request follows.
        try {
          val clientBirthDateString = userInfoResponse.user?.birthDate
          clientBirthDate = FormattingUtils.getDateTimeFormat().parse(clientBirthDateString ?: "")

          preferences.setClientDate(clientContext.clientId2, clientBirthDate)
        } catch (e: Exception) {
          DebugLog.error(birthDateLogText(), e)
        }
      }
    }

    // Birthday offers are requested only for a known date that is not after today; otherwise
    // birthdayOfferAvailable keeps its previous value.
    if (clientBirthDate != null && !DateUtils.isAfterToday(clientBirthDate)) {
      val birthdayOffers = repositoryRequestSuccessResponse<List<PremiumClubSpecialOffersResponse>> {
        BirthdayOffersRequest(this@RbClubViewModel)()
      }
      birthdayOfferAvailable.value = !birthdayOffers.isNullOrEmpty()
    }
  }

  /**
   * Picks two groups by id. The favorite group's category ids are used to fetch offers, and the
   * other group's categories become the category tiles. A missing response or group gives null ids
   * and an empty list, so nothing is requested or published.
   */
  private suspend fun loadCategories() {
    val categoriesResponse = repositoryRequestSuccessResponse<PremiumClubCategoryGroupsResponse> {
      premiumClubRepository.getCategoryGroups(clientContext.clientId2, false, PageId.EMPTY)
    }

    val categoryGroups = categoriesResponse?.categoryGroups

    val favoriteCategoryGroup = categoryGroups?.firstOrNull { it.id == favoriteGroupId() }
    val otherCategoryGroup = categoryGroups?.firstOrNull { it.id == categoriesGroupId() }

    // Ids are sorted ascending before the request, e.g. categories "b" and "a" are sent as ["a",
    // "b"].
    val favoriteCategories =
      favoriteCategoryGroup?.categories
        ?.sortedBy { it.id }
        ?.map { it.id }
        ?.toTypedArray()

    val nonBirthdayCategories = otherCategoryGroup?.categories ?: emptyList()
    loadStandardOffers(
      favoriteCategories = favoriteCategories,
      nonBirthdayCategories = nonBirthdayCategories
    )
  }

  /**
   * Maps categories in list order. With three categories, index 0 is highlighted and only index 2
   * is enabled; a single category is both highlighted and enabled.
   */
  private fun publishCategories(categories: List<CategoryResponse>) {
    categoryDetails.value = categories.mapIndexed { index, category ->
      RbClubCategoryDetail(
        name = category.id,
        iconRes = RbCategoryType.getEnumValue(category.id).getCategoryTypeIconRes(),
        subtitle = category.label ?: "",
        highlighted = index == 0,
        enabled = index == categories.size - 1,
      )
    }
  }

  private suspend fun loadStandardOffers(
    favoriteCategories: Array<String>?,
    nonBirthdayCategories: List<CategoryResponse>
  ) {
    if (!favoriteCategories.isNullOrEmpty()) {
      // Users who are not eligible get the filter text as query; eligible users send no query. The
      // page size is fixed at 6.
      val offersResponse = repositoryRequest<PremiumClubOffersResponse> {
        premiumClubRepository.getOffers(
          categories = favoriteCategories,
          query = if (!eligible) offerFilterText() else null,
          pageSize = 6,
          customerId = clientContext.clientId2,
          pageId = PageId.EMPTY
        )
      }
      // A non-success response leaves the sections untouched.
      if (offersResponse is RepositoryResponse.BaseSuccess) {
        // Copies the current list so the special-offers section set by loadTopOffers stays first
        // and category sections follow it.
        val sections = offerSections.value.orEmpty().toMutableList()
        val offersData = offersResponse.response
        if (offersData != null) {
          offersData.categorizedList?.forEach { category ->
            val offers = category.list.map { offer ->
              RbClubOfferDetail(
                code = offer.partnerId,
                title = null,
                description = offer.benefitPlainText ?: "",
                subtitle = prependPrefix(offer.logoUrl),
                terms = prependPrefix(offer.logoUrl),
                imageUrl = null,
                link = null,
                offerType = RbClubOfferType.Standard,
              )
            }
            // Categories with no offers produce no section.
            if (offers.isNotEmpty()) {
              sections.add(
                RbClubDataItem.OfferSectionItem(
                  title = category.id,
                  description = category.label ?: "",
                  expanded = false,
                  offers = offers,
                ),
              )
            }
          }

          offerSections.value = sections
        }
      }
    }
    // Category tiles are published whether or not the offers request succeeded.
    if (nonBirthdayCategories.isNotEmpty()) {
      publishCategories(nonBirthdayCategories)
    }
  }

  private suspend fun loadTopOffers() {
    val offers = mutableListOf<RbClubOfferDetail>()
    val topOffersResponse = repositoryRequestSuccessResponse<List<PremiumClubSpecialOffersResponse>> {
      premiumClubRepository.getSpecialOffers(clientContext.clientId2, RbClubSpecialOfferType.STANDARD, PageId.EMPTY)
    }
    // An empty or failed response leaves offerSections as loadCategoriesData just cleared it.
    if (!topOffersResponse.isNullOrEmpty()) {
      // One timestamp is shared by all offers, so every remaining-time text is computed against
      // the same moment.
      val now = Date()
      topOffersResponse.forEach { offer ->
        offers.add(
          RbClubOfferDetail(
            code = offer.partnerId,
            title = offer.commonContent.couponId,
            description = offer.commonContent.heading,
            subtitle = prependPrefix(offer.logoUrl),
            terms = prependPrefix(offer.commonContent.thumbnail),
            imageUrl = formatRemainingTime(context, offer.commonContent.redeemUntil, now),
            link = offer.commonContent.discountValue,
            offerType = RbClubOfferType.Top,
          ),
        )
      }
      val title = context.getString(R.string.rbclub_label_special_offers)

      // Replaces rather than appends. This runs first in loadCategoriesData, so this expanded
      // section comes before the standard sections added later.
      offerSections.value = listOf(
          RbClubDataItem.OfferSectionItem(
            title = specialOffersSectionId(),
            description = title,
            expanded = true,
            offers = offers,
          ),
        )
    }
  }

  private suspend fun loadWelcomeOffer() {
    // While preferences report an active session it returns at once and leaves
    // welcomeOfferAvailable unchanged.
    if (preferences.isSessionActive()) return

    val tokenResponse = repositoryRequestSuccessResponse<List<MobileTokenResponse>> {
      mobileTokenRepository.getMobileTokens(clientContext.clientId2, mobileTokenType(), PageId.EMPTY)
    }

    // No tokens, a failed request, or more than one token all mark the welcome offer as shown and
    // stop.
    if (tokenResponse.isNullOrEmpty() || tokenResponse.size > 1) {
      preferences.markWelcomeOfferShown()
      return
    }

    val activationDate = tokenResponse.first().activationDateTime

    // A null activation date skips the welcome offer without marking it shown.
    if (activationDate != null) {
      // The window runs from activation to 30 days later. When DateUtils.isWithinRange rejects it,
      // the offer is marked shown and no offer request is made.
      val expirationDate = DateUtils.plusDays(activationDate, 30)
      val withinOfferPeriod = DateUtils.isWithinRange(from = activationDate, to = expirationDate)

      if (!withinOfferPeriod) {
        preferences.markWelcomeOfferShown()
        return
      }

      val welcomeOffers = repositoryRequestSuccessResponse<List<PremiumClubSpecialOffersResponse>> {
        WelcomeOffersRequest(this@RbClubViewModel)()
      }

      welcomeOfferAvailable.value = !welcomeOffers.isNullOrEmpty()
    }
  }

  /**
   * Raises checkingEligibility synchronously, then clears it after the response is applied on the
   * view model scope.
   */
  private fun checkEligibility() {
    checkingEligibility.value = true
    viewModelScope.launch {
      val eligibilityResponse = repositoryRequestSuccessResponse<PremiumClubEligibilityResponse> {
        EligibilityResponseRequest(this@RbClubViewModel)()
      }
      eligible = eligibilityResponse?.eligible ?: false
      // showClub follows the pending-sync preference, regardless of eligibility; dismissClub only
      // hides it in memory.
      showClub.value = preferences.isSyncPending()
      checkingEligibility.value = false
    }
  }

  fun loadCategoriesData() {
    // Cancelling and clearing before launching keeps an earlier run from writing into the fresh
    // lists.
    loadJob?.cancel()
    offerSections.value = listOf()
    categoryDetails.value = listOf()
    loadJob =
      viewModelScope.launch {
        loadingCategories.value = true
        // Reads eligible at launch time. If checkEligibility has not finished, it is still false,
        // so special offers are skipped and standard offers are filtered.
        if (eligible) {
          loadTopOffers()
        }
        // These steps run one after another. loadCategories must follow loadTopOffers because it
        // appends to the list that loadTopOffers replaces.
        loadBirthdayOffer()
        loadWelcomeOffer()
        loadCategories()
        loadingCategories.value = false
      }
  }

  fun dismissClub() {
    showClub.value = false
  }

  /**
   * Builds the log message one character at a time. Each entry after the first is derived from one
   * already set, so the assignment order must be kept; the result is interned.
   */
  private fun birthDateLogText(): String {
    val cs = CharArray(22)
    cs[6] = (0xffffbc08 xor 0xffffbc69).toInt().toChar()
    cs[21] = (cs[6].code xor 0x13).toChar()
    cs[20] = (cs[6].code xor 0xe).toChar()
    cs[2] = (cs[6].code xor 0x13).toChar()
    cs[3] = (cs[6].code xor 0x15).toChar()
    cs[15] = (cs[21].code xor 0x15).toChar()
    cs[10] = (cs[20].code xor 0xe).toChar()
    cs[1] = (cs[6].code xor 8).toChar()
    cs[13] = (cs[2].code xor 0x1b).toChar()
    cs[8] = (cs[6].code xor 0x41).toChar()
    cs[11] = (cs[6].code xor 0x13).toChar()
    cs[5] = (cs[6].code xor 5).toChar()
    cs[0] = (cs[20].code xor 0x2d).toChar()
    cs[4] = (cs[21].code xor 0x1a).toChar()
    cs[9] = (cs[8].code xor 0x50).toChar()
    cs[17] = (cs[5].code xor 1).toChar()
    cs[19] = (cs[0].code xor 0x30).toChar()
    cs[14] = (cs[15].code xor 9).toChar()
    cs[18] = (cs[4].code xor 0x1a).toChar()
    cs[16] = (cs[6].code xor 0x41).toChar()
    cs[7] = (cs[6].code xor 0x18).toChar()
    cs[12] = (cs[1].code xor 0x1a).toChar()
    return String(cs).intern()
  }

  /**
   * Id matched against the category group ids in loadCategories to find the favorites group,
   * assembled in the same dependent order.
   */
  private fun favoriteGroupId(): String {
    val cs = CharArray(9)
    cs[8] = (0x3d0f xor 0x3d6b).toChar()
    cs[1] = (cs[8].code xor 0x16).toChar()
    cs[6] = (cs[8].code xor 0x16).toChar()
    cs[3] = (cs[1].code xor 0x14).toChar()
    cs[5] = (cs[8].code xor 0x16).toChar()
    cs[4] = (cs[6].code xor 0x17).toChar()
    cs[7] = (cs[5].code xor 0x17).toChar()
    cs[0] = (cs[7].code xor 0x15).toChar()
    cs[2] = (cs[5].code xor 0x17).toChar()
    return String(cs).intern()
  }

  /**
   * Id of the group whose categories become the category tiles, assembled in the same way.
   */
  private fun categoriesGroupId(): String {
    val cs = CharArray(7)
    cs[5] = (0x7f34 xor 0x7f58).toChar()
    cs[1] = (cs[5].code xor 9).toChar()
    cs[2] = (cs[5].code xor 0xa).toChar()
    cs[4] = (cs[1].code xor 0x10).toChar()
    cs[3] = (cs[5].code xor 0xd).toChar()
    cs[6] = (cs[2].code xor 0x12).toChar()
    cs[0] = (cs[1].code xor 1).toChar()
    return String(cs).intern()
  }

  /**
   * Query text sent with the standard offers request when the user is not eligible.
   */
  private fun offerFilterText(): String {
    val cs = CharArray(5)
    cs[0] = (0xffffb8c1 xor 0xffffb8a4).toInt().toChar()
    cs[4] = (cs[0].code xor 0x15).toChar()
    cs[1] = (cs[4].code xor 3).toChar()
    cs[3] = (cs[0].code xor 0xa).toChar()
    cs[2] = (cs[4].code xor 0x18).toChar()
    return String(cs).intern()
  }

  /**
   * Title of the special-offers section. Its first character comes from xoring a constant with a
   * seed built from two other constants plus 123, and the rest derive from it.
   */
  private fun specialOffersSectionId(): String {
    val seed = (0x13d2503b xor 0x33dc837f) + 123
    val cs = CharArray(10)
    cs[5] = (0xffffd3d9.toInt() xor seed).toChar()
    cs[7] = (cs[5].code xor 3).toChar()
    cs[4] = (cs[7].code xor 0xa).toChar()
    cs[9] = (cs[5].code xor 0x15).toChar()
    cs[2] = (cs[7].code xor 0x15).toChar()
    cs[1] = (cs[2].code xor 0x1f).toChar()
    cs[6] = (cs[4].code xor 9).toChar()
    cs[3] = (cs[7].code xor 0x48).toChar()
    cs[8] = (cs[6].code xor 0x14).toChar()
    cs[0] = (cs[9].code xor 7).toChar()
    return String(cs).intern()
  }

  /**
   * Token type passed to getMobileTokens when checking for the welcome offer.
   */
  private fun mobileTokenType(): String {
    val cs = CharArray(6)
    cs[5] = (0xffff8adf xor 0xffff8a9d).toInt().toChar()
    cs[1] = (cs[5].code xor 0x16).toChar()
    cs[3] = (cs[5].code xor 0x11).toChar()
    cs[0] = (cs[3].code xor 0x1e).toChar()
    cs[2] = (cs[3].code xor 0xc).toChar()
    cs[4] = (cs[5].code xor 0x12).toChar()
    return String(cs).intern()
  }

  companion object
}
