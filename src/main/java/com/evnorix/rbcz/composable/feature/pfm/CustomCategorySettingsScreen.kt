/*
 * Shows the user's custom transaction categories as a list with edit and delete actions, and puts
 * an add button in the footer. CustomCategorySettingsViewModel supplies the data: its categories
 * and loading LiveData are observed as Compose state, and loadCategories runs when the screen
 * enters composition. Edit, add and delete pass nothing through the route. Each writes to the
 * shared PfmScreenData object and then navigates, and the destination reads that object. Deletion
 * first goes through a confirmation dialog, driven by the categoryToDelete state, before
 * navigating to the delete certification route.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.api.getCategoryIconRes
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.dialog.DecisionDialogButtonContent
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.data.mch.model.response.TransactionCategoryIcon
import com.evnorix.rbcz.util.isLess
import cz.rb.app.smartphonebanking.R

@Composable
fun CustomCategorySettingsScreen(
    navController: NavHostController,
    viewModel: CustomCategorySettingsViewModel = hiltViewModel(),
) {
    // Holds null until the LiveData first emits, so every use below must treat null as "not loaded
    // yet".
    val categories = viewModel.categories.observeAsState()
    // Starts as true, so the scaffold shows loading until the view model reports otherwise.
    val loading = viewModel.loading.observeAsState(true)
    val maxCategories = viewModel.maxCustomCategories
    // rememberSaveable keeps the pending deletion across configuration changes, which needs
    // TransactionCategory to be storable in a Bundle.
    var categoryToDelete by rememberSaveable { mutableStateOf<TransactionCategory?>(null) }

    // Keyed on the view model instance, so the load runs once on entry and again only if a
    // different view model is supplied, not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.loadCategories() }

    // Both contentAlignment and the content branch test the same null-or-empty condition, so the
    // centered alignment applies only to the empty state.
    RbScaffold(
        title = stringResource(R.string.pfm_transaction_category_settings_title),
        navController = navController,
        loading = loading.value!!,
        contentAlignment = if (categories.value.isNullOrEmpty())
            Alignment.Center else Alignment.TopStart,
        pageId = PageId.PFM_CATEGORY_SETTINGS,
        content = { _ ->
            if (categories.value.isNullOrEmpty()) {
                // Also reached before the first emission, because null counts the same as an empty
                // list here.
                EmptyState(
                    text = stringResource(R.string.pfm_transaction_category_label_no_custom_categories),
                )
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    WidgetUDSCard {
                        val listItems = categories.value.orEmpty()
                        // Loops over indexes rather than items because each row's divider depends
                        // on its position relative to the last index, size - 1.
                        for (index in 0 until listItems.size) {
                            CategoryItem(
                                category = listItems[index],
                                showDivider = index.isLess(listItems.size - 1),
                                onCategoryEdit = { category ->
                                    // The category editor reads the category to edit from the
                                    // screen data; the add button clears it, so the editor then
                                    // creates a new one.
                                    PfmScreenData.transactionCategory = category
                                    navController.navigate(NavigationScreen.CustomCategoryNew.route)
                                },
                                onCategoryDelete = { category ->
                                    categoryToDelete = category
                                },
                            )
                        }
                    }
                }
            }
        },
        footer = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null list shows no limit info. Below, it also leaves the add button disabled,
                // so nothing can be added before loading finishes.
                val shownCategories = categories.value
                // Uses the negation of the test at the button. With a loaded list, the limit info
                // and an enabled add button never appear together.
                if (shownCategories != null && !shownCategories.size.isLess(maxCategories)) {
                    ContainedCellUDS(
                        primaryText = stringResource(
                            R.string.pfm_transaction_category_settings_text_max_android,
                            maxCategories.toString(),
                        ),
                        style = ContainedCellUDSDefaults.infoStyle(),
                    )
                }
                val currentCategories = categories.value
                ScaffoldMainButton(
                    text = stringResource(R.string.pfm_transaction_category_settings_button_add),
                    buttonState = if (currentCategories != null && currentCategories.size.isLess(maxCategories)) {
                        ButtonState.Default
                    } else {
                        ButtonState.Disabled
                    },
                    onClick = {
                        PfmScreenData.transactionCategory = null
                        navController.navigate(NavigationScreen.CustomCategoryNew.route)
                    },
                    icon = R.drawable.ui_ic_add,
                )
            }
        }
    )

    // The dialog stays composed as long as a category is pending. Both buttons reset the state to
    // null, which dismisses it.
    if (categoryToDelete != null) {
        // The delete handler reads categoryToDelete?.id into PfmScreenData.searchText before
        // setting the state to null. Reversing those two steps would hand null to the
        // certification screen.
        DecisionDialog(
            text = buildString {
                // The message joins two string resources around a two-character string from
                // decodeString6.
                append(stringResource(R.string.pfm_transaction_category_delete_alert_text1))
                append(String(decodeString6(731616736 - -1080547998 - 59)).intern())
                append(stringResource(R.string.pfm_transaction_category_delete_alert_text2))
            },
            rightButton = DecisionDialogButtonContent(
                text = stringResource(R.string.pfm_transaction_category_delete_alert_button_leave),
                style = ButtonStyle.Outlined,
                onClick = {
                    categoryToDelete = null
                },
            ),
            leftButton = DecisionDialogButtonContent(
                text = stringResource(R.string.pfm_transaction_category_delete_alert_button_delete),
                style = ButtonStyle.Danger,
                onClick = {
                    PfmScreenData.searchText = categoryToDelete?.id
                    categoryToDelete = null
                    navController.navigate(NavigationScreen.CustomCategoryDeleteCertification.route)
                },
            ),
        )
    }
}

/**
 * Renders one category row: an icon chosen from the category's iconName, its name, and edit and
 * delete icons that hand this same category to the matching callback.
 */
