/*
 * Renders the currency exchange form screen with Jetpack Compose, and also holds private helpers
 * that fill fixed-size CharArray tables from an integer key. RbExchangeFormContent takes every
 * form value as a parameter and reports each user action through a callback. The only state it
 * keeps is for the UI: which picker the single shared bottom sheet shows, and whether that sheet
 * is expanded or hidden. Opening a picker sets the mode flags and then launches expand; picking an
 * item calls the matching callback and then launches hide. InfoHeader maps an RbExchangeState to
 * one banner composable, and the table helpers each derive every slot from a single key-dependent
 * root slot through chained XOR masks.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.dialog.CodeListBottomSheet
import com.evnorix.rbcz.composable.common.dialog.CodeListBottomSheetHeader
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetContent
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetFooter
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetHeader
import com.evnorix.rbcz.composable.common.dialog.account.CurrencyBottomSheetFooter
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.CodeListItem
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Info-styled cell for the inactive-conversion state. The string resource is formatted with
 * conversionRate as its argument, and tapping anywhere on the cell runs
 * onNavigateToExchangeActivation. It is the only header in InfoHeader that is handed a callback.
 */
@Composable
private fun ConversionNotActiveHeader(
    conversionRate: String,
    onNavigateToExchangeActivation: () -> Unit,
) {
    ContainedCellUDS(
        primaryText = stringResource(R.string.spb_conversion_warning_no_bundle_android, conversionRate),
        style = ContainedCellUDSDefaults.infoStyle(),
        onClick = onNavigateToExchangeActivation,
    )
}

// Shows the header that matches the current exchange state.
@Composable
internal fun InfoHeader(
    exchangeState: RbExchangeState,
    onNavigateToExchangeActivation: () -> Unit,
) {
    // The header spacing is applied once on this Box rather than inside each header, so every
    // branch below gets the same top gap. For states that fall to the empty else branch, the
    // padded Box is still laid out and keeps that gap with nothing in it.
    Box(
        modifier =
            Modifier.padding(
                top = UnifiedDesignSystemTheme.spaces.headerSpacing(),
            ),
    ) {
        // Four branches use is-checks and pass the state's message to their header. For
        // ConversionNotActive, that message is passed in as the conversion rate used in the
        // activation prompt. Any state not listed here reaches else and draws no header.
        when (exchangeState) {
            is RbExchangeState.AdvantageousConversionPossible -> ConversionActiveHeader(exchangeState.message)

            is RbExchangeState.ConversionLimitExceeded -> ConversionLimitExceededHeader(exchangeState.message)

            is RbExchangeState.ConversionNotActive ->
                ConversionNotActiveHeader(
                    conversionRate = exchangeState.message,
                    onNavigateToExchangeActivation = onNavigateToExchangeActivation,
                )

            is RbExchangeState.StandardConversionPossible -> StandardConversionPossibleHeader(exchangeState.message)

            // This branch matches by equality rather than an is-check, so ConversionNoCzkCurrency
            // is a single value with no message, and its header takes no arguments.
            RbExchangeState.ConversionNoCzkCurrency -> ConversionMissingCzkCurrencyHeader()

            else -> {}
        }
    }
}

