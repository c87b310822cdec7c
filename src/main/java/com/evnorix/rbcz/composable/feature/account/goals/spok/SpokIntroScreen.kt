/*
 * Builds the introductory screen for savings rules: a card with a header image, a heading and
 * caption, and three numbered FAQ steps, then a text button and a main button below it. An info
 * bottom sheet starts hidden. The text button expands it, and the close actions in the sheet's
 * header and footer collapse it. Those open and close callbacks share one scaffold state and one
 * coroutine scope. The main button navigates to the SpokActivation route, and the last step's link
 * opens a web page. The file-level opt-in is needed because SheetValue belongs to the experimental
 * Material3 API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.misc.SquircleInitial
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellStepState
import com.garmeren.mobrix.design.tables.ListCellStepLongText
import com.garmeren.mobrix.design.tables.ListCellLongTextBottom
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldTextButton
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import cz.rb.app.smartphonebanking.R

@Composable
fun SpokIntroScreen(navController: NavHostController, isDarkMode: Boolean) {
    // Starting from Hidden keeps the sheet off screen until the text button expands it. This same
    // state object is wrapped by the scaffold state below, so every expand and collapse acts on
    // it.
    val bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState)
    // The expand and collapse helpers all receive this scope. It lasts only while the composable
    // stays in composition, so work launched on it is cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()
    // Captured here so that the click lambda below can resolve the URL string and launch the URI
    // without reading a composition local.
    val context = LocalContext.current

    // The URL is read from resources only when the lambda runs, not during composition. Only step
    // 3 receives this lambda.
    val startInfoWebIntent: () -> Unit = {
        val infoUrl = context.getString(R.string.account_savings_rules_detail_label_info_link_url)
        IntentHelper.openUri(context, infoUrl)
    }

    // The header and footer both collapse the same scaffold state with the same scope, so either
    // close action hides the sheet. The content receives isDarkMode so it can match the screen's
    // light or dark variant.
    RbScaffold(
        bottomBarVisible = true,
        navController = navController,
        navigateUp = true,
        title = stringResource(R.string.account_savings_rules_new_title),
        bottomSheetConfig = bottomSheetConfig(content = {
            SpokInfoBottomSheetContent(isDarkMode = isDarkMode)
        }, footer = {
            SpokInfoBottomSheetFooter(onClose = {
                bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
            })
        }, header = {
            SpokInfoBottomSheetHeader(onClose = {
                bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
            })
        }, scaffoldState = bottomSheetScaffoldState)
    ) { _ ->
        Column {
            // With isLoading fixed to false, the card always shows its real content.
            WidgetUDSCard(
                widgetStyle = WidgetStyle.Card,
                isLoading = false
            ) {
                Column {
                    // The drawable is chosen from the isDarkMode parameter rather than from the
                    // theme. A null contentDescription marks the image as decorative for
                    // accessibility services.
                    Image(
                        painter = painterResource(id = if (isDarkMode) R.drawable.spok_intro_header_dark else R.drawable.spok_intro_header_light),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = UnifiedDesignSystemTheme.spaces.topPadding,
                            ),
                        contentScale = ContentScale.FillWidth,
                    )

                    // The heading and caption get different rich-text attributes: the heading uses
                    // the styled attribute, and the caption uses the accent color attribute.
                    HeadlineGroup(
                        heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(
                            text = stringResource(id = R.string.account_savings_rules_new_intro_heading),
                            attributes = listOf(RichTextAttributes.styledAttribute()),
                        ),

                        caption = HeadlineGroupCaption.RichText(
                            text = stringResource(id = R.string.account_savings_rules_new_intro_text),
                            attributes = listOf(RichTextAttributes.accentColorAttribute())
                        ), alignment = HeadlineGroupAlignment.Start
                    )

                    ListSubHeaderUDS(
                        title = stringResource(id = R.string.account_savings_rules_new_intro_faq),
                        size = ListSubHeaderSize.Large
                    )

                    // Exactly one step has firstStep set and exactly one has lastStep set, marking
                    // the two ends of the three-step sequence. If you add a step after step 3,
                    // move lastStep = true to the new final step.
                    SpokInfoStep(
                        text = stringResource(id = R.string.account_savings_rules_new_intro_faq_text1),
                        step = '1', firstStep = true, lastStep = false
                    )

                    SpokInfoStep(
                        text = stringResource(id = R.string.account_savings_rules_new_intro_faq_text2),
                        step = '2', firstStep = false, lastStep = false
                    )

                    // This is the only step that passes both bottomLinkText and onBottomLinkClick,
                    // so it is the only step that shows a link.
                    SpokInfoStep(
                        text = stringResource(id = R.string.account_savings_rules_new_intro_faq_text3),
                        step = '3',
                        firstStep = false,
                        lastStep = true,
                        bottomLinkText = stringResource(id = R.string.account_savings_rules_detail_label_info_link),
                        onBottomLinkClick = startInfoWebIntent)
                }
            }



            // This is the only control that expands the sheet from its initial Hidden state.
            ScaffoldTextButton(
                text = stringResource(id = R.string.account_savings_rules_new_intro_faq_link),
                onClick = { bottomSheetScaffoldState.expandBottomSheet(coroutineScope) })

            // Plain navigate with no popUpTo leaves this intro screen on the back stack, so back
            // returns here from activation.
            ScaffoldMainButton(
                text = stringResource(id = R.string.account_savings_rules_new_intro_button),
                onClick = { navController.navigate(NavigationScreen.SpokActivation.route) })

        }
    }
}

/** Numbered step cell; the link below the text is shown only when both its text and click handler are given. */
@Composable
fun SpokInfoStep(
    text: String,
    step: Char,
    firstStep: Boolean,
    lastStep: Boolean,
    bottomLinkText: String? = null,
    onBottomLinkClick: (() -> Unit)? = null
) {
    // Both secondaryText and onClick are null, so the cell has no subtitle and no click of its
    // own. Any interaction comes only from the optional link. For example, steps 1 and 2 pass
    // neither link argument, so their bottomItem is null.
    ListCellStepLongText(
        primaryText = RichText(text),
        secondaryText = null,
        state = ListCellStepState.Generic(
            firstStep = firstStep, lastStep = lastStep
        ) {
            // The step character is drawn inside a subtle tertiary squircle, so step '2' shows a
            // squircle containing "2".
            SquircleInitial(
                char = step,
                palette = SquirclePalette.Subtle,
                style = SquircleUDSDefaults.squircleStyleTertiary(),
            )
        },
        bottomItem = if (bottomLinkText != null && onBottomLinkClick != null) ListCellLongTextBottom.Link(
            label = bottomLinkText, onClick = onBottomLinkClick
        ) else null,
        onClick = null
    )
}

/**
 * Renders the light variant by passing false to the theme and isDarkMode = false, so both pick
 * light resources. The navigation controller comes from rememberNavController.
 */
@LightThemePreview
@Composable
private fun SpokIntroLightPreview() {
    UnifiedDesignSystemTheme(false) {
        SpokIntroScreen(
            navController = rememberNavController(), isDarkMode = false
        )
    }
}
