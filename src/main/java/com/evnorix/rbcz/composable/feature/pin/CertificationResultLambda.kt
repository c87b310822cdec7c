package com.evnorix.rbcz.composable.feature.pin

/**
 * Supplies the package ids of the view model, or an empty array when none are set.
 */
class CertificationResultLambda(private val model: BasePinCertificationViewModel) : () -> Array<String> {
    /**
     * Each call reads the view model's current value, so later updates are seen.
     */
    override fun invoke(): Array<String> {
        return model.packageIds ?: emptyArray()
    }
}
