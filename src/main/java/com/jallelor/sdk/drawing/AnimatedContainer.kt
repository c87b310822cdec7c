package com.jallelor.sdk.drawing

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.ViewGroup

class AnimatedContainer(context: Context) : ViewGroup(context) {
  private var config: PathShape = PathShape().apply { offset(0.0f, -6.0f) }
  private var endState: PathShape = PathShape().apply { offset(0.0f, 6.0f) }

  private var active = false
  private var animationListener: AnimationBase? = null
  private var outerPath = Path()
  private var facePath = PathShape()
  private var innerPath = facePath.path
  private var activeHandle: ShimmerView? = null
  private var activeIndex = -1
  private val bounds = Rect(0, 0, 300, 400)
  private val ringPaint = Paint()
  private val fillPaint = Paint()
  private val strokePaint = Paint()
  private val dotPaint = Paint()
  private val glowPaint = Paint()
  private val dotPaint2 = Paint()
  private val borderPaint = Paint()
  /**
   * The hex color string is built one character at a time during construction. Color.parseColor
   * throws IllegalArgumentException on a malformed result, so a bad edit here makes the
   * constructor fail.
   */
  private var accentColor = Color.parseColor(String(CharArray(7).also {
    it[2] = (0x1e1c xor 0x1e2d).toChar()
    it[6] = (it[2].code xor 0).toChar()
    it[3] = (it[6].code xor 0x70).toChar()
    it[0] = (it[6].code xor 0x12).toChar()
    it[5] = (it[3].code xor 0x75).toChar()
    it[4] = (it[6].code xor 0x72).toChar()
    it[1] = (it[6].code xor 1).toChar()
  }).intern())
  private val secondaryColor = Color.parseColor(String(CharArray(7).also {
    it[6] = (0xfffff53c xor 0xfffff55f).toInt().toChar()
    it[0] = (it[6].code xor 0x40).toChar()
    it[5] = (it[6].code xor 5).toChar()
    it[1] = (it[0].code xor 0x12).toChar()
    it[2] = (it[0].code xor 0x14).toChar()
    it[4] = (it[0].code xor 0x10).toChar()
    it[3] = (it[6].code xor 0x53).toChar()
  }).intern())


  private val accentColor2 = Color.parseColor(String(CharArray(7).also {
    it[0] = (0x637 xor 0x614).toChar()
    it[1] = (it[0].code xor 0x1a).toChar()
    it[3] = (it[1].code xor 9).toChar()
    it[5] = (it[0].code xor 0x13).toChar()
    it[6] = (it[3].code xor 0x55).toChar()
    it[2] = (it[5].code xor 0x53).toChar()
    it[4] = (it[6].code xor 0).toChar()
  }).intern())

  private var anglesY = FloatArray(3)
  private var anglesX = FloatArray(3)
  private var animating = false

  private var enabled: Boolean = true
  private var alphaMin = 0.0f
  private var alphaMax = 0.0f

  private val clearPaint: Paint = Paint().apply {
    style = Paint.Style.FILL
    color =
      Color.parseColor(
        String(
          CharArray(9).also {
            it[3] = (0xffffbc5e xor 0xffffbc6e).toInt().toChar()
            it[7] = (it[3].code xor 0).toChar()
            it[0] = (it[3].code xor 0x13).toChar()
            it[6] = (it[7].code xor 0).toChar()
            it[5] = (it[3].code xor 0).toChar()
            it[8] = (it[0].code xor 0x13).toChar()
            it[2] = (it[6].code xor 0x74).toChar()
            it[1] = (it[6].code xor 4).toChar()
            it[4] = (it[2].code xor 0x74).toChar()
          },
        ).intern(),
      )

    // DST_OVER paints beneath what is already drawn, so this fill only shows where the destination
    // is still transparent.
    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
  }
  private var bounds3: Rect? = null
  private var clipRect: Rect? = null
  private var targetRect: RectF? = null
  private var drawingEnabled = true
  private var progress = 0.3f
  private var animating2 = false

