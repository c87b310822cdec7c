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
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.ScaffoldUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hides the file chooser sheet, then reports it closed.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun hideBottomSheet(
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    closeSheet: () -> Unit,
) {
    coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.sheetState.hide() }
        .invokeOnCompletion { closeSheet() }
}

/**
 * Scans QR codes with the back camera, or from a picture or PDF the user picks. Each code found is
 * passed to onQrCodeFound. Without the camera permission the permission dialog is shown; closing
 * it calls onCameraPermissionDenied.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QrCodeScanner(
    onQrCodeFound: (String) -> Unit,
    onQrCodeClosed: () -> Unit,
    onCameraPermissionDenied: () -> Unit = {},
    showFileUploadButton: Boolean = true,
    localization: QrScannerLocalization = QrScannerLocalization(),
    isErrorAlertCloseable: Boolean = false,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val flashCheckViewModel: FlashCheckViewModel = viewModel()
    var overlyState by remember { mutableStateOf<OverlyState>(OverlyState.Initial) }
    val showBottomSheet = remember { mutableStateOf(false) }
    var permissionGranted by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        )
    }
    var showPermissionDialog by remember { mutableStateOf(false) }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        permissionGranted = granted
        showPermissionDialog = !granted
    }
    LaunchedEffect(Unit) {
        if (!permissionGranted) permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    val analyzer = remember { QrCodeAnalyzer() }
    val onNotFound = MediaScannerNotFoundAction { overlyState = it }
    val mediaScanner = remember(onQrCodeFound) { QRMediaFileScanner(analyzer, onQrCodeFound, onNotFound) }
    val imageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { mediaScanner.scanUri(context, it) }
    }
    val pdfLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            scope.launch {
                val file = withContext(Dispatchers.IO) { copyToCache(context, it) }
                if (file == null) {
                    onNotFound()
                } else {
                    PdfScanner(file, onQrCodeFound) { overlyState = OverlyState.Error }.scanFile()
                }
            }
        }
    }

    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(skipPartiallyExpanded = true),
    )
    val closeSheet = CloseBottomSheetAction(showBottomSheet)
    LaunchedEffect(showBottomSheet.value) {
        if (showBottomSheet.value) bottomSheetScaffoldState.bottomSheetState.sheetState.expand()
    }
    ScaffoldUDS(
        scrollable = false,
        backgroundColor = Color.Black,
        bottomSheet = bottomSheetConfig(
            scaffoldState = bottomSheetScaffoldState,
            skipPartiallyExpanded = true,
            onDismissRequest = GetFileBottomSheetDismissAction(scope, bottomSheetScaffoldState, closeSheet),
            content = {
                Text(
                    localization.qrScannerInfo.resolveComposable(),
                    style = UnifiedDesignSystemTheme.typography.bodyMedium,
                    modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium),
                )
                TextButton(onClick = GetFileBottomSheetImageAction(imageLauncher, scope, bottomSheetScaffoldState, closeSheet)) {
                    Text(localization.qrScannerGallery.resolveComposable())
                }
                TextButton(onClick = GetFileBottomSheetPdfAction(pdfLauncher, scope, bottomSheetScaffoldState, closeSheet)) {
                    Text(localization.qrScannerFile.resolveComposable())
                }
            },
        ),
    ) { _ ->
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            if (permissionGranted) {
                CameraPreview(lifecycleOwner, flashCheckViewModel, analyzer, onQrCodeFound)
            }
            showScannerOverlay()
            showFlashCheckDialog(
                viewModel = flashCheckViewModel,
                onClose = onQrCodeClosed,
                onUpload = OpenBottomSheetAction(showBottomSheet),
                onErrorClose = { overlyState = OverlyState.Initial },
                overlyState = overlyState,
                showUploadButton = showFileUploadButton,
                localization = localization,
                alertTrailingType = if (isErrorAlertCloseable) AlertTrailingType.Icon else AlertTrailingType.None,
            )
        }
    }

    if (showPermissionDialog) {
        val dialog = localization.permissionDialogLocalization
        AlertDialog(
            onDismissRequest = { showPermissionDialog = false; onCameraPermissionDenied() },
            title = { Text(dialog.title.resolveComposable()) },
            text = { Text(dialog.text.resolveComposable()) },
            confirmButton = {
                TextButton(onClick = {
                    showPermissionDialog = false
                    context.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }) { Text(dialog.goToSettings.resolveComposable()) }
            },
            dismissButton = {
                TextButton(onClick = { showPermissionDialog = false; onCameraPermissionDenied() }) {
                    Text(dialog.close.resolveComposable())
                }
            },
        )
    }
}

/**
 * The back camera's picture in a TextureView, with every frame analysed for QR codes; the torch
 * follows the flash switch.
 */
@Composable
private fun CameraPreview(
    lifecycleOwner: LifecycleOwner,
    flashCheckViewModel: FlashCheckViewModel,
    analyzer: QrCodeAnalyzer,
    onQrCodeFound: (String) -> Unit,
) {
    val context = LocalContext.current
    val executor = remember { Executors.newSingleThreadExecutor() }
    var camera by remember { mutableStateOf<Camera?>(null) }
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { ctx ->
            TextureView(ctx).apply {
                surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                        val providerFuture = ProcessCameraProvider.getInstance(ctx)
                        providerFuture.addListener({
                            val provider = providerFuture.get()
                            val preview = Preview.Builder().build().also { useCase ->
                                useCase.setSurfaceProvider(ContextCompat.getMainExecutor(ctx)) { request ->
                                    surface.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                                    val output = Surface(surface)
                                    request.provideSurface(output, ContextCompat.getMainExecutor(ctx)) { output.release() }
                                }
                            }
                            val analysis = ImageAnalysis.Builder()
                                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                                .build()
                                .also { it.setAnalyzer(executor, CameraQRScanner(analyzer, onQrCodeFound)) }
                            provider.unbindAll()
                            camera = provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
                            flashCheckViewModel.setFlashAvailable(camera?.cameraInfo?.hasFlashUnit() == true)
                        }, ContextCompat.getMainExecutor(ctx))
                    }

                    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit
                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
                }
            }
        },
    )
    LaunchedEffect(camera, flashCheckViewModel.isFlashEnabled()) {
        camera?.cameraControl?.enableTorch(flashCheckViewModel.isFlashEnabled())
    }
    DisposableEffect(lifecycleOwner) {
        onDispose {
            runCatching { ProcessCameraProvider.getInstance(context).get().unbindAll() }
            executor.shutdown()
        }
    }
}

private fun copyToCache(context: Context, uri: Uri): File? = try {
    val file = File.createTempFile("qr", ".pdf", context.cacheDir)
    context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
    file
} catch (e: Exception) {
    null
}
