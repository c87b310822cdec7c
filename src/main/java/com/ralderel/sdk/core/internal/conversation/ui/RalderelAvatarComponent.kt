/*
 * A floating avatar overlay: a RelativeLayout that hosts a ComposeView and draws a circular avatar
 * with a badge, taking participant data, badge count, image and position from Compose state and
 * sizes and colors from an Rx configuration stream. showOverlay makes the view draggable, places
 * it on the screen through the WindowManager and fades it in, then returns the overlay's events
 * merged with clicks on the view. A click pushes a GoModal event carrying the view's size and
 * window coordinates into a subject. hideOverlay removes the view, and setPosition feeds new
 * coordinates into the badge layout.
 */
package com.ralderel.sdk.core.internal.conversation.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner

import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub
import com.ralderel.sdk.core.internal.model.ParticipantInfo
import com.ralderel.sdk.core.internal.ui.composables.CircleAvatar
import com.ralderel.sdk.core.internal.ui.composables.IconWithBadge
import com.ralderel.sdk.core.internal.ui.dragabble.DraggableEvent
import com.ralderel.sdk.core.internal.ui.dragabble.DraggableOverlay
import com.ralderel.sdk.core.internal.ui.dragabble.DraggableUtils
import com.ralderel.sdk.core.internal.ui.dragabble.OverlayDraggableListener
import com.ralderel.sdk.core.internal.ui.minimizable.RalderelAvatarUI
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.internal.utils.ColorUtil
import com.ralderel.sdk.core.internal.utils.ScreenUtils
import com.ralderel.sdk.core.ui.RalderelAnimationData
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import unnamed.parseColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.ralderel.sdk.core.internal.model.DeviceColorStub

@SuppressLint(
  "ViewConstructor",
  "ClickableViewAccessibility"
)
/**
 * Every input except configStream is Compose state owned by the caller, so changes made outside
 * show up on the next recomposition.
 */
