/*
 * Turns the repository's raw ATM and branch records into the app's ATMBranch model for a map
 * search. A call enters through invoke, or through fetchATMBranches, which only renames the
 * arguments. It queries BranchRepository once and, on success, sorts every record into one of four
 * ATMBranch variants by its type string. Addresses and opening hours go through two private
 * extension helpers. The type and day strings they are compared with are rebuilt on each use by
 * the private key functions at the end of the class. Failures pass through unchanged, while an
 * unrecognised record type throws.
 */
package com.evnorix.rbcz.composable.feature.branch.usecase

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.api.model.branches.ATMBranchAddress
import com.evnorix.rbcz.api.model.branches.ATMBranchOpeningDay
import com.evnorix.rbcz.api.model.branches.ATMBranchOpeningDays
import com.evnorix.rbcz.api.model.branches.ATMBranchOpeningTime
import com.evnorix.rbcz.api.model.branches.Day
import com.evnorix.rbcz.api.repository.BranchRepository
import com.evnorix.rbcz.data.awsproxy.model.response.ATMBranchAddressResponse
import com.evnorix.rbcz.data.awsproxy.model.response.ATMBranchOpeningDayResponse
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Keeps no state of its own beyond the injected repository, so every call fetches and maps afresh.
 */
class GetATMsBranchesUseCase(
    private val branchRepository: BranchRepository,
) {

    /**
     * Copies the four address fields one to one, with no defaults or trimming.
     */
    private fun ATMBranchAddressResponse.toBranchAddress(): ATMBranchAddress {
        return ATMBranchAddress(
            streetAndNumber = streetAndNumber,
            city = city,
            zipcode = zipcode,
            country = country,
        )
    }

    /**
     * Expands each entry's day label into one ATMBranchOpeningDay per weekday. Null and empty
     * input both give null. A non-empty list whose labels all fail to match gives an
     * ATMBranchOpeningDays with an empty list, so callers can tell "no data" apart from "nothing
     * recognised". Entries are not merged: if two entries cover the same day, that day appears
     * twice, in input order.
     */
    private fun List<ATMBranchOpeningDayResponse>?.mapOpeningDays(): ATMBranchOpeningDays? {
        if (isNullOrEmpty()) return null

        // Collects results in input order; it is only copied out at the end.
        val openingDays = mutableListOf<ATMBranchOpeningDay>()
        forEach {
            val days = it.openingDays
            // The entry's time ranges are converted once, and this same list is shared by every
            // day the label expands to. For example, a label matching the allDaysKey case yields
            // seven days that all point at one hours list.
            val hours = it.openingTimes.map {
                val timeFrom = it.openingTimeFrom
                val timeTo = it.openingTimeTo
                ATMBranchOpeningTime(
                    openingTimeFrom = timeFrom,
                    openingTimeTo = timeTo,
                )
            }

            // Matching is by string equality against each rebuilt key in turn, so interning does
            // not change the result. A label that matches no case is dropped silently, since this
            // when has no else branch. A case's key is rebuilt each time the when reaches it, for
            // every entry.
            when (days) {
                // Covers Monday through Friday: five entries with identical hours. Each seed
                // argument is a constant Int expression that wraps on overflow. The helper keeps
                // only the low 16 bits of its xor through toChar.
                String(workdaysKey((-15 - 501913896) xor 0xe3067d32.toInt())).intern() -> openingDays.addAll(
                    listOf(Day.Monday, Day.Tuesday, Day.Wednesday, Day.Thursday, Day.Friday).map {
                        ATMBranchOpeningDay(
                            day = it,
                            openingTimes = hours,
                        )
                    },
                )

                // Covers Saturday and Sunday: two entries with identical hours.
                String(weekendKey((-66 - 189368637) xor 0xc6c03a5a.toInt())).intern() -> openingDays.addAll(
                    listOf(Day.Saturday, Day.Sunday).map {
                        ATMBranchOpeningDay(
                            day = it,
                            openingTimes = hours,
                        )
                    },
                )

                // From here through the sundayKey case, each label adds exactly one entry for its
                // single day.
                String(mondayKey((107 - 180552022) xor 0xb99ba38e.toInt())).intern() -> openingDays.add(
                    ATMBranchOpeningDay(
                        day = Day.Monday,
                        openingTimes = hours,
                    ),
                )

                String(tuesdayKey(504473283 - -766941580 + 94)).intern() -> openingDays.add(
                    ATMBranchOpeningDay(
                        day = Day.Tuesday,
                        openingTimes = hours,
                    ),
                )

                String(wednesdayKey((0x5759279a xor 0xf7eb23e) + 6)).intern() -> openingDays.add(
                    ATMBranchOpeningDay(
                        day = Day.Wednesday,
                        openingTimes = hours,
                    ),
                )

                String(thursdayKey(47352723 + 268398006 + 100)).intern() -> openingDays.add(
                    ATMBranchOpeningDay(
                        day = Day.Thursday,
                        openingTimes = hours,
                    ),
                )

                String(fridayKey(1424888011 - 1252622904 + 99)).intern() -> openingDays.add(
                    ATMBranchOpeningDay(
                        day = Day.Friday,
                        openingTimes = hours,
                    ),
                )

                String(saturdayKey((37 - 1205831015) xor 0xd1b30081.toInt())).intern() -> openingDays.add(
                    ATMBranchOpeningDay(
                        day = Day.Saturday,
                        openingTimes = hours,
                    ),
                )

                String(sundayKey(1711130039 - 1336419963 - 106)).intern() -> openingDays.add(
                    ATMBranchOpeningDay(
                        day = Day.Sunday,
                        openingTimes = hours,
                    ),
                )

                // Covers the whole week, Monday first, seven entries sharing one hours list.
                String(allDaysKey((0x6e832dcc xor 0x576e081d) - 88)).intern() -> openingDays.addAll(
                    listOf(
                        Day.Monday,
                        Day.Tuesday,
                        Day.Wednesday,
                        Day.Thursday,
                        Day.Friday,
                        Day.Saturday,
                        Day.Sunday,
                    ).map {
                        ATMBranchOpeningDay(
                            day = it,
                            openingTimes = hours,
                        )
                    },
                )
            }
        }
        // Returns a read-only copy, so the working list cannot be changed through the result.
        return ATMBranchOpeningDays(openingDays = openingDays.toList())
    }

    /**
     * The map's form of the call: the service filters (the view model's, its ATM and branch kinds)
     * select the kinds of place, the type filters (the branches' client segments) go as segment codes.
     */
    suspend fun fetchATMBranches(
        filters: List<String>,
        latitude: Double,
        longitude: Double,
        types: List<String>?,
        page: PageId,
    ): RepositoryResponse<List<ATMBranch>> =
        invoke(
            ids = filters,
            lng = longitude,
            lat = latitude,
            segmentCodes = types,
            pageId = page,
        )

    /**
     * Performs the fetch and the mapping. Positional callers must note that longitude comes before
     * latitude here, while the repository receives lat before lng. fetchATMBranches uses named
     * arguments, so its different parameter order does not swap the two.
     */
    suspend operator fun invoke(
        ids: List<String>,
        lng: Double,
        lat: Double,
        segmentCodes: List<String>?,
        pageId: PageId,
    ): RepositoryResponse<List<ATMBranch>> {
        // Passes ids, segmentCodes and pageId through unchanged, with the fixed value 200000 in
        // the fourth position and null in the fifth and seventh.
        val response =
            branchRepository.getAtmBranches(
                ids,
                lat,
                lng,
                200000,
                null,
                segmentCodes,
                null,
                pageId,
            )
        // Only Success is transformed. EmptySuccess is recreated as a fresh instance, and Failure
        // is returned as the same object.
        return when (response) {
            is RepositoryResponse.Success -> {
                // The mapping runs inside the Success case. An IllegalArgumentException for one
                // unknown record therefore escapes from invoke itself rather than becoming a
                // Failure, and the whole page is lost.
                RepositoryResponse.Success(
                    response.response.list.map {
                        // The record's type selects the variant. Cases are tried in the order
                        // Branch, RbATM, NonRbATM, ForeignATM, and each key string is rebuilt for
                        // every record.
                        when (val branchType = it.type) {
                            // A branch carries two separate schedules, one for the branch and one
                            // for its cash desk. The safe calls pass a missing openingDays or
                            // sub-object to mapOpeningDays as null, which yields null. ownerName
                            // comes from logicalName, with null turned into an empty string. The
                            // positional nulls fill the second and tenth parameters.
                            String(branchTypeKey(1999218604 - 257817102 - 76)).intern() -> ATMBranch.Branch(
                                id = it.id,
                                null,
                                branchLongitude = it.longitude,
                                branchLatitude = it.latitude,
                                ownerName = it.logicalName.orEmpty(),
                                address = it.address.toBranchAddress(),
                                openingDaysBranch = it.openingDays?.openingDaysBranch?.openingDaysList.mapOpeningDays(),
                                openingDaysCashDesk = it.openingDays?.openingDaysCashDesk?.openingDaysList.mapOpeningDays(),
                                description = it.branchDescription,
                                null,
                                segmentCodes = it.segmentCodes,
                            )

                            // The three ATM variants are filled identically from the record; only
                            // the constructed class differs. They read the flat openingDaysList
                            // and ownerName rather than the branch-specific fields, and leave the
                            // last parameter null.
                            String(rbAtmTypeKey(1941071497 - 840706441 + 58)).intern() -> ATMBranch.ATM.RbATM(
                                id = it.id,
                                openingDaysList = it.openingDaysList.mapOpeningDays(),
                                openNonstop = it.openNonstop,
                                contactlessAtm = it.contactlessAtm,
                                depositAtm = it.depositAtm,
                                logo = it.logo,
                                branchLongitude = it.longitude,
                                branchLatitude = it.latitude,
                                ownerName = it.ownerName.orEmpty(),
                                address = it.address.toBranchAddress(),
                                null,
                            )

                            // Same field mapping as RbATM, built as NonRbATM.
                            String(nonRbAtmTypeKey(1881674600 - 835869147 - 34)).intern() -> ATMBranch.ATM.NonRbATM(
                                id = it.id,
                                openingDaysList = it.openingDaysList.mapOpeningDays(),
                                openNonstop = it.openNonstop,
                                contactlessAtm = it.contactlessAtm,
                                depositAtm = it.depositAtm,
                                logo = it.logo,
                                branchLongitude = it.longitude,
                                branchLatitude = it.latitude,
                                ownerName = it.ownerName.orEmpty(),
                                address = it.address.toBranchAddress(),
                                null,
                            )

                            // Same field mapping again, built as ForeignATM. Any other type falls
                            // to the else case and throws with the type appended to the message.
                            String(foreignAtmTypeKey(1160676834 + 73649201 + 81)).intern() -> ATMBranch.ATM.ForeignATM(
                                id = it.id,
                                openingDaysList = it.openingDaysList.mapOpeningDays(),
                                openNonstop = it.openNonstop,
                                contactlessAtm = it.contactlessAtm,
                                depositAtm = it.depositAtm,
                                logo = it.logo,
                                branchLongitude = it.longitude,
                                branchLatitude = it.latitude,
                                ownerName = it.ownerName.orEmpty(),
                                address = it.address.toBranchAddress(),
                                null,
                            )

                            else -> throw IllegalArgumentException(
                                String(unsupportedTypeMessage(1892932786 - 1683939160 + 32)).intern() + branchType,
                            )
                        }
                    },
                )
            }

            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> response
        }
    }

    // The helpers below rebuild encoded lookup strings from the given seed.

    private fun allDaysKey(seed: Int): CharArray {
        // Builds two characters. The first is the constant xor the seed, and the second is the
        // first xor a fixed mask, so both depend on the seed.
        val chars = CharArray(2)
        chars[0] = (0x252e xor seed).toChar()
        chars[1] = (chars[0].code xor 0x1c).toChar()
        return chars
    }

    private fun tuesdayKey(seed: Int): CharArray {
        // Same two-step shape with a different constant and mask. The second character must be set
        // after the first, because it reads it.
        val chars = CharArray(2)
        chars[0] = (0x40e9 xor seed).toChar()
        chars[1] = (chars[0].code xor 0x76).toChar()
        return chars
    }

    private fun rbAtmTypeKey(seed: Int): CharArray {
        // Builds three characters in the order index 1, 2, 0. Each one xors a character already
        // set, so reordering these statements would read a slot still holding the zero default.
        val chars = CharArray(3)
        chars[1] = (0x3d4e xor seed).toChar()
        chars[2] = (chars[1].code xor 0x19).toChar()
        chars[0] = (chars[2].code xor 0xc).toChar()
        return chars
    }

    private fun thursdayKey(seed: Int): CharArray {
        val chars = CharArray(2)
        // The Long literal is narrowed with toInt so that the xor stays in Int, and toChar then
        // keeps only the low 16 bits.
        chars[0] = (0xfffff9e9.toInt() xor seed).toChar()
        chars[1] = (chars[0].code xor 0x70).toChar()
        return chars
    }

    private fun weekendKey(seed: Int): CharArray {
        // Fills index 1 first and derives index 0 from it, the reverse of most two-character
        // helpers.
        val chars = CharArray(2)
        chars[1] = (0x4c9e xor seed).toChar()
        chars[0] = (chars[1].code xor 0x12).toChar()
        return chars
    }

    private fun unsupportedTypeMessage(seed: Int): CharArray {
        // Builds twenty-five characters in a chain that starts at index 7, and every later line
        // reads a slot set earlier. The xor-by-zero lines copy a character unchanged, so indices
        // 24 and 18 equal index 7, and index 1 equals index 3. The result forms the start of the
        // exception message.
        val chars = CharArray(25)
        chars[7] = (0xfffffd5a.toInt() xor seed).toChar()
        chars[22] = (chars[7].code xor 0x45).toChar()
        chars[23] = (chars[22].code xor 0x5f).toChar()
        chars[10] = (chars[23].code xor 0x77).toChar()
        chars[24] = (chars[7].code xor 0).toChar()
        chars[3] = (chars[7].code xor 0x4e).toChar()
        chars[20] = (chars[22].code xor 0x1c).toChar()
        chars[12] = (chars[23].code xor 0x58).toChar()
        chars[18] = (chars[24].code xor 0).toChar()
        chars[6] = (chars[22].code xor 0xb).toChar()
        chars[16] = (chars[6].code xor 0xd).toChar()
        chars[4] = (chars[23].code xor 0x55).toChar()
        chars[17] = (chars[3].code xor 6).toChar()
        chars[9] = (chars[4].code xor 0x3b).toChar()
        chars[1] = (chars[3].code xor 0).toChar()
        chars[21] = (chars[1].code xor 0x1e).toChar()
        chars[5] = (chars[3].code xor 0x19).toChar()
        chars[2] = (chars[23].code xor 0x51).toChar()
        chars[0] = (chars[1].code xor 0x3b).toChar()
        chars[11] = (chars[17].code xor 0x48).toChar()
        chars[15] = (chars[17].code xor 6).toChar()
        chars[13] = (chars[22].code xor 0x17).toChar()
        chars[19] = (chars[2].code xor 0x1f).toChar()
        chars[8] = (chars[13].code xor 0x33).toChar()
        chars[14] = (chars[12].code xor 3).toChar()
        return chars
    }

    private fun fridayKey(seed: Int): CharArray {
        val chars = CharArray(2)
        // Same shape as thursdayKey: a narrowed Long constant, then one derived character.
        chars[0] = (0xffff8eb2.toInt() xor seed).toChar()
        chars[1] = (chars[0].code xor 0x71).toChar()
        return chars
    }

    private fun workdaysKey(seed: Int): CharArray {
        val chars = CharArray(2)
        // Like weekendKey, index 1 is set first and index 0 is derived from it.
        chars[1] = (0x1bbf xor seed).toChar()
        chars[0] = (chars[1].code xor 0x13).toChar()
        return chars
    }

    private fun branchTypeKey(seed: Int): CharArray {
        // Builds six characters from index 3. Index 2 depends on index 5, which depends on index
        // 1, so those three lines must stay in this order.
        val chars = CharArray(6)
        chars[3] = (0xffffad3c.toInt() xor seed).toChar()
        chars[0] = (chars[3].code xor 0xc).toChar()
        chars[1] = (chars[3].code xor 0x1c).toChar()
        chars[5] = (chars[1].code xor 0x1a).toChar()
        chars[4] = (chars[3].code xor 0xd).toChar()
        chars[2] = (chars[5].code xor 9).toChar()
        return chars
    }

    private fun sundayKey(seed: Int): CharArray {
        val chars = CharArray(2)
        // Same shape as fridayKey with its own constant and mask.
        chars[0] = (0xffff9e96.toInt() xor seed).toChar()
        chars[1] = (chars[0].code xor 0x73).toChar()
        return chars
    }

    private fun saturdayKey(seed: Int): CharArray {
        val chars = CharArray(2)
        // Plain two-character build: index 0 from the seed, then index 1 from index 0.
        chars[0] = (0x7a7b xor seed).toChar()
        chars[1] = (chars[0].code xor 0x72).toChar()
        return chars
    }

    private fun mondayKey(seed: Int): CharArray {
        val chars = CharArray(2)
        // Plain two-character build with its own constant and mask.
        chars[0] = (0x5cdf xor seed).toChar()
        chars[1] = (chars[0].code xor 0x75).toChar()
        return chars
    }

    private fun wednesdayKey(seed: Int): CharArray {
        val chars = CharArray(2)
        // Sets index 1 from the seed and derives index 0 from it.
        chars[1] = (0xffff9599.toInt() xor seed).toChar()
        chars[0] = (chars[1].code xor 0x77).toChar()
        return chars
    }

    private fun nonRbAtmTypeKey(seed: Int): CharArray {
        // Builds eight characters rooted at index 1. Index 2 is set last because it reads index 3,
        // which in turn reads index 1.
        val chars = CharArray(8)
        chars[1] = (0xffffb91f.toInt() xor seed).toChar()
        chars[0] = (chars[1].code xor 0x15).toChar()
        chars[3] = (chars[1].code xor 0x3a).toChar()
        chars[4] = (chars[0].code xor 0xe).toChar()
        chars[7] = (chars[0].code xor 3).toChar()
        chars[6] = (chars[7].code xor 0x30).toChar()
        chars[5] = (chars[0].code xor 0xf).toChar()
        chars[2] = (chars[3].code xor 0x23).toChar()
        return chars
    }

    private fun foreignAtmTypeKey(seed: Int): CharArray {
        // Builds ten characters rooted at index 7, mostly through index 8 and index 4. Indices 9
        // and 3 read index 4, so index 4 must be set before them.
        val chars = CharArray(10)
        chars[7] = (0x520d xor seed).toChar()
        chars[5] = (chars[7].code xor 0x1b).toChar()
        chars[8] = (chars[7].code xor 0xe).toChar()
        chars[4] = (chars[8].code xor 8).toChar()
        chars[2] = (chars[8].code xor 0xa).toChar()
        chars[0] = (chars[8].code xor 6).toChar()
        chars[1] = (chars[7].code xor 0x1d).toChar()
        chars[9] = (chars[4].code xor 1).toChar()
        chars[6] = (chars[1].code xor 0x11).toChar()
        chars[3] = (chars[4].code xor 0x29).toChar()
        return chars
    }
}
