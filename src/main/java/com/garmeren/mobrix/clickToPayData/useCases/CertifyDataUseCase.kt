/*
 * Use-case contract for certifying a CertifyData; suspends, returning nothing.
 */
package com.garmeren.mobrix.clickToPayData.useCases

import com.garmeren.mobrix.clickToPayData.domain.CertifyData

interface CertifyDataUseCase {
    suspend fun certifyData (data: CertifyData)
}
