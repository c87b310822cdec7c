/*
 * Lets the user collect document images from the camera or gallery, preview them, crop, delete and
 * reorder them, and hand them on for upload. DocumentsUploadEditScreen keeps the list and the
 * current selection in saveable state seeded from the shared DocumentsScreenData object. It writes
 * the list back to that object before navigating to sorting or to the next target. Results arrive
 * through activity-result launchers and through the view model's cropped-image LiveData, and each
 * result extends or replaces the list and moves the selection. uploadScaffold, Footer and Content
 * only render that state and call back into the screen's lambdas.
 */
package com.evnorix.rbcz.composable.feature.documents

import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import com.garmeren.mobrix.design.button.IconButtonWithTextUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.theartofdev.edmodo.cropper.CropImage
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.composable.common.components.GreySpacer
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.util.modifyIf
import cz.rb.app.smartphonebanking.R

@Composable
fun DocumentsUploadEditScreen(
    navController: NavHostController,
    viewModel: DocumentsUploadEditViewModel = hiltViewModel()
) {
    // The upload method is read once from DocumentsScreenData and then survives recomposition and
    // configuration change; it decides what the add button does.
    val selectedMethod = rememberSaveable { mutableStateOf(DocumentsScreenData.uploadMethod) }
    val selectedImage = rememberSaveable { mutableStateOf<Uri?>(null) }
    // The initializer also selects the first document as a side effect, so the preview opens on
    // item 0. It runs only when no saved state is restored.
    val documentsList = rememberSaveable {
        val state = mutableStateOf(DocumentsScreenData.selectedUris)
        selectedImage.value = state.value?.firstOrNull()
        state
    }
    val launchCropImage = rememberSaveable { mutableStateOf(false) }

    // Whenever the LiveData holds a cropped Uri, this block swaps it into the list. clearUri is
    // called first, before any use of the position.
    val croppedImage = viewModel.croppedImages.observeAsState().value
    if (croppedImage != null) {
        viewModel.clearUri()
        // The current position holds the index recorded before cropping. The cropped Uri replaces
        // the original at that index, so order is kept; it must be a valid index into the list.
        val index = viewModel.getCurrentPosition()
        // The list is copied instead of changed in place, so the state receives a new list
        // instance.
        val list = ArrayList(documentsList.value)
        list.removeAt(index)
        list.add(index, croppedImage)
        documentsList.value = list
        // The cropped image becomes the selection, so the preview shows the result straight away.
        selectedImage.value = croppedImage
    }

    // Works as a one-shot flag: the crop button sets it, the next composition records the selected
    // image's index and starts the crop activity, and the flag is reset so the activity is not
    // started again on later recompositions.
    if (launchCropImage.value) {
        // The index must be stored before the crop starts, because the cropped-image block above
        // reads it back to know which entry to replace.
        documentsList.value?.let { viewModel.updateCurrentPosition(it.indexOf(selectedImage.value)) }
        CropImage.activity(selectedImage.value).start(findUdsActivity(LocalContext.current) as Activity)
        launchCropImage.value = false
    }

    val galleryIntentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) {
            // The picked Uris are appended to the current list itself, and then a capped copy is
            // assigned. For example, with 8 documents and 5 picked, 13 are added and take(10)
            // keeps the first 10, so the last 3 picked are dropped.
            val current = documentsList.value
            current?.addAll(uris)
            // At most 10 documents are kept
            documentsList.value = ArrayList(current?.take(10))
            // The last document kept becomes the selection; in the example above that is the
            // second picked Uri.
            selectedImage.value = documentsList.value?.lastOrNull()
        }
    }

    // Saved so the target Uri survives while the camera app is in front. TakePicture writes the
    // photo to it, and the result callback only reports success.
    val cameraFileUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    val cameraIntentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            // On success the photo is appended to a copy of the list. There is no cap here, but
            // the add button is disabled from 10 documents on.
            cameraFileUri.value?.let { uri ->
                val list = ArrayList<Uri>()
                documentsList.value?.let { list.addAll(it) }
                list.add(uri)
                documentsList.value = list
                selectedImage.value = uri
            }
        }
    }

    // The camera is launched only if permission is granted, and it uses the Uri already prepared
    // in the add handler.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            cameraFileUri.value?.let { cameraIntentLauncher.launch(it) }
        }
    }

    val context = LocalContext.current
    // The scaffold is shown only while the list is non-null. In the delete callback below, the
    // list is changed in place and the selection falls back to the first remaining item, or null
    // when none is left.
    documentsList.value?.let {
        uploadScaffold(
            navController = navController,
            imageList = it,
            selectedImage = selectedImage.value,
            onRowImageClicked = { uri -> selectedImage.value = uri },
            onAddItemClicked = {
                when (selectedMethod.value) {
                    DocumentUploadMethod.Camera -> {
                        // A new file Uri is created on each add, before the permission check, so
                        // both the direct launch and the launch after a grant write to it.
                        cameraFileUri.value = getFileUri(context, viewModel.createFileName())
                        // The permission name is built at runtime by decodeChars, and the same
                        // string is used for both the check and the request.
                        val permission = String(decodeChars(1076450248 - 248846946 + 88)).intern()
                        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                            cameraFileUri.value?.let { cameraIntentLauncher.launch(it) }
                        } else {
                            // When permission is not yet held, the request's callback launches the
                            // camera.
                            permissionLauncher.launch(permission)
                        }
                    }
                    // The method's input is the MIME filter for the multiple-content picker.
                    DocumentUploadMethod.Gallery -> selectedMethod.value?.input?.let { galleryIntentLauncher.launch(it) }
                    else -> Unit
                }
            },
            onDeleteItemClicked = {
                it.remove(selectedImage.value)
                selectedImage.value = it.firstOrNull()
            },
            onSortItemsClicked = {
                DocumentsScreenData.selectedUris = it
                DocumentsScreenData.uploadMethod = selectedMethod.value
                navController.navigateTo(NavigationScreen.DocumentsUploadSorting)
            },
            onCropImageClicked = { launchCropImage.value = true },
            onUploadDocumentsClicked = {
                DocumentsScreenData.selectedUris = it
                DocumentsScreenData.navigationTarget?.let { screen -> navController.navigateTo(screen) }
            },
            selectedImagesCount = it.size
        )
    }
}

