/*
 * Lets the user pick documents for upload from files, the gallery or the camera, then hands the
 * choice on to a summary or edit screen. When selectedMethod becomes non-null,
 * DocumentForUploadChooser starts the matching activity-result launcher. Each result callback
 * writes the method, the chosen URIs and the navigation target into DocumentsScreenData,
 * navigates, and calls resetSelectedMethod. The camera path first creates a FileProvider URI
 * through getFileUri and may ask for a permission before taking the picture. If no activity can
 * handle a launch, ActivityNotFoundAlert is shown.
 */
package com.evnorix.rbcz.composable.feature.documents

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.DocumentsContentActivityResultContracts
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.util.DocumentDownloader
import cz.rb.app.smartphonebanking.R

/**
 * Handles DocumentUploadMethods, each of them starts different activity,
 * which allow us to select document in different ways.
 */
@Composable
internal fun DocumentForUploadChooser(
    navController: NavHostController,
    multi: Boolean,
    editProgress: Float = (1f / 3f),
    summaryScreen: NavigationScreen,
    photoFileName: String,
    selectedMethod: DocumentUploadMethod?,
    resetSelectedMethod: () -> Unit
) {
    // LaunchedEffect(Unit) runs only when this composable enters composition, so the upload flags
    // are written once and not again on each recomposition.
    LaunchedEffect(Unit) {
        with(DocumentsScreenData) {
            uploadInProgress = multi
            uploadProgress = editProgress
        }
    }

    // Held with plain remember, so the alert's visibility is not kept across recreation, unlike
    // cameraFileUri below, which is saveable.
    var showErrorAlert by remember { mutableStateOf(false) }
    ActivityNotFoundAlert(showErrorAlert = showErrorAlert, onDismissAlert = { showErrorAlert = false })

    // The result is a null Uri when the user cancels; in that case nothing is stored and there is
    // no navigation, but the method is still reset.
    val launchFilesActivity = rememberLauncherForActivityResult(
        contract = DocumentsContentActivityResultContracts() // We are using our custom contract, instead of basic GetContent
    ) { uri: Uri? ->
        uri?.let {
            with(DocumentsScreenData) {
                uploadMethod = selectedMethod
                selectedUris = arrayListOf(it)
                navigationTarget = summaryScreen
            }
            // The files path always goes to summaryScreen, even when multi is true, unlike the
            // gallery and camera paths.
            navController.navigateTo(summaryScreen)
        }
        // Resetting on every outcome clears selectedMethod; otherwise the launch block below would
        // run again on the next recomposition.
        resetSelectedMethod()
    }

    val launchGalleryMultipleActivity = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetMultipleContents() // Allows selecting multiple files
    ) { uris: List<Uri> ->
        if (uris.isNotEmpty()) {
            with(DocumentsScreenData) {
                uploadMethod = selectedMethod
                navigationTarget = summaryScreen
                // Only the first ten picks are kept. For example, choosing 14 images stores 10
                // URIs.
                selectedUris = ArrayList(uris.take(10))
            }
            // Multiple => navigate to upload edit (description), single file => to summary screen
            navController.navigateTo(if (multi) NavigationScreen.DocumentsUploadEdit else summaryScreen)
        }
        // An empty list means the picker was cancelled; the method is reset either way.
        resetSelectedMethod()
    }

    val launchGalleryActivity = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            with(DocumentsScreenData) {
                uploadMethod = selectedMethod
                navigationTarget = summaryScreen
                selectedUris = arrayListOf(it)
            }
            // Multiple => navigate to upload edit (description), single file => to summary screen
            navController.navigateTo(if (multi) NavigationScreen.DocumentsUploadEdit else summaryScreen)
        }
        resetSelectedMethod()
    }

    // Camera creates a photo stored into the file, create the file before it is launched
    var cameraFileUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    // TakePicture writes into the URI it was launched with and returns only whether the picture
    // was saved, so the callback reads the destination back from cameraFileUri. Because that value
    // is saveable, it is still available if the activity is recreated while the camera app is
    // open.
    val launchCameraActivity = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { createdAndSaved ->
        cameraFileUri?.let { file ->
            if (createdAndSaved) {
                with(DocumentsScreenData) {
                    uploadMethod = selectedMethod
                    navigationTarget = summaryScreen
                    selectedUris = arrayListOf(file)
                }
                // Multiple => navigate to upload edit (description), single file => to summary screen
                navController.navigateTo(if (multi) NavigationScreen.DocumentsUploadEdit else summaryScreen)
            }
        }
        resetSelectedMethod()
        // Clearing the URI re-opens the guard on the Camera branch, so the next Camera selection
        // creates a new file and launches again.
        cameraFileUri = null
    }
    val launchCameraPermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        // Permission granted, launch the camera
        if (isGranted) {
            // Uses the URI stored before the permission request was made, so the photo goes to the
            // file created on the Camera branch.
            cameraFileUri?.let { launchCameraActivity.launch(it) }
        } else {
            // A denial ends the flow the same way a cancelled capture does: the method is reset
            // and the pending file URI is dropped.
            resetSelectedMethod()
            cameraFileUri = null
        }
    }

    // This block runs directly in the composition body, so it runs on every recomposition while
    // selectedMethod is non-null; the callbacks' resets and the camera guard keep it from
    // launching more than once.
    if (selectedMethod != null) {
        when (selectedMethod) {
            DocumentUploadMethod.Files -> try {
                // The input is passed to the custom contract as it is, without a null check.
                launchFilesActivity.launch(selectedMethod.input)
            } catch (e: ActivityNotFoundException) {
                showErrorAlert = true
                resetSelectedMethod()
            }
            DocumentUploadMethod.Gallery -> try {
                if (multi) {
                    // Gallery requires a non-null input; the !! throws if it is missing.
                    launchGalleryMultipleActivity.launch(selectedMethod.input!!)
                } else {
                    launchGalleryActivity.launch(selectedMethod.input!!)
                }
            } catch (e: ActivityNotFoundException) {
                showErrorAlert = true
                resetSelectedMethod()
            }
            DocumentUploadMethod.Camera -> {
                // cameraFileUri stays non-null from here until a callback clears it, so
                // recompositions during the camera flow do not launch a second time. This branch
                // does not reset the method itself.
                if (cameraFileUri == null) {
                    val fileUri = getFileUri(LocalContext.current, photoFileName)
                    cameraFileUri = fileUri
                    val context = LocalContext.current
                    // The permission name is built at runtime by permissionChars from a computed
                    // seed, and the same string is used for both the check and the request.
                    val cameraPermission = String(permissionChars((0x626338b xor 0x614c1f81) + 99)).intern()
                    // Uses PERMISSION_GRANTED as the when subject, so the first branch matches
                    // only when checkSelfPermission returns exactly that value; any other result
                    // requests the permission.
                    when (PackageManager.PERMISSION_GRANTED) {
                        ContextCompat.checkSelfPermission(context, cameraPermission) -> {
                            // Permission is already granted
                            launchCameraActivity.launch(fileUri)
                        }
                        else -> {
                            // Ask for permission
                            launchCameraPermission.launch(cameraPermission)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ActivityNotFoundAlert(showErrorAlert: Boolean, onDismissAlert: () -> Unit) {
    // The alert is always composed; whether it shows is controlled by showErrorAlert, and
    // dismissing it calls back so the caller can reset that flag.
    Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
        AlertBoxUDS(
            text = stringResource(id = R.string.documents_download_warning_app_not_found),
            style = AlertUDSDefaults.warningStyle(),
            visible = showErrorAlert,
            onDismiss = { onDismissAlert() },
            modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding),
            trailingType = AlertTrailingType.Icon,
        )
    }
}

/**
 * Resolves the cache file through DocumentDownloader and turns it into a content URI that the
 * camera app can write to. FileProvider.getUriForFile throws IllegalArgumentException if the
 * authority does not match a declared provider or the file lies outside its configured paths.
 */
fun getFileUri(context: Context, fileName: String): Uri {
    val cacheFile = DocumentDownloader.getCacheFile(context, filename = fileName)
    return FileProvider.getUriForFile(
        context,
        String(authorityChars((94 - 417411416) xor 0x8e7e111f.toInt())).intern(),
        cacheFile
    )
}

/**
 * XORs the character's code with mask and converts the result back to a Char, for example 'a' xor
 * 0x20 gives 'A'.
 */
private infix fun Char.xor(mask: Int): Char = (code xor mask).toChar()

/**
 * Fills 49 slots. Only cs[24] is derived from seed; every other slot is an already-filled slot XOR
 * a constant, so the whole result depends on seed, and the statement order matters because each
 * line reads a slot set earlier.
 */
private fun authorityChars(seed: Int): CharArray {
    val cs = CharArray(49)
    // toChar keeps only the low 16 bits of the XOR result, so the high bits of the mask and seed
    // only need to cancel out in those 16 bits.
    cs[24] = (0xffffde70.toInt() xor seed).toChar()
    cs[34] = cs[24] xor 0xc
    cs[21] = cs[24] xor 8
    cs[40] = cs[34] xor 0
    cs[48] = cs[34] xor 0x17
    cs[10] = cs[34] xor 0x16
    cs[17] = cs[34] xor 0xa
    cs[2] = cs[40] xor 0x4b
    cs[31] = cs[10] xor 5
    cs[6] = cs[24] xor 8
    cs[45] = cs[48] xor 0x1b
    cs[44] = cs[21] xor 0x17
    cs[35] = cs[48] xor 0
    cs[36] = cs[44] xor 0x58
    cs[28] = cs[10] xor 3
    cs[39] = cs[36] xor 0x42
    cs[37] = cs[28] xor 0x16
    cs[1] = cs[31] xor 0xc
    cs[8] = cs[34] xor 0x15
    cs[22] = cs[24] xor 7
    cs[13] = cs[35] xor 0
    cs[14] = cs[17] xor 0x1b
    cs[25] = cs[1] xor 0x14
    cs[20] = cs[1] xor 0x18
    cs[9] = cs[22] xor 0x40
    cs[43] = cs[2] xor 0x41
    cs[42] = cs[6] xor 0x13
    cs[26] = cs[10] xor 0x14
    cs[47] = cs[48] xor 0x17
    cs[38] = cs[42] xor 0x1b
    cs[32] = cs[25] xor 7
    cs[16] = cs[10] xor 0x1b
    cs[30] = cs[13] xor 0x1d
    cs[29] = cs[47] xor 0x17
    cs[12] = cs[31] xor 0x17
    cs[41] = cs[8] xor 0
    cs[7] = cs[34] xor 0x15
    cs[5] = cs[6] xor 0x4f
    cs[19] = cs[5] xor 0x4b
    cs[46] = cs[14] xor 0x10
    cs[33] = cs[39] xor 8
    cs[11] = cs[30] xor 2
    cs[0] = cs[30] xor 0xc
    cs[15] = cs[24] xor 0x19
    cs[27] = cs[42] xor 0x5c
    cs[4] = cs[43] xor 0xd
    cs[23] = cs[5] xor 0x45
    cs[18] = cs[5] xor 0x40
    cs[3] = cs[22] xor 0x1c
    return cs
}

/**
 * Follows the same chained-XOR scheme as authorityChars, with 25 slots anchored on cs[23], the
 * only slot that depends on seed.
 */
private fun permissionChars(seed: Int): CharArray {
    val cs = CharArray(25)
    cs[23] = (0x2c3f xor seed).toChar()
    cs[4] = cs[23] xor 0x3d
    cs[9] = cs[4] xor 0xa
    cs[21] = cs[9] xor 0x28
    cs[1] = cs[23] xor 0x3c
    cs[2] = cs[23] xor 0x36
    cs[17] = cs[21] xor 0x23
    cs[13] = cs[17] xor 0x1d
    cs[5] = cs[2] xor 0xd
    cs[10] = cs[1] xor 0x1c
    cs[24] = cs[2] xor 0x25
    cs[0] = cs[2] xor 5
    cs[20] = cs[9] xor 0x24
    cs[15] = cs[0] xor 8
    cs[7] = cs[0] xor 0x4f
    cs[22] = cs[20] xor 4
    cs[16] = cs[21] xor 0x22
    cs[19] = cs[9] xor 0x26
    cs[3] = cs[24] xor 0x33
    cs[8] = cs[23] xor 0x22
    cs[6] = cs[15] xor 0xd
    cs[14] = cs[13] xor 0
    cs[11] = cs[4] xor 2
    cs[18] = cs[17] xor 0x40
    cs[12] = cs[6] xor 0xd
    return cs
}
