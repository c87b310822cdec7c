/*
 * Builds the payments intro screen in Jetpack Compose. PaymentsIntroScreen reads the view model's
 * LiveData as Compose state, starts loading on ON_CREATE and hands the values to
 * PaymentsIntroContent, or shows an empty scaffold once payment to mobile may proceed.
 * FavouriteRecipients, NewPaymentContent and OtherPaymentTypesContent draw the recipient
 * shortcuts, the new-payment entry points and the optional payment types, and each navigates
 * through the shared NavHostController. A second PaymentsIntroScreen overload shows two debug
 * account panels. The remaining private helpers are one-line State accessors and functions that
 * build character arrays from integer keys by chained XOR, which assembleTableString combines
 * through an index string.
 */
package com.evnorix.rbcz.composable.feature.payment.intro

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentWithFlag
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToPaymentFromTemplatePicker
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToPaymentToOwnPicker
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.session.AnalyticsManager
import cz.rb.app.smartphonebanking.R
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.evnorix.rbcz.composable.common.components.RbScaffoldEmptyScreen
import com.evnorix.rbcz.composable.feature.payment.qr.PaymentQrScannerScreenData
import com.evnorix.rbcz.composable.feature.payment.qr.QrPaymentType
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToPaymentToMobileContacts
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.data.mch.model.PageId
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.debug.DebugData
import com.evnorix.rbcz.composable.feature.payment.rbexchange.RbExchangeScreenData
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType

/**
 * Draws a large subheader whose trailing button opens the full recipients list, followed by a
 * horizontally scrolling row with one tile per favourite recipient. The same account, which is
 * null until the view model has loaded one, goes unchanged to every tile. With an empty recipients
 * list the row has no items, but the subheader and its button are still drawn.
 */
@Composable
internal fun FavouriteRecipients(
    navController: NavHostController,
    account: BankAccountWithCurrency?,
    recipients: List<PaymentRecipient>,
) {
    // The trailing button's lambda runs on each tap, not during composition, so the identifier
    // characters below are rebuilt from scratch every time the button is pressed.
    ListSubHeaderUDS(
        title = stringResource(R.string.payments_intro_label_recipients),
        size = com.garmeren.mobrix.design.tables.ListSubHeaderSize.Large,
        trailing = ListSubHeaderUDSTrailing.Button(stringResource(R.string.payments_intro_link_recipients_all)) {
            // Assembled at runtime from encoded characters.
            val cs = CharArray(27)
            // Only this slot is seeded from constants. The two literals are Long because they
            // exceed the Int range, their XOR is narrowed to Int and then to a Char, and every
            // later slot is an already filled slot XORed with a small constant.
            cs[21] = (0xffffaadf xor 0xffffaabe).toInt().toChar()
            // Statement order matters because each right-hand side reads a slot assigned earlier.
            // For example, cs[14] is cs[21] xor 0xc, so cs[15] on the next line, cs[14] xor 8,
            // equals cs[21] xor 4.
            cs[14] = (cs[21].code xor 0xc).toChar()
            cs[15] = (cs[14].code xor 8).toChar()
            // cs[11] is cs[15] xor 0xb, and cs[15] is cs[21] xor 4, so cs[11] equals cs[21] xor
            // 0xf.
            cs[11] = (cs[15].code xor 0xb).toChar()
            // cs[3] is cs[14] xor 4, and 0xc xor 4 is 8, so cs[3] equals cs[21] xor 8.
            cs[3] = (cs[14].code xor 4).toChar()
            cs[10] = (cs[14].code xor 0x22).toChar()
            cs[1] = (cs[3].code xor 0xc).toChar()
            cs[5] = (cs[10].code xor 0x26).toChar()
            cs[8] = (cs[5].code xor 0x1d).toChar()
            cs[9] = (cs[15].code xor 0x16).toChar()
            cs[4] = (cs[10].code xor 0x3f).toChar()
            cs[22] = (cs[10].code xor 0x36).toChar()
            cs[23] = (cs[11].code xor 3).toChar()
            cs[12] = (cs[1].code xor 0x21).toChar()
            cs[13] = (cs[4].code xor 0x1f).toChar()
            // XOR with zero copies the value, so cs[24] always holds the same character as cs[1].
            cs[24] = (cs[1].code xor 0).toChar()
            // cs[16] reads cs[24], which is filled only on the line above. Because cs[24] equals
            // cs[1], cs[16] is in effect cs[1] xor 0x16.
            cs[16] = (cs[24].code xor 0x16).toChar()
            cs[17] = (cs[3].code xor 0x1d).toChar()
            cs[18] = (cs[8].code xor 0x1d).toChar()
            cs[2] = (cs[10].code xor 0x2c).toChar()
            cs[20] = (cs[8].code xor 0x24).toChar()
            cs[0] = (cs[10].code xor 0x3d).toChar()
            cs[19] = (cs[20].code xor 0x33).toChar()
            cs[6] = (cs[19].code xor 6).toChar()
            cs[7] = (cs[16].code xor 0x1d).toChar()
            // By the end of this block every slot from 0 through 26 has been written exactly once,
            // so the array passed to String holds no unset entries.
            cs[26] = (cs[14].code xor 0x19).toChar()
            cs[25] = (cs[13].code xor 1).toChar()
            // The identifier goes to AnalyticsManager before navigation is requested, so that call
            // always runs first on a tap. intern() returns the pooled canonical instance, so each
            // tap passes the same String object for this equal content.
            AnalyticsManager.requireIdentifier(String(cs).intern())
            // navigate uses the route of NavigationScreen.RecipientsList with default options, so
            // the list is pushed on top of the intro screen's back stack entry.
            navController.navigate(route = NavigationScreen.RecipientsList.route)
        }
    )
    // The row fills the width and is inset on both horizontal sides by the theme's contentPadding,
    // the same spacing value that NewPaymentContent uses for its button.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.contentPadding)
    ) {
        // No key is supplied, so items are identified by position only.
        // FavouriteRecipientItemContent returns a composable function that is invoked right away
        // with the LazyItemScope and the index, and it receives the whole recipients list rather
        // than one recipient.
        items(recipients.size) { index ->
            FavouriteRecipientItemContent(
                items = recipients,
                account = account,
                navController = navController
            )(this, index)
        }
    }
}

/**
 * Renders the new-payment entry points as a vertical list of cells, followed by a full-width
 * button. The QR and template cells are always present, and the own-account and payment-to-mobile
 * cells appear only when their flags are true. Clicks on QR and payment to mobile go to the
 * caller's callbacks, while the template cell, the own-account cell and the button navigate
 * directly through navController.
 */
@Composable
internal fun NewPaymentContent(
    navController: NavHostController,
    showToOwnAccount: Boolean,
    isPnmEnabled: Boolean,
    userHasRecipients: Boolean,
    onCheckPnmAvailability: () -> Unit,
    onQrPaymentClick: () -> Unit,
) {
    // The QR cell always draws a divider, because the template cell is always rendered directly
    // after it.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(stringResource(R.string.payments_intro_link_QR)),
        leading = ListCellUDSLeading.Squircle(R.drawable.ui_ic_code_qr, null, palette = SquirclePalette.Subtle),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = true,
        onListCellClick = onQrPaymentClick
    )
    // A divider is drawn only between rows: the template cell shows one exactly when at least one
    // more cell follows. Example: showToOwnAccount = false and isPnmEnabled = true gives true
    // here, and the list ends with the payment-to-mobile cell. Both false gives false, which makes
    // the template cell the last row.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(stringResource(R.string.payments_intro_link_template)),
        leading = ListCellUDSLeading.Squircle(R.drawable.ui_ic_task_done, null, palette = SquirclePalette.Subtle),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = showToOwnAccount || isPnmEnabled,
        onListCellClick = { navigateToPaymentFromTemplatePicker(navController, userHasRecipients) }
    )
    // The own-account cell shows a divider only when the payment-to-mobile cell is drawn below it.
    // Like the template cell, it passes userHasRecipients on to its picker navigation.
    if (showToOwnAccount) {
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(stringResource(R.string.payments_intro_link_own_account)),
            leading = ListCellUDSLeading.Squircle(R.drawable.ui_ic_person_service, null, palette = SquirclePalette.Subtle),
            trailing = ListCellUDSTrailing.Picker(),
            showDivider = isPnmEnabled,
            onListCellClick = { navigateToPaymentToOwnPicker(navController, userHasRecipients) }
        )
    }
    // When present, the payment-to-mobile cell is always last, so it never draws a divider. Its
    // click only invokes onCheckPnmAvailability. In PaymentsIntroScreen that asks the view model,
    // and navigation to the contacts follows later from the observed availability flag, not from
    // this click.
    if (isPnmEnabled) {
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(stringResource(R.string.pnm_title)),
            leading = ListCellUDSLeading.Squircle(R.drawable.ui_ic_mobile, null, palette = SquirclePalette.Subtle),
            trailing = ListCellUDSTrailing.Picker(),
            showDivider = false,
            onListCellClick = onCheckPnmAvailability
        )
    }
    // The button uses contentPadding at the start, top and end but bottomPadding below. It always
    // opens the domestic payment form with isEditable = false, whatever the flags above are.
    buttonUDSAnimated(
        text = stringResource(R.string.payments_intro_button_new),
        modifier = Modifier
            .padding(
                start = UnifiedDesignSystemTheme.spaces.contentPadding,
                top = UnifiedDesignSystemTheme.spaces.contentPadding,
                end = UnifiedDesignSystemTheme.spaces.contentPadding,
                bottom = UnifiedDesignSystemTheme.spaces.bottomPadding
            )
            .fillMaxWidth(),
        leadingIcon = R.drawable.ui_ic_forward,
        onClick = { navigateToDomesticPaymentWithFlag(navController, isEditable = false) }
    )
}

