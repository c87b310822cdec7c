/*
 * SensorHub keeps one buffer per sensor type, all created at construction with the same capacity
 * and a name built character by character. The three public SensorSource methods call the static
 * dispatch, which sends them to listing, adding or releasing according to the sum of two Int
 * arguments. Every handler also updates the shared counters stateFlag and stateIndex, and the
 * parity of those counters chooses between some branches. Adding a sample resolves its type
 * through the sample's own dispatch and a lookup. If the first buffered sample is closer than
 * limit, the new sample is not passed on.
 */
package com.jallelor.sdk.config2

/**
 * size is the capacity given to each of the five buffers. limit is read only in attachListener, as
 * the smallest gap from the first buffered sample that still lets a new sample through.
 */
class SensorHub(size: Int, private val limit: Int) : SensorSource {
    /**
     * The map is filled once in init with exactly five entries and is never changed. A SensorType
     * with no entry looks up as null, and the handlers take that to mean there is no buffer.
     */
    private val channels: Map<SensorSource.SensorType, BoundedBuffer>

    init {
        // Every character after the first is the xor of a character set earlier and a small
        // constant, so the order of assignment matters. Moving a line above the line that sets its
        // source would read the array's zero default instead.
        val gyroscopeChars = CharArray(9)
        // The seed character comes from xoring two Int literals, and toChar keeps the low 16 bits.
        // The rest of this array chains from it.
        gyroscopeChars[3] = (0xffffff10.toInt() xor 0xffffff5f.toInt()).toChar()
        gyroscopeChars[7] = (gyroscopeChars[3].code xor 0x1f).toChar()
        gyroscopeChars[0] = (gyroscopeChars[7].code xor 0x17).toChar()
        gyroscopeChars[2] = (gyroscopeChars[7].code xor 2).toChar()
        gyroscopeChars[8] = (gyroscopeChars[0].code xor 2).toChar()
        gyroscopeChars[4] = (gyroscopeChars[0].code xor 0x14).toChar()
        gyroscopeChars[1] = (gyroscopeChars[4].code xor 0xa).toChar()
        gyroscopeChars[6] = (gyroscopeChars[4].code xor 0x1c).toChar()
        gyroscopeChars[5] = (gyroscopeChars[6].code xor 0xc).toChar()
        // Interning makes equal names share one String instance before the name goes to the
        // gyroscope buffer.
        val gyroscopeName = String(gyroscopeChars).intern()

        // The same chained scheme is used here: 13 characters, seeded at index 11.
        val accelerometerChars = CharArray(13)
        accelerometerChars[11] = (0xffff9b12.toInt() xor 0xffff9b57.toInt()).toChar()
        accelerometerChars[10] = (accelerometerChars[11].code xor 0x11).toChar()
        accelerometerChars[5] = (accelerometerChars[10].code xor 0x11).toChar()
        accelerometerChars[1] = (accelerometerChars[5].code xor 6).toChar()
        accelerometerChars[12] = (accelerometerChars[11].code xor 0x17).toChar()
        accelerometerChars[9] = (accelerometerChars[11].code xor 0).toChar()
        accelerometerChars[2] = (accelerometerChars[9].code xor 6).toChar()
        accelerometerChars[7] = (accelerometerChars[5].code xor 0xa).toChar()
        accelerometerChars[4] = (accelerometerChars[7].code xor 3).toChar()
        accelerometerChars[3] = (accelerometerChars[10].code xor 0x11).toChar()
        accelerometerChars[8] = (accelerometerChars[5].code xor 8).toChar()
        accelerometerChars[0] = (accelerometerChars[3].code xor 4).toChar()
        accelerometerChars[6] = (accelerometerChars[5].code xor 0x17).toChar()
        val accelerometerName = String(accelerometerChars).intern()

        // The same scheme again: 7 characters, seeded at index 5.
        val gravityChars = CharArray(7)
        gravityChars[5] = (0xffffa4f6.toInt() xor 0xffffa4a2.toInt()).toChar()
        gravityChars[1] = (gravityChars[5].code xor 6).toChar()
        gravityChars[6] = (gravityChars[1].code xor 0xb).toChar()
        gravityChars[4] = (gravityChars[6].code xor 0x10).toChar()
        gravityChars[2] = (gravityChars[4].code xor 8).toChar()
        gravityChars[0] = (gravityChars[4].code xor 0xe).toChar()
        gravityChars[3] = (gravityChars[6].code xor 0xf).toChar()
        val gravityName = String(gravityChars).intern()

        // The same scheme again: 19 characters, seeded at index 6 from a positive pair of
        // literals.
        val linearChars = CharArray(19)
        linearChars[6] = (0x5535 xor 0x556a).toChar()
        linearChars[0] = (linearChars[6].code xor 0x13).toChar()
        linearChars[17] = (linearChars[0].code xor 3).toChar()
        linearChars[12] = (linearChars[6].code xor 0x1a).toChar()
        linearChars[13] = (linearChars[17].code xor 0x1d).toChar()
        linearChars[3] = (linearChars[6].code xor 0x1a).toChar()
        linearChars[1] = (linearChars[17].code xor 6).toChar()
        linearChars[4] = (linearChars[6].code xor 0x1e).toChar()
        linearChars[5] = (linearChars[6].code xor 0xd).toChar()
        linearChars[7] = (linearChars[1].code xor 8).toChar()
        linearChars[14] = (linearChars[12].code xor 4).toChar()
        linearChars[9] = (linearChars[1].code xor 0xa).toChar()
        linearChars[11] = (linearChars[7].code xor 0xd).toChar()
        linearChars[15] = (linearChars[6].code xor 0xb).toChar()
        linearChars[18] = (linearChars[4].code xor 0xf).toChar()
        linearChars[2] = (linearChars[5].code xor 0x1c).toChar()
        linearChars[16] = (linearChars[12].code xor 0xc).toChar()
        linearChars[10] = (linearChars[3].code xor 0).toChar()
        linearChars[8] = (linearChars[2].code xor 0xd).toChar()
        val linearName = String(linearChars).intern()

        // The same scheme again: 15 characters, seeded at index 12.
        val rotationChars = CharArray(15)
        rotationChars[12] = (0xffffd8f6.toInt() xor 0xffffd8a2.toInt()).toChar()
        rotationChars[10] = (rotationChars[12].code xor 0x11).toChar()
        rotationChars[0] = (rotationChars[12].code xor 6).toChar()
        rotationChars[7] = (rotationChars[0].code xor 0x1c).toChar()
        rotationChars[14] = (rotationChars[7].code xor 0x1c).toChar()
        rotationChars[9] = (rotationChars[7].code xor 0x18).toChar()
        rotationChars[1] = (rotationChars[9].code xor 0x19).toChar()
        rotationChars[13] = (rotationChars[9].code xor 0x19).toChar()
        rotationChars[5] = (rotationChars[13].code xor 6).toChar()
        rotationChars[2] = (rotationChars[1].code xor 0x1b).toChar()
        rotationChars[11] = (rotationChars[7].code xor 0xd).toChar()
        rotationChars[8] = (rotationChars[14].code xor 0xd).toChar()
        rotationChars[6] = (rotationChars[5].code xor 6).toChar()
        rotationChars[3] = (rotationChars[14].code xor 0x13).toChar()
        rotationChars[4] = (rotationChars[10].code xor 0x11).toChar()
        val rotationName = String(rotationChars).intern()

        // Each type maps to its own buffer, so samples of one type never reach another type's
        // buffer.
        channels = mapOf(
            SensorSource.SensorType.Gyroscope to BoundedBuffer(gyroscopeName, size),
            SensorSource.SensorType.Accelerometer to BoundedBuffer(accelerometerName, size),
            SensorSource.SensorType.Gravity to BoundedBuffer(gravityName, size),
            SensorSource.SensorType.LinearAcceleration to BoundedBuffer(linearName, size),
            SensorSource.SensorType.RotationVector to BoundedBuffer(rotationName, size)
        )
    }

