/*
 * Holds immutable state for the airport lounge screen, with every field nullable and defaulting to
 * null, so a state can be built from partial content.
 */
package com.evnorix.rbcz.composable.feature.card.lounge

import com.evnorix.rbcz.data.mch.model.response.AirportLoungeFreeEntry
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeHowEnter
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeLocation
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeTip

/**
 * Lists are kept in the order given, and the position values inside their elements are not applied
 * by this class.
 */
data class AirportLoungeState(
	val loungeName:           String?                    = null,
	val loungeType:           AirportLoungeType?         = null,
	val loungeLocationUrl:    String?                    = null,
	val loungeFreeEntries:    List<AirportLoungeFreeEntry>?  = null,
	val loungeLocations:      List<AirportLoungeLocation>?   = null,
	val loungeHowEnterSteps:  List<AirportLoungeHowEnter>?   = null,
	val loungeTips:           List<AirportLoungeTip>?        = null,
)
