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
}
