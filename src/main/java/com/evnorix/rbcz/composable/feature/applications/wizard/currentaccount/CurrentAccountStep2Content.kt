/*
 * Renders step two of the current-account application as three accordion sections (personal
 * details, contacts and AML questions) separated by dividers. All three sections share one
 * MutableState<ScreenState>. Each section receives the current value together with its own fixed
 * ScreenState. Each section's onScreenStateChanged writes the new value back, so the caller and
 * the Next handler work from the same state. Section content reads the passed State holders inside
 * its lambda, so a change to any of them recomposes only that content.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.ContactType
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.Phone

import cz.rb.app.smartphonebanking.R

import kotlinx.coroutines.CoroutineScope

/**
 * Takes State holders rather than plain values, so each section reads the latest value when its
 * content composes.
 */
@Composable
fun CurrentAccountStep2Content(
    screenState: MutableState<ScreenState>,
    clientDetail: State<ClientDetail?>,
    permanentAddress: State<ClientDetail.Address?>,
    countries: State<Map<String, Country>>,
    selectedEmail: State<Email?>,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    coroutineScope: CoroutineScope,
    contactTypeBottomSheet: MutableState<ContactType?>,
    selectedPhone: State<Phone?>,
    selectedAddress: State<Address?>,
    amlQuestions: State<List<AmlQuestion>>,
    onClick: (question: AmlQuestion) -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Draws no personal content while clientDetail is still null. The permanent address may be
        // null, and countries may be an empty map; both are passed through as they are.
        ScreenSectionAccordionUDS(
            label = stringResource(id = R.string.applications_wizard_step02_04_title_personal_details),
            currentScreenState = screenState.value,
            screenState = ScreenState.PERSONAL,
            leadingDrawableRes = R.drawable.ui_ic_man_outlined,
            content = { clientDetail.value?.let { PersonalPart(it, permanentAddress.value, countries.value) } },
            onScreenStateChanged = { screenState.value = it }
        )
        SeparatorUDS()

        // ContactsPartLambda builds a content lambda from the contact states and the bottom-sheet
        // handles. That lambda is called at once with the argument the accordion passes to its
        // content.
        ScreenSectionAccordionUDS(
            label = stringResource(id = R.string.applications_wizard_step02_04_label_contact_details),
            currentScreenState = screenState.value,
            screenState = ScreenState.CONTACTS,
            leadingDrawableRes = R.drawable.ui_ic_mail_outlined,
            content = {
                ContactsPartLambda(
                    selectedEmail,
                    bottomSheetScaffoldState,
                    coroutineScope,
                    contactTypeBottomSheet,
                    selectedPhone,
                    selectedAddress
                )(it)
            },
            onScreenStateChanged = { screenState.value = it }
        )
        SeparatorUDS()

        // Each tap on an AML question goes unchanged to the caller's onClick.
        ScreenSectionAccordionUDS(
            label = stringResource(id = R.string.applications_wizard_step02_04_label_aml),
            currentScreenState = screenState.value,
            screenState = ScreenState.AML,
            leadingDrawableRes = R.drawable.ui_ic_police_cap_1,
            content = { AmlPart(amlQuestions.value, onClick = onClick) },
            onScreenStateChanged = { screenState.value = it }
        )
    }
}
