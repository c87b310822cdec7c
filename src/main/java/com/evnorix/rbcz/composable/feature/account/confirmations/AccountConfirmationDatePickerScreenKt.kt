/*
 * Lets the user pick an account confirmation type from a bottom sheet and then a date, and opens
 * the confirmation detail screen for that pair. The first layout pass sets a positioned flag, and
 * that flag starts an effect that expands the sheet after a short delay. Choosing a type stores it
 * and collapses the sheet. The date widget and the footer button appear only once a type is set.
 * The button hands the type and date to AccountScreenData and then navigates, so the chosen values
 * live both in saveable screen state and in that shared object.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.account.confirmations

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.select.SelectInputTrailing
import com.garmeren.mobrix.design.input.select.SelectInputUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.DateFilter
import com.evnorix.rbcz.composable.common.components.DatePickerWidget
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import cz.rb.app.smartphonebanking.R
import java.util.Date
import kotlinx.coroutines.delay

@Composable
fun AccountConfirmationDatePickerScreen(navController: NavController) {
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, and its confirmation lambda answers false to every proposed state
    // change. Together with swipeEnabled = false below, the sheet is moved only through
    // expandBottomSheet and collapseBottomSheet.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(
            initialValue = SheetValue.Hidden,
            confirmStateChange = { false }
        )
    )
    // This uses plain remember, not rememberSaveable, so the flag starts false again whenever the
    // state is recreated.
    val isComponentPositioned = remember { mutableStateOf(false) }

    // The effect is keyed on the flag value. It runs first with false and does nothing, then runs
    // once more when the flag becomes true. Later positioning callbacks write true again, which
    // does not change the key, so the sheet is not re-expanded.
    LaunchedEffect(isComponentPositioned.value) {
        if (isComponentPositioned.value) {
            // open the type selection sheet shortly after the screen has been laid out
            delay(250)
            bottomSheetScaffoldState.expandBottomSheet(this)
        }
    }

    // The date defaults to the current moment. Date is Serializable, so rememberSaveable can keep
    // it across configuration changes.
    val selectedDate = rememberSaveable {
        mutableStateOf(Date())
    }
    // A null value means no type has been chosen yet. In that state the title is empty, and both
    // the date section and the footer button are omitted.
    val accountConfirmationType = rememberSaveable {
        mutableStateOf<AccountConfirmationType?>(null)
    }

    RbScaffold(modifier = Modifier.onGloballyPositioned {
        isComponentPositioned.value = true
    }, title = getAccountConfirmationTitle(accountConfirmationType.value), navController = navController, footer = {
        Column {
            // The button is composed only after a type is chosen. The let inside onClick still
            // reads the value at click time.
            if (accountConfirmationType.value != null) {
                ScaffoldMainButton(
                    text = stringResource(R.string.accounts_confirmations_button_show),
                    onClick = {
                        accountConfirmationType.value?.let { type ->
                            AccountScreenData.setAccountConfirmation(type, selectedDate.value)
                            // The type and date are stored in AccountScreenData before navigate is
                            // called, so they are already set when the detail route is opened.
                            navController.navigate(NavigationScreen.AccountConfirmationDetail.route)
                        }
                    }
                )
            }
        }
    }, topBarVisible = true, bottomSheetConfig = bottomSheetConfig(
        header = {
            AccountConfirmationTypeBottomSheetHeader()
        }, content = {
            AccountConfirmationTypeBottomSheetContent(onTypeSelected = {
                accountConfirmationType.value = it
                bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
            })
        }, footer = {
            AccountConfirmationTypeBottomSheetFooter { navController.popBackStack() }
        }, scaffoldState = bottomSheetScaffoldState, swipeEnabled = false
    )) {
        // This is the same null check as the footer, so the date section and the button appear
        // together.
        if (accountConfirmationType.value != null) {
            HeaderWidget(
                title = stringResource(id = R.string.accounts_confirmations_title_date),
                subtitle = null,
                size = WidgetHeaderSize.Large,
                showDivider = false
            ) {
                Column {
                    // This input only shows the picked date, formatted with the default date
                    // format. Its onClick is empty, and the date changes only through the picker
                    // below.
                    SelectInputUDS(value = FormattingUtils.getDefaultDateFormat().format(selectedDate.value),
                        label = stringResource(id = R.string.accounts_confirmations_label_date),
                        backgroundColor = TextInputBackgroundColor.OnBaseline,
                        trailing = SelectInputTrailing.Icon(
                            icon = painterResource(R.drawable.ui_ic_calendar), null
                        ), onClick = { }
                    )

                    SeparatorUDS(size = SeparatorSize.TINY)
                    // Date() is evaluated again on every recomposition, so the newest selectable
                    // date follows the current time. With initialMinDate = null, no earliest date
                    // is set.
                    DatePickerWidget(
                        date = selectedDate.value,
                        dateFilter = DateFilter(initialMinDate = null, initialMaxDate = Date()),
                        horizontalPadding = UnifiedDesignSystemTheme.spaces.horizontalPadding,
                        onDateChanged = { value ->
                            selectedDate.value = value
                        }
                    )
                }
            }
        }
    }
}

/**
 * Gets the localized title for the given account confirmation type.
 * Maps [AccountConfirmationType] to the appropriate string resource.
 *
 * @param type The account confirmation type.
 * @return The localized title string.
 */
@Composable
fun getAccountConfirmationTitle(
    type: AccountConfirmationType?
): String {
    // The parameter is nullable. The else branch therefore covers null, which gives the empty
    // title shown before any type is picked.
    return when (type) {
        AccountConfirmationType.BALANCE -> stringResource(id = R.string.accounts_confirmations_label_balance)
        AccountConfirmationType.MANAGEMENT -> stringResource(id = R.string.accounts_confirmations_label_account)
        else -> ""
    }
}
