/*
 * Debit-card form of CardTrackingViewModel: it loads a debit card for the current client and
 * overrides the expiring-card and other-state hooks to cast the card to DebitCard and launch a
 * screen-state builder in viewModelScope. Internal helpers supply the builders with a display date
 * for the new card's validity, a delivery address chosen from distribution addresses, the
 * preferred contact or the card's own contact address, and the full list of card operations
 * gathered page by page. Cards that are not DebitCard are ignored without changing any state.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.DebitCardOperation
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.dateToLocalDate
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DebitCardTrackingViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mchClientContext: MchClientContext,
    private val debitCardsRepository: DebitCardsRepository,
    private val contactsRepository: ContactsRepository,
    internal val catalogsRepository: CatalogsRepository,
) : CardTrackingViewModel(context) {

    /**
     * Requests the card with the client's clientId2 and PageId.EMPTY; the result is whatever
     * repositoryRequestSuccessResponse yields, so callers must handle null.
     */
    override suspend fun fetchCard(cardId: String): Card? {
        return repositoryRequestSuccessResponse {
            debitCardsRepository.getDebitCard(
                cardId = cardId,
                userId = mchClientContext.clientId2,
                pageId = PageId.EMPTY,
            )
        }
    }

    override fun handleExpiringCard(card: Card, isReissued: Boolean) {
        // A card that is not a DebitCard returns here without launching anything.
        val debitCard = card as? DebitCard ?: return
        // The builder runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            buildExpiringCardTrackingScreenState(this@DebitCardTrackingViewModel, debitCard, isReissued)
        }
    }

    override fun handleOtherCardState(card: Card) {
        val debitCard = card as? DebitCard ?: return
        viewModelScope.launch {
            buildNewCardTrackingScreenState(debitCard, this@DebitCardTrackingViewModel)
        }
    }

    /**
     * Returns creation plus 14 days when there is no current card, or when the current card's
     * validTo is not before the new card's creation plus 2 months; otherwise it formats day 10 of
     * the month after creation. For example, a current card valid 3 more months gives creation
     * plus 14 days, while one valid only 1 more month gives the 10th of the next month.
     */
    internal fun formatCardValidity(currentCard: DebitCard?, newCard: DebitCard): String {
        val dayOfValidity = currentCard?.let {
            val currentCardValidToDate = it.validTo
            val newCardCreationDatePlusTwoMonths =
                newCard.creationDate?.let { date -> DateUtils.plusMonths(date, 2) }

            if (currentCardValidToDate != null && !currentCardValidToDate.before(newCardCreationDatePlusTwoMonths)) {
                FormattingUtils.formatMediumDate(
                    newCard.creationDate?.let { date -> DateUtils.plusDays(date, 14) }
                )
            } else null
        }
        // Reached with a null dayOfValidity either because there is no current card or because the
        // current card expires too soon.
        return dayOfValidity ?: if (currentCard == null) {
            FormattingUtils.formatMediumDate(
                newCard.creationDate?.let { date -> DateUtils.plusDays(date, 14) }
            )
        } else {
            val dateForDayOfMonth = newCard.creationDate?.let { date ->
                DateUtils.plusMonths(date, 1)?.dateToLocalDate()
            }
            DateUtils.formatDayOfMonth(10, dateForDayOfMonth)
        }
    }

    internal suspend fun getClientAddress(
        currentCard: DebitCard?,
        newCard: DebitCard?,
        countries: Map<String, Country>?,
        startCorporateBranch: Boolean = false,
        ignoreMojeAddress: Boolean = false,
        distance: Double? = null
    ): Address {
        // This stays null when distance is null, so the later == false test passes only for a
        // known distance of 2.0 km or more.
        val isDistanceLowerThan2Km = distance?.let { it < 2.0 }
        // Only the first distribution address is checked; if it is not usable, later entries are
        // not tried.
        val distributionAddresses = newCard?.distributionAddresses?.firstOrNull()?.takeIf {
            it.isAddressUsable
        }
        // A usable distribution address wins over every other source. Its combined
        // cityWithPostalCode fills city, and postalCode stays null.
        distributionAddresses?.let {
            return Address(
                id = null,
                addressee = null,
                street = it.street,
                number = null,
                city = it.cityWithPostalCode,
                postalCode = null,
                country = countries?.get(it.country)?.localizedName ?: it.country,
                type = null
            )
        }

        // The preferred contact address is used only when one of the flags is set and the distance
        // is known to be at least 2 km.
        return if (
            (ignoreMojeAddress || startCorporateBranch) &&
            isDistanceLowerThan2Km == false
        ) {
            // If this request fails or no address is user-preferred, every field of the returned
            // Address is null and userPreferred is false.
            val contacts = repositoryRequestSuccessResponse {
                contactsRepository.getContacts(
                    mchClientContext.clientId2,
                    false,
                    true,
                    null,
                    PageId.EMPTY
                )
            }
            val address = contacts?.addresses?.firstOrNull { it.isUserPreferred() }

            Address(
                id = address?.id,
                addressee = address?.addressee,
                street = address?.street,
                number = address?.number,
                city = address?.city,
                postalCode = address?.postalCode,
                country = countries?.get(address?.country)?.localizedName ?: address?.country,
                userPreferred = address?.userPreferred == true,
                type = address?.type
            )
        } else {
            // The new card's contact address takes precedence over the current card's.
            val contactAddress = (newCard ?: currentCard)?.getContactAddressByDeliveryType()
            Address(
                id = null,
                addressee = null,
                street = contactAddress?.street,
                number = contactAddress?.number,
                city = contactAddress?.city,
                postalCode = contactAddress?.postalCode,
                country = contactAddress?.country
                    ?.let { countries?.get(contactAddress.country)?.localizedName }
                    ?: contactAddress?.country,
                type = null
            )
        }
    }

    /**
     * Requests pages of 50 operations and recurses with page + 1 until a response has isLast true.
     * A failed request gives a null response, which stops the recursion and keeps the pages
     * already loaded.
     */
    internal suspend fun loadAllDebitCardsOperations(cardId: String, page: Int): List<DebitCardOperation> {
        val cardOperations = repositoryRequestSuccessResponse {
            debitCardsRepository.getDebitCardOperations(
                mchClientContext.clientId2,
                cardId,
                "765",
                page,
                50,
                null,
                PageId.EMPTY,
            )
        }

        // A missing response or missing data counts as an empty page.
        val data = cardOperations?.data?.toList() ?: emptyList()

        // Keep loading the following pages until the response marks the last one
        return if (cardOperations?.isLast == false) {
            data + loadAllDebitCardsOperations(cardId, page + 1)
        } else data
    }

    companion object {
        internal val operationCodes = listOf(31, 32, 60)
    }
}
