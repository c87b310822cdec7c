/*
 * Builds the profile menu screen. ProfileMenuScreen reads the display name, flags, loading states
 * and withdrawal data from ProfileMenuViewModel, keeps its own state for the chat, the assistant
 * and the bottom sheet, and passes all values and event lambdas by position to profileMenuContent.
 * When Raia is off, a DisposableEffect, a LaunchedEffect keyed on the chat state and a lifecycle
 * observer keep RalderelHelper, the local chat flags and the view model's Ralderel session in
 * step. When Raia is on, opening the chat navigates to the virtual assistant instead. One bottom
 * sheet serves both the profile picture picker and the appointments picker, and bottomSheetType
 * records which one opened it. The private helpers below wrap State.value, and the remaining
 * functions fill fixed CharArray tables from an integer seed through chains of XOR steps.
 */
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Every value is read during composition, so a change to any observed LiveData, StateFlow or
 * MutableState here recomposes the screen and calls profileMenuContent again with fresh values and
 * with lambdas that capture the current model, context and controller.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun ProfileMenuScreen(
    controller: NavHostController,
    model: ProfileMenuViewModel = hiltViewModel()
) {
    // The context is captured by onLogout, onDeleteProfilePicture, onOpenChat and the avatar
    // cleanup effect, and it is the value passed to findUdsActivity when the chat path navigates
    // away.
    val profileMenuContext = LocalContext.current
    // The initial value is the interned text that decodeChars builds from a fixed seed expression:
    // a fixed prefix followed by the seed's hex digits. It gives the screen a display name before
    // displayName delivers one.
    val profileDisplayNameState = model.displayName.observeAsState(
        String(decodeChars(1342333908 - -509377608 - 78)).intern()
    )
    // This is remembered once, so RalderelHelper.chatState is read here only at the first
    // composition. Later values arrive through the callback registered in the DisposableEffect,
    // which also seeds the state again when it starts.
    val chatState = remember { mutableStateOf(RalderelHelper.chatState) }
    // This is captured once when the screen enters composition, and nothing in this function
    // writes it. A later change of model.isRalderelAvailable is not seen until the composable
    // leaves composition and enters it again.
    val isRalderelAvailableState = remember { mutableStateOf(model.isRalderelAvailable) }
    // It starts from model.isRaiaEnabled. With Raia on it stays true, because the effect that
    // rewrites it runs only when Ralderel is used. With Raia off it starts false and then tracks
    // whether the chat state is INITIALIZED.
    val activeState = remember { mutableStateOf(model.isRaiaEnabled) }
    // This is observed without an initial value, so its value is null until safeMode emits.
    // safeModeEnabled below maps that null to false.
    val safeModeState = model.safeMode.observeAsState()
    // This is the local flag for whether the in-screen Ralderel chat is open. Only onOpenChat and
    // onHideChat write it, and the resume and pause handling reads it.
    val isRalderelChatVisibleState = remember { mutableStateOf(false) }
    val callHiddenState = model.callHidden.observeAsState(false)
    val hasValidCareNameState = model.hasValidCareName.observeAsState(false)
    val rstsCareEnabledState = model.rstsCareEnabled.observeAsState(false)
    // Loading starts as true, so the first frames show the loading state until loading emits. The
    // three flags just above start as false instead.
    val loadingState = model.loading.observeAsState(true)
    // This is a plain nullable property read, not an observed state. Null counts as false, and a
    // new value is picked up only when something else recomposes the screen.
    val shouldShowAppointmentsSheet = model.bankIdEnabled ?: false
    // badgeState is a MutableState, read below through readMutableToggle, so a write to it
    // recomposes this screen without any observeAsState call.
    val rstsNotificationState = model.badgeState
    // The no-argument collectAsStateWithLifecycle exists only for StateFlow, so the first
    // composition starts from the flow's current value. Collection pauses while the lifecycle is
    // below STARTED, and the value then stays at the last one received.
    val withdrawalAccountState = model.withdrawalAccountFlow.collectAsStateWithLifecycle()
    val withdrawalLimitsState = model.limitsFlow.collectAsStateWithLifecycle()
    // This scope is tied to the composition and is cancelled when the screen leaves it. The expand
    // and collapse helpers receive it together with the scaffold state.
    val sheetScope = rememberCoroutineScope()
    // The sheet begins hidden. Only onOpenProfilePicturePicker and onOpenAppointmentsPicker ask
    // for it to expand.
    val profileSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    val profileSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = profileSheetState
    )
    // Null means no picker is chosen. Each open sets the type before expanding, and
    // onHideProfilePicturePicker resets it to null after requesting the collapse.
    val bottomSheetType = remember { mutableStateOf<BottomSheetType?>(null) }
    // Ralderel is used only when Raia is disabled, so each chat-related branch below picks exactly
    // one of the two.
    val isRalderelEnabled = !model.isRaiaEnabled

    // The effect sits inside the condition. If isRalderelEnabled turns false on a later
    // composition, the effect leaves composition and its onDispose runs, removing the callback and
    // stopping Ralderel.
    if (isRalderelEnabled) {
        // Keeps the chat state in sync with Ralderel while the screen is shown.
        DisposableEffect(model) {
            // One lambda instance is stored here and passed to both addCallback and
            // removeCallback, so both calls refer to the same object.
            val callback: (RalderelHelper.ChatState) -> Unit = { newState ->
                chatState.value = newState
            }
            // Seeds the state before registering the callback, so the screen starts from the
            // current Ralderel state even if no change event ever arrives.
            chatState.value = RalderelHelper.chatState
            RalderelHelper.addCallback(callback)

            // Leaving the screen unregisters the callback and stops Ralderel, so no session outlives
            // this composable.
            onDispose {
                // The callback is removed before Ralderel is stopped. Any chat state change raised
                // while stopping is therefore not written back into this screen's chatState.
                RalderelHelper.removeCallback(callback)
                model.stopRalderel()
            }
        }
    }

    if (isRalderelEnabled) {
        // The key is the current chat state read during composition, so every change of chatState
        // restarts this effect. For example, a change to INITIALIZED sets activeState to true, and
        // a later change to any other state sets it back to false.
        LaunchedEffect(readChatState(chatState)) {
            activeState.value = chatState.value == RalderelHelper.ChatState.INITIALIZED
        }
    }

    // The effect is keyed on the model. The cached avatar files are deleted once when the screen
    // enters composition, and again only if a different view model instance is supplied.
    LaunchedEffect(model) {
        ProfileAvatarUtil.deleteCachedFiles(profileMenuContext)
    }

    // Each read of .value during composition subscribes the screen to that state. A change to any
    // of the values read in this block recomposes the screen and passes the new value down.
    val initialAccounts = readFlag(withdrawalAccountState)
    val initialLimits = readEnabledFlag(withdrawalLimitsState)
    val profileDisplayName = profileDisplayNameState.value
    val isRaiaAvailable = isRalderelAvailableState.value
    // With Raia on, this stays at its start value of true. With Ralderel in use, it mirrors
    // whether the chat state is INITIALIZED.
    val isRalderelAssistantActive = readSheetFlag(activeState)
    val isChatVisible = isRalderelChatVisibleState.value
    // safeMode has no initial value. Both the null before the first emission and a null value
    // later are shown as false.
    val safeModeEnabled = safeModeState.value ?: false
    val appOnlyMode = isEnabled()
    val callsHidden = readBoxedFlag(callHiddenState)
    val hasValidCareNumber = readBoxedToggle(hasValidCareNameState)
    val isRstsEnabled = readBoxedVisible(rstsCareEnabledState)
    val rstsNotification = readMutableToggle(rstsNotificationState)
    val bankersLoading = readBoxedEnabled(loadingState)
    // The flow is collected inline, with no holder of its own. collectAsStateWithLifecycle is
    // keyed on the flow instance, so it keeps one collector across recompositions while
    // bankersEnabledFlow returns the same flow, and it starts from that StateFlow's current value.
    val rstsLoading = readLoadingFlag(model.bankersEnabledFlow.collectAsStateWithLifecycle())

    // The trailing Unit makes the lambda's type () -> Unit, whatever showUdsActivity returns.
    val onLogout = {
        model.showUdsActivity(profileMenuContext)
        Unit
    }

    if (isRalderelEnabled) {
        // The resume and pause events toggle Ralderel only while the chat is shown, so a closed chat
        // is not re-enabled on resume.
        initLifecycleEventObserver { event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // The callback reads the MutableState object when the event arrives, not a
                    // value captured at composition. A chat opened after the observer was set up
                    // is therefore still seen.
                    if (isRalderelChatVisibleState.value) {
                        // Example: with the chat open, going to the background calls
                        // updateRalderelEnabled(false) and coming back calls
                        // updateRalderelEnabled(true). With the chat closed, neither event calls
                        // the view model.
                        model.updateRalderelEnabled(true)
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    if (isRalderelChatVisibleState.value) {
                        model.updateRalderelEnabled(false)
                    }
                }

                else -> Unit
            }
        }
    }

    // The type is set before the sheet expands, so when the sheet opens it already carries the
    // picker that asked for it.
    val onOpenProfilePicturePicker = {
        bottomSheetType.value = BottomSheetType.ProfilePicture
        expandBottomSheet(profileSheetScaffoldState, sheetScope)
    }

    // This shares the one sheet with the profile picture picker. Each open overwrites
    // bottomSheetType, so the open that ran last decides the type passed down.
    val onOpenAppointmentsPicker = {
        bottomSheetType.value = BottomSheetType.Appointments
        expandBottomSheet(profileSheetScaffoldState, sheetScope)
    }

    // Whichever picker was open, this requests the collapse and then sets bottomSheetType to null,
    // so the next open starts with no type left over from the previous one.
    val onHideProfilePicturePicker = {
        collapseBottomSheet(profileSheetScaffoldState, sheetScope)
        bottomSheetType.value = null
    }

    // This deletes the stored avatar file through ProfileAvatarUtil and then records the deletion
    // with trackAvatarDelete. It does not collapse the sheet.
    val onDeleteProfilePicture = {
        ProfileAvatarUtil.deleteAvatarFile(profileMenuContext)
        model.trackAvatarDelete()
    }

    // Dismissing the withdrawals tooltip only calls resetBankers and changes no local state.
    val onHideWithdrawalsTooltip = {
        model.resetBankers()
    }

    // Each call picks one chat path from isRalderelEnabled. The trailing Unit keeps the lambda's
    // type () -> Unit, whatever the if/else expression would yield.
    val onOpenChat = {
        if (isRalderelEnabled) {
            // The visible flag is set before startRalderel, so a pause that follows the start
            // already sees the chat as open and disables Ralderel.
            isRalderelChatVisibleState.value = true
            model.startRalderel()
        } else {
            // Because of the safe call, if findUdsActivity returns null the refresh is skipped,
            // but navigation to the virtual assistant still happens.
            findUdsActivity(profileMenuContext)?.refresh()
            controller.navigateToVirtualAssistant()
        }
        Unit
    }

    // The visible flag is cleared before Ralderel is stopped, so later resume and pause events
    // leave Ralderel alone. Leaving the screen also stops it through the onDispose above.
    val onHideChat = {
        isRalderelChatVisibleState.value = false
        model.stopRalderel()
    }

    // The arguments are positional, so their order must match the parameter list of
    // profileMenuContent. Many of them are Booleans, so swapping two still compiles but puts one
    // flag in the other's slot. bottomSheetType.value is read here, so changing the picker type
    // recomposes the screen.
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
        bottomSheetType.value,
        profileSheetScaffoldState,
        onOpenProfilePicturePicker,
        onOpenAppointmentsPicker,
        onHideProfilePicturePicker,
        onDeleteProfilePicture,
        rstsLoading,
        onHideWithdrawalsTooltip
    )
}