    override fun register(sample: EventListener.Sample) {
        // Here selector + salt is 234822193 - 234822191 = 2, so dispatch routes to attachListener,
        // and its result is discarded.
        dispatch(arrayOf<Any?>(this, sample), 234822193, -234822191, System.identityHashCode(this))
    }

    override fun listenersOf(sensorType: SensorSource.SensorType): List<EventListener.Sample>? {
        // This pair sums to 0, which falls through to listenersFor. The result is cast to
        // List<EventListener.Sample>? without a check.
        return dispatch(arrayOf<Any?>(this, sensorType), -777430153, 777430153, System.identityHashCode(this)) as List<EventListener.Sample>?
    }

    override fun stop() {
        // -179520328 + 179520329 = 1, which selects releaseAll.
        dispatch(arrayOf<Any?>(this), -179520328, 179520329, System.identityHashCode(this))
    }

    companion object {
        // Shared state counters; their parity decides some branches below.
        private var stateFlag: Int = 1
        /**
         * Both counters stay in 0..127, because every assignment takes a non-negative sum modulo
         * 128.
         */
        private var stateIndex: Int = 0

        // The selector pair picks the handler: 1 releases all buffers, 2 adds a sample, else lists samples.
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, salt: Int, hash: Int): Any? {
            val inverted = selector.inv()
            // With inverted = -selector - 1, the sum (inverted or salt) + (selector or salt)
            // equals salt - 1, so the whole expression collapses to selector + salt. hash is not
            // part of it.
            return when (selector * -623 + salt * -623 + inverted * -624 + (inverted or salt) * 624 + (selector or salt) * 624) {
                1 -> releaseAll(args)
                2 -> attachListener(args)
                else -> listenersFor(args)
            }
        }

