/*
 * Forwards three onboarding calls (application initialization, mobile-token initialization and
 * application-state lookup) to a PublicApiService and converts each reply with
 * toRepositoryResponse. Every call first builds its request path as a CharArray, where each entry
 * comes from an earlier one through XOR with a constant, then turns it into an interned String. A
 * null reply from the service skips the conversion through the safe call, so the method returns
 * null instead of a RepositoryResponse. The only state is the injected apiService; the paths are
 * rebuilt on every call, so no ordering between the three methods is needed.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.InitMobileTokenResponse
import com.evnorix.rbcz.data.mch.model.response.InitializeMobileApplicationResponse
import com.evnorix.rbcz.data.mch.model.response.MobileApplicationStateResponse
import com.evnorix.rbcz.network.PublicApiService

/**
 * Holds no mutable state beyond the constructor-supplied service, so one instance can serve
 * concurrent coroutines as far as this class is concerned.
 */
class OnboardingRepositoryImpl(
    private val apiService: PublicApiService
) : OnboardingRepository {

    /**
     * Passes id through untouched alongside the computed path; the result is null whenever
     * initializeMobileApplication returns null.
     */
    override suspend fun initializeApplication(
        id: PageId
    ): RepositoryResponse<InitializeMobileApplicationResponse>? =
        apiService.initializeMobileApplication(
            // Path is assembled at runtime from an obfuscated character table
            path = CharArray(63).let { cs ->
                cs[25] = (0x3b52 xor 0x3b3e).toChar()
                cs[45] = (cs[25].code xor 1).toChar()
                cs[19] = (cs[25].code xor 2).toChar()
                cs[14] = (cs[25].code xor 0x42).toChar()
                cs[20] = (cs[14].code xor 0x4c).toChar()
                cs[27] = (cs[45].code xor 0xe).toChar()
                cs[62] = (cs[25].code xor 2).toChar()
                cs[29] = (cs[45].code xor 0x19).toChar()
                cs[9] = (cs[62].code xor 0).toChar()
                cs[58] = (cs[62].code xor 0xf).toChar()
                cs[16] = (cs[25].code xor 0x16).toChar()
                cs[35] = (cs[16].code xor 0x14).toChar()
                cs[12] = (cs[27].code xor 0x11).toChar()
                cs[48] = (cs[9].code xor 7).toChar()
                cs[23] = (cs[29].code xor 4).toChar()
                cs[34] = (cs[12].code xor 0x1b).toChar()
                cs[2] = (cs[23].code xor 4).toChar()
                cs[18] = (cs[20].code xor 0xd).toChar()
                cs[4] = (cs[20].code xor 0x11).toChar()
                cs[22] = (cs[12].code xor 0x13).toChar()
                cs[3] = (cs[25].code xor 0x1c).toChar()
                cs[24] = (cs[14].code xor 0x5e).toChar()
                cs[61] = (cs[35].code xor 1).toChar()
                cs[5] = (cs[29].code xor 0x4e).toChar()
                cs[51] = (cs[16].code xor 0x57).toChar()
                cs[6] = (cs[58].code xor 0x4e).toChar()
                cs[55] = (cs[6].code xor 0x43).toChar()
                cs[28] = (cs[45].code xor 0xc).toChar()
                cs[21] = (cs[51].code xor 2).toChar()
                cs[38] = (cs[9].code xor 7).toChar()
                cs[26] = (cs[2].code xor 0x1d).toChar()
                cs[40] = (cs[25].code xor 0).toChar()
                cs[33] = (cs[58].code xor 0x4e).toChar()
                cs[13] = (cs[9].code xor 0xc).toChar()
                cs[44] = (cs[22].code xor 0x4c).toChar()
                cs[46] = (cs[44].code xor 0x42).toChar()
                cs[0] = (cs[13].code xor 0xa).toChar()
                cs[56] = (cs[19].code xor 7).toChar()
                cs[54] = (cs[18].code xor 0x1f).toChar()
                cs[30] = (cs[3].code xor 0x19).toChar()
                cs[31] = (cs[44].code xor 0x42).toChar()
                cs[1] = (cs[19].code xor 0x1a).toChar()
                cs[59] = (cs[13].code xor 0x16).toChar()
                cs[49] = (cs[18].code xor 3).toChar()
                cs[32] = (cs[3].code xor 0x1e).toChar()
                cs[8] = (cs[16].code xor 0x15).toChar()
                cs[10] = (cs[51].code xor 0x4f).toChar()
                cs[53] = (cs[18].code xor 0x1f).toChar()
                cs[15] = (cs[16].code xor 0x19).toChar()
                cs[36] = (cs[22].code xor 8).toChar()
                cs[41] = (cs[19].code xor 7).toChar()
                cs[11] = (cs[0].code xor 0x46).toChar()
                cs[42] = (cs[29].code xor 0xe).toChar()
                cs[52] = (cs[46].code xor 0xe).toChar()
                cs[50] = (cs[34].code xor 0xc).toChar()
                cs[39] = (cs[36].code xor 8).toChar()
                cs[47] = (cs[24].code xor 0x12).toChar()
                cs[37] = (cs[10].code xor 0x16).toChar()
                cs[17] = (cs[44].code xor 2).toChar()
                cs[60] = (cs[33].code xor 0x46).toChar()
                cs[7] = (cs[50].code xor 0x4a).toChar()
                cs[57] = (cs[42].code xor 0x19).toChar()
                cs[43] = (cs[62].code xor 0xb).toChar()
                String(cs).intern()
            },
            id = id
        )?.toRepositoryResponse()

    /**
     * value3 is the only non-null string parameter. value1, value2 and value4 are forwarded as
     * given, including null, and any null handling is left to the service.
     */
    override suspend fun initMobileToken(
        id: PageId,
        value1: String?,
        value2: String?,
        value3: String,
        value4: String?
    ): RepositoryResponse<InitMobileTokenResponse>? =
        apiService.initMobileToken(
            path = String(initMobileTokenPathChars((-86 - 717805681) xor 0x9e9240c3.toInt())).intern(),
            id = id,
            value1 = value1,
            value2 = value2,
            value3 = value3,
            value4 = value4
        )?.toRepositoryResponse()

    /**
     * Both value strings are required here, and the path is built inline like
     * initializeApplication's, but with a 58-slot array.
     */
    override suspend fun getMobileApplicationState(
        id: PageId,
        value1: String,
        value2: String
    ): RepositoryResponse<MobileApplicationStateResponse>? =
        apiService.getMobileApplicationState(
            // Path is assembled at runtime from an obfuscated character table
            path = CharArray(58).let { cs ->
                cs[24] = (0x14c0 xor 0x14b0).toChar()
                // Same dependency rule as the other table: every source index must already be
                // assigned, and cs[24] on the line above is the root that all later entries trace
                // back to.
                cs[31] = (cs[24].code xor 0x1f).toChar()
                cs[52] = (cs[31].code xor 0x42).toChar()
                cs[26] = (cs[31].code xor 6).toChar()
                cs[29] = (cs[31].code xor 0x1b).toChar()
                cs[44] = (cs[26].code xor 5).toChar()
                cs[21] = (cs[52].code xor 2).toChar()
                cs[16] = (cs[21].code xor 0x55).toChar()
                cs[34] = (cs[52].code xor 0x40).toChar()
                cs[32] = (cs[21].code xor 0x41).toChar()
                cs[17] = (cs[29].code xor 0x5b).toChar()
                cs[56] = (cs[21].code xor 0x5b).toChar()
                cs[46] = (cs[44].code xor 0xf).toChar()
                cs[9] = (cs[29].code xor 0x1a).toChar()
                cs[18] = (cs[52].code xor 0x42).toChar()
                cs[0] = (cs[56].code xor 0x1c).toChar()
                cs[38] = (cs[9].code xor 2).toChar()
                cs[53] = (cs[26].code xor 0x1a).toChar()
                cs[4] = (cs[38].code xor 0x1f).toChar()
                cs[27] = (cs[38].code xor 0xf).toChar()
                cs[28] = (cs[17].code xor 0x4e).toChar()
                cs[10] = (cs[46].code xor 1).toChar()
                cs[11] = (cs[24].code xor 0x5e).toChar()
                cs[22] = (cs[28].code xor 0).toChar()
                cs[49] = (cs[32].code xor 7).toChar()
                cs[37] = (cs[28].code xor 8).toChar()
                cs[50] = (cs[56].code xor 0x1b).toChar()
                cs[47] = (cs[32].code xor 0xf).toChar()
                cs[3] = (cs[17].code xor 0x5f).toChar()
                cs[48] = (cs[29].code xor 0).toChar()
                // cs[23] and cs[43] (next line) share the expression cs[16] xor 0xa, so they
                // always match. cs[45] then derives from cs[43].
                cs[23] = (cs[16].code xor 0xa).toChar()
                cs[43] = (cs[16].code xor 0xa).toChar()
                cs[6] = (cs[44].code xor 0x43).toChar()
                cs[8] = (cs[46].code xor 0xc).toChar()
                cs[30] = (cs[44].code xor 5).toChar()
                cs[1] = (cs[0].code xor 0x1c).toChar()
                cs[33] = (cs[10].code xor 0x4d).toChar()
                cs[45] = (cs[43].code xor 0x19).toChar()
                cs[20] = (cs[30].code xor 0xb).toChar()
                cs[2] = (cs[3].code xor 4).toChar()
                cs[15] = (cs[23].code xor 0x13).toChar()
                cs[5] = (cs[34].code xor 0x57).toChar()
                cs[57] = (cs[28].code xor 4).toChar()
                cs[55] = (cs[23].code xor 0x11).toChar()
                cs[36] = (cs[17].code xor 0x4d).toChar()
                cs[39] = (cs[53].code xor 0x16).toChar()
                cs[13] = (cs[57].code xor 7).toChar()
                cs[35] = (cs[57].code xor 0xa).toChar()
                cs[7] = (cs[15].code xor 0x4c).toChar()
                cs[19] = (cs[28].code xor 0xf).toChar()
                cs[25] = (cs[50].code xor 3).toChar()
                cs[54] = (cs[33].code xor 0x5b).toChar()
                cs[51] = (cs[18].code xor 1).toChar()
                cs[14] = (cs[21].code xor 1).toChar()
                cs[40] = (cs[35].code xor 0x42).toChar()
                cs[41] = (cs[26].code xor 8).toChar()
                cs[42] = (cs[24].code xor 0).toChar()
                cs[12] = (cs[28].code xor 0x13).toChar()
                // Produces a 58-character interned String. A change to any root or constant
                // changes every entry that depends on it.
                String(cs).intern()
            },
            id = id,
            value1 = value1,
            value2 = value2
        )?.toRepositoryResponse()

    /**
     * Only this file can reach the companion. It keeps no fields, so calling the helper has no
     * side effects beyond allocating its array.
     */
    private companion object {

        // Builds the obfuscated path characters; the seed selects the key of the first character
        private fun initMobileTokenPathChars(seed: Int): CharArray {
            val cs = CharArray(51)
            // The sole input to the chain: every other entry depends, directly or through other
            // entries, on this one, so a different seed changes the whole result.
            cs[12] = (0x6788 xor seed).toChar()
            cs[23] = (cs[12].code xor 2).toChar()
            cs[13] = (cs[23].code xor 0x12).toChar()
            cs[9] = (cs[23].code xor 0x1e).toChar()
            cs[22] = (cs[23].code xor 0x11).toChar()
            cs[1] = (cs[22].code xor 0x15).toChar()
            cs[15] = (cs[9].code xor 0xd).toChar()
            cs[38] = (cs[9].code xor 0x43).toChar()
            cs[2] = (cs[9].code xor 0x1a).toChar()
            cs[20] = (cs[15].code xor 1).toChar()
            cs[21] = (cs[22].code xor 0x4e).toChar()
            cs[27] = (cs[38].code xor 0x4e).toChar()
            cs[47] = (cs[15].code xor 0xc).toChar()
            cs[6] = (cs[22].code xor 0x4e).toChar()
            cs[17] = (cs[9].code xor 0x41).toChar()
            cs[10] = (cs[1].code xor 0x16).toChar()
            cs[26] = (cs[10].code xor 0xb).toChar()
            cs[44] = (cs[15].code xor 6).toChar()
            cs[16] = (cs[47].code xor 0x15).toChar()
            cs[11] = (cs[23].code xor 0x5e).toChar()
            cs[5] = (cs[44].code xor 0x5f).toChar()
            cs[50] = (cs[6].code xor 0x41).toChar()
            // XOR with 0 copies cs[44]; cs[34], cs[37] and cs[41] further down copy cs[36], cs[1]
            // and cs[13] the same way.
            cs[49] = (cs[44].code xor 0).toChar()
            cs[18] = (cs[13].code xor 0xd).toChar()
            cs[36] = (cs[44].code xor 0xc).toChar()
            cs[40] = (cs[17].code xor 0x40).toChar()
            cs[34] = (cs[36].code xor 0).toChar()
            cs[42] = (cs[13].code xor 0xb).toChar()
            cs[3] = (cs[21].code xor 0x5f).toChar()
            cs[25] = (cs[20].code xor 0xe).toChar()
            cs[35] = (cs[44].code xor 0xb).toChar()
            cs[33] = (cs[25].code xor 0x43).toChar()
            cs[4] = (cs[26].code xor 0x1a).toChar()
            cs[32] = (cs[27].code xor 0xd).toChar()
            cs[0] = (cs[22].code xor 9).toChar()
            cs[28] = (cs[4].code xor 0x12).toChar()
            cs[48] = (cs[50].code xor 5).toChar()
            cs[14] = (cs[20].code xor 0x4c).toChar()
            cs[39] = (cs[22].code xor 0xc).toChar()
            cs[19] = (cs[40].code xor 1).toChar()
            cs[7] = (cs[15].code xor 0x4c).toChar()
            cs[30] = (cs[19].code xor 7).toChar()
            cs[29] = (cs[40].code xor 0x1b).toChar()
            cs[37] = (cs[1].code xor 0).toChar()
            cs[8] = (cs[21].code xor 0x40).toChar()
            cs[45] = (cs[18].code xor 0x42).toChar()
            cs[43] = (cs[19].code xor 2).toChar()
            cs[31] = (cs[13].code xor 0xd).toChar()
            cs[46] = (cs[36].code xor 0x1d).toChar()
            cs[41] = (cs[13].code xor 0).toChar()
            cs[24] = (cs[28].code xor 0x11).toChar()
            return cs
        }
    }
}
