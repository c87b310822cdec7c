package com.evnorix.rbcz.composable.feature.changenickname

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.input.Input
import com.garmeren.mobrix.design.input.ValueMode
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import cz.rb.app.smartphonebanking.R

internal fun setNickname(nickname: MutableState<String>, value: String) {
    nickname.value = value
}

internal fun getNickname(nickname: MutableState<String>): String = nickname.value

/**
 * Renames the account, card or product bound in [ProductChangeNicknameScreenData]. Saving an empty
 * name restores the default one; a saved name closes the screen.
 */
@Composable
fun ProductChangeNicknameScreen(
    navController: NavHostController,
    viewModel: ProductChangeNicknameViewModel = hiltViewModel(),
) {
    val nickname = rememberSaveable { mutableStateOf(viewModel.currentNickname) }
    val loading by viewModel.loadingState.observeAsState(false)
    val success by viewModel.successState.observeAsState(false)
    val error by viewModel.errorState.observeAsState(false)

    LaunchedEffect(success) {
        if (success) navController.popBackStackIfPossible()
    }

    RbScaffold(
        navController = navController,
        scrollable = true,
        title = stringResource(R.string.nickname_change_title),
        loading = loading,
        footer = {
            ScaffoldMainButton(
                text = stringResource(
                    if (nickname.value.isEmpty()) R.string.nickname_change_button_default else R.string.button_save
                ),
                buttonState = if (nickname.value == viewModel.currentNickname) ButtonState.Disabled else ButtonState.Default,
                onClick = AccountNicknameSaveAction(viewModel::changeNickname, nickname),
            )
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = UnifiedDesignSystemTheme.spaces.contentPadding),
        ) {
            Input(
                value = nickname.value,
                valueMode = ValueMode.Editable(
                    onValueChange = AccountNicknameChangeAction(nickname),
                ),
            )
        }
    }

    if (error) {
        RbAlertDialog(
            text = stringResource(R.string.nickname_change_error),
            button = stringResource(R.string.certification_button_close),
            onClick = { viewModel.dismissError() },
        )
    }
}
