/*
 * Holds a mutable array of loans that stays empty until content is assigned.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.Loan

class LoansResponse {
    var content: Array<Loan> = emptyArray()
}