// Lists the other payment types that are enabled; tapping one runs its navigation action.
@Composable
internal fun OtherPaymentTypesContent(
    navController: NavHostController,
    showPayMeButton: Boolean,
    showRbExchangeButton: Boolean,
    showWithdrawalsButton: Boolean,
    isBusinessBanking: Boolean,
) {
    // The order of the entries comes from otherPaymentItems, with fpoFirst taken from
    // isBusinessBanking. The list is requested again on every composition of this function.
    val otherPaymentTypes: List<OtherPaymentItem> =
        otherPaymentItems(fpoFirst = isBusinessBanking)

    // The when below gates only PayMe, Exchange and Withdrawal on their flags. Any other
    // OtherPaymentItem subtype falls into else and is always shown. index keeps the item's
    // position in the unfiltered list and is used only for the divider.
    otherPaymentTypes.forEachIndexed { index, otherPaymentItem ->
        val shouldShowItem: Boolean =
            when (otherPaymentItem) {
                is OtherPaymentItem.PayMe ->
                    showPayMeButton

                is OtherPaymentItem.Exchange ->
                    showRbExchangeButton

                is OtherPaymentItem.Withdrawal ->
                    showWithdrawalsButton

                else -> true
            }
        // Hidden items are skipped without a placeholder, so they take no space and get no click
        // handler.
        if (shouldShowItem) {
            // The label comes from the item's labelRes. A click calls the item's own action with
            // navController, so each payment type's destination is defined by OtherPaymentItem,
            // not here. The divider is dropped only for the item at the last position of the full
            // list.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(otherPaymentItem.labelRes)),
                // Withdrawals carry an extra "new" pill before the picker.
                trailing = if (otherPaymentItem is OtherPaymentItem.Withdrawal) {
                    // The pair puts the "new" pill first and the picker second, so the withdrawal
                    // cell still ends with the same picker trailing element as the other cells.
                    ListCellUDSDualHorizontalItem(
                        first = ListCellUDSTrailing.Pill(
                            label = stringResource(R.string.settings_pill_new)
                        ),
                        second = ListCellUDSTrailing.Picker()
                    )
                } else {
                    ListCellUDSTrailing.Picker()
                },
                showDivider = index != otherPaymentTypes.size - 1,
                onListCellClick = {
                    otherPaymentItem.action(navController)
                }
            )
        }
    }
}

/**
 * Entry composable for the payments intro route. The view model comes from hiltViewModel by
 * default, so inside a navigation graph it is scoped to the current back stack entry. LiveData is
 * turned into Compose state, loads start on ON_CREATE, and a LaunchedEffect swaps the content for
 * an empty scaffold and opens the mobile contacts once payment to mobile is allowed.
 */
@Composable
fun PaymentsIntroScreen(navController: NavHostController, viewModel: PaymentsIntroViewModel = hiltViewModel()) {
    // isLoading starts as true, so the content is told it is loading until the loading LiveData
    // first emits. Every other observed flag starts as false, except hasSavedRecipients.
    val isLoading by viewModel.loading.observeAsState(true)
    // selectedAccount is observed without an initial value, so currency is null until the LiveData
    // emits, and PaymentsIntroContent receives a null account until then.
    val currency by viewModel.selectedAccount.observeAsState()
    val recipients by viewModel.recipients.observeAsState(emptyList())
    val hasAccounts by viewModel.hasAccounts.observeAsState(false)
    val notSpecialAccount by viewModel.notSpecialAccount.observeAsState(false)
    val allowAllAccounts by viewModel.allowAllAccounts.observeAsState(false)
    val hasMultipleAccounts by viewModel.hasMultipleAccounts.observeAsState(false)
    // isBusinessBanking is read directly from the view model, not through observeAsState, so no
    // LiveData emission here recomposes the screen for it.
    val isBusinessBanking = viewModel.isBusinessBanking
    val pnmEnabled by viewModel.pnmEnabled.observeAsState(false)
    val mobilePaymentBlocked by viewModel.mobilePaymentBlocked.observeAsState(false)
    // mobilePaymentAvailable drives navigation through the LaunchedEffect below.
    // mobilePaymentBlocked only decides whether PaymentsIntroContent shows the availability error,
    // which onClosePnmError clears through the view model.
    val continueToPnm by viewModel.mobilePaymentAvailable.observeAsState(false)
    // hasSavedRecipients starts as true, so the template and own-account pickers receive
    // userHasRecipients = true before the real value arrives.
    val hasSavedRecipients by viewModel.hasSavedRecipients.observeAsState(true)
    // showEmptyScreen is remembered across recompositions and is set only to true in this
    // function. Once set, the intro content is not composed again while this composable stays in
    // composition.
    var showEmptyScreen by remember { mutableStateOf(false) }
    // Only ON_CREATE starts the loads. Every other lifecycle event reaching this observer is
    // ignored, so the requests below run once per ON_CREATE.
    initLifecycleEventObserver { event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            // showLoading is called first, so the loading flag is raised before any of the
            // requests after it are issued. The remaining calls run in the order written.
            viewModel.showLoading()
            viewModel.loadRecipients()
            viewModel.loadAccount()
            viewModel.checkIntroShown()
            viewModel.loadUserInfo()
        }
    }
    // When payment to mobile may go on, the intro is replaced by an empty screen and the contacts are opened
    LaunchedEffect(continueToPnm) {
        // The effect is keyed on continueToPnm, so it restarts whenever that value changes and
        // does nothing while the new value is false.
        val isAvailable = continueToPnm
        if (isAvailable) {
            // The empty screen is switched on and the view model is reset before navigation is
            // requested, so the intro content is not composed again behind the contacts screen.
            showEmptyScreen = true
            viewModel.reset()
            navigateToPaymentToMobileContacts(navController)
        }
    }
    // While showEmptyScreen is true, only the titled empty scaffold is composed, and none of the
    // observed flags affect what is drawn.
    if (showEmptyScreen) {
        RbScaffoldEmptyScreen(title = stringResource(R.string.payments_intro_title))
    } else {
        // The LiveData values unwrapped with !! below must not be null when read, because !!
        // throws on null. The initial values above only cover the time before each first emission.
        // The visibility flags are renamed here: notSpecialAccount gates PayMe, hasAccounts gates
        // exchange, allowAllAccounts gates withdrawals and hasMultipleAccounts gates the
        // own-account cell. The QR click writes Domestic into PaymentQrScannerScreenData before
        // navigating, so the holder already has that type when the scanner route opens.
        PaymentsIntroContent(
            navController = navController,
            loading = isLoading!!,
            account = currency,
            recipients = recipients!!,
            showPayMeButton = notSpecialAccount!!,
            showRbExchangeButton = hasAccounts!!,
            showWithdrawalsButton = allowAllAccounts!!,
            showToOwnAccount = hasMultipleAccounts!!,
            isBusinessBanking = isBusinessBanking,
            isPnmEnabled = pnmEnabled!!,
            onCheckPnmAvailability = { viewModel.checkPaymentToMobileAvailability() },
            showPnmAvailabilityError = mobilePaymentBlocked!!,
            userHasRecipients = hasSavedRecipients!!,
            onClosePnmError = { viewModel.clearMobilePaymentBlocked() },
            onQrPaymentClick = {
                PaymentQrScannerScreenData.selectedType = QrPaymentType.Domestic
                navController.navigate(NavigationScreen.PaymentQrScanner.route)
            })
    }
    // logPageView is called on every composition of this function after either branch, so it also
    // runs while the empty screen is shown.
    logPageView(PageId.APP_PAYMENT)
}

/**
 * Returns one character for each entry of tableIndices, taken from one of three fixed tables and
 * written in reverse order. The same constants give the same result on every call, and all
 * intermediate tables are rebuilt on each call.
 */
private fun assembleTableString(): String {
    // Each index is the XOR of the previous value and a constant.
    // Constants listed in index order:
    // 18, 54, 49, 42, 93, 18, 40, 22, 19, 9, 30, 19, 17, 24, 8, 24, 11, 60, 4, 26,
    // 40, 41, 3, 40, 48, 27, 59, 30, 8, 60, 62, 58, 49, 10, 31, 33, 10, 49, 11, 17,
    // 36, 23, 29, 44, 50, 26, 1, 47, 21, 4, 2, 50, 74, 43, 13, 63, 40, 24, 5, 37, 6,
    // 58, 42, 13, 21, 74, 31, 27, 6, 15, 23, 31, 35, 6, 36, 24, 61, 1, 0, 34, 51, 79,
    // 64, 1, 62, 8, 52, 9, 40, 14, 14, 4, 93, 91, 8, 84
    val tableIndices = buildString {
        // targetLength sets how many codes tableIndices gets. Iteration i reads the code appended
        // in iteration i - 1 together with xorKeys[i - 1].
        val targetLength = 102
        // XOR constants applied to successive characters
        val xorKeys = intArrayOf(
            18, 54, 49, 42, 93, 18, 40, 22, 19, 9,
            30, 19, 17, 24, 8, 24, 11, 60, 4, 26,
            40, 41, 3, 40, 48, 27, 59, 30, 8, 60,
            62, 58, 49, 10, 31, 33, 10, 49, 11, 17,
            36, 23, 29, 44, 50, 26, 1, 47, 21, 4,
            2, 50, 74, 43, 13, 63, 40, 24, 5, 37,
            6, 58, 42, 13, 21, 74, 31, 27, 6, 15,
            23, 31, 35, 6, 36, 24, 61, 1, 0, 34,
            51, 79, 64, 1, 62, 8, 52, 9, 40, 14,
            14, 4, 93, 91, 8, 84
        )
        // The chain starts from the fixed code 155. Each later code depends on all keys before it,
        // so changing one key changes that code and every code after it.
        append(155.toChar())
        for (i in 1 until targetLength) {
            // get reads from the StringBuilder being filled, so the loop relies on appending
            // exactly one character per iteration.
            val prevChar = get(i - 1)
            val prevCode = prevChar.code
            // XOR the previous character code with the corresponding key and append result
            append((prevCode xor xorKeys[i - 1]).toChar())
        }
    }
    // The three tables use fixed seeds. Each one is indexed by a character code from tableIndices,
    // so every code that reaches a table must lie within that table's size.
    val charTableA = buildXorCharTableA(191)
    val charTableB = buildXorCharTableB(29460)
    val charTableC = buildXorCharTableC(33195)
    // This function assembles a string by mapping each character from tableIndices to a character
// from one of three lookup tables (charTableA, charTableB, charTableC) based on the index modulo 3.
// It builds the string in reverse order, adding characters to the start of a new string for each index.

    return buildString {
        // Iterate over tableIndices characters with their indices
        for ((index, char) in tableIndices.withIndex()) {
            // Determine which character table to use based on index modulo 3
            val mappedChar = when (index % 3) {
                // Worked order: for tableIndices t0 t1 t2 t3 the result is A[t3] C[t2] B[t1]
                // A[t0]. Index 3 again selects table A, and each mapped character is inserted at
                // position 0 ahead of those already present.
                0 -> charTableA[char.code]
                1 -> charTableB[char.code]
                2 -> charTableC[char.code]
                else -> continue // Should never happen
            }
            // Prepend the mapped character to the string
            insert(0, mappedChar)
        }
    }
}

