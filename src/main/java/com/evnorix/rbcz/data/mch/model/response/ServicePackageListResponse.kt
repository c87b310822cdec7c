/*
 * A typed list of service packages. getFirstDisplayableItem returns the first whose
 * isDisplayable() is true, or null.
 */
package com.evnorix.rbcz.data.mch.model.response

class ServicePackageListResponse : ArrayList<ServicePackageResponse>() {

    override fun removeAt(i: Int) = super.removeAt(i)

    fun getFirstDisplayableItem(): ServicePackageResponse? {
        return firstOrNull { 
            it.isDisplayable()
        }
    }

}
