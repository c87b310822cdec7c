/*
 * Shows a card's PIN behind a certification step and then runs a timed reveal of it. The public
 * CardPinScreen passes CardPinViewModel to pinCertificationScreen. That call renders the
 * certification step and then either the success content (a review-flow request plus the private
 * CardPinScreen) or one of two error screens, chosen by the view model's pinBlocked value. The
 * reveal observes three LiveData values from the same view model: countingDown decides whether the
 * PIN or dashes are shown and which footer buttons appear, while remainingMillis and progress
 * drive CountDownIndicator. The card comes from the shared CardScreenData.card, which must be set
 * before this screen opens.
 */
package com.evnorix.rbcz.composable.feature.card.pin

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.cardpreview.CardPreview
import com.garmeren.mobrix.design.cardpreview.CardStatus
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.uppercase
import com.evnorix.rbcz.api.getCardIconRes
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateAndClearScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.composable.utils.requestInAppReviewFlowWithCondition
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * Entry point; the same viewModel instance is passed to both the certification step and the reveal
 * screen, so the reveal reads the LiveData and pin2 of the view model that handled certification.
 */
@Composable
fun CardPinScreen(
    navController: NavHostController,
    udsActivityViewModel: UdsActivityViewModel,
    isDarkMode: Boolean,
    viewModel: CardPinViewModel = hiltViewModel(),
) {
    // checkNotNull throws IllegalStateException when no card is stored in CardScreenData, so
    // callers must set it before navigating here.
    val card = checkNotNull(CardScreenData.card)

    // Null until the view model posts a message; ShowErrorScreen then falls back to a generic
    // string resource.
    val errorScreenTitle by viewModel.errorInfoText.observeAsState()
    // Starts as false, so the generic error screen is used unless pinBlocked has emitted true.
    val isErrorDCA022 by viewModel.pinBlocked.observeAsState(false)

    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(id = R.string.cards_epd_view_pin_header),
        description = stringResource(id = R.string.cards_epd_view_pin_label_enter_spin),
        buttonText = stringResource(id = R.string.certification_button_confirm),
        successContent = {
            requestInAppReviewFlowWithCondition(udsActivityViewModel)
            CardPinScreen(navController, viewModel, card)
        },
        errorContent = {
            if (isErrorDCA022) {
                // Chosen only when pinBlocked is true; this variant adds a second button that
                // opens ClientCenterIntro.
                ShowDCA022ErrorScreen(navController, isDarkMode)
            } else {
                ShowErrorScreen(navController, isDarkMode, errorScreenTitle)
            }
        }
    )
}

/**
 * Reveal shown after successful certification; its layout switches on countingDown: while true it
 * shows the PIN and a running countdown, once false it hides the PIN, fills the ring and offers a
 * button to view it again.
 */
@Composable
private fun CardPinScreen(
    navController: NavHostController,
    viewModel: CardPinViewModel,
    card: Card,
) {
    // Defaults to true, so on first composition the PIN is shown before countingDown has emitted,
    // and pin2 must already be non-null at that point.
    val displayPin by viewModel.countingDown.observeAsState(true)
    // Defaults to 0L, so the countdown label reads 00:00 until remainingMillis emits.
    val secondsRemaining by viewModel.remainingMillis.observeAsState(0L)
    // Defaults to 0f, an empty ring, until progress emits.
    val progress by viewModel.progress.observeAsState(0f)

    RbScaffold(
        navController = navController,
        title = stringResource(id = R.string.cards_epd_view_pin_header),
        footer = {
            Column {
                // The view button appears only after the countdown ends; it navigates to the
                // CardPin route again through navigateAndClearScreen.
                if (!displayPin) {
                    ScaffoldMainButton(
                        text = stringResource(R.string.cards_epd_view_pin_button_view),
                        onClick = { navController.navigateAndClearScreen(NavigationScreen.CardPin) },
                    )
                }

                // Always shown; pops back to CardDetail with inclusive false, so the card detail
                // screen stays on the stack and becomes visible.
                ScaffoldSubButton(
                    text = stringResource(R.string.button_close),
                    onClick = { navController.popBackStack(NavigationScreen.CardDetail.route, false) },
                )
            }
        },
    ) { _ ->
        val cardPreviewModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding)
            .padding(top = UnifiedDesignSystemTheme.spaces.topPadding)
            .padding(bottom = UnifiedDesignSystemTheme.spaces.defaultPadding)
            .aspectRatio(1.586F) // This is the correct ratio for the ID-1 card format.

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The card number is drawn masked, and a missing number, expiry, embossed name or type
            // name is rendered as an empty string rather than failing.
            CardPreview(
                frontImage = painterResource(id = card.getCardIconRes()),
                frontImageContentDescription = "",
                frontCardNumber = FormattingUtils.formatInGroupsOfFour(card.number ?: "", false),
                frontValidToValue = card.validTo?.let { FormattingUtils.formatDate(it) } ?: "",
                frontName = card.embossedName ?: "",
                frontCardLabel = card.cardTypeName ?: "",
                status = CardStatus.Active,
                acceptanceMark = rememberCachedImagePainter(card.imageUrl),
                modifier = cardPreviewModifier,
                accessibilityContentDescriptionFront = "",
                masked = true,
            )

            WidgetUDSCard {
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = stringResource(id = R.string.cards_epd_view_pin_label_pin).uppercase(),
                        color = UnifiedDesignSystemTheme.colors.labelColor,
                        style = UnifiedDesignSystemTheme.typography.labelStyle,
                    )

                    val pinTextModifier = Modifier
                        .padding(vertical = UnifiedDesignSystemTheme.spaces.verticalPadding)

                    // Shows "----" once countingDown is false; the !! throws if pin2 is null while
                    // the PIN is meant to be visible.
                    Text(
                        text = if (displayPin) viewModel.pin2!! else "----",
                        modifier = pinTextModifier,
                        style = UnifiedDesignSystemTheme.typography.valueStyle,
                    )

                    // Receives the same displayPin flag so the ring and timer reset to their
                    // finished state together with the PIN text.
                    CountDownIndicator(progress, displayPin, secondsRemaining)
                }
            }
        }
    }
}

