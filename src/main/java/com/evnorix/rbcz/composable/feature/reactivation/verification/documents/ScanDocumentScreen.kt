/*
 * Shows a full-screen camera view that captures one side of a Czech identity document, and lays a
 * dimmed mask over it with a card-shaped cut-out and corner marks. ScanDocumentScreen measures its
 * scaffold in dp and passes that size to Scanner, which hosts the capture view, and to Overlay,
 * which sizes the cut-out from it. The capture view's state callback drives the hint text above
 * the cut-out. On a finished capture, the image bytes are appended to the shared
 * ScanDocumentScreenData list and the screen pops itself. On an error, the screen pops without
 * storing anything.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import android.content.pm.ActivityInfo
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.layout.ScaffoldUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.qrcode.scanner.CornerData
import com.garmeren.mobrix.qrcode.scanner.drawCorner
import com.braladex.android.digitalonboarding.DocumentFile
import com.braladex.android.digitalonboarding.DocumentSide
import com.braladex.android.digitalonboarding.DocumentType
import com.evnorix.rbcz.util.LanguageSwitcher
import com.evnorix.rbcz.util.getFragmentActivity
import cz.rb.app.smartphonebanking.R
import cz.ralnono.zenid.sdk.DocumentAcceptableInput
import cz.ralnono.zenid.sdk.DocumentCountry
import cz.ralnono.zenid.sdk.DocumentPage
import cz.ralnono.zenid.sdk.DocumentPictureResult
import cz.ralnono.zenid.sdk.DocumentPictureSettings
import cz.ralnono.zenid.sdk.DocumentPictureState
import cz.ralnono.zenid.sdk.DocumentPictureView
import cz.ralnono.zenid.sdk.DocumentRole
import cz.ralnono.zenid.sdk.Language
import cz.ralnono.zenid.sdk.NfcStatus
import cz.ralnono.zenid.sdk.VisualizationSettings
import cz.ralnono.zenid.sdk.ZenIdException
import java.io.File
import com.otaliastudios.cameraview.size.SizeSelectors

@Composable
fun ScanDocumentScreen(
    navController: NavHostController,
) {
    val activity = LocalContext.current.getFragmentActivity()
    // Keyed on Unit, so rotation is unlocked once when the screen enters composition and forced
    // back to portrait when it leaves, whatever the exit path.
    DisposableEffect(Unit) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        onDispose {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    val density = LocalDensity.current
    // Starts at DpSize.Zero, so the first frame's card size comes from the insets alone; the
    // layout callback then writes the real size and recomposes the overlay.
    var sizeInDp by remember {
        mutableStateOf(DpSize.Zero)
    }

    ScaffoldUDS(
        scrollable = false,
        modifier = Modifier.onGloballyPositioned {
            with(density) {
                sizeInDp = DpSize(
                    it.size.width.toDp(),
                    it.size.height.toDp(),
                )
            }
        },
    ) {
        Scanner(
            navController = navController,
            sizeInDp = sizeInDp,
        )
    }
}

@Composable
@Preview
private fun ScanDocumentsScreenPreview() {
    designSystemTheme {
        ScanDocumentScreen(
            navController = rememberNavController(),
        )
    }
}

@Composable
private fun BoxScope.Scanner(
    navController: NavHostController,
    sizeInDp: DpSize,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Stays null until the capture view reports its first state; ScannerOverlay shows empty text
    // for null.
    var scannerState by remember {
        mutableStateOf<DocumentPictureState?>(null)
    }

    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { ctx ->
            DocumentPictureView(ctx).apply {
                setLifecycleOwner(lifecycleOwner)
                // Accepts input matching only one filter, built from the stored document type and
                // side with the country fixed to CZ; both getters throw if ScanDocumentScreenData
                // was not filled in before this screen opened.
                setDocumentAcceptableInput(
                    DocumentAcceptableInput(
                        listOf(
                            DocumentAcceptableInput.Filter(
                                documentRole,
                                documentPage,
                                DocumentCountry.CZ,
                            )
                        )
                    )
                )

                // biggest() requests the largest preview size the camera offers.
                setPreviewStreamSize(
                    SizeSelectors.biggest()
                )

                setDocumentPictureSettings(
                    DocumentPictureSettings.Builder()
                        .enableAimingCircle(false)
                        .drawOutline(true)
                        .build()
                )
                enableDefaultVisualization(
                    VisualizationSettings.Builder()
                        .showDebugVisualization(false)
                        .language(Language.findOrReturnNull(LanguageSwitcher.languageOverride)
                            ?: Language.ENGLISH)
                        .showTextInformation(false)
                        .build()
                )
                setCallback(
                    object : DocumentPictureView.Callback {
                        override fun onStateChanged(state: DocumentPictureState) {
                            // Writing Compose state from the callback recomposes ScannerOverlay
                            // with the new hint.
                            scannerState = state
                        }

                        override fun onPictureTaken(result: DocumentPictureResult, status: NfcStatus) {
                            // post queues the work on the view's UI thread, so the file is read
                            // and navigation happens there rather than on whichever thread
                            // delivers the callback.
                            this@apply.post {
                                storeDocumentFile(
                                    data = File(result.filePath).readBytes(),
                                    navController = navController,
                                )
                            }
                        }

                        // Nothing is stored; the previous step lets the user scan again.
                        override fun onError(exception: ZenIdException) {
                            this@apply.post { navController.popBackStack() }
                        }
                    }
                )
            }
        }
    )
    ScannerOverlay(
        scannerState = scannerState,
        sizeInDp = sizeInDp,
    )
}

@Composable
fun BoxScope.ScannerOverlay(
    scannerState: DocumentPictureState?,
    sizeInDp: DpSize,
) {
    Overlay(
        sizeInDp = sizeInDp,
    )

    // Composed after Overlay, so it draws above the mask, anchored to the top of the enclosing
    // box.
    Text(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth()
            .padding(top = UnifiedDesignSystemTheme.spaces.textTopPadding)
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalSpacing),
        text = scannerState?.scanStateMessage() ?: "",
        style = UnifiedDesignSystemTheme.typography.body,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun Overlay(
    sizeInDp: DpSize,
) {
    val overlayBackground = UnifiedDesignSystemTheme.colors.overlayBackground
    val cornerRadius = UnifiedDesignSystemTheme.spaces.cardCornerRadius
    val cornerColor = Color.White

    val density = LocalDensity.current
    val strokeWidthPx = with(density) {
        3.dp.toPx()
    }

    val radiusPx = with(density) {
        16.dp.toPx()
    }

    val lineLengthPx = with(density) {
        40.dp.toPx()
    }

    // Line length plus radius, 56dp in total, converted once and handed to CornerData with the
    // other pixel values.
    val sizePx = with(density) {
        (40.dp + 16.dp).toPx()
    }

    val stroke = Stroke(
        width = strokeWidthPx,
        cap = StrokeCap.Square,
    )

    // Card height to width ratio, and its inverse for landscape
    val documentAspectRatio = 0.631f
    val documentAspectRatioHorizontal = 1.592f
    // Portrait sizing makes the card span the width minus the horizontal inset, and its height
    // follows the ratio; if 320dp remain, the height is 320 × 0.631 ≈ 201.9dp.
    var cardWidth = with(density) {
        (sizeInDp.width - UnifiedDesignSystemTheme.spaces.overlayHorizontalInset).toPx()
    }
    var cardHeight = cardWidth * documentAspectRatio
    // When the layout is wider than tall, the height drives the size instead: 300dp left after the
    // vertical inset gives a width of 300 × 1.592 = 477.6dp. A square layout keeps the portrait
    // branch.
    if (sizeInDp.width > sizeInDp.height) {
        cardHeight = with(density) {
            (sizeInDp.height - UnifiedDesignSystemTheme.spaces.overlayVerticalInset).toPx()
        }
        cardWidth = cardHeight * documentAspectRatioHorizontal
    }
    // Centres the card horizontally; at density 1, an 800-pixel-wide layout with that 477.6-pixel
    // card leaves 161.2 pixels on each side.
    val sideOffset = (with(density) { sizeInDp.width.toPx() } - cardWidth) / 2

    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    ) {
        // Fills the whole canvas first; the rounded rectangle below then clears the card area out
        // of this fill.
        drawRect(
            color = overlayBackground,
        )
        // The vertical position uses the canvas height, while the horizontal offset came from the
        // measured scaffold width; the cut-out is centred vertically on the canvas.
        drawRoundRect(
            color = Color.Transparent,
            topLeft = Offset(
                x = sideOffset,
                y = size.height / 2 - cardHeight / 2,
            ),
            size = Size(
                width = cardWidth,
                height = cardHeight,
            ),
            cornerRadius = CornerRadius(
                x = cornerRadius.toPx(),
                y = cornerRadius.toPx(),
            ),
            blendMode = BlendMode.Clear,
        )

        // The marks use the same left offset and card height as the cut-out, so they follow it in
        // both orientations.
        drawQrCodes(
            left = sideOffset,
            height = cardHeight,
            cornerData = CornerData(
                cornerColor,
                stroke,
                lineLengthPx,
                strokeWidthPx,
                sizePx,
                radiusPx,
            ),
        )
    }
}

/**
 * Each block moves the origin to a card corner shifted up by the radius, and three of them rotate
 * around (0, radius) before calling drawCorner, so one shape serves four corners: 90° top left,
 * 180° top right, none bottom left, −90° bottom right. The right-side x is size.width − left,
 * which mirrors the left edge and matches the card's right edge when the canvas is as wide as
 * sizeInDp.
 */
