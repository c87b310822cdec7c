package com.evnorix.rbcz.composable.feature.reactivation

import android.app.DatePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.RequestFocusAfterDelay
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * Re-activation, first step: the client number and the birth date prove who the user
 * is; the bank then sends the SMS code the next step asks for.
 */
@Composable
fun ReactivationCredentialsScreen(
    navController: NavHostController,
    viewModel: ReactivationCredentialsViewModel = hiltViewModel(),
) {
    val loading by viewModel.loading.observeAsState(false)
    val completed by viewModel.completed.observeAsState(false)
    LaunchedEffect(completed) {
        if (completed) {
            viewModel.completed.value = false
            navController.navigate(NavigationScreen.ReactivationOtpCode.route)
        }
    }
    ReactivationCredentialsScreen(navController, loading) { clientNumber, birthDate ->
        viewModel.onStartReactivation(clientNumber, birthDate)
    }
}

@Composable
fun ReactivationCredentialsScreen(
    navController: NavHostController,
    isLoading: Boolean,
    onStartReactivation: (String, Date) -> Unit,
) {
    val keyboardType = remember { mutableStateOf(KeyboardType.Number) }
    val clientNumber = remember { mutableStateOf("") }
    val selectedDate = remember { mutableStateOf<Date?>(null) }
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.spb_reactivation_title),
        loading = isLoading,
        footer = {
            Button(
                onClick = ReactivationStartAction(onStartReactivation, clientNumber, selectedDate),
                enabled = !isLoading && readClientNumber(clientNumber).isNotBlank() && readSelectedDate(selectedDate) != null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnifiedDesignSystemTheme.spaces.space6),
            ) {
                Text(stringResource(R.string.spb_reactivation_button_continue))
            }
        },
    ) { _ ->
        Column(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.space6)) {
            ClientNumberField(keyboardTypeState = keyboardType, state = clientNumber)
            ReactivationDateField(selected = readSelectedDate(selectedDate), updateSelectedDate = DateSelectionHandler(selectedDate))
        }
    }
}

/** The client number, typed as digits or, with the keyboard switch, as text. */
@Composable
internal fun ClientNumberField(keyboardTypeState: MutableState<KeyboardType>, state: MutableState<String>) {
    RequestFocusAfterDelay { focusRequester ->
        ReactivationClientNumberField(keyboardTypeState, state).Content(focusRequester)
    }
}

/** The birth date; tapping it opens the date picker. */
@Composable
internal fun ReactivationDateField(selected: Date?, updateSelectedDate: (Date) -> Unit) {
    val context = LocalContext.current
    val label = stringResource(R.string.spb_reactivation_identification_label_birth_date)
    Text(
        text = selected?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) } ?: label,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                val calendar = Calendar.getInstance().apply { selected?.let { time = it } }
                DatePickerDialog(
                    context,
                    { _, year, month, day ->
                        updateSelectedDate(Calendar.getInstance().apply { set(year, month, day) }.time)
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                ).show()
            }
            .padding(UnifiedDesignSystemTheme.spaces.space6),
    )
}

internal fun readClientNumber(state: MutableState<String>): String = state.value

internal fun writeClientNumber(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun readKeyboardType(state: MutableState<KeyboardType>): KeyboardType = state.value

internal fun writeKeyboardType(state: MutableState<KeyboardType>, value: KeyboardType) {
    state.value = value
}

internal fun readSelectedDate(state: MutableState<Date?>): Date? = state.value

internal fun writeSelectedDate(state: MutableState<Date?>, value: Date) {
    state.value = value
}
