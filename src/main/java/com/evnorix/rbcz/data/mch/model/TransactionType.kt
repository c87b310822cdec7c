package com.evnorix.rbcz.data.mch.model

enum class TransactionType {
    ACCOUNT_MOVEMENT;
}
