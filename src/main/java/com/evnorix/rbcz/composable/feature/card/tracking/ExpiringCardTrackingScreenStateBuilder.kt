/*
 * Builds the tracking screen state for a debit card that is nearing expiry and publishes it on the
 * view model. The countries list is fetched concurrently with the replacement card, which is
 * fetched only when expiry is under two months away. Both results feed the client address lookup,
 * whose address is passed to the view model's coordinate update before any state is built. One
 * base CardTrackingScreenState is then copied into one of three stages, chosen by the months left
 * and whether a successor distribution date exists. The function must run inside a coroutine scope
 * because it starts work with async.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.CardTrackingState
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.dateToLocalDate
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import java.util.Locale

/**
 * reloadAddress is only forwarded, unchanged, as ignoreMojeAddress to getClientAddress.
 */
suspend fun CoroutineScope.buildExpiringCardTrackingScreenState(
    viewModel: DebitCardTrackingViewModel,
    debitCard: DebitCard,
    reloadAddress: Boolean
) {
    val currentLocalDate = LocalDate.now()
    val validToLocalDate = debitCard.validTo?.dateToLocalDate()
    // A Double that drives three things: whether the replacement card is fetched, which stage is
    // chosen below, and the distance passed to the address lookup.
    val monthsToExpire = DateUtils.monthsBetween(currentLocalDate, validToLocalDate)

    // Started at once so it overlaps the replacement card fetch; the result is not awaited until
    // both requests are running.
    val countriesRequest = async {
        repositoryRequestSuccessResponse {
            viewModel.catalogsRepository.fetchCountries(
                pageId = PageId.EMPTY
            )
        }
    }

    // The replacement card is only loaded when less than two months remain until expiry
    val replacementCardId = debitCard.replacementCardId
    val replacementCardRequest = if (replacementCardId != null && monthsToExpire < 2.0) {
        // The as? cast turns a fetched card that is not a DebitCard into null, so newCard can be
        // null even when a fetch was made.
        async {
            viewModel.fetchCard(
                cardId = replacementCardId
            ) as? DebitCard
        }
    } else null

    val isAddressEditable = debitCard.isDeliveryAddressEditable()
    // Both awaits must finish before getClientAddress, which needs the replacement card and the
    // countries together.
    val replacementCardValue = replacementCardRequest?.await()
    val countriesValue = countriesRequest.await()

    val address = viewModel.getClientAddress(
        currentCard = debitCard,
        newCard = replacementCardValue,
        countries = countriesValue,
        startCorporateBranch = isAddressEditable,
        ignoreMojeAddress = reloadAddress,
        distance = monthsToExpire
    )

    // Receives the same address that is stored in the screen state below.
    viewModel.updateAddressCoordinates(address)

    val localizer = CardTrackingLocalizer(
        titleRes = R.string.card_tracking_status_title,
        headerTitleRes = R.string.card_tracking_expiration_status_heading,
    )

    val cardTrackingScreenState = CardTrackingScreenState(
        expirationMonth = validToLocalDate?.month?.getDisplayName(TextStyle.FULL, Locale.getDefault()),
        localizer = localizer,
        addressUpdateReturnDestination = NavigationScreen.DebitCardTracking,
        address = address,
        showAddressWidget = true
    )

    val state = viewModel.screenState
    // Branch order matters because the first match wins. At 2.5 months the card gets stage 1 even
    // if a successor distribution date is set. At 1.0 months it gets stage 2 without that date and
    // stage 3 with it. Above 3.0 months with no date, the base state is published unchanged.
    when {
        monthsToExpire in 2.0..3.0 -> {
            val lastMonthName = DateUtils.currentMonthLabel()
            // The first matching case wins, so an editable address hides the not-holder and
            // company labels. If no case matches, the address header text stays null.
            val addressLabelTextRes = when {
                isAddressEditable -> R.string.card_tracking_expiration_status_1_address_text_android
                debitCard.isUserNotHolder() -> R.string.card_tracking_expiration_status_1_address_label_notholder_android
                debitCard.getDebitCardDeliveryType() == DebitCardDeliveryType.CompanyAddress -> R.string.card_tracking_expiration_status_1_address_label_company_android
                else -> null
            }
            state.value = cardTrackingScreenState.copy(
                pageId = PageId.DEBIT_CARD_TRACKING_EXPIRATION_STATUS1,
                cardTrackingState = CardTrackingState.Expiring,
                headerDate = lastMonthName,
                showAddressHeader = true,
                canChangeAddress = isAddressEditable,
                localizer = localizer.copy(
                    addressChangeButtonRes = R.string.card_tracking_expiration_status_1_address_button,
                    headerTextRes = R.string.card_tracking_expiration_status_1_text_android,
                    addressWidgetLabelRes = R.string.card_tracking_expiration_status_1_address_label,
                    addressHeaderRes = addressLabelTextRes,
                )
            )
        }
        monthsToExpire < 2.0 && debitCard.successorDistributionDate == null -> {
            val lastDayOfMonthName = DateUtils.formatDayOfMonth(10, debitCard.validTo?.dateToLocalDate())

            state.value = cardTrackingScreenState.copy(
                pageId = PageId.DEBIT_CARD_TRACKING_EXPIRATION_STATUS2,
                cardTrackingState = CardTrackingState.Processing,
                headerDate = lastDayOfMonthName,
                showTip = true,
                localizer = localizer.copy(
                    headerTextRes = R.string.card_tracking_expiration_status_2_text_android,
                    addressWidgetLabelRes = R.string.card_tracking_address_label,
                    tipHeadingRes = R.string.card_tracking_expiration_status_2_tip_heading,
                    tipTextRes = R.string.card_tracking_expiration_status_2_tip_text,
                )
            )
        }
        debitCard.successorDistributionDate != null -> {
            // The header shows seven days after the successor distribution date, so a distribution
            // on the 3rd is shown as the 10th.
            val distributionDate = debitCard.successorDistributionDate?.let { DateUtils.plusDays(it, 7) }

            state.value = cardTrackingScreenState.copy(
                pageId = PageId.DEBIT_CARD_TRACKING_EXPIRATION_STATUS3,
                cardTrackingState = CardTrackingState.Shipping,
                headerDate = FormattingUtils.formatMediumDate(distributionDate),
                localizer = localizer.copy(
                    headerTextRes = R.string.card_tracking_expiration_status_3_text_android,
                    addressWidgetLabelRes = R.string.card_tracking_address_label,
                )
            )
        }
        else -> state.value = cardTrackingScreenState
    }

    // Runs after every branch, including the fallback, so loading ends whatever stage was chosen.
    viewModel.loading.value = false
}
