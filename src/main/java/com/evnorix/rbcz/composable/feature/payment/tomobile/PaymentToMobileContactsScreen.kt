package com.evnorix.rbcz.composable.feature.payment.tomobile

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * Payment to a mobile number: the phone book contacts whose numbers can receive such payments.
 * Picking one looks up the account behind it and goes on to the payment form; the number can
 * also be typed by hand.
 */
@Composable
fun PaymentToMobileContactsScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: PaymentToMobileContactsViewModel = hiltViewModel(),
) {
    val isLoading = viewModel.isLoading.observeAsState(true)
    val isSubmitting = viewModel.isSubmitting.observeAsState(false)
    val contacts = viewModel.filteredContacts.observeAsState(emptyList())

    LaunchedEffect(isSubmitting.value) {
        if (isSubmitting.value) {
            viewModel.clearRecipient()
            navController.navigate(NavigationScreen.PaymentToMobile.route)
        }
    }

    showContactsScreen(
        navController = navController,
        isLoading = isLoading.value,
        contacts = contacts.value,
        defaultCountry = stringResource(R.string.pnm_title),
        onContactPermissionGranted = { viewModel.refreshContacts() },
        onContactClick = { name, phone -> viewModel.selectRecipient(name, phone) },
        onBackClick = { query -> viewModel.updateSearchQuery(query) },
        onAddContactClick = { navController.navigate(NavigationScreen.PaymentToMobileNumber.route) },
    )
}

/**
 * The contacts page. The phone book is read once the contacts permission is granted; the search
 * field filters the list through [onBackClick] (null clears the filter).
 */
@Composable
fun showContactsScreen(
    navController: NavHostController,
    isLoading: Boolean,
    contacts: List<PnmContactItem>,
    defaultCountry: String,
    onContactPermissionGranted: () -> Unit,
    onContactClick: (String, String) -> Unit,
    onBackClick: (String?) -> Unit,
    onAddContactClick: () -> Unit,
) {
    val context = LocalContext.current
    val query = remember { mutableStateOf("") }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onContactPermissionGranted()
    }
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            onContactPermissionGranted()
        } else {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    RbScaffold(
        navController = navController,
        onNavigateUp = { onBackClick(null) },
        title = defaultCountry,
        loading = isLoading,
        pageId = PageId.APP_PNM_STEP1_PHONE,
        footer = {
            ScaffoldSubButton(text = stringResource(R.string.pnm_contacts_button_enter_number), onClick = onAddContactClick)
        },
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                TextInputUDS(
                    value = query.value,
                    onValueChange = {
                        query.value = it
                        onBackClick(it)
                    },
                    label = stringResource(R.string.pnm_contacts_label_search),
                    modifier = Modifier.fillMaxWidth().padding(UnifiedDesignSystemTheme.spaces.horizontal()),
                )
            }
            ContactsListContent(contacts, onContactClick)(this)
        }
    }
}