// Readers and writers for the profile menu screen's state holders.
private fun readTextState(state: State<String>): String = state.value

/**
 * This reads activeState for isRalderelAssistantActive. Because the read happens in composition,
 * later writes from the chat-state effect recompose the screen.
 */
private fun readSheetFlag(state: MutableState<Boolean>): Boolean = state.value

private fun writeSheetFlag(state: MutableState<Boolean>, v: Boolean) { state.value = v }

/**
 * These read the live data states observed with an initial value, so they are never null.
 */
private fun readBoxedFlag(state: State<Boolean>): Boolean = state.value

/**
 * This reads the hasValidCareName state, which defaults to false until the live data emits.
 */
private fun readBoxedToggle(state: State<Boolean>): Boolean = state.value

private fun readBoxedVisible(state: State<Boolean>): Boolean = state.value

private fun readBoxedEnabled(state: State<Boolean>): Boolean = state.value

/**
 * Used for the view model's badgeState, which is a MutableState written directly rather than an
 * observed LiveData.
 */
private fun readMutableToggle(state: MutableState<Boolean>): Boolean = state.value

/**
 * This reads the state collected from bankersEnabledFlow for rstsLoading. Its first value is the
 * flow's current value, not a fixed default.
 */
private fun readLoadingFlag(state: State<Boolean>): Boolean = state.value

private fun readMenuFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * readFlag and readEnabledFlag read the two collected withdrawal StateFlows, and each starts from
 * its flow's current value.
 */
private fun readFlag(state: State<Boolean>): Boolean = state.value

private fun readEnabledFlag(state: State<Boolean>): Boolean = state.value

/**
 * Its result is the key of the LaunchedEffect that updates activeState, so the value returned here
 * decides when that effect restarts.
 */
private fun readChatState(state: MutableState<RalderelHelper.ChatState>): RalderelHelper.ChatState = state.value



private fun readSettingFlag(state: State<Boolean>): Boolean = state.value

private fun readDialogFlag(state: MutableState<Boolean>): Boolean = state.value

private fun writeDialogFlag(state: MutableState<Boolean>, v: Boolean) { state.value = v }

private fun writeChatState(state: MutableState<RalderelHelper.ChatState>, chatState: RalderelHelper.ChatState) { state.value = chatState }

private fun readOverlayFlag(state: MutableState<Boolean>): Boolean = state.value

private fun readConfirmFlag(state: MutableState<Boolean>): Boolean = state.value

private fun writeConfirmFlag(state: MutableState<Boolean>, v: Boolean) { state.value = v }

/**
 * Unlike the other readers, this returns a nullable Boolean, and a null value passes through
 * unchanged.
 */
private fun readBoxedSetting(state: State<Boolean?>): Boolean? = state.value

// Builds a character table derived from the given key.
private fun buildCharTable(key: Int): CharArray = CharArray(89).also { chars ->
    chars[18] = ((28976) xor key).toChar()
    // The root entry chars[18] is 28976 XOR the key, and toChar keeps its low 16 bits. Each later
    // entry is an earlier entry XOR a constant. Every constant in this table is below 0x80, so
    // every entry shares the root's bits above the low seven.
    chars[24] = (chars[18].code xor 13).toChar()
    chars[27] = (chars[18].code xor 65).toChar()
    chars[52] = (chars[24].code xor 7).toChar()
    // XOR with 0 copies a value, so chars[13] equals chars[24]. chars[78], chars[77], chars[1],
    // chars[72], chars[30], chars[57] and chars[16] are likewise exact copies of their sources.
    chars[13] = (chars[24].code xor 0).toChar()
    chars[33] = (chars[13].code xor 16).toChar()
    chars[4] = (chars[52].code xor 31).toChar()
    chars[0] = (chars[13].code xor 1).toChar()
    chars[21] = (chars[0].code xor 12).toChar()
    chars[51] = (chars[4].code xor 55).toChar()
    chars[78] = (chars[52].code xor 0).toChar()
    chars[50] = (chars[21].code xor 10).toChar()
    chars[49] = (chars[27].code xor 66).toChar()
    chars[67] = (chars[18].code xor 9).toChar()
    chars[53] = (chars[4].code xor 20).toChar()
    chars[76] = (chars[78].code xor 6).toChar()
    chars[29] = (chars[49].code xor 9).toChar()
    chars[22] = (chars[50].code xor 22).toChar()
    chars[26] = (chars[21].code xor 10).toChar()
    chars[2] = (chars[49].code xor 1).toChar()
    chars[63] = (chars[2].code xor 69).toChar()
    chars[31] = (chars[51].code xor 57).toChar()
    chars[82] = (chars[29].code xor 14).toChar()
    chars[73] = (chars[22].code xor 29).toChar()
    chars[79] = (chars[33].code xor 23).toChar()
    chars[77] = (chars[33].code xor 0).toChar()
    chars[58] = (chars[73].code xor 24).toChar()
    chars[34] = (chars[53].code xor 11).toChar()
    chars[40] = (chars[49].code xor 5).toChar()
    chars[35] = (chars[21].code xor 65).toChar()
    // chars[68] here, and chars[59] and chars[8] further down, are all chars[26] XOR 12, so the
    // three always hold the same character for any key.
    chars[68] = (chars[26].code xor 12).toChar()
    chars[62] = (chars[67].code xor 70).toChar()
    chars[7] = (chars[2].code xor 25).toChar()
    // chars[14] and chars[17] both take chars[40] XOR 10, so the two entries are equal whatever
    // key is given.
    chars[14] = (chars[40].code xor 10).toChar()
    chars[55] = (chars[62].code xor 112).toChar()
    chars[69] = (chars[31].code xor 24).toChar()
    chars[66] = (chars[53].code xor 1).toChar()
    chars[17] = (chars[40].code xor 10).toChar()
    chars[10] = (chars[0].code xor 26).toChar()
    chars[65] = (chars[24].code xor 16).toChar()
    chars[28] = (chars[76].code xor 5).toChar()
    chars[39] = (chars[62].code xor 70).toChar()
    chars[80] = (chars[0].code xor 13).toChar()
    chars[1] = (chars[18].code xor 0).toChar()
    chars[6] = (chars[4].code xor 20).toChar()
    chars[59] = (chars[26].code xor 12).toChar()
    chars[23] = (chars[78].code xor 4).toChar()
    chars[25] = (chars[2].code xor 1).toChar()
    chars[48] = (chars[62].code xor 73).toChar()
    chars[44] = (chars[58].code xor 38).toChar()
    chars[86] = (chars[0].code xor 85).toChar()
    chars[37] = (chars[13].code xor 16).toChar()
    chars[72] = (chars[34].code xor 0).toChar()
    chars[20] = (chars[67].code xor 22).toChar()
    chars[12] = (chars[76].code xor 17).toChar()
    chars[87] = (chars[52].code xor 80).toChar()
    chars[8] = (chars[26].code xor 12).toChar()
    chars[84] = (chars[21].code xor 85).toChar()
    chars[43] = (chars[59].code xor 71).toChar()
    chars[30] = (chars[23].code xor 0).toChar()
    chars[36] = (chars[39].code xor 22).toChar()
    chars[64] = (chars[80].code xor 62).toChar()
    chars[19] = (chars[86].code xor 91).toChar()
    chars[46] = (chars[31].code xor 27).toChar()
    chars[60] = (chars[30].code xor 4).toChar()
    chars[57] = (chars[29].code xor 0).toChar()
    chars[61] = (chars[1].code xor 24).toChar()
    chars[83] = (chars[68].code xor 29).toChar()
    chars[71] = (chars[78].code xor 40).toChar()
    chars[88] = (chars[82].code xor 66).toChar()
    chars[47] = (chars[13].code xor 4).toChar()
    chars[74] = (chars[26].code xor 16).toChar()
    chars[16] = (chars[35].code xor 0).toChar()
    chars[56] = (chars[23].code xor 19).toChar()
    chars[54] = (chars[34].code xor 16).toChar()
    chars[11] = (chars[20].code xor 94).toChar()
    chars[81] = (chars[19].code xor 67).toChar()
    chars[75] = (chars[44].code xor 3).toChar()
    chars[85] = (chars[39].code xor 81).toChar()
    chars[70] = (chars[46].code xor 10).toChar()
    chars[32] = (chars[71].code xor 56).toChar()
    chars[42] = (chars[19].code xor 8).toChar()
    chars[45] = (chars[70].code xor 23).toChar()
    chars[5] = (chars[36].code xor 21).toChar()
    chars[9] = (chars[44].code xor 36).toChar()
    chars[38] = (chars[37].code xor 29).toChar()
    chars[3] = (chars[70].code xor 75).toChar()
    chars[41] = (chars[63].code xor 68).toChar()
    chars[15] = (chars[42].code xor 31).toChar()
}

