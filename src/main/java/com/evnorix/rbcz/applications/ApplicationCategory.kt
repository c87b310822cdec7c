/*
 * Maps application product categories to numeric codes, which skip 4 and 17. fromValue finds a
 * category by code in a cached values array and returns null when no code matches.
 */
package com.evnorix.rbcz.applications

enum class ApplicationCategory(val value: Int) {
    CONSUMER_LOAN(1),
    PERSONAL_OVERDRAFT(2),
    INTEREST_FREE_RESERVE(3),
    BUSINESS_LOAN(5),
    OVERDRAFT_FACILITY(6),
    DEBIT_CARD(7),
    CREDIT_CARD(8),
    SAVING_ACCOUNT(9),
    TERM_DEPOSIT(10),
    CURRENT_ACCOUNT(11),
    REVOLVING_LOAN(12),
    RECEIVABLES(13),
    INSTALMENT_LOAN(14),
    LETTER_OF_CREDIT(15),
    BANK_GUARANTEES(16),
    BUILDING_SAVINGS(18),
    CONSOLIDATION(19),
    ;

    companion object {
        private val valuesCache = values()

        /**
         * The Long is narrowed with toInt, so 4294967297 becomes 1 and matches CONSUMER_LOAN.
         */
        fun fromValue(value: Long) = valuesCache.find { it.value == value.toInt() }
    }
}
