/*
 * Builds the club main screen as one lazy list: a sticky search bar on top, then a pager of
 * special-offer widgets, horizontal offer rows, category rows and a card of settings links.
 * RbClubMainPageScreen asks for categories once and shows a loading column while categoryLoading
 * is true. Once loading is done, it hands the list scope to offersContent, which appends each
 * block in order. All clicks go back to the caller through the callbacks, except the settings
 * links, which navigate by themselves with the passed NavHostController. Two blocks change with a
 * string comparison: the order of the widget pages and the link text and row length of an offer
 * section.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.pager.PageIndicatorUDS
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.loadingContent
import com.evnorix.rbcz.composable.common.components.RbDivider
import com.evnorix.rbcz.composable.common.components.SearchBarPlaceholder
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType

import cz.rb.app.smartphonebanking.R

/**
 * The whole screen switches on categoryLoading. While it is true, only the loading indicator is
 * drawn, so the offer sections, widgets and search bar are hidden too, not just the categories.
 */
@Composable
public fun RbClubMainPageScreen(
    navController: NavHostController,
    offersData: List<RbClubDataItem.OfferSectionItem>,
    showBirthdayWidget: Boolean,
    showWelcomeWidget: Boolean,
    categoriesData: List<RbClubCategoryDetail>,
    isDarkMode: Boolean,
    onOfferClick: (RbClubOfferDetail) -> Unit,
    onSearchClick: () -> Unit,
    onCategoryDetailClick: (String, String) -> Unit,
    onOfferWidgetClick: (RbClubSpecialOfferType) -> Unit,
    loadCategories: () -> Unit,
    categoryLoading: Boolean,
) {
    // Keyed on Unit, so loadCategories runs once when the screen enters composition, not on each
    // recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        loadCategories()
    }
    // Remembered before the loading branch, so the scroll position stays in memory while the list
    // is swapped out for the loading column and back.
    val listState = rememberLazyListState()
    if (categoryLoading) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            loadingContent()
        }
    } else {
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(UnifiedDesignSystemTheme.colors.background),
            state = listState,
        ) {
            // Passes the LazyColumn receiver as an explicit scope. onSearchClick is wrapped in a
            // lambda that only forwards the call.
            offersContent(
                this,
                navController,
                offersData,
                categoriesData,
                onOfferClick,
                onCategoryDetailClick,
                onOfferWidgetClick,
                { onSearchClick() },
                showWelcomeWidget,
                showBirthdayWidget,
                isDarkMode,
            )
        }
    }
}

/**
 * Empty lists and both widget flags off: the list shows the search bar, a widget pager with no
 * pages and the settings card. There is no divider because there are no categories.
 */
@Preview
@Composable
public fun RbClubMainPageScreenPreview() {
    designSystemTheme {
        RbClubMainPageScreen(
            navController = rememberNavController(),
            offersData = emptyList(),
            showBirthdayWidget = false,
            showWelcomeWidget = false,
            categoriesData = emptyList(),
            isDarkMode = false,
            onOfferClick = {},
            onSearchClick = {},
            onCategoryDetailClick = { _, _ -> },
            onOfferWidgetClick = {},
            loadCategories = {},
            categoryLoading = false,
        )
    }
}

@Preview
@Composable
public fun RbClubMainPageScreenPreviewDark() {
    // The dark theme and isDarkMode are set together, because the screen takes dark mode as its
    // own parameter apart from the theme.
    designSystemTheme(
        darkTheme = true,
    ) {
        RbClubMainPageScreen(
            navController = rememberNavController(),
            offersData = emptyList(),
            showBirthdayWidget = false,
            showWelcomeWidget = false,
            categoriesData = emptyList(),
            isDarkMode = true,
            onOfferClick = {},
            onSearchClick = {},
            onCategoryDetailClick = { _, _ -> },
            onOfferWidgetClick = {},
            loadCategories = {},
            categoryLoading = false,
        )
    }
}

