/*
 * Shows a client's AML details and starts the AML update flow. AmlDetailScreen turns the view
 * model's LiveData into Compose state, triggers loadData once per model, and picks between a
 * permission error screen and AmlDetailContent. AmlDetailContent hosts the tabs from
 * AmlDetailTabType and a footer button that copies the loaded values into AmlFormScreenData and
 * then navigates to the personal form, so that shared object is filled before the form opens.
 * Below them sit small helpers that read a Compose State, and several functions that each build a
 * fixed-size char array from an Int seed through chains of XOR.
 */
package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.utils.navigateTo
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.response.IdentityDocument
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize

// Reads the view model's live data and shows either the permission error screen or the AML detail content.
@Composable
fun AmlDetailScreen(
    controller: NavController,
    isDarkMode: Boolean,
    model: AmlDetailViewModel = hiltViewModel(),
) {
    // Starting as true means the scaffold shows its loading state on the first frame, before the
    // LiveData has emitted anything.
    val loading by model.loading.observeAsState(initial = true)
    // Starting as false keeps the content branch on screen until the view model reports denied
    // access; a later true swaps the whole screen for the error page.
    val shouldShowErrorScreen by model.accessDenied.observeAsState(initial = false)
    // These three have no initial value, so they read null until their LiveData emits, and
    // AmlDetailContent must cope with a null detail, address or document.
    val clientDetail by model.clientDetail.observeAsState()
    val clientPermanentAddress by model.address.observeAsState()
    val clientIdentityDocument by model.identityDocument.observeAsState()
    // The empty defaults let the content render with no countries and no questions while data is
    // still loading.
    val countries by model.countries.observeAsState(initial = mapOf())
    val amlQuestions by model.amlQuestions.observeAsState(initial = listOf())
    val isEmptyQuestionnaire by model.noQuestions.observeAsState(initial = false)

    // Pops the back stack down to the profile menu and keeps that entry, since inclusive is false.
    // The trailing Unit makes the lambda return Unit instead of the Boolean from popBackStack, so
    // it fits as a click handler; if the profile menu route is not on the stack, nothing is popped
    // and that false result is dropped.
    val closeActionCallback = {
        controller.popBackStack(
            route = NavigationScreen.ProfileMenu.route,
            inclusive = false,
            saveState = false
        )
        Unit
    }

    // Keyed on the view model, so the data loads once per model instance and not again on
    // recomposition.
    LaunchedEffect(model) {
        model.loadData()
    }

    // The error branch replaces the content completely, so no tabs or loading state are drawn
    // while access is denied; its only button runs the same pop to the profile menu.
    if (shouldShowErrorScreen) {
        ErrorScreenWithFooterButtons(
            isDarkMode = isDarkMode,
            title = stringResource(id = R.string.error_screen_title),
            header = stringResource(id = R.string.profile_aml_title_error_permissions_text1),
            message = stringResource(id = R.string.profile_aml_title_error_permissions_text2),
            primaryButtonText = stringResource(id = R.string.profile_aml_button_close),
            onPrimaryButtonClick = closeActionCallback,
            pageId = PageId.AML_ERROR,
        )
    } else {
        // Observed values are narrowed here: == true maps a null Boolean to false, and orEmpty
        // turns a null map or list into an empty one, so questions that never arrived reach the
        // content as an empty list rather than null.
        AmlDetailContent(
            controller = controller,
            loading = loading == true,
            detail = clientDetail,
            address = clientPermanentAddress,
            countries = countries.orEmpty(),
            document = clientIdentityDocument,
            questions = amlQuestions.orEmpty(),
            isEmptyQuestionnaire = isEmptyQuestionnaire == true,
        )
    }
}

/**
 * Draws the scaffold, the tab bar and the selected tab's body from values the caller already
 * loaded; apart from the selected tab it holds no state of its own. The footer button is the
 * hand-off to the update flow: it writes the six data values it received into AmlFormScreenData
 * and then navigates, so the form screens read a snapshot taken at the moment of the click.
 */
