/*
 * Draws a row of text tabs, either fixed-width or horizontally scrollable, with a thin indicator
 * under the selected tab and an optional badge after each label. SegmentedTabUDS keeps its own
 * selected index, seeded from the caller's selectedTab. Each tab click runs the tab's own
 * callback, then the optional row-level callback, then moves that index. The two branches differ
 * only in padding, the outer test tag and the row type. SegmentedTabUDSExample builds two sample
 * rows whose labels come from character-building helpers, and the preview function renders that
 * example inside AllThemesColumnUDS.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS

/**
 * selectedTab must be a valid index into tabs. The indicator reads tabPositions at the selected
 * index, so an empty list or an out-of-range value fails there.
 */
@Composable
public fun SegmentedTabUDS(
    tabs: List<TabUDS>,
    scrollable: Boolean,
    modifier: Modifier = Modifier,
    selectedTab: Int = 0,
    testTags: SegmentedTabUDSTestTags = SegmentedTabUDSTestTags(),
    onTabClick: ((Int) -> Unit)? = null,
) {
    // The state is keyed on selectedTab, so a new value from the caller recreates it, while clicks
    // change only this local copy until then. For example, with selectedTab = 1, a click on tab 3
    // shows 3 until the caller passes a different selectedTab.
    var selectedTabIndex by remember(selectedTab) { mutableIntStateOf(selectedTab) }

    // In the fixed row both sides get the theme's horizontal padding and the row carries firstTag.
    // The scrollable branch pads only the start and sets no outer tag.
    if (!scrollable) {
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier =
                modifier
                    .padding(
                        start = UnifiedDesignSystemTheme.spaces.horizontalPadding(),
                        end = UnifiedDesignSystemTheme.spaces.horizontalPadding(),
                    ).testTag(testTags.firstTag),
            containerColor = Color.Transparent,
            contentColor = UnifiedDesignSystemTheme.colors.selectedTabContent,
            indicator =
                { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        modifier =
                            Modifier
                                .tabIndicatorOffset(tabPositions[selectedTabIndex])
                                .testTag(testTags.fourthTag),
                        height = 2.dp,
                        color = UnifiedDesignSystemTheme.colors.tabIndicator,
                    )
                },
            divider = {},
            tabs = {
                for (index in tabs.indices) {
                    val tab = tabs[index]

                    // On click, the tab's own onClick runs first, then onTabClick with the index,
                    // then the local selection changes, so both callbacks fire before the
                    // indicator moves. secondTag is shared by every tab, so tests find them as a
                    // group rather than one by one.
                    Tab(
                        selected = index == selectedTabIndex,
                        onClick = {
                            tab.onClick()
                            onTabClick?.invoke(index)
                            selectedTabIndex = index
                        },
                        modifier = Modifier.testTag(testTags.secondTag),
                        unselectedContentColor = UnifiedDesignSystemTheme.colors.unselectedTabContent,
                        text = {
                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start,
                                modifier = Modifier,
                            ) {
                                // The label is a single line with an ellipsis, so a long label
                                // cannot push the badge out of the tab or make the tab taller.
                                Text(
                                    text = tab.label,
                                    style = UnifiedDesignSystemTheme.typography.tabLabel,
                                    modifier = Modifier.testTag(testTags.thirdTag),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                                // The spacer and badge are added only when badgeConfig is
                                // non-null, so a tab without one ends right after its label.
                                tab.badgeConfig?.let { badge ->
                                    Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.itemGap()))
                                    badge.Badge()
                                }
                            }
                        },
                    )
                }
            },
        )
    } else {
        // edgePadding of 0 removes the scrollable row's own leading inset, leaving only the
        // theme's start padding.
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier =
                modifier
                    .padding(
                        start = UnifiedDesignSystemTheme.spaces.horizontalPadding(),
                    ),
            containerColor = Color.Transparent,
            contentColor = UnifiedDesignSystemTheme.colors.selectedTabContent,
            edgePadding = 0.dp,
            indicator =
                { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        modifier =
                            Modifier
                                .tabIndicatorOffset(tabPositions[selectedTabIndex])
                                .testTag(testTags.fourthTag),
                        height = 2.dp,
                        color = UnifiedDesignSystemTheme.colors.tabIndicator,
                    )
                },
            divider = {},
            tabs = {
                for (index in tabs.indices) {
                    val tab = tabs[index]

                    // Click order, tags and label layout match the fixed-row branch, so behaviour
                    // stays the same when scrollable is toggled.
                    Tab(
                        selected = index == selectedTabIndex,
                        onClick = {
                            tab.onClick()
                            onTabClick?.invoke(index)
                            selectedTabIndex = index
                        },
                        modifier = Modifier.testTag(testTags.secondTag),
                        unselectedContentColor = UnifiedDesignSystemTheme.colors.unselectedTabContent,
                        text = {
                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start,
                                modifier = Modifier,
                            ) {
                                Text(
                                    text = tab.label,
                                    style = UnifiedDesignSystemTheme.typography.tabLabel,
                                    modifier = Modifier.testTag(testTags.thirdTag),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                                tab.badgeConfig?.let { badge ->
                                    Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.itemGap()))
                                    badge.Badge()
                                }
                            }
                        },
                    )
                }
            },
        )
    }
}