/**
 * Holds no form data of its own: amounts, currencies, accounts and validity all come in as
 * parameters, and every edit goes back out through a callback, so the screen only changes when the
 * caller passes new values back in. The opt-in is required for the Material 3 SheetValue used as
 * the sheet's initial value. One bottom sheet serves three pickers. Its header, content and footer
 * all branch on the same flags, so the three parts always describe the same picker.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RbExchangeFormContent(
    navController: NavHostController,
    loading: Boolean,
    suggestedAccounts: List<BankAccount>,
    sourceAccount: BankAccountWithCurrency?,
    exchangeState: RbExchangeState?,
    sourceCurrency: String?,
    sourceAmount: BigDecimal?,
    targetCurrency: String?,
    targetAmount: BigDecimal?,
    sourceCurrencyFolders: List<CodeListItem>,
    targetCurrencyFolders: List<CodeListItem>,
    formMessage: String?,
    formMessageStyle: FormMessageStyle,
    showConversionProgress: Boolean,
    isFormValid: Boolean,
    onNavigateToExchangeActivation: () -> Unit,
    onSourceCurrencySelected: (String) -> Unit,
    onTargetCurrencySelected: (String) -> Unit,
    onSourceAmountChanged: (BigDecimal?) -> Unit,
    onTargetAmountChanged: (BigDecimal?) -> Unit,
    onSwitchValuesClicked: () -> Unit,
    onChangeSourceAccount: (BankAccountWithCurrency) -> Unit,
    onContinueButtonClicked: () -> Unit
) {
    // Selects the source or the target currency list whenever the account picker is off. It starts
    // false, so the target list is the default. The show-source and show-target callbacks passed
    // to ScreenContent set it to true or false just before they launch expand. It is held with
    // remember, so it resets whenever this composable leaves composition.
    var useSourceCurrency by remember { mutableStateOf(false) }
    // When true, the sheet shows the account picker, and this flag outranks useSourceCurrency in
    // header, content and footer alike. The show-accounts callback sets it to true and both
    // currency callbacks set it back to false before launching expand, so the sheet already
    // recomposes in the right mode while it opens.
    var accountsBottomSheet by remember { mutableStateOf(false) }
    // The sheet starts hidden, so nothing shows until one of the ScreenContent callbacks launches
    // expand. The same state object is handed to bottomSheetConfig, which makes every hide call
    // below act on the sheet the scaffold actually draws.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(
            initialValue = SheetValue.Hidden,
        )
    )
    // Sheet hide and expand are suspend calls, so each click handler launches them in this scope.
    // The scope is bound to this composition, so a pending sheet animation is cancelled if the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    var isSwitched by remember { mutableStateOf(false) }

    // Top bar on, bottom bar off. The footer button's state is computed from both
    // showConversionProgress and isFormValid, and its click goes straight to
    // onContinueButtonClicked without touching the sheet flags.
    RbScaffold(
        topBarVisible = true,
        bottomBarVisible = false,
        navController = navController,
        title = stringResource(R.string.spb_conversion_header),
        footer = {
            ScaffoldMainButton(
                text = stringResource(id = R.string.payment_button_next),
                buttonState = buttonState(showConversionProgress, isFormValid),
                onClick = onContinueButtonClicked
            )
        },
        loading = loading,
        backgroundColor = PageBackgroundColor.SurfaceBackground,
        bottomSheetConfig = bottomSheetConfig(
            content = {
                if (accountsBottomSheet) {
                    // Account picker. The tapped BankAccount is converted with
                    // BankAccountWithCurrency.createFromAccount before it reaches
                    // onChangeSourceAccount, and only after that is the sheet hidden.
                    // selectedAccountId is null while no source account is set, so no row is
                    // marked as selected.
                    AccountsBottomSheetContent(
                        accounts = suggestedAccounts,
                        selectedAccountId = sourceAccount?.accountId,
                        onAccountClicked = { account ->
                            onChangeSourceAccount(BankAccountWithCurrency.createFromAccount(account))
                            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                        }
                    )
                } else {
                    // Reached only while the account picker is off. This flag alone decides which
                    // list, which selected code and which callback are used.
                    if (useSourceCurrency) {
                        // item.code.orEmpty() turns a null code into an empty string, so
                        // onSourceCurrencySelected always receives a non-null String. The hide is
                        // launched after the callback returns.
                        CodeListBottomSheet(
                            items = sourceCurrencyFolders,
                            selectedCode = sourceCurrency,
                            onItemSelected = { item ->
                                onSourceCurrencySelected(item.code.orEmpty())
                                coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                            }
                        )
                    } else {
                        // Same flow as the source list, but with targetCurrencyFolders, the
                        // current targetCurrency as the marked code, and onTargetCurrencySelected,
                        // which receives an empty string for a null code.
                        CodeListBottomSheet(
                            items = targetCurrencyFolders,
                            selectedCode = targetCurrency,
                            onItemSelected = { item ->
                                onTargetCurrencySelected(item.code.orEmpty())
                                coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                            }
                        )
                    }
                }
            },
            footer = {
                if (accountsBottomSheet) {
                    // The account picker's footer does no selecting itself; its click only
                    // launches hide, leaving the source account unchanged.
                    AccountsBottomSheetFooter(
                        onClick = {
                            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                        }
                    )
                } else {
                    // One footer serves both currency lists, whichever useSourceCurrency picks. It
                    // receives the navController, isEditScreen set to true and the current source
                    // account id, and its close action hides the sheet.
                    CurrencyBottomSheetFooter(
                        navController = navController,
                        isEditScreen = true,
                        selectedAccountId = sourceAccount?.accountId,
                        onSelectClosedAction = {
                            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                        }
                    )
                }
            },
            header = {
                if (accountsBottomSheet) {
                    // The header reads the same accountsBottomSheet flag as content and footer, so
                    // the three parts of the sheet cannot mismatch.
                    AccountsBottomSheetHeader()
                } else {
                    // Both currency lists share this header; useSourceCurrency has no effect on
                    // it.
                    CodeListBottomSheetHeader()
                }
            },
            scaffoldState = bottomSheetScaffoldState
        ),
        content = { scrollState ->
            ScreenContent(
                sourceAccount = sourceAccount,
                suggestedAccounts = suggestedAccounts,
                exchangeState = exchangeState,
                sourceCurrency = sourceCurrency,
                sourceAmount = sourceAmount,
                targetCurrency = targetCurrency,
                targetAmount = targetAmount,
                formMessage = formMessage,
                formMessageStyle = formMessageStyle,
                sourceCurrencyFolders = sourceCurrencyFolders,
                targetCurrencyFolders = targetCurrencyFolders,
                onNavigateToExchangeActivation = onNavigateToExchangeActivation,
                onShowAccountsBottomSheet = {
                    accountsBottomSheet = true
                    coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
                },
                onShowSourceCurrencyBottomSheet = {
                    accountsBottomSheet = false
                    useSourceCurrency = true
                    coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
                },
                onShowTargetCurrencyBottomSheet = {
                    accountsBottomSheet = false
                    useSourceCurrency = false
                    coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
                },
                onSourceAmountChanged = onSourceAmountChanged,
                onTargetAmountChanged = onTargetAmountChanged,
                onSwitchValuesClicked = {
                    onSwitchValuesClicked()
                    isSwitched = !isSwitched
                }
            )
        }
    )
}

// Builds a 119-char table where each entry is derived by XOR from the seed and earlier entries.
private fun xorDecodeChars(seed: Int): CharArray {
    // Slots are written in a fixed order that is not index order. Each right-hand side reads a
    // slot already set on an earlier line. Moving a line above the line that sets its source would
    // make it read CharArray's zero default, cutting that slot loose from the seed.
    val chars = CharArray(119)
    // The seed enters only here. toChar keeps the low 16 bits of the Int, so seed bits above 15
    // have no effect; for example, seed and seed + 0x10000 give identical tables. Because XOR is
    // associative, every later slot equals chars[85] XORed with a fixed constant, so flipping one
    // seed bit flips that same bit in every entry.
    chars[85]  = (0x535F xor seed).toChar()
    chars[26]  = (chars[85].code xor 4).toChar()
    chars[107] = (chars[26].code xor 23).toChar()
    // A mask of 0 copies its source, so chars[50] equals chars[85]. Every xor 0 line works this
    // way, for example chars[40] from chars[26] and chars[27] from chars[16].
    chars[50]  = (chars[85].code xor 0).toChar()
    chars[47]  = (chars[85].code xor 25).toChar()
    // Two equal masks in a row cancel. chars[26] is chars[85] xor 4, and chars[37] is chars[26]
    // xor 4; since 4 xor 4 = 0, chars[37] equals chars[85].
    chars[37]  = (chars[26].code xor 4).toChar()
    chars[43]  = (chars[37].code xor 79).toChar()
    chars[61]  = (chars[37].code xor 18).toChar()
    // chars[59] applies the same mask 4 to chars[85] that produced chars[26], so the two slots
    // hold the same char. chars[29], and later chars[79], copy chars[59] with mask 0, so all four
    // are equal.
    chars[59]  = (chars[85].code xor 4).toChar()
    chars[51]  = (chars[43].code xor 64).toChar()
    chars[24]  = (chars[43].code xor 76).toChar()
    chars[40]  = (chars[26].code xor 0).toChar()
    chars[3]   = (chars[40].code xor 75).toChar()
    chars[92]  = (chars[51].code xor 12).toChar()
    chars[45]  = (chars[40].code xor 7).toChar()
    chars[11]  = (chars[26].code xor 75).toChar()
    chars[113] = (chars[47].code xor 12).toChar()
    chars[19]  = (chars[51].code xor 3).toChar()
    chars[39]  = (chars[24].code xor 15).toChar()
    // Mask 109 (0x6D) is among the largest in this function. Every mask here is below 0x80, and
    // XOR of such masks stays below 0x80, so each entry differs from chars[85] only in its low
    // seven bits.
    chars[72]  = (chars[43].code xor 109).toChar()
    chars[115] = (chars[39].code xor 89).toChar()
    chars[30]  = (chars[113].code xor 21).toChar()
    chars[42]  = (chars[113].code xor 0).toChar()
    // chars[16] copies chars[43]; chars[27] later copies chars[16]. That leaves three equal slots,
    // all derived from chars[43].
    chars[16]  = (chars[43].code xor 0).toChar()
    chars[98]  = (chars[85].code xor 15).toChar()
    chars[80]  = (chars[72].code xor 45).toChar()
    chars[71]  = (chars[39].code xor 10).toChar()
    chars[29]  = (chars[59].code xor 0).toChar()
    chars[99]  = (chars[42].code xor 19).toChar()
    chars[2]   = (chars[43].code xor 67).toChar()
    chars[69]  = (chars[71].code xor 14).toChar()
    chars[110] = (chars[3].code xor 64).toChar()
    chars[73]  = (chars[26].code xor 31).toChar()
    chars[88]  = (chars[19].code xor 31).toChar()
    chars[116] = (chars[29].code xor 80).toChar()
    chars[5]   = (chars[39].code xor 8).toChar()
    chars[54]  = (chars[42].code xor 90).toChar()
    chars[66]  = (chars[3].code xor 71).toChar()
    chars[1]   = (chars[42].code xor 27).toChar()
    chars[44]  = (chars[59].code xor 23).toChar()
    chars[77]  = (chars[61].code xor 1).toChar()
    chars[68]  = (chars[44].code xor 1).toChar()
    chars[86]  = (chars[39].code xor 9).toChar()
    chars[79]  = (chars[29].code xor 0).toChar()
    chars[15]  = (chars[37].code xor 27).toChar()
    chars[18]  = (chars[5].code xor 10).toChar()
    chars[31]  = (chars[116].code xor 65).toChar()
    chars[83]  = (chars[31].code xor 60).toChar()
    chars[23]  = (chars[54].code xor 79).toChar()
    chars[20]  = (chars[39].code xor 29).toChar()
    chars[118] = (chars[69].code xor 64).toChar()
    chars[52]  = (chars[72].code xor 36).toChar()
    chars[91]  = (chars[85].code xor 51).toChar()
    chars[10]  = (chars[19].code xor 20).toChar()
    chars[111] = (chars[116].code xor 27).toChar()
    chars[7]   = (chars[52].code xor 19).toChar()
    chars[70]  = (chars[31].code xor 26).toChar()
    chars[63]  = (chars[42].code xor 27).toChar()
    chars[36]  = (chars[24].code xor 18).toChar()
    chars[78]  = (chars[71].code xor 21).toChar()
    chars[57]  = (chars[29].code xor 11).toChar()
    // Chains can run several steps deep. chars[32] reads chars[1], which read chars[42], which
    // read chars[113], which read chars[47], which read chars[85]. The whole path still reduces to
    // chars[85] xor one constant.
    chars[32]  = (chars[1].code xor 26).toChar()
    chars[41]  = (chars[107].code xor 28).toChar()
    chars[33]  = (chars[24].code xor 16).toChar()
    chars[9]   = (chars[91].code xor 38).toChar()
    chars[87]  = (chars[50].code xor 4).toChar()
    chars[102] = (chars[77].code xor 29).toChar()
    chars[103] = (chars[52].code xor 21).toChar()
    chars[95]  = (chars[10].code xor 26).toChar()
    chars[114] = (chars[19].code xor 87).toChar()
    chars[76]  = (chars[37].code xor 20).toChar()
    chars[25]  = (chars[2].code xor 1).toChar()
    chars[106] = (chars[57].code xor 13).toChar()
    chars[84]  = (chars[95].code xor 6).toChar()
    chars[64]  = (chars[23].code xor 15).toChar()
    chars[13]  = (chars[64].code xor 12).toChar()
    chars[81]  = (chars[72].code xor 32).toChar()
    chars[90]  = (chars[116].code xor 29).toChar()
    chars[112] = (chars[71].code xor 12).toChar()
    chars[108] = (chars[68].code xor 22).toChar()
    chars[62]  = (chars[76].code xor 28).toChar()
    chars[96]  = (chars[92].code xor 10).toChar()
    chars[105] = (chars[42].code xor 39).toChar()
    chars[53]  = (chars[45].code xor 7).toChar()
    chars[14]  = (chars[88].code xor 17).toChar()
    chars[12]  = (chars[113].code xor 6).toChar()
    chars[38]  = (chars[111].code xor 87).toChar()
    chars[27]  = (chars[16].code xor 0).toChar()
    chars[100] = (chars[112].code xor 14).toChar()
    chars[49]  = (chars[118].code xor 65).toChar()
    chars[101] = (chars[110].code xor 40).toChar()
    chars[75]  = (chars[77].code xor 49).toChar()
    chars[56]  = (chars[64].code xor 1).toChar()
    chars[93]  = (chars[85].code xor 36).toChar()
    chars[46]  = (chars[99].code xor 2).toChar()
    chars[65]  = (chars[13].code xor 47).toChar()
    chars[21]  = (chars[103].code xor 29).toChar()
    chars[8]   = (chars[95].code xor 10).toChar()
    chars[117] = (chars[19].code xor 95).toChar()
    chars[6]   = (chars[39].code xor 3).toChar()
    chars[94]  = (chars[112].code xor 19).toChar()
    chars[97]  = (chars[56].code xor 14).toChar()
    chars[34]  = (chars[19].code xor 8).toChar()
    chars[55]  = (chars[118].code xor 106).toChar()
    chars[60]  = (chars[98].code xor 28).toChar()
    chars[28]  = (chars[32].code xor 19).toChar()
    chars[104] = (chars[26].code xor 8).toChar()
    chars[48]  = (chars[94].code xor 27).toChar()
    chars[67]  = (chars[2].code xor 30).toChar()
    chars[82]  = (chars[42].code xor 13).toChar()
    chars[35]  = (chars[98].code xor 64).toChar()
    chars[0]   = (chars[15].code xor 25).toChar()
    chars[109] = (chars[55].code xor 38).toChar()
    chars[58]  = (chars[63].code xor 25).toChar()
    chars[4]   = (chars[116].code xor 79).toChar()
    chars[22]  = (chars[14].code xor 16).toChar()
    chars[17]  = (chars[77].code xor 17).toChar()
    chars[89]  = (chars[18].code xor 79).toChar()
    // Final write. Reading any slot before this line returns would see a partly filled table.
    chars[74]  = (chars[113].code xor 31).toChar()
    // A fresh array is allocated on every call, so two callers never share one table.
    return chars
}

// Builds a 107-char table where each entry is derived by XOR from the seed and earlier entries.
private fun xorDecodeCharsAlt(seed: Int): CharArray {
    // Same scheme with 107 slots and its own write order. chars[103] is the root that every other
    // slot descends from, and every mask in this function is below 0x80.
    val chars = CharArray(107)
    // 0x1EDF xor seed, cut to 16 bits by toChar, so seed bits above 15 are ignored here as well.
    chars[103] = (0x1EDF xor seed).toChar()
    chars[34] = (chars[103].code xor 81).toChar()
    // Masks compose along a chain. chars[2] is chars[103] xor 81 xor 8, and since 0x51 xor 0x08 =
    // 0x59, it equals chars[103] xor 0x59.
    chars[2] = (chars[34].code xor 8).toChar()
    chars[93] = (chars[2].code xor 62).toChar()
    // Mask 125 is the largest in this function. Because all masks stay below 0x80, every entry
    // keeps chars[103]'s bits above the low seven.
    chars[35] = (chars[93].code xor 125).toChar()
    chars[87] = (chars[103].code xor 83).toChar()
    chars[24] = (chars[2].code xor 15).toChar()
    chars[104] = (chars[24].code xor 81).toChar()
    chars[32] = (chars[93].code xor 38).toChar()
    chars[74] = (chars[104].code xor 87).toChar()
    chars[8] = (chars[93].code xor 58).toChar()
    // chars[11], and later chars[54], copy chars[35] with mask 0, so both equal chars[35].
    chars[11] = (chars[35].code xor 0).toChar()
    chars[27] = (chars[8].code xor 71).toChar()
    chars[102] = (chars[35].code xor 20).toChar()
    chars[90] = (chars[74].code xor 11).toChar()
    chars[7] = (chars[104].code xor 71).toChar()
    chars[26] = (chars[90].code xor 10).toChar()
    chars[60] = (chars[90].code xor 29).toChar()
    chars[4] = (chars[26].code xor 31).toChar()
    chars[54] = (chars[35].code xor 0).toChar()
    chars[43] = (chars[2].code xor 67).toChar()
    chars[83] = (chars[74].code xor 7).toChar()
    chars[42] = (chars[32].code xor 1).toChar()
    chars[20] = (chars[42].code xor 4).toChar()
    chars[48] = (chars[35].code xor 77).toChar()
    chars[57] = (chars[2].code xor 3).toChar()
    chars[97] = (chars[60].code xor 23).toChar()
    chars[9] = (chars[102].code xor 78).toChar()
    chars[77] = (chars[104].code xor 19).toChar()
    chars[0] = (chars[26].code xor 6).toChar()
    chars[36] = (chars[103].code xor 68).toChar()
    chars[100] = (chars[74].code xor 15).toChar()
    // chars[67] copies chars[7] unchanged. chars[106] and chars[73] are then both built on
    // chars[67], which ties them back to chars[7].
    chars[67] = (chars[7].code xor 0).toChar()
    chars[5] = (chars[54].code xor 75).toChar()
    chars[56] = (chars[74].code xor 11).toChar()
    chars[38] = (chars[48].code xor 26).toChar()
    chars[98] = (chars[74].code xor 10).toChar()
    chars[88] = (chars[2].code xor 8).toChar()
    chars[47] = (chars[74].code xor 28).toChar()
    chars[14] = (chars[93].code xor 48).toChar()
    chars[16] = (chars[83].code xor 77).toChar()
    chars[101] = (chars[88].code xor 17).toChar()
    chars[41] = (chars[35].code xor 64).toChar()
    chars[85] = (chars[74].code xor 5).toChar()
    chars[95] = (chars[102].code xor 72).toChar()
    chars[50] = (chars[11].code xor 79).toChar()
    chars[81] = (chars[87].code xor 34).toChar()
    chars[84] = (chars[93].code xor 59).toChar()
    chars[105] = (chars[90].code xor 95).toChar()
    chars[66] = (chars[87].code xor 4).toChar()
    chars[13] = (chars[32].code xor 23).toChar()
    chars[21] = (chars[88].code xor 10).toChar()
    chars[92] = (chars[83].code xor 14).toChar()
    chars[80] = (chars[47].code xor 26).toChar()
    chars[78] = (chars[93].code xor 123).toChar()
    chars[61] = (chars[13].code xor 17).toChar()
    chars[82] = (chars[87].code xor 31).toChar()
    chars[71] = (chars[8].code xor 33).toChar()
    chars[69] = (chars[4].code xor 12).toChar()
    chars[31] = (chars[4].code xor 14).toChar()
    chars[46] = (chars[56].code xor 10).toChar()
    chars[23] = (chars[54].code xor 79).toChar()
    chars[30] = (chars[87].code xor 6).toChar()
    chars[58] = (chars[16].code xor 88).toChar()
    chars[12] = (chars[27].code xor 92).toChar()
    chars[39] = (chars[35].code xor 67).toChar()
    chars[19] = (chars[12].code xor 31).toChar()
    chars[37] = (chars[84].code xor 9).toChar()
    chars[15] = (chars[82].code xor 2).toChar()
    chars[72] = (chars[16].code xor 75).toChar()
    chars[22] = (chars[39].code xor 30).toChar()
    chars[106] = (chars[67].code xor 93).toChar()
    chars[17] = (chars[24].code xor 1).toChar()
    chars[68] = (chars[85].code xor 8).toChar()
    chars[33] = (chars[92].code xor 31).toChar()
    chars[51] = (chars[93].code xor 61).toChar()
    chars[73] = (chars[67].code xor 21).toChar()
    chars[28] = (chars[57].code xor 8).toChar()
    chars[53] = (chars[83].code xor 6).toChar()
    chars[44] = (chars[101].code xor 6).toChar()
    chars[75] = (chars[101].code xor 17).toChar()
    chars[6] = (chars[61].code xor 29).toChar()
    chars[64] = (chars[46].code xor 11).toChar()
    chars[63] = (chars[66].code xor 12).toChar()
    chars[52] = (chars[22].code xor 20).toChar()
    chars[62] = (chars[34].code xor 12).toChar()
    chars[70] = (chars[4].code xor 31).toChar()
    chars[86] = (chars[105].code xor 94).toChar()
    chars[55] = (chars[82].code xor 59).toChar()
    chars[49] = (chars[42].code xor 28).toChar()
    chars[76] = (chars[77].code xor 82).toChar()
    chars[99] = (chars[106].code xor 7).toChar()
    chars[94] = (chars[97].code xor 6).toChar()
    chars[59] = (chars[36].code xor 21).toChar()
    chars[89] = (chars[100].code xor 45).toChar()
    chars[18] = (chars[85].code xor 14).toChar()
    chars[1] = (chars[9].code xor 27).toChar()
    chars[40] = (chars[11].code xor 75).toChar()
    // More zero-mask copies: chars[10] equals chars[38], and chars[29] below equals chars[75].
    chars[10] = (chars[38].code xor 0).toChar()
    chars[3] = (chars[17].code xor 77).toChar()
    chars[91] = (chars[58].code xor 4).toChar()
    chars[45] = (chars[51].code xor 12).toChar()
    chars[29] = (chars[75].code xor 0).toChar()
    chars[79] = (chars[7].code xor 38).toChar()
    chars[25] = (chars[39].code xor 1).toChar()
    chars[65] = (chars[39].code xor 44).toChar()
    // Final write of this table; chars[96] repeats chars[53]'s mask 6 on chars[83], so the two
    // slots are equal.
    chars[96] = (chars[83].code xor 6).toChar()
    // Returns a newly allocated array on every call.
    return chars
}

// Each helper builds a character table from an integer key, deriving every entry
// from an earlier one by XOR.
private fun buildCharTableOne(key: Int): CharArray {
    // 105 slots rooted at arr[73]. Each mask after the key constant is below 0x80, so all entries
    // share arr[73]'s bits above the low seven.
    val arr = CharArray(105)
    // Here the key is the left operand and the constant the right, unlike the seed functions. XOR
    // is commutative, so operand order makes no difference. Only the key's low 16 bits survive
    // toChar.
    arr[73] = (key xor 0xfa47).toChar()
    arr[91] = (arr[73].code xor 0x36).toChar()
    arr[78] = (arr[73].code xor 7).toChar()
    arr[1] = (arr[78].code xor 13).toChar()
    arr[41] = (arr[73].code xor 0xb).toChar()
    // arr[41] and then arr[26] each apply 0xb, which cancels, so arr[26] equals arr[73]. arr[96],
    // being arr[73] xor 0xb, equals arr[41].
    arr[26] = (arr[41].code xor 0xb).toChar()
    arr[66] = (arr[26].code xor 0xa).toChar()
    arr[62] = (arr[78].code xor 0xc).toChar()
    arr[96] = (arr[73].code xor 0xb).toChar()
    // arr[6] repeats arr[62]'s mask 0xc on arr[78], so the two match. arr[45] then XORs 0xc once
    // more, landing back on arr[78].
    arr[6] = (arr[78].code xor 0xc).toChar()
    arr[52] = (arr[91].code xor 0x34).toChar()
    arr[100] = (arr[6].code xor 0x54).toChar()
    arr[45] = (arr[62].code xor 0xc).toChar()
    arr[70] = (arr[96].code xor 0xd).toChar()
    // arr[72], and later arr[34], copy arr[73] with mask 0.
    arr[72] = (arr[73].code xor 0).toChar()
    arr[97] = (arr[78].code xor 0x4c).toChar()
    arr[21] = (arr[73].code xor 0xa).toChar()
    // arr[91] is arr[73] xor 0x36, so applying 0x36 again here gives arr[95] equal to arr[73].
    // arr[94] further down repeats the same step and also equals arr[73].
    arr[95] = (arr[91].code xor 0x36).toChar()
    arr[57] = (arr[62].code xor 0x2b).toChar()
    arr[9] = (arr[21].code xor 0x1b).toChar()
    arr[102] = (arr[70].code xor 0x55).toChar()
    arr[36] = (arr[72].code xor 0x15).toChar()
    arr[27] = (arr[26].code xor 0x4b).toChar()
    // Uses the same mask 13 on arr[78] as arr[1], so arr[88] and arr[1] hold the same char.
    arr[88] = (arr[78].code xor 13).toChar()
    arr[84] = (arr[1].code xor 1).toChar()
    arr[103] = (arr[66].code xor 0x5a).toChar()
    arr[50] = (arr[66].code xor 14).toChar()
    arr[33] = (arr[26].code xor 0x17).toChar()
    arr[35] = (arr[102].code xor 0x18).toChar()
    arr[54] = (arr[57].code xor 0x6b).toChar()
    arr[58] = (arr[50].code xor 0x19).toChar()
    arr[65] = (arr[41].code xor 0x28).toChar()
    arr[98] = (arr[96].code xor 5).toChar()
    arr[55] = (arr[6].code xor 0x3c).toChar()
    arr[43] = (arr[54].code xor 0).toChar()
    arr[93] = (arr[27].code xor 0x5c).toChar()
    arr[34] = (arr[73].code xor 0).toChar()
    arr[23] = (arr[84].code xor 0xf).toChar()
    arr[89] = (arr[57].code xor 0x37).toChar()
    arr[17] = (arr[65].code xor 0x25).toChar()
    arr[76] = (arr[89].code xor 0x5a).toChar()
    arr[3] = (arr[54].code xor 0).toChar()
    arr[49] = (arr[36].code xor 0x18).toChar()
    arr[31] = (arr[9].code xor 0).toChar()
    arr[80] = (arr[1].code xor 0x17).toChar()
    arr[68] = (arr[58].code xor 0x15).toChar()
    arr[92] = (arr[41].code xor 13).toChar()
    arr[86] = (arr[98].code xor 14).toChar()
    arr[40] = (arr[3].code xor 0x4b).toChar()
    arr[83] = (arr[50].code xor 0).toChar()
    arr[90] = (arr[96].code xor 3).toChar()
    arr[59] = (arr[95].code xor 6).toChar()
    arr[87] = (arr[84].code xor 0x28).toChar()
    arr[2] = (arr[73].code xor 8).toChar()
    arr[13] = (arr[97].code xor 0x4c).toChar()
    arr[69] = (arr[49].code xor 0x3b).toChar()
    arr[14] = (arr[52].code xor 4).toChar()
    arr[7] = (arr[36].code xor 4).toChar()
    arr[47] = (arr[68].code xor 0x15).toChar()
    arr[81] = (arr[40].code xor 6).toChar()
    arr[104] = (arr[103].code xor 0x1c).toChar()
    arr[37] = (arr[95].code xor 4).toChar()
    arr[16] = (arr[43].code xor 0).toChar()
    arr[64] = (arr[93].code xor 0x17).toChar()
    arr[32] = (arr[65].code xor 0x33).toChar()
    arr[28] = (arr[62].code xor 8).toChar()
    arr[51] = (arr[55].code xor 0x3c).toChar()
    arr[12] = (arr[45].code xor 16).toChar()
    arr[74] = (arr[52].code xor 9).toChar()
    arr[0] = (arr[64].code xor 6).toChar()
    arr[82] = (arr[80].code xor 16).toChar()
    arr[18] = (arr[34].code xor 0xa).toChar()
    arr[71] = (arr[81].code xor 17).toChar()
    arr[8] = (arr[55].code xor 0x3b).toChar()
    arr[67] = (arr[88].code xor 0x1d).toChar()
    arr[15] = (arr[76].code xor 0x52).toChar()
    arr[53] = (arr[33].code xor 0x17).toChar()
    arr[22] = (arr[45].code xor 17).toChar()
    arr[46] = (arr[87].code xor 0x23).toChar()
    arr[63] = (arr[52].code xor 0).toChar()
    arr[20] = (arr[95].code xor 0x15).toChar()
    arr[10] = (arr[20].code xor 9).toChar()
    arr[99] = (arr[95].code xor 17).toChar()
    arr[61] = (arr[64].code xor 4).toChar()
    arr[79] = (arr[3].code xor 0x6b).toChar()
    arr[56] = (arr[79].code xor 0x27).toChar()
    arr[5] = (arr[93].code xor 0x17).toChar()
    arr[25] = (arr[43].code xor 0x42).toChar()
    arr[19] = (arr[13].code xor 0xf).toChar()
    arr[42] = (arr[14].code xor 0x17).toChar()
    arr[30] = (arr[98].code xor 0xa).toChar()
    arr[48] = (arr[92].code xor 0).toChar()
    arr[85] = (arr[16].code xor 0x49).toChar()
    arr[39] = (arr[46].code xor 8).toChar()
    arr[60] = (arr[93].code xor 0x1a).toChar()
    arr[11] = (arr[86].code xor 0x4b).toChar()
    arr[44] = (arr[104].code xor 0x5b).toChar()
    arr[29] = (arr[18].code xor 0xa).toChar()
    arr[4] = (arr[84].code xor 0x14).toChar()
    arr[75] = (arr[0].code xor 0x43).toChar()
    arr[94] = (arr[91].code xor 0x36).toChar()
    arr[101] = (arr[60].code xor 0x59).toChar()
    arr[24] = (arr[101].code xor 0x53).toChar()
    arr[77] = (arr[26].code xor 0x37).toChar()
    // Final write, reading arr[8], which was set earlier from arr[55].
    arr[38] = (arr[8].code xor 0x10).toChar()
    // A new array is returned on every call.
    return arr
}

/**
 * 95 slots rooted at arr[5], with constant 0x49a4 combined with the key's low 16 bits. Every mask
 * is below 0x80, so each entry differs from arr[5] only in its low seven bits.
 */
