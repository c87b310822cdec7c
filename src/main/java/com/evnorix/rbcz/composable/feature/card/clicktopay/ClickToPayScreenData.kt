/*
 * Holds process-wide Click to Pay state in a singleton object. It keeps the enrollment body that
 * ClickToPayDataSourceImpl.submitCertification writes, plus the texts for the library's intro,
 * form and documents screens. The body is a plain var with no synchronisation or reset here, so
 * the last assigned value stays visible to every reader until the next submission. The localizer
 * is built once, when the object is first accessed, from string resource ids wrapped in
 * Localizer.Res.
 */
package com.evnorix.rbcz.composable.feature.card.clicktopay

import com.garmeren.mobrix.clicktopay.ClickToPayLocalizer
import com.garmeren.mobrix.clicktopay.DocumentsScreenLocalizer
import com.garmeren.mobrix.clicktopay.FormScreenLocalizer
import com.garmeren.mobrix.clicktopay.IntroScreenLocalizer
import com.garmeren.mobrix.design.util.Localizer
import com.evnorix.rbcz.data.mch.model.request.Contact
import com.evnorix.rbcz.data.mch.model.request.EnrollCardClickToPayBody
import cz.rb.app.smartphonebanking.R

object ClickToPayScreenData {
    /**
     * The initial body has clientId 0 and empty strings. Readers get these values until
     * submitCertification assigns a body built from the form, and nothing here marks which of the
     * two is present.
     */
    @Suppress("MagicNumber")
    var enrollCardBody = EnrollCardClickToPayBody(
        clientId = 0,
        firstName = "",
        lastName = "",
        contact = Contact(
            contactId = "",
            accountNumber = "",
            bankCode = "",
            email = "",
            firstName = "",
            lastName = "",
            phone = "",
            uuidAddress = ""
        )
    )

    /**
     * Groups the texts by screen. The intro screen has separate Mastercard and Visa texts. The
     * form and documents screens keep Visa variants of the disclaimer and both consent labels
     * beside the default ones. One title resource serves all three top bars, and one continue
     * label serves both next buttons. The alternative address cell reuses a string from the
     * applications wizard.
     */
    val clickToPayLocalizer = ClickToPayLocalizer(
        introScreenLocalizer = IntroScreenLocalizer(
            title = Localizer.Res(R.string.cards_c2p_title),
            heading = Localizer.Res(R.string.cards_c2p_intro_heading),
            mastercardText = Localizer.Res(R.string.cards_c2p_intro_text_mastercard),
            visaText = Localizer.Res(R.string.cards_c2p_intro_text_visa),
            buttonNext = Localizer.Res(R.string.cards_c2p_button_continue)
        ),
        formScreenLocalizer = FormScreenLocalizer(
            topBarTitle = Localizer.Res(R.string.cards_c2p_title),
            cardDetailsSubheader = Localizer.Res(R.string.cards_c2p_form_label_card_details),
            contactsSubheader = Localizer.Res(R.string.cards_c2p_form_label_contacts),
            cellName = Localizer.Res(R.string.cards_c2p_form_label_name),
            cellAddress = Localizer.Res(R.string.cards_c2p_form_label_address),
            cellPhone = Localizer.Res(R.string.cards_c2p_form_label_phone),
            cellEmail = Localizer.Res(R.string.cards_c2p_form_label_email),
            cellAddressAlt = Localizer.Res(R.string.applications_wizard_step02_picker_title_add_address),
            addressChangeLink = Localizer.Res(R.string.cards_c2p_form_label_address_change_link),
            disclaimer = Localizer.Res(R.string.cards_c2p_form_disclaimer),
            disclaimerVisa = Localizer.Res(R.string.cards_c2p_form_disclaimer_visa),
            buttonNext = Localizer.Res(R.string.cards_c2p_button_continue),
            buttonClose = Localizer.Res(R.string.button_close)
        ),
        documentsScreenLocalizer = DocumentsScreenLocalizer(
            topbarTitle = Localizer.Res(R.string.cards_c2p_title),
            labelRead = Localizer.Res(R.string.cards_c2p_documents_label_read),
            consent1 = Localizer.Res(R.string.cards_c2p_documents_label_consent1),
            consent1Visa = Localizer.Res(R.string.cards_c2p_documents_label_consent1_visa),
            labelTerms = Localizer.Res(R.string.cards_c2p_documents_label_terms),
            labelPrivacy = Localizer.Res(R.string.cards_c2p_documents_label_privacy),
            buttonView = Localizer.Res(R.string.cards_c2p_documents_button_view),
            consent2 = Localizer.Res(R.string.cards_c2p_documents_label_consent2),
            consent2Visa = Localizer.Res(R.string.cards_c2p_documents_label_consent2_visa),
            buttonAgree = Localizer.Res(R.string.cards_c2p_documents_button_agree),
            buttonAgreeHelper = Localizer.Res(R.string.button_swipe_to_confirm)
        ),
    )
}
