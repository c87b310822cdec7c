/*
 * Process-wide mutable contact fields, each null until assigned.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

object AddContactScreenData {
    var name: String? = null
    var phone: String? = null
    var email: String? = null
    var address: String? = null
}