private fun buildCharTableTwo(key: Int): CharArray {
    val arr = CharArray(95)
    arr[5] = (key xor 0x49a4).toChar()
    arr[73] = (arr[5].code xor 4).toChar()
    arr[1] = (arr[5].code xor 10).toChar()
    // arr[1] and then arr[60] each apply 10, which cancels, so arr[60] equals arr[5]. Likewise
    // arr[73] and then arr[34] each apply 4, so arr[34] equals arr[5], and arr[37] (arr[5] xor 4)
    // equals arr[73].
    arr[60] = (arr[1].code xor 10).toChar()
    arr[77] = (arr[5].code xor 0x23).toChar()
    arr[59] = (arr[1].code xor 0x27).toChar()
    arr[34] = (arr[73].code xor 4).toChar()
    arr[92] = (arr[34].code xor 0x5c).toChar()
    arr[7] = (arr[60].code xor 0x11).toChar()
    // arr[50] copies arr[73], and arr[23] later copies arr[37]. Since arr[37] equals arr[73], all
    // three hold the same char.
    arr[50] = (arr[73].code xor 0).toChar()
    arr[87] = (arr[7].code xor 0x5a).toChar()
    arr[51] = (arr[34].code xor 0xb).toChar()
    arr[88] = (arr[59].code xor 0x23).toChar()
    arr[72] = (arr[7].code xor 0x1c).toChar()
    arr[57] = (arr[1].code xor 9).toChar()
    arr[37] = (arr[5].code xor 4).toChar()
    arr[9] = (arr[92].code xor 0x4d).toChar()
    arr[6] = (arr[73].code xor 0xf).toChar()
    arr[25] = (arr[9].code xor 0x18).toChar()
    arr[35] = (arr[59].code xor 0x66).toChar()
    // 0x5c applied to arr[92] undoes the 0x5c that produced it from arr[34]. So arr[85], and later
    // arr[46], both equal arr[34], which itself equals arr[5].
    arr[85] = (arr[92].code xor 0x5c).toChar()
    arr[65] = (arr[51].code xor 0x4e).toChar()
    arr[22] = (arr[72].code xor 0x1b).toChar()
    arr[69] = (arr[9].code xor 0x31).toChar()
    arr[27] = (arr[57].code xor 0x48).toChar()
    arr[31] = (arr[59].code xor 0x3c).toChar()
    // Zero-mask copy: arr[16] equals arr[87], and arr[42] below copies arr[7] the same way.
    arr[16] = (arr[87].code xor 0).toChar()
    arr[74] = (arr[22].code xor 0x1d).toChar()
    arr[94] = (arr[50].code xor 0x48).toChar()
    arr[10] = (arr[25].code xor 0x15).toChar()
    arr[78] = (arr[9].code xor 0x1b).toChar()
    arr[64] = (arr[25].code xor 0x1e).toChar()
    arr[14] = (arr[87].code xor 0x4d).toChar()
    arr[12] = (arr[14].code xor 0x11).toChar()
    arr[80] = (arr[74].code xor 3).toChar()
    arr[20] = (arr[69].code xor 0x35).toChar()
    arr[4] = (arr[31].code xor 0xe).toChar()
    arr[23] = (arr[37].code xor 0).toChar()
    arr[81] = (arr[12].code xor 0x21).toChar()
    arr[75] = (arr[22].code xor 0x14).toChar()
    arr[89] = (arr[65].code xor 0x54).toChar()
    arr[26] = (arr[31].code xor 0x11).toChar()
    arr[15] = (arr[6].code xor 0x14).toChar()
    arr[76] = (arr[94].code xor 0x4c).toChar()
    arr[63] = (arr[10].code xor 0x1c).toChar()
    arr[53] = (arr[7].code xor 0x11).toChar()
    arr[11] = (arr[63].code xor 0x4b).toChar()
    arr[13] = (arr[57].code xor 4).toChar()
    arr[93] = (arr[87].code xor 0x1b).toChar()
    arr[2] = (arr[10].code xor 0x14).toChar()
    arr[66] = (arr[87].code xor 6).toChar()
    arr[18] = (arr[4].code xor 0x15).toChar()
    arr[48] = (arr[1].code xor 0xc).toChar()
    arr[45] = (arr[75].code xor 5).toChar()
    arr[55] = (arr[12].code xor 0x3b).toChar()
    arr[58] = (arr[76].code xor 0xa).toChar()
    arr[84] = (arr[69].code xor 0x20).toChar()
    arr[68] = (arr[26].code xor 7).toChar()
    arr[41] = (arr[75].code xor 9).toChar()
    arr[83] = (arr[48].code xor 0x11).toChar()
    arr[42] = (arr[7].code xor 0).toChar()
    arr[0] = (arr[41].code xor 13).toChar()
    arr[28] = (arr[74].code xor 8).toChar()
    arr[82] = (arr[42].code xor 0x17).toChar()
    arr[29] = (arr[84].code xor 0).toChar()
    arr[46] = (arr[92].code xor 0x5c).toChar()
    arr[70] = (arr[20].code xor 8).toChar()
    arr[17] = (arr[69].code xor 0x26).toChar()
    arr[91] = (arr[53].code xor 0x56).toChar()
    arr[33] = (arr[41].code xor 0x1c).toChar()
    arr[21] = (arr[60].code xor 10).toChar()
    arr[32] = (arr[0].code xor 0x16).toChar()
    arr[36] = (arr[29].code xor 0x15).toChar()
    arr[54] = (arr[68].code xor 0x4c).toChar()
    arr[43] = (arr[21].code xor 0x41).toChar()
    arr[49] = (arr[10].code xor 0x11).toChar()
    arr[67] = (arr[13].code xor 0x30).toChar()
    arr[30] = (arr[69].code xor 0x24).toChar()
    arr[8] = (arr[50].code xor 8).toChar()
    arr[79] = (arr[81].code xor 0x21).toChar()
    arr[39] = (arr[27].code xor 0x43).toChar()
    arr[24] = (arr[42].code xor 0x16).toChar()
    arr[86] = (arr[27].code xor 0x40).toChar()
    arr[3] = (arr[89].code xor 0x5a).toChar()
    arr[61] = (arr[7].code xor 0x15).toChar()
    arr[47] = (arr[48].code xor 0x1b).toChar()
    arr[38] = (arr[37].code xor 0x18).toChar()
    arr[90] = (arr[21].code xor 0x55).toChar()
    arr[19] = (arr[63].code xor 8).toChar()
    arr[44] = (arr[31].code xor 6).toChar()
    arr[52] = (arr[6].code xor 9).toChar()
    arr[56] = (arr[80].code xor 3).toChar()
    arr[71] = (arr[57].code xor 5).toChar()
    arr[62] = (arr[7].code xor 0x10).toChar()
    // Final write of this table.
    arr[40] = (arr[18].code xor 10).toChar()
    // A fresh array is returned on every call.
    return arr
}

