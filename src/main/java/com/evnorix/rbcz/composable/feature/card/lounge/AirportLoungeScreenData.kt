package com.evnorix.rbcz.composable.feature.card.lounge

import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeContent

/**
 * Holds the content and page ID of the airport lounge screen.
 */
object AirportLoungeScreenData {

	/**
	 * Content of the airport lounge screen.
	 */
	var content: AirportLoungeContent? = null

	/**
	 * Page ID of the airport lounge screen.
	 */
	var pageId: PageId = PageId.EMPTY

}