internal class RalderelAvatarComponent(
  context: Context,
  private var configStream: Observable<MobileIndicatorConfigurationStub>,
  private val participantInfo: State<ParticipantInfo>,
  private val badgeCount: MutableIntState,
  private val imageResource: State<RalderelImageResourceWrapper?>
) : RelativeLayout(context) {

  /**
   * Set by showOverlay and reused by the drag listener and hideOverlay, so it stays null until the
   * overlay has been shown once.
   */
  private var windowManager: WindowManager? = null
  /**
   * Null before showOverlay or when the draggable helper returns no overlay, in which case clicks
   * emit nothing.
   */
  private var draggableOverlay: DraggableOverlay? = null
  /**
   * Click events enter here and leave through clickEvents, which showOverlay merges into the
   * returned stream.
   */
  private var clickSubject: PublishSubject<DraggableEvent.Click> = PublishSubject.create()
  private val clickEvents: Observable<DraggableEvent.Click> = clickSubject.k(300, TimeUnit.MILLISECONDS)
  /**
   * Window coordinates handed to IconWithBadge, starting at the origin until showOverlay or
   * setPosition sets them.
   */
  private val position: MutableState<Point> = mutableStateOf(Point(0, 0))
  private val clickListener = View.OnClickListener {
    draggableOverlay?.let { overlay ->
      // Emits a modal request carrying the avatar's current bounds and color
      with(UiUtil) {
        // Reads the overlay's x and y when the delayed block runs, not when the tap happens.
        this@RalderelAvatarComponent.runDelayed {
          clickSubject.onNext(
            DraggableEvent.Click.GoModal(
              RalderelAnimationData(
                width,
                height,
                overlay.layoutParams.x,
                overlay.layoutParams.y,
                android.graphics.Color.parseColor(participantInfo.value.avatarUrl)
              )
            )
          )
        }
      }
    }
  }
  /**
   * Assigned in init straight after inflation, which is what lets it be non-null without lateinit.
   */
  private var composeView: ComposeView

  init {
    // Passing this as the root attaches the inflated layout to this view, so findViewById on the
    // next line can find the ComposeView.
    LayoutInflater.from(context).inflate(R.layout.minimizable_layout, this)
    composeView = findViewById(R.id.compose_view)
    setContent()
    setOnClickListener(clickListener)
  }

  /**
   * Called once from init; later updates arrive through the observed state and stream, not through
   * further calls.
   */
  private fun setContent() {
    composeView.setContent {
      // remember holds the same State objects, so reading them through delegation still recomposes
      // when their values change.
      val info by remember { participantInfo }
      // Falls back to a default configuration until the stream emits.
      val config by configStream.subscribeAsState(
        initial = MobileIndicatorConfigurationStub()
      )
      val count by remember { badgeCount }
      val currentPosition by remember { position }
      val imageResource by remember { this@RalderelAvatarComponent.imageResource }

      IconWithBadge(
        badgeCount = count,
        expandedSize = config.width!!.dp,
        expandedIconColor = ColorUtil.toColorLong(config.iconColor),
        expandedBadgeColor = ColorUtil.toColorLong(config.textColor),
        alignEnd = false,
        position = currentPosition,
        onClick = { /* no expand/collapse functionality here */ },
        collapsedContent = {
          CircleAvatar(
            Modifier,
            user = info.participantId,
            image = imageResource
              ?: RalderelImageResourceWrapper.Url(
                info.nickname ?: run {
                  // Used only when the nickname is null; the fallback text is put together from
                  // character codes when composition runs.
                  val cs = CharArray(4)
                  cs[1] = (0x5ddf xor 0x5daa).toChar()
                  cs[2] = (cs[1].code xor 0x19).toChar()
                  cs[0] = (cs[1].code xor 0x1b).toChar()
                  cs[3] = (cs[0].code xor 2).toChar()
                  String(cs).intern()
                }
              ),
            size = config.width!!.dp,
            background = info.avatarUrl.parseColor(),
            hasStatusIndicator = true,
            statusIndicatorColor = ColorUtil.toColorLong(config.primaryColor),
            statusIndicatorPadding = config.margin!!.dp
          )
        },
      )
    }
  }

  /**
   * Renders the Avatar component in the user's screen as an overlay (keeping all the params in mind:
   * size, color, position).
   * Position can be later changed with [setPosition]
   *
   */
  fun showOverlay(activity: Activity): Observable<DraggableEvent> {
    // A view that already has a parent is on screen, so setup is skipped rather than adding the
    // view a second time.
    if (parent != null) {
      return Observable.y()
    }
    val screenPoint = ScreenUtils.getScreenSize(context)
    val windowSize = Size(screenPoint.x, screenPoint.y)
    val config = configStream.c()
    // The service name passed here is built at runtime by systemServiceNameChars.
    windowManager = activity.getSystemService(
      String(systemServiceNameChars(1322749971 - 1307997906 + 97)).intern()
    ) as WindowManager
    // The avatar is square, so the configured width in dp, turned into pixels, is used for both
    // sides.
    val avatarSize = UiUtil.toPx(config.width, context)
    val size = Size(avatarSize, avatarSize)
    val overlay = with(DraggableUtils) {
      this@RalderelAvatarComponent.makeOverlayDraggable(
        size,
        listener = object : OverlayDraggableListener {
          override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
            // WindowManager rejects layout updates for views it does not hold, so drag updates are
            // dropped once the view has been detached.
            if (this@RalderelAvatarComponent.parent != null) {
              windowManager?.updateViewLayout(this@RalderelAvatarComponent, layoutParams)
            }
          }
        },
        limitOverlayToWithinScreen = true,
        animatePosition = true
      )
    }
    draggableOverlay = overlay
    if (overlay != null) {
      // ComposeView has to find a lifecycle owner and a saved state registry owner in its view
      // tree, and a view added straight to WindowManager has no parent to supply them; both casts
      // fail if the activity is not a ComponentActivity.
      ViewTreeLifecycleOwner.set(this, activity as ComponentActivity)
      ViewTreeSavedStateRegistryOwner.set(this, activity as SavedStateRegistryOwner)
      windowManager?.let {
        overlay.run {
          // Works out the starting window coordinates from the configured position and offsets,
          // with the avatar size and the full screen size as the bounds.
          RalderelAvatarUI.applyPosition(
            layoutParams,
            windowSize = Size(avatarSize, avatarSize),
            screenSize = windowSize,
            position = config.position,
            UiUtil.toPx(config.offsetX, context),
            UiUtil.toPx(config.offsetY, context)
          )
          // The view is added while fully transparent so that fadeIn can reveal it after it has
          // been placed, with no visible jump.
          setAlpha(0f)
          it.addView(this@RalderelAvatarComponent, layoutParams)
          // Copies the computed window coordinates into the Compose position state after
          // placement, so the drawn badge matches where the window is.
          setPosition(Point(layoutParams.x, layoutParams.y))
          with(UiUtil) { this@RalderelAvatarComponent.fadeIn() }
        }
      }
      // The overlay's own events combined with the clicks on this view
      return overlay.events.Q(clickEvents)
    }
    // Reached when the draggable helper gives no overlay; nothing has been added to the window.
    return Observable.y()
  }

  /**
   * Removes the overlay from the screen, if any.
   */
  fun hideOverlay() {
    // Returns early when the view was never shown or has already been removed, since WindowManager
    // only removes views it holds.
    if (!isAttachedToWindow) {
      return
    }
    // Removes the view at once instead of after the current frame, so a later showOverlay finds no
    // parent and can add it again.
    windowManager?.removeViewImmediate(this)
  }

  /**
   * Updates the current position of the Avatar component.
   *
   * @param point The new position of the Avatar component
   */
  fun setPosition(point: Point) {
    this@RalderelAvatarComponent.position.value = point
  }

  /**
   * Fills six characters by chaining XOR steps, starting from the key, so every character depends
   * on the key.
   */
  private fun systemServiceNameChars(key: Int): CharArray {
    val cs = CharArray(6)
    cs[2] = (0x19cc xor key).toChar()
    cs[1] = (cs[2].code xor 7).toChar()
    cs[5] = (cs[1].code xor 0x1e).toChar()
    cs[3] = (cs[2].code xor 0xa).toChar()
    cs[0] = (cs[5].code xor 0).toChar()
    cs[4] = (cs[2].code xor 1).toChar()
    return cs
  }
}

