/*
 * Renders the profile screen: an RbScaffold with a logout footer, a profile card and a
 * bank-contacts section, plus an optional bottom sheet whose content, header and footer all switch
 * on bottomSheetType. Picking a new avatar from the camera or the gallery stores the chosen Uri in
 * ProfileMenuScreenData.photoUri and then navigates to ProfileAvatarAdjust, which reads it from
 * there. The camera path keeps its target Uri in saveable state across the permission request and
 * the TakePicture result. The ProfilePicture sheet footer and the scaffold content share
 * showDeletePictureDialog to open and close the delete confirmation. A row of social media buttons
 * and two previews with fixed inputs sit alongside.
 */
package com.evnorix.rbcz.composable.feature.profile

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.misc.SquircleIconButton
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.IntentHelper
import cz.rb.app.smartphonebanking.R
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.theme.DesignSystemTheme
import com.evnorix.rbcz.composable.common.dialog.DecisionDialogButtonContent
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.common.components.FullScreenContainer
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldDangerButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.dialog.profile.ProfileMenuScreenData
import com.evnorix.rbcz.composable.feature.appointments.list.AppointmentsBottomSheetPickerContent
import com.evnorix.rbcz.composable.feature.appointments.list.AppointmentsBottomSheetPickerFooter
import com.evnorix.rbcz.composable.feature.appointments.list.AppointmentsBottomSheetPickerHeader
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.evnorix.rbcz.composable.feature.profile.util.ProfileAvatarUtil
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.RalderelChat
import com.evnorix.rbcz.utils.RalderelHelper
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

// Squircle icon button that opens the given link when clicked.
@Composable
private fun SocialMediaItem(
    context: Context,
    @DrawableRes id: Int,
    url: String
) {
    // Start and end both get itemPadding, so two neighbouring buttons end up twice that distance
    // apart. The click uses the context passed in by the caller, not LocalContext.
    SquircleIconButton(
        drawableRes = id,
        modifier = Modifier.padding(
            start = UnifiedDesignSystemTheme.spaces.itemPadding,
            end = UnifiedDesignSystemTheme.spaces.itemPadding,
        ),
        palette = SquirclePalette.Subtle,
        size = SquircleSize.Large,
        onClick = {
            IntentHelper.openUri(context, url)
        },
    )
}
/**
 * Lays out four link buttons centred in one full-width row, in a fixed order, with section padding
 * above and below.
 */
@Composable
internal fun SocialMediaSection(context: Context) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = UnifiedDesignSystemTheme.spaces.sectionPadding
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Each URL comes from a string resource, so the link follows the app's resources for the
        // current locale rather than being hard-coded here.
        SocialMediaItem(
            context = context,
            id = R.drawable.ui_ic_facebook,
            url = stringResource(R.string.contacts_fb_content),
        )

        SocialMediaItem(
            context = context,
            id = R.drawable.ui_ic_x,
            url = stringResource(R.string.contacts_twitter_content),
        )

        SocialMediaItem(
            context = context,
            id = R.drawable.ui_ic_instagram,
            url = stringResource(R.string.contacts_instagram_content),
        )

        SocialMediaItem(
            context = context,
            id = R.drawable.ui_ic_web_site,
            url = stringResource(R.string.contacts_label_web_content),
        )
    }
}

/**
 * Confirmation dialog for removing the avatar: the right button is danger-styled and calls
 * onDelete, the left one is contained and calls onCancel. Both callbacks are passed through
 * unchanged, so closing the dialog is up to the caller.
 */
@Composable
private fun DeleteProfilePictureDialog(
    onDelete: () -> Unit,
    onCancel: () -> Unit
) = DecisionDialog(
    title = stringResource(id = R.string.profile_avatar_delete_title),
    text = stringResource(id = R.string.profile_avatar_delete_text),
    rightButton = DecisionDialogButtonContent(
        text = stringResource(id = R.string.profile_avatar_delete_button_yes),
        style = ButtonStyle.Danger,
        onClick = onDelete
    ),
    leftButton = DecisionDialogButtonContent(
        text = stringResource(id = R.string.profile_avatar_delete_button_no),
        style = ButtonStyle.Contained,
        onClick = onCancel
    )
)

