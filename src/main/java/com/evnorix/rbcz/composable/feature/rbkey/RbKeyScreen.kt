package com.evnorix.rbcz.composable.feature.rbkey

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavHostController
import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import com.evnorix.rbcz.composable.common.screen.qrScannerScreen
import com.evnorix.rbcz.composable.feature.rbkey.offline.OfflineOperationScreen
import com.evnorix.rbcz.composable.feature.rbkey.offline.RbKeyOfflineCodeScreen
import com.evnorix.rbcz.composable.feature.rbkey.offline.RbKeyOfflineViewModel
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.util.getFragmentActivity
import cz.rb.app.smartphonebanking.R

/** Broadcast the push service sends when an operation starts waiting in the key. */
internal const val RB_KEY_OPERATIONS_ACTION = "com.evnorix.rbcz.RB_KEY_OPERATIONS"

/**
 * The key: loads the waiting operations, reloads them when a push says one arrived or
 * the network comes back, and shows the one at hand: a login to web banking to confirm or reject,
 * any other operation with the PIN step; with nothing waiting, the way to scan a web-banking QR
 * code; without network, the way to the offline code.
 */
@Composable
fun RbKeyScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: RbKeyViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val activity = context.getFragmentActivity() as Activity
    val operation = viewModel.operation.observeAsState()
    val operations by viewModel.operations.observeAsState()
    val loading by viewModel.loading.observeAsState(false)
    val certificationVisible by viewModel.dialogVisible.observeAsState(false)
    val offline = remember { mutableStateOf(!isOnline(context)) }

    DisposableEffect(viewModel) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCallback = RbKeyNetworkCallback(offline)
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback,
        )
        val pushOperationsReceiver = RbKeyPushOperationsReceiver(viewModel, activity, operation)
        LocalBroadcastManager.getInstance(activity)
            .registerReceiver(pushOperationsReceiver, IntentFilter(RB_KEY_OPERATIONS_ACTION))
        RbKeyDisposableEffect(connectivityManager, networkCallback, activity, pushOperationsReceiver)
    }

    LaunchedEffect(offline.value) {
        if (!offline.value) viewModel.loadOperations()
    }

    val current = operation.getOperationValue()
    when {
        offline.value -> OfflineScreen(
            loading = loading,
            isDarkMode = isDarkMode,
            onMainButtonClicked = { navController.navigate(NavigationScreen.RbKeyOffline.route) },
            onNavigateUp = { navController.popBackStack() },
        )
        current == null -> NoOperationsScreen(
            loading = loading || operations == null,
            isDarkMode = isDarkMode,
            onSubButtonClicked = { navController.navigate(NavigationScreen.LoginOperationQrScanner.route) },
            onNavigateUp = { navController.popBackStack() },
        )
        certificationVisible -> RbKeyCertificationScreen(
            navController = navController,
            viewModel = viewModel,
            onNavigateUp = { viewModel.abortOperation() },
        )
        else -> LoginOperationScreen(
            operation = current,
            isDarkMode = isDarkMode,
            loading = loading,
            loginOperationType = LoginOperationType.StandardLoginOperationType(
                primaryAction = { viewModel.selectOperation(current) },
                secondaryAction = { viewModel.rejectOperation(com.braladex.android.mtokensdk.operation.RejectionReason.UNEXPECTED_OPERATION) },
            ),
            onSystemBackButton = { navController.popBackStack() },
        )
    }
}

/** The RbKey destination of the login graph (before login: from the splash or a key link). */
@Composable
fun RbKey(innerPadding: PaddingValues, navController: NavHostController, isDarkMode: Boolean) {
    Box(Modifier.padding(innerPadding)) { RbKeyScreen(navController, isDarkMode) }
}

/**
 * The offline code: the operation's QR code from web banking, confirmed with the PIN,
 * gives the code to type there.
 */
@Composable
fun RbKeyOfflineScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: RbKeyOfflineViewModel = hiltViewModel(),
) {
    val qrOperation by viewModel.qrOperation.observeAsState()
    val result by viewModel.result.observeAsState()
    val errorShown by viewModel.errorShown.observeAsState(false)
    val code = result
    val scanned = qrOperation
    when {
        code != null -> RbKeyOfflineCodeScreen(navController, code)
        scanned != null -> OfflineOperationScreen(
            navHostController = navController,
            isDarkMode = isDarkMode,
            operation = scanned,
            onRejectButtonClicked = { viewModel.clearQrOperation() },
            onMainButtonClicked = { viewModel.submitPin() },
        )
        else -> qrScannerScreen(
            navHostController = navController,
            onQrCodeFound = { viewModel.parseQrCode(it) },
            showErrorAlert = errorShown,
            title = stringResource(R.string.MT_GIB_certification_header),
            onErrorAlertTrailingClick = { viewModel.errorShown.value = false },
            showFileUploadButton = false,
        )
    }
}

@Composable
fun RbKeyOffline(innerPadding: PaddingValues, navController: NavHostController, isDarkMode: Boolean) {
    Box(Modifier.padding(innerPadding)) { RbKeyOfflineScreen(navController, isDarkMode) }
}

/**
 * Web-banking login by QR code: the code holds the login operation, which then waits in
 * the key like any other.
 */
@Composable
fun showLoginOperationQrScanner(navController: NavHostController) {
    qrScannerScreen(
        navHostController = navController,
        onQrCodeFound = {
            RbKeyScreenData.uri = android.net.Uri.parse(it)
            navController.navigate(NavigationScreen.RbKey.route) {
                popUpTo(NavigationScreen.LoginOperationQrScanner.route) { inclusive = true }
            }
        },
        title = stringResource(R.string.MT_GIB_certification_header),
        showFileUploadButton = false,
    )
}

@Composable
fun LoginOperationQrScannerScreen(navController: NavHostController) {
    showLoginOperationQrScanner(navController)
}

internal fun State<UserOperation?>.getOperationValue(): UserOperation? = value

internal fun setOfflineFlag(state: MutableState<Boolean>, offline: Boolean) {
    state.value = offline
}

/** Removes the key's "operation waiting" notifications once the list is shown. */
internal fun cancelNotifications(activity: Activity) {
    (activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
}

private fun isOnline(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