/**
 * Returns a 98-slot table that depends only on initialValue. Slot 19 is initialValue XORed with a
 * negative Int constant, with toChar keeping the low 16 bits, and every other written slot is a
 * slot filled earlier XORed with a constant. Each call allocates a new array, and equal inputs
 * give equal tables.
 */
private fun buildXorCharTableA(initialValue: Int): CharArray {
    val table = CharArray(98)

    // Each block below computes a character by XORing a previous character with a constant.
    // The comments indicate the constant used for each assignment.
    table[19] = (initialValue xor 0xffffec3a.toInt()).toChar() // initialValue XOR 0xffffec3a
    // Constants along a chain combine: table[61] is table[36] xor 31 and table[64] is table[61]
    // xor 1, so table[64] equals table[36] xor 30.
    table[36] = (table[19].code xor 29).toChar()                // table[19] XOR 29
    table[61] = (table[36].code xor 31).toChar()                // table[36] XOR 31
    table[73] = (table[36].code xor 9).toChar()                 // table[36] XOR 9
    table[28] = (table[73].code xor 31).toChar()                // table[73] XOR 31
    table[77] = (table[73].code xor 13).toChar()                // table[73] XOR 13
    table[64] = (table[61].code xor 1).toChar()                 // table[61] XOR 1
    table[27] = (table[64].code xor 64).toChar()                // table[64] XOR 64
    table[95] = (table[64].code xor 92).toChar()                // table[64] XOR 92
    table[29] = (table[77].code xor 17).toChar()                // table[77] XOR 17
    table[46] = (table[28].code xor 18).toChar()                // table[28] XOR 18
    table[84] = (table[46].code xor 39).toChar()                // table[46] XOR 39
    table[59] = (table[46].code xor 0).toChar()                 // table[46] XOR 0
    table[83] = (table[95].code xor 93).toChar()                // table[95] XOR 93
    table[57] = (table[28].code xor 47).toChar()                // table[28] XOR 47
    // table[45] repeats the expression used for table[64], and table[80] repeats it again further
    // down, so these three slots always hold the same character.
    table[45] = (table[61].code xor 1).toChar()                 // table[61] XOR 1
    table[78] = (table[57].code xor 58).toChar()                // table[57] XOR 58
    // XOR with 0 copies, so table[74] always equals the seed slot table[19]. table[59], table[7],
    // table[88], table[56], table[14], table[87] and table[76] are copies of their source slots in
    // the same way.
    table[74] = (table[19].code xor 0).toChar()                 // table[19] XOR 0
    table[89] = (table[59].code xor 26).toChar()                // table[59] XOR 26
    table[60] = (table[19].code xor 31).toChar()                // table[19] XOR 31
    table[21] = (table[73].code xor 22).toChar()                // table[73] XOR 22
    table[96] = (table[89].code xor 92).toChar()                // table[89] XOR 92
    table[2]  = (table[27].code xor 67).toChar()                // table[27] XOR 67
    table[11] = (table[21].code xor 65).toChar()                // table[21] XOR 65
    table[50] = (table[73].code xor 41).toChar()                // table[73] XOR 41
    table[93] = (table[77].code xor 78).toChar()                // table[77] XOR 78
    table[33] = (table[50].code xor 34).toChar()                // table[50] XOR 34
    table[42] = (table[50].code xor 36).toChar()                // table[50] XOR 36
    table[25] = (table[74].code xor 1).toChar()                 // table[74] XOR 1
    table[7]  = (table[42].code xor 0).toChar()                 // table[42] XOR 0
    table[24] = (table[64].code xor 12).toChar()                // table[64] XOR 12
    table[37] = (table[28].code xor 7).toChar()                 // table[28] XOR 7
    table[52] = (table[50].code xor 41).toChar()                // table[50] XOR 41
    table[79] = (table[2].code xor 36).toChar()                 // table[2] XOR 36
    table[4]  = (table[42].code xor 14).toChar()                // table[42] XOR 14
    table[66] = (table[89].code xor 11).toChar()                // table[89] XOR 11
    table[54] = (table[4].code xor 31).toChar()                 // table[4] XOR 31
    table[97] = (table[25].code xor 69).toChar()                // table[25] XOR 69
    table[88] = (table[66].code xor 0).toChar()                 // table[66] XOR 0
    table[67] = (table[66].code xor 11).toChar()                // table[66] XOR 11
    table[92] = (table[96].code xor 70).toChar()                // table[96] XOR 70
    table[39] = (table[52].code xor 20).toChar()                // table[52] XOR 20
    table[20] = (table[28].code xor 22).toChar()                // table[28] XOR 22
    table[53] = (table[20].code xor 29).toChar()                // table[20] XOR 29
    table[82] = (table[36].code xor 2).toChar()                 // table[36] XOR 2
    table[63] = (table[53].code xor 2).toChar()                 // table[53] XOR 2
    table[26] = (table[39].code xor 8).toChar()                 // table[39] XOR 8
    table[70] = (table[39].code xor 69).toChar()                // table[39] XOR 69
    table[22] = (table[28].code xor 21).toChar()                // table[28] XOR 21
    table[55] = (table[21].code xor 1).toChar()                 // table[21] XOR 1
    // table[1] uses the same source and constant as table[83], both being table[95] xor 93, so the
    // two slots are equal.
    table[1]  = (table[95].code xor 93).toChar()                // table[95] XOR 93
    table[94] = (table[59].code xor 70).toChar()                // table[59] XOR 70
    table[8]  = (table[82].code xor 27).toChar()                // table[82] XOR 27
    table[40] = (table[20].code xor 21).toChar()                // table[20] XOR 21
    table[81] = (table[19].code xor 25).toChar()                // table[19] XOR 25
    table[5]  = (table[11].code xor 75).toChar()                // table[11] XOR 75
    table[30] = (table[5].code xor 4).toChar()                  // table[5] XOR 4
    table[86] = (table[66].code xor 23).toChar()                // table[66] XOR 23
    table[49] = (table[42].code xor 90).toChar()                // table[42] XOR 90
    table[56] = (table[81].code xor 0).toChar()                 // table[81] XOR 0
    table[80] = (table[61].code xor 1).toChar()                 // table[61] XOR 1
    table[34] = (table[80].code xor 11).toChar()                // table[80] XOR 11
    table[15] = (table[88].code xor 31).toChar()                // table[88] XOR 31
    table[3]  = (table[93].code xor 20).toChar()                // table[93] XOR 20
    table[32] = (table[55].code xor 27).toChar()                // table[55] XOR 27
    table[31] = (table[79].code xor 61).toChar()                // table[79] XOR 61
    table[23] = (table[82].code xor 19).toChar()                // table[82] XOR 19
    table[58] = (table[34].code xor 11).toChar()                // table[34] XOR 11
    table[90] = (table[19].code xor 67).toChar()                // table[19] XOR 67
    table[41] = (table[73].code xor 23).toChar()                // table[73] XOR 23
    table[85] = (table[33].code xor 17).toChar()                // table[33] XOR 17
    table[0]  = (table[39].code xor 14).toChar()                // table[39] XOR 14
    table[10] = (table[20].code xor 9).toChar()                 // table[20] XOR 9
    table[68] = (table[89].code xor 26).toChar()                // table[89] XOR 26
    table[13] = (table[79].code xor 43).toChar()                // table[79] XOR 43
    table[62] = (table[37].code xor 34).toChar()                // table[37] XOR 34
    table[91] = (table[4].code xor 17).toChar()                 // table[4] XOR 17
    table[87] = (table[26].code xor 0).toChar()                 // table[26] XOR 0
    // table[71] is built exactly like table[50], both being table[73] xor 41, so they always
    // match.
    table[71] = (table[73].code xor 41).toChar()                // table[73] XOR 41
    table[75] = (table[73].code xor 28).toChar()                // table[73] XOR 28
    table[12] = (table[84].code xor 33).toChar()                // table[84] XOR 33
    table[65] = (table[12].code xor 6).toChar()                 // table[12] XOR 6
    table[47] = (table[40].code xor 23).toChar()                // table[40] XOR 23
    table[14] = (table[0].code xor 0).toChar()                  // table[0] XOR 0
    table[38] = (table[3].code xor 87).toChar()                 // table[3] XOR 87
    // table[35] and table[90] are both table[19] xor 67 and therefore equal.
    table[35] = (table[19].code xor 67).toChar()                // table[19] XOR 67
    table[17] = (table[55].code xor 13).toChar()                // table[55] XOR 13
    table[69] = (table[59].code xor 84).toChar()                // table[59] XOR 84
    table[76] = (table[64].code xor 0).toChar()                 // table[64] XOR 0
    table[44] = (table[47].code xor 27).toChar()                // table[47] XOR 27
    table[9]  = (table[84].code xor 39).toChar()                // table[84] XOR 39
    table[51] = (table[84].code xor 50).toChar()                // table[84] XOR 50
    table[16] = (table[60].code xor 92).toChar()                // table[60] XOR 92
    table[18] = (table[9].code xor 27).toChar()                 // table[9] XOR 27
    table[43] = (table[63].code xor 65).toChar()                // table[63] XOR 65
    table[48] = (table[89].code xor 1).toChar()                 // table[89] XOR 1
    table[72] = (table[47].code xor 19).toChar()                // table[47] XOR 19
    table[6]  = (table[93].code xor 84).toChar()                // table[93] XOR 84

    // The array is returned as it stands, and any slot this chain does not write keeps the Char
    // default with code 0.
    return table
}

