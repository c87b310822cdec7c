package com.evnorix.rbcz.composable.feature.documents.forupload

/**
 * Singleton holding the selected document's data and its page range.
 */
object DocumentForUploadScreenData {
    // Document data
    var documentTypeId: Int? = null
        /**
         * The private setters mean these values change only through clear, setDocumentData and
         * setPageRange.
         */
        private set
    var countryId: Int? = null
        private set
    var documentNumber: String? = null
        private set

    // Page range
    var pageMin: Int? = null
        private set
    var pageMax: Int? = null
        private set

    /**
     * Clears all stored data
     */
    fun clear() {
        documentTypeId = null
        countryId = null
        documentNumber = null
        pageMin = null
        pageMax = null
    }

    /**
     * Stores the document data
     */
    fun setDocumentData(typeId: Int?, countryIdValue: Int?, number: String?) {
        documentTypeId = typeId
        countryId = countryIdValue
        documentNumber = number
    }

    /**
     * Stores the page range
     */
    fun setPageRange(fromPage: Int?, toPage: Int?) {
        // Both bounds are stored as given. Nulls are kept, and nothing checks that fromPage is not
        // after toPage.
        pageMin = fromPage
        pageMax = toPage
    }
}
