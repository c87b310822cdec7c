package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.flow.first
import androidx.compose.material3.SheetValue
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import cz.rb.app.smartphonebanking.R
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.composable.common.dialog.LogoutDialog
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.XmlBanner

/**
 * The dashboard, the first screen after login: the client's products as widgets with the banners
 * above them. Screens that banners and deep links ask for are opened through [openScreen].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(
    navController: NavHostController,
    udsViewModel: UdsActivityViewModel,
    isDarkModeState: State<Boolean>,
    openScreen: (NavigationScreen) -> Unit = { navController.navigateTo(it) },
    viewModel: DashboardViewModel = hiltViewModel(),
) {
    val items by viewModel.items.observeAsState(emptyList())
    val loading = viewModel.isLoadingLiveData.observeAsState(true)
    val topBanners = viewModel.topBanners.observeAsState(emptyList())
    val topBannersHidden = viewModel.topBannersHidden.observeAsState(false)
    val serviceBanner: State<XmlBanner?> = viewModel.serviceBanner.observeAsState()
    val serviceBannerHidden = viewModel.serviceBannerHidden.observeAsState(true)
    val hasCurrentAccount = viewModel.hasCurrentAccount.observeAsState(false)
    val actualClient by viewModel.actualClient.observeAsState()
    val blurBalances by viewModel.blurBalances.observeAsState(false)
    val navigation by viewModel.navigation.observeAsState()
    val listState = rememberLazyListState()
    val density = LocalDensity.current
    val showSafeModeBottomSheet: MutableState<Boolean> = remember { mutableStateOf(false) }
    val isSafeModeAlertVisible = remember {
        derivedStateOf { DashboardScreenData.safeModeVisibility == SafeModeVisibilityType.Visible }
    }
    // The spotlight measures its anchors only once the list has content.
    val canMeasureSpotlight = remember { derivedStateOf { !loading.value } }
    val currencyDialogAccount = remember { mutableStateOf<BankAccountWithCurrency?>(null) }

    // Loaded once per view model, and again whenever a settings screen asked for a refresh.
    LaunchedEffect(viewModel) {
        DashboardScreenData.takeRefreshRequest()
        viewModel.reloadDashboard()
    }
    LaunchedEffect(navigation) {
        navigation?.let {
            viewModel.navigation.value = null
            openScreen(it)
        }
    }

    // The client picker: the clients of the login, one of them viewed; choosing another switches the dashboard to it.
    val clients = viewModel.clientContext.getClients()
    val coroutineScope = rememberCoroutineScope()
    val clientSheetState = rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Hidden))
    val onClientChosen = remember(viewModel, clientSheetState, coroutineScope) { ActualClientChangeHandler(viewModel, clientSheetState, coroutineScope) }
    // The bar's logout asks first; confirmed, it ends the session as the menu's logout does.
    val context = LocalContext.current
    val showLogoutDialog = remember { mutableStateOf(false) }
    val listScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 } }

    // The offer the login's after-login step asks for (UdsActivityViewModel marks it: session state 1
    // fingerprint login, 4 notifications), in a sheet over the dashboard once.
    val afterLoginOffer = remember { mutableStateOf(if (DashboardScreenData.takeUpdatePending()) 1 else if (DashboardScreenData.takeNavigationPending()) 4 else 0) }
    val offerSheetState = rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Hidden))
    LaunchedEffect(afterLoginOffer.value) {
        if (afterLoginOffer.value != 0) {
            withFrameNanos { }
            offerSheetState.expand()
            snapshotFlow { offerSheetState.sheetState.currentValue }.first { it == SheetValue.Hidden }
            afterLoginOffer.value = 0
        }
    }

    RbScaffold(
        navController = navController,
        navigateUp = false,
        // The viewed client's name; its avatar opens the profile menu, the button before the name the choice of client.
        topBar = DashboardTopBar(
            title = actualClient?.clientName.orEmpty(),
            subtitle = "",
            showNavigation = clients.size > 1,
            showActions = true,
            onActionClick = { showLogoutDialog.value = true },
            onNavigationClick = { clientSheetState.expandBottomSheet(coroutineScope) },
            collapsed = listScrolled.value,
            onMenuClick = { navController.navigateTo(NavigationScreen.ProfileMenu) },
            // The scaffold reads it for the status bar's icons: dark over the light bar, light over the dark one.
            pinned = !isDarkModeState.value,
            largeTitle = true,
            onScrollChange = NoOpCallback,
        ),
        bottomSheetConfig = if (afterLoginOffer.value == 1) bottomSheetConfig(
            scaffoldState = offerSheetState,
            header = { BiometryBottomSheetHeader(coroutineScope, offerSheetState) },
            content = { BiometryBottomSheetContent() },
            footer = { BiometryBottomSheetFooter(coroutineScope, navController, offerSheetState) },
        ) else if (afterLoginOffer.value == 4) bottomSheetConfig(
            scaffoldState = offerSheetState,
            header = { InformMeBottomSheetHeader(coroutineScope, offerSheetState) },
            content = { InformMeBottomSheetContent() },
            footer = { InformMeBottomSheetFooter(coroutineScope, navController, offerSheetState) },
        ) else if (clients.size < 2) null else bottomSheetConfig(
            scaffoldState = clientSheetState,
            content = {
                clients.forEach { other ->
                    ListCellUDS(label = ListCellUDSLabel.Label(other.clientName.orEmpty()), onClick = { onClientChosen(other) })
                }
                ListCellUDS(
                    label = ListCellUDSLabel.Label(stringResource(R.string.context_preferred_title)),
                    onClick = SettingsNavigationAction(clientSheetState, coroutineScope, navController),
                )
            },
        ),
    ) {
        val client = actualClient
        if (client != null) {
            LongPressDraggable(lazyListState = listState, dashboardItems = items, isSafeModeAlertVisible = isSafeModeAlertVisible.value) {
            DashboardListBox(
                listState = listState,
                viewModel = viewModel,
                isDarkMode = isDarkModeState.value,
                dashboardItems = items,
                isSafeModeAlertVisible = isSafeModeAlertVisible,
                showSafeModeBottomSheet = showSafeModeBottomSheet,
                serviceBanner = serviceBanner,
                serviceBannerHidden = serviceBannerHidden,
                topBanners = topBanners,
                topBannersHidden = topBannersHidden,
                density = density,
                showCurrencyDialogForAccount = { currencyDialogAccount.value = it },
                blurBalances = blurBalances,
                navController = navController,
                actualClient = client,
                activityViewModel = udsViewModel,
                canMeasureSpotlight = canMeasureSpotlight,
                hasCurrentAccount = hasCurrentAccount,
                loading = loading,
            )
            }
        }
    }

    if (showLogoutDialog.value) {
        LogoutDialog(
            onYes = LogoutConfirmAction({ context.findUdsActivity()?.onSessionReset() }, showLogoutDialog),
            onNo = LogoutDismissAction(showLogoutDialog),
        )
    }

    // The currencies of the account's folders; choosing one shows the widget in it.
    currencyDialogAccount.value?.let { account ->
        ModalBottomSheet(onDismissRequest = { currencyDialogAccount.value = null }) {
            Column {
                account.account.currencyFolders.orEmpty().forEach { folder ->
                    ListCellUDS(
                        label = ListCellUDSLabel.Label(folder.currencyCode.orEmpty()),
                        onClick = {
                            viewModel.changeAccountCurrency(account, folder.currencyCode)
                            currencyDialogAccount.value = null
                        },
                    )
                }
            }
        }
    }
}
