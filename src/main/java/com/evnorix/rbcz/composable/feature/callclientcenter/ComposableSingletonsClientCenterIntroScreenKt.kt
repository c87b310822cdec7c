/*
 * Declares a composable lambda that shows the client-centre intro screen with its own navigation
 * controller, the intro disabled, a non-vertical layout and a phone number built at runtime.
 */
package com.evnorix.rbcz.composable.feature.callclientcenter

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.data.mch.model.Phone

/**
 * Because it calls rememberNavController, the lambda must run inside composition, and it keeps the
 * same controller across recompositions.
 */
internal val `introScreenLambda`: @Composable () -> Unit = {
    val navController: NavHostController = rememberNavController()
    ClientCenterIntro(
        navController = navController,
        isIntroEnabled = false,
        isVerticalLayout = false,
        // The number is assembled from XOR-ed characters at runtime.
        phoneNumber = Phone(
            String(
                CharArray(13).also { cs ->
                    cs[3] = (0x1d82 xor 0x1db2).toChar()
                    // Each slot is derived from one already filled, starting from cs[3], so moving
                    // a line above its source would read the default zero character.
                    cs[7] = (cs[3].code xor 4).toChar()
                    cs[9] = (cs[7].code xor 2).toChar()
                    cs[2] = (cs[3].code xor 2).toChar()
                    cs[8] = (cs[2].code xor 7).toChar()
                    cs[1] = (cs[2].code xor 6).toChar()
                    cs[5] = (cs[7].code xor 6).toChar()
                    cs[10] = (cs[2].code xor 5).toChar()
                    cs[11] = (cs[9].code xor 0xe).toChar()
                    cs[0] = (cs[2].code xor 0x19).toChar()
                    cs[12] = (cs[9].code xor 0xf).toChar()
                    cs[6] = (cs[12].code xor 0xa).toChar()
                    // This fills the last of the 13 slots, and intern() then returns the pooled
                    // instance of the finished string.
                    cs[4] = (cs[6].code xor 2).toChar()
                }
            ).intern()
        )
    )
}
