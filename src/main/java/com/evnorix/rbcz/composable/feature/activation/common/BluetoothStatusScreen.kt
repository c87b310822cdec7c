/*
 * Renders one step of an app activation flow that reports Bluetooth status, picking the
 * illustration, texts and footer button from the Type passed in. BluetoothStatusScreen hands a
 * footer and content to RbScaffold. The footer either forwards clicks to the caller's callback or
 * calls openBluetoothSettings, which builds a system settings Intent from the type and the error.
 * The private helpers map each of the four Type cases to string and drawable resources through
 * exhaustive when blocks, so a new Type case must be handled in every one of them.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.tables.ListCellStepState
import com.garmeren.mobrix.design.tables.stepLongTextCell
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.braladex.android.proximitytransfer.WPTSourceError
import com.braladex.android.proximitytransfer.WPTTargetError
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * All state comes from the caller. The loading flags only change what is drawn, error is read only
 * when a settings button is clicked, and a null onMainButtonClicked makes the check button do
 * nothing when tapped.
 */
@Composable
fun BluetoothStatusScreen(
    navController: NavHostController,
    loading: Boolean = false,
    loadingText: String? = null,
    isDarkMode: Boolean,
    title: String? = null,
    type: Type,
    error: Throwable? = null,
    waitingForOtherDevice: Boolean = false,
    onMainButtonClicked: (() -> Unit)? = null
) {
    // The context is read here, during composition, because the onClick lambdas below are not
    // composable and cannot read LocalContext themselves.
    val context = LocalContext.current

    RbScaffold(
        navController = navController,
        title = title,
        loading = loading,
        loadingText = loadingText,
        // step 4 of 7
        topBarProgress = 4f / 7f,
        useCloseStyleAsBackAction = true,
        pageId = PageId.APP_ACTIVATION_BLUETOOTH,
        footer = {

            when (type) {
                Type.Source, Type.InfoTarget -> {
                    // While waitingForOtherDevice is true the button is put in
                    // ButtonState.Loading. Otherwise it uses ButtonState.Default.
                    ScaffoldMainButton(
                        text = stringResource(R.string.activations_BT_check_button),
                        buttonState = if(waitingForOtherDevice) ButtonState.Loading else ButtonState.Default,
                        onClick = {
                            onMainButtonClicked?.invoke()
                        }
                    )
                }
                // MissingPermissions and BluetoothDisabled show the same label and pass the same
                // arguments. Which settings screen opens is decided inside openBluetoothSettings
                // from type and error.
                Type.MissingPermissions -> ScaffoldMainButton(
                    text = stringResource(R.string.activations_BT_setting_button),
                    onClick = { openBluetoothSettings(
                        context = context,
                        type = type,
                        error = error
                    ) }
                )

                Type.BluetoothDisabled -> ScaffoldMainButton(
                    text = stringResource(R.string.activations_BT_setting_button),
                     onClick = { openBluetoothSettings(
                         context = context,
                         type = type,
                         error = error
                     ) }
                )
            }
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopCenter
                ){
                    // FillWidth scales the drawable to the full width and keeps its aspect ratio,
                    // so its height follows the screen width.
                    Image(
                        modifier = Modifier.fillMaxWidth(),
                        painter = painterResource(illustrationResource(type, isDarkMode)),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth
                    )
                }
                // Only MissingPermissions yields a heading, so the HeadlineGroup appears only for
                // that case.
                var heading = headingText(type)
                heading?.let {
                    HeadlineGroup(
                        heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(text = it),
                        null,
                        modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding),
                        alignment = HeadlineGroupAlignment.Center
                    )
                }

                // Both texts are resolved during composition, since the getters call
                // stringResource.
                val explanationSubtitle: RichText = RichText(getExplanationSubtitle(type = type))
                val explanationText: RichText = RichText(getExplanationText(type = type))

                // MissingPermissions shows a warning marker and an arrow to the settings after the
                // text.
                if (type == Type.MissingPermissions) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) gives the cell all width the arrow does not need, which keeps
                        // the arrow at the end of the row.
                        Box(Modifier.weight(1f)) {
                            stepLongTextCell(
                                explanationSubtitle,
                                explanationText,
                                ListCellStepState.Generic(firstStep = true, lastStep = true) {
                                    Icon(
                                        painter = painterResource(R.drawable.ui_ic_warning_filled),
                                        contentDescription = null,
                                        tint = UnifiedDesignSystemTheme.colors.warning
                                    )
                                },
                                onClick = null
                            )
                        }
                        Image(
                            painter = painterResource(R.drawable.ic_arrow_right),
                            contentDescription = null
                        )
                    }
                } else {
                    // The step marker character '4' matches the 4 of 7 progress set on the
                    // scaffold.
                    stepLongTextCell(
                        explanationSubtitle,
                        explanationText,
                        ListCellStepState.Current('4', true, true),
                        onClick = null
                    )
                }

            }
        }
    )
}

