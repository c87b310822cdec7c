/*
 * Renders the dashboard settings screen: a reorderable list of dashboard items split by separators
 * into a shown group and a hidden group, with a footer action that restores defaults after
 * confirmation. The view model's LiveData is observed as Compose state. Drags are forwarded to the
 * view model through moveItem while the item moves and moveItemByIndex when the drag ends. Each
 * separator row is chosen by comparing its visibility and previousName with the first and last
 * shown names and lastHiddenItem, which decides where spacers and empty-group hints appear.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.dialog.DecisionDialogButtonContent
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

@Composable
fun DashboardSettingsScreen(
	navController: NavHostController,
	viewModel: DashboardSettingsViewModel = hiltViewModel(),
) {
	// The initial empty list lets forEach run before the first emission. The other observed values
	// start as null, so the `== true` checks below treat null as false.
	val categories by viewModel.items.observeAsState(initial = emptyList())
	val noShownItemsInfoVisible by viewModel.noVisibleItems.observeAsState()
	val noHiddenItemsInfoVisible by viewModel.noHiddenItems.observeAsState()
	val firstShownItem by viewModel.firstVisibleName.observeAsState()
	val lastShownItem by viewModel.lastVisibleName.observeAsState()
	// The value comes from firstHiddenName and is matched by that name in the hidden-separator
	// branch.
	val lastHiddenItem by viewModel.firstHiddenName.observeAsState()
	// The reset button shows unless this is exactly true, so it also shows while the value is
	// still null.
	val isDefaultState by viewModel.firstVisible.observeAsState()
	// rememberSaveable keeps an open dialog open across configuration changes.
	var showResetToDefaultDialog by rememberSaveable { mutableStateOf(false) }

	RbScaffold(
		title = stringResource(R.string.dashboard_settings_header),
		scrollable = false,
		navigateUp = true,
		navController = navController,
		pageId = PageId.APP_DASHBOARD_SETTINGS,
		footer = {
			if (isDefaultState != true) {
				// This only raises the flag; the reset itself runs from the dialog below.
				ScaffoldSubButton(
					stringResource(R.string.dashboard_settings_button_to_default),
					onClick = { showResetToDefaultDialog = true }
				)
			}
		},
	) {
		if (showResetToDefaultDialog) {
			// Both buttons clear the flag, otherwise the dialog would stay on screen. Only the
			// left button calls setDefaults, and it does so before closing.
			DecisionDialog(
				title = stringResource(R.string.dashboard_settings_warning_to_default_title),
				text = stringResource(R.string.dashboard_settings_warning_to_default_text),
				leftButton = DecisionDialogButtonContent(
					stringResource(R.string.dashboard_settings_warning_to_default_button_yes),
					style = ButtonStyle.Outlined,
					onClick = {
						viewModel.setDefaults()
						showResetToDefaultDialog = false
					}
				),
				rightButton = DecisionDialogButtonContent(
					stringResource(R.string.dashboard_settings_warning_to_default_button_no),
					style = ButtonStyle.Contained,
					onClick = {
						showResetToDefaultDialog = false
					}
				),
				orientation = ButtonStackOrientation.Vertical,
			)
		}
		Column {
			// canDragOver ignores both positions and returns viewModel.canDrag, so one flag allows
			// or blocks every drop target.
			val reorderableState = rememberReorderableLazyListState(
				onMove = { from, to ->
					viewModel.moveItem(from, to)
				},
				onDragEnd = { from, to ->
					viewModel.moveItemByIndex(from, to)
				},
				canDragOver = { _, _ -> viewModel.canDrag }
			)

			ContainedCellUDS(
				primaryText = stringResource(R.string.dashboard_settings_text),
				style = ContainedCellUDSDefaults.infoStyle()
			)

			// The same listState drives both the list and the reorderable modifier, so drag
			// gestures map onto the rendered item positions.
			LazyColumn(
				state = reorderableState.listState,
				modifier = Modifier.reorderable(reorderableState),
				contentPadding = PaddingValues(
					top = UnifiedDesignSystemTheme.spaces.sectionSpacing(),
					bottom = UnifiedDesignSystemTheme.spaces.sectionSpacing(),
				),
				content = {
					categories.forEach { item ->
						when (item) {
							is DashboardSettingsViewModel.DashboardSettingsListItem.Builder -> dashboardCategoryHeader(
								item.dashboardCategory
							)

							is DashboardSettingsViewModel.DashboardSettingsListItem.Separator -> when (item.visibility) {
								// A `when` takes its first matching branch. With a single shown
								// item, firstShownItem equals lastShownItem, so only this first
								// branch runs for it.
								WidgetKind.visibility.visible -> when (item.previousName) {
									firstShownItem -> {
										dashboardSpacerItem(reorderableState)
										// The spacer comes first, then the optional empty-shown
										// hint, then the separator, which also receives the
										// hidden-empty flag.
										if (noShownItemsInfoVisible == true) {
											item { InfoText(resId = R.string.dashboard_settings_visible_empty_description) }
										}
										dashboardSeparatorVisible(
											item,
											reorderableState,
											noHiddenItemsInfoVisible
										)
									}
									lastShownItem -> {
										dashboardSeparatorVisible(item, reorderableState)
										// The hidden-empty hint follows the separator that comes
										// after the last shown item.
										if (noHiddenItemsInfoVisible == true) {
											item { InfoText(resId = R.string.dashboard_settings_hidden_empty_description) }
										}
									}
									else -> {
										dashboardSeparatorVisible(item, reorderableState)
									}
								}
								// Here both empty-group hints can appear together, between the
								// spacer and the separator.
								WidgetKind.visibility.hidden -> when (item.previousName) {
									firstShownItem -> {
										dashboardSpacerItem(reorderableState)
										if (noShownItemsInfoVisible == true) {
											item { InfoText(resId = R.string.dashboard_settings_visible_empty_description) }
										}
										if (noHiddenItemsInfoVisible == true) {
											item { InfoText(resId = R.string.dashboard_settings_hidden_empty_description) }
										}
										dashboardSeparatorHidden(
											item,
											reorderableState
										)
									}
									// A hidden separator after the last shown item is drawn with
									// the visible-separator composable. It receives both boundary
									// names and the nav controller.
									lastShownItem -> {
										dashboardSeparatorVisible(
											item,
											reorderableState,
											lastShownItem = lastShownItem,
											lastHiddenItem = lastHiddenItem,
											navController = navController,
										)
									}
									// A trailing spacer closes the list after the separator that
									// follows lastHiddenItem.
									lastHiddenItem -> {
										dashboardSeparatorHidden(item, reorderableState)
										dashboardSpacerItem(reorderableState)
									}
									else -> {
										dashboardSeparatorHidden(item, reorderableState)
									}
								}
							}

							is DashboardSettingsViewModel.DashboardSettingsListItem.SettableItem -> dashboardSettingsBigItem(
								item = item,
								controller = navController,
								reorderableState = reorderableState
							)
						}
					}
				}
			)
		}
	}
}

@Composable
private fun InfoText(
	modifier: Modifier = Modifier,
	@StringRes resId: Int,
) {
	// The paddings stack in order on the caller's modifier after fillMaxWidth. Horizontal padding
	// comes first, then top, then bottom.
	Text(
		modifier = modifier
			.fillMaxWidth()
			.padding(horizontal = UnifiedDesignSystemTheme.spaces.contentSpacing())
			.padding(top = UnifiedDesignSystemTheme.spaces.textTopSpacing())
			.padding(bottom = UnifiedDesignSystemTheme.spaces.contentSpacing()),
		text = stringResource(id = resId),
		color = UnifiedDesignSystemTheme.colors.infoTextColor,
		textAlign = TextAlign.Center,
		style = UnifiedDesignSystemTheme.typography.infoTextStyle
	)
}