/**
 * Builds a 102-slot table the same way as buildXorCharTableA, but the chain is seeded at slot 81
 * from initialValue xor 0xffffda0c.toInt(). XOR is its own inverse, so every written slot equals
 * the seed XORed with one constant, obtained by XORing the constants along that slot's chain.
 */
private fun buildXorCharTableB(initialValue: Int): CharArray {
    val table = CharArray(102)
    // Initialize the first character with initialValue XOR 0xffffda0c
    table[81] = (initialValue xor 0xffffda0c.toInt()).toChar()
    // Each element is the XOR of an earlier element with a constant
    table[56] = (table[81].code xor 23).toChar()  // table[81] XOR 23
    table[83] = (table[81].code xor 61).toChar()  // table[81] XOR 61
    table[32] = (table[56].code xor 22).toChar()  // table[56] XOR 22
    table[29] = (table[56].code xor 6).toChar()   // table[56] XOR 6
    table[101] = (table[81].code xor 93).toChar() // table[81] XOR 93
    table[66] = (table[56].code xor 32).toChar()  // table[56] XOR 32
    table[31] = (table[56].code xor 23).toChar()  // table[56] XOR 23
    table[8] = (table[66].code xor 42).toChar()   // table[66] XOR 42
    table[39] = (table[81].code xor 25).toChar()  // table[81] XOR 25
    table[65] = (table[32].code xor 26).toChar()  // table[32] XOR 26
    table[6] = (table[8].code xor 7).toChar()     // table[8] XOR 7
    table[13] = (table[6].code xor 12).toChar()   // table[6] XOR 12
    // Example of a collapsed chain: table[83] is the seed xor 61, so table[99] is the seed xor 66
    // (61 xor 127), and table[50] on the next line is the seed xor 48 (66 xor 114).
    table[99] = (table[83].code xor 127).toChar() // table[83] XOR 127
    table[50] = (table[99].code xor 114).toChar() // table[99] XOR 114
    table[100] = (table[32].code xor 68).toChar() // table[32] XOR 68
    table[89] = (table[29].code xor 6).toChar()   // table[29] XOR 6
    table[68] = (table[99].code xor 88).toChar()  // table[99] XOR 88
    table[34] = (table[31].code xor 17).toChar()  // table[31] XOR 17
    table[53] = (table[100].code xor 68).toChar() // table[100] XOR 68
    table[22] = (table[32].code xor 6).toChar()   // table[32] XOR 6
    table[1] = (table[8].code xor 6).toChar()     // table[8] XOR 6
    table[25] = (table[81].code xor 24).toChar()  // table[81] XOR 24
    table[51] = (table[50].code xor 33).toChar()  // table[50] XOR 33
    // table[48] copies table[1]. table[14], table[45], table[94], table[3] and table[18] are also
    // plain copies of their source slots.
    table[48] = (table[1].code xor 0).toChar()    // table[1] XOR 0
    table[17] = (table[48].code xor 12).toChar()  // table[48] XOR 12
    table[43] = (table[22].code xor 93).toChar()  // table[22] XOR 93
    table[49] = (table[32].code xor 91).toChar()  // table[32] XOR 91
    table[15] = (table[100].code xor 75).toChar() // table[100] XOR 75
    table[14] = (table[89].code xor 0).toChar()   // table[89] XOR 0
    table[74] = (table[83].code xor 97).toChar()  // table[83] XOR 97
    table[87] = (table[6].code xor 1).toChar()    // table[6] XOR 1
    table[23] = (table[17].code xor 2).toChar()   // table[17] XOR 2
    table[12] = (table[23].code xor 19).toChar()  // table[23] XOR 19
    table[60] = (table[89].code xor 13).toChar()  // table[89] XOR 13
    table[80] = (table[51].code xor 11).toChar()  // table[51] XOR 11
    table[88] = (table[68].code xor 61).toChar()  // table[68] XOR 61
    table[91] = (table[25].code xor 9).toChar()   // table[25] XOR 9
    table[37] = (table[25].code xor 13).toChar()  // table[25] XOR 13
    table[54] = (table[99].code xor 81).toChar()  // table[99] XOR 81
    table[86] = (table[65].code xor 29).toChar()  // table[65] XOR 29
    table[20] = (table[14].code xor 19).toChar()  // table[14] XOR 19
    table[2] = (table[100].code xor 92).toChar()  // table[100] XOR 92
    table[58] = (table[20].code xor 31).toChar()  // table[20] XOR 31
    table[27] = (table[37].code xor 79).toChar()  // table[37] XOR 79
    table[63] = (table[56].code xor 13).toChar()  // table[56] XOR 13
    // table[0] is built exactly like table[89], both being table[29] xor 6, so the two slots
    // match.
    table[0] = (table[29].code xor 6).toChar()    // table[29] XOR 6
    table[16] = (table[25].code xor 66).toChar()  // table[25] XOR 66
    table[40] = (table[60].code xor 11).toChar()  // table[60] XOR 11
    table[96] = (table[34].code xor 17).toChar()  // table[34] XOR 17
    table[79] = (table[14].code xor 6).toChar()   // table[14] XOR 6
    table[77] = (table[32].code xor 12).toChar()  // table[32] XOR 12
    table[41] = (table[91].code xor 11).toChar()  // table[91] XOR 11
    table[24] = (table[89].code xor 1).toChar()   // table[89] XOR 1
    table[73] = (table[34].code xor 69).toChar()  // table[34] XOR 69
    table[64] = (table[65].code xor 9).toChar()   // table[65] XOR 9
    // table[11] and table[49] are both table[32] xor 91, and table[67] repeats table[65]'s
    // table[32] xor 26, so both pairs are equal.
    table[11] = (table[32].code xor 91).toChar()  // table[32] XOR 91
    table[9] = (table[58].code xor 27).toChar()   // table[58] XOR 27
    table[75] = (table[91].code xor 53).toChar()  // table[91] XOR 53
    table[82] = (table[74].code xor 91).toChar()  // table[74] XOR 91
    table[52] = (table[17].code xor 1).toChar()   // table[17] XOR 1
    table[36] = (table[81].code xor 4).toChar()   // table[81] XOR 4
    table[26] = (table[73].code xor 69).toChar()  // table[73] XOR 69
    table[55] = (table[34].code xor 36).toChar()  // table[34] XOR 36
    table[38] = (table[56].code xor 26).toChar()  // table[56] XOR 26
    table[93] = (table[40].code xor 11).toChar()  // table[40] XOR 11
    table[45] = (table[63].code xor 0).toChar()   // table[63] XOR 0
    table[5] = (table[11].code xor 75).toChar()   // table[11] XOR 75
    table[21] = (table[27].code xor 65).toChar()  // table[27] XOR 65
    table[72] = (table[79].code xor 17).toChar()  // table[79] XOR 17
    table[59] = (table[14].code xor 22).toChar()  // table[14] XOR 22
    table[44] = (table[29].code xor 12).toChar()  // table[29] XOR 12
    table[57] = (table[80].code xor 13).toChar()  // table[80] XOR 13
    table[47] = (table[34].code xor 23).toChar()  // table[34] XOR 23
    table[33] = (table[9].code xor 6).toChar()    // table[9] XOR 6
    table[67] = (table[32].code xor 26).toChar()  // table[32] XOR 26
    table[97] = (table[12].code xor 72).toChar()  // table[12] XOR 72
    table[85] = (table[86].code xor 6).toChar()   // table[86] XOR 6
    table[35] = (table[34].code xor 75).toChar()  // table[34] XOR 75
    table[7] = (table[47].code xor 6).toChar()    // table[47] XOR 6
    table[94] = (table[27].code xor 0).toChar()   // table[27] XOR 0
    table[19] = (table[33].code xor 31).toChar()  // table[33] XOR 31
    table[84] = (table[12].code xor 28).toChar()  // table[12] XOR 28
    table[76] = (table[74].code xor 73).toChar()  // table[74] XOR 73
    table[42] = (table[59].code xor 1).toChar()   // table[59] XOR 1
    table[95] = (table[68].code xor 5).toChar()   // table[68] XOR 5
    table[4] = (table[12].code xor 8).toChar()    // table[12] XOR 8
    table[3] = (table[11].code xor 0).toChar()    // table[11] XOR 0
    table[10] = (table[33].code xor 11).toChar()  // table[33] XOR 11
    table[78] = (table[0].code xor 14).toChar()   // table[0] XOR 14
    table[61] = (table[24].code xor 22).toChar()  // table[24] XOR 22
    // table[70] is table[25] xor 9, the same as table[91], so those slots are equal.
    table[70] = (table[25].code xor 9).toChar()   // table[25] XOR 9
    table[46] = (table[5].code xor 17).toChar()   // table[5] XOR 17
    table[98] = (table[58].code xor 91).toChar()  // table[58] XOR 91
    table[30] = (table[4].code xor 27).toChar()   // table[4] XOR 27
    table[90] = (table[40].code xor 23).toChar()  // table[40] XOR 23
    table[28] = (table[47].code xor 20).toChar()  // table[47] XOR 20
    table[62] = (table[21].code xor 38).toChar()  // table[21] XOR 38
    table[69] = (table[63].code xor 26).toChar()  // table[63] XOR 26
    table[71] = (table[76].code xor 15).toChar()  // table[76] XOR 15
    table[18] = (table[87].code xor 0).toChar()   // table[87] XOR 0
    table[92] = (table[0].code xor 6).toChar()    // table[0] XOR 6

    // Any slot that no statement above writes stays at the Char default with code 0 in the
    // returned array.
    return table
}

/**
 * Same scheme as the other table builders, with 98 slots seeded at slot 93 from initialValue xor
 * 0xffff8186.toInt(). toChar keeps only the low 16 bits of that result, so the constant's set
 * upper bits do not reach the table.
 */