/**
 * 117 slots rooted at arr[27], with constant 0x6519 combined with the key's low 16 bits. Every
 * mask is below 0x80, so each entry shares arr[27]'s upper nine bits.
 */
private fun buildCharTableThree(key: Int): CharArray {
    val arr = CharArray(117)
    arr[27] = (key xor 0x6519).toChar()
    // Masks compose through the chain. arr[67] below is arr[39] xor 8, that is arr[27] xor 0x43
    // xor 0x08, which equals arr[27] xor 0x4b.
    arr[39] = (arr[27].code xor 0x43).toChar()
    arr[92] = (arr[27].code xor 0x56).toChar()
    arr[114] = (arr[27].code xor 0x18).toChar()
    arr[67] = (arr[39].code xor 8).toChar()
    arr[87] = (arr[27].code xor 0xe).toChar()
    arr[77] = (arr[114].code xor 0x5f).toChar()
    arr[25] = (arr[67].code xor 9).toChar()
    arr[14] = (arr[114].code xor 0x55).toChar()
    arr[82] = (arr[14].code xor 6).toChar()
    arr[2] = (arr[77].code xor 4).toChar()
    arr[37] = (arr[92].code xor 0x19).toChar()
    arr[86] = (arr[2].code xor 0x1f).toChar()
    arr[75] = (arr[25].code xor 0x1f).toChar()
    arr[91] = (arr[14].code xor 0x26).toChar()
    arr[104] = (arr[82].code xor 6).toChar()
    arr[63] = (arr[2].code xor 0x2e).toChar()
    arr[41] = (arr[77].code xor 7).toChar()
    arr[98] = (arr[114].code xor 0x53).toChar()
    arr[44] = (arr[92].code xor 0xa).toChar()
    arr[72] = (arr[25].code xor 2).toChar()
    arr[45] = (arr[67].code xor 7).toChar()
    arr[34] = (arr[91].code xor 0x20).toChar()
    arr[94] = (arr[98].code xor 0xd).toChar()
    arr[48] = (arr[25].code xor 0xf).toChar()
    arr[26] = (arr[44].code xor 0x17).toChar()
    arr[3] = (arr[75].code xor 0x5d).toChar()
    arr[113] = (arr[26].code xor 0x51).toChar()
    arr[46] = (arr[91].code xor 0x20).toChar()
    arr[105] = (arr[3].code xor 0x5c).toChar()
    arr[59] = (arr[27].code xor 0x4a).toChar()
    arr[55] = (arr[39].code xor 0x3e).toChar()
    arr[78] = (arr[41].code xor 12).toChar()
    arr[60] = (arr[34].code xor 4).toChar()
    arr[69] = (arr[91].code xor 0x36).toChar()
    arr[64] = (arr[3].code xor 0x41).toChar()
    arr[49] = (arr[37].code xor 9).toChar()
    arr[30] = (arr[72].code xor 0xf).toChar()
    arr[20] = (arr[91].code xor 0x35).toChar()
    arr[93] = (arr[63].code xor 0x20).toChar()
    arr[112] = (arr[48].code xor 0x59).toChar()
    arr[40] = (arr[3].code xor 0x4b).toChar()
    arr[107] = (arr[92].code xor 0x1d).toChar()
    arr[9] = (arr[55].code xor 0x27).toChar()
    arr[65] = (arr[113].code xor 0x5a).toChar()
    arr[56] = (arr[39].code xor 0x19).toChar()
    arr[1] = (arr[27].code xor 0x41).toChar()
    arr[115] = (arr[44].code xor 0x42).toChar()
    arr[24] = (arr[91].code xor 0x27).toChar()
    arr[96] = (arr[75].code xor 0x1d).toChar()
    arr[10] = (arr[24].code xor 0x1b).toChar()
    arr[17] = (arr[77].code xor 10).toChar()
    arr[15] = (arr[65].code xor 0x14).toChar()
    arr[42] = (arr[93].code xor 0x17).toChar()
    arr[68] = (arr[24].code xor 0x10).toChar()
    arr[29] = (arr[9].code xor 0x11).toChar()
    arr[73] = (arr[75].code xor 0x23).toChar()
    arr[33] = (arr[75].code xor 1).toChar()
    arr[23] = (arr[14].code xor 2).toChar()
    // arr[0] copies arr[14] with mask 0; arr[100] further down copies arr[64] the same way.
    arr[0] = (arr[14].code xor 0).toChar()
    arr[80] = (arr[24].code xor 7).toChar()
    arr[79] = (arr[60].code xor 13).toChar()
    arr[109] = (arr[46].code xor 0x4b).toChar()
    arr[11] = (arr[24].code xor 0x4c).toChar()
    arr[88] = (arr[23].code xor 0x49).toChar()
    arr[51] = (arr[39].code xor 3).toChar()
    arr[71] = (arr[41].code xor 1).toChar()
    arr[6] = (arr[26].code xor 0xb).toChar()
    arr[101] = (arr[34].code xor 0x17).toChar()
    arr[5] = (arr[63].code xor 0x26).toChar()
    // 0x7d is the largest mask in this function, and it still stays below 0x80.
    arr[16] = (arr[55].code xor 0x7d).toChar()
    arr[22] = (arr[56].code xor 7).toChar()
    arr[43] = (arr[71].code xor 0x41).toChar()
    arr[89] = (arr[17].code xor 0x31).toChar()
    arr[102] = (arr[55].code xor 0x3e).toChar()
    arr[38] = (arr[55].code xor 0x2a).toChar()
    arr[90] = (arr[6].code xor 12).toChar()
    arr[7] = (arr[73].code xor 0x24).toChar()
    arr[99] = (arr[10].code xor 0x3f).toChar()
    arr[18] = (arr[73].code xor 0x3f).toChar()
    arr[97] = (arr[102].code xor 10).toChar()
    arr[57] = (arr[64].code xor 14).toChar()
    arr[52] = (arr[2].code xor 10).toChar()
    arr[8] = (arr[41].code xor 7).toChar()
    arr[110] = (arr[72].code xor 5).toChar()
    arr[111] = (arr[1].code xor 0x1b).toChar()
    arr[47] = (arr[2].code xor 0x15).toChar()
    arr[21] = (arr[14].code xor 12).toChar()
    arr[4] = (arr[87].code xor 0x5a).toChar()
    arr[108] = (arr[23].code xor 15).toChar()
    arr[116] = (arr[26].code xor 0x4c).toChar()
    arr[76] = (arr[33].code xor 1).toChar()
    arr[50] = (arr[3].code xor 0x4f).toChar()
    arr[28] = (arr[88].code xor 0x4e).toChar()
    arr[13] = (arr[88].code xor 0x4a).toChar()
    arr[12] = (arr[92].code xor 10).toChar()
    arr[54] = (arr[7].code xor 0x5a).toChar()
    arr[53] = (arr[51].code xor 11).toChar()
    arr[83] = (arr[34].code xor 4).toChar()
    arr[85] = (arr[91].code xor 0x20).toChar()
    // arr[115] is arr[44] xor 0x42, and this line applies 0x42 again, so arr[61] equals arr[44].
    arr[61] = (arr[115].code xor 0x42).toChar()
    arr[70] = (arr[21].code xor 6).toChar()
    arr[74] = (arr[77].code xor 6).toChar()
    arr[103] = (arr[51].code xor 0x3d).toChar()
    arr[31] = (arr[79].code xor 0x18).toChar()
    arr[36] = (arr[60].code xor 0x11).toChar()
    arr[100] = (arr[64].code xor 0).toChar()
    arr[35] = (arr[115].code xor 30).toChar()
    arr[19] = (arr[23].code xor 12).toChar()
    arr[84] = (arr[60].code xor 5).toChar()
    arr[106] = (arr[59].code xor 1).toChar()
    arr[95] = (arr[109].code xor 0x4f).toChar()
    arr[81] = (arr[75].code xor 0x3b).toChar()
    arr[58] = (arr[111].code xor 0x1a).toChar()
    arr[32] = (arr[80].code xor 0x10).toChar()
    arr[66] = (arr[37].code xor 0x17).toChar()
    // Final write, reading arr[52], which was set earlier from arr[2].
    arr[62] = (arr[52].code xor 3).toChar()
    // Returns a newly allocated array on every call.
    return arr
}

