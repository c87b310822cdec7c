/*
 * A suspend function value that stores the passed package ids on the view model's packageIds.
 */
package com.evnorix.rbcz.composable.feature.pin

class PackageIdsSetter(private val model: BasePinCertificationViewModel) : suspend (Array<String>) -> Unit {
    override suspend fun invoke(packageIds: Array<String>) {
        model.packageIds = packageIds
    }
}
