package com.evnorix.rbcz.composable.feature.profile

/** Which bottom sheet the profile menu shows: the profile picture choice or appointments. */
internal enum class BottomSheetType {
    ProfilePicture,
    Appointments
}