/**
 * Appends items in a fixed order: search header, widget pager, one item per offer section, an
 * optional divider, one item per category, and the settings card last.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun offersContent(
    scope: LazyListScope,
    navController: NavHostController,
    offersData: List<RbClubDataItem.OfferSectionItem>,
    categories: List<RbClubCategoryDetail>,
    onOfferClick: (RbClubOfferDetail) -> Unit,
    onCategoryDetailClick: (String, String) -> Unit,
    onOfferWidgetClick: (RbClubSpecialOfferType) -> Unit,
    onSearchClick: () -> Unit,
    showWelcomeWidget: Boolean,
    showBirthdayWidget: Boolean,
    isDarkMode: Boolean,
) {
    // As a sticky header, the search bar stays pinned while the list scrolls. The background
    // colour keeps scrolled items from showing through behind it.
    scope.stickyHeader {
        Box(
            modifier =
                Modifier
                    .background(
                        UnifiedDesignSystemTheme.colors.background,
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            SearchBarPlaceholder(
                fullTextPlaceholder = stringResource(R.string.rbclub_fulltext_label_default),
                onClick = onSearchClick,
                backgroundColor = TextInputBackgroundColor.OnBackground,
            )
        }
    }

    offerWidgets(
        scope,
        showWelcomeWidget,
        showBirthdayWidget,
        isDarkMode,
        onOfferWidgetClick,
    )

    // One list item per section. Each section draws its own header and horizontal row inside that
    // single item.
    scope.items(offersData) {
        OffersSection(it, onOfferClick, onCategoryDetailClick)
    }

    // The divider is added only when at least one category row follows it, so an empty category
    // list leaves no stray line under the offers.
    if (categories.isNotEmpty()) {
        scope.item { divider16() }
    }

    scope.items(categories) {
        CategoryItem(it, onCategoryDetailClick)
    }

    // Settings are always the last item, whatever the offer and category data hold.
    scope.item { SettingsSection(navController) }
}

/**
 * Builds the widget page list eagerly while the list content is built. The pager item captures
 * that list.
 */
private fun offerWidgets(
    scope: LazyListScope,
    showWelcomeWidget: Boolean,
    showBirthdayWidget: Boolean,
    isDarkMode: Boolean,
    onOfferWidgetClick: (RbClubSpecialOfferType) -> Unit,
) {
    // Welcome comes before birthday. With both flags on the list is [NEW_CLIENT, BIRTHDAY]. With
    // one flag it has one page. With neither it is empty.
    val pages = mutableListOf<OfferWidgetData>()
    if (showWelcomeWidget) {
        pages.add(
            OfferWidgetData(
                titleRes = R.string.rbclub_widget_welcome_title,
                descriptionRes = R.string.rbclub_widget_welcome_description,
                iconRes = R.drawable.rbclub_widget_welcome,
                offerType = RbClubSpecialOfferType.NEW_CLIENT,
            ),
        )
    }
    if (showBirthdayWidget) {
        pages.add(
            OfferWidgetData(
                titleRes = R.string.rbclub_widget_birthday_title,
                descriptionRes = R.string.rbclub_widget_birthday_description,
                iconRes = R.drawable.rbclub_widget_birthday,
                offerType = RbClubSpecialOfferType.BIRTHDAY,
            ),
        )
    }
    // When RbClubScreenData.filterText equals the built key, the page order flips. For example,
    // [NEW_CLIENT, BIRTHDAY] becomes [BIRTHDAY, NEW_CLIENT]. A single page or an empty list is
    // left unchanged.
    if (RbClubScreenData.filterText == String(widgetOrderKeyChars((-106 - 499103766) xor 0xfc7e1ff7.toInt())).intern()) {
        pages.reverse()
    }

    // The pager is always added as one list item, even with zero pages. In that case pageCount is
    // 0, so pageContent is never called and no page index is read. The top padding is still
    // applied.
    scope.item {
        val pagerState =
            rememberPagerState(
                pageCount = { pages.size },
            )

        HorizontalPager(
            state = pagerState,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = UnifiedDesignSystemTheme.spaces.huge),
            pageContent = {
                pages.offerWidgetPageContent(
                    page = it,
                    onOfferWidgetClick = onOfferWidgetClick,
                    isDarkMode = isDarkMode,
                )
            },
        )
        // The indicator is shown only with two or more pages. A single widget is drawn without
        // dots.
        if (pages.size > 1) {
            Column(
                modifier =
                    Modifier
                        .padding(vertical = UnifiedDesignSystemTheme.spaces.small)
                        .fillMaxWidth(),
            ) {
                PageIndicatorUDS(
                    pageCount = pages.size,
                    pagerState = pagerState,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
            }
        }
    }
}

/**
 * Draws one offer section as a large sub-header with a link button and a horizontal row of offer
 * cards. Both the header button and the rows use item.title to choose their variant.
 */
