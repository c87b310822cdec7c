package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDSLocalized
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import cz.rb.app.smartphonebanking.R

/**
 * Stateless birth-certificate section. The caller owns documentName and the picking itself. An
 * empty string counts as picked, so it shows an empty label and hides the hint.
 */
@Composable
private fun DocumentPart(
    documentName: String?,
    onUploadClick: () -> Unit
) {
    HeaderWidget(
        label = stringResource(R.string.applications_wizard_step02_rsts_minors_label_birth_certificate),
        size = WidgetHeaderSize.Large,
        content = {
            Column {
                // The same cell shows the chosen file name or the upload prompt, and every tap
                // calls onUploadClick, so picking again replaces the document.
                ListCellUDSLocalized(
                    leading = ListCellUDSLeading.Squircle(
                        asset = R.drawable.ui_ic_document,
                        palette = SquirclePalette.Subtle
                    ),
                    trailing = ListCellUDSTrailing.Picker(),
                    label = ListCellUDSLabel.Label(
                        value = documentName
                            ?: stringResource(R.string.applications_wizard_step02_rsts_minors_link_upload)
                    ),
                    onClick = onUploadClick
                )

                // Upload hint is shown only while no document has been picked
                if (documentName == null) {
                    ContainedCellUDSLocalized(
                        message = stringResource(R.string.applications_wizard_step02_rsts_minors_text_upload),
                        style = ContainedCellUDSDefaults.infoStyle()
                    )
                }
            }
        }
    )
}