// Builds a character table derived from the given key.
private fun buildCharTableAlt(key: Int): CharArray = CharArray(88).also { chars ->
    chars[62] = ((0xFFFFA3A5.toInt()) xor key).toChar()
    // The root chars[62] is 0xFFFFA3A5 XOR the key, and toChar drops the upper 16 bits. Only
    // 0xA3A5 and the key's low 16 bits affect it, so keys 0x00010000 and 0 give the same table.
    chars[14] = (chars[62].code xor 75).toChar()
    chars[69] = (chars[14].code xor 6).toChar()
    chars[36] = (chars[14].code xor 19).toChar()
    chars[57] = (chars[69].code xor 23).toChar()
    chars[55] = (chars[62].code xor 123).toChar()
    chars[24] = (chars[62].code xor 74).toChar()
    chars[3] = (chars[69].code xor 75).toChar()
    // chars[29] copies chars[69] through XOR with 0. chars[58], chars[51], chars[34] and chars[46]
    // are also plain copies of the entries they read.
    chars[29] = (chars[69].code xor 0).toChar()
    chars[61] = (chars[57].code xor 82).toChar()
    // chars[35] and chars[43] are both chars[14] XOR 77, so they always match. The same holds for
    // chars[42] and chars[52], which are both chars[20] XOR 21.
    chars[35] = (chars[14].code xor 77).toChar()
    chars[70] = (chars[24].code xor 47).toChar()
    chars[81] = (chars[55].code xor 56).toChar()
    chars[83] = (chars[61].code xor 26).toChar()
    chars[13] = (chars[36].code xor 18).toChar()
    chars[79] = (chars[69].code xor 11).toChar()
    chars[43] = (chars[14].code xor 77).toChar()
    chars[59] = (chars[79].code xor 11).toChar()
    chars[40] = (chars[3].code xor 71).toChar()
    chars[50] = (chars[14].code xor 6).toChar()
    // XOR is its own inverse. chars[40] is chars[3] XOR 71, so chars[16] and chars[80], each
    // chars[40] XOR 71, both equal chars[3].
    chars[16] = (chars[40].code xor 71).toChar()
    chars[60] = (chars[62].code xor 70).toChar()
    chars[58] = (chars[59].code xor 0).toChar()
    chars[78] = (chars[43].code xor 75).toChar()
    chars[74] = (chars[35].code xor 125).toChar()
    chars[77] = (chars[16].code xor 75).toChar()
    chars[82] = (chars[77].code xor 17).toChar()
    chars[15] = (chars[82].code xor 14).toChar()
    chars[76] = (chars[50].code xor 23).toChar()
    chars[41] = (chars[76].code xor 30).toChar()
    chars[6] = (chars[70].code xor 35).toChar()
    chars[84] = (chars[82].code xor 70).toChar()
    chars[65] = (chars[24].code xor 13).toChar()
    chars[51] = (chars[70].code xor 0).toChar()
    chars[68] = (chars[84].code xor 94).toChar()
    chars[19] = (chars[36].code xor 29).toChar()
    chars[66] = (chars[19].code xor 11).toChar()
    chars[25] = (chars[19].code xor 1).toChar()
    chars[30] = (chars[76].code xor 19).toChar()
    chars[1] = (chars[6].code xor 1).toChar()
    chars[20] = (chars[84].code xor 66).toChar()
    chars[2] = (chars[84].code xor 95).toChar()
    chars[7] = (chars[16].code xor 90).toChar()
    chars[12] = (chars[68].code xor 30).toChar()
    chars[26] = (chars[55].code xor 54).toChar()
    chars[49] = (chars[2].code xor 1).toChar()
    chars[75] = (chars[29].code xor 6).toChar()
    chars[64] = (chars[36].code xor 2).toChar()
    chars[22] = (chars[75].code xor 16).toChar()
    chars[38] = (chars[68].code xor 3).toChar()
    chars[31] = (chars[6].code xor 26).toChar()
    chars[27] = (chars[78].code xor 75).toChar()
    chars[17] = (chars[7].code xor 23).toChar()
    chars[10] = (chars[76].code xor 11).toChar()
    chars[80] = (chars[40].code xor 71).toChar()
    chars[5] = (chars[22].code xor 22).toChar()
    chars[39] = (chars[64].code xor 20).toChar()
    chars[63] = (chars[83].code xor 106).toChar()
    chars[45] = (chars[59].code xor 23).toChar()
    chars[42] = (chars[20].code xor 21).toChar()
    chars[47] = (chars[43].code xor 72).toChar()
    chars[34] = (chars[78].code xor 0).toChar()
    chars[44] = (chars[10].code xor 41).toChar()
    chars[48] = (chars[20].code xor 25).toChar()
    chars[73] = (chars[6].code xor 27).toChar()
    chars[67] = (chars[6].code xor 7).toChar()
    chars[32] = (chars[80].code xor 91).toChar()
    chars[33] = (chars[73].code xor 7).toChar()
    chars[0] = (chars[81].code xor 8).toChar()
    chars[9] = (chars[43].code xor 90).toChar()
    chars[86] = (chars[31].code xor 70).toChar()
    chars[72] = (chars[68].code xor 2).toChar()
    chars[28] = (chars[76].code xor 20).toChar()
    chars[52] = (chars[20].code xor 21).toChar()
    chars[18] = (chars[47].code xor 9).toChar()
    chars[87] = (chars[61].code xor 9).toChar()
    chars[21] = (chars[61].code xor 79).toChar()
    chars[23] = (chars[2].code xor 12).toChar()
    chars[53] = (chars[47].code xor 8).toChar()
    chars[11] = (chars[45].code xor 92).toChar()
    chars[56] = (chars[15].code xor 25).toChar()
    chars[46] = (chars[21].code xor 0).toChar()
    chars[37] = (chars[39].code xor 20).toChar()
    chars[8] = (chars[62].code xor 65).toChar()
    chars[85] = (chars[17].code xor 90).toChar()
    chars[54] = (chars[53].code xor 27).toChar()
    chars[71] = (chars[56].code xor 6).toChar()
    chars[4] = (chars[50].code xor 31).toChar()
}