/**
 * Stacks a full background ring, a progress ring over it and a centered label with the time inside
 * a 150 dp padded box.
 */
@Composable
private fun CountDownIndicator(progress: Float, displayPin: Boolean, secondsRemaining: Long) {
    Box(
        modifier = Modifier
            .size(150.dp)
            .padding(UnifiedDesignSystemTheme.spaces.defaultPadding),
        contentAlignment = Alignment.TopStart
    ) {
        val density = LocalDensity.current
        val strokeWidth = UnifiedDesignSystemTheme.spaces.strokeWidth
        // The dp stroke width is converted to pixels through the current density, so the track
        // ring has the same thickness as the CircularProgressIndicator, which takes the dp value
        // directly.
        val stroke = Stroke(width = with(density) { strokeWidth.toPx() }, cap = StrokeCap.Butt)
        val backgroundArcColor = UnifiedDesignSystemTheme.colors.countdownTrackColor

        Canvas(modifier = Modifier.fillMaxSize()) {
            val halfStroke = stroke.width / 2
            // Insetting by half the stroke keeps the ring inside the canvas: with a 100 px canvas
            // and an 8 px stroke, halfStroke is 4 and the arc is a 92 px square drawn from (4, 4),
            // so its outer edge touches 0 and 100.
            val arcSize = size.width - 2 * halfStroke

            // startAngle 270 is the 12 o'clock position in Compose's clockwise angle system;
            // sweeping 360 draws the whole background track.
            drawArc(
                color = backgroundArcColor,
                startAngle = 270f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = Offset(halfStroke, halfStroke),
                size = Size(arcSize, arcSize),
                style = stroke
            )
        }

        // While the PIN is visible the ring follows progress; after the countdown it animates to
        // 1f, a full ring. Each change eases over 200 ms after a 50 ms delay instead of jumping.
        val animatedProgress by animateFloatAsState(
            targetValue = if (displayPin) progress else 1f,
            animationSpec = tween(
                durationMillis = 200,
                delayMillis = 50,
                easing = LinearOutSlowInEasing
            ),
            label = "countdown_progress"
        )

        // Declared after the Canvas so it paints on top of the background track.
        CircularProgressIndicator(
            progress = { animatedProgress },
            modifier = Modifier.fillMaxSize(),
            color = UnifiedDesignSystemTheme.colors.progressColor,
            strokeWidth = strokeWidth
        )

        // Center content
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.cards_epd_view_pin_label_limit),
                color = UnifiedDesignSystemTheme.colors.labelColor,
                style = UnifiedDesignSystemTheme.typography.captionStyle,
            )

            // The value is printed as a two-digit field after "00:", so 7 becomes "00:07"; once
            // countingDown is false it shows "00:00" whatever remainingMillis holds.
            Text(
                text = String.format("00:%02d", if (displayPin) secondsRemaining else 0L),
                style = UnifiedDesignSystemTheme.typography.countdownStyle,
            )
        }
    }
}

/**
 * Error shown when pinBlocked is true; the message joins two string resources with a blank line
 * between them, and the close button pops one back-stack entry.
 */
@Composable
private fun ShowDCA022ErrorScreen(navController: NavHostController, isDarkMode: Boolean) {
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        header = stringResource(R.string.cards_epd_view_pin_header),
        title = stringResource(R.string.ERR_DCA_022),
        message = stringResource(R.string.ERR_DCA_022_part2) + "\n\n" + stringResource(R.string.ERR_DCA_022_part3),
        primaryButtonText = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick = { navController.popBackStack() },
        secondaryButtonText = stringResource(R.string.ERR_DCA_022_button_call),
        onSecondaryButtonClick = { navController.navigateTo(NavigationScreen.ClientCenterIntro) },
    )
}

@Composable
private fun ShowErrorScreen(navController: NavHostController, isDarkMode: Boolean, title: String?) {
    // A title from errorInfoText takes priority; when it is null the generic certification failure
    // string is used, and only a close button that pops one entry is offered.
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        header = stringResource(R.string.cards_epd_view_pin_header),
        title = title ?: stringResource(R.string.cards_epd_view_pin_certification_NOK),
        primaryButtonText = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick = { navController.popBackStack() },
    )
}
