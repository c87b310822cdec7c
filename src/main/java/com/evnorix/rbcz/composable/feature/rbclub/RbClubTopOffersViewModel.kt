/*
 * Loads special offers and claimed coupon codes for one offer type and exposes them to the UI as
 * LiveData. The offer type is fixed when the view model is built, and it chooses both the page id
 * sent with each request and whether claimed codes are filtered. Building the view model starts
 * loading active offers into activeItems. Claimed codes come from a separate call and are split
 * into active and history groups, each under its own header in offersByHeader. For birthday or
 * new-client offers, that split keeps only coupons whose id appears among the active offers, so it
 * relies on activeItems being filled first.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PremiumClubRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PremiumClubClaimedCodeResponse
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.repositoryRequest
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RbClubTopOffersViewModel @Inject constructor(
    val repository: PremiumClubRepository,
    private val clientContext: MchClientContext,
    @ApplicationContext
    private val context: Context
) : ViewModel() {
    /**
     * Starts true so the screen shows loading before the first request returns; loadActiveOffers
     * sets it back to false after the response.
     */
    val loadingState = MutableLiveData<Boolean>(true)

    val activeItems = MutableLiveData<List<RbClubDataItem.PromotionalItem>>(emptyList())

    /**
     * Entries keep insertion order, so the active header comes before the history header; a group
     * with no items gets no entry at all.
     */
    val offersByHeader = MutableLiveData<Map<RbClubDataItem.HeaderItem, List<RbClubDataItem.PromotionalItem>>>(emptyMap())

    /**
     * Read once, when the view model is built; a null type in the shared screen data falls back to
     * STANDARD, and later changes there are not seen.
     */
    val specialOfferType: RbClubSpecialOfferType =
        RbClubScreenData.instance.specialOfferType ?: RbClubSpecialOfferType.STANDARD

    fun isStandardOffer(): Boolean {
        return specialOfferType == RbClubSpecialOfferType.STANDARD
    }

    fun loadActiveOffers() {
        viewModelScope.launch {
            loadingState.value = true

            val response = repositoryRequest {
                repository.getSpecialOffers(clientContext.clientId2, specialOfferType, getPageId())
            }

            if (response is RepositoryResponse.BaseSuccess) {
                // A success with a null body gives an empty list, which still replaces any items
                // shown before.
                val items = response.response?.map {
                    // The note field carries the coupon id, which processClaimedCodes matches
                    // claimed codes against.
                    RbClubDataItem.PromotionalItem(
                        title = it.partnerId,
                        tag = it.partnerName.orEmpty(),
                        code = it.commonContent.heading,
                        link = prependPrefix(it.logoUrl),
                        body = it.commonContent.discountValue.orEmpty(),
                        subtitle = null,
                        additionalInfo = buildDateInfo(it.commonContent.redeemUntil),
                        note = it.commonContent.couponId
                    )
                } ?: emptyList()
                activeItems.value = items
            } else if (response is RepositoryResponse.Failure) {
                // On failure the previous items stay in place and only the error is logged.
                DebugLog.debug(response.exception.toString())
            }
            // Runs for every response type, so loading ends whether the request succeeded, failed
            // or returned something else.
            loadingState.value = false
        }
    }

    fun loadClaimedItems() {
        viewModelScope.launch {
            val response = repositoryRequest {
                repository.getClaimedCodes(clientContext.clientId2, getPageId())
            }

            if (response is RepositoryResponse.Success) {
                processClaimedCodes(response)
            }
        }
        loadingState.value = false
    }

    private fun processClaimedCodes(success: RepositoryResponse.Success<List<PremiumClubClaimedCodeResponse>>) {
        val activeClaimedItems = ArrayList<RbClubDataItem.PromotionalItem>()
        val historyItems = ArrayList<RbClubDataItem.PromotionalItem>()

        // Example: if activeItems holds the notes A and B, a non-standard screen keeps only
        // claimed codes with coupon id A or B. If activeItems is still empty, nothing is kept and
        // both headers are left out.
        val filteredData = if (specialOfferType == RbClubSpecialOfferType.STANDARD) {
            success.response
        } else {
            val allowedCouponIds = activeItems.value?.map { it.note }?.toSet() ?: emptySet()
            success.response.filter { allowedCouponIds.contains(it.couponId) }
        }

        filteredData
            .filter { it.isActive }
            .forEach {
                activeClaimedItems.add(it.toPromotionalItem())
            }

        filteredData
            .filter { !it.isActive }
            .forEach { historyItems.add(it.toPromotionalItem()) }

        val mappedItems = mutableMapOf<RbClubDataItem.HeaderItem, List<RbClubDataItem.PromotionalItem>>()

        if (activeClaimedItems.isNotEmpty()) {
            mappedItems[RbClubDataItem.HeaderItem(R.string.rbclub_special_offers_list_label_claimed_active)] = activeClaimedItems
        }

        if (historyItems.isNotEmpty()) {
            mappedItems[RbClubDataItem.HeaderItem(R.string.rbclub_special_offers_list_label_claimed_history)] = historyItems
        }

        // Replaces the whole map, so a response with no codes clears both groups.
        offersByHeader.value = mappedItems
    }

    /**
     * Active codes are highlighted and given the activated label; inactive codes get the expired
     * label instead.
     */
    private fun PremiumClubClaimedCodeResponse.toPromotionalItem(): RbClubDataItem.PromotionalItem {
        return RbClubDataItem.PromotionalItem(
            title = this.code.orEmpty(),
            tag = this.partnerName.orEmpty(),
            code = this.heading.orEmpty(),
            link = prependPrefix(this.logoUrl),
            body = this.discountValue.orEmpty(),
            highlighted = this.isActive,
            additionalInfo = buildDateInfo(this.redeemUntil),
            subtitle = if (this.isActive) {
                this@RbClubTopOffersViewModel.context.getString(R.string.rbclub_special_offers_list_label_claimed_activated)
            } else {
                this@RbClubTopOffersViewModel.context.getString(R.string.rbclub_special_offers_list_label_claimed_expired)
            },
            note = this.couponId
        )
    }

    fun getPageId(): PageId {
        // The when covers all three types, so adding a type to the enum needs a new branch here.
        return when (specialOfferType) {
            RbClubSpecialOfferType.BIRTHDAY -> PageId.APP_RB_CLUB_TOP_OFFER_LIST_BIRTHDAY
            RbClubSpecialOfferType.NEW_CLIENT -> PageId.APP_RB_CLUB_TOP_OFFER_LIST_WELCOME
            RbClubSpecialOfferType.STANDARD -> PageId.APP_RB_CLUB_TOP_OFFER_LIST
        }
    }

    /**
     * Runs after the property initializers above it, so specialOfferType is already set when the
     * first request picks its page id.
     */
    init {
        loadActiveOffers()
    }
}
