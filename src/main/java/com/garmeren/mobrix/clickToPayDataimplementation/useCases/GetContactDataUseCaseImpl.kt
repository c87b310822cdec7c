/*
 * Reads click-to-pay contact data by delegating to the injected ContactDataRepo, adding no caching
 * or mapping.
 */
package com.garmeren.mobrix.clickToPayDataimplementation.useCases

import com.garmeren.mobrix.clickToPayData.domain.ContactData
import com.garmeren.mobrix.clickToPayData.repos.ContactDataRepo
import com.garmeren.mobrix.clickToPayData.useCases.GetContactDataUseCase

public class GetContactDataUseCaseImpl(
    private val contactDataRepo: ContactDataRepo
) : GetContactDataUseCase {

    /**
     * A null from the repo is passed through unchanged, so callers must check for it.
     */
    override suspend fun getContactData(): ContactData? {
        return contactDataRepo.getContactData()
    }

}
