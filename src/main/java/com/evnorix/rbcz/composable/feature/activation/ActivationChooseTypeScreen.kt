/*
 * Shows the screen where the user picks how to activate: a scaffold with a large header and a
 * column of cells, each with an icon, a title, a text and an Activate button.
 * ActivationChooseTypeScreen reads two flags from a Hilt view model and hands every requested
 * route straight to the NavHostController. ActivationChooseTypeBody takes only those flags and a
 * callback, so the previews can run it with a fresh controller and a no-op callback. Every button
 * first calls trackActivationMethod with a label from StringLookup and then calls onNavigate with
 * a route. The reactivation cell appears only when its flag is set, and the second flag picks its
 * target route.
 */
package com.evnorix.rbcz.composable.feature.activation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellLongText
import com.garmeren.mobrix.design.tables.ListCellLongTextBottom
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.session.AnalyticsManager
import cz.rb.app.smartphonebanking.R
import strings.StringLookup

/**
 * Entry point that wires the view model to the stateless body. The view model's
 * reactivationAllowed is passed as isReactivationInProgress, so it decides between the OTP code
 * route and the info route.
 */
@Composable
fun ActivationChooseTypeScreen(
    navController: NavHostController,
    viewModel: ActivationChooseTypeViewModel = hiltViewModel(),
) {
    ActivationChooseTypeBody(
        navController = navController,
        mobileTokenReactivationEnabled = viewModel.reactivationEnabled,
        isReactivationInProgress = viewModel.reactivationAllowed
    ) {
        // The trailing lambda is onNavigate: each route string from a button reaches navigate
        // unchanged, on the same controller the scaffold receives.
        navController.navigate(it)
    }
}

/**
 * Holds no state of its own. Both flags default to false, so a caller passing only the controller
 * and callback gets the reactivation cell left out.
 */
