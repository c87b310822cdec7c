/*
 * Maps saving-goal icon identifier strings to enum constants, with ICON_UNKNOWN as the fallback
 * for any identifier not listed. getEnumValue scans the entries in declaration order and returns
 * the first whose iconId equals the input exactly.
 */
package com.evnorix.rbcz.api.model.goals

/**
 * Every iconId here is distinct, so a lookup can match at most one constant.
 */
enum class SavingGoalIcon(val iconId: String) {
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
     * Its identifier contains an underscore, so only the exact string "icon-shield_check" resolves
     * to this constant.
     */
    ICON_SHIELD_CHECK("icon-shield_check"),
    ICON_MAIL("icon-mail"),
    ICON_UMBRELLA_OPENED("icon-umbrella-opened"),
    /**
     * Fallback for unmatched input; the literal "icon-unknown" also matches it like any other
     * entry.
     */
    ICON_UNKNOWN("icon-unknown");

    companion object {
        fun getEnumValue(stringValue: String): SavingGoalIcon {
            // first throws NoSuchElementException when nothing matches, and the catch turns that
            // into ICON_UNKNOWN, so this never returns null. Matching is case-sensitive, so
            // "ICON-HOME" also falls back.
            return try {
                entries.first { value -> value.iconId == stringValue }
            } catch (e: Exception) {
                ICON_UNKNOWN
            }
        }
    }
}
