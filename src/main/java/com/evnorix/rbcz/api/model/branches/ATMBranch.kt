package com.evnorix.rbcz.api.model.branches

import com.evnorix.rbcz.data.mch.model.PoiMarkerData
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.util.Utils
import java.io.Serializable

/**
 * A place on the branches map: one of the bank's branches or an ATM (the bank's own, a partner's
 * or a foreign one). [distance] is metres from the point the list was sorted by, worked out on the
 * phone; [externalId] is the id the appointment services know the branch by.
 */
sealed class ATMBranch : Serializable {
    abstract val id: String
    abstract val externalId: String?
    abstract val branchLongitude: Double
    abstract val branchLatitude: Double
    abstract val ownerName: String
    abstract val address: ATMBranchAddress?
    abstract val distance: Double?

    val latLngCoordinates: LatLng get() = LatLng(branchLatitude, branchLongitude)

    /** The same place with [distance] set. */
    abstract fun copyObject(distance: Double?): ATMBranch

    /**
     * What the map's info window shows for this place; [typeNameResId] names its kind. Only a
     * branch that is open now tells until when.
     */
    fun generatePoiMarkerData(typeNameResId: Int): PoiMarkerData = PoiMarkerData(
        ownerName,
        typeNameResId,
        address?.formattedAddress,
        Utils.formatKm(distance?.div(1000)),
        (this as? Branch)?.openingDaysBranch?.openingDays?.firstOrNull { it.isOpen() }?.getOpenUntil(),
    )

    data class Branch(
        override val id: String,
        override val externalId: String?,
        override val branchLongitude: Double,
        override val branchLatitude: Double,
        override val ownerName: String,
        override val address: ATMBranchAddress?,
        val openingDaysBranch: ATMBranchOpeningDays?,
        val openingDaysCashDesk: ATMBranchOpeningDays?,
        val description: String?,
        override val distance: Double?,
        val segmentCodes: List<String>?,
    ) : ATMBranch() {
        override fun copyObject(distance: Double?) = copy(distance = distance)

        /** True when the branch has the personal finance segment (the code is built as in BranchPoi). */
        val isPersonalFinance: Boolean
            get() {
                val segmentCode = CharArray(15)
                segmentCode[3] = (0xffffdf6e.toInt() xor 0xffffdf3d.toInt()).toChar()
                segmentCode[10] = (segmentCode[3].code xor 0x1d).toChar()
                segmentCode[1] = (segmentCode[3].code xor 0x16).toChar()
                segmentCode[2] = (segmentCode[1].code xor 0x17).toChar()
                segmentCode[9] = (segmentCode[3].code xor 0x1a).toChar()
                segmentCode[5] = (segmentCode[9].code xor 7).toChar()
                segmentCode[8] = (segmentCode[10].code xor 8).toChar()
                segmentCode[11] = (segmentCode[10].code xor 0xf).toChar()
                segmentCode[0] = (segmentCode[11].code xor 0x11).toChar()
                segmentCode[14] = (segmentCode[3].code xor 0x16).toChar()
                segmentCode[13] = (segmentCode[1].code xor 6).toChar()
                segmentCode[12] = (segmentCode[11].code xor 0xf).toChar()
                segmentCode[4] = (segmentCode[8].code xor 9).toChar()
                segmentCode[6] = (segmentCode[13].code xor 2).toChar()
                segmentCode[7] = (segmentCode[9].code xor 5).toChar()
                return segmentCodes?.contains(String(segmentCode).intern()) == true
            }
    }

    sealed class ATM : ATMBranch() {
        abstract val openingDaysList: ATMBranchOpeningDays?
        abstract val openNonstop: Boolean?
        abstract val contactlessAtm: Boolean?
        abstract val depositAtm: Boolean?
        abstract val logo: String?

        /** An ATM is named after its owner. */
        val name: String get() = ownerName