private fun buildXorCharTableC(initialValue: Int): CharArray {
    val table = CharArray(98)
    // Set the first character as initialValue XOR 0xffff8186.toInt()
    table[93] = (initialValue xor 0xffff8186.toInt()).toChar()
    // The rest of the characters are XOR operations with different constants
    table[94] = (table[93].code xor 11).toChar()
    table[20] = (table[93].code xor 74).toChar()
    // table[20] is the seed xor 74, so table[73] is the seed xor 67. table[52] further down is
    // also the seed xor 67, so the two slots are equal.
    table[73] = (table[20].code xor 9).toChar()
    table[56] = (table[93].code xor 78).toChar()
    // table[9] is the seed xor 78 (67 xor 13), the same as table[56] above, and table[60] later
    // copies it.
    table[9] = (table[73].code xor 13).toChar()
    table[17] = (table[73].code xor 26).toChar()
    // XOR with 0 makes table[85] a copy of table[17]. table[12], table[80], table[74], table[67],
    // table[92] and table[49] below are copies of their sources in the same way.
    table[85] = (table[17].code xor 0).toChar()
    table[96] = (table[85].code xor 82).toChar()
    table[59] = (table[56].code xor 26).toChar()
    table[45] = (table[17].code xor 13).toChar()
    table[52] = (table[93].code xor 67).toChar()
    table[47] = (table[56].code xor 6).toChar()
    table[60] = (table[9].code xor 0).toChar()
    table[76] = (table[94].code xor 95).toChar()
    table[12] = (table[47].code xor 0).toChar()
    table[35] = (table[94].code xor 31).toChar()
    table[18] = (table[45].code xor 1).toChar()
    table[16] = (table[73].code xor 87).toChar()
    table[90] = (table[56].code xor 90).toChar()
    table[83] = (table[16].code xor 65).toChar()
    table[2] = (table[94].code xor 92).toChar()
    table[82] = (table[2].code xor 31).toChar()
    table[95] = (table[96].code xor 7).toChar()
    table[84] = (table[16].code xor 125).toChar()
    table[24] = (table[82].code xor 16).toChar()
    table[58] = (table[85].code xor 42).toChar()
    table[65] = (table[17].code xor 17).toChar()
    table[28] = (table[90].code xor 72).toChar()
    table[81] = (table[17].code xor 23).toChar()
    table[68] = (table[82].code xor 28).toChar()
    table[86] = (table[83].code xor 29).toChar()
    table[8] = (table[20].code xor 25).toChar()
    // table[46] and table[42] are both table[47] xor 6, and table[92] later copies table[46], so
    // all three are equal.
    table[46] = (table[47].code xor 6).toChar()
    table[6] = (table[96].code xor 95).toChar()
    table[11] = (table[12].code xor 92).toChar()
    table[42] = (table[47].code xor 6).toChar()
    table[43] = (table[56].code xor 90).toChar()
    table[19] = (table[96].code xor 92).toChar()
    table[23] = (table[93].code xor 91).toChar()
    table[89] = (table[8].code xor 7).toChar()
    table[80] = (table[89].code xor 0).toChar()
    table[0] = (table[43].code xor 77).toChar()
    table[40] = (table[73].code xor 28).toChar()
    table[32] = (table[28].code xor 19).toChar()
    table[41] = (table[12].code xor 28).toChar()
    table[30] = (table[43].code xor 79).toChar()
    table[22] = (table[9].code xor 7).toChar()
    table[74] = (table[19].code xor 0).toChar()
    table[87] = (table[43].code xor 75).toChar()
    table[44] = (table[80].code xor 7).toChar()
    table[3] = (table[83].code xor 65).toChar()
    table[50] = (table[65].code xor 34).toChar()
    table[36] = (table[2].code xor 29).toChar()
    table[72] = (table[40].code xor 4).toChar()
    table[14] = (table[9].code xor 23).toChar()
    // table[34] and table[88] both take table[93] xor 95 and always match, and table[67] copies
    // table[34].
    table[34] = (table[93].code xor 95).toChar()
    table[4] = (table[90].code xor 84).toChar()
    table[21] = (table[35].code xor 65).toChar()
    table[67] = (table[34].code xor 0).toChar()
    table[27] = (table[50].code xor 126).toChar()
    table[78] = (table[86].code xor 1).toChar()
    table[75] = (table[59].code xor 11).toChar()
    table[92] = (table[46].code xor 0).toChar()
    table[48] = (table[23].code xor 14).toChar()
    table[7] = (table[35].code xor 90).toChar()
    table[39] = (table[94].code xor 92).toChar()
    table[33] = (table[96].code xor 67).toChar()
    table[38] = (table[36].code xor 9).toChar()
    table[49] = (table[11].code xor 0).toChar()
    table[88] = (table[93].code xor 95).toChar()
    table[55] = (table[43].code xor 64).toChar()
    table[70] = (table[47].code xor 90).toChar()
    table[57] = (table[32].code xor 6).toChar()
    table[15] = (table[46].code xor 14).toChar()
    table[62] = (table[92].code xor 27).toChar()
    table[77] = (table[87].code xor 17).toChar()
    table[97] = (table[7].code xor 93).toChar()
    table[64] = (table[24].code xor 1).toChar()
    table[26] = (table[12].code xor 23).toChar()
    table[1] = (table[33].code xor 29).toChar()
    table[61] = (table[45].code xor 28).toChar()
    table[69] = (table[73].code xor 89).toChar()
    table[71] = (table[18].code xor 63).toChar()
    table[37] = (table[17].code xor 2).toChar()
    table[79] = (table[40].code xor 44).toChar()
    table[25] = (table[41].code xor 2).toChar()
    table[91] = (table[58].code xor 34).toChar()
    table[54] = (table[21].code xor 10).toChar()
    table[13] = (table[60].code xor 22).toChar()
    table[29] = (table[14].code xor 6).toChar()
    table[5] = (table[2].code xor 8).toChar()
    table[66] = (table[33].code xor 23).toChar()
    table[51] = (table[94].code xor 80).toChar()
    table[63] = (table[54].code xor 54).toChar()
    table[10] = (table[59].code xor 23).toChar()
    table[53] = (table[7].code xor 25).toChar()
    table[31] = (table[85].code xor 23).toChar()

    // The filled array is returned directly, and each call builds a new one.
    return table
}

// Each helper builds a character table from an integer key through chained XOR steps.

private fun decodeCharsA(key: Int): CharArray =
  CharArray(103).apply {
    // The seed is computed in Long, so the sign-extended key sits in the upper bits before toInt
    // and toChar narrow it to 16 bits. apply returns the 103-slot array itself, so the function's
    // value is the filled table.
    this[7] = (0xFFFFE649L xor key.toLong()).toInt().toChar()
    // this[29] is the seed xor 17, and this[33] below is this[29] xor 23, so this[33] equals the
    // seed xor 6, the same value as this[91].
    this[29] = (this[7].code xor 17).toChar()
    this[91] = (this[7].code xor 6).toChar()
    this[45] = (this[7].code xor 26).toChar()
    this[63] = (this[45].code xor 23).toChar()
    this[80] = (this[45].code xor 11).toChar()
    this[70] = (this[63].code xor 13).toChar()
    this[61] = (this[80].code xor 17).toChar()
    this[33] = (this[29].code xor 23).toChar()
    this[79] = (this[63].code xor 20).toChar()
    this[62] = (this[29].code xor 49).toChar()
    this[99] = (this[29].code xor 86).toChar()
    this[39] = (this[80].code xor 8).toChar()
    this[59] = (this[70].code xor 17).toChar()
    this[38] = (this[61].code xor 13).toChar()
    // this[46] is this[33] xor 6, which cancels back to the seed this[7]. this[97] uses the same
    // expression, so both slots equal this[7].
    this[46] = (this[33].code xor 6).toChar()
    this[25] = (this[61].code xor 24).toChar()
    this[15] = (this[39].code xor 23).toChar()
    this[100] = (this[15].code xor 67).toChar()
    this[60] = (this[15].code xor 20).toChar()
    this[36] = (this[100].code xor 73).toChar()
    this[20] = (this[59].code xor 21).toChar()
    this[67] = (this[62].code xor 23).toChar()
    this[5] = (this[91].code xor 23).toChar()
    this[89] = (this[79].code xor 62).toChar()
    this[16] = (this[59].code xor 75).toChar()
    this[40] = (this[39].code xor 8).toChar()
    this[69] = (this[15].code xor 20).toChar()
    this[11] = (this[40].code xor 75).toChar()
    this[90] = (this[79].code xor 14).toChar()
    this[57] = (this[100].code xor 64).toChar()
    this[48] = (this[57].code xor 22).toChar()
    this[28] = (this[100].code xor 95).toChar()
    this[95] = (this[70].code xor 90).toChar()
    this[44] = (this[15].code xor 19).toChar()
    this[75] = (this[90].code xor 75).toChar()
    this[26] = (this[46].code xor 17).toChar()
    this[23] = (this[40].code xor 4).toChar()
    this[52] = (this[48].code xor 7).toChar()
    this[97] = (this[33].code xor 6).toChar()
    this[21] = (this[89].code xor 60).toChar()
    this[94] = (this[46].code xor 26).toChar()
    this[41] = (this[79].code xor 3).toChar()
    this[74] = (this[59].code xor 69).toChar()
    this[37] = (this[69].code xor 15).toChar()
    this[56] = (this[99].code xor 82).toChar()
    this[12] = (this[39].code xor 31).toChar()
    this[50] = (this[38].code xor 54).toChar()
    this[19] = (this[52].code xor 5).toChar()
    this[72] = (this[36].code xor 30).toChar()
    this[83] = (this[67].code xor 48).toChar()
    this[101] = (this[60].code xor 89).toChar()
    this[27] = (this[23].code xor 79).toChar()
    this[68] = (this[75].code xor 71).toChar()
    this[14] = (this[97].code xor 23).toChar()
    this[54] = (this[67].code xor 49).toChar()
    this[35] = (this[41].code xor 64).toChar()
    this[78] = (this[59].code xor 28).toChar()
    this[58] = (this[54].code xor 31).toChar()
    this[92] = (this[12].code xor 23).toChar()
    this[24] = (this[20].code xor 18).toChar()
    this[102] = (this[28].code xor 79).toChar()
    this[6] = (this[24].code xor 12).toChar()
    this[55] = (this[28].code xor 54).toChar()
    this[13] = (this[54].code xor 16).toChar()
    this[22] = (this[12].code xor 1).toChar()
    this[53] = (this[36].code xor 21).toChar()
    this[4] = (this[100].code xor 67).toChar()
    this[32] = (this[101].code xor 66).toChar()
    // this[3] copies this[11], and this[82] and this[93] further down copy this[61] and this[40].
    this[3] = (this[11].code xor 0).toChar()
    this[49] = (this[25].code xor 66).toChar()
    this[84] = (this[22].code xor 58).toChar()
    this[17] = (this[35].code xor 77).toChar()
    this[0] = (this[54].code xor 17).toChar()
    this[82] = (this[61].code xor 0).toChar()
    this[34] = (this[11].code xor 75).toChar()
    this[96] = (this[20].code xor 27).toChar()
    this[64] = (this[6].code xor 30).toChar()
    this[31] = (this[60].code xor 26).toChar()
    this[51] = (this[44].code xor 29).toChar()
    this[8] = (this[3].code xor 71).toChar()
    this[2] = (this[99].code xor 94).toChar()
    this[47] = (this[6].code xor 28).toChar()
    this[30] = (this[99].code xor 82).toChar()
    this[98] = (this[0].code xor 89).toChar()
    this[81] = (this[50].code xor 33).toChar()
    this[86] = (this[0].code xor 23).toChar()
    this[42] = (this[62].code xor 32).toChar()
    this[73] = (this[80].code xor 17).toChar()
    this[66] = (this[68].code xor 28).toChar()
    this[65] = (this[63].code xor 28).toChar()
    this[9] = (this[69].code xor 26).toChar()
    this[76] = (this[34].code xor 53).toChar()
    this[87] = (this[67].code xor 49).toChar()
    this[77] = (this[6].code xor 15).toChar()
    this[10] = (this[67].code xor 58).toChar()
    this[1] = (this[36].code xor 31).toChar()
    this[88] = (this[38].code xor 22).toChar()
    this[43] = (this[47].code xor 92).toChar()
    this[71] = (this[4].code xor 31).toChar()
    this[85] = (this[1].code xor 1).toChar()
    this[93] = (this[40].code xor 0).toChar()
    this[18] = (this[3].code xor 65).toChar()
  }

