/*
 * Builds the airport lounge screen's state once, when the view model is created, by mapping the
 * content held in AirportLoungeScreenData. The page id is copied from the same object, and neither
 * value is refreshed afterwards.
 */
package com.evnorix.rbcz.composable.feature.card.lounge

import androidx.lifecycle.ViewModel

import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeContent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class AirportLoungeViewModel @Inject constructor() : ViewModel() {
    /**
     * Evaluated in the constructor, so it reflects AirportLoungeScreenData.content as it was at
     * that moment.
     */
    val state: AirportLoungeState = mapLoungeContentToState(
        AirportLoungeScreenData.content
    )

    val pageId: PageId = AirportLoungeScreenData.pageId

    /**
     * Reads only its argument, so calling it from the state initializer before pageId is assigned
     * does not depend on field order.
     */
    private fun mapLoungeContentToState(
        content: AirportLoungeContent?
    ): AirportLoungeState {
        // Null content leaves every field null except loungeType, which comes from
        // fromCode(null). Lists are sorted by position, but tips keep their given order.
        return AirportLoungeState(
            loungeName = content?.loungeName,
            loungeType = AirportLoungeType.fromCode(content?.loungeType),
            loungeLocationUrl = content?.loungeLocationURL,
            loungeFreeEntries = content?.freeEntries?.sortedBy { it.position },
            loungeLocations = content?.loungeLocation?.sortedBy { it.position },
            loungeHowEnterSteps = content?.howEnter?.sortedBy { it.position },
            loungeTips = content?.tips
        )
    }
}
