/*
 * Keeps a preview Size and writes it into a shader uniform. Each public or private member calls
 * the static dispatch with an argument array whose first element is the Callbacks instance.
 * Dispatch mixes its key pair and hash into a selector that picks one of three handlers: store a
 * Size, read the stored Size, or set a uniform. Reading before any Size is stored throws.
 */
package com.jallelor.sdk.render2

import android.util.Size

import kotlin.jvm.internal.Intrinsics

class Callbacks : GlUniforms() {

    /**
     * Stays null until a handler stores a Size.
     */
    private var previewSize: Size? = null

    /**
     * The identity hash of this instance is passed as the hash argument, and the result is cast to
     * Size.
     */
    private fun getPreviewSize(): Size = dispatch(
        arrayOf<Any?>(this), 1769099947, -1769099946, System.identityHashCode(this)) as Size

    fun onIndexChanged(program: Int) {
        dispatch(
            arrayOf<Any?>(this, program), 284512152, -284512152, program)
    }

    fun updateSize(w: Int, h: Int) {
        // Width goes both into the array and into the hash argument.
        dispatch(
            arrayOf<Any?>(this, w, h), 2018070642, -2018070640, w)
    }

    companion object {

        /** Selects the implementation from the key pair and runs it with [args]. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyOffset: Int, hash: Int): Any? {
            val notKey = key.inv()
            val notHash = hash.inv()
            val mask = (notKey or keyOffset).inv()
            // Combines key, keyOffset and hash with bitwise operations; the resulting value picks
            // the handler below.
            val selector = key * 398 + keyOffset * -396 +
                ((notHash or keyOffset).inv() or ((notKey or notHash).inv() or mask)) * -397 +
                mask * -397 +
                ((key or keyOffset.inv()).inv() or (hash or mask)) * 397
            // Any selector other than 1 or 2 runs configurePreview, which expects a program number
            // in args[1].
            return when (selector) {
                1 -> findPreviewSize(args)
                2 -> setPreviewSize(args)
                else -> configurePreview(args)
            }
        }

        private fun configurePreview(args: Array<Any?>): Any? {
            return run {
                val heightArgs = arrayOfNulls<Any>(1)
                val widthArgs = arrayOfNulls<Any>(1)
                val callbacks = args[0] as Callbacks
                widthArgs[0] = callbacks
                val program = (args[1] as Number).toInt()
                // Each character is XORed from one set earlier, so these assignments depend on
                // their order.
                val name = CharArray(11)
                name[0] = (0x21ec xor 0x2185).toChar()
                name[6] = (name[0].code xor 0x1c).toChar()
                name[8] = (name[0].code xor 0).toChar()
                name[1] = (name[6].code xor 0x27).toChar()
                name[2] = (name[0].code xor 0xc).toChar()
                name[7] = (name[6].code xor 1).toChar()
                name[9] = (name[7].code xor 0x1b).toChar()
                name[3] = (name[8].code xor 0x1a).toChar()
                name[4] = (name[7].code xor 0x1b).toChar()
                name[10] = (name[6].code xor 0x1b).toChar()
                name[5] = (name[4].code xor 3).toChar()
                val location = GlUniforms.getUniformLocation(program, String(name).intern())
                heightArgs[0] = callbacks
                // Sets the uniform to the stored width and height as floats, with 1.0 as the third
                // component; each value comes from its own dispatch call.
                GlUniforms.setUniform3f(location,
                    (dispatch(widthArgs, 1769099947, -1769099946, System.identityHashCode(callbacks)) as Size)
                        .width.toFloat(),
                    (dispatch(heightArgs, 1769099947, -1769099946, System.identityHashCode(callbacks)) as Size)
                        .height.toFloat(), 1.0f)
                null
            }
        }

        private fun findPreviewSize(args: Array<Any?>): Any? {
            return run {
                val size = (args[0] as Callbacks).previewSize
                // An unset size throws below instead of returning null.
                if (size != null) {
                    return size
                }
                Intrinsics.throwUninitializedPropertyAccessException(String(CharArray(0)).intern())
                null
            }
        }

        private fun setPreviewSize(args: Array<Any?>): Any? {
            return run {
                (args[0] as Callbacks).previewSize =
                    Size((args[1] as Number).toInt(), (args[2] as Number).toInt())
                null
            }
        }
    }

}
