package com.evnorix.rbcz.composable.feature.biometry

/**
 * Callback přepínače, který spustí akci jen při zaregistrované biometrii.
 */
private class BiometryPaymentSwitchClick(
    private val biometryEnrolled: Boolean,
    private val onBiometryPaymentSwitchClicked: () -> Unit,
) : () -> Unit {
    /**
     * Without enrolled biometry the click is ignored and the callback never runs.
     */
    override fun invoke() {
        if (biometryEnrolled) onBiometryPaymentSwitchClicked()
    }
}