private fun decodeCharsB(key: Int): CharArray =
  CharArray(64).apply {
    // Seeded at slot 2 with the same Long arithmetic and narrowing as decodeCharsA, filling a
    // 64-slot array. this[39] below is a plain copy of the seed.
    this[2] = (0xFFFF8A43L xor key.toLong()).toInt().toChar()
    this[44] = (this[2].code xor 76).toChar()
    this[34] = (this[2].code xor 68).toChar()
    this[6] = (this[44].code xor 27).toChar()
    this[35] = (this[6].code xor 87).toChar()
    // this[62] is this[6] xor 18 and this[18] is this[62] xor 18, so this[18] always equals
    // this[6]. this[47] and this[20] are both this[18] xor 18, so they equal this[62].
    this[62] = (this[6].code xor 18).toChar()
    this[12] = (this[35].code xor 115).toChar()
    this[32] = (this[35].code xor 68).toChar()
    this[0] = (this[35].code xor 110).toChar()
    this[55] = (this[62].code xor 17).toChar()
    // this[13] copies this[55]. this[4] and this[50] further down copy this[37] and this[56] the
    // same way.
    this[13] = (this[55].code xor 0).toChar()
    this[1] = (this[44].code xor 3).toChar()
    this[3] = (this[44].code xor 58).toChar()
    this[27] = (this[6].code xor 7).toChar()
    this[46] = (this[0].code xor 39).toChar()
    this[21] = (this[13].code xor 6).toChar()
    this[31] = (this[21].code xor 27).toChar()
    this[48] = (this[12].code xor 36).toChar()
    this[58] = (this[27].code xor 21).toChar()
    this[56] = (this[35].code xor 79).toChar()
    this[18] = (this[62].code xor 18).toChar()
    this[22] = (this[12].code xor 115).toChar()
    this[47] = (this[18].code xor 18).toChar()
    this[39] = (this[2].code xor 0).toChar()
    this[29] = (this[34].code xor 11).toChar()
    this[28] = (this[31].code xor 27).toChar()
    this[51] = (this[31].code xor 13).toChar()
    this[37] = (this[18].code xor 30).toChar()
    this[60] = (this[55].code xor 3).toChar()
    this[41] = (this[28].code xor 29).toChar()
    this[17] = (this[32].code xor 43).toChar()
    this[14] = (this[27].code xor 31).toChar()
    this[53] = (this[56].code xor 3).toChar()
    this[50] = (this[56].code xor 0).toChar()
    this[30] = (this[32].code xor 18).toChar()
    this[25] = (this[58].code xor 22).toChar()
    this[42] = (this[47].code xor 6).toChar()
    this[11] = (this[22].code xor 76).toChar()
    this[40] = (this[11].code xor 32).toChar()
    this[63] = (this[11].code xor 30).toChar()
    this[10] = (this[30].code xor 19).toChar()
    this[9] = (this[1].code xor 11).toChar()
    this[52] = (this[56].code xor 10).toChar()
    this[45] = (this[60].code xor 33).toChar()
    this[26] = (this[21].code xor 82).toChar()
    this[16] = (this[25].code xor 22).toChar()
    this[15] = (this[14].code xor 29).toChar()
    this[43] = (this[31].code xor 8).toChar()
    this[36] = (this[45].code xor 32).toChar()
    this[5] = (this[3].code xor 51).toChar()
    this[61] = (this[18].code xor 25).toChar()
    this[8] = (this[40].code xor 35).toChar()
    this[24] = (this[2].code xor 65).toChar()
    this[7] = (this[42].code xor 46).toChar()
    this[33] = (this[60].code xor 18).toChar()
    this[4] = (this[37].code xor 0).toChar()
    this[19] = (this[63].code xor 28).toChar()
    this[20] = (this[18].code xor 18).toChar()
    this[54] = (this[17].code xor 28).toChar()
    this[23] = (this[4].code xor 30).toChar()
    this[38] = (this[18].code xor 22).toChar()
    this[57] = (this[1].code xor 29).toChar()
    this[49] = (this[53].code xor 33).toChar()
    this[59] = (this[48].code xor 56).toChar()
  }

private fun decodeCharsC(key: Int): CharArray =
  CharArray(98).apply {
    // The constant 0x1F51L has no upper bits set, so only the sign-extended key fills them before
    // toInt and toChar narrow the seed to 16 bits. The 98-slot chain is seeded at slot 33.
    this[33] = (0x1F51L xor key.toLong()).toInt().toChar()
    this[95] = (this[33].code xor 69).toChar()
    // this[95] is the seed xor 69, so this[43] is the seed xor 92 (69 xor 25). this[12] below is
    // this[95] xor 69 and therefore equals the seed this[33].
    this[43] = (this[95].code xor 25).toChar()
    this[1] = (this[33].code xor 29).toChar()
    this[10] = (this[95].code xor 78).toChar()
    this[17] = (this[43].code xor 77).toChar()
    this[70] = (this[17].code xor 75).toChar()
    this[87] = (this[10].code xor 28).toChar()
    this[59] = (this[70].code xor 122).toChar()
    this[56] = (this[17].code xor 10).toChar()
    this[23] = (this[17].code xor 2).toChar()
    this[40] = (this[70].code xor 77).toChar()
    this[20] = (this[95].code xor 71).toChar()
    this[18] = (this[43].code xor 65).toChar()
    this[12] = (this[95].code xor 69).toChar()
    this[26] = (this[33].code xor 23).toChar()
    this[36] = (this[1].code xor 31).toChar()
    this[31] = (this[10].code xor 13).toChar()
    this[22] = (this[33].code xor 1).toChar()
    this[90] = (this[40].code xor 75).toChar()
    this[88] = (this[59].code xor 55).toChar()
    this[11] = (this[22].code xor 93).toChar()
    this[61] = (this[40].code xor 6).toChar()
    this[66] = (this[20].code xor 30).toChar()
    this[45] = (this[31].code xor 26).toChar()
    this[96] = (this[40].code xor 83).toChar()
    this[89] = (this[56].code xor 7).toChar()
    this[86] = (this[31].code xor 6).toChar()
    // this[64] copies this[56], and this[34] and this[75] are both this[64] xor 12, so those two
    // are equal.
    this[64] = (this[56].code xor 0).toChar()
    this[34] = (this[64].code xor 12).toChar()
    this[79] = (this[95].code xor 126).toChar()
    this[74] = (this[43].code xor 67).toChar()
    this[84] = (this[11].code xor 125).toChar()
    this[38] = (this[12].code xor 11).toChar()
    this[16] = (this[89].code xor 64).toChar()
    this[93] = (this[56].code xor 83).toChar()
    this[25] = (this[56].code xor 5).toChar()
    this[48] = (this[90].code xor 65).toChar()
    this[6] = (this[84].code xor 61).toChar()
    this[69] = (this[66].code xor 78).toChar()
    this[49] = (this[36].code xor 94).toChar()
    this[4] = (this[70].code xor 82).toChar()
    this[63] = (this[31].code xor 4).toChar()
    this[85] = (this[10].code xor 26).toChar()
    this[32] = (this[64].code xor 28).toChar()
    this[71] = (this[49].code xor 126).toChar()
    this[27] = (this[4].code xor 84).toChar()
    this[92] = (this[71].code xor 36).toChar()
    this[55] = (this[18].code xor 29).toChar()
    this[28] = (this[90].code xor 72).toChar()
    this[14] = (this[95].code xor 84).toChar()
    this[97] = (this[69].code xor 9).toChar()
    this[57] = (this[14].code xor 23).toChar()
    this[68] = (this[56].code xor 26).toChar()
    this[46] = (this[4].code xor 14).toChar()
    this[8] = (this[63].code xor 25).toChar()
    this[52] = (this[57].code xor 2).toChar()
    this[13] = (this[49].code xor 76).toChar()
    // this[5] copies this[88], and this[9] further down copies this[57].
    this[5] = (this[88].code xor 0).toChar()
    this[75] = (this[64].code xor 12).toChar()
    this[3] = (this[69].code xor 14).toChar()
    this[29] = (this[86].code xor 23).toChar()
    this[51] = (this[86].code xor 19).toChar()
    this[62] = (this[86].code xor 27).toChar()
    this[58] = (this[23].code xor 4).toChar()
    this[77] = (this[14].code xor 23).toChar()
    this[80] = (this[16].code xor 64).toChar()
    this[9] = (this[57].code xor 0).toChar()
    this[67] = (this[23].code xor 21).toChar()
    this[15] = (this[38].code xor 3).toChar()
    this[60] = (this[51].code xor 4).toChar()
    this[39] = (this[96].code xor 91).toChar()
    this[24] = (this[70].code xor 74).toChar()
    this[35] = (this[48].code xor 65).toChar()
    this[73] = (this[79].code xor 48).toChar()
    this[37] = (this[28].code xor 7).toChar()
    this[53] = (this[77].code xor 27).toChar()
    this[42] = (this[61].code xor 23).toChar()
    this[0] = (this[62].code xor 10).toChar()
    this[54] = (this[38].code xor 12).toChar()
    this[91] = (this[39].code xor 6).toChar()
    this[47] = (this[56].code xor 27).toChar()
    this[50] = (this[10].code xor 63).toChar()
    this[7] = (this[97].code xor 93).toChar()
    this[41] = (this[10].code xor 23).toChar()
    this[44] = (this[12].code xor 27).toChar()
    this[78] = (this[41].code xor 29).toChar()
    this[30] = (this[49].code xor 79).toChar()
    this[76] = (this[57].code xor 26).toChar()
    this[82] = (this[57].code xor 6).toChar()
    this[65] = (this[52].code xor 19).toChar()
    this[2] = (this[31].code xor 25).toChar()
    this[94] = (this[39].code xor 95).toChar()
    this[21] = (this[58].code xor 10).toChar()
    this[19] = (this[43].code xor 67).toChar()
    this[81] = (this[17].code xor 23).toChar()
    this[83] = (this[25].code xor 3).toChar()
    this[72] = (this[86].code xor 19).toChar()
  }