private fun DrawScope.drawQrCodes(
    left: Float,
    height: Float,
    cornerData: CornerData,
) {
    // Top left
    withTransform({
        translate(
            left = left,
            top = size.height / 2 - height / 2 - cornerData.radius,
        )
        rotate(
            degrees = 90f,
            pivot = Offset(
                x = 0f,
                y = cornerData.radius,
            ),
        )
    }) {
        drawCorner(cornerData)
    }

    // Top right
    withTransform({
        translate(
            left = size.width - left,
            top = size.height / 2 - height / 2 - cornerData.radius,
        )
        rotate(
            degrees = 180f,
            pivot = Offset(
                x = 0f,
                y = cornerData.radius,
            ),
        )
    }) {
        drawCorner(cornerData)
    }

    // Bottom left
    withTransform({
        translate(
            left = left,
            top = size.height / 2 + height / 2 - cornerData.radius,
        )
    }) {
        drawCorner(cornerData)
    }

    // Bottom right
    withTransform({
        translate(
            left = size.width - left,
            top = size.height / 2 + height / 2 - cornerData.radius,
        )
        rotate(
            degrees = -90f,
            pivot = Offset(
                x = 0f,
                y = cornerData.radius,
            ),
        )
    }) {
        drawCorner(cornerData)
    }
}

