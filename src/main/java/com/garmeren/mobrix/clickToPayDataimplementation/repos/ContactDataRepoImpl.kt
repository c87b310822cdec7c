/*
 * Implements ContactDataRepo by forwarding to the injected ClickToPayDataSource; its result,
 * including null, passes straight back to the caller.
 */
package com.garmeren.mobrix.clickToPayDataimplementation.repos

import com.garmeren.mobrix.clickToPayData.dataSource.ClickToPayDataSource
import com.garmeren.mobrix.clickToPayData.domain.ContactData
import com.garmeren.mobrix.clickToPayData.repos.ContactDataRepo

class ContactDataRepoImpl (private val dataSource: ClickToPayDataSource): ContactDataRepo {
    override suspend fun getContactData(): ContactData? {
        return dataSource.getContactData()
    }
}