@Composable
private fun AmlDetailContent(
    controller: NavController,
    loading: Boolean,
    detail: ClientDetail?,
    address: ClientDetail.Address?,
    countries: Map<String, Country>,
    document: IdentityDocument?,
    questions: List<AmlQuestion>,
    isEmptyQuestionnaire: Boolean,
) {
    // The selected tab is kept across configuration changes and saved state.
    val tabTypeSelection = rememberSaveable { mutableStateOf(AmlDetailTabType.Personal) }
    // The page id comes from the selected tab, so switching tabs changes the id given to the
    // scaffold with no other state involved.
    RbScaffold(
        title = stringResource(R.string.profile_aml_title),
        pageId = tabTypeSelection.value.pageId,
        loading = loading,
        navController = controller,
        footer = {
            ScaffoldMainButton(
                stringResource(R.string.profile_aml_button_update),
                onClick = {
                    // Everything the personal form, the regulatory form and certification read is
                    // stored before navigating.
                    AmlFormScreenData.countries = countries
                    AmlFormScreenData.clientDetail = detail
                    AmlFormScreenData.identityDocument = document
                    AmlFormScreenData.permanentAddress = address
                    AmlFormScreenData.amlQuestions = questions
                    AmlFormScreenData.emptyQuestionnaire = isEmptyQuestionnaire
                    controller.navigateTo(NavigationScreen.AmlPersonalForm)
                }
            )
        }
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            // Tabs are built from AmlDetailTabType.entries in declaration order, so a tab's
            // position equals its enum ordinal and passing the ordinal as selectedTab highlights
            // the matching one. Tapping a tab writes its entry into the saveable state, which
            // recomposes this function with the new body and page id.
            SegmentedTabUDS(
                tabs = AmlDetailTabType.entries.map { tab ->
                    TabUDS(onClick = { tabTypeSelection.value = tab }, label = stringResource(tab.title))
                },
                scrollable = false,
                selectedTab = tabTypeSelection.value.ordinal,
            )
            // Adding a tab type needs a branch here as well, since a when on an enum subject has
            // to cover every entry.
            when (tabTypeSelection.value) {
                // The personal tab gets the raw nullable values, so a missing detail, address or
                // document arrives there as null.
                AmlDetailTabType.Personal -> AmlPersonalDetailsContent(detail, address, countries, document)
                // An empty questionnaire has no questions to show.
                AmlDetailTabType.Regulatory -> if (!isEmptyQuestionnaire) AmlQuestionsContent(questions)
            }
        }
    }
}

/**
 * Returns the current value held by a Compose State; read inside a composable, this subscribes
 * that composable to later changes.
 */
