package com.garmeren.mobrix.design.avatar

/** Test tags of an avatar: its frame and the image, icon or text it shows. */
data class AvatarUDSTestTag(
    val testTagFrame: String = "avatarUDSFrame",
    val testTagImage: String = "avatarUDSImage",
    val testTagIcon: String = "avatarUDSIcon",
    val testTagText: String = "avatarUDSText",
)

/** Test tags of an avatar with a label: the whole item, its avatar and its label. */
data class AvatarWithTextTestTag(
    val testTagBase: String = "avatarWithText",
    val testTagImage: String = "avatarWithTextAvatar",
    val testTagText: String = "avatarWithTextLabel",
)
