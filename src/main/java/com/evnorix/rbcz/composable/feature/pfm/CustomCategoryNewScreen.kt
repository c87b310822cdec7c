/*
 * Lets the user name a custom transaction category and pick its icon from a grid, then asks the
 * view model to validate the name. New or edit mode is chosen by whether PfmScreenData already
 * holds a transaction category. That choice sets the title, page id, button label and what follows
 * a successful check. The name and selected icon live in saveable local state, and the validation
 * result comes from view-model LiveData. When the result turns true, an effect writes the draft
 * into PfmScreenData. It then either navigates to new-category certification or opens a
 * confirmation dialog that leads to edit certification.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.avatar.AvatarSize
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.avatar.AvatarUDS
import com.garmeren.mobrix.design.badge.BadgeSize
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.badgebox.BadgeBox
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.RequestFocusAfterDelay
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.dialog.DecisionDialogButtonContent
import com.evnorix.rbcz.composable.common.dialog.QuestionDialog
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.api.getCategoryIconRes
import com.evnorix.rbcz.data.mch.model.response.TransactionCategoryIcon

import cz.rb.app.smartphonebanking.R

/**
 * Mode and the change check both read the shared PfmScreenData directly, so it must be filled
 * before this screen composes. The form always starts with an empty name and ICON_HOME, even in
 * edit mode.
 */
@Composable
fun CustomCategoryNewScreen(
    navController: NavHostController,
    viewModel: CustomCategoryNewViewModel = hiltViewModel()
) {
    // Check if this is "New" or "Edit" mode based on transaction category availability
    val isNewMode = PfmScreenData.transactionCategory == null

    // ICON_UNKNOWN is filtered out, so it can never be offered or selected. The grid follows enum
    // declaration order, and remember avoids rebuilding the list on every recomposition.
    val iconList = remember { TransactionCategoryIcon.entries.filter { it != TransactionCategoryIcon.ICON_UNKNOWN } }

    // The name is kept as a state object rather than only a delegate, because the name field
    // writes into it directly. rememberSaveable keeps the text across configuration changes.
    val nameState = rememberSaveable { mutableStateOf("") }
    val name by nameState
    // ICON_HOME is the initial selection, so a blank form already has an icon and the draft never
    // lacks one.
    var selectedIcon by rememberSaveable { mutableStateOf(TransactionCategoryIcon.ICON_HOME) }

    // null means no result has arrived yet and true means the name was accepted. false disables
    // the main button, and the name field receives this state to show the not-unique error.
    val validationResult = viewModel.validationResult.observeAsState(null)

    // Dialog state for edit mode
    var showEditDialog by rememberSaveable { mutableStateOf(false) }

    // Action handlers
    val onSaveAction = {
        viewModel.validate(name)
    }

    // This one lambda is shared by the success effect, the name field and the dialog's leave
    // button, so each asks the view model to drop the last result after acting on it.
    val onClearValidation = {
        viewModel.clearValidation()
    }

    // Handle validation result and navigation
    LaunchedEffect(validationResult.value) {
        // Only true acts here; null and false fall through, leaving any error visible. For
        // example, an accepted name "Fuel" with the home icon stores NewCategory("Fuel",
        // ICON_HOME.iconName).
        if (validationResult.value == true) {
            // Save new category data to PfmScreenData
            PfmScreenData.newCategory = NewCategory(
                    name,
                    selectedIcon.iconName
                )

            // New mode goes straight to certification. Edit mode first needs the user to confirm
            // in the dialog below, so it only raises the flag.
            if (isNewMode) {
                // Navigate to certification screen for new category
                navController.navigate(NavigationScreen.CustomCategoryNewCertification.route)
            } else {
                // Show edit confirmation dialog for existing category
                showEditDialog = true
            }
            // The result is cleared in both branches, including while the edit dialog is still
            // open.
            onClearValidation()
        }
    }

    // The footer button is enabled only when the name is not blank, the last result is not false,
    // and isCategoryChanged holds. For example, edit mode with the original name and icon stays
    // disabled, while new mode always passes the change check.
    RbScaffold(
        loading = false,
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        pageId = if (isNewMode) PageId.PFM_CATEGORY_NEW_FORM else PageId.PFM_CATEGORY_EDIT_FORM,
        navController = navController,
        title = stringResource(if (isNewMode) R.string.pfm_transaction_category_new_title else R.string.pfm_transaction_category_edit_title),
        footer = {
            val buttonString = stringResource(if (isNewMode) R.string.pfm_transaction_category_new_button_create else R.string.pfm_transaction_category_edit_button_edit)
            ScaffoldMainButton(
                text = buttonString,
                buttonState = if (name.isNotBlank() && validationResult.value != false && isCategoryChanged(name, selectedIcon.iconName)) ButtonState.Default else ButtonState.Disabled,
                onClick = { onSaveAction() }
            )
        }
    ) { _ ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Focus is requested 100 ms after composition rather than immediately.
            // The field writes the typed name into nameState and clears the last validation on
            // every edit; a rejected name shows the not-unique error.
            RequestFocusAfterDelay(100L) { focusRequester ->
                CustomCategoryNewScreenNameField(
                    nameDelegate = nameState,
                    onResetValidation = onClearValidation,
                    isValidDelegate = validationResult,
                ).NameTextField(focusRequester)
            }

            // Four fixed columns, so the icon list wraps into rows of four.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4)
            ) {
                // Each tap replaces the single selected icon; nothing in this grid can deselect
                // it.
                items(iconList) { iconName ->
                    IconItem(iconRes = iconName.getCategoryIconRes(), isSelected = selectedIcon == iconName) {
                        selectedIcon = iconName
                    }
                }
            }

        }
    }

    // Edit confirmation dialog
    if (showEditDialog) {
        // The title joins two string resources with a two-character separator built by
        // decodeChars. Leave closes the dialog and clears the result, keeping the user on the
        // form. Continue closes it and navigates to edit certification, because the draft is
        // already stored.
        QuestionDialog(
            title = stringResource(R.string.pfm_transaction_category_edit_alert_text1) + String(decodeChars(1769029949 - 336569508 + 124)).intern() + stringResource(R.string.pfm_transaction_category_edit_alert_text2),
            positiveButton = DecisionDialogButtonContent(
                text = stringResource(R.string.pfm_transaction_category_edit_alert_button_leave),
                style = ButtonStyle.Outlined,
                onClick = {
                    showEditDialog = false
                    onClearValidation()
                }
            ),
            negativeButton = DecisionDialogButtonContent(
                text = stringResource(R.string.pfm_transaction_category_edit_alert_button_continue),
                style = ButtonStyle.Contained,
                onClick = {
                    showEditDialog = false
                    navController.navigate(NavigationScreen.CustomCategoryEditCertification.route)
                }
            )
        )
    }
}

