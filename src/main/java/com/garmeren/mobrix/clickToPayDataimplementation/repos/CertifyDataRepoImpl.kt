/*
 * Implements CertifyDataRepo: saving a CertifyData hands it to the data source's
 * submitCertification, and any exception thrown there reaches the caller uncaught.
 */
package com.garmeren.mobrix.clickToPayDataimplementation.repos

import com.garmeren.mobrix.clickToPayData.dataSource.ClickToPayDataSource
import com.garmeren.mobrix.clickToPayData.domain.CertifyData
import com.garmeren.mobrix.clickToPayData.repos.CertifyDataRepo

class CertifyDataRepoImpl (private val dataSource: ClickToPayDataSource): CertifyDataRepo {
    override suspend fun saveCertifyData(data: CertifyData) {
        dataSource.submitCertification(data)
    }
}
