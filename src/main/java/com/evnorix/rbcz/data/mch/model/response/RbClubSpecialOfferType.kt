package com.evnorix.rbcz.data.mch.model.response

enum class RbClubSpecialOfferType {
    STANDARD,
    BIRTHDAY,
    NEW_CLIENT;
}
