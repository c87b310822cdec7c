package com.evnorix.rbcz.composable.common.components

/**
 * Identifies either the minimum or the maximum date limit
 */
enum class DateLimit {
    /**
     * MIN is declared first, so its ordinal and compareTo sort it before MAX.
     */
    MIN, MAX
}
