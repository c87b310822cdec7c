/*
 * Enumerates three form bottom sheet kinds: address, phone and email.
 */
package com.garmeren.mobrix.clicktopay.formscreen

enum class FormBottomSheetType {
    Address, Phone, Email
}