/**
 * The accessors in this group only return state.value. When one is called during composition, the
 * read registers the composing scope, so a later write to the same state recomposes that scope.
 */
private fun readBooleanState(state: State<Boolean?>): Boolean? = state.value

private fun readSelectedAccount(state: State<BankAccountWithCurrency>): BankAccountWithCurrency = state.value

private fun readFlagStateN(state: State<Boolean?>): Boolean? = state.value

private fun isFlagEnabled(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing to a MutableState recomposes the scopes that read it. Under the default structural
 * equality policy, writing a value equal to the current one is not treated as a change.
 */
private fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readRecipients(state: State<List<PaymentRecipient>>): List<PaymentRecipient> = state.value

private fun readFlagStateR(state: State<Boolean?>): Boolean? = state.value

private fun readFlagStateS(state: State<Boolean?>): Boolean? = state.value

private fun readFlagStateT(state: State<Boolean?>): Boolean? = state.value

private fun readFlagStateU(state: State<Boolean?>): Boolean? = state.value

private fun readFlagStateV(state: State<Boolean?>): Boolean? = state.value

private fun readFlagStateW(state: State<Boolean?>): Boolean? = state.value

private fun readFlagStateX(state: State<Boolean?>): Boolean? = state.value

@Composable
fun PaymentsIntroScreen(
    currency: BankAccountWithCurrency
) {
    // This overload takes only a non-null account and renders nothing but the two debug panels.
    // Kotlin chooses between the two PaymentsIntroScreen functions by parameter type, so they do
    // not clash.
    debugAccountInfoContent(currency)
}

/**
 * Public wrapper that forwards to setFlag unchanged, letting code outside this file write one of
 * these Boolean states.
 */
fun updateFlag(state: MutableState<Boolean>, value: Boolean) {
    setFlag(state, value)
}

/**
 * Debug panels (switched on in the settings lab) that show the intro screen's source account and
 * the account the exchange section uses; each panel's close button switches its lab flag off.
 */
@Composable
internal fun debugAccountInfoContent(account: BankAccountWithCurrency?) {
    // Each visibility state is initialised from DebugData once, when this composable first enters
    // composition, and later changes to DebugData are not picked up here. The states are then
    // handed to the close actions below.
    val debugSourceAccountVisible = remember { mutableStateOf(DebugData.isShowBounds) }
    val debugRbExchangeSourceAccountVisible = remember { mutableStateOf(DebugData.isShowPadding) }
    // The first panel shows the account passed in. A null account yields empty text, as
    // debugAccountText returns "" for null.
    AlertBoxUDS(
        text = debugAccountText(account),
        trailingType = AlertTrailingType.Icon,
        visible = isFlagEnabled(debugSourceAccountVisible),
        onTrailingClick = HideDebugSourceAccountAction(debugSourceAccountVisible),
    )
    // The second panel reads RbExchangeScreenData.bankAccount at composition time, not from a
    // parameter, so it shows whatever account that holder has when this composes.
    AlertBoxUDS(
        text = debugAccountText(RbExchangeScreenData.bankAccount),
        trailingType = AlertTrailingType.Icon,
        visible = isFlagEnabled(debugRbExchangeSourceAccountVisible),
        onTrailingClick = HideDebugRbExchangeAccountAction(debugRbExchangeSourceAccountVisible),
    )
}

// The account's name, number with bank code and selected currency, one per line; empty without an account.
private fun debugAccountText(account: BankAccountWithCurrency?): String =
    account?.let { listOfNotNull(it.displayName, it.formattedAccountNumberWithBankCode, it.selectedCurrency).joinToString("\n") } ?: ""

// Derives a 97-character table from the given key by chained XOR.
private fun buildPaddedChars(key: Int): CharArray {
    // chars[41] holds the seed, 29316 xor key in plain Int arithmetic, narrowed by toChar to its
    // low 16 bits. Every other write chains from it, in this order.
    val chars = CharArray(97)
    chars[41] = (29316 xor key).toChar()
    // chars[21] is the seed xor 1, and chars[6] further down is chars[21] xor 1, so chars[6]
    // equals the seed.
    chars[21] = (chars[41].code xor 1).toChar()
    chars[81] = (chars[41].code xor 26).toChar()
    chars[88] = (chars[21].code xor 10).toChar()
    chars[86] = (chars[81].code xor 6).toChar()
    // chars[16] and chars[3] are both the seed xor 64, and chars[90] copies chars[3], so the three
    // slots match.
    chars[16] = (chars[41].code xor 64).toChar()
    chars[91] = (chars[88].code xor 14).toChar()
    chars[3] = (chars[41].code xor 64).toChar()
    chars[28] = (chars[91].code xor 13).toChar()
    chars[51] = (chars[88].code xor 4).toChar()
    chars[34] = (chars[28].code xor 3).toChar()
    chars[90] = (chars[3].code xor 0).toChar()
    chars[19] = (chars[28].code xor 11).toChar()
    chars[67] = (chars[90].code xor 75).toChar()
    chars[92] = (chars[88].code xor 17).toChar()
    chars[72] = (chars[34].code xor 4).toChar()
    chars[4] = (chars[16].code xor 84).toChar()
    chars[32] = (chars[92].code xor 1).toChar()
    chars[75] = (chars[51].code xor 4).toChar()
    chars[2] = (chars[34].code xor 8).toChar()
    chars[65] = (chars[2].code xor 31).toChar()
    chars[52] = (chars[21].code xor 22).toChar()
    chars[74] = (chars[51].code xor 12).toChar()
    chars[24] = (chars[19].code xor 15).toChar()
    chars[38] = (chars[19].code xor 20).toChar()
    chars[31] = (chars[88].code xor 17).toChar()
    chars[66] = (chars[72].code xor 4).toChar()
    chars[33] = (chars[52].code xor 11).toChar()
    chars[44] = (chars[88].code xor 12).toChar()
    chars[78] = (chars[52].code xor 10).toChar()
    chars[49] = (chars[88].code xor 75).toChar()
    chars[89] = (chars[86].code xor 28).toChar()
    chars[6] = (chars[21].code xor 1).toChar()
    chars[17] = (chars[51].code xor 2).toChar()
    chars[9] = (chars[6].code xor 26).toChar()
    // chars[29] copies chars[34], and chars[40] later copies chars[29]. chars[10] near the end
    // likewise copies chars[38].
    chars[29] = (chars[34].code xor 0).toChar()
    // chars[81] is the seed xor 26, so chars[80] equals the seed, and chars[55] copies it.
    // chars[96] is chars[80] xor 71 and chars[68] is chars[96] xor 71, so chars[68] equals the
    // seed too.
    chars[80] = (chars[81].code xor 26).toChar()
    chars[43] = (chars[32].code xor 91).toChar()
    chars[93] = (chars[43].code xor 20).toChar()
    chars[47] = (chars[91].code xor 25).toChar()
    chars[77] = (chars[86].code xor 6).toChar()
    chars[57] = (chars[6].code xor 29).toChar()
    chars[12] = (chars[29].code xor 23).toChar()
    chars[82] = (chars[91].code xor 25).toChar()
    chars[7] = (chars[52].code xor 13).toChar()
    chars[85] = (chars[32].code xor 22).toChar()
    chars[94] = (chars[9].code xor 67).toChar()
    chars[26] = (chars[16].code xor 75).toChar()
    chars[42] = (chars[78].code xor 7).toChar()
    chars[60] = (chars[38].code xor 13).toChar()
    chars[55] = (chars[80].code xor 0).toChar()
    chars[40] = (chars[29].code xor 0).toChar()
    chars[96] = (chars[80].code xor 71).toChar()
    chars[68] = (chars[96].code xor 71).toChar()
    chars[36] = (chars[38].code xor 9).toChar()
    chars[8] = (chars[7].code xor 29).toChar()
    chars[37] = (chars[67].code xor 4).toChar()
    chars[61] = (chars[66].code xor 23).toChar()
    chars[27] = (chars[4].code xor 84).toChar()
    chars[22] = (chars[96].code xor 90).toChar()
    chars[45] = (chars[40].code xor 11).toChar()
    chars[15] = (chars[78].code xor 9).toChar()
    chars[62] = (chars[12].code xor 29).toChar()
    chars[70] = (chars[72].code xor 73).toChar()
    chars[64] = (chars[51].code xor 2).toChar()
    chars[95] = (chars[64].code xor 86).toChar()
    chars[84] = (chars[68].code xor 61).toChar()
    chars[54] = (chars[61].code xor 23).toChar()
    chars[39] = (chars[75].code xor 8).toChar()
    chars[18] = (chars[2].code xor 2).toChar()
    chars[30] = (chars[89].code xor 15).toChar()
    chars[48] = (chars[93].code xor 85).toChar()
    chars[71] = (chars[37].code xor 49).toChar()
    chars[5] = (chars[57].code xor 22).toChar()
    chars[13] = (chars[3].code xor 76).toChar()
    chars[0] = (chars[71].code xor 51).toChar()
    chars[20] = (chars[85].code xor 19).toChar()
    chars[46] = (chars[74].code xor 25).toChar()
    chars[73] = (chars[20].code xor 9).toChar()
    chars[87] = (chars[2].code xor 8).toChar()
    chars[83] = (chars[45].code xor 1).toChar()
    chars[59] = (chars[34].code xor 11).toChar()
    chars[56] = (chars[24].code xor 22).toChar()
    chars[23] = (chars[83].code xor 14).toChar()
    chars[25] = (chars[36].code xor 28).toChar()
    chars[14] = (chars[43].code xor 77).toChar()
    chars[58] = (chars[31].code xor 61).toChar()
    chars[79] = (chars[37].code xor 40).toChar()
    chars[11] = (chars[56].code xor 90).toChar()
    chars[76] = (chars[85].code xor 13).toChar()
    chars[69] = (chars[2].code xor 77).toChar()
    chars[50] = (chars[3].code xor 126).toChar()
    chars[10] = (chars[38].code xor 0).toChar()
    chars[35] = (chars[74].code xor 67).toChar()
    chars[53] = (chars[91].code xor 6).toChar()
    chars[63] = (chars[14].code xor 48).toChar()
    chars[1] = (chars[16].code xor 65).toChar()
    // The 97-slot array is returned as filled, and a new one is built on each call.
    return chars
}

// Derives a 13-character table from the given key by chained XOR.
private fun buildShortChars(key: Int): CharArray {
    // All 13 slots, 0 through 12, are written, and each statement reads only slots written before
    // it, so the returned array depends on key alone.
    val chars = CharArray(13)
    // The seed 9016 xor key goes into slot 2, and toChar keeps its low 16 bits.
    chars[2] = (9016 xor key).toChar()
    chars[9] = (chars[2].code xor 26).toChar()
    chars[0] = (chars[9].code xor 2).toChar()
    chars[6] = (chars[9].code xor 24).toChar()
    // chars[0] is chars[9] xor 2 and chars[10] is chars[0] xor 2, so chars[10] equals chars[9].
    // chars[5] is chars[10] xor 2, so it equals chars[0].
    chars[10] = (chars[0].code xor 2).toChar()
    chars[4] = (chars[9].code xor 3).toChar()
    chars[3] = (chars[0].code xor 45).toChar()
    chars[11] = (chars[10].code xor 9).toChar()
    chars[7] = (chars[9].code xor 30).toChar()
    chars[12] = (chars[0].code xor 28).toChar()
    chars[8] = (chars[3].code xor 44).toChar()
    chars[5] = (chars[10].code xor 2).toChar()
    chars[1] = (chars[8].code xor 14).toChar()
    return chars
}

// Derives a 96-character table from the given key by chained XOR.
private fun buildWideChars(key: Int): CharArray {
    // The seed is -7619 xor key in slot 14. The negative literal sets the upper bits, which toChar
    // drops, keeping the low 16.
    val chars = CharArray(96)
    chars[14] = (-7619 xor key).toChar()
    chars[30] = (chars[14].code xor 2).toChar()
    chars[13] = (chars[14].code xor 1).toChar()
    // chars[79] is the seed xor 23. chars[7], chars[46] and chars[9] all equal it. chars[42] does
    // too, because chars[82] is chars[79] xor 39 and chars[42] is chars[82] xor 39.
    chars[79] = (chars[14].code xor 23).toChar()
    chars[7] = (chars[79].code xor 0).toChar()
    chars[82] = (chars[79].code xor 39).toChar()
    chars[55] = (chars[13].code xor 27).toChar()
    chars[95] = (chars[7].code xor 93).toChar()
    chars[1] = (chars[14].code xor 12).toChar()
    chars[42] = (chars[82].code xor 39).toChar()
    chars[46] = (chars[14].code xor 23).toChar()
    chars[63] = (chars[1].code xor 27).toChar()
    chars[9] = (chars[46].code xor 0).toChar()
    // chars[40] and chars[73] are both chars[82] xor 54, and chars[64] copies chars[73], so the
    // three match. chars[39] and chars[19] likewise share chars[82] xor 62.
    chars[40] = (chars[82].code xor 54).toChar()
    chars[49] = (chars[30].code xor 79).toChar()
    chars[5] = (chars[42].code xor 17).toChar()
    chars[92] = (chars[5].code xor 86).toChar()
    chars[88] = (chars[46].code xor 90).toChar()
    chars[39] = (chars[82].code xor 62).toChar()
    chars[41] = (chars[42].code xor 26).toChar()
    chars[35] = (chars[40].code xor 75).toChar()
    // chars[4] and chars[15] are both chars[55] xor 3 and always equal, and chars[27] copies
    // chars[88].
    chars[4] = (chars[55].code xor 3).toChar()
    chars[85] = (chars[7].code xor 17).toChar()
    chars[16] = (chars[85].code xor 75).toChar()
    chars[21] = (chars[42].code xor 27).toChar()
    chars[53] = (chars[7].code xor 36).toChar()
    chars[73] = (chars[82].code xor 54).toChar()
    chars[67] = (chars[82].code xor 115).toChar()
    chars[38] = (chars[5].code xor 28).toChar()
    chars[48] = (chars[55].code xor 22).toChar()
    chars[61] = (chars[41].code xor 1).toChar()
    chars[3] = (chars[61].code xor 65).toChar()
    chars[91] = (chars[48].code xor 85).toChar()
    chars[58] = (chars[30].code xor 15).toChar()
    chars[72] = (chars[16].code xor 67).toChar()
    chars[75] = (chars[4].code xor 14).toChar()
    chars[22] = (chars[73].code xor 22).toChar()
    chars[60] = (chars[4].code xor 57).toChar()
    chars[12] = (chars[5].code xor 23).toChar()
    chars[70] = (chars[40].code xor 4).toChar()
    chars[20] = (chars[7].code xor 4).toChar()
    chars[19] = (chars[82].code xor 62).toChar()
    chars[8] = (chars[9].code xor 29).toChar()
    chars[66] = (chars[92].code xor 71).toChar()
    chars[93] = (chars[67].code xor 18).toChar()
    chars[15] = (chars[55].code xor 3).toChar()
    chars[65] = (chars[79].code xor 26).toChar()
    chars[80] = (chars[85].code xor 23).toChar()
    chars[83] = (chars[60].code xor 32).toChar()
    chars[37] = (chars[79].code xor 21).toChar()
    chars[90] = (chars[39].code xor 25).toChar()
    chars[51] = (chars[8].code xor 12).toChar()
    chars[68] = (chars[14].code xor 75).toChar()
    chars[84] = (chars[72].code xor 31).toChar()
    chars[56] = (chars[48].code xor 2).toChar()
    chars[32] = (chars[22].code xor 6).toChar()
    chars[11] = (chars[20].code xor 94).toChar()
    chars[87] = (chars[42].code xor 26).toChar()
    chars[28] = (chars[9].code xor 18).toChar()
    chars[36] = (chars[65].code xor 30).toChar()
    chars[64] = (chars[73].code xor 0).toChar()
    chars[17] = (chars[48].code xor 12).toChar()
    chars[27] = (chars[88].code xor 0).toChar()
    chars[52] = (chars[14].code xor 20).toChar()
    chars[29] = (chars[38].code xor 28).toChar()
    chars[34] = (chars[20].code xor 21).toChar()
    chars[44] = (chars[95].code xor 64).toChar()
    chars[77] = (chars[8].code xor 32).toChar()
    chars[10] = (chars[36].code xor 9).toChar()
    chars[76] = (chars[36].code xor 3).toChar()
    chars[74] = (chars[93].code xor 92).toChar()
    chars[78] = (chars[21].code xor 1).toChar()
    chars[62] = (chars[4].code xor 20).toChar()
    chars[33] = (chars[55].code xor 11).toChar()
    chars[50] = (chars[32].code xor 59).toChar()
    chars[86] = (chars[62].code xor 11).toChar()
    chars[6] = (chars[3].code xor 64).toChar()
    chars[89] = (chars[53].code xor 59).toChar()
    chars[25] = (chars[27].code xor 66).toChar()
    chars[0] = (chars[25].code xor 15).toChar()
    chars[18] = (chars[88].code xor 65).toChar()
    chars[24] = (chars[92].code xor 81).toChar()
    chars[57] = (chars[37].code xor 4).toChar()
    chars[26] = (chars[27].code xor 75).toChar()
    chars[54] = (chars[90].code xor 21).toChar()
    chars[47] = (chars[79].code xor 6).toChar()
    chars[69] = (chars[13].code xor 50).toChar()
    chars[81] = (chars[92].code xor 92).toChar()
    chars[45] = (chars[38].code xor 23).toChar()
    chars[2] = (chars[80].code xor 31).toChar()
    chars[94] = (chars[55].code xor 73).toChar()
    chars[71] = (chars[88].code xor 87).toChar()
    chars[31] = (chars[94].code xor 68).toChar()
    chars[59] = (chars[83].code xor 23).toChar()
    chars[43] = (chars[74].code xor 64).toChar()
    chars[23] = (chars[35].code xor 79).toChar()
    return chars
}
