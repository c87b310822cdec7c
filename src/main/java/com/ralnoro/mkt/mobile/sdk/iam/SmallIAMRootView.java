/*
 * Builds a small in-app message banner as an Android view tree from a PushData payload and a saved
 * image file. The constructor reads colours, font size, font style and border settings from the
 * payload, falling back to defaults built from character arrays, then assembles a fixed-size
 * container holding the image (optionally wrapped in a bordered layout), a body text area placed
 * to its right, and a close label in the top-right corner. A tap on the container calls
 * performAction, which forwards the first action's event and link to the inherited
 * inAppActionListener, while the close label calls its onClose. Any exception during construction
 * is logged and leaves the view only partly built.
 */
package com.ralnoro.mkt.mobile.sdk.iam;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnoro.mkt.mobile.sdk.domain.PushData;
import com.ralnoro.mkt.mobile.sdk.util.ImageHandler;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

/**
 * Extends BaseRootView, whose constructor receives the same three arguments; the
 * inAppActionListener used by both click handlers is inherited from it and may be null, in which
 * case taps do nothing.
 */
public class SmallIAMRootView extends BaseRootView {
  /**
   * Tag passed to every SLog call in this class.
   */
  private static final String logTag = "SmallIAMRootView";

  /**
   * Set on this root view as the very last step of the constructor, so it is present only when the
   * whole view tree was built without an exception.
   */
  public static final Object rootViewTag;

  /**
   * Set on the body TextView.
   */
  public static final Object bodyTextTag;

  /**
   * Set on the ImageView, whether or not the image ends up inside the bordered wrapper.
   */
  public static final Object imageTag;

  /**
   * Set on the close label TextView.
   */
  public static final Object closeButtonTag;

