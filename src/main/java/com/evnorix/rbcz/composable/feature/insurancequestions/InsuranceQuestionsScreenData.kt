package com.evnorix.rbcz.composable.feature.insurancequestions

/**
 * Shared holder of the texts shown on the insurance questions screen.
 */
object InsuranceQuestionsScreenData {
    /**
     * Values stay null until set and are shared by every reader.
     */
    var title: String? = null
        private set
    var subtitle: String? = null
        private set
    var note: String? = null
        private set
    var hint: String? = null
        private set

    /**
     * Leaves any earlier hint in place.
     */
    fun setTexts(title: String, subtitle: String, note: String) {
        this.title = title
        this.subtitle = subtitle
        this.note = note
    }

    fun setHint(hint: String?) {
        this.hint = hint
    }
}