// Each helper below builds a fixed-size character table derived from the given key by chained XOR steps.
private fun decryptCharTableA(key: Int): CharArray {
    // 104 slots rooted at chars[7]. Every mask after the root is below 0x80.
    val chars = CharArray(104)
    // 0xffff971d is a Long literal. toInt() turns it into a negative Int whose low 16 bits are
    // 0x971D, and toChar() drops the upper 16 bits. So chars[7] depends only on 0x971D and the
    // key's low 16 bits.
    chars[7] = (0xffff971d.toInt() xor key).toChar()
    chars[48] = (chars[7].code xor 0x17).toChar()
    chars[80] = (chars[7].code xor 0xc).toChar()
    chars[103] = (chars[80].code xor 0x51).toChar()
    chars[1] = (chars[48].code xor 0xc).toChar()
    chars[50] = (chars[1].code xor 0xe).toChar()
    chars[95] = (chars[80].code xor 0x1d).toChar()
    chars[82] = (chars[48].code xor 0xb).toChar()
    chars[74] = (chars[48].code xor 0xd).toChar()
    chars[14] = (chars[80].code xor 0x1b).toChar()
    chars[96] = (chars[95].code xor 0xb).toChar()
    chars[83] = (chars[14].code xor 2).toChar()
    chars[79] = (chars[74].code xor 0x2b).toChar()
    chars[0] = (chars[82].code xor 0xb).toChar()
    chars[55] = (chars[82].code xor 0x3a).toChar()
    chars[97] = (chars[14].code xor 0x4d).toChar()
    chars[13] = (chars[95].code xor 7).toChar()
    chars[44] = (chars[13].code xor 0x10).toChar()
    // chars[44] is chars[13] xor 0x10 and chars[22] is chars[44] xor 1. Composed, chars[22] equals
    // chars[13] xor 0x11.
    chars[22] = (chars[44].code xor 1).toChar()
    chars[26] = (chars[50].code xor 4).toChar()
    chars[51] = (chars[0].code xor 0xd).toChar()
    chars[86] = (chars[26].code xor 0).toChar()
    chars[20] = (chars[50].code xor 0x11).toChar()
    chars[69] = (chars[14].code xor 0x30).toChar()
    chars[85] = (chars[48].code xor 4).toChar()
    chars[30] = (chars[74].code xor 0xf).toChar()
    chars[12] = (chars[50].code xor 0x13).toChar()
    chars[5] = (chars[96].code xor 0xb).toChar()
    chars[38] = (chars[51].code xor 0x17).toChar()
    chars[75] = (chars[97].code xor 0xe).toChar()
    chars[42] = (chars[74].code xor 0x1a).toChar()
    chars[89] = (chars[82].code xor 0x1a).toChar()
    chars[91] = (chars[96].code xor 0x3d).toChar()
    chars[49] = (chars[95].code xor 0xd).toChar()
    chars[60] = (chars[26].code xor 0xd).toChar()
    chars[71] = (chars[69].code xor 0x21).toChar()
    chars[67] = (chars[74].code xor 0x1c).toChar()
    // chars[6] copies chars[96], chars[86] above copies chars[26], and chars[92] below copies
    // chars[0], all with mask 0.
    chars[6] = (chars[96].code xor 0).toChar()
    chars[33] = (chars[80].code xor 0xa).toChar()
    chars[36] = (chars[22].code xor 3).toChar()
    chars[47] = (chars[82].code xor 0x10).toChar()
    chars[101] = (chars[0].code xor 0x55).toChar()
    chars[84] = (chars[86].code xor 0xb).toChar()
    chars[87] = (chars[48].code xor 0x25).toChar()
    chars[35] = (chars[36].code xor 0x5e).toChar()
    chars[52] = (chars[47].code xor 0x1f).toChar()
    chars[16] = (chars[80].code xor 0x56).toChar()
    chars[56] = (chars[12].code xor 0x10).toChar()
    chars[102] = (chars[48].code xor 0x54).toChar()
    chars[18] = (chars[36].code xor 0x1f).toChar()
    chars[64] = (chars[13].code xor 7).toChar()
    chars[27] = (chars[103].code xor 7).toChar()
    chars[63] = (chars[80].code xor 0x1f).toChar()
    chars[17] = (chars[22].code xor 0x10).toChar()
    chars[61] = (chars[48].code xor 2).toChar()
    chars[66] = (chars[55].code xor 0x3d).toChar()
    chars[70] = (chars[18].code xor 0xc).toChar()
    chars[68] = (chars[0].code xor 0xe).toChar()
    chars[19] = (chars[79].code xor 0x28).toChar()
    chars[46] = (chars[49].code xor 0xd).toChar()
    chars[41] = (chars[36].code xor 0x1e).toChar()
    chars[28] = (chars[60].code xor 0xe).toChar()
    chars[37] = (chars[7].code xor 0x15).toChar()
    chars[73] = (chars[56].code xor 7).toChar()
    chars[2] = (chars[96].code xor 3).toChar()
    chars[77] = (chars[46].code xor 0x37).toChar()
    chars[11] = (chars[30].code xor 0x4f).toChar()
    chars[29] = (chars[20].code xor 0x15).toChar()
    chars[34] = (chars[91].code xor 0x36).toChar()
    // chars[101] is chars[0] xor 0x55, and this line applies 0x55 again, so chars[59] equals
    // chars[0].
    chars[59] = (chars[101].code xor 0x55).toChar()
    chars[57] = (chars[0].code xor 0x26).toChar()
    chars[39] = (chars[64].code xor 8).toChar()
    chars[62] = (chars[51].code xor 0).toChar()
    chars[15] = (chars[57].code xor 0x3f).toChar()
    chars[3] = (chars[20].code xor 0x5e).toChar()
    chars[92] = (chars[0].code xor 0).toChar()
    chars[90] = (chars[69].code xor 0x3e).toChar()
    chars[81] = (chars[73].code xor 6).toChar()
    chars[100] = (chars[22].code xor 0x49).toChar()
    chars[4] = (chars[73].code xor 0x1f).toChar()
    chars[94] = (chars[60].code xor 0xd).toChar()
    chars[40] = (chars[95].code xor 0).toChar()
    chars[24] = (chars[1].code xor 0xd).toChar()
    chars[99] = (chars[33].code xor 6).toChar()
    chars[25] = (chars[57].code xor 0x29).toChar()
    chars[78] = (chars[69].code xor 0x31).toChar()
    chars[54] = (chars[84].code xor 0x40).toChar()
    chars[32] = (chars[14].code xor 0x16).toChar()
    chars[21] = (chars[83].code xor 0xe).toChar()
    chars[9] = (chars[97].code xor 0x5a).toChar()
    chars[8] = (chars[1].code xor 6).toChar()
    chars[88] = (chars[95].code xor 0xa).toChar()
    chars[45] = (chars[19].code xor 0xf).toChar()
    chars[31] = (chars[84].code xor 0x1a).toChar()
    chars[53] = (chars[81].code xor 6).toChar()
    chars[10] = (chars[63].code xor 0x1e).toChar()
    chars[23] = (chars[53].code xor 4).toChar()
    chars[98] = (chars[2].code xor 6).toChar()
    chars[43] = (chars[24].code xor 0x4c).toChar()
    chars[72] = (chars[36].code xor 0x15).toChar()
    chars[65] = (chars[26].code xor 0x23).toChar()
    chars[76] = (chars[98].code xor 0x43).toChar()
    chars[93] = (chars[95].code xor 0x17).toChar()
    // Final write; chars[58] is derived from chars[49], which was set earlier from chars[95].
    chars[58] = (chars[49].code xor 0x10).toChar()
    // A new array is returned on every call.
    return chars
}

