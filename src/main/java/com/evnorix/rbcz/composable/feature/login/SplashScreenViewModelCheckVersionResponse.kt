package com.evnorix.rbcz.composable.feature.login

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CheckVersionResponse

// Asks the public repository for the version check of the login page.
internal suspend fun SplashScreenViewModel.checkVersionResponse(): RepositoryResponse<CheckVersionResponse> =
    publicRepository.checkVersion(
        String(checkVersionArgument((-35 - 1022382631) xor 0xedd4c11f.toInt())).intern(),
        PageId.APP_LOGIN
    )

// Builds the first argument of the version check from the given seed.
private fun checkVersionArgument(seed: Int): CharArray {
    // Slot 3 comes from the seed and every other slot is derived from it, so it must be assigned
    // first.
    val chars = CharArray(5)
    chars[3] = (0x6c87 xor seed).toChar()
    chars[1] = (chars[3].code xor 0).toChar()
    chars[0] = (chars[3].code xor 0x18).toChar()
    chars[4] = (chars[3].code xor 0x1b).toChar()
    // Reads chars[1], so this line must stay after that slot is set.
    chars[2] = (chars[1].code xor 0x1d).toChar()
    return chars
}
