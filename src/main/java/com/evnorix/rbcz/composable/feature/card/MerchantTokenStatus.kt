/*
 * Lists merchant token states, each paired with its status string, including pending suspend and
 * resume requests.
 */
package com.evnorix.rbcz.composable.feature.card

import gnodelntl.StringLookup

enum class MerchantTokenStatus(val status: String) {
    Active(StringLookup.lookup(2683)),
    Suspended("SUSPENDED"),
    ToSuspend("TO_SUSPEND"),
    ToResume("TO_RESUME"),
}