        private fun listenersFor(args: Array<Any?>): Any? {
            val hub = args[0] as SensorHub
            val sensorType = args[1] as SensorSource.SensorType
            val entryFlag = stateFlag
            // entryHigh is twice (flag or 0x43) and entryLow is minus (flag xor 0x43), so their
            // sum, entryStep, is stateFlag + 0x43. Starting from stateFlag 1, stateIndex becomes
            // 68.
            val entryMask = entryFlag and 0x43
            val entryHigh = ((entryFlag xor 0x43) or entryMask) shl 1
            val entryLow = -((entryFlag or 0x43) and entryMask.inv())
            val entryStep = (entryHigh xor entryLow) + ((entryLow and entryHigh) shl 1)
            stateIndex = entryStep % 128
            val ch = hub.channels[sensorType]
            if (ch == null) {
                val startSlot = stateIndex
                val startMask = startSlot and 0x51
                // missStep equals startSlot + 0x51, because subtracting the inverse of a value and
                // then 1 adds that value back.
                val missStep = ((startSlot or 0x51) and startMask.inv()) - (startMask shl 1).inv() - 1
                val missFlag = missStep % 128
                stateFlag = missFlag
                val missIndex = (missFlag xor 0x17) + ((missFlag and 0x17) shl 1)
                stateIndex = missIndex % 128
                // The parity of missFlag + 0x17 picks one of the two exits. From stateIndex 68,
                // missFlag is 21 and missIndex is 44, which is even, so null is returned.
                if (missIndex % 2 != 0) {
                    throw NullPointerException()
                }
                return null
            }
            // This pair sums to 1 for BoundedBuffer's own dispatch. Its result is taken as the
            // buffer's list of samples and returned as is.
            val listeners = BoundedBuffer.dispatch(
                arrayOf<Any?>(ch),
                -1954148474,
                1954148475,
                System.identityHashCode(ch)
            ) as List<*>?
            val localFlag = stateFlag
            val localMask = localFlag and 0x29
            // exitStep is (flag and 0x29) + (flag or 0x29), which equals stateFlag + 0x29.
            val exitStep = localMask + ((localFlag xor 0x29) or localMask)
            stateIndex = exitStep % 128
            return listeners
        }

