/*
 * Saves click-to-pay certification data by handing it straight to the injected CertifyDataRepo,
 * with no checks or changes of its own.
 */
package com.garmeren.mobrix.clickToPayDataimplementation.useCases

import com.garmeren.mobrix.clickToPayData.domain.CertifyData
import com.garmeren.mobrix.clickToPayData.repos.CertifyDataRepo
import com.garmeren.mobrix.clickToPayData.useCases.CertifyDataUseCase

public class CertifyDataUseCaseImpl(
    private val certifyDataRepo: CertifyDataRepo
) : CertifyDataUseCase {

    /**
     * Suspends until the repo's save returns; any exception it throws reaches the caller
     * unchanged.
     */
    override suspend fun certifyData(data: CertifyData) {
        certifyDataRepo.saveCertifyData(data)
    }

}