  init {
    // This sits after every property initializer, and Kotlin runs them in declaration order, so
    // initialize sees all paints, colors and paths already set.
    initialize(this)
  }

  companion object {

    @JvmStatic
    private fun updateAngles(container: AnimatedContainer, delta: Float) {
      // Kotlin's % keeps the sign of the dividend, so a negative sum stays negative until the
      // correction below. For example, alphaMin 10 and delta -30 give -20, which becomes 340.
      // Results always land in [0, 360).
      container.anglesX[0] = (container.alphaMin + delta) % 360.0f

      // keep the angle in the same sign range as 360 (floor modulo)
      if (container.anglesX[0] != 0.0f && Math.signum(container.anglesX[0]) != Math.signum(360.0f)) {
        container.anglesX[0] = container.anglesX[0] + 360.0f
      }

      container.anglesY[0] = (container.alphaMax + delta) % 360.0f


      // This applies the same correction as for anglesX, so both angles share the [0, 360) range.
      if (container.anglesY[0] != 0.0f && Math.signum(container.anglesY[0]) != Math.signum(360.0f)) {
        container.anglesY[0] = container.anglesY[0] + 360.0f
      }



      // The angles are applied before the paths are rebuilt, and invalidate comes last, so the
      // next draw sees both updates.
      applyAngles(container)
      updatePaths(container)
      container.invalidate()
    }

    private fun getDimensionOrZero(view: AnimatedContainer): Int {
      val res = view.resources
      val resTypeName = String(
        CharArray(5).also {
          it[2] = (0xffffd46d xor 0xffffd400).toInt().toChar()
          it[0] = (it[2].code xor 9).toChar()
          it[1] = (it[2].code xor 4).toChar()
          it[4] = (it[1].code xor 7).toChar()
          it[3] = (it[0].code xor 1).toChar()
        },
      ).intern()
      val resPackageName = String(
        CharArray(7).also {
          it[0] = (0x150e xor 0x156f).toChar()
          it[3] = (it[0].code xor 0x13).toChar()
          it[4] = (it[3].code xor 0x1d).toChar()
          it[2] = (it[4].code xor 0xb).toChar()
          it[1] = (it[2].code xor 0xa).toChar()
          it[6] = (it[2].code xor 0).toChar()
          it[5] = (it[4].code xor 6).toChar()
        },
      ).intern()
      val resName = String(
        CharArray(17).also {
          it[12] = (0x22bd xor 0x22d8).toChar()
          it[2] = (it[12].code xor 4).toChar()
          it[5] = (it[12].code xor 0x16).toChar()
          it[9] = (it[12].code xor 0x17).toChar()
          it[8] = (it[2].code xor 0).toChar()
          it[4] = (it[8].code xor 0x14).toChar()
          it[7] = (it[2].code xor 3).toChar()
          it[3] = (it[9].code xor 6).toChar()
          it[1] = (it[8].code xor 0x15).toChar()
          it[10] = (it[8].code xor 0x3e).toChar()
          it[13] = (it[7].code xor 0xb).toChar()
          it[6] = (it[9].code xor 0x2d).toChar()
          it[0] = (it[9].code xor 1).toChar()
          it[11] = (it[4].code xor 0x1d).toChar()
          it[15] = (it[11].code xor 0).toChar()
          it[16] = (it[1].code xor 0).toChar()
          it[14] = (it[1].code xor 0x13).toChar()
        },
      ).intern()
      // getIdentifier returns 0 when no resource matches these names rather than throwing.
      val resId = res.getIdentifier(resName, resTypeName, resPackageName)
      // A missing resource yields 0 instead of letting getDimensionPixelSize throw
      // Resources.NotFoundException.
      return if (resId > 0) res.getDimensionPixelSize(resId) else 0
    }
  }
}