  static {
    char[] rootViewTagChars = new char[16];
    rootViewTagChars[0] = (char) (0x43b ^ 0x415);
    rootViewTagChars[10] = (char) (rootViewTagChars[0] ^ 0x62);
    rootViewTagChars[3] = (char) (rootViewTagChars[0] ^ 0x69);
    rootViewTagChars[2] = (char) (rootViewTagChars[10] ^ 0xd);
    rootViewTagChars[12] = (char) (rootViewTagChars[2] ^ 0x18);
    rootViewTagChars[9] = (char) (rootViewTagChars[0] ^ 0x71);
    rootViewTagChars[7] = (char) (rootViewTagChars[2] ^ 0xe);
    rootViewTagChars[8] = (char) (rootViewTagChars[7] ^ 0x1b);
    rootViewTagChars[6] = (char) (rootViewTagChars[9] ^ 0x10);
    rootViewTagChars[13] = (char) (rootViewTagChars[6] ^ 0);
    rootViewTagChars[14] = (char) (rootViewTagChars[12] ^ 0xc);
    rootViewTagChars[11] = (char) (rootViewTagChars[8] ^ 0x15);
    rootViewTagChars[5] = (char) (rootViewTagChars[8] ^ 6);
    rootViewTagChars[4] = (char) (rootViewTagChars[0] ^ 0x71);
    rootViewTagChars[1] = (char) (rootViewTagChars[11] ^ 0x15);
    rootViewTagChars[15] = (char) (rootViewTagChars[6] ^ 0x1b);
    // Each tag is the fully qualified class name followed by the assembled string, so it differs
    // from tags built the same way by any other class.
    rootViewTag = SmallIAMRootView.class.getName() + new String(rootViewTagChars).intern();

    char[] bodyTextTagChars = new char[9];
    bodyTextTagChars[7] = (char) (0x69fd ^ 0x69b9);
    bodyTextTagChars[2] = (char) (bodyTextTagChars[7] ^ 5);
    bodyTextTagChars[8] = (char) (bodyTextTagChars[2] ^ 0x18);
    bodyTextTagChars[6] = (char) (bodyTextTagChars[2] ^ 0xe);
    bodyTextTagChars[0] = (char) (bodyTextTagChars[7] ^ 0x6a);
    bodyTextTagChars[3] = (char) (bodyTextTagChars[2] ^ 6);
    bodyTextTagChars[5] = (char) (bodyTextTagChars[3] ^ 5);
    bodyTextTagChars[1] = (char) (bodyTextTagChars[7] ^ 0x10);
    bodyTextTagChars[4] = (char) (bodyTextTagChars[1] ^ 0xb);
    bodyTextTag = SmallIAMRootView.class.getName() + new String(bodyTextTagChars).intern();

    char[] imageTagChars = new char[12];
    imageTagChars[1] = (char) (0x54e2 ^ 0x54b6);
    imageTagChars[10] = (char) (imageTagChars[1] ^ 0x1d);
    imageTagChars[8] = (char) (imageTagChars[1] ^ 4);
    imageTagChars[2] = (char) (imageTagChars[8] ^ 0x11);
    imageTagChars[5] = (char) (imageTagChars[10] ^ 0xe);
    imageTagChars[7] = (char) (imageTagChars[8] ^ 0x11);
    imageTagChars[0] = (char) (imageTagChars[8] ^ 0x7e);
    imageTagChars[9] = (char) (imageTagChars[2] ^ 9);
    imageTagChars[3] = (char) (imageTagChars[2] ^ 6);
    imageTagChars[6] = (char) (imageTagChars[2] ^ 0x13);
    imageTagChars[11] = (char) (imageTagChars[8] ^ 0x13);
    imageTagChars[4] = (char) (imageTagChars[7] ^ 0x1e);
    imageTag = SmallIAMRootView.class.getName() + new String(imageTagChars).intern();

    char[] closeButtonTagChars = new char[14];
    closeButtonTagChars[10] = (char) (0x3100 ^ 0x315f);
    closeButtonTagChars[12] = (char) (closeButtonTagChars[10] ^ 0xb);
    closeButtonTagChars[6] = (char) (closeButtonTagChars[10] ^ 0x13);
    closeButtonTagChars[11] = (char) (closeButtonTagChars[12] ^ 0x16);
    closeButtonTagChars[2] = (char) (closeButtonTagChars[12] ^ 0x15);
    closeButtonTagChars[3] = (char) (closeButtonTagChars[2] ^ 6);
    closeButtonTagChars[1] = (char) (closeButtonTagChars[3] ^ 0x13);
    closeButtonTagChars[5] = (char) (closeButtonTagChars[12] ^ 0x17);
    closeButtonTagChars[7] = (char) (closeButtonTagChars[2] ^ 0xe);
    closeButtonTagChars[0] = (char) (closeButtonTagChars[6] ^ 0x62);
    closeButtonTagChars[4] = (char) (closeButtonTagChars[10] ^ 0);
    closeButtonTagChars[8] = (char) (closeButtonTagChars[6] ^ 0x1f);
    closeButtonTagChars[13] = (char) (closeButtonTagChars[5] ^ 0xd);
    closeButtonTagChars[9] = (char) (closeButtonTagChars[10] ^ 0x1a);
    closeButtonTag = SmallIAMRootView.class.getName() + new String(closeButtonTagChars).intern();
  }

  /**
   * Holds the image view (or its bordered wrapper), the text layout and the close label; its size
   * is fixed at 360x76 dp and its click runs performAction.
   */
  private RelativeLayout container;

  private ImageView imageView;

  /**
   * Stays null unless the payload asks for a graphic border; the constructor uses that nullness to
   * decide which view goes into the container and which id the text is placed to the right of.
   */
  private RelativeLayout borderLayout;

  private TextView bodyText;

  private PushData pushData;

  /**
   * Taken from the first action only; it stays null when the payload has no actions, and
   * performAction passes it on as is.
   */
  private String link;

  private String event;

  private boolean enabled = true;

