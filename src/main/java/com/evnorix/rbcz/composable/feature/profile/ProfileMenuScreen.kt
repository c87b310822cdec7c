package com.evnorix.rbcz.composable.feature.profile

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.virtualassistant.navigateToVirtualAssistant
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.composable.feature.profile.util.ProfileAvatarUtil
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.composable.utils.isEnabled
import com.evnorix.rbcz.utils.RalderelHelper
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun ProfileMenuScreen(
    controller: NavHostController,
    model: ProfileMenuViewModel = hiltViewModel()
) {
    val profileMenuContext = LocalContext.current
    val profileDisplayNameState = model.displayName.observeAsState(
        String(decodeChars(1342333908 - -509377608 - 78)).intern()
    )
    val chatState = remember { mutableStateOf(RalderelHelper.chatState) }
    // The model values are read once when first remembered; later changes on the model are not
    // picked up here.
    val isRalderelAvailableState = remember { mutableStateOf(model.isRalderelAvailable) }
    val activeState = remember { mutableStateOf(model.isRaiaEnabled) }
    val safeModeState = model.safeMode.observeAsState()
    val isRalderelChatVisibleState = remember { mutableStateOf(false) }
    val callHiddenState = model.callHidden.observeAsState(false)
    val hasValidCareNameState = model.hasValidCareName.observeAsState(false)
    val rstsCareEnabledState = model.rstsCareEnabled.observeAsState(false)
    // Defaults to true, so the content shows as loading until the model first reports.
    val loadingState = model.loading.observeAsState(true)
    val shouldShowAppointmentsSheet = model.bankIdEnabled ?: false
    val rstsNotificationState = model.badgeState
    val withdrawalAccountState = model.withdrawalAccountFlow.collectAsStateWithLifecycle()
    val withdrawalLimitsState = model.limitsFlow.collectAsStateWithLifecycle()
    val sheetScope = rememberCoroutineScope()
    val profileSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    val profileSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = profileSheetState
    )
    val bottomSheetType = remember { mutableStateOf<BottomSheetType?>(null) }
    // Ralderel is used only when Raia is disabled, so each chat-related branch below picks exactly
    // one of the two.
    val isRalderelEnabled = !model.isRaiaEnabled

    if (isRalderelEnabled) {
        // Keeps the chat state in sync with Ralderel while the screen is shown.
        DisposableEffect(model) {
            val callback: (RalderelHelper.ChatState) -> Unit = { newState ->
                setChatState(chatState, newState)
            }
            // Seeds the state before registering the callback, so the screen starts from the
            // current Ralderel state even if no change event ever arrives.
            setChatState(chatState, RalderelHelper.chatState)
            RalderelHelper.addCallback(callback)

            // Leaving the screen unregisters the callback and stops Ralderel, so no session outlives
            // this composable.
            onDispose {
                RalderelHelper.removeCallback(callback)
                model.stopRalderel()
            }
        }
    }

    if (isRalderelEnabled) {
        // Keyed on the chat state, so this reruns on every change; the assistant counts as active
        // only while the chat is INITIALIZED.
        LaunchedEffect(readChatState(chatState)) {
            setVisible(
                activeState,
                getChatState(chatState) == RalderelHelper.ChatState.INITIALIZED
            )
        }
    }

    // Keyed on the model, so the cached avatar files are deleted once per model instance, not on
    // every recomposition.
    LaunchedEffect(model) {
        ProfileAvatarUtil.deleteCachedFiles(profileMenuContext)
    }

    val initialAccounts = readFlag(withdrawalAccountState)
    val initialLimits = readEnabledFlag(withdrawalLimitsState)
    val profileDisplayName = readStringState(profileDisplayNameState)
    val isRaiaAvailable = readExpandedFlag(isRalderelAvailableState)
    val isRalderelAssistantActive = readSheetFlag(activeState)
    val isChatVisible = readMutableFlag(isRalderelChatVisibleState)
    // The safe mode value has no initial value and is null until the first emission; null is
    // treated as disabled.
    val safeModeEnabled = readBoxedSheetFlag(safeModeState) ?: false
    val appOnlyMode = isEnabled()
    val callsHidden = readBoxedFlag(callHiddenState)
    val hasValidCareNumber = readBoxedToggle(hasValidCareNameState)
    val isRstsEnabled = readBoxedVisible(rstsCareEnabledState)
    val rstsNotification = readMutableToggle(rstsNotificationState)
    val bankersLoading = readBoxedEnabled(loadingState)
    val rstsLoading = readLoadingFlag(model.bankersEnabledFlow.collectAsStateWithLifecycle())

    val onLogout = {
        model.showUdsActivity(profileMenuContext)
    }

    if (isRalderelEnabled) {
        // The resume and pause events toggle Ralderel only while the chat is shown, so a closed chat
        // is not re-enabled on resume.
        initLifecycleEventObserver { event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    if (getFlag(isRalderelChatVisibleState)) {
                        model.updateRalderelEnabled(true)
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    if (getFlag(isRalderelChatVisibleState)) {
                        model.updateRalderelEnabled(false)
                    }
                }

                else -> Unit
            }
        }
    }

    // The sheet type is set before expanding, so the sheet opens with the matching content.
    val onOpenProfilePicturePicker = {
        setBottomSheetType(bottomSheetType, BottomSheetType.ProfilePicture)
        expandBottomSheet(profileSheetScaffoldState, sheetScope)
    }

    val onOpenAppointmentsPicker = {
        setBottomSheetType(bottomSheetType, BottomSheetType.Appointments)
        expandBottomSheet(profileSheetScaffoldState, sheetScope)
    }

    // The sheet is asked to collapse before its type is cleared.
    val onHideProfilePicturePicker = {
        collapseBottomSheet(profileSheetScaffoldState, sheetScope)
        setBottomSheetType(bottomSheetType, null)
    }

    val onDeleteProfilePicture = {
        ProfileAvatarUtil.deleteAvatarFile(profileMenuContext)
        model.trackAvatarDelete()
    }

    val onHideWithdrawalsTooltip = {
        model.resetBankers()
    }

    val onOpenChat = {
        if (isRalderelEnabled) {
            setFlag(isRalderelChatVisibleState, true)
            model.startRalderel()
        } else {
            // If no matching activity is found, the refresh is skipped and navigation still
            // happens.
            findUdsActivity(profileMenuContext)?.refresh()
            controller.navigateToVirtualAssistant()
        }
    }

    val onHideChat = {
        setFlag(isRalderelChatVisibleState, false)
        model.stopRalderel()
    }

    profileMenuContent(
        controller,
        appOnlyMode,
        safeModeEnabled,
        initialAccounts,
        initialLimits,
        bankersLoading,
        profileDisplayName,
        shouldShowAppointmentsSheet,
        isRaiaAvailable,
        isRalderelAssistantActive,
        isChatVisible,
        isRalderelEnabled,
        callsHidden,
        hasValidCareNumber,
        isRstsEnabled,
        rstsNotification,
        onOpenChat,
        onHideChat,
        onLogout,
        sheetScope,
        readBottomSheetType(bottomSheetType),
        profileSheetScaffoldState,
        onOpenProfilePicturePicker,
        onOpenAppointmentsPicker,
        onHideProfilePicturePicker,
        onDeleteProfilePicture,
        rstsLoading,
        onHideWithdrawalsTooltip
    )
}
