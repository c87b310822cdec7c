package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.feature.documents.DocumentsListTabType
import com.evnorix.rbcz.composable.feature.documents.DocumentsScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

// Builds the label with an optional caption holding the number of files to upload
@Composable
private fun createUploadCountLabel(text: String, countLabel: Int?): ListCellUDSLabel =
    when {
        // With no count, a plain label is shown and the caption row is left out entirely.
        countLabel == null -> ListCellUDSLabel.Label(
            text = RichText(text = text)
        )

        else -> {
            // Czech-style plural choice: 1 uses the singular form, 2 to 4 the few-files form, and
            // every other value, including 0 and negative counts, the five-or-more form. For
            // example, 3 gives the few-files label and 7 the five-or-more label.
            val filesLabel = when (countLabel) {
                1 -> stringResource(R.string.documents_requested_upload_label_file)
                in 2..4 -> stringResource(R.string.documents_requested_upload_label_files)
                else -> stringResource(R.string.documents_requested_upload_label_5files)
            }

            // The caption is the count, a separator character, then the plural word chosen above.
            ListCellUDSLabel.LabelCaption(
                primaryText = RichText(text = text),
                caption = RichText(
                    text = "$countLabel" +
                        String(charArrayOf((0xffffd485 xor 0xffffd4a5).toInt().toChar())).intern() +
                        filesLabel
                )
            )
        }
    }

@Composable
private fun createSquircleLeading(isVerified: Boolean): ListCellUDSLeading {
    // The icon, palette and style all branch on the same flag, so a verified document always gets
    // the solid look and an unverified one the subtle, secondary look.
    val iconRes = when {
        isVerified -> R.drawable.ui_ic_doc_verified
        else -> R.drawable.ui_ic_share
    }

    val palette = when {
        isVerified -> SquirclePalette.Solid
        else -> SquirclePalette.Subtle
    }

    val doSquircleStyle = when {
        isVerified -> SquircleUDSDefaults.doSquircleStyle()
        else -> SquircleUDSDefaults.squircleStyleSecondary()
    }

    return ListCellUDSLeading.Squircle(
        iconRes = iconRes,
        null,
        palette = palette,
        size = SquircleSize.Large,
        style = doSquircleStyle
    )
}

private fun openDocumentsList(controller: NavHostController, listTab: DocumentsListTabType) {
    // The tab is stored in shared screen data rather than passed with the route, and it is
    // assigned before navigating.
    DocumentsScreenData.listTab = listTab
    controller.navigateTo(NavigationScreen.DocumentsList.instance)
}

@Composable
private fun DeadlineCaption(deadline: String) = Column(
    modifier = Modifier.fillMaxWidth().padding(UnifiedDesignSystemTheme.spaces.contentPadding()),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Text(
        text = stringResource(R.string.documents_requested_detail_label_info),
        color = UnifiedDesignSystemTheme.colors.captionText,
        style = UnifiedDesignSystemTheme.typography.captionStyle,
        textAlign = TextAlign.Center
    )

    // The deadline is appended as given, after a label and a separator, with no date formatting
    // here.
    Text(
        text = stringResource(R.string.documents_requested_detail_label_date) +
            String(decodeChars(336219732 - -1587529053 + 99)).intern() + deadline,
        color = UnifiedDesignSystemTheme.colors.captionText,
        style = UnifiedDesignSystemTheme.typography.dateStyle,
        textAlign = TextAlign.Center
    )
}