  /**
   * Builds the whole view tree eagerly; nothing is rebuilt later, so any change to the payload
   * after construction is not reflected.
   */
  public SmallIAMRootView(final Context context, final PushData pushData, final String savedImageFilePath) {
    super(context, pushData, savedImageFilePath);
    try {
      this.pushData = pushData;
      // only the first action is used
      if (pushData.actions != null && pushData.actions.length > 0) {
        link = pushData.actions[0].link;
        event = pushData.actions[0].event;
      }

      // If Color.parseColor rejects the assembled string it throws IllegalArgumentException, which
      // lands in the outer catch and stops construction before any view is added.
      int textColor = Color.parseColor(new String(decodeDefaultTextColor(1969996641 - 1647339917 - 46)).intern());

      int backgroundColor = Color.parseColor(new String(decodeDefaultBackgroundColor((0x4f2ca686 ^ 0x2fb50d2b) + 46)).intern());

      // Zero is fully transparent in ARGB. If parsing the border colour throws after borderFlag
      // has been set to true, the stroke is drawn with this transparent value.
      int borderColor = 0;

      // Body Text Settings
      int bodySize = 12;
      int bodyStyle = Typeface.NORMAL;
      boolean borderFlag = false;
      // Any exception in this block is logged as a notice and construction continues; values
      // assigned before the failing step are kept and the rest keep their defaults.
      try {
        PushData.MsgFont f = pushData.content.bodyFont;
        if (f != null) {
          if (f.color != null) {
            textColor = Color.parseColor(f.color);
          }
          // The size is read even when no colour is given; it is applied in sp at the setTextSize
          // call below.
          bodySize = pushData.content.bodyFont.size;
          // Comparison is exact and case-sensitive; a style matching none of the three strings
          // leaves bodyStyle at NORMAL. A null style throws here, skipping the background
          // settings.
          if (pushData.content.bodyFont.style.equals(new String(decodeNormalStyle(1271372437 - 744350360 + 16)).intern())) {
            bodyStyle = Typeface.NORMAL;
          } else if (pushData.content.bodyFont.style.equals(new String(decodeBoldStyle(837723649 - -1269521565 + 108)).intern())) {
            bodyStyle = Typeface.BOLD;
          } else if (pushData.content.bodyFont.style.equals(new String(decodeItalicStyle((0x58c60f8a ^ 0x4fcc3ac4) + 89)).intern())) {
            bodyStyle = Typeface.ITALIC;
          }
        }
        PushData.MsgColor msgColor = pushData.content.background;
        if (msgColor != null) {
          // A null or malformed colour string throws here, which also skips the border settings
          // that follow.
          backgroundColor = Color.parseColor(msgColor.color);
          borderFlag = msgColor.border;
          borderColor = Color.parseColor(msgColor.borderColor);
        }
      } catch (Exception e) {
        // The notice is the assembled prefix followed by the exception message, which may be the
        // text "null".
        SLog.notice(logTag, new String(decodeBackgroundErrorPrefix((0x31a1a0fc ^ 0x4898f74a) + 10)).intern() + e.getMessage());
      }

      // Set the root view
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      // These rules only take effect when the parent is a RelativeLayout: the banner is centred
      // horizontally and pinned to the parent's bottom edge.
      layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      setLayoutParams(layoutParams);

      container = new RelativeLayout(getContext());
      // dpToPx converts density-independent sizes to pixels for this context, so the container is
      // 360 dp wide and 76 dp tall on any screen density.
      LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ImageHandler.dpToPx(context,360), ImageHandler.dpToPx(context,76));
      container.setLayoutParams(containerParams);

      ShapeDrawable containerBackground = new ShapeDrawable();
      containerBackground.setShape(new RectShape());
      containerBackground.getPaint().setColor(backgroundColor);
      // With a border, the stroke is 6 px and the padding 8 px, so the children are inset past the
      // stroke instead of being drawn over it.
      if (borderFlag) {
        // a GradientDrawable draws the container's border
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setColor(backgroundColor);
        shapeDrawable.setStroke(6, borderColor);
        container.setPadding(8, 8, 8, 8);
        container.setBackground(shapeDrawable);
      } else {
        container.setBackground(containerBackground);
      }
      // Press to open link
      container.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Tapping anywhere on the container that is not the close label triggers the action.
          performAction();
        }
      });

      imageView = new ImageView(getContext());
      // A generated id is needed because the text layout is positioned with RIGHT_OF, which refers
      // to views by id.
      imageView.setId(View.generateViewId());
      imageView.setTag(imageTag);
      // Matching the container colour makes any empty area left by FIT_CENTER blend into the
      // banner.
      imageView.setBackgroundColor(backgroundColor);

      RelativeLayout.LayoutParams imageViewParams =
          new RelativeLayout.LayoutParams(
              ImageHandler.dpToPx(context, 85),
              ImageHandler.dpToPx(context, 76));

      imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

      imageView.setLayoutParams(imageViewParams);

      imageView.setPadding(0, 0, 0, 0);
      // FIT_CENTER scales the whole image to fit inside 85x76 dp while keeping its aspect ratio,
      // so a wide image leaves empty bands above and below it.
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

      // decode the image scaled to 85x76
      Bitmap bitmap = ImageHandler.decodeSampledBitmap(getContext(), savedImageFilePath, 85, 76);
      // When decoding fails or the file is missing, the view keeps its size and background but
      // shows no image.
      if (bitmap != null) {
        imageView.setImageBitmap(bitmap);
      }
      // The graphic border is independent of the container border; both can be active at once.
      if (pushData.content.graphicBorder != null && pushData.content.graphicBorder.border) {
        // Makes the image respect the view's padding when drawn, so it does not paint under the
        // border inset.
        imageView.setCropToPadding(true);
        GradientDrawable shapeDrawable = new GradientDrawable();
        int color = Color.BLACK;
        try {
          // An unparsable or null border colour leaves the stroke black and logs a notice instead
          // of aborting.
          color = Color.parseColor(pushData.content.graphicBorder.borderColor);
        } catch (Exception e) {
          SLog.notice(logTag, new String(decodeBorderErrorPrefix(572647314 - 3020175 + 74)).intern() + e.getMessage());
        }
        shapeDrawable.setStroke(6, color);
        // the image is wrapped in a layout that draws the graphic border
        borderLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams borderParams =
            new RelativeLayout.LayoutParams(
                ImageHandler.dpToPx(context, 85),
                ImageHandler.dpToPx(context, 76));
        borderParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        borderParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        borderLayout.setLayoutParams(borderParams);
        // The wrapper has the same 85x76 dp size as the image; its 8 px padding keeps the image
        // clear of the 6 px stroke.
        borderLayout.setPadding(8, 8, 8, 8);
        borderLayout.setId(View.generateViewId());
        // The image now has the wrapper as its parent; a view can have only one parent, which is
        // why the branch below adds either the wrapper or the bare image to the container, never
        // both.
        borderLayout.addView(imageView);
        borderLayout.setBackground(shapeDrawable);
      }
      int lastLeftViewId;
      // The text is placed to the right of whichever view was actually added, for example the
      // wrapper's id when a graphic border is shown.
      if (borderLayout != null) {
        lastLeftViewId = borderLayout.getId();
        container.addView(borderLayout);
      } else {
        lastLeftViewId = imageView.getId();
        container.addView(imageView);
      }

      // Layout for text
      RelativeLayout relativeLayout = new RelativeLayout(getContext());
      RelativeLayout.LayoutParams relativeLayoutParams =
              new RelativeLayout.LayoutParams(
                      RelativeLayout.LayoutParams.WRAP_CONTENT,
                      RelativeLayout.LayoutParams.WRAP_CONTENT);
      // This rule works only because the referenced view has a generated id and sits in the same
      // container.
      relativeLayoutParams.addRule(RelativeLayout.RIGHT_OF, lastLeftViewId);
      relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
      // Margins are raw pixels, not dp, so the gap on each side of the text varies with screen
      // density.
      relativeLayoutParams.setMargins(20, 0, 20, 0);
      relativeLayout.setLayoutParams(relativeLayoutParams);

      // Text
      bodyText = new TextView(getContext());
      bodyText.setId(View.generateViewId());
      bodyText.setTag(bodyTextTag);
      String s = pushData.content.body;
      // A payload without body text shows an empty label instead of passing null to setText.
      if (s == null) {
        s = new String(emptyChars(113 + 956870356 - 170838810)).intern();
      }
      bodyText.setText(s);
      bodyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodySize);
      // Keeps the current font family and only changes its style, for example BOLD when the
      // payload style matched the second comparison.
      bodyText.setTypeface(bodyText.getTypeface(), bodyStyle);
      bodyText.setTextColor(textColor);
      bodyText.setGravity(Gravity.START);
      // Long bodies wrap to at most three lines, and any overflow is cut with an ellipsis at the
      // end.
      bodyText.setMaxLines(3);
      bodyText.setEllipsize(TextUtils.TruncateAt.END);
      RelativeLayout.LayoutParams textLayoutParams =
              new RelativeLayout.LayoutParams
                      (RelativeLayout.LayoutParams.WRAP_CONTENT,
                              RelativeLayout.LayoutParams.WRAP_CONTENT);
      // because we're adding it to a relative layout,
      // we can refer to the left of the parent
      textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      // Inside its own wrapper, the text sits at the wrapper's top-left, while the wrapper itself
      // is centred vertically in the container.
      textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      bodyText.setLayoutParams(textLayoutParams);
      relativeLayout.addView(bodyText);
      container.addView(relativeLayout);

      //Close button
      TextView close = new TextView(getContext());
      // The label text is a one-character string built from a constant key.
      close.setText(new String(decodeCloseText(1671846229 - 117089295 - 54)).intern());
      close.setTag(closeButtonTag);
      RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      // Because we're adding it to a relative layout,
      // we can refer to values relative with regard
      // to the parent.
      closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      // The right margin, 20 px, keeps the close label clear of the container's right edge and
      // border.
      closeParams.setMargins(0, 0, 20, 0);
      close.setLayoutParams(closeParams);
      close.setBackgroundColor(Color.TRANSPARENT);
      // The close label consumes its own taps, so pressing it closes the message without also
      // running the container's action.
      close.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Close the alert
          if (inAppActionListener != null) {
            inAppActionListener.onClose();
          }
        }
      });
      container.addView(close);
      // The container is attached only after all its children are in place; an exception earlier
      // means this root view stays empty.
      addView(container);
      // Tagging last makes rootViewTag a marker that the full tree was built.
      setTag(rootViewTag);
    } catch (Exception e) {
      // The localized message is preferred; getMessage is tried next, and the assembled fallback
      // text is used only when both are null.
      String message = e.getLocalizedMessage();
      if (message == null) {
        message = e.getMessage();
      }
      if (message == null) {
        message = new String(decodeFallbackMessage((0x31f61fc ^ 0x31d628fa) - 42)).intern();
      }
      // Errors here are logged, not rethrown, so the caller always gets an instance even when the
      // tree is incomplete.
      SLog.error(logTag, message);
    }
  }

  /**
   * Sends this view with the event and link of the first action, either of which may be null when
   * the payload had no actions.
   */
  private void performAction() {
    if (inAppActionListener != null) {
      inAppActionListener.onAction(this, event, link);
    }
  }
  /**
   * Returns a zero-length array whatever index it is given; the argument is ignored.
   */
  private static char[] emptyChars(int index){ return new char[0];}

    /**
     * Fills a 78-slot array starting with a constant XOR the key, each further slot being an
     * earlier slot XOR a small constant, so every character depends on the key. The call site
     * passes a constant expression, so the result never changes at run time.
     */
    private static char[] decodeFallbackMessage(int key){char[] buffer = new char[78];
        buffer[42] = (char) (0x48fc ^ key);
        buffer[10] = (char) (buffer[42] ^ 0);
        buffer[61] = (char) (buffer[10] ^ 0x4c);
        buffer[19] = (char) (buffer[10] ^ 0x4e);
        buffer[51] = (char) (buffer[42] ^ 0x41);
        buffer[33] = (char) (buffer[61] ^ 0x02);
        buffer[26] = (char) (buffer[33] ^ 0x1c);
        buffer[63] = (char) (buffer[19] ^ 0x07);
        buffer[9] = (char) (buffer[19] ^ 0);
        buffer[4] = (char) (buffer[9] ^ 0);
        buffer[39] = (char) (buffer[9] ^ 0x07);
        buffer[70] = (char) (buffer[51] ^ 0x0c);
        buffer[37] = (char) (buffer[63] ^ 0x1b);
        buffer[65] = (char) (buffer[70] ^ 0x40);
        buffer[13] = (char) (buffer[19] ^ 0x0d);
        buffer[3] = (char) (buffer[19] ^ 0x1b);
        buffer[14] = (char) (buffer[70] ^ 0x08);
        buffer[67] = (char) (buffer[10] ^ 0x50);
        buffer[11] = (char) (buffer[37] ^ 0x17);
        buffer[40] = (char) (buffer[9] ^ 0);
        buffer[43] = (char) (buffer[4] ^ 0x1e);
        buffer[35] = (char) (buffer[3] ^ 0x05);
        buffer[23] = (char) (buffer[51] ^ 0x02);
        buffer[68] = (char) (buffer[61] ^ 0x1c);
        buffer[47] = (char) (buffer[35] ^ 0x50);
        buffer[8] = (char) (buffer[39] ^ 0x1e);
        buffer[28] = (char) (buffer[39] ^ 0x0d);
        buffer[17] = (char) (buffer[61] ^ 0x05);
        buffer[56] = (char) (buffer[33] ^ 0x4e);
        buffer[27] = (char) (buffer[28] ^ 0x01);
        buffer[55] = (char) (buffer[67] ^ 0x02);
        buffer[21] = (char) (buffer[43] ^ 0x1f);
        buffer[18] = (char) (buffer[21] ^ 0);
        buffer[59] = (char) (buffer[23] ^ 0x02);
        buffer[12] = (char) (buffer[13] ^ 0x1b);
        buffer[74] = (char) (buffer[70] ^ 0x0c);
        buffer[60] = (char) (buffer[33] ^ 0x02);
        buffer[30] = (char) (buffer[4] ^ 0x19);
        buffer[66] = (char) (buffer[14] ^ 0x04);
        buffer[1] = (char) (buffer[63] ^ 0x07);
        buffer[49] = (char) (buffer[28] ^ 0x05);
        buffer[53] = (char) (buffer[33] ^ 0x08);
        buffer[29] = (char) (buffer[18] ^ 0x4f);
        buffer[5] = (char) (buffer[23] ^ 0x08);
        buffer[57] = (char) (buffer[5] ^ 0x18);
        buffer[46] = (char) (buffer[56] ^ 0x48);
        buffer[15] = (char) (buffer[3] ^ 0x05);
        buffer[25] = (char) (buffer[63] ^ 0x1b);
        buffer[69] = (char) (buffer[35] ^ 0x50);
        buffer[7] = (char) (buffer[13] ^ 0x0c);
        buffer[75] = (char) (buffer[29] ^ 0x47);
        buffer[76] = (char) (buffer[59] ^ 0x04);
        buffer[50] = (char) (buffer[69] ^ 0x54);
        buffer[31] = (char) (buffer[39] ^ 0x01);
        buffer[48] = (char) (buffer[49] ^ 0x05);
        buffer[54] = (char) (buffer[63] ^ 0x06);
        buffer[24] = (char) (buffer[26] ^ 0x07);
        buffer[41] = (char) (buffer[1] ^ 0x09);
        buffer[77] = (char) (buffer[60] ^ 0x42);
        buffer[73] = (char) (buffer[33] ^ 0x1d);
        buffer[71] = (char) (buffer[74] ^ 0x04);
        buffer[38] = (char) (buffer[3] ^ 0x06);
        buffer[45] = (char) (buffer[18] ^ 0x1c);
        buffer[20] = (char) (buffer[50] ^ 0x54);
        buffer[52] = (char) (buffer[31] ^ 0x48);
        buffer[44] = (char) (buffer[24] ^ 0);
        buffer[34] = (char) (buffer[20] ^ 0);
        buffer[58] = (char) (buffer[15] ^ 0x1d);
        buffer[36] = (char) (buffer[19] ^ 0x0f);
        buffer[6] = (char) (buffer[24] ^ 0x1b);
        buffer[22] = (char) (buffer[12] ^ 0x1b);
        buffer[16] = (char) (buffer[66] ^ 0x15);
        buffer[72] = (char) (buffer[69] ^ 0x53);
        buffer[0] = (char) (buffer[70] ^ 0x2c);
        buffer[32] = (char) (buffer[8] ^ 0x12);
        buffer[2] = (char) (buffer[45] ^ 0x53);
        buffer[62] = (char) (buffer[28] ^ 0x44);
        buffer[64] = (char) (buffer[1] ^ 0);

        return buffer;}

    /**
     * The (char) cast keeps only the low 16 bits of the int XOR, so the high bits of the key and
     * of the constant have no effect on the 36 characters produced.
     */
    private static char[] decodeBorderErrorPrefix(int key){char[] buffer = new char[36];

        buffer[12] = (char) (key ^ 0xffffd22a);
        buffer[2] = (char) (buffer[12] ^ 0x15);
        buffer[7] = (char) (buffer[2] ^ 0x13);
        buffer[14] = (char) (buffer[12] ^ 0);
        buffer[15] = (char) (buffer[14] ^ 0x15);
        buffer[24] = (char) (buffer[14] ^ 0x15);
        buffer[8] = (char) (buffer[7] ^ 0x13);
        buffer[22] = (char) (buffer[12] ^ 0x05);
        buffer[3] = (char) (buffer[8] ^ 0x1d);
        buffer[32] = (char) (buffer[15] ^ 0x1d);
        buffer[1] = (char) (buffer[8] ^ 0);
        buffer[18] = (char) (buffer[8] ^ 0x1a);
        buffer[21] = (char) (buffer[2] ^ 0x52);
        buffer[25] = (char) (buffer[1] ^ 0x16);
        buffer[13] = (char) (buffer[2] ^ 0x52);
        buffer[16] = (char) (buffer[22] ^ 0x03);
        buffer[6] = (char) (buffer[3] ^ 0x1f);
        buffer[9] = (char) (buffer[12] ^ 0x14);
        buffer[10] = (char) (buffer[1] ^ 0x1b);
        buffer[33] = (char) (buffer[6] ^ 0x02);
        buffer[34] = (char) (buffer[18] ^ 0x52);
        buffer[19] = (char) (buffer[16] ^ 0x08);
        buffer[26] = (char) (buffer[16] ^ 0x04);
        buffer[17] = (char) (buffer[15] ^ 0x02);
        buffer[23] = (char) (buffer[15] ^ 0x1d);
        buffer[35] = (char) (buffer[1] ^ 0x52);
        buffer[30] = (char) (buffer[6] ^ 0x1f);
        buffer[5] = (char) (buffer[13] ^ 0);
        buffer[31] = (char) (buffer[35] ^ 0x4c);
        buffer[27] = (char) (buffer[13] ^ 0x52);
        buffer[4] = (char) (buffer[26] ^ 0x17);
        buffer[28] = (char) (buffer[35] ^ 0);
        buffer[0] = (char) (buffer[12] ^ 0x22);
        buffer[11] = (char) (buffer[12] ^ 0x09);
        buffer[20] = (char) (buffer[6] ^ 0x13);
        buffer[29] = (char) (buffer[31] ^ 0x0f);

        return buffer;}

    /**
     * Produces one character: the low 16 bits of the key XOR a constant.
     */
    private static char[] decodeCloseText(int key){char[] buffer = new char[1];

        buffer[0] = (char) (key ^ 0xffffb5c7);

        return buffer;}

    /**
     * Seven characters chained from one key-derived slot; the call site passes the result to
     * Color.parseColor, so it must form a valid colour string or construction aborts.
     */
    private static char[] decodeDefaultTextColor(int key){char[] buffer = new char[7];

        buffer[6] = (char) (key ^ 0x000059c3);
        buffer[3] = (char) (buffer[6] ^ 0x51);
        buffer[4] = (char) (buffer[3] ^ 0x51);
        buffer[2] = (char) (buffer[4] ^ 0);
        buffer[0] = (char) (buffer[4] ^ 0x46);
        buffer[1] = (char) (buffer[2] ^ 0x51);
        buffer[5] = (char) (buffer[3] ^ 0);

        return buffer;}

    /**
     * Built the same way as the text colour array and likewise parsed as a colour, so a key change
     * that yields an invalid colour string stops construction in the outer catch.
     */
    private static char[] decodeDefaultBackgroundColor(int key){char[] buffer = new char[7];

        buffer[2] = (char) (key ^ 0xffffabbd);
        buffer[1] = (char) (buffer[2] ^ 0x03);
        buffer[0] = (char) (buffer[2] ^ 0x45);
        buffer[5] = (char) (buffer[0] ^ 0x46);
        buffer[6] = (char) (buffer[5] ^ 0x03);
        buffer[4] = (char) (buffer[5] ^ 0x03);
        buffer[3] = (char) (buffer[0] ^ 0x46);

        return buffer;}

    /**
     * Six characters compared with the payload's style string; it must match exactly for ITALIC to
     * be chosen.
     */
    private static char[] decodeItalicStyle(int key){char[] buffer = new char[6];

        buffer[2] = (char) (key ^ 0x000035c6);
        buffer[0] = (char) (buffer[2] ^ 0x08);
        buffer[4] = (char) (buffer[2] ^ 0x08);
        buffer[5] = (char) (buffer[4] ^ 0x0a);
        buffer[3] = (char) (buffer[4] ^ 0x05);
        buffer[1] = (char) (buffer[0] ^ 0x1d);

        return buffer;}

    /**
     * Six characters compared first among the style strings; a match keeps the NORMAL style.
     */
    private static char[] decodeNormalStyle(int key){char[] buffer = new char[6];

        buffer[2] = (char) (key ^ 0xffffb87f);
        buffer[5] = (char) (buffer[2] ^ 0x1e);
        buffer[4] = (char) (buffer[5] ^ 0x0d);
        buffer[0] = (char) (buffer[2] ^ 0x1c);
        buffer[1] = (char) (buffer[0] ^ 0x01);
        buffer[3] = (char) (buffer[1] ^ 0x02);

        return buffer;}

    /**
     * Twenty-five characters used as the prefix of the notice logged when reading the font or
     * background settings fails.
     */
    private static char[] decodeBackgroundErrorPrefix(int key){char[] buffer = new char[25];

        buffer[2] = (char) (key ^ 0x000057b2);
        buffer[20] = (char) (buffer[2] ^ 0x13);
        buffer[22] = (char) (buffer[2] ^ 0x13);
        buffer[6] = (char) (buffer[20] ^ 0x11);
        buffer[13] = (char) (buffer[22] ^ 0x41);
        buffer[23] = (char) (buffer[6] ^ 0x4a);
        buffer[0] = (char) (buffer[13] ^ 0x65);
        buffer[11] = (char) (buffer[22] ^ 0x0f);
        buffer[4] = (char) (buffer[6] ^ 0x02);
        buffer[17] = (char) (buffer[23] ^ 0x52);
        buffer[19] = (char) (buffer[4] ^ 0x16);
        buffer[14] = (char) (buffer[13] ^ 0x50);
        buffer[9] = (char) (buffer[14] ^ 0x03);
        buffer[1] = (char) (buffer[17] ^ 0x1a);
        buffer[10] = (char) (buffer[20] ^ 0x08);
        buffer[16] = (char) (buffer[2] ^ 0x01);
        buffer[5] = (char) (buffer[10] ^ 0x49);
        buffer[15] = (char) (buffer[20] ^ 0x14);
        buffer[7] = (char) (buffer[1] ^ 0x13);
        buffer[8] = (char) (buffer[23] ^ 0x48);
        buffer[18] = (char) (buffer[20] ^ 0x41);
        buffer[3] = (char) (buffer[23] ^ 0x55);
        buffer[21] = (char) (buffer[22] ^ 0x15);
        buffer[24] = (char) (buffer[0] ^ 0x65);
        buffer[12] = (char) (buffer[1] ^ 0x15);

        return buffer;}

    /**
     * Four characters compared with the payload's style string; an exact match selects BOLD.
     */
    private static char[] decodeBoldStyle(int key){char[] buffer = new char[4];

        buffer[2] = (char) (key ^ 0x00000366);
        buffer[1] = (char) (buffer[2] ^ 0x03);
        buffer[0] = (char) (buffer[2] ^ 0x0e);
        buffer[3] = (char) (buffer[0] ^ 0x06);

        return buffer;}
}
