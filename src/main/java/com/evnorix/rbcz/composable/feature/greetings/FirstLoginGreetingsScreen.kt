package com.evnorix.rbcz.composable.feature.greetings

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/** The greeting after the first login, then on to the wallet offer or the dashboard. */
@Composable
fun FirstLoginGreetingsScreen(
    navController: NavHostController,
    viewModel: FirstLoginGreetingsViewModel = hiltViewModel(),
) {
    RbScaffold(
        navController = navController,
        footer = {
            bottomSheetContent(
                navController = navController,
                currentScreen = NavigationScreen.FirstLoginGreetings,
                nextScreen = viewModel.nextScreen(),
            )
        },
        content = ComposableSingletons.FirstLoginGreetingsContentKt.contentLambda,
    )
}

/** The greeting picture and words. */
@Composable
internal fun background() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(UnifiedDesignSystemTheme.spaces.space6),
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.space6),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(
                if (isSystemInDarkTheme()) R.drawable.activation_welcome_dark else R.drawable.activation_welcome_light
            ),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.first_login_greetings_title),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )
        Text(stringResource(R.string.first_login_greetings_text), textAlign = TextAlign.Center)
    }
}

/** The button on, which leaves the greeting off the back stack. */
@Composable
internal fun bottomSheetContent(
    navController: NavHostController,
    currentScreen: NavigationScreen = NavigationScreen.FirstLoginGreetings,
    nextScreen: NavigationScreen,
) {
    Box(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.space6)) {
        Button(
            onClick = {
                navController.navigate(nextScreen.route) {
                    popUpTo(currentScreen.route) { inclusive = true }
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.first_login_greetings_button))
        }
    }
}