/**
 * Preview for Android Studio only, drawing the avatar inside a badge with a fixed configuration
 * and a drawable image.
 */
@Preview(showBackground = true)
@Composable
fun AvatarPreview() {
    val config = MobileIndicatorConfigurationStub(
        primaryColor = DeviceColorStub(red = 150, green = 1, blue = 1, alpha = 1.0f),
        height = 2
    )
    IconWithBadge(size = 12,
        position = Point(10, 10),
        bgColor = Color.White,
        badgeBgColor = Color.Cyan,
        badgePrimaryColorAvailable = false
    ) {
        // The avatar text is assembled from an encoded char array at runtime.
        val textChars = CharArray(2)
        // The two characters of the preview text are built from XOR of constants, the second
        // derived from the first.
        textChars[0] = (0xffffde5c.toInt() xor 0xffffde1d.toInt()).toChar()
        textChars[1] = (textChars[0].code xor 0x12).toChar()
        CircleAvatar(
            text = String(textChars).intern(),
            imageResource = RalderelImageResourceWrapper.Drawable(
                drawableResId = R.drawable.ic_call_start,
                colorResId = R.color.ralderel_ui_button_color_default
            ),
            modifier = Modifier,
            size = 99.dp,
            color = Color.Transparent,
            showBorder = true,
            primaryColor = ColorUtil.toColorLong(config.primaryColor),
            offset = config.margin.dp
        )
    }
}
