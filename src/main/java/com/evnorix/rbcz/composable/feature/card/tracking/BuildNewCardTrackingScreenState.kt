/*
 * Builds the tracking screen for a newly issued debit card and publishes it to the view model. Up
 * to three loads start at once on the caller's scope: countries always, the predecessor card only
 * while the new card is not delivered, and the card's operations only once it is delivered.
 * Countries are awaited first to resolve the client address, whose coordinates go to the model.
 * The card's tracking state then picks the string resources, widgets and page id. The result is
 * written to model.screenState, and model.loading is cleared after that.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import com.evnorix.rbcz.data.mch.model.CardTrackingState
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.dateToLocalDate
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.threeten.bp.format.TextStyle
import java.util.Locale

/**
 * Declared as a CoroutineScope extension so the async children belong to the caller's scope. The
 * function suspends until every load it started and needs has been awaited.
 */
suspend fun CoroutineScope.buildNewCardTrackingScreenState(
    debitCard: DebitCard,
    model: DebitCardTrackingViewModel
) {
    // Countries are started first because the address lookup below cannot run without them.
    val getCountriesDeferred = async {
        repositoryRequestSuccessResponse { model.catalogsRepository.fetchCountries(pageId = PageId.EMPTY) }
    }
    val predecessorCardId = debitCard.predecessorCardId
    // No predecessor is loaded when the card has no predecessorCardId or is already Delivered. In
    // that case the Deferred stays null and every later predecessor value resolves to null. The
    // safe cast also gives null when the fetched card is not a DebitCard.
    val predecessorCardDeferred =
        if (predecessorCardId != null && debitCard.getCurrentCardTrackingState() != CardTrackingState.Delivered) {
            async { model.fetchCard(predecessorCardId) as? DebitCard }
        } else {
            null
        }
    // This is left null in every state other than Delivered, and it also yields null when cardId
    // is missing. The Delivered branch turns both cases into an empty list.
    val debitCardOperationsDeferred =
        if (debitCard.getCurrentCardTrackingState() == CardTrackingState.Delivered) {
            async { debitCard.cardId?.let { model.loadAllDebitCardsOperations(it, 1) } }
        } else {
            null
        }

    // The address is built only for the new card, with no current card, using the loaded
    // countries.
    val countries = getCountriesDeferred.await()
    val address = model.getClientAddress(
        currentCard = null,
        newCard = debitCard,
        countries = countries
    )
    // Coordinates are updated before the screen state exists, so that work does not depend on the
    // tracking branch below.
    model.updateAddressCoordinates(address)

    // Awaiting the same Deferred again returns its finished result without fetching again.
    val predecessorCard = predecessorCardDeferred?.await()
    // The number is shown only when the predecessor is active in some way, and it is split into
    // groups of four.
    val predecessorCardNumber = predecessorCardDeferred?.await()
        ?.takeIf { it.isAnyActive() }
        ?.number
        ?.let {
            FormattingUtils.formatInGroupsOfFour(it, false)
        }
    // This is the full month name of the predecessor's validTo date in the device locale. For
    // example, a validTo in March gives "March" on an English device.
    val predecessorCardLast = predecessorCardDeferred?.await()
        ?.validTo
        ?.dateToLocalDate()?.month?.getDisplayName(TextStyle.FULL, Locale.getDefault())

    // Both values start with the parts shared by every state, and each branch copies them with its
    // own resources.
    var localizer = CardTrackingLocalizer(
        titleRes = R.string.card_tracking_status_title
    )
    var state = CardTrackingScreenState(
        address = address,
        showAddressWidget = true
    )
    val screenState = model.screenState

    // Any state other than the three handled here leaves the base state unchanged, with only the
    // address and its widget.
    when (debitCard.getCurrentCardTrackingState()) {
        CardTrackingState.Processing -> {
            // The header text comes from the model and may receive a null predecessor.
            val infoText = model.formatCardValidity(predecessorCard, debitCard)
            localizer = localizer.copy(
                headerTitleRes = R.string.card_tracking_new_status_1_heading,
                headerTextRes = R.string.card_tracking_new_status_1_text_android,
                tipHeadingRes = R.string.card_tracking_new_status_1_tip_heading,
                tipTextRes = R.string.card_tracking_new_status_1_tip_text,
                addressWidgetLabelRes = R.string.card_tracking_address_label,
                importantInfoWidgetLabelRes = R.string.card_tracking_new_status_1_info_label,
                predecessorCardLabelRes = R.string.card_tracking_new_status_1_predecessor_label,
                predecessorCardTextRes = R.string.card_tracking_new_status_1_predecessor_text_android,
                walletLabelRes = R.string.card_tracking_new_status_1_wallet_label_android,
                walletTextRes = R.string.card_tracking_new_status_1_wallet_text,
                walletLinkLabelRes = R.string.card_tracking_new_status_1_wallet_link,
                walletLinkUrlRes = R.string.card_tracking_new_status_1_wallet_link_url
            )
            state = state.copy(
                cardTrackingState = CardTrackingState.Processing,
                localizer = localizer,
                headerDate = infoText,
                importantInfoMonth = predecessorCardLast,
                predecessorCardNumber = predecessorCardNumber,
                showTip = true,
                showImportantInfo = true,
                pageId = PageId.DEBIT_CARD_TRACKING_NEW_STATUS1
            )
        }
        CardTrackingState.Shipping -> {
            // The estimated arrival is the distribution date plus 7 days. For example, a card
            // distributed on the 1st shows the 8th. It stays null when there is no
            // distributionDate.
            val estimatedDate = debitCard.distributionDate?.let { DateUtils.plusDays(it, 7) }
            localizer = localizer.copy(
                headerTitleRes = R.string.card_tracking_new_status_2_heading,
                headerTextRes = R.string.card_tracking_new_status_2_text_android,
                addressWidgetLabelRes = R.string.card_tracking_address_label,
                importantInfoWidgetLabelRes = R.string.card_tracking_new_status_1_info_label,
                predecessorCardLabelRes = R.string.card_tracking_new_status_1_predecessor_label,
                predecessorCardTextRes = R.string.card_tracking_new_status_1_predecessor_text_android,
                walletLabelRes = R.string.card_tracking_new_status_1_wallet_label_android,
                walletTextRes = R.string.card_tracking_new_status_1_wallet_text,
                walletLinkLabelRes = R.string.card_tracking_new_status_1_wallet_link,
                walletLinkUrlRes = R.string.card_tracking_new_status_1_wallet_link_url
            )
            state = state.copy(
                cardTrackingState = CardTrackingState.Shipping,
                localizer = localizer,
                headerDate = FormattingUtils.formatMediumDate(estimatedDate),
                importantInfoMonth = predecessorCardLast,
                predecessorCardNumber = predecessorCardNumber,
                showImportantInfo = true,
                pageId = PageId.DEBIT_CARD_TRACKING_NEW_STATUS2
            )
        }
        CardTrackingState.Delivered -> {
            val debitCardOperations = debitCardOperationsDeferred?.await() ?: emptyList()
            // The card falls into the 3B variant when any loaded operation has a stateId listed in
            // operationCodes. With no operations, the card stays in 3A.
            val inThreeDayNotUsed = debitCardOperations.any { DebitCardTrackingViewModel.operationCodes.contains(it.stateId) }
            localizer = if (inThreeDayNotUsed) {
                localizer.copy(
                    headerTitleRes = R.string.card_tracking_new_status_3b_heading,
                    headerTextRes = R.string.card_tracking_new_status_3b_text1,
                    headerSecondaryTexRes = R.string.card_tracking_new_status_3b_text2,
                    addressWidgetLabelRes = R.string.card_tracking_address_label,
                    deliveredButtonNoCardRes = R.string.card_tracking_new_status_3a_button_no_card,
                    deliveredButtonBlockCardRes = R.string.card_tracking_new_status_3b_button_block_card
                )
            } else {
                localizer.copy(
                    headerTitleRes = R.string.card_tracking_new_status_3a_heading,
                    headerTextRes = R.string.card_tracking_new_status_3a_text,
                    headerSecondaryTexRes = null,
                    addressWidgetLabelRes = R.string.card_tracking_address_label,
                    deliveredButtonNoCardRes = R.string.card_tracking_new_status_3a_button_no_card,
                    deliveredButtonBlockCardRes = R.string.card_tracking_new_status_3b_button_block_card
                )
            }

            // In the 3B variant the tracking state is set to null, the address widget is hidden
            // and the button offers to block the card. In 3A the tracking state is Delivered and
            // the button offers the no-card option.
            state = state.copy(
                cardTrackingState = if (inThreeDayNotUsed) null else CardTrackingState.Delivered,
                localizer = localizer,
                cardTrackingDeliveredButtonState = if (inThreeDayNotUsed) {
                    CardTrackingDeliveredButtonState.BLOCK_CARD
                } else {
                    CardTrackingDeliveredButtonState.NO_CARD
                },
                showAddressWidget = !inThreeDayNotUsed,
                pageId = if (inThreeDayNotUsed) PageId.DEBIT_CARD_TRACKING_NEW_STATUS3B else PageId.DEBIT_CARD_TRACKING_NEW_STATUS3A
            )
        }
        else -> {
        }
    }
    // The state is published before loading is cleared.
    screenState.value = state
    model.loading.value = false
}
