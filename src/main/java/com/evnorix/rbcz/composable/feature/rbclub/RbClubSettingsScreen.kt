/*
 * Shows a drag-and-drop list of categories that the user reorders and then saves, after which the
 * screen leaves itself. Its state comes from the view model's LiveData fields, observed as Compose
 * state, and from the shared RbClubScreenData.loading flag. That flag controls both the bar (back
 * navigation, footer button) and where navigation goes after a save. While a row is dragged,
 * moveItem runs on each step and onReordered runs once the drag ends. Once saveComplete turns
 * true, an empty scaffold replaces the list and a LaunchedEffect pops the back stack.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffoldEmptyScreen
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.lazyColumnShadowedItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.DebugLog

import cz.rb.app.smartphonebanking.R

import org.burnoutcrew.reorderable.ItemPosition
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

/**
 * Drives the screen from view model state. It only calls view model methods (moveItem,
 * onReordered, canDragItem, saveCategories) and leaves navigation to the effect on saveComplete.
 */
@Composable
fun RbClubSettingsScreen(
    navController: NavHostController,
    viewModel: RbClubSettingsViewModel = hiltViewModel()
) {
    // The flat list of categories, headers and info rows that the reorderable list shows.
    val categories = viewModel.items
    // Kept as State objects rather than delegated values, so CategoryListContent reads them
    // itself. They read false until the LiveData emits.
    val noPreferredItemsInfoVisible = viewModel.isPreferredEmpty.observeAsState(false)
    val noDefaultItemsInfoVisible = viewModel.isDefaultEmpty.observeAsState(false)
    // Has no initial value, so it holds null until the summary LiveData emits.
    val lastPreferredItem = viewModel.summary.observeAsState()
    val isLoading by viewModel.isLoading.observeAsState(false)
    // Null before any emission; only an explicit true ends the screen, so false or null keep the
    // list.
    val savingFinished by viewModel.saveComplete.observeAsState()

    // Keyed on savingFinished, so the effect reruns each time that value changes, not on every
    // recomposition.
    LaunchedEffect(savingFinished) {
        if (savingFinished == true) {
            // The flag marks the flow entered from the intro screen, and there saving must also
            // close that intro.
            if (RbClubScreenData.loading) {
                // Cleared before navigating, so later visits to this screen behave as plain
                // settings.
                RbClubScreenData.loading = false
                // The true argument pops inclusively, removing RbClubIntro as well as this screen.
                navController.popBackStack(NavigationScreen.RbClubIntro.route, true)
            } else {
                // Outside the intro flow, only this screen is removed, and only if a back entry
                // exists.
                navController.popBackStackIfPossible()
            }
        }
    }

    // Once saved, only an empty titled scaffold is drawn while the effect navigates away. The list
    // and save actions are not drawn again, so they cannot be used once more.
    if (savingFinished == true) {
        RbScaffoldEmptyScreen(
            title = stringResource(id = R.string.rbclub_categories_title)
        )
    } else {
        // The back icon is hidden while isLoading is set. The save action shows once the list has
        // rows.
        RbScaffold(
            topBarVisible = true,
            scrollable = false,
            navigateUp = !RbClubScreenData.loading,
            loading = isLoading,
            rightAction = if (categories.isEmpty()) null else BarAction.TextBarAction(
                text = stringResource(id = R.string.rbclub_categories_button_save),
                onClick = {
                val chars = CharArray(39)
                chars[20] = (0x7b2a xor 0x7b49).toChar()
                chars[29] = (chars[20].code xor 0x2d).toChar()
                chars[28] = (chars[29].code xor 0x20).toChar()
                chars[36] = (chars[29].code xor 0x2b).toChar()
                chars[38] = (chars[36].code xor 0x15).toChar()
                chars[9] = (chars[36].code xor 0x20).toChar()
                chars[35] = (chars[29].code xor 0x3a).toChar()
                chars[4] = (chars[36].code xor 0x29).toChar()
                chars[1] = (chars[4].code xor 0xe).toChar()
                chars[14] = (chars[4].code xor 0xb).toChar()
                chars[19] = (chars[9].code xor 0x36).toChar()
                chars[27] = (chars[20].code xor 0xc).toChar()
                chars[25] = (chars[35].code xor 0x58).toChar()
                chars[15] = (chars[4].code xor 0x1f).toChar()
                chars[18] = (chars[25].code xor 0xc).toChar()
                chars[26] = (chars[9].code xor 0x65).toChar()
                chars[34] = (chars[28].code xor 0xf).toChar()
                chars[37] = (chars[25].code xor 0x79).toChar()
                chars[16] = (chars[34].code xor 0x41).toChar()
                chars[31] = (chars[16].code xor 0x56).toChar()
                chars[10] = (chars[38].code xor 0x24).toChar()
                chars[23] = (chars[29].code xor 0x2b).toChar()
                chars[8] = (chars[14].code xor 0x14).toChar()
                chars[2] = (chars[14].code xor 0x18).toChar()
                chars[32] = (chars[8].code xor 0x3a).toChar()
                chars[11] = (chars[28].code xor 0x3a).toChar()
                chars[17] = (chars[1].code xor 0x6f).toChar()
                chars[30] = (chars[1].code xor 0x23).toChar()
                chars[5] = (chars[8].code xor 6).toChar()
                chars[21] = (chars[38].code xor 2).toChar()
                chars[13] = (chars[37].code xor 0x1b).toChar()
                chars[3] = (chars[15].code xor 0x10).toChar()
                chars[12] = (chars[17].code xor 0x64).toChar()
                chars[7] = (chars[26].code xor 0x7f).toChar()
                chars[0] = (chars[26].code xor 0x72).toChar()
                chars[6] = (chars[7].code xor 0x1d).toChar()
                chars[33] = (chars[35].code xor 0x13).toChar()
                chars[24] = (chars[10].code xor 0x3a).toChar()
                chars[22] = (chars[5].code xor 0x30).toChar()
                DebugLog.debug(String(chars).intern())
                viewModel.saveCategories()
            }),
            title = stringResource(id = R.string.rbclub_categories_title),
            navController = navController,
            footer = {
                if (RbClubScreenData.loading) {
                    // Shown only in the intro flow, where the back arrow is also off. This button
                    // calls saveCategories directly, without the debug log that the top-bar save
                    // action writes first.
                    ScaffoldMainButton(
                        text = stringResource(id = R.string.rbclub_welcome_button3),
                        onClick = viewModel::saveCategories
                    )
                }
            }
        ) {
            // The reorder state is remembered inside this Column, so it lives only while the list
            // branch is shown.
            Column {
                // canDragOver must accept both the target row and the dragged row. This keeps
                // headers and other rows that canDragItem rejects from being moved past or dropped
                // on.
                val reorderableLazyListState = rememberReorderableLazyListState(
                    onMove = { from: ItemPosition, to: ItemPosition ->
                        viewModel.moveItem(from, to)
                    },
                    onDragEnd = { start, finish ->
                        viewModel.onReordered(start, finish)
                    },
                    canDragOver = { draggedOver, dragging ->
                        // Allow reorganization of Preferred Categories only
                        viewModel.canDragItem(draggedOver) && viewModel.canDragItem(dragging)
                    },
                )

                // The reorderable modifier and the LazyColumn share
                // reorderableLazyListState.listState, so drag offsets line up with the visible
                // rows. CategoryListContent returns a block that is invoked with this LazyColumn
                // scope to add the rows.
                LazyColumn(
                    state = reorderableLazyListState.listState,
                    modifier = Modifier.then(Modifier.reorderable(reorderableLazyListState)),
                    contentPadding = PaddingValues(
                        bottom = UnifiedDesignSystemTheme.spaces.contentPadding
                    )
                ) {
                    // Each row, its headers and empty-state infos included, is drawn by the
                    // renderer for its item type.
                    CategoryListContent(
                        categories = categories,
                        state = reorderableLazyListState,
                        noPreferredItemsInfoVisible = noPreferredItemsInfoVisible,
                        noDefaultItemsInfoVisible = noDefaultItemsInfoVisible,
                        viewModel = viewModel,
                        lastPreferredItem = lastPreferredItem,
                    )(this)
                }
            }
        }
    }
    // Runs at the end of every composition of this screen, in both the saved and the list branch.
    logPageView(PageId.APP_RB_CLUB_SETTINGS)
}

/**
 * Draws the centered "no category" message. isLast is passed to lazyColumnShadowedItem and
 * defaults to false.
 */
@Composable
internal fun InfoText(
    isLast: Boolean = false
) {
    // Full width with vertical padding only, in the secondary text colour and body style.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .lazyColumnShadowedItem(isLast = isLast)
            .padding(vertical = UnifiedDesignSystemTheme.spaces.itemPadding),
        color = UnifiedDesignSystemTheme.colors.textSecondary,

        text = stringResource(R.string.rbclub_categories_no_category),
        style = UnifiedDesignSystemTheme.typography.body,
        textAlign = TextAlign.Center
    )
}
