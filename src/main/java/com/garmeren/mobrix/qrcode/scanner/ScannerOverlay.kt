package com.garmeren.mobrix.qrcode.scanner

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.provider.Settings
import android.view.Surface
import android.view.TextureView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun setScanEnabled(showBottomSheet: MutableState<Boolean>, value: Boolean) {
    showBottomSheet.value = value
}

/**
 * Draws the four corners of the scanning window: a square cardHeight wide, cardWidth from the
 * left and centred vertically.
 */
internal fun drawCornerFrame(scope: DrawScope, cardWidth: Float, cardHeight: Float, data: CornerData) {
    val left = cardWidth
    val top = scope.size.height / 2 - cardHeight / 2
    val right = left + cardHeight
    val bottom = top + cardHeight
    val inset = data.strokeWidth / 2 + data.offset
    val r = data.radius
    val len = data.length
    with(scope) {
        val corners = listOf(
            Triple(Offset(left - inset, top - inset), 180f, Pair(1f, 1f)),
            Triple(Offset(right + inset - 2 * r, top - inset), 270f, Pair(-1f, 1f)),
            Triple(Offset(right + inset - 2 * r, bottom + inset - 2 * r), 0f, Pair(-1f, -1f)),
            Triple(Offset(left - inset, bottom + inset - 2 * r), 90f, Pair(1f, -1f)),
        )
        corners.forEach { (arcTopLeft, startAngle, dir) ->
            drawArc(data.color, startAngle, 90f, false, arcTopLeft, Size(2 * r, 2 * r), style = data.style)
            val cornerX = if (dir.first > 0) arcTopLeft.x else arcTopLeft.x + 2 * r
            val cornerY = if (dir.second > 0) arcTopLeft.y else arcTopLeft.y + 2 * r
            // horizontal and vertical strokes leaving the arc
            drawLine(data.color, Offset(cornerX + dir.first * r, cornerY), Offset(cornerX + dir.first * (r + len), cornerY), data.strokeWidth)
            drawLine(data.color, Offset(cornerX, cornerY + dir.second * r), Offset(cornerX, cornerY + dir.second * (r + len)), data.strokeWidth)
        }
    }
}

/**
 * The dimmed layer over the camera with the scanning window cut out and its corners drawn.
 */
@Composable
internal fun showScannerOverlay() {
    val density = LocalDensity.current
    val cornerRadius = 16.dp
    val strokeWidthPx = with(density) { 4.dp.toPx() }
    val lineLengthPx = with(density) { 24.dp.toPx() }
    val radiusPx = with(density) { cornerRadius.toPx() }
    val sizePx = with(density) { 4.dp.toPx() }
    val sidePx = with(density) { 48.dp.toPx() }
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(OverlayAlphaSetter)
    ) {
        val cardHeight = size.width - 2 * sidePx
        ScanningOverlayDraw(
            overlayBackground = Color.Black.copy(alpha = 0.5f),
            sideOffset = sidePx,
            cardHeight = cardHeight,
            cornerRadius = cornerRadius,
            cornerColor = Color.White,
            stroke = Stroke(width = strokeWidthPx),
            lineLengthPx = lineLengthPx,
            strokeWidthPx = strokeWidthPx,
            sizePx = sizePx,
            radiusPx = radiusPx,
        ).invoke(this)
    }
}

/**
 * The controls over the scanner: close and flash at the top, the info text, the "no code found"
 * alert and the upload button at the bottom.
 */
@Composable
internal fun showFlashCheckDialog(
    viewModel: FlashCheckViewModel,
    onClose: () -> Unit,
    onUpload: () -> Unit,
    onErrorClose: () -> Unit,
    overlyState: OverlyState,
    showUploadButton: Boolean,
    localization: QrScannerLocalization,
    alertTrailingType: AlertTrailingType,
) {
    val textColor = Color.White
    val spaces = UnifiedDesignSystemTheme.spaces
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(spaces.medium),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = QrCodeClosedAction(onClose)) {
                    Text(localization.closeContentDescription.resolveComposable(), color = textColor)
                }
                Text(
                    localization.mlKitTitle.resolveComposable(),
                    color = textColor,
                    style = UnifiedDesignSystemTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f),
                )
                if (viewModel.isFlashAvailable()) {
                    TextButton(onClick = ToggleFlashAction(viewModel)) {
                        Text(
                            (if (viewModel.isFlashEnabled()) localization.flashOffDescription else localization.flashOnDescription)
                                .resolveComposable(),
                            color = textColor,
                        )
                    }
                }
            }
            Text(
                localization.mlKitInfo.resolveComposable(),
                color = textColor,
                style = UnifiedDesignSystemTheme.typography.bodyMedium,
                modifier = Modifier.padding(top = spaces.medium),
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(spaces.medium)) {
            if (overlyState is OverlyState.Error) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(UnifiedDesignSystemTheme.colors.surface)
                        .padding(spaces.medium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        localization.mlKitError.resolveComposable(),
                        color = UnifiedDesignSystemTheme.colors.danger,
                        modifier = Modifier.weight(1f),
                    )
                    if (alertTrailingType != AlertTrailingType.None) {
                        TextButton(onClick = onErrorClose) {
                            Text(localization.permissionDialogLocalization.close.resolveComposable())
                        }
                    }
                }
            }
            if (showUploadButton) {
                OutlinedButton(onClick = onUpload, modifier = Modifier.fillMaxWidth()) {
                    Text(localization.qrUpload.resolveComposable(), color = textColor)
                }
            }
        }
    }
}
