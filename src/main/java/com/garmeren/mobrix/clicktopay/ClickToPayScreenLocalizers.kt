package com.garmeren.mobrix.clicktopay

import com.garmeren.mobrix.design.util.Localizer
import java.io.Serializable

/*
 * The texts of the three enrollment screens. Each has a default, so the library's previews build
 * them without arguments; the app passes its own resources.
 */

/** Texts of the intro screen; the scheme text follows the card (Visa or Mastercard). */
public data class IntroScreenLocalizer(
    public val title: Localizer = Localizer.Text(""),
    public val heading: Localizer = Localizer.Text(""),
    public val mastercardText: Localizer = Localizer.Text(""),
    public val visaText: Localizer = Localizer.Text(""),
    public val buttonNext: Localizer = Localizer.Text(""),
    public val closeContentDescription: Localizer = Localizer.Text(""),
    public val noData: Localizer = Localizer.Text(""),
) : Serializable

/** Texts of the form: the card, the contacts and the links to change them. */
public data class FormScreenLocalizer(
    public val topBarTitle: Localizer = Localizer.Text(""),
    public val topBarCloseDescription: Localizer = Localizer.Text(""),
    public val cardDetailsSubheader: Localizer = Localizer.Text(""),
    public val cardsInformationCardNumber: Localizer = Localizer.Text(""),
    public val contactsSubheader: Localizer = Localizer.Text(""),
    public val cellName: Localizer = Localizer.Text(""),
    public val cellAddress: Localizer = Localizer.Text(""),
    public val cellAddressAlt: Localizer = Localizer.Text(""),
    public val cellPhone: Localizer = Localizer.Text(""),
    public val cellEmail: Localizer = Localizer.Text(""),
    public val addressChangeLink: Localizer = Localizer.Text(""),
    public val phoneChangeLink: Localizer = Localizer.Text(""),
    public val emailChangeLink: Localizer = Localizer.Text(""),
    public val disclaimer: Localizer = Localizer.Text(""),
    public val disclaimerVisa: Localizer = Localizer.Text(""),
    public val buttonNext: Localizer = Localizer.Text(""),
    public val buttonClose: Localizer = Localizer.Text(""),
    public val noData: Localizer = Localizer.Text(""),
) : Serializable

/** Texts of the documents (consents) screen. */
public data class DocumentsScreenLocalizer(
    public val topbarTitle: Localizer = Localizer.Text(""),
    public val closeContentDescription: Localizer = Localizer.Text(""),
    public val labelRead: Localizer = Localizer.Text(""),
    public val consent1: Localizer = Localizer.Text(""),
    public val consent1Visa: Localizer = Localizer.Text(""),
    public val labelTerms: Localizer = Localizer.Text(""),
    public val labelPrivacy: Localizer = Localizer.Text(""),
    public val buttonView: Localizer = Localizer.Text(""),
    public val consent2: Localizer = Localizer.Text(""),
    public val consent2Visa: Localizer = Localizer.Text(""),
    public val buttonAgree: Localizer = Localizer.Text(""),
    public val buttonAgreeHelper: Localizer = Localizer.Text(""),
) : Serializable