private fun readFlag(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

/**
 * Same shape as readFlag: the Boolean is returned as held, with no defaulting.
 */
private fun readToggle(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

/**
 * This and the other nullable readers return null unchanged when the state holds null, leaving any
 * fallback to the caller.
 */
private fun readClientDetail(state: androidx.compose.runtime.State<ClientDetail?>): ClientDetail? = state.value

private fun readPermanentAddress(state: androidx.compose.runtime.State<ClientDetail.Address?>): ClientDetail.Address? = state.value

private fun readIdentityDocument(state: androidx.compose.runtime.State<IdentityDocument?>): IdentityDocument? = state.value

/**
 * A null map stays null here, unlike the orEmpty step applied when countries are passed to the
 * content.
 */
private fun readCountries(state: androidx.compose.runtime.State<Map<String, Country>?>): Map<String, Country>? = state.value

/**
 * The list type is non-null, so the state always holds a list, possibly empty.
 */
private fun readAmlQuestions(state: androidx.compose.runtime.State<List<AmlQuestion>>): List<AmlQuestion> = state.value

/**
 * Like readFlag, returns the Boolean exactly as the state holds it.
 */
private fun readEnabledFlag(state: androidx.compose.runtime.State<Boolean>): Boolean = state.value

// Builds a 29-char table from the seed, each char derived by XOR from an earlier one.
private fun unmaskCharsA(i: Int): CharArray {
    val cs = CharArray(29)
    // 0xffff9250 is a Long literal, so toInt wraps it to a negative Int before the XOR; toChar
    // then keeps only the low 16 bits, so the upper half of the seed never reaches the table.
    cs[12] = (i xor 0xffff9250.toInt()).toChar()
    // Each later entry is an earlier entry XORed with a constant below 128, so all entries share
    // bits 7 to 15 of cs[12], and the whole table depends only on the seed.
    cs[10] = (cs[12].code xor 6).toChar()
    cs[25] = (cs[12].code xor 75).toChar()
    cs[5] = (cs[12].code xor 17).toChar()
    cs[15] = (cs[5].code xor 80).toChar()
    // Chained constants combine: cs[5] is cs[12] xor 17 and cs[15] is cs[5] xor 80, so cs[15] is
    // cs[12] xor 65, and this line makes cs[0] equal cs[12] xor 36, since 65 xor 101 is 36.
    cs[0] = (cs[15].code xor 101).toChar()
    cs[28] = (cs[15].code xor 13).toChar()
    cs[20] = (cs[12].code xor 1).toChar()
    cs[23] = (cs[25].code xor 24).toChar()
    cs[11] = (cs[12].code xor 23).toChar()
    cs[17] = (cs[25].code xor 79).toChar()
    cs[6] = (cs[28].code xor 72).toChar()
    cs[7] = (cs[12].code xor 12).toChar()
    cs[21] = (cs[11].code xor 19).toChar()
    cs[19] = (cs[15].code xor 70).toChar()
    cs[3] = (cs[23].code xor 114).toChar()
    cs[26] = (cs[19].code xor 76).toChar()
    cs[22] = (cs[25].code xor 10).toChar()
    cs[27] = (cs[22].code xor 10).toChar()
    cs[16] = (cs[27].code xor 66).toChar()
    // cs[7] is cs[12] xor 12, and XORing 12 again cancels it, so cs[4] ends up equal to cs[12].
    cs[4] = (cs[7].code xor 12).toChar()
    cs[13] = (cs[0].code xor 36).toChar()
    cs[9] = (cs[15].code xor 119).toChar()
    cs[18] = (cs[4].code xor 8).toChar()
    cs[1] = (cs[12].code xor 8).toChar()
    cs[8] = (cs[26].code xor 66).toChar()
    cs[24] = (cs[16].code xor 68).toChar()
    cs[14] = (cs[19].code xor 12).toChar()
    cs[2] = (cs[23].code xor 90).toChar()
    return cs
}

// Builds a 29-char table from the seed, each char derived by XOR from an earlier one.
private fun unmaskCharsC(i: Int): CharArray {
    // Same scheme as unmaskCharsA with its own seed constant and index order; each index from 0 to
    // 28 is again set exactly once.
    val cs = CharArray(29)
    // As in unmaskCharsA, the Long literal is wrapped by toInt, and toChar drops all but the low
    // 16 bits of the result.
    cs[23] = (i xor 0xffffdfa7.toInt()).toChar()
    cs[14] = (cs[23].code xor 95).toChar()
    cs[7] = (cs[14].code xor 7).toChar()
    // cs[7] and cs[6] both come from cs[14], XORed with 7 and with 15, so they always differ by 7
    // xor 15, which is 8.
    cs[6] = (cs[14].code xor 15).toChar()
    // cs[7] is cs[14] xor 7, so cs[8] is cs[14] xor 2, since 7 xor 5 is 2.
    cs[8] = (cs[7].code xor 5).toChar()
    cs[20] = (cs[8].code xor 8).toChar()
    cs[22] = (cs[7].code xor 77).toChar()
    cs[21] = (cs[7].code xor 8).toChar()
    cs[0] = (cs[22].code xor 101).toChar()
    cs[12] = (cs[23].code xor 84).toChar()
    cs[5] = (cs[14].code xor 26).toChar()
    cs[25] = (cs[22].code xor 10).toChar()
    cs[24] = (cs[7].code xor 65).toChar()
    cs[17] = (cs[0].code xor 32).toChar()
    cs[9] = (cs[24].code xor 123).toChar()
    cs[19] = (cs[5].code xor 22).toChar()
    cs[1] = (cs[6].code xor 12).toChar()
    cs[18] = (cs[0].code xor 44).toChar()
    cs[3] = (cs[21].code xor 37).toChar()
    cs[13] = (cs[18].code xor 8).toChar()
    cs[15] = (cs[8].code xor 72).toChar()
    cs[27] = (cs[5].code xor 90).toChar()
    cs[10] = (cs[13].code xor 6).toChar()
    cs[2] = (cs[25].code xor 66).toChar()
    cs[16] = (cs[22].code xor 72).toChar()
    cs[11] = (cs[1].code xor 31).toChar()
    // Same source and constant as cs[12], so cs[4] and cs[12] always hold the same char.
    cs[4] = (cs[23].code xor 84).toChar()
    cs[26] = (cs[20].code xor 74).toChar()
    cs[28] = (cs[11].code xor 91).toChar()
    return cs
}

// Builds an 81-char table from the seed, each char derived by XOR from an earlier one.
private fun unmaskCharsD(i: Int): CharArray {
    // Sized to 81, with the same scheme as the 29-char builders: one entry comes from the seed and
    // the rest are chained from entries set before them.
    val cs = CharArray(81)
    // 0xf83 fits in an Int, so no toInt is needed; toChar still keeps only the low 16 bits of the
    // XOR.
    cs[43] = (i xor 0xf83).toChar()
    cs[50] = (cs[43].code xor 90).toChar()
    // Through cs[50], cs[23] is cs[43] xor 79, since 90 xor 21 is 79, which is the same value this
    // function stores in cs[53] and cs[30].
    cs[23] = (cs[50].code xor 21).toChar()
    cs[53] = (cs[43].code xor 79).toChar()
    cs[21] = (cs[43].code xor 65).toChar()
    cs[34] = (cs[21].code xor 10).toChar()
    // cs[38] and cs[60] use the same source and constant, so they hold equal chars.
    cs[38] = (cs[50].code xor 24).toChar()
    cs[64] = (cs[21].code xor 14).toChar()
    cs[68] = (cs[43].code xor 77).toChar()
    cs[12] = (cs[43].code xor 92).toChar()
    cs[0] = (cs[53].code xor 2).toChar()
    cs[62] = (cs[64].code xor 4).toChar()
    cs[49] = (cs[68].code xor 10).toChar()
    cs[20] = (cs[68].code xor 19).toChar()
    cs[77] = (cs[23].code xor 83).toChar()
    cs[70] = (cs[77].code xor 87).toChar()
    cs[3] = (cs[21].code xor 65).toChar()
    cs[37] = (cs[68].code xor 14).toChar()
    cs[16] = (cs[0].code xor 77).toChar()
    cs[1] = (cs[23].code xor 14).toChar()
    cs[30] = (cs[43].code xor 79).toChar()
    cs[80] = (cs[53].code xor 72).toChar()
    cs[39] = (cs[43].code xor 72).toChar()
    cs[27] = (cs[21].code xor 65).toChar()
    cs[24] = (cs[39].code xor 4).toChar()
    cs[76] = (cs[0].code xor 89).toChar()
    cs[60] = (cs[50].code xor 24).toChar()
    cs[78] = (cs[76].code xor 15).toChar()
    cs[61] = (cs[1].code xor 43).toChar()
    cs[36] = (cs[3].code xor 79).toChar()
    cs[18] = (cs[27].code xor 65).toChar()
    cs[17] = (cs[70].code xor 6).toChar()
    cs[73] = (cs[49].code xor 71).toChar()
    cs[54] = (cs[53].code xor 19).toChar()
    cs[33] = (cs[27].code xor 92).toChar()
    cs[58] = (cs[73].code xor 111).toChar()
    cs[52] = (cs[77].code xor 98).toChar()
    cs[67] = (cs[30].code xor 50).toChar()
    cs[59] = (cs[43].code xor 67).toChar()
    cs[41] = (cs[50].code xor 6).toChar()
    cs[4] = (cs[23].code xor 27).toChar()
    cs[35] = (cs[60].code xor 66).toChar()
    cs[48] = (cs[77].code xor 70).toChar()
    cs[56] = (cs[16].code xor 14).toChar()
    cs[45] = (cs[76].code xor 94).toChar()
    cs[9] = (cs[1].code xor 27).toChar()
    // XOR with 0 copies cs[70] unchanged into cs[46].
    cs[46] = (cs[70].code xor 0).toChar()
    cs[28] = (cs[45].code xor 2).toChar()
    cs[31] = (cs[34].code xor 17).toChar()
    cs[19] = (cs[33].code xor 31).toChar()
    cs[32] = (cs[67].code xor 38).toChar()
    cs[6] = (cs[36].code xor 15).toChar()
    cs[5] = (cs[39].code xor 3).toChar()
    cs[40] = (cs[46].code xor 10).toChar()
    cs[71] = (cs[41].code xor 23).toChar()
    cs[13] = (cs[9].code xor 22).toChar()
    cs[79] = (cs[35].code xor 23).toChar()
    cs[72] = (cs[79].code xor 87).toChar()
    cs[63] = (cs[70].code xor 17).toChar()
    cs[66] = (cs[24].code xor 14).toChar()
    cs[42] = (cs[0].code xor 14).toChar()
    cs[57] = (cs[42].code xor 69).toChar()
    cs[55] = (cs[34].code xor 17).toChar()
    cs[47] = (cs[54].code xor 28).toChar()
    cs[25] = (cs[46].code xor 9).toChar()
    cs[15] = (cs[50].code xor 14).toChar()
    cs[11] = (cs[24].code xor 76).toChar()
    cs[51] = (cs[18].code xor 22).toChar()
    cs[7] = (cs[77].code xor 70).toChar()
    cs[26] = (cs[36].code xor 4).toChar()
    cs[10] = (cs[67].code xor 42).toChar()
    cs[74] = (cs[15].code xor 17).toChar()
    cs[75] = (cs[1].code xor 27).toChar()
    cs[2] = (cs[61].code xor 41).toChar()
    cs[8] = (cs[26].code xor 12).toChar()
    cs[65] = (cs[45].code xor 13).toChar()
    cs[69] = (cs[62].code xor 23).toChar()
    cs[44] = (cs[61].code xor 13).toChar()
    cs[29] = (cs[15].code xor 31).toChar()
    cs[14] = (cs[4].code xor 25).toChar()
    cs[22] = (cs[53].code xor 18).toChar()
    return cs
}

// Builds an 81-char table from the seed, each char derived by XOR from an earlier one.
private fun unmaskCharsB(i: Int): CharArray {
    // Second 81-char builder; its seed constant 0xffffffe9 is a Long literal that toInt wraps to a
    // negative Int, as in the 29-char builders.
    val cs = CharArray(81)
    // Only the low 16 bits of the XOR survive toChar, so the seed's upper half has no effect on
    // the table.
    cs[34] = (i xor 0xffffffe9.toInt()).toChar()
    cs[46] = (cs[34].code xor 23).toChar()
    cs[61] = (cs[46].code xor 54).toChar()
    cs[11] = (cs[34].code xor 75).toChar()
    // XOR with 0 copies cs[46] unchanged, so cs[12] equals cs[46].
    cs[12] = (cs[46].code xor 0).toChar()
    cs[64] = (cs[12].code xor 19).toChar()
    cs[20] = (cs[64].code xor 17).toChar()
    cs[16] = (cs[11].code xor 0).toChar()
    cs[39] = (cs[12].code xor 20).toChar()
    cs[30] = (cs[39].code xor 7).toChar()
    cs[9] = (cs[64].code xor 21).toChar()
    cs[67] = (cs[61].code xor 23).toChar()
    // cs[43] uses the same source and constant as cs[11], so the two are equal; cs[16], a copy of
    // cs[11], matches them as well.
    cs[43] = (cs[34].code xor 75).toChar()
    cs[37] = (cs[64].code xor 12).toChar()
    cs[71] = (cs[20].code xor 21).toChar()
    cs[45] = (cs[67].code xor 54).toChar()
    cs[75] = (cs[43].code xor 90).toChar()
    cs[79] = (cs[37].code xor 94).toChar()
    cs[65] = (cs[37].code xor 4).toChar()
    cs[58] = (cs[79].code xor 114).toChar()
    // cs[61] is cs[46] xor 54, and XORing 54 again gives back cs[46], so cs[33] equals cs[46] and
    // cs[12].
    cs[33] = (cs[61].code xor 54).toChar()
    cs[6] = (cs[12].code xor 28).toChar()
    cs[68] = (cs[46].code xor 17).toChar()
    cs[8] = (cs[71].code xor 12).toChar()
    cs[70] = (cs[61].code xor 33).toChar()
    cs[36] = (cs[75].code xor 21).toChar()
    cs[13] = (cs[9].code xor 22).toChar()
    cs[3] = (cs[67].code xor 125).toChar()
    cs[18] = (cs[16].code xor 65).toChar()
    cs[0] = (cs[39].code xor 5).toChar()
    cs[80] = (cs[13].code xor 75).toChar()
    cs[32] = (cs[45].code xor 16).toChar()
    cs[72] = (cs[64].code xor 15).toChar()
    cs[21] = (cs[68].code xor 12).toChar()
    cs[19] = (cs[45].code xor 8).toChar()
    cs[40] = (cs[19].code xor 2).toChar()
    cs[4] = (cs[45].code xor 31).toChar()
    cs[7] = (cs[37].code xor 25).toChar()
    cs[51] = (cs[64].code xor 13).toChar()
    cs[76] = (cs[70].code xor 95).toChar()
    cs[29] = (cs[7].code xor 17).toChar()
    cs[74] = (cs[16].code xor 69).toChar()
    cs[41] = (cs[58].code xor 51).toChar()
    cs[48] = (cs[19].code xor 2).toChar()
    cs[47] = (cs[32].code xor 6).toChar()
    cs[24] = (cs[20].code xor 18).toChar()
    cs[54] = (cs[47].code xor 1).toChar()
    cs[59] = (cs[80].code xor 68).toChar()
    cs[10] = (cs[47].code xor 10).toChar()
    cs[14] = (cs[10].code xor 26).toChar()
    cs[17] = (cs[43].code xor 77).toChar()
    cs[56] = (cs[3].code xor 14).toChar()
    cs[55] = (cs[64].code xor 21).toChar()
    cs[15] = (cs[33].code xor 8).toChar()
    cs[31] = (cs[79].code xor 71).toChar()
    cs[66] = (cs[39].code xor 10).toChar()
    cs[60] = (cs[40].code xor 3).toChar()
    cs[42] = (cs[9].code xor 25).toChar()
    cs[2] = (cs[68].code xor 14).toChar()
    cs[49] = (cs[76].code xor 84).toChar()
    cs[5] = (cs[72].code xor 11).toChar()
    cs[38] = (cs[7].code xor 24).toChar()
    cs[77] = (cs[17].code xor 81).toChar()
    cs[35] = (cs[9].code xor 90).toChar()
    cs[52] = (cs[40].code xor 63).toChar()
    cs[27] = (cs[79].code xor 29).toChar()
    cs[26] = (cs[19].code xor 8).toChar()
    cs[63] = (cs[24].code xor 22).toChar()
    cs[73] = (cs[52].code xor 126).toChar()
    cs[25] = (cs[54].code xor 30).toChar()
    cs[1] = (cs[30].code xor 14).toChar()
    cs[69] = (cs[35].code xor 92).toChar()
    cs[53] = (cs[54].code xor 19).toChar()
    cs[78] = (cs[9].code xor 68).toChar()
    cs[28] = (cs[47].code xor 21).toChar()
    cs[62] = (cs[42].code xor 8).toChar()
    cs[23] = (cs[78].code xor 81).toChar()
    cs[44] = (cs[72].code xor 62).toChar()
    cs[50] = (cs[54].code xor 19).toChar()
    cs[22] = (cs[24].code xor 17).toChar()
    cs[57] = (cs[75].code xor 92).toChar()
    return cs
}

// Builds a 95-char table from the seed, each char derived by XOR from an earlier one.
private fun unmaskCharsE(i: Int): CharArray {
    // Largest builder at 95 chars; its seed constant 0x200f is an Int literal, so no conversion is
    // needed before the XOR.
    val cs = CharArray(95)
    // toChar keeps the low 16 bits; every constant in the following lines is below 128, so bits 7
    // to 15 of cs[1] carry into each entry derived from it.
    cs[1] = (i xor 0x200f).toChar()
    cs[50] = (cs[1].code xor 26).toChar()
    cs[43] = (cs[1].code xor 65).toChar()
    cs[6] = (cs[1].code xor 1).toChar()
    cs[72] = (cs[43].code xor 111).toChar()
    cs[69] = (cs[43].code xor 90).toChar()
    cs[0] = (cs[43].code xor 77).toChar()
    cs[30] = (cs[50].code xor 20).toChar()
    cs[22] = (cs[30].code xor 18).toChar()
    cs[73] = (cs[50].code xor 24).toChar()
    cs[19] = (cs[0].code xor 14).toChar()
    cs[60] = (cs[6].code xor 11).toChar()
    cs[52] = (cs[1].code xor 14).toChar()
    cs[83] = (cs[22].code xor 1).toChar()
    cs[54] = (cs[50].code xor 26).toChar()
    cs[44] = (cs[83].code xor 51).toChar()
    cs[2] = (cs[52].code xor 12).toChar()
    cs[78] = (cs[73].code xor 12).toChar()
    cs[49] = (cs[44].code xor 38).toChar()
    cs[9] = (cs[0].code xor 23).toChar()
    cs[74] = (cs[1].code xor 3).toChar()
    // XOR with 0 copies the source, so cs[17] equals cs[0]; the same holds for cs[36], cs[65],
    // cs[46], cs[53] and cs[61], each equal to the entry it reads.
    cs[17] = (cs[0].code xor 0).toChar()
    cs[81] = (cs[54].code xor 60).toChar()
    cs[66] = (cs[78].code xor 21).toChar()
    cs[27] = (cs[22].code xor 93).toChar()
    cs[76] = (cs[0].code xor 6).toChar()
    cs[91] = (cs[54].code xor 92).toChar()
    cs[38] = (cs[73].code xor 1).toChar()
    cs[28] = (cs[9].code xor 18).toChar()
    cs[29] = (cs[72].code xor 36).toChar()
    cs[32] = (cs[49].code xor 18).toChar()
    cs[68] = (cs[72].code xor 47).toChar()
    cs[92] = (cs[78].code xor 83).toChar()
    cs[93] = (cs[0].code xor 83).toChar()
    cs[77] = (cs[17].code xor 23).toChar()
    cs[24] = (cs[93].code xor 82).toChar()
    cs[36] = (cs[30].code xor 0).toChar()
    cs[64] = (cs[32].code xor 26).toChar()
    cs[25] = (cs[49].code xor 11).toChar()
    cs[87] = (cs[32].code xor 91).toChar()
    cs[65] = (cs[68].code xor 0).toChar()
    cs[71] = (cs[73].code xor 69).toChar()
    cs[75] = (cs[0].code xor 39).toChar()
    cs[46] = (cs[74].code xor 0).toChar()
    cs[86] = (cs[60].code xor 11).toChar()
    cs[55] = (cs[78].code xor 19).toChar()
    cs[34] = (cs[64].code xor 10).toChar()
    cs[18] = (cs[78].code xor 14).toChar()
    cs[53] = (cs[77].code xor 0).toChar()
    cs[37] = (cs[28].code xor 11).toChar()
    cs[41] = (cs[44].code xor 51).toChar()
    cs[7] = (cs[75].code xor 48).toChar()
    cs[33] = (cs[9].code xor 6).toChar()
    cs[23] = (cs[17].code xor 2).toChar()
    cs[82] = (cs[92].code xor 81).toChar()
    cs[56] = (cs[92].code xor 75).toChar()
    cs[85] = (cs[49].code xor 2).toChar()
    cs[59] = (cs[53].code xor 6).toChar()
    cs[20] = (cs[18].code xor 31).toChar()
    cs[13] = (cs[64].code xor 13).toChar()
    cs[58] = (cs[24].code xor 1).toChar()
    cs[67] = (cs[78].code xor 4).toChar()
    cs[48] = (cs[53].code xor 17).toChar()
    cs[3] = (cs[85].code xor 75).toChar()
    cs[70] = (cs[3].code xor 14).toChar()
    cs[61] = (cs[34].code xor 0).toChar()
    cs[15] = (cs[46].code xor 22).toChar()
    cs[94] = (cs[28].code xor 79).toChar()
    cs[31] = (cs[92].code xor 70).toChar()
    cs[4] = (cs[83].code xor 8).toChar()
    cs[62] = (cs[58].code xor 13).toChar()
    cs[39] = (cs[86].code xor 8).toChar()
    cs[57] = (cs[38].code xor 63).toChar()
    cs[5] = (cs[36].code xor 4).toChar()
    cs[84] = (cs[86].code xor 11).toChar()
    cs[63] = (cs[39].code xor 37).toChar()
    cs[14] = (cs[81].code xor 48).toChar()
    cs[45] = (cs[55].code xor 31).toChar()
    cs[42] = (cs[33].code xor 31).toChar()
    cs[12] = (cs[7].code xor 6).toChar()
    cs[35] = (cs[34].code xor 75).toChar()
    cs[51] = (cs[62].code xor 2).toChar()
    cs[10] = (cs[94].code xor 80).toChar()
    cs[79] = (cs[46].code xor 5).toChar()
    cs[21] = (cs[2].code xor 2).toChar()
    // Same source and constant as cs[74], so cs[80] and cs[74] are equal.
    cs[80] = (cs[1].code xor 3).toChar()
    // cs[72] is cs[43] xor 111, so XORing 111 again gives back cs[43], which makes cs[16] equal
    // cs[1] xor 65.
    cs[16] = (cs[72].code xor 111).toChar()
    cs[90] = (cs[16].code xor 20).toChar()
    cs[89] = (cs[84].code xor 17).toChar()
    cs[40] = (cs[70].code xor 79).toChar()
    cs[88] = (cs[90].code xor 81).toChar()
    cs[26] = (cs[13].code xor 7).toChar()
    cs[11] = (cs[79].code xor 71).toChar()
    cs[8] = (cs[83].code xor 27).toChar()
    // Reads cs[61], a copy of cs[34], so this line has to stay after the lines that set cs[34] and
    // cs[61].
    cs[47] = (cs[61].code xor 55).toChar()
    return cs
}
