package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.select.SelectInputTrailing
import com.garmeren.mobrix.design.input.select.SelectInputWithMessage
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.response.DocumentCategory
import cz.rb.app.smartphonebanking.R

/**
 * Stateless: every shown value comes from the parameters, and edits only go out through the
 * callbacks, so the caller must store the new name and pass it back or the field will not change.
 */
@Composable
private fun ScreenContent(
    onDocumentTypeClicked: () -> Unit,
    onDocumentCategoryClicked: () -> Unit,
    onDocumentNameChanged: (String) -> Unit,
    selectedDocumentType: DocumentCategory?,
    selectedDocumentCategory: DocumentCategory?,
    filesSize: Long,
    documentName: String?,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The size label sits above the card.
        FileSizeLabel(filesSize)

        WidgetUDSCard {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null documentName shows an empty field. Input is single line and starts
                // sentences with a capital.
                TextInputUDS(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = UnifiedDesignSystemTheme.spaces.large),
                    label = stringResource(id = R.string.documents_upload_input_name),
                    textFieldValue = documentName
                        ?: "",
                    onValueChange = { onDocumentNameChanged(it) },
                    textInputBackgroundColor = TextInputBackgroundColor.OnBaseline,
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    singleLine = true,
                )
                // A null type, or one without localized text, shows an empty value. Tapping only
                // fires the callback, so the choice is made elsewhere.
                SelectInputWithMessage(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(id = R.string.documents_upload_input_type),
                    valueText = selectedDocumentType?.texts?.localizedText
                        ?: "",
                    onViewClicked = onDocumentTypeClicked,
                    textInputBackgroundColor = TextInputBackgroundColor.OnBaseline,
                    trailing = SelectInputTrailing.Picker,
                )
                // The category uses the same DocumentCategory model and empty-value fallback as
                // the type. Top padding separates it from the type picker.
                SelectInputWithMessage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = UnifiedDesignSystemTheme.spaces.medium),
                    label = stringResource(id = R.string.documents_upload_input_category),
                    valueText = selectedDocumentCategory?.texts?.localizedText
                        ?: "",
                    onViewClicked = onDocumentCategoryClicked,
                    textInputBackgroundColor = TextInputBackgroundColor.OnBaseline,
                    trailing = SelectInputTrailing.Picker,
                )
            }
        }
    }
}