@Composable
internal fun ActivationChooseTypeBody(
    navController: NavHostController,
    mobileTokenReactivationEnabled: Boolean = false,
    isReactivationInProgress: Boolean = false,
    onNavigate: (String) -> Unit
) {
    // The scaffold gets the same navController as the caller, with scrollable set so the whole
    // stacked column sits in one scrolling body.
    RbScaffold(
        scrollable = true,
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = navController,
        title = stringResource(R.string.activation_header)
    ) {
        // All cells live in the header widget's content slot; the header has no subtitle and no
        // divider of its own.
        HeaderWidget(
            title = stringResource(R.string.activation_text),
            subtitle = null,
            size = WidgetHeaderSize.Large,
            showDivider = false
        ) {
            // Child order here is the order on screen: SPB, optional reactivation, branch, online,
            // then the corporate subheader and its cell.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The cell-level onClick is null in every cell, so only the bottom button reacts
                // to taps.
                ListCellLongText(
                    title = RichText(stringResource(R.string.activation_type_label_spb)),
                    text = RichText(stringResource(R.string.activation_type_label_spb_text)),
                    showDivider = true,
                    leading = ListCellLongTextUDSLeading.Squircle(
                        drawableRes = R.drawable.ui_ic_mobile_my_devices,
                        palette = SquirclePalette.Subtle,
                        style = SquircleUDSDefaults.squircleStyleTertiary(),
                        shape = SquircleShapeType.Rounded
                    ),
                    bottom = ListCellLongTextBottom.ButtonSmall(
                        label = stringResource(R.string.activation_button_activate),
                        colors = ButtonSmallUDSDefaults.primaryColors(),
                        onClick = remember(onNavigate) {
                            {
                                // Tracking runs before navigation inside the same click. Each
                                // button passes a different StringLookup key, so the analytics
                                // event tells the methods apart.
                                trackActivationMethod(StringLookup.get(72))
                                // The route comes from the NavigationScreen entry, not from the
                                // view model, so this button always targets the SPB intro.
                                onNavigate(NavigationScreen.ActivationSpbIntroManagement.route)
                            }
                        }
                    ),
                    onClick = null
                )

                // With the flag false the whole cell, button included, is skipped, and the branch
                // cell follows the SPB cell directly.
                if (mobileTokenReactivationEnabled) {
                    ListCellLongText(
                        title = RichText(stringResource(R.string.activation_type_label_reactivation)),
                        text = RichText(stringResource(R.string.activation_type_label_reactivation_text)),
                        showDivider = true,
                        leading = ListCellLongTextUDSLeading.Squircle(
                            drawableRes = R.drawable.ui_ic_doc_sign,
                            palette = SquirclePalette.Subtle,
                            style = SquircleUDSDefaults.squircleStyleTertiary(),
                            shape = SquircleShapeType.Rounded
                        ),
                        bottom = ListCellLongTextBottom.ButtonSmall(
                            label = stringResource(R.string.activation_button_activate),
                            colors = ButtonSmallUDSDefaults.primaryColors(),
                            onClick = remember(onNavigate, isReactivationInProgress) {
                                {
                                    // The remember key includes isReactivationInProgress, so the
                                    // click lambda is rebuilt when that flag changes. Keyed on
                                    // onNavigate alone, it would keep the route chosen at first
                                    // composition.
                                    trackActivationMethod(StringLookup.get(2834))
                                    // Example: flag true sends ReactivationOtpCode.route, flag
                                    // false sends ReactivationInfo.route. This is the only button
                                    // whose route depends on state.
                                    onNavigate(
                                        if(isReactivationInProgress) NavigationScreen.ReactivationOtpCode.route
                                        else NavigationScreen.ReactivationInfo.route
                                    )
                                }
                            }
                        ),
                        onClick = null
                    )
                }

                // From here on the buttons use outlinedColors, while the SPB and reactivation
                // buttons use primaryColors.
                ListCellLongText(
                    title = RichText(stringResource(R.string.activation_type_label_branch)),
                    text = RichText(stringResource(R.string.activation_type_label_branch_text)),
                    showDivider = true,
                    leading = ListCellLongTextUDSLeading.Squircle(
                        drawableRes = R.drawable.ui_ic_branch,
                        palette = SquirclePalette.Subtle,
                        style = SquircleUDSDefaults.squircleStyleTertiary(),
                        shape = SquircleShapeType.Rounded
                    ),
                    bottom = ListCellLongTextBottom.ButtonSmall(
                        label = stringResource(R.string.activation_button_activate),
                        onClick = remember(onNavigate) {
                            {
                                trackActivationMethod(StringLookup.get(2110))
                                // Same pattern as the other buttons: a distinct StringLookup label
                                // for analytics, then a fixed intro route.
                                onNavigate(NavigationScreen.ActivationBranchIntro.route)
                            }
                        },
                        colors = ButtonSmallUDSDefaults.outlinedColors()
                    ),
                    onClick = null
                )

                // The last cell before the subheader has showDivider false, so no divider sits
                // directly above the subheader.
                ListCellLongText(
                    title = RichText(stringResource(R.string.activation_type_label_online)),
                    text = RichText(stringResource(R.string.activation_type_label_online_text)),
                    showDivider = false,
                    leading = ListCellLongTextUDSLeading.Squircle(
                        drawableRes = R.drawable.ui_ic_money_bag_outlined,
                        palette = SquirclePalette.Subtle,
                        style = SquircleUDSDefaults.squircleStyleTertiary(),
                        shape = SquircleShapeType.Rounded
                    ),
                    bottom = ListCellLongTextBottom.ButtonSmall(
                        label = stringResource(R.string.activation_button_activate),
                        onClick = remember(onNavigate) {
                            {
                                trackActivationMethod(StringLookup.get(1284))
                                // Navigates to the online intro route after recording its own
                                // label.
                                onNavigate(NavigationScreen.ActivationOnlineIntro.route)
                            }
                        },
                        colors = ButtonSmallUDSDefaults.outlinedColors()
                    ),
                    onClick = null
                )

                // The large subheader sets the corporate option apart from the personal ones above
                // it.
                ListSubHeaderUDS(
                    size = ListSubHeaderSize.Large,
                    title = stringResource(R.string.activation_type_label_corporate)
                )

                // The only cell under the corporate subheader, and the last in the column, so it
                // also has no divider.
                ListCellLongText(
                    title = RichText(stringResource(R.string.activation_type_label_corporate_gib)),
                    text = RichText(stringResource(R.string.activation_type_label_corporate_gib_text)),
                    showDivider = false,
                    leading = ListCellLongTextUDSLeading.Squircle(
                        drawableRes = R.drawable.ui_ic_monitor,
                        palette = SquirclePalette.Subtle,
                        style = SquircleUDSDefaults.squircleStyleTertiary(),
                        shape = SquircleShapeType.Rounded
                    ),
                    bottom = ListCellLongTextBottom.ButtonSmall(
                        label = stringResource(R.string.activation_button_activate),
                        onClick = remember(onNavigate) {
                            {
                                // Uses its own StringLookup key, then the IB intro route.
                                trackActivationMethod(StringLookup.get(341))
                                onNavigate(NavigationScreen.ActivationIbIntro.route)
                            }
                        },
                        colors = ButtonSmallUDSDefaults.outlinedColors()
                    ),
                    onClick = null
                )
            }
        }
    }
}

/**
 * Both previews rely on the default flags, so the reactivation cell never shows in them.
 */
@DarkThemePreview
@Composable
private fun ActivationChooseTypePreviewDark() {
    designSystemTheme(darkTheme = true) {
        // rememberNavController gives a standalone controller. With a no-op onNavigate, a tap in
        // the preview still reaches trackActivationMethod but navigates nowhere.
        ActivationChooseTypeBody(navController = rememberNavController(), onNavigate = {})
    }
}

@LightThemePreview
@Composable
private fun ActivationChooseTypePreviewLight() {
    designSystemTheme(darkTheme = false) {
        // Same body as the dark preview; only the theme flag passed to designSystemTheme differs.
        ActivationChooseTypeBody(navController = rememberNavController(), onNavigate = {})
    }
}

// Reports the chosen activation method to analytics.
private fun trackActivationMethod(activationMethod: String) {
    // Passes the event name "activationStart" with a one-entry map keyed "activation_method". The
    // map holds the label the button supplied.
    AnalyticsManager.requireEventParams(
        "activationStart",
        mapOf(
            "activation_method" to activationMethod
        )
    )
    // Called right after the params call on every tap, with the fixed name "activationFinish"; the
    // two calls always run in this order.
    AnalyticsManager.requireName("activationFinish")
}
