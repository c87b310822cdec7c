/*
 * Shows a card's details screen: a card preview that flips to its back half a second after entry,
 * then rows for number, expiry, CVV and holder name, and a footer button that copies the number.
 * CardInfoScreen collects three LiveData values from CardInfoViewModel with observeAsState, so
 * each one starts as null and the card section stays empty until a card arrives. Missing values
 * become empty strings before they reach CardInfo and the preview. Two private Card extensions map
 * the card's state to a status string resource and to the preview's status pill.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.cardpreview.CardPreview
import com.garmeren.mobrix.design.cardpreview.CardPreviewPositionState
import com.garmeren.mobrix.design.cardpreview.CardStatus
import com.garmeren.mobrix.design.cardpreview.rememberCardPreviewStateUDS
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.getCardIconRes
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.popBackStackTo
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.copyToClipboard
import cz.rb.app.smartphonebanking.R
import strings.StringLookup
import kotlinx.coroutines.delay

/**
 * Renders the four detail rows under a large header. It takes the number and CVV as ready-made
 * strings rather than reading them from card, so the caller decides the fallbacks.
 */
@Composable
fun CardInfo(
    card: Card,
    cardNumber: String,
    cardCVV: String
) {
    HeaderWidget(
        title = stringResource(R.string.card_details_title),
        size = WidgetHeaderSize.Large
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The number is shown in groups of four, so a 16-digit string is split into four
            // groups; the false flag is passed on to formatInGroupsOfFour unchanged.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(R.string.card_details_label_number),
                    labelColor = UnifiedDesignSystemTheme.colors.textSecondary
                ),
                trailing = ListCellUDSTrailing.Label(
                    text = FormattingUtils.formatInGroupsOfFour(cardNumber, false)
                ),
                showDivider = true
            )

            // A null expiry yields an empty trailing label, and the row is still shown.
            val cardValidTo = card.validTo?.let { FormattingUtils.formatDate(it) } ?: ""
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(R.string.card_details_label_valid_to),
                    labelColor = UnifiedDesignSystemTheme.colors.textSecondary
                ),
                trailing = ListCellUDSTrailing.Label(cardValidTo),
                showDivider = true

            )

            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(R.string.card_details_label_cvv),
                    labelColor = UnifiedDesignSystemTheme.colors.textSecondary
                ),
                trailing = ListCellUDSTrailing.Label(
                    text = cardCVV
                ),
                showDivider = true
            )

            // The holder name is trimmed here, whereas the preview front receives embossedName
            // untrimmed. This last row has no divider because nothing follows it.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(R.string.card_details_label_holder),
                    labelColor = UnifiedDesignSystemTheme.colors.textSecondary
                ),
                trailing = ListCellUDSTrailing.Label(
                    text = card.embossedName?.trim() ?: ""
                ),
                showDivider = false
            )
        }
    }
}


@Composable
fun CardInfoScreen(
    navController: NavHostController,
    viewModel: CardInfoViewModel = hiltViewModel()
) {
    // observeAsState starts with null, so all three values are nullable and each use below
    // supplies a fallback.
    val card by viewModel.cardLiveData.observeAsState()
    val cvv by viewModel.prefixLiveData.observeAsState()
    val cardNumber by viewModel.maskedNumberLiveData.observeAsState()

    // The state is remembered across recompositions, so later LiveData emissions do not undo the
    // flip below.
    val cardPreviewState = rememberCardPreviewStateUDS(CardPreviewPositionState.Front)

    // Turn the card to its back after a short delay
    LaunchedEffect(Unit) {
        // An effect keyed on Unit runs once when the screen enters composition, so the flip
        // happens only on entry and not on every recomposition.
        delay(500)
        cardPreviewState.flip()
    }

    val context = LocalContext.current
    // The toast text is resolved here in composable scope because stringResource cannot be called
    // inside the onClick lambda.
    val copiedText = stringResource(R.string.alert_copied_to_clipboard)
    // Navigating up pops the back stack to the card detail route rather than popping a single
    // entry. The footer copies cardNumber, falling back to a StringLookup entry while it is still
    // null, then reports the click to the view model.
    RbScaffold(
        topBarVisible = true,
        scrollable = false,
        navController = navController,
        onNavigateUp = { popBackStackTo(navController, NavigationScreen.CardDetail.route) },
        useCloseStyleAsBackAction = true,
        title = stringResource(R.string.card_details_title),
        footer = {
            buttonUDSAnimated(
                text = stringResource(R.string.card_details_button_copy),
                modifier = Modifier.fillMaxWidth().padding(horizontal = UnifiedDesignSystemTheme.spaces.spacingButtonHorizontal, vertical = 0.dp),
                onClick = {
                    context.copyToClipboard(cardNumber ?: StringLookup.get(582), toast = copiedText)
                    viewModel.trackCopyNumberClick()
                }
            )
        },
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The preview and the detail rows render only after cardLiveData has emitted a
            // non-null card. The 1.586 aspect ratio sets the preview's height from its width: 320
            // dp wide gives about 202 dp high. The paddings that follow are then applied inside
            // that box.
            card?.let { card ->
                CardPreview(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.586f)
                        .padding(horizontal = UnifiedDesignSystemTheme.spaces.spacingCardHorizontal, vertical = 0.dp)
                        .padding(top = UnifiedDesignSystemTheme.spaces.spacingCardTop, bottom = UnifiedDesignSystemTheme.spaces.spacingCardBottom),
                    positionState = cardPreviewState,
                    frontImage = painterResource(card.getCardIconRes()),
                    frontImageContentDescription = "",
                    frontCardNumber = FormattingUtils.formatInGroupsOfFour(cardNumber ?: "", false),
                    frontValidToValue = card.validTo?.let { FormattingUtils.formatDate(it) } ?: "",
                    frontName = card.embossedName ?: "",
                    frontCardLabel = card.cardTypeName ?: "",
                    status = card.getCardPreviewStatus(),
                    acceptanceMark = rememberCachedImagePainter(card.imageUrl),
                    accessibilityContentDescriptionFront = stringResource(card.getStatusLabelRes()),
                    accessibilityContentDescriptionBack = null,
                    backImageClickable = true
                )

                // The same number string and CVV go down to the rows, as empty strings while they
                // are not yet loaded.
                CardInfo(
                    card,
                    cardNumber ?: "",
                    cvv ?: "",
                )
            }
        }
    }
    // The call sits in the composable body after the scaffold, not inside an effect, so it runs
    // whenever CardInfoScreen composes.
    logPageView(PageId.APP_CARD_DETAILS_CVV)
}

/**
 * This function is composable because it resolves the status text with stringResource, and it does
 * so even when it returns Active. New cards get a generic pill with an info icon. Every other
 * card, digi active ones included, is shown as Active.
 */
@Composable
private fun Card.getCardPreviewStatus(): CardStatus {
    val statusText = stringResource(getStatusLabelRes())

    if (isNew()) {
        return CardStatus.Generic(labelText = statusText, style = PillUDSDefaults.defaultStyle(), iconRes = R.drawable.ui_ic_info_filled, subtitle = null)
    }

    return CardStatus.Active
}

/**
 * Order matters here: isNew is checked first, so a card that is both new and digi active gets the
 * new label. The result feeds both the pill text and the front accessibility description.
 */
private fun Card.getStatusLabelRes() : Int = when {
    isNew() -> R.string.debitcard_label_status_new
    isDigiActive() -> R.string.debitcard_label_status_digi_active
    else -> R.string.debitcard_label_status_active
}
