package com.evnorix.rbcz.composable.feature.profile

/**
 * Private to this file, so only code in this file can use it.
 */
private enum class BottomSheetType {
    ProfilePicture,
    Appointments
}