// Builds a character table derived from the given key.
private fun buildShortCharTable(key: Int): CharArray = CharArray(32).also { chars ->
    chars[5] = ((0xFFFFA864.toInt()) xor key).toChar()
    // The root chars[5] is 0xFFFFA864 XOR the key, cut to 16 bits by toChar. The other entries of
    // the 32-entry table derive from it through XOR constants that are all below 0x80.
    chars[3] = (chars[5].code xor 10).toChar()
    chars[8] = (chars[5].code xor 9).toChar()
    chars[11] = (chars[5].code xor 63).toChar()
    chars[30] = (chars[8].code xor 75).toChar()
    chars[13] = (chars[8].code xor 23).toChar()
    chars[0] = (chars[3].code xor 54).toChar()
    chars[9] = (chars[8].code xor 11).toChar()
    // chars[30] is chars[8] XOR 75, so XOR-ing again with 75 makes chars[15] equal chars[8].
    chars[15] = (chars[30].code xor 75).toChar()
    chars[7] = (chars[0].code xor 29).toChar()
    chars[10] = (chars[3].code xor 19).toChar()
    // chars[29] and chars[28] are both chars[3] XOR 72, so the two always match.
    chars[29] = (chars[3].code xor 72).toChar()
    chars[17] = (chars[30].code xor 10).toChar()
    chars[23] = (chars[5].code xor 13).toChar()
    chars[24] = (chars[29].code xor 10).toChar()
    chars[28] = (chars[3].code xor 72).toChar()
    chars[21] = (chars[13].code xor 16).toChar()
    chars[19] = (chars[3].code xor 7).toChar()
    chars[1] = (chars[9].code xor 28).toChar()
    chars[31] = (chars[30].code xor 7).toChar()
    chars[2] = (chars[31].code xor 70).toChar()
    chars[26] = (chars[29].code xor 27).toChar()
    chars[20] = (chars[10].code xor 24).toChar()
    chars[14] = (chars[29].code xor 75).toChar()
    chars[12] = (chars[2].code xor 12).toChar()
    chars[22] = (chars[5].code xor 8).toChar()
    chars[18] = (chars[20].code xor 1).toChar()
    chars[27] = (chars[13].code xor 90).toChar()
    chars[6] = (chars[27].code xor 77).toChar()
    chars[25] = (chars[12].code xor 82).toChar()
    chars[4] = (chars[27].code xor 65).toChar()
    chars[16] = (chars[1].code xor 28).toChar()
}

// Derives a 97-entry char table from the seed through a chain of XORs.
private fun decryptCharTableFirst(seed: Int): CharArray {
    val t = CharArray(97)
    // toInt keeps the Long's low 32 bits and toChar keeps the low 16 bits, so the root t[84]
    // depends only on 0xE494 XOR the seed's low 16 bits.
    t[84] = (0xFFFFE494L.toInt() xor seed).toChar()
    // t[89], t[35] and t[3] all take t[84] XOR 0x4D and are therefore equal. t[59], which is t[3]
    // XOR 0x4D, returns to t[84]'s value.
    t[89] = (t[84].code xor 0x4D).toChar()
    t[35] = (t[84].code xor 0x4D).toChar()
    t[94] = (t[84].code xor 0x57).toChar()
    t[58] = (t[84].code xor 0x0A).toChar()
    t[3]  = (t[84].code xor 0x4D).toChar()
    t[42] = (t[35].code xor 0x4B).toChar()
    t[65] = (t[58].code xor 0x00).toChar()
    t[4]  = (t[89].code xor 0x54).toChar()
    t[59] = (t[3].code  xor 0x4D).toChar()
    t[91] = (t[58].code xor 0x1D).toChar()
    t[34] = (t[65].code xor 0x0C).toChar()
    t[93] = (t[42].code xor 0x52).toChar()
    t[31] = (t[65].code xor 0x1D).toChar()
    t[95] = (t[42].code xor 0x53).toChar()
    t[53] = (t[34].code xor 0x03).toChar()
    t[83] = (t[53].code xor 0x35).toChar()
    t[9]  = (t[59].code xor 0x17).toChar()
    t[26] = (t[83].code xor 0x36).toChar()
    t[21] = (t[42].code xor 0x0A).toChar()
    t[16] = (t[53].code xor 0x48).toChar()
    t[64] = (t[21].code xor 0x2B).toChar()
    t[54] = (t[42].code xor 0x0C).toChar()
    t[46] = (t[35].code xor 0x42).toChar()
    t[60] = (t[34].code xor 0x11).toChar()
    t[10] = (t[53].code xor 0x1F).toChar()
    t[29] = (t[91].code xor 0x11).toChar()
    t[47] = (t[42].code xor 0x00).toChar()
    t[63] = (t[65].code xor 0x0C).toChar()
    t[80] = (t[10].code xor 0x1C).toChar()
    t[27] = (t[54].code xor 0x47).toChar()
    t[79] = (t[4].code  xor 0x37).toChar()
    t[55] = (t[3].code  xor 0x42).toChar()
    t[28] = (t[79].code xor 0x2B).toChar()
    t[92] = (t[89].code xor 0x14).toChar()
    t[8]  = (t[29].code xor 0x0C).toChar()
    t[33] = (t[92].code xor 0x48).toChar()
    t[88] = (t[89].code xor 0x40).toChar()
    t[36] = (t[65].code xor 0x19).toChar()
    t[72] = (t[26].code xor 0x35).toChar()
    t[76] = (t[26].code xor 0x0C).toChar()
    t[12] = (t[72].code xor 0x22).toChar()
    t[43] = (t[76].code xor 0x47).toChar()
    t[87] = (t[3].code  xor 0x4B).toChar()
    t[25] = (t[91].code xor 0x18).toChar()
    t[56] = (t[76].code xor 0x0C).toChar()
    t[15] = (t[91].code xor 0x0E).toChar()
    t[20] = (t[65].code xor 0x19).toChar()
    t[2]  = (t[87].code xor 0x08).toChar()
    t[86] = (t[93].code xor 0x52).toChar()
    t[7]  = (t[28].code xor 0x12).toChar()
    t[82] = (t[89].code xor 0x5B).toChar()
    t[48] = (t[63].code xor 0x11).toChar()
    t[44] = (t[94].code xor 0x70).toChar()
    t[96] = (t[48].code xor 0x5D).toChar()
    t[32] = (t[46].code xor 0x19).toChar()
    t[66] = (t[8].code  xor 0x08).toChar()
    t[19] = (t[72].code xor 0x3D).toChar()
    t[71] = (t[47].code xor 0x4D).toChar()
    t[11] = (t[35].code xor 0x00).toChar()
    t[67] = (t[54].code xor 0x05).toChar()
    t[81] = (t[67].code xor 0x02).toChar()
    t[51] = (t[56].code xor 0x17).toChar()
    t[85] = (t[42].code xor 0x17).toChar()
    t[57] = (t[89].code xor 0x7E).toChar()
    t[45] = (t[12].code xor 0x17).toChar()
    t[78] = (t[32].code xor 0x10).toChar()
    t[1]  = (t[71].code xor 0x47).toChar()
    t[18] = (t[82].code xor 0x1A).toChar()
    t[52] = (t[10].code xor 0x16).toChar()
    t[70] = (t[80].code xor 0x45).toChar()
    t[6]  = (t[91].code xor 0x1A).toChar()
    t[30] = (t[81].code xor 0x0F).toChar()
    t[22] = (t[2].code  xor 0x1E).toChar()
    t[24] = (t[67].code xor 0x0E).toChar()
    // t[47] copies t[42], and t[49] and t[5] copy t[47], so all three equal t[42].
    t[49] = (t[47].code xor 0x00).toChar()
    t[41] = (t[52].code xor 0x03).toChar()
    t[5]  = (t[47].code xor 0x00).toChar()
    t[75] = (t[58].code xor 0x0F).toChar()
    t[13] = (t[42].code xor 0x07).toChar()
    t[40] = (t[48].code xor 0x1D).toChar()
    t[50] = (t[5].code  xor 0x35).toChar()
    t[39] = (t[19].code xor 0x0B).toChar()
    t[61] = (t[94].code xor 0x41).toChar()
    t[69] = (t[24].code xor 0x05).toChar()
    t[68] = (t[24].code xor 0x0D).toChar()
    t[73] = (t[86].code xor 0x17).toChar()
    t[38] = (t[57].code xor 0x3F).toChar()
    t[90] = (t[41].code xor 0x07).toChar()
    t[74] = (t[69].code xor 0x08).toChar()
    t[0]  = (t[4].code  xor 0x19).toChar()
    t[14] = (t[78].code xor 0x06).toChar()
    t[17] = (t[1].code  xor 0x0C).toChar()
    t[62] = (t[81].code xor 0x1C).toChar()
    t[23] = (t[53].code xor 0x07).toChar()
    t[77] = (t[84].code xor 0x0F).toChar()
    t[37] = (t[61].code xor 0x07).toChar()
    return t
}