@Composable
private fun CategoryItem(
    category: TransactionCategory,
    showDivider: Boolean = true,
    onCategoryEdit: (TransactionCategory) -> Unit,
    onCategoryDelete: (TransactionCategory) -> Unit,
) {
    // Both content descriptions come from the char builders below rather than from string
    // resources.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(text = category.name),
        leading = ListCellUDSLeading.Squircle(
            TransactionCategoryIcon.getEnumValue(category.iconName).getCategoryIconRes(),
            null,
            palette = SquirclePalette.Subtle,
            size = SquircleSize.Small,
            style = SquircleUDSDefaults.squircleStyleTertiary(),
        ),
        trailing = ListCellUDSDualHorizontalItem(
            first = ListCellUDSTrailing.IconAction(
                icon = painterResource(R.drawable.ui_ic_edit),
                contentDescription = String(decodeString1((-23 - 617355258) xor 0xd88cdfa2.toInt())).intern(),
                onClick = { onCategoryEdit(category) },
            ),
            second = ListCellUDSTrailing.IconAction(
                icon = painterResource(R.drawable.ui_ic_trash),
                contentDescription = String(decodeString5((-92 - 1480509795) xor 0xa74e2598.toInt())).intern(),
                onClick = { onCategoryDelete(category) },
            ),
        ),
        showDivider = showDivider,
    )
}

// Decode obfuscated string constants from a seed value.
private fun decodeString1(i: Int): CharArray {
    // Only cs[0] depends on the argument. toChar keeps the low 16 bits of the XOR, so higher seed
    // bits have no effect.
    val cs: CharArray = CharArray(4)
    cs[0] = (14376 xor i).toChar()
    cs[1] = (cs[0].code xor 1).toChar()
    // cs[3] is filled before cs[2] because cs[2] is derived from it. Swapping these lines would
    // read an unset zero char.
    cs[3] = (cs[1].code xor 16).toChar()
    cs[2] = (cs[3].code xor 29).toChar()
    return cs
}

private fun decodeString5(i: Int): CharArray {
    val cs: CharArray = CharArray(6)
    // cs[4] is the only seeded char, and every other slot is derived from it through XOR chains.
    cs[4] = (5037 xor i).toChar()
    cs[0] = (cs[4].code xor 16).toChar()
    cs[5] = (cs[0].code xor 1).toChar()
    cs[3] = (cs[4].code xor 17).toChar()
    // Same derivation as cs[5], so cs[1] and cs[5] are always equal.
    cs[1] = (cs[0].code xor 1).toChar()
    // Depends on cs[5], so it must come after cs[5] is assigned.
    cs[2] = (cs[5].code xor 9).toChar()
    return cs
}

private fun decodeString6(i: Int): CharArray {
    val cs: CharArray = CharArray(2)
    cs[0] = (28745 xor i).toChar()
    // XOR with 0 leaves the code unchanged, so both chars are always identical.
    cs[1] = (cs[0].code xor 0).toChar()
    return cs
}
