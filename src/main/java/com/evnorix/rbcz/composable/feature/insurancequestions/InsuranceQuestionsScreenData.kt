package com.evnorix.rbcz.composable.feature.insurancequestions

/**
 * What the insurance questions screen needs from the insurance that opened it: the insurance
 * variant whose questionnaire is asked, the heading, and the route to go on to once the answers
 * are accepted; and the hint the agreement screen shows afterwards.
 */
object InsuranceQuestionsScreenData {
    /**
     * Values stay null until set and are shared by every reader.
     */
    var insuranceTypeId: String? = null
        private set
    var heading: String? = null
        private set
    var onAcceptedRoute: String? = null
        private set
    var hint: String? = null
        private set

    fun setTexts(insuranceTypeId: String, heading: String, onAcceptedRoute: String) {
        this.insuranceTypeId = insuranceTypeId
        this.heading = heading
        this.onAcceptedRoute = onAcceptedRoute
    }

    fun setHint(hint: String?) {
        this.hint = hint
    }
}
