/*
 * Fixed catalogue of category icons, each constant paired with the exact icon name it stands for.
 * getEnumValue maps a raw name to its constant and falls back to ICON_UNKNOWN when nothing
 * matches. TransactionCategory's isUnknown and isBlocked compare a category's iconName against
 * ICON_HINT_RING and ICON_BLOCKED from this list.
 */
package com.evnorix.rbcz.data.mch.model.response

enum class TransactionCategoryIcon(val iconName: String) {
	ICON_HOME("icon-home"),
	ICON_WATERING_CAN("icon-watering-can"),
	ICON_FURNITURE("icon-furniture"),
	ICON_HOME_EQUIPMENT("icon-home-equipment"),
	ICON_REPAIR_1("icon-repair-1"),
	ICON_LIGHTNING("icon-lightning"),
	ICON_WATER("icon-water"),
	ICON_AIRPLANE("icon-airplane"),
	ICON_COMPASS("icon-compass"),
	ICON_MOUNTAINS("icon-mountains"),
	ICON_PALM("icon-palm"),
	ICON_PARIS("icon-paris"),
	ICON_PEOPLE_2("icon-people-2"),
	ICON_STROLLER("icon-stroller"),
	ICON_BEAR("icon-bear"),
	ICON_ZOO_STORE("icon-zoo-store"),
	ICON_EDUCATION("icon-education"),
	ICON_OFFER("icon-offer"),
	ICON_PREMIUM("icon-premium"),
	ICON_THEATER("icon-theater"),
	ICON_MOVIE("icon-movie"),
	ICON_COSMETICS_2("icon-cosmetics-2"),
	ICON_CLOTHES_2("icon-clothes-2"),
	ICON_PURCHASES("icon-purchases"),
	ICON_FOOTWEAR_2("icon-footwear-2"),
	ICON_BICYCLE_2("icon-bicycle-2"),
	ICON_BARBELL("icon-barbell"),
	ICON_BASKETBALL_BALL("icon-basketball-ball"),
	ICON_GOLF("icon-golf"),
	ICON_BURGER("icon-burger"),
	ICON_ALCOHOL_CHEERS("icon-alcohol-cheers"),
	ICON_COCKTAIL("icon-cocktail"),
	ICON_AUTOTRANSPORT_SIDE("icon-autotransport-side"),
	ICON_AUTOSERVICE_2("icon-autoservice-2"),
	ICON_PARKING("icon-parking"),
	ICON_BUS("icon-bus"),
	ICON_RAILWAY_1("icon-railway-1"),
	ICON_MOBILE("icon-mobile"),
	ICON_LAPTOP("icon-laptop"),
	ICON_MONITOR("icon-monitor"),
	ICON_CONSOLE("icon-console"),
	ICON_HEADPHONES_2("icon-headphones-2"),
	ICON_MONEY("icon-money"),
	ICON_WALLET_2("icon-wallet-2"),
	ICON_MONEY_BAG("icon-money-bag"),
	/**
	 * This name uses an underscore where the others use hyphens. Lookup is exact, so
	 * "icon-shield-check" resolves to ICON_UNKNOWN, not to this constant.
	 */
	ICON_SHIELD_CHECK("icon-shield_check"),
	ICON_MAIL("icon-mail"),
	ICON_UMBRELLA_OPENED("icon-umbrella-opened"),
	/**
	 * Returned by getEnumValue for any name with no matching entry, as well as for its own name.
	 */
	ICON_UNKNOWN("icon-unknown"),
	ICON_BLOCKED("icon-blocked"),
	ICON_HINT_RING("icon-hint-ring"),
	ICON_BASKET("icon-basket"),
	ICON_APPLE("icon-apple"),
	ICON_RESTAURANT_2("icon-restaurant-2"),
	ICON_PEOPLE_1("icon-people-1"),
	ICON_HEART("icon-heart");

	companion object {
		@JvmStatic
		fun getEnumValue(iconName: String): TransactionCategoryIcon {
			return entries.find { it.iconName == iconName } ?: ICON_UNKNOWN
		}
	}
}