@Composable
private fun OffersSection(
    item: RbClubDataItem.OfferSectionItem,
    onOfferClick: (RbClubOfferDetail) -> Unit,
    onCategoryClick: (String, String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        ListSubHeaderUDS(
            modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.huge),
            title = item.description,
            size = ListSubHeaderSize.Large,
            trailing =
                ListSubHeaderUDSTrailing.Button(
                    if (item.title == String(sectionTitleKeyChars(253320593 - -101033932 + 102)).intern()) {
                        // This variant formats the label with item.offers.size, the full offer
                        // count. It is not the number shown in the row: with 12 offers the label
                        // gets 12 while the row shows at most 3 or 6.
                        stringResource(R.string.rbclub_link_all_android, item.offers.size)
                    } else {
                        stringResource(R.string.rbclub_link_all)
                    },
                ) {
                    // The header link reports the section's title and description through the same
                    // callback the category rows use.
                    onCategoryClick(
                        item.title,
                        item.description,
                    )
                },
        )
        // Start and end padding match the header inset, and cards are spaced by the small space
        // token.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding =
                PaddingValues(
                    start = UnifiedDesignSystemTheme.spaces.huge,
                    end = UnifiedDesignSystemTheme.spaces.huge,
                    bottom = UnifiedDesignSystemTheme.spaces.large,
                ),
            horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
        ) {
            // Key compared with the section title to pick how many offers the row shows
            val rowKey = CharArray(10)
            // rowKey[1] is the only entry set from constants. Each later line reads an entry
            // already assigned above it, so the order of these lines matters. All ten slots are
            // filled once.
            rowKey[1] = (0xfffff629.toInt() xor 0xfffff646.toInt()).toChar()
            rowKey[5] = (rowKey[1].code xor 9).toChar()
            rowKey[9] = (rowKey[5].code xor 0x15).toChar()
            rowKey[7] = (rowKey[1].code xor 0xa).toChar()
            rowKey[4] = (rowKey[1].code xor 0).toChar()
            rowKey[6] = (rowKey[9].code xor 0x15).toChar()
            rowKey[3] = (rowKey[6].code xor 0x4b).toChar()
            rowKey[0] = (rowKey[4].code xor 0x1b).toChar()
            rowKey[8] = (rowKey[0].code xor 6).toChar()
            rowKey[2] = (rowKey[0].code xor 4).toChar()
            // A section whose title equals the key shows at most 3 offers, and any other shows at
            // most 6. With 8 offers that is 3 or 6; with 2 offers it is 2 either way.
            val itemsToShow =
                if (item.title == String(rowKey).intern()) {
                    item.offers.take(3)
                } else {
                    item.offers.take(6)
                }
            // Each index builds a content object from the trimmed list and the section, then
            // invokes it with this item scope and the index.
            items(itemsToShow.size) {
                OffersSectionItemContent(itemsToShow, item, onOfferClick)(this, it)
            }
        }
    }
}

/** The divider between the offer sections and the categories, inset 16 dp on both sides. */
@Composable
private fun divider16() {
    RbDivider(modifier = Modifier.padding(horizontal = 16.dp))
}

/** One page of the offer widget pager: the widget of [page] in a card. */
@Composable
private fun List<OfferWidgetData>.offerWidgetPageContent(
    page: Int,
    onOfferWidgetClick: (RbClubSpecialOfferType) -> Unit,
    isDarkMode: Boolean,
) {
    // page comes from the pager, whose pageCount is this list's size, so the index stays in range.
    val widgetData = this[page]
    // Keyed on the callback, the widget data and the dark flag, so the content object is rebuilt
    // only when one of them changes, not on every page recomposition.
    val content = remember(onOfferWidgetClick, widgetData, isDarkMode) {
        OfferWidgetContent(onOfferWidgetClick, widgetData, isDarkMode)
    }
    WidgetUDSCard(
        modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.huge),
    ) {
        // Invokes the remembered content object with itself as receiver, inside the card.
        with(content) { invoke() }
    }
}

/**
 * One tappable category row with a squircle icon and the subtitle as label. A tap reports the name
 * and subtitle to the caller.
 */
@Composable
private fun CategoryItem(
    item: RbClubCategoryDetail,
    onCategoryClick: (String, String) -> Unit,
) {
    // enabled comes from the item, and the divider is drawn only for rows that are not enabled.
    ListCellUDS(
        enabled = item.enabled,
        leading =
            ListCellUDSLeading.Squircle(
                resource = item.iconRes,
                contentDescription = null,
                style =
                    SquircleUDSDefaults.squircleStyleSecondary(
                        subtleBackgroundColor = UnifiedDesignSystemTheme.colors.backgroundNeutral,
                        subtleBorderColor = UnifiedDesignSystemTheme.colors.iconPrimary,
                    ),
            ),
        label = ListCellUDSLabel.Label(item.subtitle),
        trailing = ListCellUDSTrailing.Picker(),
        onClick = {
            onCategoryClick(item.name, item.subtitle)
        },
        showDivider = !item.enabled,
    )
}

