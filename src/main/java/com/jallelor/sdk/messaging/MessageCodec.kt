/*
 * Converts between the SDK's outgoing FrameData and incoming Payload values and the protobuf
 * Envelope bytes exchanged with the server. On the way out, encode picks a converter for each type
 * and serializes that inner message to a ByteString. serializeEnvelope then wraps it with the
 * event type, the caller's timestamp and a fixed sequence number. On the way in, decode parses the
 * Envelope and then its serializedMessage according to eventType. Start, video, lux and telemetry
 * fields are assembled as org.json objects, turned into protobuf Structs through
 * JsonProtoConverter, and keyed by names that the private key functions at the bottom rebuild from
 * integer seeds.
 */
package com.jallelor.sdk.messaging

import android.content.Context
import com.google.protobuf.ByteString
import com.google.protobuf.Value
import com.jallelor.sdk.Dispatcher2
import com.jallelor.sdk.bridge.OptionsBridge
import com.jallelor.sdk.constant.Measurement
import com.jallelor.sdk.nativebridge.JsonProtoConverter
import com.jallelor.sdk.network.model.proto.AckMessageOuterClass
import com.jallelor.sdk.network.model.proto.ClientAbortOuterClass
import com.jallelor.sdk.network.model.proto.ClientLogOuterClass
import com.jallelor.sdk.network.model.proto.ClientLuxOuterClass
import com.jallelor.sdk.network.model.proto.ClientMotion
import com.jallelor.sdk.network.model.proto.ClientStartOuterClass
import com.jallelor.sdk.network.model.proto.ClientTelemetryOuterClass
import com.jallelor.sdk.network.model.proto.ClientVideoOuterClass
import com.jallelor.sdk.network.model.proto.EdgeAbortOuterClass
import com.jallelor.sdk.network.model.proto.EdgeProgressUpdateOuterClass
import com.jallelor.sdk.network.model.proto.EdgeResultOuterClass
import com.jallelor.sdk.network.model.proto.EnvelopeOuterClass
import com.jallelor.sdk.result.AckValue
import com.jallelor.sdk.result.FrameData
import com.jallelor.sdk.result.Payload
import com.jallelor.sdk.utils.JsonUtils
import com.jallelor.sdk.utils.LogUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Besides the constant version, the only field is the constructor's context, and each call builds
 * fresh builders and JSON objects. No call therefore depends on an earlier one, and encode and
 * decode can be interleaved in any order.
 */
