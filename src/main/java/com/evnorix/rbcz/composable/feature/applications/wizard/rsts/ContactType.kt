/*
 * Lists the three kinds of contact an application can record.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

enum class ContactType {
    Email,
    Phone,
    Address
}
