/*
 * Holds one mutable, nullable limit amount, which @JvmField exposes to Java as a public field.
 */
package com.evnorix.rbcz.data.mch.model

import java.math.BigDecimal

class ApplicationCurrentLoan {
    @JvmField
    var limitAmount: BigDecimal? = null
}
