/*
 * Holds three nullable values whose setters are private, so outside code can only read them.
 */
package com.evnorix.rbcz.data.mch.model.response

class DetectPaymentFormResponse {
    var bic: String? = null
        private set
    var formType: String? = null
        private set
    var resultInfo: ResponseWithWarnings? = null
        private set
}
