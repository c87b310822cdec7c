package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import cz.rb.app.smartphonebanking.R

/**
 * Content of the "choose from" sheet: one row per upload method (camera, gallery, files). A tap
 * reports the row's method; the caller hides the sheet and hands the method to the chooser.
 */
@Composable
fun UploadDocumentBottomSheet(
    onMethodSelected: (DocumentUploadMethod) -> Unit,
) {
    Column {
        UploadMethodRow(R.string.documents_upload_method_camera, R.drawable.ui_ic_camera_photo, true) {
            onMethodSelected(DocumentUploadMethod.Camera)
        }
        UploadMethodRow(R.string.documents_upload_method_gallery, R.drawable.ui_ic_picture_1, true) {
            onMethodSelected(DocumentUploadMethod.Gallery)
        }
        // Last row, so no divider below it.
        UploadMethodRow(R.string.documents_upload_method_files, R.drawable.ui_ic_document, false) {
            onMethodSelected(DocumentUploadMethod.Files)
        }
    }
}

@Composable
private fun UploadMethodRow(labelRes: Int, iconRes: Int, showDivider: Boolean, onClick: () -> Unit) {
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(stringResource(labelRes)),
        leading = ListCellUDSLeading.Icon(painterResource(iconRes), null),
        showDivider = showDivider,
        onListCellClick = onClick,
    )
}