// Derives a 32-entry char table from the seed through a chain of XORs.
private fun decryptCharTableSecond(seed: Int): CharArray {
    val t = CharArray(32)
    // The root t[17] is 0xEA7F XOR the seed's low 16 bits, after the Long-to-Int and Int-to-Char
    // conversions drop the upper bits.
    t[17] = (0xFFFFEA7FL.toInt() xor seed).toChar()
    t[11] = (t[17].code xor 0x77).toChar()
    t[23] = (t[11].code xor 0x32).toChar()
    t[7]  = (t[17].code xor 0x69).toChar()
    t[3]  = (t[23].code xor 0x07).toChar()
    t[0]  = (t[23].code xor 0x31).toChar()
    t[12] = (t[0].code  xor 0x33).toChar()
    t[26] = (t[0].code  xor 0x63).toChar()
    t[15] = (t[7].code  xor 0x28).toChar()
    t[4]  = (t[17].code xor 0x4D).toChar()
    t[24] = (t[23].code xor 0x45).toChar()
    t[30] = (t[12].code xor 0x4D).toChar()
    t[6]  = (t[15].code xor 0x00).toChar()
    t[2]  = (t[4].code  xor 0x06).toChar()
    t[13] = (t[26].code xor 0x41).toChar()
    t[27] = (t[2].code  xor 0x47).toChar()
    t[18] = (t[23].code xor 0x0D).toChar()
    // t[8] and t[14] are both t[0] XOR 0x35 and so are equal. t[6] and t[28] are plain copies of
    // t[15] and t[30].
    t[8]  = (t[0].code  xor 0x35).toChar()
    t[28] = (t[30].code xor 0x00).toChar()
    t[9]  = (t[7].code  xor 0x23).toChar()
    t[5]  = (t[13].code xor 0x1E).toChar()
    t[20] = (t[15].code xor 0x08).toChar()
    t[31] = (t[20].code xor 0x44).toChar()
    t[19] = (t[27].code xor 0x49).toChar()
    t[1]  = (t[23].code xor 0x13).toChar()
    t[29] = (t[23].code xor 0x4F).toChar()
    t[14] = (t[0].code  xor 0x35).toChar()
    t[21] = (t[23].code xor 0x03).toChar()
    t[16] = (t[13].code xor 0x1C).toChar()
    t[22] = (t[2].code  xor 0x0B).toChar()
    t[25] = (t[12].code xor 0x52).toChar()
    t[10] = (t[0].code  xor 0x25).toChar()
    return t
}

// Derives a 64-entry char table from the seed through a chain of XORs.
private fun decryptCharTableThird(seed: Int): CharArray {
    val t = CharArray(64)
    // The root t[24] is 0x8D35 XOR the seed's low 16 bits. The 63 other entries derive from it
    // through small XOR constants.
    t[24] = (0xFFFF8D35L.toInt() xor seed).toChar()
    // t[62] and t[16] are both t[24] XOR 0x04, and t[47] and t[58] copy t[16], so four entries
    // share one value.
    t[62] = (t[24].code xor 0x04).toChar()
    t[16] = (t[24].code xor 0x04).toChar()
    t[47] = (t[16].code xor 0x00).toChar()
    t[9]  = (t[24].code xor 0x05).toChar()
    t[12] = (t[9].code  xor 0x37).toChar()
    t[3]  = (t[62].code xor 0x33).toChar()
    t[22] = (t[47].code xor 0x45).toChar()
    // t[3] is t[62] XOR 0x33, so XOR-ing again with 0x33 gives t[20] the value of t[62].
    t[20] = (t[3].code  xor 0x33).toChar()
    t[44] = (t[16].code xor 0x09).toChar()
    t[27] = (t[62].code xor 0x15).toChar()
    t[25] = (t[20].code xor 0x16).toChar()
    t[4]  = (t[16].code xor 0x0C).toChar()
    t[41] = (t[20].code xor 0x0A).toChar()
    t[2]  = (t[16].code xor 0x45).toChar()
    t[43] = (t[62].code xor 0x04).toChar()
    t[49] = (t[25].code xor 0x3E).toChar()
    t[8]  = (t[49].code xor 0x22).toChar()
    t[35] = (t[49].code xor 0x6D).toChar()
    t[55] = (t[16].code xor 0x11).toChar()
    t[58] = (t[16].code xor 0x00).toChar()
    t[7]  = (t[12].code xor 0x1E).toChar()
    t[63] = (t[3].code  xor 0x24).toChar()
    t[19] = (t[43].code xor 0x0F).toChar()
    t[11] = (t[19].code xor 0x02).toChar()
    t[54] = (t[41].code xor 0x3C).toChar()
    t[57] = (t[25].code xor 0x01).toChar()
    t[15] = (t[25].code xor 0x01).toChar()
    t[26] = (t[19].code xor 0x4E).toChar()
    t[28] = (t[24].code xor 0x13).toChar()
    t[10] = (t[19].code xor 0x0B).toChar()
    t[59] = (t[11].code xor 0x23).toChar()
    t[34] = (t[54].code xor 0x37).toChar()
    t[51] = (t[44].code xor 0x08).toChar()
    t[31] = (t[28].code xor 0x1B).toChar()
    t[56] = (t[63].code xor 0x1D).toChar()
    t[61] = (t[59].code xor 0x21).toChar()
    t[42] = (t[24].code xor 0x02).toChar()
    t[21] = (t[61].code xor 0x1C).toChar()
    t[46] = (t[2].code  xor 0x49).toChar()
    t[38] = (t[20].code xor 0x04).toChar()
    t[53] = (t[16].code xor 0x09).toChar()
    t[6]  = (t[22].code xor 0x57).toChar()
    t[33] = (t[9].code  xor 0x01).toChar()
    t[48] = (t[53].code xor 0x1B).toChar()
    t[29] = (t[28].code xor 0x1D).toChar()
    t[23] = (t[10].code xor 0x12).toChar()
    t[45] = (t[44].code xor 0x3A).toChar()
    t[32] = (t[12].code xor 0x37).toChar()
    t[50] = (t[56].code xor 0x00).toChar()
    t[14] = (t[21].code xor 0x1D).toChar()
    t[13] = (t[53].code xor 0x18).toChar()
    t[18] = (t[22].code xor 0x57).toChar()
    t[40] = (t[54].code xor 0x1F).toChar()
    t[30] = (t[62].code xor 0x13).toChar()
    t[0]  = (t[43].code xor 0x2F).toChar()
    t[39] = (t[29].code xor 0x4F).toChar()
    t[52] = (t[14].code xor 0x0A).toChar()
    t[37] = (t[43].code xor 0x08).toChar()
    t[60] = (t[43].code xor 0x16).toChar()
    t[5]  = (t[40].code xor 0x29).toChar()
    t[36] = (t[43].code xor 0x17).toChar()
    t[1]  = (t[61].code xor 0x01).toChar()
    t[17] = (t[39].code xor 0x6F).toChar()
    return t
}

