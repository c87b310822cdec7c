/*
 * Shows the card blocking screen: a scrollable scaffold with two explanatory cells, an optional
 * radio list of block reasons, and a footer button that passes the chosen reason on to the
 * certification step. CardBlockScreen owns the selected reason as saveable state. It passes that
 * state down to Content, together with flags read from the shared CardScreenData object. Content
 * reports taps back through onReasonClicked, which writes the state and causes recomposition. The
 * reason reaches the next route only through CardScreenData.blockReason, which is set just before
 * navigating, not as a route argument.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellChoiceLeadingUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceText
import com.garmeren.mobrix.design.tables.ListCellChoiceUDS
import com.garmeren.mobrix.design.tables.ListCellLongText
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun CardBlockScreen(navHostController: NavHostController) {
    // Saved across recreation. The initializer runs only on first composition, so a pending card
    // starts with Lost preselected, and a later change to CardScreenData.isPending does not reset
    // the choice.
    var blockReason: CardBlockReason? by rememberSaveable {
        mutableStateOf(if (CardScreenData.isPending) CardBlockReason.Lost else null)
    }

    // The footer button stays disabled while no reason is selected. Its click copies the current
    // reason into CardScreenData.blockReason before navigating, because that shared object is how
    // the reason travels onward. The content flags are read on each recomposition. A missing card
    // makes the isDebit check false, so the credit card texts are shown.
    RbScaffold(
        scrollable = true,
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = navHostController,
        title = stringResource(R.string.debitcards_block_header),
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.debitcards_block_button_block),
                buttonState = if (blockReason != null) ButtonState.Default else ButtonState.Disabled,
                onClick = {
                    CardScreenData.blockReason = blockReason
                    navHostController.navigate(
                        NavigationScreen.CardBlockCertification.route,
                    )
                },
            )
        },
        content = {
            Content(
                blockReason,
                CardScreenData.card?.isDebit() == true,
                CardScreenData.isPending,
                onReasonClicked = {
                    blockReason = it
                },
            )
        },
    )
}

/**
 * Stateless body that only renders the given reason and flags and reports taps through
 * onReasonClicked. isBlockingNewCreditCard receives CardScreenData.isPending. When it is true the
 * reason list is hidden, so the Lost value preselected in CardBlockScreen is the only reason that
 * can enable the button.
 */