        data class RbATM(
            override val id: String,
            override val openingDaysList: ATMBranchOpeningDays?,
            override val openNonstop: Boolean?,
            override val contactlessAtm: Boolean?,
            override val depositAtm: Boolean?,
            override val logo: String?,
            override val branchLongitude: Double,
            override val branchLatitude: Double,
            override val ownerName: String,
            override val address: ATMBranchAddress?,
            override val distance: Double?,
            override val externalId: String? = null,
        ) : ATM() {
            override fun copyObject(distance: Double?) = copy(distance = distance)
        }

        data class NonRbATM(
            override val id: String,
            override val openingDaysList: ATMBranchOpeningDays?,
            override val openNonstop: Boolean?,
            override val contactlessAtm: Boolean?,
            override val depositAtm: Boolean?,
            override val logo: String?,
            override val branchLongitude: Double,
            override val branchLatitude: Double,
            override val ownerName: String,
            override val address: ATMBranchAddress?,
            override val distance: Double?,
            override val externalId: String? = null,
        ) : ATM() {
            override fun copyObject(distance: Double?) = copy(distance = distance)
        }

        data class ForeignATM(
            override val id: String,
            override val openingDaysList: ATMBranchOpeningDays?,
            override val openNonstop: Boolean?,
            override val contactlessAtm: Boolean?,
            override val depositAtm: Boolean?,
            override val logo: String?,
            override val branchLongitude: Double,
            override val branchLatitude: Double,
            override val ownerName: String,
            override val address: ATMBranchAddress?,
            override val distance: Double?,
            override val externalId: String? = null,
        ) : ATM() {
            override fun copyObject(distance: Double?) = copy(distance = distance)
        }
    }
}

/** A place's address. */
data class ATMBranchAddress(
    val streetAndNumber: String?,
    val city: String?,
    val zipcode: String?,
    val country: String? = null,
    val note: String? = null,
) : Serializable {
    /** Street and number, postal code and city on one line. */
    val formattedAddress: String
        get() = listOfNotNull(streetAndNumber, zipcode, city).filter { it.isNotBlank() }.joinToString(", ")
}

/** The opening hours of a place, day by day. */
data class ATMBranchOpeningDays(
    val openingDays: List<ATMBranchOpeningDay>,
) : Serializable {
    /** True when one of the days is today and the place is open now. */
    fun isOpen(date: Long = System.currentTimeMillis()): Boolean = openingDays.any { it.isOpen(date) }
}

/** One opening interval, as "HH:mm" texts. */
data class ATMBranchOpeningTime(
    val openingTimeFrom: String,
    val openingTimeTo: String,
) : Serializable

/**
 * The days of the week. [code] is the day's key in the server's opening-hours lists, built from
 * the same seeds as the branch converter's keys (the table is not in the repository as text).
 */
enum class Day(private val mask: Int, private val seed: Int, private val step: Int, private val secondFirst: Boolean) {
    Monday(0x5cdf, (107 - 180552022) xor 0xb99ba38e.toInt(), 0x75, false),
    Tuesday(0x40e9, 504473283 - -766941580 + 94, 0x76, false),
    Wednesday(0xffff9599.toInt(), (0x5759279a xor 0xf7eb23e) + 6, 0x77, true),
    Thursday(0xfffff9e9.toInt(), 47352723 + 268398006 + 100, 0x70, false),
    Friday(0xffff8eb2.toInt(), 1424888011 - 1252622904 + 99, 0x71, false),
    Saturday(0x7a7b, (37 - 1205831015) xor 0xd1b30081.toInt(), 0x72, false),
    Sunday(0xffff9e96.toInt(), 1711130039 - 1336419963 - 106, 0x73, false);

    val code: String
        get() {
            val chars = CharArray(2)
            if (secondFirst) {
                chars[1] = (mask xor seed).toChar()
                chars[0] = (chars[1].code xor step).toChar()
            } else {
                chars[0] = (mask xor seed).toChar()
                chars[1] = (chars[0].code xor step).toChar()
            }
            return String(chars).intern()
        }
}
