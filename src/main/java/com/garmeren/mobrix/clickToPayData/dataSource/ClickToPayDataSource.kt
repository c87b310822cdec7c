/*
 * Suspending contract for submitting certification data and loading the contact and card data.
 */
package com.garmeren.mobrix.clickToPayData.dataSource

import com.garmeren.mobrix.clickToPayData.domain.CardData
import com.garmeren.mobrix.clickToPayData.domain.CertifyData
import com.garmeren.mobrix.clickToPayData.domain.ContactData

interface ClickToPayDataSource {

    suspend fun submitCertification(certifyData: CertifyData)

    /**
     * May return null, unlike getCardData.
     */
    suspend fun getContactData(): ContactData?

    suspend fun getCardData(): CardData

}