/**
 * Default preview, wrapped in DesignSystemTheme so that the theme values read by the screen
 * resolve.
 */
@Preview
@Composable
private fun ProfileMenuPreview() {
    DesignSystemTheme {
        ProfileMenuScreenContent()
    }
}

/**
 * Same screen with isSafeMode = true, so both variants can be compared side by side.
 */
@Preview
@Composable
private fun ProfileMenuSafeModePreview() {
    DesignSystemTheme {
        ProfileMenuScreenContent(isSafeMode = true)
    }
}

// The profile menu with fixed inputs for the previews; isSafeMode shows the safe-mode variant.
@Composable
private fun ProfileMenuScreenContent(isSafeMode: Boolean = false) {
    // The preview gets a fresh nav controller, coroutine scope and sheet state. Because
    // bottomSheetType is left at its null default, every sheet slot renders nothing.
    profileMenuContent(
        controller = rememberNavController(),
        isSafeModeActive = isSafeMode,
        isAppointmentsEnabled = true,
        hasAccountForWithdrawal = true,
        maxAppointmentsReached = false,
        loading = false,
        name = "Name Surname",
        showBankId = true,
        isChatEnabled = true,
        isChatButtonEnabled = true,
        isRalderelChatVisible = false,
        isRalderelEnabled = false,
        isCallEnabled = true,
        isBankContactsEnabled = true,
        isRstsContactsEnabled = true,
        onOpenChat = {},
        onHideChat = {},
        onLogout = {},
        coroutineScope = rememberCoroutineScope(),
        bottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
        onOpenProfilePicturePicker = {},
        onOpenAppointmentsPicker = {},
        onHideBottomSheetPicker = {},
        onDeleteProfilePicture = {},
        shouldShowProfileWithdrawalsTooltip = false,
        onHideWithdrawalsTooltip = {},
    )
}

