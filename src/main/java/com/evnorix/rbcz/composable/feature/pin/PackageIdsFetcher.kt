/*
 * Turns the given view model's fetchPackageIds into a suspend function value that returns its
 * RepositoryResponse.
 */
package com.evnorix.rbcz.composable.feature.pin

import com.evnorix.rbcz.api.RepositoryResponse

class PackageIdsFetcher(private val model: BasePinCertificationViewModel) : suspend () -> RepositoryResponse<Array<String>> {
    override suspend fun invoke(): RepositoryResponse<Array<String>> {
        return model.fetchPackageIds()
    }
}
