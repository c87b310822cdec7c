/*
 * An immutable record of a completion id, its last date and its value; each field is optional and
 * null by default.
 */
package com.evnorix.rbcz.composable.feature.account

import gnodelntl.ak
import org.threeten.bp.LocalDate

data class CachedInterestData(
    val completionId: Long? = null,
    val lastCompletionDate: LocalDate? = null,
    val completionValue: Int? = null
) {
    /**
     * Starts with the text from ak.a(1249), then adds each field in declaration order and a
     * closing parenthesis.
     */
    override fun toString(): String {
        return ak.a(1249) + completionId + ", lastCompletionDate=" + lastCompletionDate + ", completionValue=" + completionValue + ")"
    }
}
