/*
 * Implements CertifyDataUseCase with a certifyData that ignores its argument and returns at once
 * with no side effects.
 */
package com.garmeren.mobrix.clicktopay.documentsscreen

import com.garmeren.mobrix.clickToPayData.domain.CertifyData
import com.garmeren.mobrix.clickToPayData.useCases.CertifyDataUseCase

internal class DocumentsScreenCertifyDataUseCase : CertifyDataUseCase {
    override suspend fun certifyData(data: CertifyData) {
        //noop
    }
}
