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
			id = 1
		), AirportLoungeFreeEntry(
			text = "Káva u vstupu zdarma",
			url = null,
			id = 2
		)
	),
	loungeLocations = listOf<AirportLoungeLocation>(
		AirportLoungeLocation(
			airportCode = "Praha",
			description = "Na Terminálu 1 za pasovou kontrolou a walk-through nákupní zónou ve směru k prstu B. Salonek se nachází po levé straně, v 1. patře.",
			loungeName = "Mastercard Lounge",
			id = 1
		)
	),
	loungeHowEnterSteps = listOf(
		AirportLoungeHowEnter(
			stepNumber = 1,
			description = "Při vstupu do salonku oznamte obsluze, že vstupujete v rámci výhody k platební kartě Mastercard",
			buttonLink = "https://www.prioritypass.com/en/airport-lounges/czech-republic/prague-ruzyne-international/prg1"
		), AirportLoungeHowEnter(
			stepNumber = 2,
			description = "Potom udělejte kotrmelec při letištní kontrole",
			buttonLink = null
		)
	),
	loungeTips = listOf<AirportLoungeTip>(
		AirportLoungeTip(
			title = "Tipy pro využití",
			description = "více jak 1500 salonků na letištích po celém světě"
		)
	)
)