@Composable
private fun getExplanationSubtitle(type: Type): String = when (type) {
    Type.Source -> stringResource(R.string.activations_BT_check_text1_source)
    Type.InfoTarget -> stringResource(R.string.activations_BT_check_text1_target)
    Type.MissingPermissions -> stringResource(R.string.activations_BT_setting_no_permission_text1)
    Type.BluetoothDisabled -> stringResource(R.string.activations_BT_setting_bluetooth_off_text1)
}

@Composable
private fun getExplanationText(type: Type): String = when (type) {
    // Source and InfoTarget share this second text.
    Type.Source -> stringResource(R.string.activations_BT_check_text2)
    Type.InfoTarget -> stringResource(R.string.activations_BT_check_text2)
    Type.MissingPermissions -> stringResource(R.string.activations_BT_setting_no_permission_text2)
    Type.BluetoothDisabled -> stringResource(R.string.activations_BT_setting_bluetooth_off_text2)
}

@Composable
private fun headingText(type: Type): String? = when (type) {
    Type.MissingPermissions -> stringResource(R.string.activations_BT_setting_no_permission_heading)
    else -> null
}

/**
 * The branch order decides the result. MissingPermissions always opens the app details screen,
 * whatever the error. Otherwise a WPTSourceError or WPTTargetError with reason
 * BLUETOOTH_NOT_ENABLED asks to enable Bluetooth, and any other reason from those two opens
 * location source settings. For example, BluetoothDisabled with a WPTTargetError of another reason
 * opens location settings. A null or other error falls back to the Bluetooth enable request.
 */
private fun openBluetoothSettings(context: Context, type: Type, error: Throwable?) {
    val intent = when {
        type == Type.MissingPermissions -> {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // The package URI points the app details settings screen at this app, where its
                // permissions can be granted.
                data = Uri.parse("package:${context.packageName}")
            }
        }

        error is WPTSourceError -> {
            when (error.reason) {
                WPTSourceError.Reason.BLUETOOTH_NOT_ENABLED ->
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                else ->
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            }
        }

        error is WPTTargetError -> {
            when (error.reason) {
                WPTTargetError.Reason.BLUETOOTH_NOT_ENABLED ->
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                else ->
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            }
        }

        else -> Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
    }

    // The screen is started with startActivity, so this code does not receive any result from the
    // enable request or from settings.
    context.startActivity(intent)
}

/**
 * Source and InfoTarget use the success art. Both other types use the warning art, each with a
 * dark and a light variant chosen by isDarkMode.
 */
private fun illustrationResource(type: Type, isDarkMode: Boolean): Int {
    return when (type) {
        Type.Source, Type.InfoTarget -> {
            if (isDarkMode)
                R.drawable.bt_success_dark
            else
                R.drawable.bt_success_light
        }

        else -> {
            if (isDarkMode)
                R.drawable.bt_warning_dark
            else
                R.drawable.bt_warning_light
        }
    }
}

@LightThemePreview
@Composable
private fun BluetoothStatusLightPreview() {
    // The preview uses MissingPermissions, so it shows the heading, the warning marker row and the
    // settings button. It passes false for both the theme flag and isDarkMode.
    designSystemTheme(false) {
        BluetoothStatusScreen(
            navController = NavHostController(LocalContext.current),
            isDarkMode = false,
            type = Type.MissingPermissions
        )
    }
}
