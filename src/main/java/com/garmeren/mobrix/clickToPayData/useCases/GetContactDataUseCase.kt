/*
 * Use-case contract fetching contact data, or null when none exists.
 */
package com.garmeren.mobrix.clickToPayData.useCases

import com.garmeren.mobrix.clickToPayData.domain.ContactData

interface GetContactDataUseCase {
    suspend fun getContactData(): ContactData?
}