// Derives an 88-entry char table from the seed through a chain of XORs.
private fun decryptCharTableFourth(seed: Int): CharArray {
    val t = CharArray(88)
    // The root t[20] is 0xA76E XOR the seed's low 16 bits. Every other entry of the 88 is an
    // earlier entry XOR a constant below 0x80.
    t[20] = (0xFFFFA76EL.toInt() xor seed).toChar()
    t[65] = (t[20].code xor 0x1F).toChar()
    t[58] = (t[20].code xor 0x15).toChar()
    t[15] = (t[65].code xor 0x15).toChar()
    t[47] = (t[20].code xor 0x16).toChar()
    // t[15] is t[65] XOR 0x15, so t[1], which is t[15] XOR 0x15, equals t[65]. t[21] also copies
    // t[65].
    t[1]  = (t[15].code xor 0x15).toChar()
    t[8]  = (t[1].code  xor 0x06).toChar()
    t[86] = (t[58].code xor 0x50).toChar()
    t[21] = (t[65].code xor 0x00).toChar()
    t[52] = (t[20].code xor 0x15).toChar()
    t[24] = (t[21].code xor 0x0D).toChar()
    t[73] = (t[65].code xor 0x1A).toChar()
    t[75] = (t[47].code xor 0x05).toChar()
    t[25] = (t[86].code xor 0x59).toChar()
    t[44] = (t[52].code xor 0x35).toChar()
    t[83] = (t[25].code xor 0x56).toChar()
    t[0]  = (t[24].code xor 0x01).toChar()
    t[28] = (t[44].code xor 0x36).toChar()
    t[2]  = (t[44].code xor 0x3D).toChar()
    t[11] = (t[75].code xor 0x4D).toChar()
    t[70] = (t[47].code xor 0x2B).toChar()
    t[49] = (t[73].code xor 0x19).toChar()
    t[6]  = (t[65].code xor 0x01).toChar()
    t[57] = (t[2].code  xor 0x1F).toChar()
    t[62] = (t[28].code xor 0x4E).toChar()
    t[81] = (t[25].code xor 0x07).toChar()
    t[26] = (t[0].code  xor 0x06).toChar()
    t[45] = (t[24].code xor 0x10).toChar()
    t[18] = (t[8].code  xor 0x06).toChar()
    t[60] = (t[25].code xor 0x02).toChar()
    t[74] = (t[25].code xor 0x3F).toChar()
    t[56] = (t[20].code xor 0x13).toChar()
    t[33] = (t[18].code xor 0x1D).toChar()
    t[22] = (t[65].code xor 0x1C).toChar()
    t[17] = (t[49].code xor 0x0F).toChar()
    t[66] = (t[81].code xor 0x0D).toChar()
    t[85] = (t[81].code xor 0x5A).toChar()
    t[80] = (t[45].code xor 0x5C).toChar()
    t[40] = (t[21].code xor 0x06).toChar()
    t[4]  = (t[58].code xor 0x1F).toChar()
    t[27] = (t[4].code  xor 0x54).toChar()
    t[46] = (t[83].code xor 0x55).toChar()
    t[68] = (t[22].code xor 0x1F).toChar()
    t[48] = (t[83].code xor 0x53).toChar()
    t[29] = (t[52].code xor 0x00).toChar()
    t[53] = (t[22].code xor 0x1D).toChar()
    t[61] = (t[58].code xor 0x45).toChar()
    t[50] = (t[25].code xor 0x09).toChar()
    t[38] = (t[86].code xor 0x5A).toChar()
    t[3]  = (t[49].code xor 0x42).toChar()
    t[59] = (t[28].code xor 0x03).toChar()
    t[7]  = (t[38].code xor 0x1B).toChar()
    t[87] = (t[60].code xor 0x47).toChar()
    t[42] = (t[18].code xor 0x0A).toChar()
    t[14] = (t[26].code xor 0x06).toChar()
    t[71] = (t[58].code xor 0x00).toChar()
    t[41] = (t[24].code xor 0x0E).toChar()
    // t[87] is t[60] XOR 0x47, so t[79] comes back to t[60]'s value, and t[72] is a plain copy of
    // t[60] as well.
    t[79] = (t[87].code xor 0x47).toChar()
    t[13] = (t[61].code xor 0x42).toChar()
    t[69] = (t[28].code xor 0x03).toChar()
    t[82] = (t[38].code xor 0x1B).toChar()
    t[10] = (t[46].code xor 0x16).toChar()
    t[39] = (t[8].code  xor 0x0F).toChar()
    t[35] = (t[53].code xor 0x40).toChar()
    t[34] = (t[39].code xor 0x03).toChar()
    t[78] = (t[65].code xor 0x0A).toChar()
    t[5]  = (t[33].code xor 0x17).toChar()
    t[16] = (t[41].code xor 0x42).toChar()
    t[9]  = (t[74].code xor 0x27).toChar()
    t[67] = (t[34].code xor 0x0C).toChar()
    t[36] = (t[1].code  xor 0x1F).toChar()
    t[37] = (t[74].code xor 0x21).toChar()
    t[19] = (t[41].code xor 0x01).toChar()
    t[12] = (t[42].code xor 0x17).toChar()
    t[72] = (t[60].code xor 0x00).toChar()
    t[23] = (t[22].code xor 0x12).toChar()
    t[84] = (t[73].code xor 0x44).toChar()
    t[55] = (t[71].code xor 0x36).toChar()
    t[77] = (t[59].code xor 0x00).toChar()
    t[54] = (t[19].code xor 0x18).toChar()
    t[43] = (t[15].code xor 0x54).toChar()
    t[31] = (t[22].code xor 0x07).toChar()
    t[76] = (t[48].code xor 0x1B).toChar()
    t[32] = (t[0].code  xor 0x16).toChar()
    t[51] = (t[42].code xor 0x28).toChar()
    t[63] = (t[16].code xor 0x7E).toChar()
    t[30] = (t[2].code  xor 0x0C).toChar()
    t[64] = (t[42].code xor 0x17).toChar()
    return t
}

// Each builder derives a fixed character table from a seed: the first entry is the seed
// XOR a constant, every further entry is an earlier entry XOR a constant.

private fun buildCharTableA(seed: Int): CharArray {
    val _t: CharArray = CharArray(97)
    // The root _t[67] is 0x78A6 XOR the seed, and toChar keeps only the low 16 bits. The remaining
    // 96 entries hang off it through XOR constants below 0x80.
    _t[67] = (0x78A6 xor seed).toChar()
    // _t[76], _t[8] and _t[48] form a chain of XOR-with-0 copies, so all three equal the root
    // _t[67].
    _t[76] = (_t[67].code xor 0).toChar()
    _t[12] = (_t[76].code xor 0x1B).toChar()
    _t[27] = (_t[67].code xor 0x47).toChar()
    _t[33] = (_t[27].code xor 0x5C).toChar()
    _t[42] = (_t[27].code xor 0x4B).toChar()
    _t[18] = (_t[67].code xor 6).toChar()
    _t[66] = (_t[42].code xor 0x13).toChar()
    _t[59] = (_t[42].code xor 0x28).toChar()
    _t[11] = (_t[76].code xor 0x47).toChar()
    _t[60] = (_t[33].code xor 0x1D).toChar()
    _t[20] = (_t[33].code xor 2).toChar()
    _t[22] = (_t[27].code xor 0x5D).toChar()
    _t[24] = (_t[67].code xor 0xB).toChar()
    _t[16] = (_t[18].code xor 0x41).toChar()
    _t[93] = (_t[27].code xor 0x16).toChar()
    _t[88] = (_t[33].code xor 0x1C).toChar()
    _t[4] = (_t[59].code xor 0x37).toChar()
    _t[8] = (_t[76].code xor 0).toChar()
    _t[83] = (_t[33].code xor 0x21).toChar()
    _t[70] = (_t[33].code xor 0x52).toChar()
    _t[40] = (_t[33].code xor 0x1B).toChar()
    _t[26] = (_t[40].code xor 0xC).toChar()
    _t[43] = (_t[60].code xor 0x41).toChar()
    _t[90] = (_t[67].code xor 2).toChar()
    _t[1] = (_t[60].code xor 0).toChar()
    _t[13] = (_t[59].code xor 0x2F).toChar()
    _t[86] = (_t[83].code xor 0x36).toChar()
    _t[75] = (_t[27].code xor 0x48).toChar()
    _t[79] = (_t[1].code xor 0x22).toChar()
    _t[15] = (_t[43].code xor 0x54).toChar()
    _t[2] = (_t[8].code xor 4).toChar()
    _t[55] = (_t[13].code xor 0x31).toChar()
    _t[54] = (_t[2].code xor 0x18).toChar()
    _t[96] = (_t[54].code xor 0x5C).toChar()
    _t[57] = (_t[86].code xor 3).toChar()
    _t[47] = (_t[12].code xor 0x14).toChar()
    _t[37] = (_t[24].code xor 0x10).toChar()
    _t[95] = (_t[11].code xor 0x1E).toChar()
    _t[51] = (_t[27].code xor 0x63).toChar()
    _t[63] = (_t[59].code xor 0x1D).toChar()
    _t[0] = (_t[16].code xor 0x4D).toChar()
    _t[61] = (_t[12].code xor 0x16).toChar()
    _t[81] = (_t[37].code xor 0x1C).toChar()
    _t[31] = (_t[83].code xor 0x27).toChar()
    _t[73] = (_t[42].code xor 0x17).toChar()
    _t[80] = (_t[16].code xor 0x4B).toChar()
    _t[64] = (_t[24].code xor 0x10).toChar()
    _t[52] = (_t[96].code xor 0x4C).toChar()
    _t[62] = (_t[15].code xor 0x1F).toChar()
    _t[68] = (_t[24].code xor 7).toChar()
    _t[92] = (_t[12].code xor 0x48).toChar()
    _t[53] = (_t[80].code xor 0xB).toChar()
    _t[49] = (_t[54].code xor 0x19).toChar()
    _t[3] = (_t[86].code xor 0x4B).toChar()
    _t[36] = (_t[42].code xor 0x15).toChar()
    _t[14] = (_t[52].code xor 6).toChar()
    _t[94] = (_t[81].code xor 0x5E).toChar()
    _t[87] = (_t[83].code xor 0x36).toChar()
    _t[72] = (_t[73].code xor 0x22).toChar()
    _t[23] = (_t[4].code xor 0x1B).toChar()
    _t[38] = (_t[33].code xor 0x1D).toChar()
    _t[17] = (_t[59].code xor 0x2E).toChar()
    _t[48] = (_t[8].code xor 0).toChar()
    _t[21] = (_t[90].code xor 4).toChar()
    _t[69] = (_t[51].code xor 0x3A).toChar()
    _t[74] = (_t[55].code xor 0x3C).toChar()
    _t[56] = (_t[0].code xor 2).toChar()
    _t[39] = (_t[62].code xor 3).toChar()
    _t[9] = (_t[12].code xor 6).toChar()
    _t[28] = (_t[40].code xor 0xF).toChar()
    _t[78] = (_t[93].code xor 0x5D).toChar()
    _t[35] = (_t[95].code xor 0x1E).toChar()
    _t[29] = (_t[28].code xor 3).toChar()
    _t[50] = (_t[0].code xor 6).toChar()
    _t[65] = (_t[35].code xor 0x4B).toChar()
    _t[30] = (_t[67].code xor 8).toChar()
    _t[91] = (_t[33].code xor 6).toChar()
    _t[77] = (_t[42].code xor 9).toChar()
    _t[84] = (_t[0].code xor 0).toChar()
    _t[34] = (_t[13].code xor 7).toChar()
    _t[25] = (_t[28].code xor 0xA).toChar()
    _t[32] = (_t[61].code xor 0x11).toChar()
    _t[6] = (_t[22].code xor 0x1D).toChar()
    _t[45] = (_t[72].code xor 0x22).toChar()
    _t[85] = (_t[13].code xor 0x10).toChar()
    _t[71] = (_t[94].code xor 0x18).toChar()
    _t[58] = (_t[86].code xor 0).toChar()
    _t[82] = (_t[52].code xor 0x10).toChar()
    _t[10] = (_t[8].code xor 0x10).toChar()
    _t[46] = (_t[95].code xor 0x5F).toChar()
    _t[7] = (_t[52].code xor 0x11).toChar()
    _t[89] = (_t[38].code xor 0x41).toChar()
    _t[19] = (_t[83].code xor 0x3E).toChar()
    _t[44] = (_t[42].code xor 0x35).toChar()
    _t[5] = (_t[64].code xor 0x17).toChar()
    _t[41] = (_t[5].code xor 9).toChar()
    return _t
}

