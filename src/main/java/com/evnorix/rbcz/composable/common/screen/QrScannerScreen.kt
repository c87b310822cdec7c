/*
 * Builds a full-screen QR scanning screen by layering a warning alert, the library QR scanner,
 * optional filter chips and an optional bottom action row. All of these are emitted as siblings
 * into the caller's layout, so their stacking depends on the parent. Scan results, back
 * navigation, permission denial and button clicks are passed out through callbacks. The screen
 * holds no state of its own: alert visibility, chip selection and texts all come from parameters,
 * so changes show only when the caller recomposes with new values. When a page id is given, a page
 * view is logged on each composition of the screen.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.qrcode.scanner.PermissionDialogLocalization
import com.garmeren.mobrix.qrcode.scanner.QrCodeScanner
import com.garmeren.mobrix.qrcode.scanner.QrScannerLocalization
import com.evnorix.rbcz.composable.feature.tracking.LogPageView
import com.evnorix.rbcz.composable.utils.QrChip
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.CurrentConfiguration
import cz.rb.app.smartphonebanking.R

/**
 * Lays out the chips in one horizontally scrollable row with the design system's spacing. Each
 * chip's selected look and check icon follow its enabled flag, and clicks go straight to the
 * chip's own handler. Because selection is never stored here, a tap changes nothing on screen
 * until the caller supplies a chip with a different enabled value.
 */
@Composable
private fun showQrChips(
    chips: List<QrChip>
) {
    val modifierContainer = Modifier
        .horizontalScroll(rememberScrollState())
        .padding(UnifiedDesignSystemTheme.spaces.large)
    Row(
        modifier = modifierContainer,
        horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        chips.forEach {
            // The colour set is rebuilt for every chip even though it is the same each time; every
            // selected-state colour uses the chip-selected-content colour.
            val chip = FilterChipDefaults.filterChipColors(
                containerColor = UnifiedDesignSystemTheme.colors.chipContainer,
                labelColor = UnifiedDesignSystemTheme.colors.chipLabel,
                selectedContainerColor = UnifiedDesignSystemTheme.colors.chipSelectedContainer,
                selectedLabelColor = UnifiedDesignSystemTheme.colors.chipSelectedContent,
                iconColor = UnifiedDesignSystemTheme.colors.chipSelectedContent,
                selectedLeadingIconColor = UnifiedDesignSystemTheme.colors.chipSelectedContent
            )

            FilterChip(
                selected = it.enabled,
                onClick = { it.onClick() },
                label = { Text(stringResource(it.labelResId)) },
                leadingIcon = {
                    AnimatedVisibility(
                        visible = it.enabled
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null
                        )
                    }
                },
                colors = chip,
                border = null
            )
        }
    }
}

/**
 * Only navHostController and onQrCodeFound are required. Each nullable text falls back to a string
 * resource where one is used, and each nullable callback becomes a no-op when it is null.
 */
@Composable
fun qrScannerScreen(
    navHostController: NavHostController,
    onQrCodeFound: (qrTextContent: String) -> Unit,
    showErrorAlert: Boolean = false,
    title: String? = null,
    infoText: String? = null,
    errorAlertText: String? = null,
    onErrorAlertTrailingClick: (() -> Unit)? = null,
    bottomButtonTitle: String? = null,
    bottomButtonLeadingIcon: Int? = null,
    onBottomButtonClick: (() -> Unit)? = null,
    onCameraPermissionDenied: (() -> Unit) = {},
    showFileUploadButton: Boolean = true,
    qrScannerChips: List<QrChip>? = null,
    isErrorAlertCloseable: Boolean = false,
    errorQRNotFoundText: String = stringResource(R.string.qr_code_scanner_error_scanning),
    pageId: PageId? = null
) {
    // The alert box is emitted before the scanner and overlays; its zIndex keeps it above them when
    // the caller's parent layout stacks its children.
    Box(Modifier.zIndex(Float.MAX_VALUE)) {
        // A null message becomes empty text. The alert is still composed, so its visibility
        // depends only on showErrorAlert.
        val text = errorAlertText ?: ""
        val alertModifier = Modifier
            .padding(
                start = UnifiedDesignSystemTheme.spaces.medium,
                top = UnifiedDesignSystemTheme.spaces.medium,
                end = UnifiedDesignSystemTheme.spaces.medium
            )
        AlertBoxUDS(
            text,
            AlertUDSDefaults.warningStyle(),
            alertModifier,
            AlertTrailingType.Icon,
            isVisible = showErrorAlert,
            onTrailingClick = {
                onErrorAlertTrailingClick?.invoke()
            }
        )
    }

    // When CurrentConfiguration holds a configuration, the scanner's subtree reads it instead of
    // the ambient one. Otherwise the current configuration is passed through unchanged.
    CompositionLocalProvider(LocalConfiguration provides (CurrentConfiguration.configuration ?: LocalConfiguration.current)) {

        // The arguments are positional. The first lambda forwards the decoded text, and the second
        // pops the back stack of the given NavHostController.
        QrCodeScanner(
            { onQrCodeFound(it) },
            { navHostController.popBackStack() },
            onCameraPermissionDenied,
            showFileUploadButton,
            QrScannerLocalization(
                mlKitTitle = Localizer.Text(title ?: stringResource(R.string.payment_QR_menu_title)),
                mlKitInfo = Localizer.Text(infoText ?: stringResource(R.string.qr_code_scanner_scanning_info)),
                qrUpload = Localizer.Text(stringResource(R.string.payment_QR_button_upload)),
                mlKitZoomLabel = Localizer.Text(errorQRNotFoundText),
                mlKitError = Localizer.Text(errorQRNotFoundText),
                qrScannerInfo = Localizer.Text(stringResource(R.string.payment_QR_menu_text)),
                qrScannerGallery = Localizer.Text(stringResource(R.string.payment_QR_menu_button_gallery)),
                qrScannerFile = Localizer.Text(stringResource(R.string.payment_QR_menu_button_file)),
                permissionDialogLocalization = PermissionDialogLocalization(
                    title = Localizer.Text(stringResource(R.string.qr_code_scanner_allow_access_to_camera_dialog_title)),
                    text = Localizer.Text(stringResource(R.string.qr_code_scanner_allow_access_to_camera_dialog_text)),
                    goToSettings = Localizer.Text(stringResource(R.string.qr_code_scanner_dialog_open_settings)),
                    close = Localizer.Text(stringResource(R.string.qr_code_scanner_dialog_close))
                )
            ),
            isErrorAlertCloseable = isErrorAlertCloseable

        )
    }

    // Chips are shown only for a non-null list. An empty list still composes an empty scroll row.
    qrScannerChips?.let {
        // The 196 dp bottom padding puts the chips 96 dp above the bottom row, which uses 100 dp.
        // Changing either value can make the two overlap.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 196.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            showQrChips(chips = qrScannerChips)
        }
    }

    // Custom composable element over the camera
    bottomButtonTitle?.let {
        // The bottom row exists only when a title is given, and that title becomes its label.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 100.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The row is clipped before clickable, so the touch ripple keeps the rounded shape.
            // Padding is applied after clickable, so the padded area also responds to taps. The
            // row's own align to BottomCenter overrides the box's TopStart content alignment.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(UnifiedDesignSystemTheme.spaces.small))
                    .clickable {
                        // With no handler the row still looks and reacts as clickable, but a tap
                        // does nothing.
                        onBottomButtonClick?.invoke()
                    }
                    .align(Alignment.BottomCenter)
                    .padding(UnifiedDesignSystemTheme.spaces.medium),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Falls back to a bundled picture drawable when the caller gives no icon resource.
                val image = bottomButtonLeadingIcon
                    ?: cz.rb.app.smartphonebanking.R.drawable.ui_ic_picture_1

                Image(
                    painter = painterResource(id = image),
                    contentDescription = String(decodeImageDescription((90 - 1029834199) xor 0xa3a6f35d.toInt())).intern(),
                    colorFilter = ColorFilter.tint(Color.White)
                )
                Text(
                    modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.medium),
                    text = it,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = UnifiedDesignSystemTheme.typography.button
                )
            }
        }
    }

    //analytics
    pageId?.let { LogPageView(it) }
}

