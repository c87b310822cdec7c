package com.evnorix.rbcz.composable.feature.callmeback

/**
 * Two contact channels; the action shows phones only for Phone.
 */
enum class ContactSelectionType { Email, Phone }
