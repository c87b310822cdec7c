/*
 * Shows a reactivation screen where the user picks which identity documents to submit. The entry
 * composable keeps the selection in a snapshot state list that starts with the ID card. It passes
 * that list and a selection callback to the stateless Content, which draws a headline, three
 * radio-style choice cells and a Continue button in the scaffold footer. Continue is enabled only
 * while more than one type is selected, and it hands the selection to onContinue. The close button
 * opens a confirmation dialog; confirming cancels activation in the view model and navigates to
 * the activation welcome screen.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.tables.ListCellChoiceUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceLeadingUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceText
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.braladex.android.digitalonboarding.DocumentType
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.reactivation.verification.common.ReactivationCancelableViewModel
import com.evnorix.rbcz.composable.feature.reactivation.verification.common.rememberCloseButton
import com.evnorix.rbcz.composable.feature.reactivation.verification.common.showCancelReactivationDialog
import com.evnorix.rbcz.composable.feature.reactivation.verification.common.navigateToActivationWelcome
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.RichTextAttributes

import cz.rb.app.smartphonebanking.R

@Composable
fun ReactivationVerificationDocumentsSelectScreen(navController: NavHostController, onContinue: (List<DocumentType>) -> Unit, viewModel: ReactivationCancelableViewModel = hiltViewModel()) {
    // A snapshot state list makes Content recompose whenever the selection changes. remember keeps
    // the list across recompositions, and it starts as [ID_CARD].
    val selectedTypes = remember { mutableStateListOf(DocumentType.ID_CARD) }
    
    // The ID card is always selected, together with one other document type
    val onTypeCheckedChanged: (DocumentType) -> Unit = remember {
        { type: DocumentType ->
            selectedTypes.clear()
            // Clearing and then re-adding the ID card keeps it first in the list and keeps at most
            // one other type next to it.
            selectedTypes.add(DocumentType.ID_CARD)
            // Worked example: tapping PASSPORT gives [ID_CARD, PASSPORT], then tapping
            // DRIVERS_LICENSE replaces it with [ID_CARD, DRIVERS_LICENSE]. Tapping ID_CARD leaves
            // only [ID_CARD], which disables Continue again.
            if (type != DocumentType.ID_CARD) selectedTypes.add(type)
        }
    }

    // The cancel callback first cancels activation in the view model and only then navigates away,
    // so the cancel call is made while this screen is still the current destination.
    Content(
        navController = navController,
        selectedTypes = selectedTypes,
        onContinue = onContinue,
        onCheckedChanged = onTypeCheckedChanged,
        onCancelActivation = {
            viewModel.cancelActivation()
            navController.navigateToActivationWelcome()
        }
    )
}

/**
 * Content holds no selection state of its own, only the dialog flag. It reads selectedTypes as a
 * plain List, so previews can pass fixed lists while the real screen passes the state list.
 */