class MessageCodec(
    private val context: Context,
) : Step {
    /**
     * Written into the sequenceNumber field of every envelope that serializeEnvelope builds, so
     * all outgoing envelopes carry 5 there whatever the frame type or timestamp. decode never
     * compares incoming sequence numbers against it.
     */
    private val version = 5

    /**
     * Extracts [EnvelopeOuterClass.Envelope] from bytes and parses its message by [EnvelopeOuterClass.EventType]
     */
    override fun decode(bytes: ByteArray): Payload {
        // parseFrom throws InvalidProtocolBufferException when the bytes are not a valid Envelope,
        // and so do the inner parseFrom calls below. Malformed input therefore leaves decode as an
        // exception rather than as Payload.Unknown.
        val envelope = EnvelopeOuterClass.Envelope.parseFrom(bytes)
        // The returned tag is not used.
        LogUtils.tag(this)
        val eventName = envelope.eventType.name
        val prefixChars = CharArray(10)
        prefixChars[5] = (0x559b xor 0x55ed).toChar()
        prefixChars[0] = (prefixChars[5].code xor 0x24).toChar()
        prefixChars[2] = (prefixChars[5].code xor 0x15).toChar()
        prefixChars[8] = (prefixChars[2].code xor 0x59).toChar()
        prefixChars[6] = (prefixChars[2].code xor 6).toChar()
        prefixChars[9] = (prefixChars[2].code xor 0x43).toChar()
        prefixChars[4] = (prefixChars[6].code xor 0xc).toChar()
        prefixChars[7] = (prefixChars[0].code xor 0x36).toChar()
        prefixChars[3] = (prefixChars[4].code xor 0xc).toChar()
        prefixChars[1] = (prefixChars[9].code xor 0x45).toChar()
        // The composed text is not used.
        String(prefixChars).intern() + eventName
        // Only four event types are understood here. Every other value, including the client-side
        // types that encode produces such as CLIENT_START, falls to Payload.Unknown without its
        // serializedMessage being parsed.
        return when (envelope.eventType) {
            EnvelopeOuterClass.EventType.ACK -> {
                val message = AckMessageOuterClass.AckMessage.parseFrom(envelope.serializedMessage)
                // Keeps both the envelope's sequence number and the ack's own sequenceResponse,
                // while the ack's payload Value is narrowed to an AckValue by toAckValue.
                Payload.Ack(envelope.sequenceNumber, toAckValue(message), message.sequenceResponse)
            }
            EnvelopeOuterClass.EventType.EDGE_RESULT -> {
                val edgeResult = EdgeResultOuterClass.EdgeResult.parseFrom(envelope.serializedMessage)
                // Result and Ack are the only payloads that keep envelope.sequenceNumber; Abort
                // and Progress below carry only their inner fields.
                Payload.Result(envelope.sequenceNumber, edgeResult.passed, edgeResult.userFeedbackCode)
            }
            EnvelopeOuterClass.EventType.EDGE_ABORT -> {
                val abort = EdgeAbortOuterClass.EdgeAbort.parseFrom(envelope.serializedMessage)
                Payload.Abort(abort.internalCode)
            }
            EnvelopeOuterClass.EventType.EDGE_PROGRESS_UPDATE -> {
                val upd = EdgeProgressUpdateOuterClass.EdgeProgressUpdate.parseFrom(envelope.serializedMessage)
                // progressPercent is passed through as received, with no range check or clamping.
                Payload.Progress(upd.progressPercent)
            }
            else -> Payload.Unknown
        }
    }

    /**
     * Serializes the message by its type and wraps it into an [EnvelopeOuterClass.Envelope]
     */
    override fun encode(message: FrameData, timestamp: Int): ByteArray {
        // This when is an expression with no else branch, so it compiles only while it covers
        // every subtype of FrameData. Adding a subtype breaks the build until a branch is added
        // here. Each branch pairs one converter with one EventType, and a mismatched pair would
        // make the receiver parse the bytes as the wrong message.
        return when (message) {
            is FrameData.Start -> serializeEnvelope(
                toClientStart(message).toByteString(), timestamp, EnvelopeOuterClass.EventType.CLIENT_START
            )
            is FrameData.Video -> serializeEnvelope(
                toClientVideo(message).toByteString(), timestamp, EnvelopeOuterClass.EventType.CLIENT_VIDEO
            )
            is FrameData.Lux -> serializeEnvelope(
                toClientLux(message).toByteString(), timestamp, EnvelopeOuterClass.EventType.CLIENT_LUX
            )
            is FrameData.Ack -> serializeEnvelope(
                toAckMessage(message).toByteString(), timestamp, EnvelopeOuterClass.EventType.ACK
            )
            is FrameData.Abort -> serializeEnvelope(
                toClientAbort(message).toByteString(), timestamp, EnvelopeOuterClass.EventType.CLIENT_ABORT
            )
            is FrameData.Telemetry -> serializeEnvelope(
                toClientTelemetry(message).toByteString(), timestamp, EnvelopeOuterClass.EventType.CLIENT_TELEMETRY
            )
            is FrameData.Motion -> serializeEnvelope(
                toMotionPacket(message).toByteString(), timestamp, EnvelopeOuterClass.EventType.CLIENT_MOTION
            )
            is FrameData.Log -> serializeEnvelope(
                toClientLog(message).toByteString(), timestamp, EnvelopeOuterClass.EventType.CLIENT_LOG
            )
        }
    }

    /**
     * Wraps the serialized message into the [EnvelopeOuterClass.Envelope].
     *
     * Result is a full prepared byte array of the packet for send
     */
    private fun serializeEnvelope(
        serializedMessage: ByteString,
        timestamp: Int,
        type: EnvelopeOuterClass.EventType,
    ): ByteArray {
        // Encoding is always NONE, so serializedMessage goes out exactly as the converter produced
        // it. The timestamp is copied unchanged, and sequenceNumber is the constant version rather
        // than a counter per message.
        val envelope: EnvelopeOuterClass.Envelope = EnvelopeOuterClass.Envelope.newBuilder()
            .setSerializedMessage(serializedMessage)
            .setEventType(type)
            .setEncoding(EnvelopeOuterClass.Encoding.NONE)
            .setSequenceNumber(version)
            .setTimestamp(timestamp)
            .build()
        // The returned array is the whole envelope with the inner message embedded, and encode
        // returns it as is.
        return envelope.toByteArray()
    }

    /**
     * Maps the protobuf Value in the ack onto AckValue by its kindCase. A struct becomes JSON
     * through JsonProtoConverter, and bool, number and string map one to one. NULL_VALUE,
     * LIST_VALUE and an unset kind all become AckValue.None, so a list payload arrives as None.
     */
    private fun toAckValue(message: AckMessageOuterClass.AckMessage): AckValue {
        return when (message.payload.kindCase) {
            Value.KindCase.STRUCT_VALUE -> AckValue.Json(JsonProtoConverter.structToJson(message.payload.structValue))
            Value.KindCase.BOOL_VALUE -> AckValue.Bool(message.payload.boolValue)
            Value.KindCase.NUMBER_VALUE -> AckValue.Number(message.payload.numberValue)
            Value.KindCase.STRING_VALUE -> AckValue.Text(message.payload.stringValue)
            else -> AckValue.None
        }
    }

    /**
     * Only the reason field is copied; the abort message gets nothing else from the frame.
     */
    private fun toClientAbort(message: FrameData.Abort): ClientAbortOuterClass.ClientAbort {
        return ClientAbortOuterClass.ClientAbort.newBuilder()
            .setReason(message.reason)
            .build()
    }

    /**
     * Hands the whole recording to Dispatcher2, so the packet layout is decided there and not in
     * this class.
     */
    private fun toMotionPacket(message: FrameData.Motion): ClientMotion.ClientMotionPacket {
        return Dispatcher2.toMotionPacket(message.recording)
    }

    private fun toClientStart(start: FrameData.Start): ClientStartOuterClass.ClientStart {
        val capabilities = JSONArray()
        // Each capability's toString output becomes one string element of the array, so changing
        // that toString changes what is sent.
        for (capability in start.config.capabilities) {
            capabilities.put(capability.toString())
        }
        // Each put below adds one entry to start.metadata under a key rebuilt from a seed. The
        // seed is plain Int arithmetic that wraps on overflow, and only its low 16 bits affect the
        // key characters.
        JsonUtils.put(start.metadata, String(capabilitiesKey(485604579 + 1355565315 + 38)).intern(), capabilities)
        JsonUtils.put(
            start.metadata,
            String(featureFlagsKey(207737656 + 1907398690 - 121)).intern(),
            JsonUtils.featureFlagsToJsonArray(start.config.featureFlags)
        )
        JsonUtils.put(
            start.metadata,
            String(codecsKey(551651765 - -101882844 - 59)).intern(),
            JsonUtils.codecsToJsonArray(start.config.codecs)
        )
        // maxFrames, debugEnabled and loggingEnabled are stored as their raw config values, not as
        // strings.
        JsonUtils.put(
            start.metadata,
            String(maxFramesKey((0x5ea01981 xor 0x6274f6aa) - 82)).intern(),
            start.config.maxFrames
        )
        JsonUtils.put(
            start.metadata,
            String(debugEnabledKey((67 - 1618079881) xor 0xf5713c31.toInt())).intern(),
            start.config.debugEnabled
        )
        JsonUtils.put(
            start.metadata,
            String(loggingEnabledKey((45 - 82367207) xor 0xb7cee3ca.toInt())).intern(),
            start.config.loggingEnabled
        )
        // Options go through OptionsBridge.toJsonForAnalytics instead of being written directly.
        JsonUtils.put(
            start.metadata,
            String(optionsKey((0x2c2400d3 xor 0x61813f9d) + 108)).intern(),
            OptionsBridge.toJsonForAnalytics(start.config.options)
        )
        // clientVersion and bridgeVersion are optional. When either is null its key is left out
        // entirely rather than being written as a JSON null.
        if (start.config.clientVersion != null) {
            JsonUtils.put(
                start.metadata,
                String(clientVersionKey((-110 - 516021191) xor 0xf81a43a2.toInt())).intern(),
                start.config.clientVersion
            )
        }
        if (start.config.bridgeVersion != null) {
            JsonUtils.put(
                start.metadata,
                String(bridgeVersionKey(346622050 - -762156498 + 62)).intern(),
                start.config.bridgeVersion
            )
        }
        // The Struct is parsed from start.metadata's text only after all the puts above, so any
        // new entry must be added before this line. Whatever the caller had already placed in
        // metadata travels along with the added keys.
        return ClientStartOuterClass.ClientStart.newBuilder()
            .setMetadata(JsonProtoConverter.jsonToStruct(start.metadata.toString()))
            .build()
    }

    /**
     * A null list yields an empty JSON array rather than a missing value, so the measurements key
     * is always present in video metadata. Elements keep the list's order.
     */
    private fun measurementsToJson(list: List<Measurement>?): JSONArray {
        val result = JSONArray()
        if (list != null) {
            for (measurement in list) {
                result.put(measurementToJson(measurement))
            }
        }
        return result
    }

    /**
     * Builds one object per measurement with one- or two-character keys. It holds five reading
     * arrays, taken from measurement.readings by the type numbers 4, 10, 1, 9 and 11, plus the
     * first and last timestamps.
     */
    private fun measurementToJson(measurement: Measurement): JSONObject {
        val json = JSONObject()
        putReading(json, String(charArrayOf((0x24d7 xor 0x24a5).toChar())).intern(), measurement, 4)
        putReading(json, String(charArrayOf((0x3a3d xor 0x3a5c).toChar())).intern(), measurement, 10)
        val pairChars = CharArray(2)
        pairChars[0] = (0x3666 xor 0x3607).toChar()
        // The second character is XORed from the first, so these two assignments must stay in this
        // order; swapping them would read the default zero char.
        pairChars[1] = (pairChars[0].code xor 6).toChar()
        putReading(json, String(pairChars).intern(), measurement, 1)
        putReading(json, String(charArrayOf((0xffffcf3a xor 0xffffcf5d).toInt().toChar())).intern(), measurement, 9)
        putReading(json, String(charArrayOf((0x48b5 xor 0x48c5).toChar())).intern(), measurement, 11)
        val firstTimestamp = measurement.firstTimestamp
        val firstKeyChars = CharArray(2)
        firstKeyChars[0] = (0xffffae89 xor 0xffffaefd).toInt().toChar()
        // Same dependency as above: index 1 is derived from index 0 and must be assigned after it.
        firstKeyChars[1] = (firstKeyChars[0].code xor 0x44).toChar()
        JsonUtils.put(json, String(firstKeyChars).intern(), firstTimestamp)
        val lastTimestamp = measurement.lastTimestamp
        JsonUtils.put(json, String(charArrayOf((0xffffae60 xor 0xffffae14).toInt().toChar())).intern(), lastTimestamp)
        return json
    }

    private fun putReading(json: JSONObject, key: String, measurement: Measurement, type: Int) {
        // When readings[type] is null or has null values, the key still gets three zeros. For
        // example, type 9 with no values is written as [0.0, 0.0, 0.0], so the key set of every
        // measurement object is the same.
        var values = measurement.readings[type]?.values
        if (values == null) {
            values = floatArrayOf(0.0f, 0.0f, 0.0f)
        }
        JsonUtils.put(json, key, JsonUtils.toJsonArray(values))
    }

    /**
     * The log text is copied verbatim, and the level is translated by Dispatcher2.toLogLevel.
     */
    private fun toClientLog(message: FrameData.Log): ClientLogOuterClass.ClientLog {
        return ClientLogOuterClass.ClientLog.newBuilder()
            .setMessage(message.record.text)
            .setLevel(Dispatcher2.toLogLevel(message.record.level))
            .build()
    }

    private fun toClientTelemetry(message: FrameData.Telemetry): ClientTelemetryOuterClass.ClientTelemetry {
        val builder = ClientTelemetryOuterClass.ClientTelemetry.newBuilder()
        // The telemetry JSON is re-parsed from its string form into a Struct, so only what
        // JSONObject writes out as text reaches the message.
        return builder.setData(JsonProtoConverter.jsonToStruct(message.data.toString())).build()
    }

    private fun toAckMessage(message: FrameData.Ack): AckMessageOuterClass.AckMessage {
        // The ack body comes entirely from JsonProtoConverter.buildAck with the message id and
        // sequence number. The envelope around it still gets the constant version as its own
        // sequence number.
        return JsonProtoConverter.buildAck(message.messageId, message.sequenceNumber)
    }

    private fun toClientVideo(video: FrameData.Video): ClientVideoOuterClass.ClientVideo {
        // Video fields are collected into this flat object, which is later nested under a single
        // wrapper key. Unlike toClientStart, it uses JSONObject.put directly.
        val json = JSONObject()
        json.put(String(sourceKey((-77 - 1529560143) xor 0x97ba56de.toInt())).intern(), video.source)
        json.put(String(frameCountKey((0x25f351d1 xor 0x35b4c946) + 37)).intern(), video.frameCount)
        // Only identifying parts of nested objects are sent: the camera's label here, the stream's
        // id and the device profile's name below.
        json.put(String(cameraKey(1152210639 + 627128199 + 117)).intern(), video.camera.label)
        // String.format without a Locale uses the device's default locale. The four-character
        // pattern comes from colorFormatPattern.
        val colorFormat = String.format(
            String(colorFormatPattern((66 - 5259679) xor 0x9620a218.toInt())).intern(),
            video.colorFormat
        )
        json.put(String(colorFormatKey((10 - 1602594329) xor 0xdae60804.toInt())).intern(), colorFormat)
        // The device profile value is a six-character prefix from deviceProfilePrefix followed by
        // deviceProfile.name.
        val deviceProfile = String(deviceProfilePrefix(661302093 - -655671747 - 10)).intern() + video.deviceProfile.name
        json.put(String(deviceProfileKey((0x245c4c38 xor 0x653cd94b) - 83)).intern(), deviceProfile)
        // frameIndex is written both into this metadata and, below, into the message's own
        // frameIndex field, so both must change together.
        json.put(String(frameIndexKey(1556026072 - 729282786 + 44)).intern(), video.frameIndex)
        json.put(String(mirroredKey(926344505 - -1012040003 - 32)).intern(), video.mirrored)
        json.put(
            String(measurementsKey((0x41fa4ad7 xor 0x5ed15c47) + 56)).intern(),
            measurementsToJson(video.measurements)
        )
        json.put(String(streamKey((0x4741e48a xor 0x5b40e22f) - 84)).intern(), video.stream.id)
        // faceRect, cropRect and duration are optional. A null value leaves its key out, and a
        // non-null rect is flattened by rectToJsonArray.
        if (video.faceRect != null) {
            json.put(
                String(faceRectKey(436081558 + 432938021 - 89)).intern(),
                JsonProtoConverter.rectToJsonArray(video.faceRect)
            )
        }
        if (video.cropRect != null) {
            json.put(
                String(cropRectKey(422647128 + 85132239 - 26)).intern(),
                JsonProtoConverter.rectToJsonArray(video.cropRect)
            )
        }
        if (video.duration != null) {
            json.put(String(durationKey(600243581 - 378686671 - 108)).intern(), video.duration)
        }
        val wrapper = JSONObject()
        wrapper.put(String(videoMetadataKey((97 - 364163323) xor 0xec791f52.toInt())).intern(), json)
        // ByteString.copyFrom copies videoData, so later writes to the caller's array do not alter
        // the built message, at the cost of one copy per frame.
        val builder = ClientVideoOuterClass.ClientVideo.newBuilder()
            .setVideo(ByteString.copyFrom(video.videoData))
            .setFrameIndex(video.frameIndex)
            .setMimeType(video.mimeType)
        // Parsing the wrapper's text turns the inner object into a nested Struct under the single
        // wrapper key, next to the raw video bytes.
        return builder.setMetadata(JsonProtoConverter.jsonToStruct(wrapper.toString())).build()
    }

    private fun toClientLux(message: FrameData.Lux): ClientLuxOuterClass.ClientLux {
        val builder = ClientLuxOuterClass.ClientLux.newBuilder()
        // The lux sample goes to JSON through JsonProtoConverter, then back through its text into
        // a Struct.
        val json = JsonProtoConverter.luxToJson(message.sample).toString()
        return builder.setData(JsonProtoConverter.jsonToStruct(json)).build()
    }

    // Each function below rebuilds a string's characters from its seed.

    private fun sourceKey(seed: Int): CharArray {
        // Index 3 is seeded first, and indexes 1, 0, 4 and 2 each XOR a character set earlier.
        // Moving a line above its source would read the default zero char. The 0xffff high half of
        // the constant has no effect, because toChar keeps only the low 16 bits.
        val chars = CharArray(5)
        chars[3] = (0xffff95df.toInt() xor seed).toChar()
        chars[1] = (chars[3].code xor 0xa).toChar()
        chars[0] = (chars[1].code xor 0x1b).toChar()
        chars[4] = (chars[1].code xor 1).toChar()
        chars[2] = (chars[1].code xor 4).toChar()
        return chars
    }

    /**
     * Three characters: index 0 comes from the seed, and indexes 2 and 1 each differ from it by a
     * fixed XOR.
     */
    private fun featureFlagsKey(seed: Int): CharArray {
        val chars = CharArray(3)
        chars[0] = (0x6a80 xor seed).toChar()
        chars[2] = (chars[0].code xor 0x12).toChar()
        chars[1] = (chars[0].code xor 0x17).toChar()
        return chars
    }

    /**
     * Seven characters chained from index 0. Indexes 1 and 6 read 0, indexes 5 and 4 read 1, index
     * 3 reads 6, and index 2 reads 5.
     */
    private fun frameCountKey(seed: Int): CharArray {
        val chars = CharArray(7)
        chars[0] = (0xffff98ca.toInt() xor seed).toChar()
        chars[1] = (chars[0].code xor 0x13).toChar()
        chars[6] = (chars[0].code xor 0x18).toChar()
        chars[5] = (chars[1].code xor 0xa).toChar()
        chars[3] = (chars[6].code xor 0x1d).toChar()
        chars[2] = (chars[5].code xor 0x1d).toChar()
        chars[4] = (chars[1].code xor 0xc).toChar()
        return chars
    }

    /**
     * Index 0 is seeded, and indexes 1 and 2 are fixed XORs of it.
     */
    private fun maxFramesKey(seed: Int): CharArray {
        val chars = CharArray(3)
        chars[0] = (0xffffeebd.toInt() xor seed).toChar()
        chars[1] = (chars[0].code xor 5).toChar()
        chars[2] = (chars[0].code xor 8).toChar()
        return chars
    }

    /**
     * Produces the format pattern for colorFormat rather than a key. Index 0 is seeded, index 3
     * reads 0, index 2 reads 3, and index 1 reads 0.
     */
    private fun colorFormatPattern(seed: Int): CharArray {
        val chars = CharArray(4)
        chars[0] = (0x1c9e xor seed).toChar()
        chars[3] = (chars[0].code xor 0x41).toChar()
        chars[2] = (chars[3].code xor 0x57).toChar()
        chars[1] = (chars[0].code xor 0x15).toChar()
        return chars
    }

    /**
     * Eleven characters chained from index 6. Index 2 is index 8 XOR 0, so those two characters
     * are always equal, and index 7 is read from index 2 only after 2 is set.
     */
    private fun colorFormatKey(seed: Int): CharArray {
        val chars = CharArray(11)
        chars[6] = (0x5194 xor seed).toChar()
        chars[5] = (chars[6].code xor 0x15).toChar()
        chars[8] = (chars[5].code xor 0x1d).toChar()
        chars[9] = (chars[6].code xor 0xe).toChar()
        chars[10] = (chars[6].code xor 0xf).toChar()
        chars[3] = (chars[8].code xor 0xc).toChar()
        chars[1] = (chars[8].code xor 0x1b).toChar()
        chars[4] = (chars[5].code xor 0x1a).toChar()
        chars[2] = (chars[8].code xor 0).toChar()
        chars[0] = (chars[5].code xor 0x1b).toChar()
        chars[7] = (chars[2].code xor 0x1d).toChar()
        return chars
    }

    /**
     * Index 2 is seeded and index 4 derives from it. The other indexes derive from 4, and indexes
     * 3 and 5 share the same XOR, so they are always equal.
     */
    private fun loggingEnabledKey(seed: Int): CharArray {
        val chars = CharArray(6)
        chars[2] = (0xffffcee0.toInt() xor seed).toChar()
        chars[4] = (chars[2].code xor 9).toChar()
        chars[1] = (chars[4].code xor 0xa).toChar()
        chars[3] = (chars[4].code xor 1).toChar()
        chars[5] = (chars[4].code xor 1).toChar()
        chars[0] = (chars[4].code xor 3).toChar()
        return chars
    }

    /**
     * Sixteen characters from index 15. Index 0 equals 15, because it is XORed with 0, and index 7
     * equals 13, so 7 must be assigned after 13.
     */
    private fun codecsKey(seed: Int): CharArray {
        val chars = CharArray(16)
        chars[15] = (0x2525 xor seed).toChar()
        chars[2] = (chars[15].code xor 3).toChar()
        chars[6] = (chars[2].code xor 4).toChar()
        chars[8] = (chars[6].code xor 0x10).toChar()
        chars[4] = (chars[2].code xor 0x1f).toChar()
        chars[0] = (chars[15].code xor 0).toChar()
        chars[5] = (chars[2].code xor 2).toChar()
        chars[13] = (chars[6].code xor 0x11).toChar()
        chars[12] = (chars[2].code xor 0x14).toChar()
        chars[10] = (chars[5].code xor 0x11).toChar()
        chars[9] = (chars[6].code xor 0x2b).toChar()
        chars[3] = (chars[5].code xor 2).toChar()
        chars[11] = (chars[3].code xor 0x1f).toChar()
        chars[14] = (chars[15].code xor 0x10).toChar()
        chars[7] = (chars[13].code xor 0).toChar()
        chars[1] = (chars[8].code xor 0x11).toChar()
        return chars
    }

    /**
     * Index 1 is seeded and index 5 is read from it. The remaining indexes come from 5, and index
     * 0 is a plain copy of 5.
     */
    private fun debugEnabledKey(seed: Int): CharArray {
        val chars = CharArray(6)
        chars[1] = (0x33ea xor seed).toChar()
        chars[5] = (chars[1].code xor 0x15).toChar()
        chars[4] = (chars[5].code xor 0x11).toChar()
        chars[0] = (chars[5].code xor 0).toChar()
        chars[2] = (chars[5].code xor 0x16).toChar()
        chars[3] = (chars[5].code xor 0x18).toChar()
        return chars
    }

    /**
     * Index 1 is seeded, and index 3 is a copy of it through XOR 0.
     */
    private fun measurementsKey(seed: Int): CharArray {
        val chars = CharArray(4)
        chars[1] = (0x16a7 xor seed).toChar()
        chars[0] = (chars[1].code xor 3).toChar()
        chars[2] = (chars[1].code xor 0xc).toChar()
        chars[3] = (chars[1].code xor 0).toChar()
        return chars
    }

    /**
     * Index 0 is seeded, and indexes 1 and 2 are fixed XORs of it.
     */
    private fun streamKey(seed: Int): CharArray {
        val chars = CharArray(3)
        chars[0] = (0x637 xor seed).toChar()
        chars[1] = (chars[0].code xor 0x14).toChar()
        chars[2] = (chars[0].code xor 0x12).toChar()
        return chars
    }

    /**
     * Index 1 is seeded, and indexes 0 and 2 are fixed XORs of it.
     */
    private fun optionsKey(seed: Int): CharArray {
        val chars = CharArray(3)
        chars[1] = (0x3fca xor seed).toChar()
        chars[0] = (chars[1].code xor 0x1f).toChar()
        chars[2] = (chars[1].code xor 4).toChar()
        return chars
    }

    /**
     * Index 2 is seeded, index 0 reads 2, and index 1 reads 0, so this order is required.
     */
    private fun bridgeVersionKey(seed: Int): CharArray {
        val chars = CharArray(3)
        chars[2] = (0xffff9e15.toInt() xor seed).toChar()
        chars[0] = (chars[2].code xor 0x13).toChar()
        chars[1] = (chars[0].code xor 7).toChar()
        return chars
    }

    /**
     * Builds the value prefix used in toClientVideo, not a key. The chain runs 2, 5, 0, 3, 1, with
     * index 4 read from 2.
     */
    private fun deviceProfilePrefix(seed: Int): CharArray {
        val chars = CharArray(6)
        chars[2] = (0x6d62 xor seed).toChar()
        chars[5] = (chars[2].code xor 0x4b).toChar()
        chars[0] = (chars[5].code xor 0x59).toChar()
        chars[3] = (chars[0].code xor 0x13).toChar()
        chars[4] = (chars[2].code xor 0xb).toChar()
        chars[1] = (chars[3].code xor 0xc).toChar()
        return chars
    }

    /**
     * Index 3 is seeded, indexes 4 and 1 read 3, index 2 reads 1, and index 0 reads 2.
     */
    private fun videoMetadataKey(seed: Int): CharArray {
        val chars = CharArray(5)
        chars[3] = (0x5051 xor seed).toChar()
        chars[4] = (chars[3].code xor 0xa).toChar()
        chars[1] = (chars[3].code xor 0xc).toChar()
        chars[2] = (chars[1].code xor 0xd).toChar()
        chars[0] = (chars[2].code xor 0x12).toChar()
        return chars
    }

    /**
     * Index 5 is seeded and index 1 copies it. The chain runs 5, 3, 0, 4, 2.
     */
    private fun cameraKey(seed: Int): CharArray {
        val chars = CharArray(6)
        chars[5] = (0xffff8eaa.toInt() xor seed).toChar()
        chars[3] = (chars[5].code xor 4).toChar()
        chars[0] = (chars[3].code xor 6).toChar()
        chars[1] = (chars[5].code xor 0).toChar()
        chars[4] = (chars[0].code xor 0x11).toChar()
        chars[2] = (chars[4].code xor 0x1f).toChar()
        return chars
    }

    /**
     * The longest key, at twenty-five characters, grown from index 6. Several entries read indexes
     * that are set only a few lines earlier (9, 12, 13, 16), so any reordering must keep each
     * source assigned before it is read.
     */
    private fun capabilitiesKey(seed: Int): CharArray {
        val chars = CharArray(25)
        chars[6] = (0x678 xor seed).toChar()
        chars[23] = (chars[6].code xor 0x11).toChar()
        chars[8] = (chars[23].code xor 1).toChar()
        chars[11] = (chars[6].code xor 7).toChar()
        chars[7] = (chars[23].code xor 0).toChar()
        chars[15] = (chars[11].code xor 0x12).toChar()
        chars[9] = (chars[23].code xor 0x3a).toChar()
        chars[12] = (chars[9].code xor 0x2c).toChar()
        chars[13] = (chars[15].code xor 0x14).toChar()
        chars[2] = (chars[12].code xor 3).toChar()
        chars[14] = (chars[9].code xor 0x2d).toChar()
        chars[20] = (chars[7].code xor 0x11).toChar()
        chars[5] = (chars[7].code xor 0x17).toChar()
        chars[1] = (chars[7].code xor 0x10).toChar()
        chars[21] = (chars[9].code xor 0x26).toChar()
        chars[4] = (chars[23].code xor 0xa).toChar()
        chars[10] = (chars[11].code xor 0x12).toChar()
        chars[0] = (chars[10].code xor 0x12).toChar()
        chars[16] = (chars[2].code xor 0x1e).toChar()
        chars[18] = (chars[4].code xor 0xa).toChar()
        chars[17] = (chars[6].code xor 0x17).toChar()
        chars[3] = (chars[0].code xor 3).toChar()
        chars[24] = (chars[13].code xor 6).toChar()
        chars[22] = (chars[16].code xor 0x1e).toChar()
        chars[19] = (chars[11].code xor 0x2c).toChar()
        return chars
    }

    /**
     * Two characters: index 1 from the seed, and index 0 from index 1.
     */
    private fun faceRectKey(seed: Int): CharArray {
        val chars = CharArray(2)
        chars[1] = (0x2f10 xor seed).toChar()
        chars[0] = (chars[1].code xor 0x11).toChar()
        return chars
    }

    /**
     * Index 3 is seeded, indexes 1 and 2 read it, and index 0 reads 1.
     */
    private fun cropRectKey(seed: Int): CharArray {
        val chars = CharArray(4)
        chars[3] = (0x1968 xor seed).toChar()
        chars[1] = (chars[3].code xor 4).toChar()
        chars[2] = (chars[3].code xor 6).toChar()
        chars[0] = (chars[1].code xor 7).toChar()
        return chars
    }

    /**
     * Index 1 is seeded, index 0 reads 1, and index 2 reads 0.
     */
    private fun clientVersionKey(seed: Int): CharArray {
        val chars = CharArray(3)
        chars[1] = (0x6002 xor seed).toChar()
        chars[0] = (chars[1].code xor 0x1b).toChar()
        chars[2] = (chars[0].code xor 9).toChar()
        return chars
    }

    /**
     * Index 3 is seeded. The chain runs 3, 0, 4, 1, with index 2 read straight from 3.
     */
    private fun mirroredKey(seed: Int): CharArray {
        val chars = CharArray(5)
        chars[3] = (0x663d xor seed).toChar()
        chars[0] = (chars[3].code xor 7).toChar()
        chars[4] = (chars[0].code xor 0xa).toChar()
        chars[2] = (chars[3].code xor 0xf).toChar()
        chars[1] = (chars[4].code xor 5).toChar()
        return chars
    }

    /**
     * Index 1 is seeded, and index 2 reads it. Indexes 3 and 0 both read 2.
     */
    private fun frameIndexKey(seed: Int): CharArray {
        val chars = CharArray(4)
        chars[1] = (0x1a43 xor seed).toChar()
        chars[2] = (chars[1].code xor 0x13).toChar()
        chars[3] = (chars[2].code xor 6).toChar()
        chars[0] = (chars[2].code xor 2).toChar()
        return chars
    }

    /**
     * Eight characters from index 0. Index 2 copies 0, and indexes 7 and 3 both use XOR 8 on index
     * 0, so they are always equal.
     */
    private fun deviceProfileKey(seed: Int): CharArray {
        val chars = CharArray(8)
        chars[0] = (0xffff954d.toInt() xor seed).toChar()
        chars[7] = (chars[0].code xor 8).toChar()
        chars[2] = (chars[0].code xor 0).toChar()
        chars[3] = (chars[0].code xor 8).toChar()
        chars[4] = (chars[3].code xor 0x11).toChar()
        chars[5] = (chars[7].code xor 0x1c).toChar()
        chars[1] = (chars[0].code xor 4).toChar()
        chars[6] = (chars[2].code xor 0x1d).toChar()
        return chars
    }

    /**
     * Nine characters chained from index 1 through 0 and 8. Index 2 copies 7, and index 3 is read
     * from 5, so both must come after their sources.
     */
    private fun durationKey(seed: Int): CharArray {
        val chars = CharArray(9)
        chars[1] = (0xffffb02b.toInt() xor seed).toChar()
        chars[0] = (chars[1].code xor 0x1d).toChar()
        chars[8] = (chars[0].code xor 4).toChar()
        chars[7] = (chars[8].code xor 0x1d).toChar()
        chars[6] = (chars[8].code xor 0x11).toChar()
        chars[2] = (chars[7].code xor 0).toChar()
        chars[4] = (chars[8].code xor 3).toChar()
        chars[5] = (chars[8].code xor 4).toChar()
        chars[3] = (chars[5].code xor 0x11).toChar()
        return chars
    }
}
