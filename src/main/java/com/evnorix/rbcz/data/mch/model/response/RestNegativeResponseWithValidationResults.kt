/*
 * Negative REST response: a status plus an error holding a message, a numeric code and validation
 * results.
 */
package com.evnorix.rbcz.data.mch.model.response

class RestNegativeResponseWithValidationResults {
    var status = 0
    /**
     * Reading error, validationResults or messageCode before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var error: Error

    inner class Error {
        lateinit var validationResults: Array<ValidationResults>
        var message: String? = null
        var errorCode: Long = 0

        inner class ValidationResults {
            var validatorCode: String? = null
            lateinit var messageCode: String
            var translatedText: String? = null
            var params: Array<String>? = null
            var attributeCode: String? = null
        }
    }
}