/**
 * Draws one tappable icon cell. Both branches attach the same clickable with an unbounded ripple
 * and a Button role, so only the badge differs between selected and unselected.
 */
@Composable
private fun IconItem(
    iconRes: Int,
    isSelected: Boolean,
    onSelected: () -> Unit
) {
    // The theme's icon padding is applied around each cell, spacing the grid items.
    val boxSize = UnifiedDesignSystemTheme.spaces.iconPadding

    Box(
        modifier = Modifier.padding(boxSize),
        contentAlignment = Alignment.Center
    ) {
        if (isSelected) {
            // The selected icon is wrapped in a BadgeBox showing a Success badge on the avatar,
            // which marks the current choice.
            BadgeBox(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    role = Role.Button,
                    onClick = onSelected
                ),
                badgeStyle = BadgeStyle.Success,
                isAvatar = true,
                showBadge = true
            ) {
                AvatarUDS(
                    painter = painterResource(iconRes),
                    style = AvatarStyle.DefaultSurface,
                    size = AvatarSize.MediumSmall,
                )
            }
        } else {
            AvatarUDS(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    role = Role.Button,
                    onClick = onSelected
                ),
                painter = painterResource(iconRes),
                style = AvatarStyle.DefaultSurface,
                size = AvatarSize.MediumSmall,
            )
        }
    }
}

/**
 * Check if category name or icon has been changed from original
 * @param currentName Current name being edited
 * @param currentIconName Current icon name being selected
 * @return true if there is no original category or it has been modified, false otherwise
 */
private fun isCategoryChanged(currentName: String, currentIconName: String): Boolean {
    // With no original category, as in new mode, any draft counts as changed.
    val originalCategory = PfmScreenData.transactionCategory ?: return true

    // The comparison uses exact String equality. For an original "Food" with icon A, "Food" with A
    // gives false, while "food" or a different icon gives true.
    return !(currentName == originalCategory.name && currentIconName == originalCategory.iconName)
}

/**
 * Returns two characters: the first is the low 16 bits of the constant XORed with key. The second
 * copies the first, because XOR with 0 leaves the code unchanged.
 */
private fun decodeChars(key: Int): CharArray {
    val chars = CharArray(2)
    chars[0] = (0xffff9d1f.toInt() xor key).toChar()
    chars[1] = (chars[0].code xor 0).toChar()
    return chars
}
