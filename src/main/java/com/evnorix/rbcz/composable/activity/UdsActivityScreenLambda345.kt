package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.changenickname.ProductChangeNicknameScreen

/** Navigation destination content that shows the product nickname change screen. */
internal fun productChangeNicknameDestination(
    navController: RbNavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ProductChangeNicknameScreen(navController)
    }
