package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * One airport lounge offered with the card: what it is, where it is, how to get in, and tips.
 * Every field may be missing in the server's answer.
 */
data class AirportLoungeContent(
    val loungeName: String? = null,
    val loungeDescription: String? = null,
    val loungeType: String? = null,
    val loungeLocationURL: String? = null,
    val freeEntries: List<AirportLoungeFreeEntry>? = null,
    val loungeLocation: List<AirportLoungeLocation>? = null,
    val howEnter: List<AirportLoungeHowEnter>? = null,
    val tips: List<AirportLoungeTip>? = null,
) : Serializable

/** A free entry the card gives, with the page that explains it. */
data class AirportLoungeFreeEntry(
    val position: Int? = null,
    val text: String? = null,
    val url: String? = null,
) : Serializable

/** Where the lounge is: the city, the lounge's name and the way to it. */
data class AirportLoungeLocation(
    val position: Int? = null,
    val city: String? = null,
    val loungeName: String? = null,
    val description: String? = null,
) : Serializable

/** One step of getting in, with an optional link. */
data class AirportLoungeHowEnter(
    val position: Int? = null,
    val text: String? = null,
    val url: String? = null,
) : Serializable

/** A tip for the visit: its heading and text. */
data class AirportLoungeTip(
    val header: String? = null,
    val text: String? = null,
) : Serializable
