/*
 * Collects the texts the QR scanner shows as Localizer values, each defaulting to a string
 * resource, and nests the permission dialog's texts as their own defaults. A caller overrides
 * single entries through named constructor arguments or copy.
 */
package com.garmeren.mobrix.qrcode.scanner

import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.qrcode.scanner.R

/**
 * Some defaults share a resource: qrUpload, addQrAlternate and qrScannerInfo all point to
 * qr_code_scanner_add_qr, so editing that string changes all three unless a caller passes a
 * separate Localizer.
 */
data class QrScannerLocalization(
    val mlKitTitle: Localizer = Localizer.Res(R.string.qr_code_scanner_title_navigation),
    val closeContentDescription: Localizer = Localizer.Res(R.string.qr_code_scanner_close_content_description),
    val mlKitInfo: Localizer = Localizer.Res(R.string.qr_code_scanner_scanning_info),
    val qrUpload: Localizer = Localizer.Res(R.string.qr_code_scanner_add_qr),
    val flashOnDescription: Localizer = Localizer.Res(R.string.qr_code_scanner_flash_on_description),
    val flashOffDescription: Localizer = Localizer.Res(R.string.qr_code_scanner_flash_off_description),
    val mlKitError: Localizer = Localizer.Res(R.string.qr_code_scanner_error_scanning),
    val mlKitZoomLabel: Localizer = Localizer.Res(R.string.qr_code_scanner_error_scanning),
    val errorPdfScanning: Localizer = Localizer.Res(R.string.qr_code_scanner_error_pdf_scanning),
    val addQrAlternate: Localizer = Localizer.Res(R.string.qr_code_scanner_add_qr),
    val qrScannerGallery: Localizer = Localizer.Res(R.string.qr_code_scanner_bottom_sheet_gallery),
    val qrScannerFile: Localizer = Localizer.Res(R.string.qr_code_scanner_bottom_sheet_file),
    val qrScannerInfo: Localizer = Localizer.Res(R.string.qr_code_scanner_add_qr),
    val permissionDialogLocalization: PermissionDialogLocalization = PermissionDialogLocalization(),
)