@Composable
private fun Content(
    blockReason: CardBlockReason?,
    isDebitCard: Boolean,
    isBlockingNewCreditCard: Boolean,
    onReasonClicked: (reason: CardBlockReason) -> Unit,
) {
    // Places the intro header first and the optional reason header below it, both aligned to the
    // top start.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        HeaderWidget(
            title = stringResource(R.string.debitcards_block_intro_header),
            subtitle = null,
            size = WidgetHeaderSize.Large,
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // First intro cell, with a lock icon and a divider below. Its title and text
                    // both switch between debit and credit strings on isDebitCard.
                    ListCellLongText(
                        title = RichText(
                            stringResource(
                                if (isDebitCard) {
                                    R.string.debitcards_block_intro_title1
                                } else {
                                    R.string.creditcards_block_intro_title1
                                },
                            ),
                        ),
                        text = RichText(
                            stringResource(
                                if (isDebitCard) {
                                    R.string.debitcards_block_intro_text1
                                } else {
                                    R.string.creditcards_block_intro_text1
                                },
                            ),
                        ),
                        leading = ListCellLongTextUDSLeading.Squircle(
                            drawableRes = R.drawable.ui_ic_locked,
                            palette = SquirclePalette.Subtle,
                            style = SquircleUDSDefaults.squircleStyleTertiary(),
                            shape = SquircleShapeType.Rounded,
                        ),
                        showDivider = true,
                        onClick = null,
                    )
                    // Second intro cell, built like the first but with a card icon and no divider,
                    // since it closes this header's list.
                    ListCellLongText(
                        title = RichText(
                            stringResource(
                                if (isDebitCard) {
                                    R.string.debitcards_block_intro_title2
                                } else {
                                    R.string.creditcards_block_intro_title2
                                },
                            ),
                        ),
                        text = RichText(
                            stringResource(
                                if (isDebitCard) {
                                    R.string.debitcards_block_intro_text2
                                } else {
                                    R.string.creditcards_block_intro_text2
                                },
                            ),
                        ),
                        leading = ListCellLongTextUDSLeading.Squircle(
                            drawableRes = R.drawable.ui_ic_card,
                            palette = SquirclePalette.Subtle,
                            style = SquircleUDSDefaults.squircleStyleTertiary(),
                            shape = SquircleShapeType.Rounded,
                        ),
                        showDivider = false,
                        onClick = null,
                    )
                }
            },
        )
        // Skipped for a pending card, which leaves the preselected Lost reason fixed with no way
        // to change it.
        if (!isBlockingNewCreditCard) {
            HeaderWidget(
                stringResource(R.string.debitcards_block_label_reason),
                subtitle = null,
                size = WidgetHeaderSize.Large,
                    content = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Each radio is checked by comparing its own constant with blockReason, so
                        // at most one is checked at a time. onCheckedChange ignores the new
                        // checked value and always selects its own reason, so tapping an already
                        // checked option keeps it selected instead of clearing it. Example:
                        // blockReason is Stolen, the user taps this cell, onReasonClicked(Lost)
                        // sets the state to Lost, and after recomposition only this first radio is
                        // checked.
                        ListCellChoiceUDS(
                            leading = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
                            modifier = Modifier.padding(
                                horizontal = UnifiedDesignSystemTheme.spaces.horizontal,
                                vertical = UnifiedDesignSystemTheme.spaces.vertical,
                            ),
                            cellContent = listCellChoiceContent(R.string.debitcards_block_label_lost),
                            checked = blockReason == CardBlockReason.Lost,
                            onCheckedChange = { onReasonClicked(CardBlockReason.Lost) },
                            trailing = null,
                        )
                        ListCellChoiceUDS(
                            leading = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
                            modifier = Modifier.padding(
                                horizontal = UnifiedDesignSystemTheme.spaces.horizontal,
                                vertical = UnifiedDesignSystemTheme.spaces.vertical,
                            ),
                            cellContent = listCellChoiceContent(R.string.debitcards_block_label_stolen),
                            checked = blockReason == CardBlockReason.Stolen,
                            onCheckedChange = { onReasonClicked(CardBlockReason.Stolen) },
                            trailing = null,
                        )
                        // Last option, which behaves like the other two but is padded per side.
                        // Its bottom padding takes the theme's horizontal spacing value while its
                        // top uses the vertical one.
                        ListCellChoiceUDS(
                            leading = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
                            modifier = Modifier.padding(
                                start = UnifiedDesignSystemTheme.spaces.horizontal,
                                top = UnifiedDesignSystemTheme.spaces.vertical,
                                end = UnifiedDesignSystemTheme.spaces.horizontal,
                                bottom = UnifiedDesignSystemTheme.spaces.horizontal,
                            ),
                            cellContent = listCellChoiceContent(R.string.debitcards_block_label_misuse),
                            checked = blockReason == CardBlockReason.Misuse,
                            onCheckedChange = { onReasonClicked(CardBlockReason.Misuse) },
                            trailing = null,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Wraps a string resource as the label of a choice cell, with no caption. It is composable because
 * stringResource can only be called during composition.
 */
@Composable
private fun listCellChoiceContent(
    @StringRes id: Int,
): ListCellChoiceText =
    ListCellChoiceText(
        label = RichText(stringResource(id)),
        caption = null,
    )

/**
 * Previews the debit variant with no reason chosen and the reason list visible. The callback does
 * nothing, so tapping a radio in the preview changes nothing, and the footer and scaffold are not
 * part of it.
 */
@Composable
@Preview
private fun ScreenPreview() {
    designSystemTheme {
        Content(
            blockReason = null,
            isDebitCard = true,
            isBlockingNewCreditCard = false,
            {},
        )
    }
}