/**
 * Whatever the seed, this returns a zero-length array, so any index into its result throws
 * ArrayIndexOutOfBoundsException.
 */
private fun buildEmptyCharTable(seed: Int): CharArray = CharArray(0)

/**
 * Fills 86 entries from the root _t[43], which is 0xFFFFEAD0 XOR the seed cut to 16 bits. Every
 * other entry is an earlier entry XOR a constant below 0x80.
 */
private fun buildCharTableB(seed: Int): CharArray {
    val _t: CharArray = CharArray(86)
    _t[43] = (0xFFFFEAD0.toInt() xor seed).toChar()
    _t[84] = (_t[43].code xor 0x16).toChar()
    _t[52] = (_t[84].code xor 0x5C).toChar()
    _t[5] = (_t[84].code xor 0x5D).toChar()
    _t[55] = (_t[43].code xor 0x67).toChar()
    _t[68] = (_t[52].code xor 0x29).toChar()
    _t[1] = (_t[84].code xor 0x57).toChar()
    _t[15] = (_t[5].code xor 0x1F).toChar()
    _t[67] = (_t[68].code xor 0x28).toChar()
    _t[9] = (_t[84].code xor 0x4C).toChar()
    _t[6] = (_t[9].code xor 0x1A).toChar()
    // _t[6] is _t[9] XOR 0x1A, so XOR-ing again with 0x1A makes _t[80] equal _t[9].
    _t[80] = (_t[6].code xor 0x1A).toChar()
    _t[45] = (_t[52].code xor 0xB).toChar()
    _t[65] = (_t[9].code xor 0x1D).toChar()
    _t[37] = (_t[55].code xor 0x3B).toChar()
    _t[61] = (_t[65].code xor 0x39).toChar()
    _t[51] = (_t[80].code xor 0x11).toChar()
    _t[18] = (_t[37].code xor 0x1D).toChar()
    _t[22] = (_t[61].code xor 0x23).toChar()
    _t[20] = (_t[68].code xor 0x3D).toChar()
    _t[31] = (_t[68].code xor 0x39).toChar()
    _t[2] = (_t[61].code xor 0x3D).toChar()
    _t[11] = (_t[1].code xor 0x41).toChar()
    _t[32] = (_t[51].code xor 0x10).toChar()
    _t[64] = (_t[15].code xor 0x1C).toChar()
    _t[44] = (_t[32].code xor 0x26).toChar()
    _t[60] = (_t[31].code xor 0x5C).toChar()
    _t[49] = (_t[52].code xor 8).toChar()
    _t[56] = (_t[44].code xor 0x27).toChar()
    _t[41] = (_t[80].code xor 0x18).toChar()
    _t[73] = (_t[65].code xor 0xA).toChar()
    _t[19] = (_t[44].code xor 0x3E).toChar()
    _t[70] = (_t[80].code xor 0x1A).toChar()
    _t[40] = (_t[9].code xor 0x1D).toChar()
    _t[75] = (_t[44].code xor 0x36).toChar()
    _t[0] = (_t[65].code xor 0xA).toChar()
    _t[47] = (_t[6].code xor 7).toChar()
    _t[83] = (_t[65].code xor 0x5B).toChar()
    _t[10] = (_t[1].code xor 0x16).toChar()
    _t[82] = (_t[10].code xor 0x4E).toChar()
    _t[36] = (_t[2].code xor 0x1D).toChar()
    _t[71] = (_t[75].code xor 0x10).toChar()
    _t[8] = (_t[67].code xor 0xC).toChar()
    _t[58] = (_t[18].code xor 2).toChar()
    _t[76] = (_t[10].code xor 0x1C).toChar()
    _t[12] = (_t[45].code xor 0x1D).toChar()
    _t[85] = (_t[75].code xor 0x4C).toChar()
    _t[38] = (_t[22].code xor 0x1C).toChar()
    _t[30] = (_t[71].code xor 0x14).toChar()
    _t[48] = (_t[60].code xor 0x49).toChar()
    _t[66] = (_t[60].code xor 0x44).toChar()
    _t[17] = (_t[45].code xor 0xC).toChar()
    _t[39] = (_t[31].code xor 0x12).toChar()
    _t[29] = (_t[0].code xor 6).toChar()
    _t[72] = (_t[1].code xor 0x3C).toChar()
    _t[21] = (_t[15].code xor 0x15).toChar()
    _t[54] = (_t[61].code xor 0x31).toChar()
    _t[27] = (_t[73].code xor 0x4D).toChar()
    _t[77] = (_t[8].code xor 7).toChar()
    _t[14] = (_t[1].code xor 0xC).toChar()
    _t[4] = (_t[75].code xor 0x1F).toChar()
    _t[26] = (_t[77].code xor 0xB).toChar()
    _t[35] = (_t[9].code xor 0x5A).toChar()
    _t[42] = (_t[35].code xor 0x4B).toChar()
    _t[13] = (_t[52].code xor 6).toChar()
    _t[78] = (_t[76].code xor 0x4B).toChar()
    _t[25] = (_t[1].code xor 3).toChar()
    _t[34] = (_t[76].code xor 0).toChar()
    _t[57] = (_t[78].code xor 0x4B).toChar()
    _t[7] = (_t[21].code xor 0x1B).toChar()
    _t[50] = (_t[55].code xor 4).toChar()
    _t[3] = (_t[39].code xor 0x48).toChar()
    _t[63] = (_t[50].code xor 0x22).toChar()
    _t[74] = (_t[63].code xor 0x1D).toChar()
    _t[46] = (_t[74].code xor 0x11).toChar()
    _t[62] = (_t[15].code xor 8).toChar()
    _t[53] = (_t[84].code xor 0x51).toChar()
    _t[33] = (_t[61].code xor 0x22).toChar()
    _t[59] = (_t[1].code xor 0x4F).toChar()
    _t[81] = (_t[27].code xor 0x14).toChar()
    _t[23] = (_t[8].code xor 8).toChar()
    _t[79] = (_t[38].code xor 4).toChar()
    _t[16] = (_t[39].code xor 0x48).toChar()
    _t[69] = (_t[30].code xor 4).toChar()
    _t[24] = (_t[52].code xor 6).toChar()
    _t[28] = (_t[16].code xor 0x48).toChar()
    return _t
}