// Builds the content of the profile menu: the camera and gallery launchers,
// the bottom sheet configuration and the scaffold.
@Composable
internal fun profileMenuContent(
    controller: NavHostController,
    isSafeModeActive: Boolean,
    isAppointmentsEnabled: Boolean,
    hasAccountForWithdrawal: Boolean,
    maxAppointmentsReached: Boolean,
    loading: Boolean,
    name: String,
    showBankId: Boolean,
    isChatEnabled: Boolean,
    isChatButtonEnabled: Boolean,
    isRalderelChatVisible: Boolean,
    isRalderelEnabled: Boolean,
    isCallEnabled: Boolean,
    isBankContactsEnabled: Boolean,
    isRstsContactsEnabled: Boolean,
    showDocumentsForSignBadge: Boolean = false,
    onOpenChat: () -> Unit,
    onHideChat: () -> Unit,
    onLogout: () -> Unit,
    coroutineScope: CoroutineScope,
    bottomSheetType: BottomSheetType? = null,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    onOpenProfilePicturePicker: () -> Unit,
    onOpenAppointmentsPicker: () -> Unit,
    onHideBottomSheetPicker: () -> Unit,
    onDeleteProfilePicture: () -> Unit,
    shouldShowProfileWithdrawalsTooltip: Boolean,
    onHideWithdrawalsTooltip: () -> Unit,
) {
    // rememberSaveable keeps the target Uri if the activity is recreated while the camera app is
    // in front. Without it, the result callback would find null and drop the photo.
    val cameraFileUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    // TakePicture writes into the Uri it is launched with and reports only a Boolean, which is why
    // the Uri has to be kept in cameraFileUri.
    val cameraIntentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) {
        // The photo is used only if the camera reports success and the Uri is still known.
        // Cancelling the camera returns false and leaves the screen as it is.
        if (it && cameraFileUri.value != null) {
            ProfileMenuScreenData.photoUri = cameraFileUri.value!!

            controller.navigateTo(NavigationScreen.ProfileAvatarAdjust)
        }
        // Cleared on every result, success or not, so a later launch never reuses an old file Uri.
        // The next camera click creates a new one.
        cameraFileUri.value = null
    }
    // Second step of the camera path, used only when the permission was not already held.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // On grant, the camera opens with the Uri created by the click that asked for the
        // permission. On denial, nothing is launched and the Uri stays until the next click
        // replaces it.
        if (it) {
            cameraIntentLauncher.launch(cameraFileUri.value!!)
        }
    }
    // Read once here and captured by the click lambdas and the footer's avatar check below.
    val context = LocalContext.current

    // The order matters here. The Uri is created first because both launch branches read it, then
    // the sheet is collapsed, then the permission is checked.
    val onCameraClick = {
        cameraFileUri.value = ProfileAvatarUtil.createAvatarUri(context)

        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)

        val permission = String(cameraPermissionChars(65007871 - -1255563453 + 75)).intern()

        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            // The permission name is built from cameraPermissionChars once per click and used for
            // both this check and the request. If it is already granted, the camera opens directly
            // with no prompt.
            cameraIntentLauncher.launch(cameraFileUri.value!!)
        } else {
            // The grant or denial is handled in permissionLauncher's callback above.
            permissionLauncher.launch(permission)
        }

        Unit
    }

    // GetContent gives back a content Uri, or null when the user leaves the picker without
    // choosing.
    val galleryIntentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) {
        // Only a chosen item leads on: its Uri goes to ProfileMenuScreenData.photoUri and the
        // avatar adjust screen opens. A null result does nothing.
        it?.let { uri ->
            ProfileMenuScreenData.photoUri = uri

            controller.navigateTo(NavigationScreen.ProfileAvatarAdjust)
        }
    }
    // Unlike the camera path, the gallery path runs no permission check before launching.
    val onGalleryClick = {
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)

        // Input type for the content picker
        val mimeType = CharArray(7)
        mimeType[2] = (0x1895 xor 0x18f4).toChar()
        mimeType[3] = (mimeType[2].code xor 6).toChar()
        mimeType[0] = (mimeType[2].code xor 8).toChar()
        mimeType[4] = (mimeType[2].code xor 4).toChar()
        mimeType[5] = (mimeType[4].code xor 0x4a).toChar()
        mimeType[6] = (mimeType[2].code xor 0x4b).toChar()
        mimeType[1] = (mimeType[4].code xor 8).toChar()
        try {
            // All seven slots of mimeType are set, each from index 2 either directly or through
            // index 4. If no app can handle the request, the exception is caught and the click has
            // no further effect.
            galleryIntentLauncher.launch(String(mimeType).intern())
        } catch (e: ActivityNotFoundException) {
        }
    }

    // Plain remember, not saveable, so an open delete dialog does not survive activity recreation.
    // The footer's delete button and the dialog in the scaffold content both receive this same
    // state object.
    val showDeletePictureDialog = remember { mutableStateOf(false) }

    // Each of the three slots matches on bottomSheetType. A null type or any other value falls to
    // an empty branch, so the sheet has nothing to show.
    val bottomSheetConfig = bottomSheetConfig(
        content = {
            when (bottomSheetType) {
                BottomSheetType.ProfilePicture -> {
                    // One style is shared by both source rows, with the surface colour used for
                    // both the container and the border.
                    val squircleStyle = SquircleUDSDefaults.colorSquircleStyle(
                        containerColor = UnifiedDesignSystemTheme.colors.surface,
                        borderColor = UnifiedDesignSystemTheme.colors.surface
                    )
                    Column {
                        // Camera row, with a divider separating it from the gallery row below.
                        ListCellUDSLocalized(
                            ListCellUDSLabel.Label(stringResource(id = R.string.profile_avatar_bottomsheet_source_camera)),
                            leading = ListCellUDSLeading.Squircle(
                                resource = R.drawable.ui_ic_camera_photo,
                                contentDescription = null,
                                palette = SquirclePalette.Solid,
                                style = squircleStyle,
                                shapeType = SquircleShapeType.Rounded
                            ),
                            trailing = ListCellUDSTrailing.Picker(),
                            showDivider = true,
                            onListCellClick = onCameraClick
                        )
                        // Gallery row. As the last row it has no divider.
                        ListCellUDSLocalized(
                            ListCellUDSLabel.Label(stringResource(id = R.string.profile_avatar_bottomsheet_source_gallery)),
                            leading = ListCellUDSLeading.Squircle(
                                resource = R.drawable.ui_ic_picture_1,
                                contentDescription = null,
                                palette = SquirclePalette.Solid,
                                style = squircleStyle,
                                shapeType = SquircleShapeType.Rounded
                            ),
                            trailing = ListCellUDSTrailing.Picker(),
                            showDivider = false,
                            onListCellClick = onGalleryClick
                        )
                    }
                }

                // Both actions are built with the sheet state, the scope and the controller, so
                // they can work with the sheet and navigation when clicked.
                BottomSheetType.Appointments -> {
                    val onNewAppointment =
                        NewAppointmentAction(bottomSheetScaffoldState, coroutineScope, controller)
                    val onNewWithdrawal =
                        OnNewWithdrawalAction(bottomSheetScaffoldState, coroutineScope, controller)

                    // The picker content is given the two limit flags from the caller, together
                    // with the actions built just above.
                    FullScreenContainer {
                        AppointmentsBottomSheetPickerContent(
                            maxAppointmentsReached = maxAppointmentsReached,
                            hasAccountForWithdrawal = hasAccountForWithdrawal,
                            onNewAppointment = onNewAppointment,
                            onNewWithdrawal = onNewWithdrawal
                        )
                    }
                }

                else -> {}
            }
        },
        header = {
            when (bottomSheetType) {
                // Titled header for the picture-source sheet.
                BottomSheetType.ProfilePicture -> {
                    BottomSheetHeaderWithBackground(
                        title = BarTitle.TextBarTitle(
                            stringResource(id = R.string.profile_avatar_bottomsheet_source)
                        )
                    )
                }

                // The appointments header receives the hide callback, the same one its footer gets
                // below.
                BottomSheetType.Appointments -> AppointmentsBottomSheetPickerHeader(onHideBottomSheetPicker)
                else -> {}
            }
        },
        footer = {
            when (bottomSheetType) {
                // ProfilePicture footer: an optional delete button above a close button.
                BottomSheetType.ProfilePicture -> Column {
                    // The delete button appears only while ProfileAvatarUtil reports a stored
                    // avatar Uri. The check is repeated each time this footer recomposes.
                    if (ProfileAvatarUtil.getAvatarUri(context) != null) {
                        ScaffoldDangerButton(
                            text = stringResource(R.string.profile_avatar_button_delete),
                            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.medium),
                            onClick = remember(onHideBottomSheetPicker) {
                                // Keyed on onHideBottomSheetPicker, so a new action object is made
                                // only when that callback changes. It also receives the shared
                                // dialog flag.
                                ShowDeletePictureDialogAction(onHideBottomSheetPicker, showDeletePictureDialog)
                            }
                        )
                    }
                    // Close button, whose action object is likewise rebuilt only when
                    // onHideBottomSheetPicker changes.
                    ScaffoldSubButton(
                        text = stringResource(R.string.button_close),
                        onClick = remember(onHideBottomSheetPicker) {
                            HideBottomSheetPickerAction(onHideBottomSheetPicker)
                        }
                    )
                }

                // Appointments footer, driven by the same hide callback as its header.
                BottomSheetType.Appointments -> AppointmentsBottomSheetPickerFooter(onHideBottomSheetPicker)

                else -> {}
            }
        },
        scaffoldState = bottomSheetScaffoldState
    )

    // The scaffold receives the loading flag, the sheet config built above and PageId.APP_PROFILE.
    // Its footer holds only the logout button, wired straight to onLogout.
    RbScaffold(
        title = stringResource(R.string.profile_title),
        navigateUp = true,
        footer = {
            Column(modifier = Modifier.fillMaxWidth()) {
                ScaffoldSubButton(
                    stringResource(R.string.profile_button_logout),
                    icon = R.drawable.ui_ic_exit,
                    onClick = onLogout
                )
            }
        },
        navController = controller,
        loading = loading,
        bottomSheetConfig = bottomSheetConfig,
        pageId = PageId.APP_PROFILE,
        content = {
            if (showDeletePictureDialog.value) {
                // Composed only while the shared flag is true. The confirm action is rebuilt only
                // when onDeleteProfilePicture changes. The cancel action depends only on the
                // remembered flag, so it is remembered once.
                DeleteProfilePictureDialog(
                    onDelete = remember(onDeleteProfilePicture) {
                        DeletePictureConfirmAction(onDeleteProfilePicture,showDeletePictureDialog)
                    },
                    onCancel = remember { DeletePictureCancelAction(showDeletePictureDialog) }
                )
            }

            Column {
                // The card hosts whatever ProfileMenuContent returns, invoked at once with the
                // safe-mode, badge, BankID and name inputs plus the picker callback.
                WidgetUDSCard {
                    ProfileMenuContent(
                        isSafeModeActive,
                        showDocumentsForSignBadge,
                        showBankId,
                        onOpenProfilePicturePicker,
                        name,
                        context,
                        controller
                    )()
                }
                // The bank-contacts section gets the tooltip, appointments, contacts, chat and
                // call flags, and the value from ProfileMenuContentLambda is invoked inside the
                // header's content slot.
                HeaderWidget(
                    title = stringResource(R.string.profile_label_bank_contacts),
                    size = WidgetHeaderSize.Large,
                    content = {
                        ProfileMenuContentLambda(
                            shouldShowProfileWithdrawalsTooltip,
                            onHideWithdrawalsTooltip,
                            isAppointmentsEnabled,
                            isRstsContactsEnabled,
                            isBankContactsEnabled,
                            context,
                            isChatEnabled,
                            onOpenChat,
                            isChatButtonEnabled,
                            isCallEnabled,
                            onOpenAppointmentsPicker,
                            controller
                        )()
                    }
                )
            }
        })

    // RalderelChat is composed only when enabled. Whether it shows then follows isRalderelChatVisible.
    if (isRalderelEnabled) {
        // RalderelChat gets the view held by RalderelHelper and the hide callback, which runs when
        // the chat is dismissed.
        RalderelChat(
            chatView = RalderelHelper.view,
            isChatVisible = isRalderelChatVisible,
            onHideChat = onHideChat
        )
    }
}

