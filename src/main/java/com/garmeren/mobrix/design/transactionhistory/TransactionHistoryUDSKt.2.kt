package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.zIndex

import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.thenComposableIf

@ExperimentalUdsFeature
@Composable
fun TransactionHistoryUDS(
    listCells: List<TransactionHistoryListCell>?,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    button: TransactionHistoryButton? = null,
    enabled: Boolean = true,
    skeleton: Boolean = LocalSkeleton.current.isSkeleton,
    skeletonContentDescription: Localizer? = LocalSkeleton.current.contentDescription,
    localizer: TransactionHistoryUDSLocalizer = TransactionHistoryUDSLocalizer(),
    testTags: TransactionHistoryUDSTestTags = TransactionHistoryUDSTestTags(),
    onStateChange: ((expanded: Boolean) -> Unit)? = null
) {
    // Keyed on isExpanded, so a new value from the caller resets the local state; taps inside
    // change it only until isExpanded changes.
    var expanded by remember(isExpanded) { mutableStateOf(isExpanded) }
    // True only while collapsed with at least two entries. Null, empty or single-entry lists never
    // expand, and once expanded this is false, so the card disables itself and does not collapse
    // on its own.
    val expandable = expanded.not().and(listCells.orEmpty().size > 1)
    // The overlap below is this height minus the bottom padding, e.g. 24dp and 8dp give a spacing
    // of -16dp.
    val backgroundLayerHeight = UnifiedDesignSystemTheme.spaces.spaceLarge
    val backgroundLayerBottomPadding = UnifiedDesignSystemTheme.spaces.spaceSmall

    // The card overlaps the background layer drawn below it
    ColumnWithNegativeSpacing(
        modifier = modifier
            .wrapContentHeight()
            .animateContentSize(animationSpec = tween(easing = LinearOutSlowInEasing))
            .testTag(testTags.firstTag),
        spacing = -(backgroundLayerHeight.minus(backgroundLayerBottomPadding))
    ) {
        // The raised zIndex is needed only when the background layer is present, which is exactly
        // when expandable is true, so the card stays on top of the overlap.
        WidgetUDS(
            modifier = Modifier.thenComposableIf(expandable) { zIndex(1f) },
            style = WidgetStyle.Card,
            skeleton = false,
            enabled = expandable.and(enabled).and(skeleton.not()),
            onClick = {
                expanded = !expanded
                onStateChange?.invoke(expanded)
            }
        ) {
            // Loading state is shown by the nested cells, not by this outer card, which is why its
            // own skeleton stays false.
            listCells.ifNotNullOrEmpty {

                // Chevron down offers expanding; the up chevron below appears only after expanding
                // a list of two or more. No chevron is shown for a single entry.
                if (expandable) {
                    ContentDescriptionBox(
                        localizer = localizer.localizeExpand()
                    ) {
                        icon(
                            icon = Icons.ChevronDown,
                            tint = colors.on.containerMuted.muted,
                            contentDescriptionLocalizer = skeletonContentDescription,
                            modifier = Modifier
                                .testTag(testTags.firstTag + "chevron")
                                .align(AlignmentLeadingCenter())
                        )
                    }

                } else if (it.size > 1) {
                    ContentDescriptionBox(
                        localizer = localizer.localizeCollapse()
                    ) {
                        icon(
                            icon = Icons.ChevronUp,
                            tint = colors.on.containerMuted.muted,
                            contentDescriptionLocalizer = skeletonContentDescription,
                            modifier = Modifier
                                .testTag(testTags.firstTag + "chevron")
                                .align(AlignmentLeadingCenter())
                        )
                    }
                }

                // The optional button is placed independently of the expanded state.
                button?.also { b ->
                    Button(
                        callToAction = b.button,
                        modifier = Modifier
                            .testTag(testTags.button)
                            .align(AlignmentTrailingCenter())
                    )
                }

                // Used only for a collapsed skeleton; expanded entries get the larger spacing and
                // collapsed content sits at the top.
                val arrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.spaceMedium)
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = if (expanded) {
                        Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.spaceXLarge)
                    } else if (skeleton) {
                        arrangement
                    } else {
                        Arrangement.Top
                    }
                ) {
                    it.fastForEachIndexed { index, mb ->
                        // While collapsed only the first entry is shown
                        if (expanded.not() && index > 0) {
                            // Skips only this iteration; the loop still visits every index.
                            return@fastForEachIndexed
                        }
                        WidgetUDS(
                            style = WidgetStyle.CardNested,
                            skeleton = skeleton,
                            localizer = null,
                            modifier = Modifier
                                .thenComposableIf(skeleton) { testTag(testTags.skeletonTag) }
                                .thenComposableIf(
                                    expanded
                                        .and(enabled)
                                        .and(skeleton.not())
                                ) {
                                    // Entries are tappable only when expanded, enabled and not
                                    // loading; while collapsed, taps go to the outer card's toggle
                                    // instead.
                                    clickable {
                                        mb.onClick()
                                    }
                                }
                        ) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(
                                    UnifiedDesignSystemTheme.spaces.spaceMedium
                                )
                            ) {

                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    Text(
                                        text = mb.date.orEmpty(),
                                        style = dateTextStyle.let {
                                            // A collapsed preview shows its date in the muted
                                            // colour.
                                            if (expanded.not()) {
                                                it.copy(
                                                    color = it.color.muted
                                                )
                                            } else it
                                        }.asComposableComponent(),
                                        modifier = Modifier
                                            .testTag("${testTags.date}$index")
                                            .onlyLocalizedSemantics(localizer.localizeHistoryEntryDate)
                                    )

                                    // While loading, the amount is replaced by a fixed 15dp
                                    // placeholder bar tagged with the entry index.
                                    if (skeleton) {
                                        Spacer(
                                            modifier = Modifier
                                                .testTag("${testTags.skeletonTag}$index")
                                                .fillMaxWidth()
                                                .height(15.dp)
                                                .backgroundSkeleton()
                                        )

                                    } else {
                                        contentSlot(
                                            textLocalizer = localizer.localizeHistoryEntryAmount,
                                            icon = mb.icon,
                                            contentDescriptionLocalizer = mb.iconContentDescription,
                                            tag = "${testTags.icon}$index",
                                            text = mb.text,
                                            lastComposable = mb.contentLastComposable,
                                            spacing = mb.iconSpacing,
                                            hasIcon = mb.hasIcon
                                        )
                                    }
                                }

                                // Thickness compares a third of the window height in px with the
                                // thick value in px. For a 2400px window that third is 800px, and
                                // the thick line is used only when expanded and that third is
                                // below the thick value; otherwise it is thin. Collapsed rows take
                                // alternating skeleton colours by index parity; only index 0 is
                                // drawn then.
                                HorizontalDivider(
                                    thickness = LocalWindowInfo.current.containerSize.height.div(3).let {
                                        with(density) {
                                            if (expanded && it < this@WidgetUDS.thicknessThickDp.toPx()) {
                                                this@WidgetUDS.thicknessThickDp
                                            } else this@WidgetUDS.thicknessThinDp
                                        }
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            color = if (expanded) colors.stroke.strokeSeparatorDefault
                                            else if (index.isEven) colors.skeleton.oddLineFirst else colors.skeleton.oddLineSecond,
                                            shape = 1.dp.roundedDp().shapeTopRounded,
                                        )
                                        .thenComposableIf(skeleton) { testTag("secondTag") },
                                )

                            }

                        }
                    }
                }
            }
        }

        // Drawn after the card, so the negative column spacing pulls it up beneath the card; it
        // appears only while more entries can be revealed.
        if (expandable) {
            BackgroundLayer2(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(backgroundLayerHeight)
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.spaceMedium)
                    .padding(bottom = backgroundLayerBottomPadding)
                    .testTag(testTags.secondTag)
            )
        }

    }

}