/**
 * 114 slots rooted at chars[16], with constant 0x3eca combined with the key's low 16 bits. Every
 * mask is below 0x80, so each entry differs from chars[16] only in its low seven bits.
 */
private fun decryptCharTableB(key: Int): CharArray {
    val chars = CharArray(114)
    chars[16] = (0x3eca xor key).toChar()
    chars[111] = (chars[16].code xor 0x1a).toChar()
    chars[83] = (chars[16].code xor 0x5c).toChar()
    chars[32] = (chars[111].code xor 0x41).toChar()
    chars[2] = (chars[83].code xor 0x1f).toChar()
    chars[0] = (chars[111].code xor 0x57).toChar()
    chars[27] = (chars[0].code xor 0x4d).toChar()
    // chars[45] is chars[111] xor 0x56. chars[13] further down repeats exactly this step, so the
    // two slots hold the same char.
    chars[45] = (chars[111].code xor 0x56).toChar()
    chars[48] = (chars[45].code xor 1).toChar()
    chars[91] = (chars[2].code xor 5).toChar()
    chars[87] = (chars[91].code xor 0xa).toChar()
    chars[35] = (chars[45].code xor 0x4c).toChar()
    chars[36] = (chars[45].code xor 0x12).toChar()
    chars[73] = (chars[45].code xor 7).toChar()
    chars[28] = (chars[91].code xor 0xe).toChar()
    chars[63] = (chars[32].code xor 0x1a).toChar()
    chars[112] = (chars[111].code xor 5).toChar()
    chars[59] = (chars[63].code xor 0xa).toChar()
    chars[10] = (chars[45].code xor 0x1b).toChar()
    chars[78] = (chars[45].code xor 0x2a).toChar()
    chars[92] = (chars[27].code xor 0x4f).toChar()
    chars[22] = (chars[111].code xor 0x47).toChar()
    chars[41] = (chars[112].code xor 0x5f).toChar()
    chars[102] = (chars[78].code xor 0x3a).toChar()
    chars[69] = (chars[10].code xor 0xd).toChar()
    chars[33] = (chars[91].code xor 0x1a).toChar()
    chars[62] = (chars[0].code xor 0xa).toChar()
    chars[101] = (chars[32].code xor 0x16).toChar()
    chars[12] = (chars[2].code xor 0x1f).toChar()
    // chars[104] copies chars[59], and chars[34] just below copies chars[73], both with mask 0.
    chars[104] = (chars[59].code xor 0).toChar()
    chars[76] = (chars[78].code xor 0x2d).toChar()
    chars[113] = (chars[10].code xor 0x50).toChar()
    chars[93] = (chars[78].code xor 0x26).toChar()
    chars[39] = (chars[62].code xor 4).toChar()
    chars[34] = (chars[73].code xor 0).toChar()
    chars[97] = (chars[112].code xor 0x5e).toChar()
    chars[25] = (chars[97].code xor 3).toChar()
    chars[5] = (chars[48].code xor 6).toChar()
    chars[53] = (chars[97].code xor 0xa).toChar()
    chars[42] = (chars[41].code xor 0x1a).toChar()
    chars[23] = (chars[104].code xor 4).toChar()
    chars[14] = (chars[63].code xor 0xc).toChar()
    chars[20] = (chars[91].code xor 0x18).toChar()
    chars[107] = (chars[28].code xor 0xd).toChar()
    chars[40] = (chars[5].code xor 0).toChar()
    chars[80] = (chars[12].code xor 0x13).toChar()
    chars[95] = (chars[39].code xor 8).toChar()
    chars[105] = (chars[22].code xor 0x1d).toChar()
    chars[50] = (chars[63].code xor 0xe).toChar()
    chars[74] = (chars[92].code xor 4).toChar()
    chars[6] = (chars[32].code xor 0x1b).toChar()
    chars[68] = (chars[95].code xor 0xc).toChar()
    chars[99] = (chars[69].code xor 0x19).toChar()
    chars[66] = (chars[76].code xor 0xc).toChar()
    chars[54] = (chars[59].code xor 0x4b).toChar()
    chars[56] = (chars[27].code xor 0x41).toChar()
    chars[89] = (chars[40].code xor 0x1d).toChar()
    chars[11] = (chars[32].code xor 0x5b).toChar()
    chars[49] = (chars[48].code xor 0xb).toChar()
    chars[96] = (chars[63].code xor 0x29).toChar()
    chars[79] = (chars[6].code xor 0xb).toChar()
    chars[18] = (chars[93].code xor 1).toChar()
    chars[82] = (chars[42].code xor 0x11).toChar()
    chars[24] = (chars[10].code xor 0x1b).toChar()
    chars[84] = (chars[78].code xor 0x68).toChar()
    chars[65] = (chars[76].code xor 0x29).toChar()
    chars[30] = (chars[11].code xor 0x4f).toChar()
    chars[77] = (chars[35].code xor 0x4a).toChar()
    chars[4] = (chars[22].code xor 9).toChar()
    chars[17] = (chars[95].code xor 6).toChar()
    chars[57] = (chars[95].code xor 0xb).toChar()
    chars[86] = (chars[95].code xor 0x37).toChar()
    chars[51] = (chars[82].code xor 0xb).toChar()
    chars[98] = (chars[11].code xor 0x5c).toChar()
    chars[46] = (chars[49].code xor 0xd).toChar()
    chars[37] = (chars[111].code xor 0x55).toChar()
    chars[8] = (chars[107].code xor 2).toChar()
    chars[108] = (chars[6].code xor 0x1a).toChar()
    chars[61] = (chars[14].code xor 0x10).toChar()
    chars[58] = (chars[48].code xor 0x15).toChar()
    chars[94] = (chars[112].code xor 0x56).toChar()
    // Applying 0x1a to chars[111] again undoes the 0x1a that produced it, so chars[3] equals
    // chars[16]. chars[1] below is then simply chars[16] xor 0x41.
    chars[3] = (chars[111].code xor 0x1a).toChar()
    chars[75] = (chars[92].code xor 5).toChar()
    chars[52] = (chars[5].code xor 2).toChar()
    chars[100] = (chars[32].code xor 0x26).toChar()
    chars[110] = (chars[56].code xor 0x5b).toChar()
    chars[44] = (chars[53].code xor 0x17).toChar()
    chars[43] = (chars[108].code xor 0x5a).toChar()
    chars[21] = (chars[94].code xor 8).toChar()
    chars[64] = (chars[92].code xor 0xf).toChar()
    chars[67] = (chars[39].code xor 0).toChar()
    chars[90] = (chars[76].code xor 6).toChar()
    chars[72] = (chars[35].code xor 0x4d).toChar()
    chars[31] = (chars[77].code xor 0x10).toChar()
    chars[26] = (chars[51].code xor 0xb).toChar()
    // chars[47] applies 0x56 directly to chars[16], whereas chars[45] applied 0x56 to chars[111].
    // The two therefore differ by exactly 0x1a.
    chars[47] = (chars[16].code xor 0x56).toChar()
    chars[71] = (chars[80].code xor 0x19).toChar()
    chars[13] = (chars[111].code xor 0x56).toChar()
    chars[85] = (chars[107].code xor 0x43).toChar()
    chars[7] = (chars[107].code xor 0x1f).toChar()
    chars[60] = (chars[87].code xor 0x10).toChar()
    chars[81] = (chars[48].code xor 7).toChar()
    chars[70] = (chars[12].code xor 0x37).toChar()
    chars[55] = (chars[113].code xor 0x6a).toChar()
    chars[103] = (chars[66].code xor 0xc).toChar()
    chars[29] = (chars[55].code xor 0x26).toChar()
    chars[9] = (chars[27].code xor 0x5a).toChar()
    chars[109] = (chars[36].code xor 0x4a).toChar()
    chars[15] = (chars[53].code xor 0x1f).toChar()
    chars[106] = (chars[112].code xor 0x1f).toChar()
    chars[38] = (chars[43].code xor 0x57).toChar()
    chars[88] = (chars[22].code xor 0x36).toChar()
    chars[19] = (chars[10].code xor 0x14).toChar()
    // Final write, reading chars[3], which equals the root chars[16].
    chars[1] = (chars[3].code xor 0x41).toChar()
    // Returns a freshly allocated array on every call.
    return chars
}