        private fun releaseAll(args: Array<Any?>): Any? {
            val hub = args[0] as SensorHub
            val baseFlag = stateFlag
            val baseMask = baseFlag and 0x25
            // The double negation cancels, leaving flag or 0x25, so baseStep is stateFlag + 0x25.
            // stateIndex is overwritten again before the loop reads it.
            val baseMerged = -(-((baseFlag xor 0x25) or baseMask))
            val baseStep = (baseMask xor baseMerged) + ((baseMerged and baseMask) shl 1)
            stateIndex = baseStep % 128
            val iter = hub.channels.entries.iterator()
            val iterFlag = stateFlag
            val iterMask = iterFlag and 0x53
            // iterStep is stateFlag + 0x53. From stateFlag 1, this leaves stateIndex at 84.
            val iterStep = ((iterFlag or 0x53) and iterMask.inv()) - (iterMask shl 1).inv() - 1
            stateIndex = iterStep % 128
            while (iter.hasNext()) {
                // stateIndex is not written inside the loop, so loopStep and its parity are the
                // same on every pass. With 84 + 9 = 93, which is odd, every buffer goes through
                // the lower branch in the map's iteration order.
                val loopStep = stateIndex + 9
                stateFlag = loopStep % 128
                if (loopStep % 2 == 0) {
                    val buffer = iter.next().value
                    BoundedBuffer.dispatch(arrayOf<Any?>(buffer), 2096340747, -2096340747, System.identityHashCode(buffer))
                    throw NullPointerException()
                }
                val buffer = iter.next().value
                // This pair sums to 0 for BoundedBuffer's dispatch and is sent once for each
                // buffer.
                BoundedBuffer.dispatch(arrayOf<Any?>(buffer), 2096340747, -2096340747, System.identityHashCode(buffer))
            }
            val closeFlag = stateIndex
            val closeMask = closeFlag xor 0x33
            // closeStep works out to stateIndex + 0x33, so an index of 84 leaves stateFlag at 135
            // % 128 = 7.
            val closeStep = (((closeFlag and 0x33) or closeMask) shl 1) - closeMask
            stateFlag = closeStep % 128
            return null
        }

