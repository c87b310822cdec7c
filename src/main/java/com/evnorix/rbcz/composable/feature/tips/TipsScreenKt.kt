/*
 * Shows a help screen with a news card above a list of tip categories, each of which leads to a
 * detail screen. TipsScreen wraps the content in the app scaffold and builds two navigation
 * callbacks from the NavHostController. TipsScreenContent stacks NewsCard over TipsSection in a
 * lazy column. Every category row gets the same detail callback. The category reaches the next
 * screen only through TipsScreenData.selectedType, which the row writes when clicked, just before
 * it navigates.
 */
package com.evnorix.rbcz.composable.feature.tips

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.build
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

/**
 * Entry point for the tips route. It needs the NavHostController both for the scaffold's up
 * navigation and for the callbacks passed down.
 */
@Composable
fun TipsScreen(navController: NavHostController) {
    // The title is resolved here, inside composition, because stringResource can only be called
    // from a composable.
    val tips = stringResource(id = R.string.tips_header)
    // Scrolling is turned off at scaffold level and left to the LazyColumn inside. The padding
    // value handed to the content lambda is ignored.
    RbScaffold(
        title = tips,
        navigateUp = true,
        scrollable = false,
        navController = navController,
    ) { _ ->
        TipsScreenContent(
            navigateToTipsDetail = { navigateTo(navController, NavigationScreen.TipsDetail) },
            navigateToNews = NavigateToNewsDetail(navController),
        )
    }
}

@Composable
private fun TipsScreenContent(
    navigateToTipsDetail: () -> Unit,
    navigateToNews: () -> Unit,
) {
    // Fills the screen with the theme's background colour. Items appear in declaration order: the
    // news card first, then the sections.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(UnifiedDesignSystemTheme.colors.screenBackground),
    ) {
        item {
            NewsCard(
                navigateToNews = navigateToNews,
            )
        }
        item {
            TipsSection(navigateToDetail = navigateToTipsDetail)
        }
    }
}

/**
 * Build the Tips Section Composable.
 */
@Composable
internal fun TipsSection(
    navigateToDetail: () -> Unit,
) {
    // Each count is computed once and kept across recompositions by a keyless remember. A later
    // change in what TipsPages reports is not shown until this composable leaves and re-enters
    // composition.
    val navigationTipsCount = remember { TipsPages.getPageCount(TipsDetailType.Navigation) }
    val transactionsTipsCount = remember { TipsPages.getPageCount(TipsDetailType.Transactions) }
    val paymentsTipsCount = remember { TipsPages.getPageCount(TipsDetailType.Payments) }
    val cardsTipsCount = remember { TipsPages.getPageCount(TipsDetailType.Cards) }
    val personalizationTipsCount = remember { TipsPages.getPageCount(TipsDetailType.Personalization) }
    val profileTipsCount = remember { TipsPages.getPageCount(TipsDetailType.Profile) }
    val rbKeyTipsCount = remember { TipsPages.getPageCount(TipsDetailType.RbKey) }
    val rbClubTipsCount = remember { TipsPages.getPageCount(TipsDetailType.RbClub) }

    // A large header with no subtitle and no divider groups the eight category rows below it.
    HeaderWidget(
        title = stringResource(id = R.string.tips_label_sections_title),
        subtitle = null,
        size = WidgetHeaderSize.Large,
        showDivider = false,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            // Rows appear in this fixed order. Each pairs an icon, a title, its remembered count
            // and the category to store when clicked.
            TipsSectionItem(
                iconRes = R.drawable.ui_ic_safari,
                titleRes = R.string.tips_link_navigation,
                tipsCount = navigationTipsCount,
                tipsDetailType = TipsDetailType.Navigation,
                navigateToDetail = navigateToDetail
            )
            TipsSectionItem(
                iconRes = R.drawable.ui_ic_arrows_left_right_outlined,
                titleRes = R.string.tips_link_transactions,
                tipsCount = transactionsTipsCount,
                tipsDetailType = TipsDetailType.Transactions,
                navigateToDetail = navigateToDetail
            )
            TipsSectionItem(
                iconRes = R.drawable.ui_ic_hand_cash,
                titleRes = R.string.tips_link_payment,
                tipsCount = paymentsTipsCount,
                tipsDetailType = TipsDetailType.Payments,
                navigateToDetail = navigateToDetail
            )
            TipsSectionItem(
                iconRes = R.drawable.ui_ic_card,
                titleRes = R.string.tips_link_cards,
                tipsCount = cardsTipsCount,
                tipsDetailType = TipsDetailType.Cards,
                navigateToDetail = navigateToDetail
            )
            TipsSectionItem(
                iconRes = R.drawable.ui_ic_settings_outlined,
                titleRes = R.string.tips_link_personalization,
                tipsCount = personalizationTipsCount,
                tipsDetailType = TipsDetailType.Personalization,
                navigateToDetail = navigateToDetail
            )
            TipsSectionItem(
                iconRes = R.drawable.ui_ic_star_person_2,
                titleRes = R.string.tips_link_profile,
                tipsCount = profileTipsCount,
                tipsDetailType = TipsDetailType.Profile,
                navigateToDetail = navigateToDetail
            )
            TipsSectionItem(
                iconRes = R.drawable.ui_ic_doc_sign,
                titleRes = R.string.tips_link_RB_key,
                tipsCount = rbKeyTipsCount,
                tipsDetailType = TipsDetailType.RbKey,
                navigateToDetail = navigateToDetail
            )
            // The last row turns off its divider so that no line is drawn under the final item.
            // Every other row keeps the default of true.
            TipsSectionItem(
                iconRes = R.drawable.ui_ic_credit_consumer_outlined,
                titleRes = R.string.tips_link_rbclub,
                tipsCount = rbClubTipsCount,
                tipsDetailType = TipsDetailType.RbClub,
                showDivider = false,
                navigateToDetail = navigateToDetail
            )
        }
    }
}

