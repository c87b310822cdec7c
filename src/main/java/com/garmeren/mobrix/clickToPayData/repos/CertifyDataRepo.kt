/*
 * Contract for persisting a CertifyData; suspends, returning nothing.
 */
package com.garmeren.mobrix.clickToPayData.repos

import com.garmeren.mobrix.clickToPayData.domain.CertifyData

interface CertifyDataRepo {
    suspend fun saveCertifyData(data: CertifyData)
}