/**
 * Appends a new entry on every call, with no check for an existing entry for the same side, then
 * pops back. Both stored getters must be non-null, or `!!` throws before anything is added or
 * popped.
 */
internal fun storeDocumentFile(
    data: ByteArray,
    navController: NavHostController,
) {
    ScanDocumentScreenData.getDocumentFiles().add(
        DocumentFile(
            scannedDocument = ScanDocumentScreenData.getScannedDocument()!!,
            data = data,
            documentSide = ScanDocumentScreenData.getDocumentSide()!!,
        )
    )

    navController.popBackStack()
}

@Composable
private fun DocumentPictureState.scanStateMessage(): String {
    // Maps each listed capture state to its hint string; any other state falls to the no-match
    // message, so every state still shows some text.
    return stringResource(
        id = when (this) {
            DocumentPictureState.ALIGN_CARD -> R.string.scanning_scan_doc_align_card
            DocumentPictureState.HOLD_STEADY -> R.string.scanning_scan_doc_hold_steady
            DocumentPictureState.BLURRY -> R.string.scanning_scan_doc_blurry
            DocumentPictureState.REFLECTION_PRESENT -> R.string.scanning_scan_doc_reflection_present
            DocumentPictureState.OK -> R.string.scanning_scan_doc_ok
            DocumentPictureState.HOLOGRAM -> R.string.scanning_scan_doc_hologram_error
            DocumentPictureState.DARK -> R.string.scanning_scan_doc_dark
            else -> R.string.scanning_scan_doc_no_match_found
        }
    )
}

/**
 * Recomputed from ScanDocumentScreenData on every read; the when covers both sides, so no fallback
 * branch is needed.
 */
private val documentPage: DocumentPage
    get() = when (ScanDocumentScreenData.getDocumentSide()!!) {
        DocumentSide.FRONT -> DocumentPage.FRONT_SIDE
        DocumentSide.BACK -> DocumentPage.BACK_SIDE
    }

/**
 * Covers all three document types, mapping each to its SDK role; like documentPage, it throws if
 * no scanned document is stored.
 */
private val documentRole: DocumentRole
    get() = when (ScanDocumentScreenData.getScannedDocument()!!.type()) {
        DocumentType.ID_CARD -> DocumentRole.ID
        DocumentType.PASSPORT -> DocumentRole.PASSPORT
        DocumentType.DRIVERS_LICENSE -> DocumentRole.DRIVING_LICENSE
    }
