package com.evnorix.rbcz.api.cachesource

import android.content.Context
import com.evnorix.rbcz.data.mch.model.response.AccountInsurancesResponse
import com.evnorix.rbcz.data.mch.model.response.ServicePackageListResponse
import com.google.gson.reflect.TypeToken

/**
 * Account insurances and service packages, each a map from the local source's key to the answer.
 */
class AccountsCacheSource(context: Context) : CacheSource(context, "accounts_cache") {

    private val insurancesType = object : TypeToken<Map<String, AccountInsurancesResponse>>() {}.type
    private val packagesType = object : TypeToken<Map<String, ServicePackageListResponse>>() {}.type

    fun getAccountInsurances(): Map<String, AccountInsurancesResponse> =
        read(INSURANCES, insurancesType) ?: emptyMap()

    fun putAccountInsurance(key: String, insurance: AccountInsurancesResponse) {
        write(INSURANCES, getAccountInsurances() + (key to insurance))
    }

    fun removeAccountInsurance(key: String) {
        write(INSURANCES, getAccountInsurances() - key)
    }

    fun getServicePackages(): Map<String, ServicePackageListResponse> =
        read(PACKAGES, packagesType) ?: emptyMap()

    fun putServicePackage(key: String, servicePackage: ServicePackageListResponse) {
        write(PACKAGES, getServicePackages() + (key to servicePackage))
    }

    fun removeServicePackage(key: String) {
        write(PACKAGES, getServicePackages() - key)
    }

    private companion object {
        const val INSURANCES = "insurances"
        const val PACKAGES = "packages"
    }
}