@Composable
internal fun Content(navController: NavHostController, selectedTypes: List<DocumentType>,
                    onContinue: (List<DocumentType>) -> Unit, onCheckedChanged: (DocumentType) -> Unit,
                    onCancelActivation: () -> Unit) {
    // Local flag that controls whether the cancel confirmation dialog is shown. The close button
    // sets it, and both dialog actions reset it.
    var showCancelDialog by remember { mutableStateOf(false) }
    // The footer button is Default only when size > 1, meaning the ID card plus one other type.
    // [ID_CARD] gives Disabled, and [ID_CARD, PASSPORT] gives Default. onContinue receives the
    // same list instance that was passed in.
    RbScaffold(scrollable = true,
               navigateUp = false,
               navController = navController,
               title = stringResource(R.string.spb_reactivation_identity_title),
               rightAction = rememberCloseButton { showCancelDialog = true },
               footer = {
                   ScaffoldMainButton(text = stringResource(R.string.spb_reactivation_button_continue),
                                      buttonState = if (selectedTypes.size > 1) ButtonState.Default else ButtonState.Disabled,
                                      onClick = { onContinue(selectedTypes) })
               }) {
        Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeadlineGroup(
                    heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(
                            text = stringResource(R.string.spb_reactivation_documents_header)
                    ),
                    overline = null,
                    modifier = Modifier.padding(
                            top = UnifiedDesignSystemTheme.spaces.extraLarge,
                            bottom = UnifiedDesignSystemTheme.spaces.medium
                    ),
                    caption = HeadlineGroupCaption.RichText(
                            text = stringResource(R.string.spb_reactivation_documents_text),
                            attributes = listOf(RichTextAttributes.accentColorAttribute())
                    ),
                    alignment = HeadlineGroupAlignment.Center,
            )
            // Each cell's checked state comes from contains on the current selection. All three
            // cells share one callback, and each cell passes its own document type to it.
            ListCellChoice(DocumentType.ID_CARD, isChecked = selectedTypes.contains(
                    DocumentType.ID_CARD), onCheckedChanged = onCheckedChanged
            )
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.medium))

            ListCellChoice(DocumentType.PASSPORT, isChecked = selectedTypes.contains(
                    DocumentType.PASSPORT
            ), onCheckedChanged = onCheckedChanged
            )
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.medium))

            ListCellChoice(DocumentType.DRIVERS_LICENSE, isChecked = selectedTypes.contains(
                    DocumentType.DRIVERS_LICENSE
            ), onCheckedChanged = onCheckedChanged
            )
        }
    }

    // The dialog sits outside the scaffold content and is composed only while the flag is true.
    // The OK action hides the dialog and then runs the cancel callback, while the cancel action
    // only hides it.
    if (showCancelDialog) {
        showCancelReactivationDialog(okAction = {
            showCancelDialog = false
            onCancelActivation()
        }, cancelAction = { showCancelDialog = false })
    }
}

/**
 * Draws one radio-style choice cell and picks the label string with a when over the document type.
 * A tap always reports this cell's type rather than a new checked value, so the caller decides the
 * resulting selection.
 */
@Composable
private fun ListCellChoice(documentType: DocumentType, isChecked: Boolean, onCheckedChanged: (DocumentType) -> Unit) {
    ListCellChoiceUDS(leading = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
                      cellContent = ListCellChoiceText(label = RichText(when (documentType) {
                          DocumentType.PASSPORT -> stringResource(R.string.spb_reactivation_documents_passport)
                          DocumentType.ID_CARD -> stringResource(R.string.spb_reactivation_documents_id)
                          DocumentType.DRIVERS_LICENSE -> stringResource(R.string.spb_reactivation_documents_driving_license)
                      })),
                      checked = isChecked,
                      onCheckedChange = { onCheckedChanged(documentType) },
                      modifier = Modifier.padding(
                              horizontal = UnifiedDesignSystemTheme.spaces.large,
                              vertical = UnifiedDesignSystemTheme.spaces.tiny
                      ),
                      null,
    )
}

/**
 * Dark preview with an empty selection: no cell is checked and the Continue button is disabled.
 */
@DarkThemePreview
@Composable
private fun ReactivationVerificationDocumentsSelectPreviewDark() {
    designSystemTheme(true) {
        Content(navController = rememberNavController(), selectedTypes = emptyList(), onContinue = {},
                onCheckedChanged = {}, onCancelActivation = {})
    }
}

/**
 * Light preview with only the ID card selected: its cell is checked and the Continue button is
 * still disabled, because the size is 1.
 */
@LightThemePreview
@Composable
private fun ReactivationVerificationDocumentsSelectPreviewLight() {
    designSystemTheme(false) {
        Content(navController = rememberNavController(), selectedTypes = mutableListOf(DocumentType.ID_CARD),
                onContinue = {}, onCheckedChanged = {}, onCancelActivation = {})
    }
}