/**
 * Shows the alert with no error text, so the preview demonstrates the alert in its empty-text
 * state above the scanner.
 */
@Composable
@Preview
fun QrScannerScreenPreview() {
    qrScannerScreen(
        navHostController = rememberNavController(),
        onQrCodeFound = {},
        showErrorAlert = true,
        title = String(decodePreviewTitle(1513921344 - 1045600127 + 92)).intern(),
    )
}

// Rebuilds the characters of an encoded string constant from the given key.
private fun decodePreviewTitle(key: Int): CharArray {
    // Only chars[4] is taken directly from the key. Every other slot is an XOR of a slot filled
    // earlier, so the assignment order must keep each source set before it is read. Since chars[0]
    // and chars[2] apply the same mask to chars[4], they always come out equal.
    val chars = CharArray(5)
    chars[4] = (0x478 xor key).toChar()
    chars[2] = (chars[4].code xor 0x11).toChar()
    chars[0] = (chars[4].code xor 0x11).toChar()
    chars[3] = (chars[2].code xor 0x18).toChar()
    chars[1] = (chars[2].code xor 0x1d).toChar()
    return chars
}

// Rebuilds the characters of an encoded string constant from the given key.
private fun decodeImageDescription(key: Int): CharArray {
    // chars[10] is the only slot seeded from the key, and all 20 others are XOR chains leading
    // back to it. Reordering the assignments would read slots that are still zero and corrupt the
    // result. The mask 0 in one step makes chars[6] a plain copy of chars[12].
    val chars = CharArray(21)
    chars[10] = (0x981 xor key).toChar()
    chars[5] = (chars[10].code xor 0x3e).toChar()
    chars[14] = (chars[5].code xor 0x3e).toChar()
    chars[9] = (chars[5].code xor 0x13).toChar()
    chars[18] = (chars[5].code xor 0x15).toChar()
    chars[1] = (chars[5].code xor 0x13).toChar()
    chars[4] = (chars[10].code xor 0x3c).toChar()
    chars[8] = (chars[14].code xor 0x3a).toChar()
    chars[16] = (chars[9].code xor 7).toChar()
    chars[12] = (chars[9].code xor 0x1c).toChar()
    chars[2] = (chars[18].code xor 0x2b).toChar()
    chars[20] = (chars[2].code xor 0x31).toChar()
    chars[0] = (chars[2].code xor 0x2e).toChar()
    chars[17] = (chars[20].code xor 0x1a).toChar()
    chars[19] = (chars[4].code xor 0xc).toChar()
    chars[11] = (chars[20].code xor 0x5c).toChar()
    chars[13] = (chars[12].code xor 0xa).toChar()
    chars[3] = (chars[9].code xor 1).toChar()
    chars[7] = (chars[2].code xor 0x31).toChar()
    chars[6] = (chars[12].code xor 0).toChar()
    chars[15] = (chars[19].code xor 0xd).toChar()
    return chars
}