/**
 * Builds one clickable list cell, and tipsCount only changes the caption text. On click,
 * TipsScreenData.selectedType is assigned before navigateToDetail runs. Swapping those two steps
 * would start navigation before the new category is stored.
 */
@Composable
private fun TipsSectionItem(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    tipsCount: Int,
    tipsDetailType: TipsDetailType,
    showDivider: Boolean = true,
    navigateToDetail: () -> Unit,
) {
    // The caption joins three parts: the count, the single character returned by decodeChars, and
    // a count word chosen by plural form. For example, tipsCount 3 gives "3", then that character,
    // then the tips_link_count_tips_2_4 text. A tipsCount of 7 or 0 falls through to
    // tips_link_count.
    ListCellUDSLabel.LabelCaption(
        text = stringResource(id = titleRes),
        caption = tipsCount
            .toString()
            .plus(String(decodeChars(1179219662 - 458889219 - 19)).intern())
            .plus(
                stringResource(
                    id = when (tipsCount) {
                        // Exactly one tip uses the singular form.
                        1 -> R.string.tips_link_count_tips_1
                        // Counts two through four share one form. Every other value, including
                        // zero and negatives, takes the else branch.
                        2,3,4 -> R.string.tips_link_count_tips_2_4
                        else -> R.string.tips_link_count
                    }
                )
            )
    ).build(
        showDivider = showDivider,
        leading = ListCellUDSLeading.Squircle(
            resource = iconRes,
            contentDescription = null,
            size = SquircleSize.Small,
            palette = SquirclePalette.Subtle,
            shapeType = SquircleShapeType.Circle,
            style = SquircleUDSDefaults.squircleStyleTertiary()
        ),
        trailing = ListCellUDSTrailing.Picker(),
        onClick = {
            TipsScreenData.selectedType = tipsDetailType
            navigateToDetail()
        }
    )
}

/**
 * Build the Tips News Card Composable.
 */
@Composable
internal fun NewsCard(
    navigateToNews: () -> Unit
) {
    // The card itself is not clickable, so the banner image stays inert and only the labelled cell
    // inside reacts to taps.
    WidgetUDSCard(
        isClickable = false,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            // The banner spans the card width and scales to fit it, so its height follows the
            // image's aspect ratio. It is decorative and has no content description.
            Image(
                painter = painterResource(id = R.drawable.bg_tips_news_logo),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // A single row with a large bulb icon. Its click goes straight to navigateToNews
            // without touching TipsScreenData, unlike the category rows.
            ListCellUDSLabel.Label(text = stringResource(id = R.string.tips_link_new)).build(
                modifier = Modifier.padding(
                    vertical = UnifiedDesignSystemTheme.spaces.verticalPadding,
                ),
                leading = ListCellUDSLeading.Squircle(
                    resource = R.drawable.ui_ic_bulb,
                    contentDescription = null,
                    size = SquircleSize.Large,
                    palette = SquirclePalette.Subtle,
                    shapeType = SquircleShapeType.Circle,
                    style = SquircleUDSDefaults.squircleStyleTertiary()
                ),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = false,
                onClick = navigateToNews,
            )
        }
    }
}

// Builds a one-character array from an encoded seed.
private fun decodeChars(seed: Int): CharArray = charArrayOf((0x5e98 xor seed).toChar())
