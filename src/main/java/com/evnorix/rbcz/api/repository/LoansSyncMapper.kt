package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.response.LoansResponse

/**
 * Returns the response's own array rather than a copy, so the caller and the response share it.
 */
internal class LoansSyncMapper {

    // Unwraps the loans from the fetched response.
    suspend operator fun invoke(response: LoansResponse): Array<Loan> =
        response.content
}
