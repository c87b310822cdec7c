package com.evnorix.rbcz.composable.feature.documents

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbImageSortingComponent
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

@Composable
fun DocumentsUploadSortingScreen(
    controller: NavHostController,
    viewModel: DocumentsUploadSortingViewModel = hiltViewModel(),
) {
    // Seeded from DocumentsScreenData only on first composition, then restored from saved state.
    // Later writes to DocumentsScreenData do not reach this state.
    val selectedUris = rememberSaveable {
        mutableStateOf(DocumentsScreenData.selectedUris?.let { ArrayList(it) })
    }
    val documentUploadMethod = rememberSaveable {
        mutableStateOf(DocumentsScreenData.uploadMethod)
    }

    // Runs again when the screen is recreated with the retained view model, so the view model's
    // list starts from the saved selection.
    // Confirm reads the order from the view model, not from the local state.
    LaunchedEffect(viewModel) {
        selectedUris.value?.let { viewModel.selectedUris = it }
    }

    // With no selection (null), nothing is shown, not even the scaffold.
    selectedUris.value?.let {
        showDocumentsUploadScaffold(
            controller = controller,
            selectedUris = it,
            onItemsMoved = { moved ->
                // In place: the grid keeps its list (its drag state holds it), and it is saved.
                selectedUris.value?.run { clear(); addAll(moved) }
                viewModel.selectedUris = moved
            },
            onNext = {
                DocumentsScreenData.uploadMethod = documentUploadMethod.value
                DocumentsScreenData.selectedUris = viewModel.selectedUris
                controller.navigateTo(NavigationScreen.DocumentsUploadEdit)
            }
        )
    }
}

@Composable
private fun showDocumentsUploadScaffold(
    controller: NavHostController,
    selectedUris: ArrayList<Uri>,
    onItemsMoved: (ArrayList<Uri>)-> Unit,
    onNext: () -> Unit
) {
    // Confirm writes the method and the view model's order back to DocumentsScreenData before
    // navigating, so the edit screen reads the new values.
    RbScaffold(
        navController = controller,
        title = stringResource(R.string.documents_upload_header),
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.confirm),
                onClick = { onNext() }
            )
        }
    ) {
        // Reordering goes to the view model and to the local saved state, so the order survives
        // recreation of the screen.
        showImageSorting(selectedUris, onItemsMoved)
    }
}

@Composable
private fun showImageSorting(
    selectedUris: ArrayList<Uri>,
    onItemsMoved: (ArrayList<Uri>)-> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        ContainedCellUDS(
            stringResource(R.string.documents_upload_label_infotext_order),
            Modifier.padding(UnifiedDesignSystemTheme.spaces.cellPadding),
            style = ContainedCellUDSDefaults.plainStyle()
        )
        RbImageSortingComponent(
            Modifier
                .fillMaxSize()
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding),
            selectedUris,
            onItemsMoved
        )
    }
}
