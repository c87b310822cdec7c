/*
 * Contract for reading contact data; null means none available.
 */
package com.garmeren.mobrix.clickToPayData.repos

import com.garmeren.mobrix.clickToPayData.domain.ContactData

interface ContactDataRepo {
    suspend fun getContactData(): ContactData?
}
