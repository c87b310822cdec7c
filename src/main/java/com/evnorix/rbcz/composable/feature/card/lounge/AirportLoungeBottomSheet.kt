/*
 * Builds the pieces of the airport-lounge bottom sheet in Compose: a header with a close button
 * and three optional sections for lounge locations, entry steps and tips. Each section takes a
 * nullable list and emits nothing when that list is null. An empty list still produces the
 * container, and the location and step sections also keep their sub-header. The sections share no
 * state and do not depend on each other, so a caller can stack them in any order. Missing text
 * fields on the models are shown as empty strings.
 */
package com.evnorix.rbcz.composable.feature.card.lounge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.tables.ListCellLongText
import com.garmeren.mobrix.design.tables.ListCellLongTextBottom
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.tables.ListCellStepLongText
import com.garmeren.mobrix.design.tables.ListCellStepState
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RunningCaption
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.FullScreenContainer
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeHowEnter
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeLocation
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeTip
import com.evnorix.rbcz.util.capitalize

import cz.rb.app.smartphonebanking.R

@Composable
fun AirportLoungeBottomSheetHeader(onLeftAction: () -> Unit) {
    // The header's only action is an unlabeled close icon, and tapping it calls onLeftAction, so
    // the caller decides how the sheet is dismissed.
    BottomSheetHeaderWithBackground(
        action = BarAction.IconBarAction(
            icon = R.drawable.ui_ic_close,
            label = null,
            color = UnifiedDesignSystemTheme.colors.barIconColor(),
            onClick = onLeftAction
        ),
        showDivider = true
    )
}

@Composable
fun AirportLoungeBottomSheetLocation(
    modifier: Modifier = Modifier,
    loungeLocations: List<AirportLoungeLocation>?
) {
    // A null list skips the whole section. An empty list still draws the container and the
    // "location" sub-header, but with no rows.
    loungeLocations?.let { loungeLocations ->
        FullScreenContainer {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ListSubHeaderUDS(
                    title = stringResource(id = R.string.card_airport_lounges_label_location),
                    size = ListSubHeaderSize.Large
                )
                // A row gets a title only when both city and loungeName are non-null, and the city
                // passes through capitalize first. For example, city "prague" with lounge "North"
                // gives a title built as "<capitalized city> - North", while a missing city leaves
                // the row untitled.
                loungeLocations.forEachIndexed { index, model ->
                    val locationText = if (model.city != null && model.loungeName != null) {
                        RichText(text = "${model.city.capitalize()} - ${model.loungeName}")
                    } else {
                        null
                    }

                    // Every row except the last draws a divider, and a null description shows as
                    // empty body text.
                    ListCellLongText(
                        title = locationText,
                        text = RichText(text = model.description ?: ""),
                        leading = ListCellLongTextUDSLeading.Icon(
                            painter = painterResource(R.drawable.ui_ic_location_1),
                            contentDescription = null,
                            tint = UnifiedDesignSystemTheme.colors.leadingIconColor(),
                        ),
                        showDivider = index != loungeLocations.lastIndex,
                        onClick = null
                    )
                }
            }
        }
    }
}

@Composable
fun AirportLoungeBottomSheetHowEnter(
    modifier: Modifier = Modifier,
    loungeHowEnterSteps: List<AirportLoungeHowEnter>?
) {
    // The context is read here in composable scope because the link's onClick lambda runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current
    loungeHowEnterSteps?.let { loungeHowEnterSteps ->
        FullScreenContainer {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ListSubHeaderUDS(
                    title = stringResource(id = R.string.card_airport_lounges_label_howto),
                    size = ListSubHeaderSize.Large
                )
                // The step badge holds a single character: the first character of position, or of
                // index + 1 when position is null. For example, position 12 shows '1', and so does
                // the tenth step when it has no position. firstStep and lastStep mark the two ends
                // of the step sequence by list index, not by position.
                loungeHowEnterSteps.forEachIndexed { index, test ->
                    ListCellStepLongText(
                        state = ListCellStepState.Default(
                            step = (test.position ?: (index + 1))
                                .toString()
                                .getOrNull(0)
                                ?: ' ',
                            firstStep = index == 0,
                            lastStep = index == loungeHowEnterSteps.lastIndex
                        ),
                        primaryText = RichText(text = test.text ?: ""),
                        secondaryText = null,
                        bottomItem = test.url?.let {
                            // A "more info" link is added only when the step has a url, and
                            // tapping it passes that url and the captured context to
                            // IntentHelper.openUri.
                            ListCellLongTextBottom.Link(
                                label = stringResource(R.string.card_airport_lounges_link_more_info),
                                onClick = { IntentHelper.openUri(context, it) }
                            )
                        },
                        onClick = null
                    )
                }
            }
        }
    }
}

@Composable
fun AirportLoungeBottomSheetTips(
    modifier: Modifier = Modifier,
    loungeTips: List<AirportLoungeTip>?
) {
    // As in the other sections, a null list renders nothing, and this section has no sub-header of
    // its own.
    loungeTips?.let { loungeTips ->
        FullScreenContainer {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each tip gets its own sub-header followed by a caption indented by the theme's
                // horizontal padding, with no dividers between tips. A null header or null text
                // shows as an empty string.
                loungeTips.forEach { item ->
                    Column {
                        ListSubHeaderUDS(
                            title = item.header ?: "",
                            size = ListSubHeaderSize.Large
                        )
                        RunningCaption(
                            text = RichText(item.text ?: ""),
                            modifier = Modifier.padding(
                                horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding()
                            )
                        )
                    }
                }
            }
        }
    }
}
