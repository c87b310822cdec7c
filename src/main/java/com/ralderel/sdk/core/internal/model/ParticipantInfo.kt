/*
 * holds one participant's names, id, nickname and avatar url, built by fromJson from a positional
 * json array; participantId, nickname and avatarUrl are public, while the two names are private
 * and are exposed only through toString.
 */
package com.ralderel.sdk.core.internal.model

import org.json.JSONArray

/**
 * wrapper class for participant data
 */
internal class ParticipantInfo(
    private val firstName: String,
    private val lastName: String,
    val participantId: String,
    val nickname: String?,
    val avatarUrl: String
) {

    companion object {

        /**
         * parse participant data from a json array:
         * [firstName, nickname, lastName, participantId, avatarUrl]
         */
        fun fromJson(array: JSONArray): ParticipantInfo {
            // the array order differs from the constructor order, with nickname at index 1 between
            // the two names, so the indices must stay paired with these named arguments.
            return ParticipantInfo(
                firstName = array.getString(0),
                nickname = array.getString(1),
                lastName = array.getString(2),
                participantId = array.getString(3),
                avatarUrl = array.getString(4)
            )
        }
    }


    override fun toString(): String {
        // joins lastName then firstName, each followed by a single separator character computed at
        // runtime from an xor of two constants.
        return lastName +
            String(charArrayOf((0xffffceb1.toInt() xor 0xffffce99.toInt()).toChar())).intern() +
            firstName +
            String(charArrayOf((0xffffbd90.toInt() xor 0xffffbdb9.toInt()).toChar())).intern()
    }
}