/**
 * Passes the list, the selection and the callbacks on to Footer and Content; the top-bar progress
 * comes from the shared DocumentsScreenData.
 */
@Composable
private fun uploadScaffold(
    navController: NavHostController,
    imageList: List<Uri>,
    selectedImage: Uri?,
    onRowImageClicked: (Uri) -> Unit,
    onAddItemClicked: () -> Unit,
    onDeleteItemClicked: () -> Unit,
    onSortItemsClicked: () -> Unit,
    onCropImageClicked: () -> Unit,
    onUploadDocumentsClicked: () -> Unit,
    selectedImagesCount: Int
) {
    val progress = DocumentsScreenData.uploadProgress
    val title = stringResource(R.string.documents_upload_header)
    RbScaffold(
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = navController,
        title = title,
        topBarProgress = progress,
        footer = {
            Footer(
                imageList,
                onRowImageClicked,
                onAddItemClicked,
                onDeleteItemClicked,
                onSortItemsClicked,
                onCropImageClicked,
                onUploadDocumentsClicked,
                selectedImagesCount,
                selectedImage
            )
        },
        content = {
            Content(selectedImage, selectedImagesCount)
        }
    )
}

/**
 * A count of zero shows the no-files message instead of a preview, so imageContent is reached only
 * when there is at least one document.
 */
@Composable
private fun Content(image: Uri?, selectedImagesCount: Int) {
    if (selectedImagesCount > 0) {
        imageContent(image)
    } else {
        NoFilesWarning()
    }
}

/**
 * Below a thumbnail row sit the action buttons, each enabled by the document count. Add needs
 * fewer than 10, delete and crop need at least 1, order needs at least 2, and the next button
 * needs at least 1.
 */
@Composable
private fun Footer(
    imageList: List<Uri>,
    onRowImageClicked: (Uri) -> Unit,
    onAddItemClicked: () -> Unit,
    onDeleteItemClicked: () -> Unit,
    onSortItemsClicked: () -> Unit,
    onCropImageClicked: () -> Unit,
    onUploadDocumentsClicked: () -> Unit,
    selectedImagesCount: Int,
    selectedImage: Uri?
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val lazyListState = rememberLazyListState()
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = UnifiedDesignSystemTheme.spaces.medium),
            state = lazyListState,
            horizontalArrangement = Arrangement.Center
        ) {
            // Items have no key, so they are identified by position. The border is chosen by Uri
            // equality, so duplicate Uris would both be outlined.
            items(imageList) { image ->
                imageRowItem(image, onRowImageClicked, image == selectedImage)
            }
        }
        GreySpacer(height = 1.dp)
        Row(modifier = Modifier.fillMaxWidth()) {
            // Add and delete appear only in a multi-document upload; crop and order are always
            // shown.
            if (DocumentsScreenData.uploadInProgress) {
                // The limit of fewer than 10 matches the gallery's take(10), so the camera path
                // cannot push the list past 10 through this button.
                IconButtonWithTextUDS(
                    R.drawable.ui_ic_add,
                    stringResource(R.string.documents_upload_button_add),
                    onAddItemClicked,
                    Modifier.weight(1f),
                    enabled = selectedImagesCount < 10,
                    colors = IconButtonUDSDefaults.colors()
                )
                IconButtonWithTextUDS(
                    R.drawable.ui_ic_trash,
                    stringResource(R.string.documents_upload_button_delete),
                    onDeleteItemClicked,
                    Modifier.weight(1f),
                    enabled = selectedImagesCount > 0,
                    colors = IconButtonUDSDefaults.colors()
                )
            }
            IconButtonWithTextUDS(
                R.drawable.ui_ic_template,
                stringResource(R.string.documents_upload_button_crop),
                onCropImageClicked,
                Modifier.weight(1f),
                enabled = selectedImagesCount > 0,
                colors = IconButtonUDSDefaults.colors()
            )
            // Sorting is offered only when there are at least two documents to reorder.
            IconButtonWithTextUDS(
                R.drawable.ui_ic_conversion,
                stringResource(R.string.documents_upload_button_order),
                onSortItemsClicked,
                Modifier.weight(1f),
                enabled = selectedImagesCount > 1,
                colors = IconButtonUDSDefaults.colors()
            )
        }
        // Disabled on an empty list, so DocumentsScreenData.selectedUris is never handed on empty
        // from here.
        ScaffoldMainButton(
            text = stringResource(R.string.documents_upload_button_next),
            buttonState = if (selectedImagesCount > 0) ButtonState.Default else ButtonState.Disabled,
            onClick = onUploadDocumentsClicked
        )
    }
}