/**
 * Stacks two sample rows separated by an item gap: four fixed tabs and five scrollable tabs.
 */
@Composable
internal fun SegmentedTabUDSExample() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier,
    ) {
        // Each label is the built prefix followed by the tab index, so the four labels end in 0
        // through 3.
        val tabsClickable =
            List(4) { index ->
                TabUDS({}, String(clickableTabPrefixChars(1989817956 - 1742478857 + 25)).intern() + index)
            }
        SegmentedTabUDS(tabs = tabsClickable, scrollable = false, onTabClick = {})

        Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.itemGap()))

        val tabsScrollable =
            List(5) { index ->
                TabUDS({}, String(scrollableTabPrefixChars((0x5d1335cb xor 0x27c9ec5) - 32)).intern() + index)
            }.toMutableList()
        // Replaces the third tab (index 2) with a copy that carries a numeric badge of 2, so the
        // badge spacing shows in the scrollable row.
        tabsScrollable[2] = tabsScrollable[2].copy(badgeConfig = SegmentedBadgeConfig.Number(2))

        // The row starts with index 1, the second tab, selected instead of the default 0.
        SegmentedTabUDS(tabs = tabsScrollable, scrollable = true, selectedTab = 1, onTabClick = {})
    }
}

@Composable
@Preview()
public fun SegmentedTabUDSExamplePreview() {
    AllThemesColumnUDS {
        SegmentedTabUDSExample()
    }
}

// Builds the label prefix of the example tabs in the fixed row.
private fun clickableTabPrefixChars(seed: Int): CharArray {
    // The seed sets only cs[1]. cs[0] and cs[2] are XORed from it, so cs[1] must be assigned
    // first, and any change to the seed shifts all three chars. toChar keeps only the low 16 bits
    // of each result.
    val cs = CharArray(3)
    cs[1] = (0x1815 xor seed).toChar()
    cs[0] = (cs[1].code xor 0x35).toChar()
    cs[2] = (cs[1].code xor 3).toChar()
    return cs
}

// Builds the label prefix of the example tabs in the scrollable row.
private fun scrollableTabPrefixChars(seed: Int): CharArray {
    val cs = CharArray(11)
    // cs[8] comes from the seed, and every other slot is XORed from a char already set. cs[10],
    // cs[0], cs[9] and cs[1] come from cs[8], cs[7] from cs[10], cs[5] and cs[2] from cs[7], cs[6]
    // and cs[3] from cs[0], and cs[4] from cs[6]. Reordering these lines would read slots that
    // still hold the zero char.
    cs[8] = (0xffffaa8f.toInt() xor seed).toChar()
    cs[10] = (cs[8].code xor 0x41).toChar()
    cs[0] = (cs[8].code xor 0x2d).toChar()
    cs[9] = (cs[8].code xor 3).toChar()
    cs[1] = (cs[8].code xor 0xe).toChar()
    cs[7] = (cs[10].code xor 0x74).toChar()
    cs[5] = (cs[7].code xor 0x26).toChar()
    cs[6] = (cs[0].code xor 0x6c).toChar()
    cs[2] = (cs[7].code xor 0x3a).toChar()
    cs[3] = (cs[0].code xor 0x2b).toChar()
    cs[4] = (cs[6].code xor 0x45).toChar()
    return cs
}