        private fun attachListener(args: Array<Any?>): Any? {
            val hub = args[0] as SensorHub
            val sample = args[1] as EventListener.Sample
            val listenerFlag = stateFlag
            val listenerMask = listenerFlag and 0x67
            val listenerMerged = -(-((listenerFlag xor 0x67) or listenerMask))
            // listenerStep is (flag and 0x67) + (flag or 0x67), which is stateFlag + 0x67.
            val listenerStep = (listenerMask and listenerMerged) + (listenerMerged or listenerMask)
            stateIndex = listenerStep % 128
            // The sample's dispatch, with a pair summing to 2, yields an Int. The lookup's
            // dispatch, with a pair summing to 0, maps that Int to a SensorType, and the Int
            // itself serves as the hash argument.
            val sourceType = EventListener.Sample.dispatch(arrayOf<Any?>(sample), -2071947555, 2071947557, System.identityHashCode(sample)) as Int
            // If no type comes back, or the type has no buffer, bucket is null and only the tail
            // update below runs.
            val bucket = hub.channels[SensorSource.SensorType.SensorTypeLookup.dispatch(arrayOf<Any?>(sourceType), 1790095488, -1790095488, sourceType) as SensorSource.SensorType?]
            if (bucket != null) {
                val bucketFlag = stateFlag
                val bucketStep = (bucketFlag xor 0x2b) + ((bucketFlag and 0x2b) shl 1)
                stateIndex = bucketStep % 128
                val hasBuffered: Boolean
                // This uses the same list-reading pair as listenersFor. An empty buffer skips the
                // gap check, so the sample is handed on at once.
                if ((BoundedBuffer.dispatch(arrayOf<Any?>(bucket), -1954148474, 1954148475, System.identityHashCode(bucket)) as List<*>).isEmpty()) {
                    val emptyFlag = stateFlag
                    val emptyMask = emptyFlag and 0x25
                    val emptyMerged = -(-((emptyFlag xor 0x25) or emptyMask))
                    val emptyStep = (emptyMask and emptyMerged) + (emptyMerged or emptyMask)
                    stateIndex = emptyStep % 128
                    hasBuffered = false
                } else {
                    val filledIndex = stateIndex
                    // filledStep is (i and 0x6f) + (i or 0x6f), which is stateIndex + 0x6f.
                    val filledStep = (filledIndex and 0x6f) + (filledIndex or 0x6f)
                    stateFlag = filledStep % 128
                    hasBuffered = true
                }
                if (hasBuffered) {
                    val checkFlag = stateFlag
                    val checkMask = checkFlag and 0x15
                    val checkMerged = -(-((checkFlag xor 0x15) or checkMask))
                    val checkStep = ((checkMask or checkMerged) shl 1) - (checkMerged xor checkMask)
                    stateIndex = checkStep % 128
                    // A pair summing to 3 yields the compared Int. srcB is the same value read
                    // from the list's first element and negated, so srcA + srcB is the new value
                    // minus the first buffered one.
                    val srcA = EventListener.Sample.dispatch(arrayOf<Any?>(sample), -67684311, 67684314, System.identityHashCode(sample)) as Int
                    val listeners = BoundedBuffer.dispatch(arrayOf<Any?>(bucket), -1954148474, 1954148475, System.identityHashCode(bucket)) as List<*>
                    val first = listeners.first() as EventListener.Sample?
                    val srcB = -(EventListener.Sample.dispatch(arrayOf<Any?>(first), -67684311, 67684314, System.identityHashCode(first)) as Int)
                    // Drop the sample when it is closer than the limit to the buffered one.
                    if (srcA + srcB < hub.limit) {
                        // With limit 100, a buffered value of 1000 and a new value of 1050 leave a
                        // gap of 50, so the sample is not passed on, while a gap of 100 would be.
                        // The parity of stateFlag + 125 then picks one of the two exits.
                        val dropStep = stateFlag + 125
                        stateIndex = dropStep % 128
                        if (dropStep % 2 != 0) {
                            throw NullPointerException()
                        }
                        return null
                    }
                }
                // A pair summing to 2 hands the bucket and the sample to BoundedBuffer's dispatch.
                // This runs when the buffer was empty or the gap reached the limit.
                BoundedBuffer.dispatch(arrayOf<Any?>(bucket, sample), 1602803129, -1602803127, System.identityHashCode(bucket))
                val addedFlag = stateIndex
                val addedMask = addedFlag and 0x6f
                val addedMerged = (addedFlag xor 0x6f) or addedMask
                // addedStep reduces to stateIndex + 0x6f.
                val addedStep = ((addedMask or addedMerged) shl 1) - (addedMerged xor addedMask)
                stateFlag = addedStep % 128
            }
            val tail = stateIndex
            val tailStep = ((tail or 0x66) shl 1) - (tail xor 0x66)
            // tailStep is stateIndex + 0x66. And-ing with all ones keeps it, and or-ing with all
            // ones gives -1, so tailFlag is stateIndex + 0x65. This runs on every path that does
            // not return early.
            val tailFlag = (tailStep and 0.inv()) + (tailStep or 0xffffffff.toInt())
            stateFlag = tailFlag % 128
            return null
        }
    }
}
