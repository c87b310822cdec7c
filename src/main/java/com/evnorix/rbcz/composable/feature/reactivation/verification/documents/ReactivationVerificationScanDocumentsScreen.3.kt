package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.braladex.android.digitalonboarding.ScannedDocument
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import cz.rb.app.smartphonebanking.R

/**
 * Draws the document heading, the instruction caption and one chip per document side. It only
 * displays the flags passed in and keeps no scan state of its own.
 */
@Composable
private fun Content(
    scannedDocument: ScannedDocument,
    hasBackSide: Boolean,
    isFrontSideScanned: Boolean,
    areAllSidesScanned: Boolean
) {
    // Filling the whole area with vertical centering places the column in the middle of the
    // available height.
    Row(
        modifier = Modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeadlineGroup(
                heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(
                    text = documentTypeLabel(scannedDocument)
                ),
                null,
                caption = HeadlineGroupCaption.RichText(
                    value = documentInstructionText(scannedDocument),
                    attributes = listOf(RichTextAttributes.accentColorAttribute())
                ),
                alignment = HeadlineGroupAlignment.Center
            )
            Row {
                // The front chip depends only on isFrontSideScanned, whatever hasBackSide is.
                scannedChip(
                    scanned = isFrontSideScanned,
                    text = stringResource(id = R.string.spb_reactivation_documents_id_front)
                )
                // The back side chip is shown only for documents that have a back side
                if (hasBackSide) {
                    // The back chip follows areAllSidesScanned rather than a back-side flag, so it
                    // shows as scanned only once every side of the document is done.
                    scannedChip(
                        scanned = areAllSidesScanned,
                        text = stringResource(id = R.string.spb_reactivation_documents_id_back)
                    )
                }
            }
        }
    }
}


/**
 * Shows the midway state, with the front side done and the back still pending.
 */
@DarkThemePreview
@Composable
private fun ContentPreviewDark() {
    designSystemTheme(isInDarkMode = true) {
        Content(
            scannedDocument = ScannedDocument.OLD_ID_CARD,
            hasBackSide = true,
            isFrontSideScanned = true,
            areAllSidesScanned = false
        )
    }
}

/**
 * Shows the starting state, with neither side scanned.
 */
@LightThemePreview
@Composable
private fun ContentPreviewLight() {
    designSystemTheme(isInDarkMode = false) {
        Content(
            scannedDocument = ScannedDocument.OLD_ID_CARD,
            hasBackSide = true,
            isFrontSideScanned = false,
            areAllSidesScanned = false
        )
    }
}