/**
 * Fills 31 entries from the root _t[13], which is 0x65CA XOR the seed cut to 16 bits. The later
 * entries use XOR constants no larger than 0x7D.
 */
private fun buildCharTableC(seed: Int): CharArray {
    val _t: CharArray = CharArray(31)
    _t[13] = (0x65CA xor seed).toChar()
    _t[9] = (_t[13].code xor 0x1C).toChar()
    _t[2] = (_t[13].code xor 0x1D).toChar()
    _t[5] = (_t[13].code xor 0x1E).toChar()
    _t[14] = (_t[2].code xor 0xA).toChar()
    _t[11] = (_t[9].code xor 0x3D).toChar()
    _t[0] = (_t[14].code xor 0x35).toChar()
    _t[20] = (_t[11].code xor 0x3E).toChar()
    // _t[0] is _t[14] XOR 0x35, so _t[15] and _t[8], each _t[0] XOR 0x35, equal _t[14]. _t[1] is a
    // plain copy of the root.
    _t[15] = (_t[0].code xor 0x35).toChar()
    _t[24] = (_t[15].code xor 0x41).toChar()
    _t[27] = (_t[11].code xor 0x7D).toChar()
    _t[7] = (_t[2].code xor 0x22).toChar()
    _t[1] = (_t[13].code xor 0).toChar()
    _t[22] = (_t[24].code xor 0x40).toChar()
    _t[25] = (_t[27].code xor 0x1E).toChar()
    _t[28] = (_t[13].code xor 0x5C).toChar()
    _t[6] = (_t[2].code xor 0xA).toChar()
    _t[4] = (_t[7].code xor 0x24).toChar()
    _t[18] = (_t[27].code xor 0x42).toChar()
    _t[8] = (_t[0].code xor 0x35).toChar()
    _t[29] = (_t[9].code xor 0x40).toChar()
    _t[17] = (_t[15].code xor 0x41).toChar()
    _t[16] = (_t[22].code xor 0xA).toChar()
    _t[3] = (_t[13].code xor 0x14).toChar()
    _t[19] = (_t[6].code xor 4).toChar()
    _t[23] = (_t[1].code xor 0x13).toChar()
    _t[21] = (_t[9].code xor 0xC).toChar()
    _t[10] = (_t[17].code xor 0x51).toChar()
    _t[12] = (_t[14].code xor 6).toChar()
    _t[30] = (_t[23].code xor 0x48).toChar()
    _t[26] = (_t[14].code xor 0x4D).toChar()
    return _t
}

/**
 * Fills 32 entries from the root _t[24], which is 0x5C4D XOR the seed cut to 16 bits. _t[17]
 * copies the root, and _t[30] copies _t[29].
 */
private fun buildCharTableD(seed: Int): CharArray {
    val _t: CharArray = CharArray(32)
    _t[24] = (0x5C4D xor seed).toChar()
    _t[10] = (_t[24].code xor 0x51).toChar()
    _t[12] = (_t[24].code xor 0x47).toChar()
    _t[8] = (_t[12].code xor 6).toChar()
    _t[2] = (_t[10].code xor 0x1A).toChar()
    _t[29] = (_t[24].code xor 0xA).toChar()
    _t[30] = (_t[29].code xor 0).toChar()
    _t[19] = (_t[2].code xor 0xE).toChar()
    _t[11] = (_t[29].code xor 0x7D).toChar()
    _t[31] = (_t[10].code xor 0x5C).toChar()
    _t[5] = (_t[8].code xor 9).toChar()
    _t[14] = (_t[2].code xor 0xA).toChar()
    _t[27] = (_t[19].code xor 0x49).toChar()
    _t[13] = (_t[10].code xor 7).toChar()
    _t[17] = (_t[24].code xor 0).toChar()
    _t[9] = (_t[31].code xor 0x47).toChar()
    _t[25] = (_t[29].code xor 0x1F).toChar()
    _t[18] = (_t[19].code xor 0xD).toChar()
    _t[0] = (_t[30].code xor 0x7E).toChar()
    _t[28] = (_t[31].code xor 7).toChar()
    _t[3] = (_t[13].code xor 0x14).toChar()
    _t[7] = (_t[31].code xor 0x64).toChar()
    _t[22] = (_t[27].code xor 0x4C).toChar()
    _t[15] = (_t[28].code xor 0x4B).toChar()
    _t[6] = (_t[10].code xor 0x10).toChar()
    _t[20] = (_t[5].code xor 1).toChar()
    _t[26] = (_t[6].code xor 0x53).toChar()
    _t[16] = (_t[26].code xor 0x58).toChar()
    _t[1] = (_t[20].code xor 0x1F).toChar()
    _t[23] = (_t[18].code xor 0xD).toChar()
    _t[21] = (_t[26].code xor 0x54).toChar()
    _t[4] = (_t[1].code xor 0x1B).toChar()
    return _t
}

/**
 * Fills 13 entries. The root _t[1] is 0xFFFFD7D5 XOR the seed, cut to 16 bits by toChar, and every
 * later constant is at most 0x2F.
 */
private fun buildCharTableE(seed: Int): CharArray {
    val _t: CharArray = CharArray(13)
    _t[1] = (0xFFFFD7D5.toInt() xor seed).toChar()
    _t[5] = (_t[1].code xor 0xF).toChar()
    _t[12] = (_t[5].code xor 0x1C).toChar()
    _t[4] = (_t[12].code xor 0x1D).toChar()
    _t[8] = (_t[12].code xor 0x1D).toChar()
    _t[3] = (_t[4].code xor 0x2C).toChar()
    _t[9] = (_t[12].code xor 0x1E).toChar()
    // _t[9] is _t[12] XOR 0x1E, so _t[7] returns to _t[12]'s value. _t[4] and _t[8] are both
    // _t[12] XOR 0x1D and match.
    _t[7] = (_t[9].code xor 0x1E).toChar()
    _t[10] = (_t[3].code xor 0x2F).toChar()
    _t[6] = (_t[12].code xor 6).toChar()
    _t[2] = (_t[10].code xor 0x1A).toChar()
    _t[11] = (_t[7].code xor 0x17).toChar()
    _t[0] = (_t[7].code xor 0x1C).toChar()
    return _t
}

/**
 * Fills 32 entries from the root _t[20], which is 0x5945 XOR the seed cut to 16 bits. Each further
 * entry is an earlier one XOR a constant below 0x80.
 */
private fun buildCharTableF(seed: Int): CharArray {
    val _t: CharArray = CharArray(32)
    _t[20] = (0x5945 xor seed).toChar()
    _t[29] = (_t[20].code xor 0x43).toChar()
    // _t[15] and _t[8] are both _t[20] XOR 8, and _t[6] and _t[14] copy _t[15], so four entries
    // hold one value.
    _t[15] = (_t[20].code xor 8).toChar()
    _t[2] = (_t[29].code xor 0x41).toChar()
    _t[6] = (_t[15].code xor 0).toChar()
    _t[3] = (_t[15].code xor 3).toChar()
    _t[14] = (_t[6].code xor 0).toChar()
    _t[25] = (_t[3].code xor 0x57).toChar()
    _t[10] = (_t[20].code xor 0x18).toChar()
    _t[16] = (_t[2].code xor 1).toChar()
    _t[8] = (_t[20].code xor 8).toChar()
    _t[19] = (_t[15].code xor 4).toChar()
    _t[5] = (_t[3].code xor 0xA).toChar()
    _t[26] = (_t[2].code xor 0x5B).toChar()
    _t[18] = (_t[6].code xor 9).toChar()
    _t[1] = (_t[18].code xor 0x1E).toChar()
    _t[7] = (_t[19].code xor 0x2C).toChar()
    _t[28] = (_t[6].code xor 0x4B).toChar()
    _t[9] = (_t[26].code xor 0x5A).toChar()
    _t[4] = (_t[15].code xor 0xC).toChar()
    _t[13] = (_t[7].code xor 0x3F).toChar()
    _t[21] = (_t[16].code xor 0xC).toChar()
    _t[0] = (_t[25].code xor 0x61).toChar()
    _t[24] = (_t[26].code xor 0x10).toChar()
    _t[23] = (_t[18].code xor 0xD).toChar()
    _t[27] = (_t[26].code xor 0x1C).toChar()
    _t[22] = (_t[29].code xor 0x4A).toChar()
    _t[17] = (_t[6].code xor 0x41).toChar()
    _t[30] = (_t[25].code xor 0x1F).toChar()
    _t[11] = (_t[30].code xor 0x7D).toChar()
    _t[12] = (_t[7].code xor 0x2E).toChar()
    _t[31] = (_t[28].code xor 7).toChar()
    return _t
}

// The character table of this text is not in the repository; an opaque key stands for it.
private fun decodeChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()