// Builds the name of the permission checked before taking a photo
private fun cameraPermissionChars(seed: Int): CharArray {
    // All 25 slots are written exactly once in a fixed order. Index 21 comes from seed, and every
    // other slot is derived by XOR from a slot written before it.
    val chars = CharArray(25)
    // This is the only slot that uses seed. Every other character chains from it, so a different
    // seed changes the entire result.
    chars[21] = (0x524a xor seed).toChar()
    chars[3] = (chars[21].code xor 0x3f).toChar()
    chars[4] = (chars[21].code xor 0x22).toChar()
    chars[13] = (chars[3].code xor 1).toChar()
    chars[7] = (chars[13].code xor 0x5d).toChar()
    chars[14] = (chars[4].code xor 0x1c).toChar()
    chars[1] = (chars[7].code xor 0x40).toChar()
    chars[16] = (chars[3].code xor 0x1d).toChar()
    chars[11] = (chars[1].code xor 3).toChar()
    chars[15] = (chars[4].code xor 6).toChar()
    chars[12] = (chars[7].code xor 0x47).toChar()
    chars[2] = (chars[4].code xor 0xb).toChar()
    chars[22] = (chars[13].code xor 0x36).toChar()
    chars[0] = (chars[15].code xor 8).toChar()
    chars[23] = (chars[7].code xor 0x7c).toChar()
    chars[10] = (chars[14].code xor 1).toChar()
    chars[17] = (chars[2].code xor 0xa).toChar()
    chars[9] = (chars[1].code xor 0xb).toChar()
    chars[6] = (chars[17].code xor 0xa).toChar()
    chars[18] = (chars[1].code xor 0x40).toChar()
    chars[8] = (chars[9].code xor 0x15).toChar()
    chars[5] = (chars[22].code xor 0x2c).toChar()
    chars[20] = (chars[1].code xor 0x2f).toChar()
    chars[19] = (chars[3].code xor 0x31).toChar()
    // XOR with 0 copies the value unchanged, so indices 20 and 24 always hold the same character.
    chars[24] = (chars[20].code xor 0).toChar()
    return chars
}
