package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.feature.dashboard.settings.DashboardSettingsViewModel.DashboardSettingsListItem
import com.evnorix.rbcz.composable.utils.lazyColumnShadowedItem
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import cz.rb.app.smartphonebanking.R
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder

/**
 * The rows of DashboardSettingsScreen's list, added to its LazyColumn. Rows call the reorderable
 * library's plain ReorderableItem with the item placement animation of the current LazyItemScope
 * (animateItem); the library's LazyItemScope overload calls animateItemPlacement, which Compose no
 * longer has.
 */

@StringRes
private fun DashboardSettings.ItemCategory.labelRes(): Int = when (this) {
    DashboardSettings.ItemCategory.CURRENT_ACCOUNT -> R.string.dashboard_settings_category_current_account
    DashboardSettings.ItemCategory.SAVING_ACCOUNT -> R.string.dashboard_settings_category_saving_account
    DashboardSettings.ItemCategory.DEBIT_CARD -> R.string.dashboard_settings_category_debit_card
    DashboardSettings.ItemCategory.CREDIT_CARD -> R.string.dashboard_settings_category_credit_card
    DashboardSettings.ItemCategory.INVESTMENTS -> R.string.dashboard_settings_category_investments
    DashboardSettings.ItemCategory.LOAN -> R.string.dashboard_settings_category_loan
    DashboardSettings.ItemCategory.OVERDRAFT -> R.string.dashboard_settings_category_overdraft
    DashboardSettings.ItemCategory.MORTGAGE -> R.string.dashboard_settings_category_mortgage
    DashboardSettings.ItemCategory.DEFERRED_PAYMENT -> R.string.dashboard_settings_category_deferred_payment
    DashboardSettings.ItemCategory.BUILDING_SAVINGS -> R.string.dashboard_settings_category_building_savings
    DashboardSettings.ItemCategory.TIPS -> R.string.dashboard_settings_category_tips
}

/** Categories that have a settings screen of their own (see NavigateToItemSettingsAction). */
private val categoriesWithSettings = setOf(
    DashboardSettings.ItemCategory.CURRENT_ACCOUNT,
    DashboardSettings.ItemCategory.SAVING_ACCOUNT,
    DashboardSettings.ItemCategory.INVESTMENTS,
    DashboardSettings.ItemCategory.CREDIT_CARD,
)

/** A header row naming one product category. */
internal fun LazyListScope.dashboardCategoryHeader(category: DashboardSettings.ItemCategory) {
    item(key = "builder_" + category.name) {
        ListSubHeaderUDS(
            modifier = Modifier.lazyColumnShadowedItem(),
            title = stringResource(category.labelRes()),
        )
    }
}

/** Empty space at the top and bottom of the shown/hidden sections. */
internal fun LazyListScope.dashboardSpacerItem(reorderableState: ReorderableLazyListState) {
    item {
        Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.contentSpacing()))
    }
}

/**
 * The header of the shown section (or, after the last shown item, of the hidden section). It is a
 * reorderable row, so items can be dragged across it; dropping below the hidden header hides them.
 * The screen passes the last names and navController to one call; the row does not need them.
 */
internal fun LazyListScope.dashboardSeparatorVisible(
    item: DashboardSettingsListItem.Separator,
    reorderableState: ReorderableLazyListState,
    noHiddenItemsInfoVisible: Boolean? = null,
    lastShownItem: String? = null,
    lastHiddenItem: String? = null,
    navController: NavHostController? = null,
) {
    dashboardSeparator(
        item = item,
        reorderableState = reorderableState,
        hasPaddingBottom = noHiddenItemsInfoVisible == true,
    )
}

/** The header of the hidden section. */
internal fun LazyListScope.dashboardSeparatorHidden(
    item: DashboardSettingsListItem.Separator,
    reorderableState: ReorderableLazyListState,
) {
    dashboardSeparator(item = item, reorderableState = reorderableState, hasPaddingBottom = false)
}

private fun LazyListScope.dashboardSeparator(
    item: DashboardSettingsListItem.Separator,
    reorderableState: ReorderableLazyListState,
    hasPaddingBottom: Boolean,
) {
    item(key = item.key) {
        ReorderableItem(reorderableState, key = item.key, defaultDraggingModifier = Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null)) {
            ListSubHeaderUDS(
                modifier = Modifier.lazyColumnShadowedItem(
                    hasPaddingTop = item.visibility == WidgetKind.visibility.hidden,
                    hasPaddingBottom = hasPaddingBottom,
                ),
                title = stringResource(
                    if (item.visibility == WidgetKind.visibility.visible) R.string.dashboard_settings_label_shown
                    else R.string.dashboard_settings_label_hidden
                ).uppercase(),
            )
        }
    }
}

/**
 * One product row: its name, a settings button for the categories that have settings, and a drag
 * handle that moves the row (also across the hidden separator).
 */
internal fun LazyListScope.dashboardSettingsBigItem(
    item: DashboardSettingsListItem.SettableItem,
    controller: NavHostController,
    reorderableState: ReorderableLazyListState,
) {
    item(key = item.key) {
        ReorderableItem(reorderableState, key = item.key, defaultDraggingModifier = Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null)) { isDragging ->
            val dragHandle = ListCellUDSTrailing.IconAction(
                icon = painterResource(R.drawable.ui_ic_burger_hor),
                contentDescription = null,
                onClick = {},
            )
            ListCellUDSLocalized(
                modifier = Modifier
                    .lazyColumnShadowedItem(
                        elevation = if (isDragging) UnifiedDesignSystemTheme.elevation.dragged() else null,
                    )
                    .detectReorder(reorderableState),
                label = ListCellUDSLabel.Label(text = stringResource(item.category.labelRes())),
                trailing = if (item.category in categoriesWithSettings) {
                    ListCellUDSDualHorizontalItem(
                        first = ListCellUDSTrailing.IconAction(
                            icon = painterResource(R.drawable.ui_ic_settings_outlined),
                            contentDescription = stringResource(R.string.dashboard_settings_header),
                            onClick = NavigateToItemSettingsAction(item, controller),
                        ),
                        second = dragHandle,
                    )
                } else {
                    dragHandle
                },
            )
        }
    }
}
