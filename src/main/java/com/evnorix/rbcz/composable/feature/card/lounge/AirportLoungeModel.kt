package com.evnorix.rbcz.composable.feature.card.lounge

import com.evnorix.rbcz.data.mch.model.response.AirportLoungeFreeEntry
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeHowEnter
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeLocation
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeTip
import gnodelntl.ak

/**
 * Static sample airport lounge state.
 */
internal val state: AirportLoungeState = AirportLoungeState(
	loungeName = ak.a(2685),
	loungeType = AirportLoungeType.fromCode("LOUNGE_KEY"),
	loungeLocationUrl = "www.bank.example",
	loungeFreeEntries = listOf<AirportLoungeFreeEntry>(
		AirportLoungeFreeEntry(
			text = "4 vstupy zdarma v kalendářním roce",
			url = "https://www.prioritypass.com/en/airport-lounges/czech-republic/prague-ruzyne-international/prg1",
			position = 1
		), AirportLoungeFreeEntry(
			text = "Káva u vstupu zdarma",
			url = null,
			position = 2
		)
	),
	loungeLocations = listOf<AirportLoungeLocation>(
		AirportLoungeLocation(
			city = "Praha",
			description = "Na Terminálu 1 za pasovou kontrolou a walk-through nákupní zónou ve směru k prstu B. Salonek se nachází po levé straně, v 1. patře.",
			loungeName = "Mastercard Lounge",
			position = 1
		)
	),
	loungeHowEnterSteps = listOf(
		AirportLoungeHowEnter(
			position = 1,
			text = "Při vstupu do salonku oznamte obsluze, že vstupujete v rámci výhody k platební kartě Mastercard",
			url = "https://www.prioritypass.com/en/airport-lounges/czech-republic/prague-ruzyne-international/prg1"
		), AirportLoungeHowEnter(
			position = 2,
			text = "Potom udělejte kotrmelec při letištní kontrole",
			url = null
		)
	),
	loungeTips = listOf<AirportLoungeTip>(
		AirportLoungeTip(
			header = "Tipy pro využití",
			text = "více jak 1500 salonků na letištích po celém světě"
		)
	)
)
