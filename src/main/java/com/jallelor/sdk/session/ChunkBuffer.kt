package com.jallelor.sdk.session

import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.jallelor.sdk.core.ReflectionCache
import com.jallelor.sdk.nativebridge.NativeException
import com.jallelor.sdk.utils.ByteTransform
import com.jallelor.sdk.utils.ChunkMerger
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

class ChunkBuffer {
    var timestamp: Long = 0
    private val chunks: MutableList<ByteArray> = mutableListOf<ByteArray>()

    @Throws(NativeException::class)
    fun process(chunk: ByteArray, isFinal: Boolean, blob: String): ByteArray {
        chunks.add(transform(chunk))
        // Non-final chunks come back unchanged; only their transformed copies are kept for the
        // final merge.
        if (!isFinal) return chunk

        // The merge covers every stored chunk, including the final one added just above, and is
        // then transformed again.
        val merged = transform(ChunkMerger.merge(blob.toByteArray(StandardCharsets.UTF_8), chunks))
        val result: Any
        try {
            // The target method is resolved at runtime once and then kept in the shared cache
            val cache = ReflectionCache.cache
            var method = cache.get(318009643)
            if (method == null) {
                val first = 31 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val targetClass = ReflectionCache.resolveClass(
                    first,
                    ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 51035).toChar(),
                    KeyEvent.getDeadChar(0, 0) + 295
                ) as Class<*>
                method = targetClass.getMethod(
                    String(decodeChars((0x6b8cc2fb xor 0x1e8623d1) + 99)).intern(),
                    ByteArray::class.java,
                    ByteArray::class.java,
                    String::class.java
                )
                cache.put(318009643, method)
            }
            // The method is static, so the receiver is null; it gets the raw final chunk, not its
            // transformed copy.
            result = (method as Method).invoke(null, chunk, merged, blob)
        } catch (e: Throwable) {
            // Reflection wraps the callee's exception, so its cause is rethrown when present.
            throw e.cause ?: e
        }
        return result as ByteArray
    }

    @Throws(NativeException::class)
    private fun transform(bytes: ByteArray): ByteArray {
        try {
            return ByteTransform.transform(bytes)
        } catch (e: Exception) {
            // Any transform failure surfaces as NativeException, the only declared exception type.
            throw NativeException(e)
        }
    }

    private fun decodeChars(key: Int): CharArray {
        val chars = CharArray(3)
        chars[2] = (0xffffe1ff.toInt() xor key).toChar()
        chars[1] = (chars[2].code xor 0x1d).toChar()
        chars[0] = (chars[2].code xor 0x14).toChar()
        return chars
    }
}
