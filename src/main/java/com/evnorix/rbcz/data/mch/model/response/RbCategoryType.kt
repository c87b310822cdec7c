package com.evnorix.rbcz.data.mch.model.response

enum class RbCategoryType {
    CAR,
    HOUSING,
    TRAVEL,
    ELECTRONIC,
    FAMILY,
    SPORT,
    SHIRT,
    FOOD,
    RESTAURANT,
    HEALTH,
    FREETIME,
    UNKNOWN;

    companion object {
        /** The type named by a category id (case-insensitive); UNKNOWN for any other id. */
        fun getEnumValue(id: String?): RbCategoryType =
            entries.find { it.name.equals(id, ignoreCase = true) } ?: UNKNOWN
    }
}
