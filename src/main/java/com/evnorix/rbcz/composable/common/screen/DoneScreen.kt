package com.evnorix.rbcz.composable.common.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.garmeren.mobrix.design.button.ButtonUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The result page of a flow: an icon of the result type, a heading, texts and up to two footer
 * buttons. A button either opens a screen (navController with a NavigationScreen, after its
 * navigation data is set) or runs its click action.
 */
@Composable
fun DoneScreen(
    type: DoneScreenType = DoneScreenType.Success,
    isDarkMode: Boolean = false,
    title: String? = null,
    header: String? = null,
    text: String? = null,
    infoText: String? = null,
    navController: NavHostController? = null,
    mainButtonText: String? = null,
    onMainButtonNavScreen: NavigationScreen? = null,
    setMainButtonNavigationData: (() -> Unit)? = null,
    onMainButtonClicked: (() -> Unit)? = null,
    subButtonText: String? = null,
    onSubButtonNavScreen: NavigationScreen? = null,
    setSubButtonNavigationData: (() -> Unit)? = null,
    onSubButtonClicked: (() -> Unit)? = null,
    isLoading: Boolean = false,
    pageId: PageId? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    RbScaffold(
        navController = navController,
        navigateUp = false,
        title = title,
        loading = isLoading,
        pageId = pageId ?: PageId.EMPTY,
        footer = {
            Column(verticalArrangement = Arrangement.spacedBy(ButtonUDSDefaults.themeSpacingMedium)) {
                subButtonText?.let {
                    ScaffoldSubButton(
                        text = it,
                        onClick = DoneScreenSubButtonAction(navController, onSubButtonNavScreen, setSubButtonNavigationData, onSubButtonClicked),
                    )
                }
                mainButtonText?.let {
                    ScaffoldMainButton(
                        text = it,
                        onClick = DoneScreenMainButtonAction(navController, onMainButtonNavScreen, setMainButtonNavigationData, onMainButtonClicked),
                    )
                }
            }
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ButtonUDSDefaults.themeSpacingMedium),
            verticalArrangement = Arrangement.spacedBy(ButtonUDSDefaults.themeSpacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(if (isDarkMode) type.defaultIconDark else type.defaultIconLight),
                contentDescription = null,
            )
            header?.let {
                Text(text = it, style = UnifiedDesignSystemTheme.typography.title, textAlign = TextAlign.Center)
            }
            text?.let {
                Text(text = it, style = UnifiedDesignSystemTheme.typography.body, textAlign = TextAlign.Center)
            }
            infoText?.let {
                Text(
                    text = it,
                    style = UnifiedDesignSystemTheme.typography.caption,
                    color = UnifiedDesignSystemTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                )
            }
            content?.invoke(this)
        }
    }
}

/** A flow that went through. */
@Composable
fun SuccessScreen(
    isDarkMode: Boolean = false,
    title: String? = null,
    header: String? = null,
    message: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
    pageId: PageId? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) = DoneScreen(
    type = DoneScreenType.Success,
    isDarkMode = isDarkMode,
    title = title,
    header = header,
    text = message,
    mainButtonText = buttonText,
    onMainButtonClicked = onButtonClick,
    pageId = pageId,
    content = content,
)

/** A success page whose button opens the given screen. */
@Composable
fun SuccessScreenWithNavigation(
    isDarkMode: Boolean = false,
    title: String? = null,
    message: String? = null,
    buttonText: String? = null,
    navController: NavHostController,
    navigationScreen: NavigationScreen,
) = DoneScreen(
    type = DoneScreenType.Success,
    isDarkMode = isDarkMode,
    title = title,
    text = message,
    navController = navController,
    mainButtonText = buttonText,
    onMainButtonNavScreen = navigationScreen,
)

/** A flow that failed; a second footer button offers another way out (e.g. the client centre). */
@Composable
fun ErrorScreenWithFooterButtons(
    isDarkMode: Boolean = false,
    title: String? = null,
    header: String? = null,
    message: String? = null,
    pageId: PageId? = null,
    primaryButtonText: String? = null,
    onPrimaryButtonClick: (() -> Unit)? = null,
    secondaryButtonText: String? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
) = DoneScreen(
    type = DoneScreenType.Danger,
    isDarkMode = isDarkMode,
    title = title,
    header = header,
    text = message,
    mainButtonText = primaryButtonText,
    onMainButtonClicked = onPrimaryButtonClick,
    subButtonText = secondaryButtonText,
    onSubButtonClicked = onSecondaryButtonClick,
    pageId = pageId,
)

/** A failure page whose button opens the given screen (or goes back when none is given). */
@Composable
fun ErrorScreen(
    isDarkMode: Boolean = false,
    title: String? = null,
    header: String? = null,
    message: String? = null,
    buttonText: String? = null,
    navController: NavHostController? = null,
    navigationScreen: NavigationScreen? = null,
) = DoneScreen(
    type = DoneScreenType.Danger,
    isDarkMode = isDarkMode,
    title = title,
    header = header,
    text = message,
    navController = navController,
    mainButtonText = buttonText,
    onMainButtonNavScreen = navigationScreen,
    onMainButtonClicked = { navController?.popBackStack() },
)

/** Result of a finished request (e.g. a deletion) that went through. */
@Composable
fun SuccessDoneScreen(
    isDarkMode: Boolean = false,
    title: String? = null,
    message: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
) = SuccessScreen(isDarkMode, title, message = message, buttonText = buttonText, onButtonClick = onButtonClick)

/** Result of a finished request that failed. */
@Composable
fun ErrorDoneScreen(
    isDarkMode: Boolean = false,
    title: String? = null,
    message: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
) = ErrorScreenWithFooterButtons(
    isDarkMode = isDarkMode,
    title = title,
    message = message,
    primaryButtonText = buttonText,
    onPrimaryButtonClick = onButtonClick,
)