/**
 * Shows the selected document full size through the cached painter, with large padding on the top
 * and sides and medium padding at the bottom.
 */
@Composable
private fun imageContent(image: Uri?) {
    val painter = rememberCachedImagePainter(image)
    val top = UnifiedDesignSystemTheme.spaces.large
    val bottom = UnifiedDesignSystemTheme.spaces.medium
    Image(
        painter,
        null,
        Modifier
            .fillMaxSize()
            .padding(
                start = UnifiedDesignSystemTheme.spaces.large,
                top = top,
                end = UnifiedDesignSystemTheme.spaces.large,
                bottom = bottom
            )
    )
}

@Composable
private fun imageRowItem(image: Uri, onItemClicked: (Uri) -> Unit, showBorder: Boolean) {
    // Modifier order matters here. The size is fixed first, and the padding then shrinks the inner
    // area, so the click area and the optional black border both sit inside the horizontal
    // padding.
    Box(
        modifier = Modifier
            .size(UnifiedDesignSystemTheme.spaces.huge)
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.tiny)
            .clickable { onItemClicked(image) }
            .modifyIf(showBorder) { border(1.dp, Color.Black) }
    ) {
        // FillBounds stretches each thumbnail to the square box and ignores the image's aspect
        // ratio.
        Image(
            rememberAsyncImagePainter(image),
            null,
            Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Centered both ways in the content area, with large side padding so long messages wrap.
 */
@Composable
private fun NoFilesWarning() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.documents_upload_alert_no_files),
            modifier = Modifier.padding(
                start = UnifiedDesignSystemTheme.spaces.large,
                end = UnifiedDesignSystemTheme.spaces.large
            ),
            textAlign = TextAlign.Center,
            style = UnifiedDesignSystemTheme.typography.body
        )
    }
}

/**
 * Previews only the empty state, because Content with a count of 0 never touches the image.
 */
@Preview
@Composable
private fun ScreenPreview() {
    UnifiedDesignSystemTheme {
        Content(image = null, selectedImagesCount = 0)
    }
}

/**
 * Builds a fixed 25-character array from the key. Only cs[14] is taken from the key directly, and
 * every other slot is the XOR of an already-filled slot with a constant. The statements must
 * therefore stay in this order: each one reads only slots set above it, and all 25 slots end up
 * written.
 */
private fun decodeChars(key: Int): CharArray {
    val cs = CharArray(25)
    cs[14] = (0x39cd xor key).toChar()
    cs[24] = (cs[14].code xor 0x32).toChar()
    cs[11] = (cs[14].code xor 0x1e).toChar()
    cs[4] = (cs[14].code xor 0x1c).toChar()
    cs[1] = (cs[11].code xor 3).toChar()
    cs[6] = (cs[11].code xor 9).toChar()
    cs[3] = (cs[11].code xor 0x1f).toChar()
    cs[0] = (cs[4].code xor 0xe).toChar()
    cs[5] = (cs[11].code xor 4).toChar()
    cs[13] = (cs[0].code xor 0x12).toChar()
    cs[19] = (cs[0].code xor 0x22).toChar()
    cs[20] = (cs[5].code xor 0x28).toChar()
    cs[9] = (cs[14].code xor 0x16).toChar()
    cs[18] = (cs[9].code xor 0x4b).toChar()
    cs[12] = (cs[20].code xor 0x28).toChar()
    cs[22] = (cs[11].code xor 0x28).toChar()
    cs[16] = (cs[20].code xor 0x2e).toChar()
    cs[17] = (cs[20].code xor 0x2f).toChar()
    cs[10] = (cs[17].code xor 0x1c).toChar()
    cs[7] = (cs[13].code xor 0x5d).toChar()
    cs[8] = (cs[22].code xor 0x35).toChar()
    cs[23] = (cs[11].code xor 0x3f).toChar()
    cs[21] = (cs[14].code xor 0x3e).toChar()
    cs[2] = (cs[9].code xor 1).toChar()
    cs[15] = (cs[12].code xor 0).toChar()
    return cs
}
