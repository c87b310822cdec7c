package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * Server model: whether the account can be closed online and, when not, the codes of the reasons
 * (catalogue AccountClosureRejectionReason) and the savings accounts linked to it.
 */
class AccountTerminationCheck(
    val canBeTerminated: Boolean = false,
    val checkResultList: List<Int> = emptyList(),
    val linkedSavingAccounts: List<LinkedAccount> = emptyList(),
) : Serializable