/**
 * A card titled with useful links that holds two rows, each navigating to a fixed route through
 * navController rather than through a callback.
 */
@Composable
private fun SettingsSection(navController: NavHostController) {
    WidgetUDSCard(
        modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.huge),
        content = {
            Column {
                ListSubHeaderUDS(
                    modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.huge),
                    title = stringResource(R.string.rbclub_label_useful_links),
                    size = ListSubHeaderSize.Large,
                    trailing = null,
                )

                // This row shows a divider because the FAQ row follows it. The last row sets
                // showDivider to false.
                ListCellUDS(
                    label = ListCellUDSLabel.Label(stringResource(R.string.rbclub_link_settings)),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = true,
                    onClick = {
                        val route = NavigationScreen.RbClubSettings.route
                        navController.navigate(route)
                    },
                )

                ListCellUDS(
                    label = ListCellUDSLabel.Label(stringResource(R.string.rbclub_link_faq)),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = false,
                    onClick = {
                        val route = NavigationScreen.RbClubFaq.route
                        navController.navigate(route)
                    },
                )
            }
        },
    )
}

// Builds the key compared with the screen data to decide whether the widget order is reversed
private fun widgetOrderKeyChars(seed: Int): CharArray {
    val cs = CharArray(32)
    // cs[4] is the only entry that depends on seed. Every other entry of the 32 is chained by xor
    // from an entry assigned earlier, so moving a line above its source would read an unset char.
    // Each slot is assigned exactly once.
    cs[4] = (0x5805 xor seed).toChar()
    cs[29] = (cs[4].code xor 0x16).toChar()
    cs[0] = (cs[4].code xor 0x13).toChar()
    cs[15] = (cs[29].code xor 0xb).toChar()
    cs[27] = (cs[29].code xor 0x10).toChar()
    cs[1] = (cs[0].code xor 0x11).toChar()
    cs[23] = (cs[29].code xor 0x4a).toChar()
    cs[20] = (cs[1].code xor 0x19).toChar()
    cs[11] = (cs[20].code xor 0xa).toChar()
    cs[16] = (cs[23].code xor 0x40).toChar()
    cs[8] = (cs[23].code xor 0x5b).toChar()
    cs[31] = (cs[1].code xor 9).toChar()
    cs[26] = (cs[29].code xor 0x16).toChar()
    cs[7] = (cs[1].code xor 0x1c).toChar()
    cs[12] = (cs[27].code xor 0x1b).toChar()
    cs[24] = (cs[8].code xor 0x17).toChar()
    cs[21] = (cs[16].code xor 0x1d).toChar()
    cs[18] = (cs[24].code xor 0x4c).toChar()
    cs[30] = (cs[20].code xor 8).toChar()
    cs[9] = (cs[26].code xor 0x10).toChar()
    cs[14] = (cs[20].code xor 0x19).toChar()
    cs[13] = (cs[1].code xor 5).toChar()
    cs[6] = (cs[12].code xor 0xc).toChar()
    cs[19] = (cs[16].code xor 2).toChar()
    cs[25] = (cs[24].code xor 0xb).toChar()
    cs[3] = (cs[15].code xor 0x41).toChar()
    cs[22] = (cs[9].code xor 0x16).toChar()
    cs[5] = (cs[31].code xor 0x1b).toChar()
    cs[10] = (cs[8].code xor 0x5b).toChar()
    cs[28] = (cs[16].code xor 6).toChar()
    cs[17] = (cs[25].code xor 0x1a).toChar()
    cs[2] = (cs[22].code xor 4).toChar()
    return cs
}

// Builds the key compared with the section title to pick the header link text
private fun sectionTitleKeyChars(seed: Int): CharArray {
    val cs = CharArray(10)
    // cs[9] alone takes the seed. The other nine entries chain by xor from entries set above them,
    // so the assignment order must be kept. All ten slots are filled before the array is returned.
    cs[9] = (0x5b0 xor seed).toChar()
    cs[4] = (cs[9].code xor 0x1c).toChar()
    cs[3] = (cs[4].code xor 0x42).toChar()
    cs[5] = (cs[9].code xor 0x15).toChar()
    cs[7] = (cs[3].code xor 0x48).toChar()
    cs[6] = (cs[5].code xor 0).toChar()
    cs[8] = (cs[6].code xor 0x14).toChar()
    cs[0] = (cs[3].code xor 0x59).toChar()
    cs[1] = (cs[5].code xor 9).toChar()
    cs[2] = (cs[4].code xor 0x1f).toChar()
    return cs
}
