/*
 * Builds an egg-shaped outline 300 units wide and 400 tall, scaled and shifted by per-instance
 * state, and can return a leading fraction of it. Every public method packs its receiver and
 * arguments into an array and passes them with two integer codes to the companion's dispatcher,
 * which folds the codes into one case number and runs the matching branch.
 */
package com.jallelor.sdk.drawing

import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF

class PathShape {

   private var offset = PointF(0f, 0f)
   private var scale = 1f
   /**
    * Built once on first access and forced closed, so later setOffset or setScale calls leave its
    * length and segments at the values in effect then.
    */
   private val pathMeasure by lazy { PathMeasure(buildShapePath(), true) }

   companion object {

      private fun createPath(
         scale: Float, offsetX: Float, offsetY: Float
      ): Path = `invoke`(
         arrayOf(scale, offsetX, offsetY),
         -1094310781, 1094310786, System.currentTimeMillis().toInt()
      ) as Path

      // Selects the operation from the mixed integer codes.
      @JvmStatic
      fun `invoke`(args: Array<Any>, selector: Int, modifier: Int, hash: Int): Any? {
         val inv = hash.inv()
         val inv2 = selector.inv()
         // Selector, modifier and hash fold into one case number; any value matching no listed
         // case falls to the else branch and returns the cached measure.
         return when (selector * -563 + modifier * 565 +
               ((modifier.inv() or inv).inv() or inv2 or (modifier or hash).inv()) * -564 +
               (hash or (inv2 or modifier)).inv() * 1128 +
               ((selector or modifier).inv() or (inv2 or inv).inv()) * 564) {
            // Branches take the instance from args[0] because the dispatcher is static; only
            // branch 5 reads args[0] as the scale instead.
            1 -> (args[0] as PathShape).applyOffset(args)
            2 -> (args[0] as PathShape).extractSegment(args)
            3 -> {
               (args[0] as PathShape).scale = (args[1] as Number).toFloat()
               null
            }
            4 -> (args[0] as PathShape).createSegmentPath(args)
            5 -> {
               val scale = (args[0] as Number).toFloat()
               val offsetX = (args[1] as Number).toFloat()
               val offsetY = (args[2] as Number).toFloat()
               // Four cubics go from the top to the right, bottom and left and back to the start,
               // ending where they began without close(); scale 0.5 and offset (10, 20) put the
               // top at (85, 20) and the bottom at (85, 220).
               Path().also<Path> {
                  it.moveTo(150f * scale + offsetX, 0f * scale + offsetY)
                  it.cubicTo(
                     273.57f * scale + offsetX, 0f * scale + offsetY,
                     300f * scale + offsetX, 83.12f * scale + offsetY,
                     300f * scale + offsetX, 190.4f * scale + offsetY
                  )
                  it.cubicTo(
                     300f * scale + offsetX, 295.52f * scale + offsetY,
                     245.49f * scale + offsetX, 400f * scale + offsetY,
                     150f * scale + offsetX, 400f * scale + offsetY
                  )
                  it.cubicTo(
                     54.51f * scale + offsetX, 400f * scale + offsetY,
                     0f * scale + offsetX, 297.68f * scale + offsetY,
                     0f * scale + offsetX, 190.4f * scale + offsetY
                  )
                  it.cubicTo(
                     0f * scale + offsetX, 83.12f * scale + offsetY,
                     26.43f * scale + offsetX, 0f * scale + offsetY,
                     150f * scale + offsetX, 0f * scale + offsetY
                  )
               }
            }
            // PointF.length() is the distance from the origin, so this is true only when x and y
            // are both zero.
            6 -> {
               val thisA = args[0] as PathShape
               thisA.offset.length() == 0f
            }
            else -> (args[0] as PathShape).getPathMeasure(args)
         }
      }
   }

   /**
    * Reads scale and offset at call time, so unlike the cached measure it reflects the latest
    * setters.
    */
   private fun createSegmentPath(args: Array<Any>): Any =
      createPath(
         (args[0] as PathShape).scale,
         (args[0] as PathShape).offset.x,
         (args[0] as PathShape).offset.y
      )

   private fun getPathMeasure(args: Array<Any>): Any = (args[0] as PathShape).pathMeasure

   /**
    * A fraction of 0.25 on a length of 800 keeps the first 200 units; the segment starts with a
    * moveTo so it can be drawn alone.
    */
   private fun extractSegment(args: Array<Any>): Any {
      val fraction = (args[1] as Number).toFloat()
      return Path().also<Path> {
         (args[0] as PathShape).pathMeasure.getSegment(
            0f,
            fraction * (args[0] as PathShape).pathMeasure.length,
            it, true
         )
      }
   }

   /**
    * Writes into the existing PointF rather than replacing it.
    */
   private fun applyOffset(args: Array<Any>): Any? {
      (args[0] as PathShape).offset.set(
         (args[1] as Number).toFloat(),
         (args[2] as Number).toFloat()
      )
      return null
   }

   fun setOffset(x: Float, y: Float) {
      `invoke`(arrayOf(this, x, y), 1273586280, -1273586279, System.identityHashCode(this))
   }

   private fun createPathMeasure(): PathMeasure =
      `invoke`(arrayOf(this), 447166332, -447166332, System.identityHashCode(this)) as PathMeasure

   fun buildShapePath(): Path =
      `invoke`(arrayOf(this), 1944588233, -1944588229, System.identityHashCode(this)) as Path

   fun getScaledPath(fraction: Float): Path =
      `invoke`(arrayOf(this, fraction), -2103569186, 2103569188, System.identityHashCode(this)) as Path

   // True while the offset is still at the origin.
   fun hasOffset(): Boolean =
      `invoke`(arrayOf(this), 750380191, -750380185, System.identityHashCode(this)) as Boolean

   fun setScale(scale: Float) {
      `invoke`(arrayOf(this, scale), 2000098771, -2000098768, System.identityHashCode(this))
   }
}