/**
 * 110 slots rooted at chars[13], with constant 0x4c5c combined with the key's low 16 bits. Every
 * mask is below 0x80, so each entry keeps chars[13]'s bits above the low seven.
 */
private fun decryptCharTableC(key: Int): CharArray {
    val chars = CharArray(110)
    chars[13] = (0x4c5c xor key).toChar()
    chars[84] = (chars[13].code xor 0x27).toChar()
    chars[55] = (chars[84].code xor 6).toChar()
    chars[108] = (chars[55].code xor 0x7b).toChar()
    chars[27] = (chars[13].code xor 0x4c).toChar()
    chars[81] = (chars[27].code xor 6).toChar()
    chars[54] = (chars[27].code xor 0).toChar()
    chars[60] = (chars[54].code xor 0x5c).toChar()
    chars[48] = (chars[55].code xor 0x20).toChar()
    chars[3] = (chars[81].code xor 6).toChar()
    chars[50] = (chars[54].code xor 0x4f).toChar()
    // chars[94] repeats chars[60]'s mask 0x5c on chars[54], so the two match. chars[12] copies
    // chars[94], and chars[43] XORs 0x5c again, landing back on chars[54], which is itself a copy
    // of chars[27].
    chars[94] = (chars[54].code xor 0x5c).toChar()
    chars[61] = (chars[3].code xor 0x5d).toChar()
    chars[42] = (chars[94].code xor 6).toChar()
    chars[80] = (chars[61].code xor 0x53).toChar()
    chars[100] = (chars[48].code xor 6).toChar()
    chars[41] = (chars[100].code xor 0xb).toChar()
    chars[97] = (chars[27].code xor 0x4d).toChar()
    // chars[41] and chars[51] both apply 0xb to chars[100], so they are equal. chars[91] below
    // repeats chars[100]'s mask 6 on chars[48], so it equals chars[100].
    chars[51] = (chars[100].code xor 0xb).toChar()
    chars[12] = (chars[94].code xor 0).toChar()
    chars[5] = (chars[27].code xor 0x4b).toChar()
    chars[17] = (chars[61].code xor 0x10).toChar()
    chars[76] = (chars[41].code xor 0xf).toChar()
    chars[30] = (chars[55].code xor 0x22).toChar()
    chars[34] = (chars[17].code xor 6).toChar()
    chars[43] = (chars[12].code xor 0x5c).toChar()
    chars[95] = (chars[30].code xor 0xc).toChar()
    chars[4] = (chars[51].code xor 0x14).toChar()
    chars[52] = (chars[17].code xor 4).toChar()
    chars[16] = (chars[43].code xor 0).toChar()
    chars[22] = (chars[81].code xor 0x5b).toChar()
    chars[58] = (chars[16].code xor 0x58).toChar()
    chars[39] = (chars[42].code xor 0x19).toChar()
    chars[67] = (chars[43].code xor 0x5a).toChar()
    chars[25] = (chars[55].code xor 0x2f).toChar()
    chars[59] = (chars[55].code xor 0x26).toChar()
    chars[23] = (chars[54].code xor 0x4f).toChar()
    chars[24] = (chars[30].code xor 3).toChar()
    chars[73] = (chars[58].code xor 0x13).toChar()
    chars[62] = (chars[25].code xor 5).toChar()
    chars[77] = (chars[51].code xor 0xa).toChar()
    chars[38] = (chars[22].code xor 0xa).toChar()
    chars[66] = (chars[61].code xor 0x1c).toChar()
    chars[20] = (chars[95].code xor 0x1d).toChar()
    chars[103] = (chars[67].code xor 0x1f).toChar()
    chars[31] = (chars[39].code xor 0x19).toChar()
    chars[96] = (chars[12].code xor 0x21).toChar()
    chars[19] = (chars[22].code xor 0x1e).toChar()
    // chars[63] copies chars[66]; chars[11], chars[7] and chars[29] below are likewise zero-mask
    // copies of chars[54], chars[42] and chars[91].
    chars[63] = (chars[66].code xor 0).toChar()
    chars[107] = (chars[16].code xor 0x1f).toChar()
    chars[74] = (chars[59].code xor 0x2d).toChar()
    chars[86] = (chars[74].code xor 0x2b).toChar()
    chars[79] = (chars[81].code xor 0x5a).toChar()
    chars[106] = (chars[23].code xor 0x55).toChar()
    chars[8] = (chars[106].code xor 0x5d).toChar()
    chars[10] = (chars[62].code xor 0x10).toChar()
    chars[72] = (chars[52].code xor 0x11).toChar()
    chars[105] = (chars[30].code xor 0x5b).toChar()
    chars[1] = (chars[16].code xor 0x41).toChar()
    chars[21] = (chars[19].code xor 2).toChar()
    chars[83] = (chars[39].code xor 0xf).toChar()
    chars[91] = (chars[48].code xor 6).toChar()
    chars[92] = (chars[63].code xor 0x29).toChar()
    chars[89] = (chars[34].code xor 0xb).toChar()
    chars[64] = (chars[24].code xor 0xc).toChar()
    chars[40] = (chars[72].code xor 0x13).toChar()
    chars[46] = (chars[8].code xor 0xc).toChar()
    chars[82] = (chars[81].code xor 0x7a).toChar()
    chars[109] = (chars[39].code xor 0x44).toChar()
    chars[44] = (chars[34].code xor 0x17).toChar()
    chars[11] = (chars[54].code xor 0).toChar()
    chars[98] = (chars[13].code xor 0x10).toChar()
    chars[7] = (chars[42].code xor 0).toChar()
    chars[0] = (chars[20].code xor 0x13).toChar()
    chars[56] = (chars[58].code xor 0x19).toChar()
    chars[75] = (chars[107].code xor 0x54).toChar()
    chars[45] = (chars[81].code xor 0x4a).toChar()
    chars[49] = (chars[105].code xor 0x52).toChar()
    chars[36] = (chars[51].code xor 0x1e).toChar()
    chars[2] = (chars[63].code xor 2).toChar()
    chars[101] = (chars[19].code xor 3).toChar()
    chars[35] = (chars[41].code xor 0x40).toChar()
    chars[87] = (chars[27].code xor 0x46).toChar()
    chars[6] = (chars[49].code xor 6).toChar()
    chars[88] = (chars[54].code xor 0x4f).toChar()
    chars[9] = (chars[44].code xor 6).toChar()
    chars[29] = (chars[91].code xor 0).toChar()
    chars[15] = (chars[42].code xor 0xe).toChar()
    chars[32] = (chars[21].code xor 0x1a).toChar()
    chars[102] = (chars[89].code xor 0x40).toChar()
    chars[104] = (chars[48].code xor 0x17).toChar()
    chars[28] = (chars[105].code xor 0x5c).toChar()
    chars[68] = (chars[41].code xor 0x2f).toChar()
    chars[70] = (chars[81].code xor 0x5c).toChar()
    chars[26] = (chars[70].code xor 0x11).toChar()
    chars[57] = (chars[50].code xor 0xf).toChar()
    chars[47] = (chars[94].code xor 0xa).toChar()
    chars[71] = (chars[101].code xor 7).toChar()
    chars[65] = (chars[104].code xor 0x3a).toChar()
    chars[37] = (chars[67].code xor 0x15).toChar()
    chars[90] = (chars[108].code xor 0x5f).toChar()
    chars[85] = (chars[87].code xor 0x10).toChar()
    chars[78] = (chars[2].code xor 8).toChar()
    chars[69] = (chars[108].code xor 0x5b).toChar()
    chars[53] = (chars[9].code xor 0x11).toChar()
    chars[33] = (chars[64].code xor 0x1c).toChar()
    chars[99] = (chars[37].code xor 4).toChar()
    chars[93] = (chars[38].code xor 0x16).toChar()
    chars[14] = (chars[31].code xor 0x17).toChar()
    // Final write, reading chars[30], which was set earlier from chars[55].
    chars[18] = (chars[30].code xor 0xe).toChar()
    // A new array is returned on every call.
    return chars
}
