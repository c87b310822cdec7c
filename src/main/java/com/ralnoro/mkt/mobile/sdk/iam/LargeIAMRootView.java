/*
 * Builds a card-style in-app message view from a PushData: an image, optionally framed by a
 * border, a title, a body and one button per non-null action. All the work happens in the
 * constructor. Default colors are parsed first and then overridden from pushData.content. The
 * child views are created, styled and nested: title, body and buttonLayout go into contentLayout,
 * and the image and contentLayout go into this view. The card is horizontal in landscape and
 * vertical in portrait. Each part gets a tag built from the class name so it can be looked up by
 * tag. Button clicks go through ActionButtonListener to the inherited inAppActionListener.
 */
package com.ralnoro.mkt.mobile.sdk.iam;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnoro.mkt.mobile.sdk.domain.PushData;
import com.ralnoro.mkt.mobile.sdk.util.ImageHandler;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.util.ArrayList;

public class LargeIAMRootView extends BaseRootView {
    private static final String TAG = "LargeIAMRootView";

    /**
     * Tag for the whole card; it is applied only as the constructor's final step, so a card whose
     * construction threw does not carry it.
     */
    public static final Object ROOT_TAG;
    /**
     * Tags for the title, body and image views, assigned in the constructor as each view is
     * created.
     */
    public static final Object TITLE_TAG;
    public static final Object BODY_TAG;
    public static final Object IMAGE_TAG;
    /**
     * Three tags, handed to buttons in action order by the running index n in the constructor.
     */
    public static final Object[] BUTTON_TAGS;

    private ImageView imageView;
    /**
     * Stays null unless pushData.content.graphicBorder asks for a border; the assembly step checks
     * it to decide whether the image or this wrapper is added to the card.
     */
    private LinearLayout imageContainer;
    private TextView titleView;
    private TextView bodyView;
    /**
     * Vertical column holding the title, the body and buttonLayout, sized differently for portrait
     * and landscape.
     */
    private LinearLayout contentLayout;
    private LinearLayout buttonLayout;

    static {
        // Every tag suffix is built the same way: one entry of the char array comes from XOR of
        // two constants, and each other entry is an XOR of an entry already set. Reordering the
        // assignments would read entries that are still zero and change the text.
        char[] rootChars = new char[16];
        rootChars[5] = (char) (0xffff84e3 ^ 0xffff84b1);
        rootChars[2] = (char) (rootChars[5] ^ 0x13);
        rootChars[1] = (char) (rootChars[2] ^ 0x15);
        rootChars[0] = (char) (rootChars[5] ^ 0x7c);
        rootChars[14] = (char) (rootChars[5] ^ 7);
        rootChars[10] = (char) (rootChars[0] ^ 0x62);
        rootChars[15] = (char) (rootChars[14] ^ 1);
        rootChars[8] = (char) (rootChars[10] ^ 0x18);
        rootChars[11] = (char) (rootChars[10] ^ 0xd);
        rootChars[9] = (char) (rootChars[11] ^ 0x1e);
        rootChars[12] = (char) (rootChars[15] ^ 0xd);
        rootChars[6] = (char) (rootChars[0] ^ 0x61);
        rootChars[3] = (char) (rootChars[0] ^ 0x69);
        rootChars[13] = (char) (rootChars[8] ^ 0x1b);
        rootChars[7] = (char) (rootChars[3] ^ 8);
        rootChars[4] = (char) (rootChars[10] ^ 0x13);
        // Only the suffix is interned; the concatenation with the class name yields a new String.
        ROOT_TAG = LargeIAMRootView.class.getName() + new String(rootChars).intern();

        char[] titleChars = new char[10];
        titleChars[0] = (char) (0xf33 ^ 0xf1d);
        titleChars[5] = (char) (titleChars[0] ^ 0x7a);
        titleChars[8] = (char) (titleChars[0] ^ 0x62);
        titleChars[3] = (char) (titleChars[8] ^ 0xb);
        titleChars[7] = (char) (titleChars[8] ^ 0x18);
        titleChars[2] = (char) (titleChars[3] ^ 6);
        titleChars[6] = (char) (titleChars[8] ^ 5);
        titleChars[1] = (char) (titleChars[0] ^ 0x7a);
        titleChars[4] = (char) (titleChars[3] ^ 0x18);
        titleChars[9] = (char) (titleChars[3] ^ 2);
        TITLE_TAG = LargeIAMRootView.class.getName() + new String(titleChars).intern();

        char[] bodyChars = new char[9];
        bodyChars[5] = (char) (0x5f7d ^ 0x5f3f);
        bodyChars[1] = (char) (bodyChars[5] ^ 0x16);
        bodyChars[6] = (char) (bodyChars[5] ^ 0xd);
        bodyChars[7] = (char) (bodyChars[6] ^ 0xb);
        bodyChars[3] = (char) (bodyChars[5] ^ 5);
        bodyChars[4] = (char) (bodyChars[6] ^ 0x10);
        bodyChars[0] = (char) (bodyChars[4] ^ 0x71);
        bodyChars[2] = (char) (bodyChars[7] ^ 5);
        bodyChars[8] = (char) (bodyChars[2] ^ 0x18);
        BODY_TAG = LargeIAMRootView.class.getName() + new String(bodyChars).intern();

        char[] imageChars = new char[12];
        imageChars[7] = (char) (0x98c ^ 0x9cd);
        imageChars[5] = (char) (imageChars[7] ^ 6);
        imageChars[4] = (char) (imageChars[5] ^ 0x18);
        imageChars[1] = (char) (imageChars[7] ^ 0x15);
        imageChars[8] = (char) (imageChars[1] ^ 4);
        imageChars[0] = (char) (imageChars[7] ^ 0x6f);
        imageChars[6] = (char) (imageChars[7] ^ 0x13);
        imageChars[10] = (char) (imageChars[5] ^ 0xe);
        imageChars[9] = (char) (imageChars[8] ^ 0x18);
        imageChars[11] = (char) (imageChars[10] ^ 0xa);
        imageChars[2] = (char) (imageChars[7] ^ 0);
        imageChars[3] = (char) (imageChars[10] ^ 0xe);
        IMAGE_TAG = LargeIAMRootView.class.getName() + new String(imageChars).intern();

        // Same XOR-chain construction, repeated three times, one suffix per button slot.
        Object[] buttonTags = new Object[3];
        char[] firstButtonChars = new char[13];
        firstButtonChars[7] = (char) (0x18f5 ^ 0x18a1);
        firstButtonChars[4] = (char) (firstButtonChars[7] ^ 0xb);
        firstButtonChars[1] = (char) (firstButtonChars[4] ^ 0xb);
        firstButtonChars[0] = (char) (firstButtonChars[4] ^ 0x71);
        firstButtonChars[5] = (char) (firstButtonChars[4] ^ 0x1d);
        firstButtonChars[10] = (char) (firstButtonChars[4] ^ 0x11);
        firstButtonChars[2] = (char) (firstButtonChars[7] ^ 0x15);
        firstButtonChars[11] = (char) (firstButtonChars[5] ^ 0x1d);
        firstButtonChars[12] = (char) (firstButtonChars[5] ^ 0x73);
        firstButtonChars[8] = (char) (firstButtonChars[2] ^ 0x15);
        firstButtonChars[3] = (char) (firstButtonChars[10] ^ 9);
        firstButtonChars[6] = (char) (firstButtonChars[8] ^ 1);
        firstButtonChars[9] = (char) (firstButtonChars[10] ^ 1);
        buttonTags[0] = LargeIAMRootView.class.getName() + new String(firstButtonChars).intern();

        char[] secondButtonChars = new char[13];
        secondButtonChars[5] = (char) (0x417e ^ 0x413c);
        secondButtonChars[12] = (char) (secondButtonChars[5] ^ 0x70);
        secondButtonChars[0] = (char) (secondButtonChars[12] ^ 0x1c);
        secondButtonChars[7] = (char) (secondButtonChars[0] ^ 0x7a);
        secondButtonChars[4] = (char) (secondButtonChars[7] ^ 0xb);
        secondButtonChars[9] = (char) (secondButtonChars[0] ^ 0x61);
        secondButtonChars[10] = (char) (secondButtonChars[5] ^ 0xc);
        secondButtonChars[3] = (char) (secondButtonChars[12] ^ 0x75);
        secondButtonChars[2] = (char) (secondButtonChars[12] ^ 0x73);
        secondButtonChars[11] = (char) (secondButtonChars[4] ^ 0);
        secondButtonChars[1] = (char) (secondButtonChars[11] ^ 0xb);
        secondButtonChars[6] = (char) (secondButtonChars[7] ^ 1);
        secondButtonChars[8] = (char) (secondButtonChars[11] ^ 0xb);
        buttonTags[1] = LargeIAMRootView.class.getName() + new String(secondButtonChars).intern();

        char[] thirdButtonChars = new char[13];
        thirdButtonChars[10] = (char) (0xffffab46 ^ 0xffffab08);
        thirdButtonChars[12] = (char) (thirdButtonChars[10] ^ 0x7d);
        thirdButtonChars[6] = (char) (thirdButtonChars[10] ^ 0x1b);
        thirdButtonChars[4] = (char) (thirdButtonChars[12] ^ 0x6c);
        thirdButtonChars[5] = (char) (thirdButtonChars[12] ^ 0x71);
        thirdButtonChars[3] = (char) (thirdButtonChars[5] ^ 5);
        thirdButtonChars[1] = (char) (thirdButtonChars[12] ^ 0x67);
        thirdButtonChars[0] = (char) (thirdButtonChars[3] ^ 0x69);
        thirdButtonChars[9] = (char) (thirdButtonChars[3] ^ 8);
        thirdButtonChars[11] = (char) (thirdButtonChars[10] ^ 0x11);
        thirdButtonChars[7] = (char) (thirdButtonChars[3] ^ 0x13);
        thirdButtonChars[2] = (char) (thirdButtonChars[9] ^ 0xe);
        thirdButtonChars[8] = (char) (thirdButtonChars[12] ^ 0x67);
        buttonTags[2] = LargeIAMRootView.class.getName() + new String(thirdButtonChars).intern();
        BUTTON_TAGS = buttonTags;
    }

    /**
     * Builds and assembles the whole card in one pass. Nothing is deferred to layout or attach
     * time, so the orientation read here fixes the arrangement for the life of this view.
     */
    public LargeIAMRootView(final Context context, final PushData pushData, final String imagePath) {
        super(context, pushData, imagePath);

        // The text parsed here seeds both the title and body colors, so either stays at this
        // default when its font is absent or its color fails to parse.
        String defaultText = new String(defaultColorChars(115 - 1667045706 ^ 0x8a45a782)).intern();
        int titleColor;
        int bodyColor;
        int actionBackgroundColor;
        // These are the values used when content has no background: no border, and a border color
        // of 0.
        boolean actionBorder = false;
        int actionBorderColor = 0;

        // Create the IAM view and populate with related data
        try {
            // A parse failure in any of these three defaults skips the whole card and goes
            // straight to the outer catch.
            titleColor = Color.parseColor(defaultText);
            bodyColor = Color.parseColor(defaultText);
            actionBackgroundColor = Color.parseColor(new String(defaultBackgroundColorChars(485720754 - -849374014 + 81)).intern());

            // Load content colors for title, body and background
            try {
                // The title color has its own try, so a bad title color is logged and the default
                // kept, while the body and background still load.
                if (pushData.content.titleFont != null) {
                    try {
                        titleColor = Color.parseColor(pushData.content.titleFont.color);
                    } catch (Exception e) {
                        SLog.notice(TAG, new String(contentColorErrorChars((0x4568fcf ^ 0x69c91f2f) + 1)).intern() + e.getMessage());
                    }
                }
                if (pushData.content.bodyFont != null) {
                    // The body and background parses share the enclosing try. For example, an
                    // unparseable body color skips the whole background block, so the background
                    // default stays and actionBorder stays false.
                    bodyColor = Color.parseColor(pushData.content.bodyFont.color);
                }
                if (pushData.content.background != null) {
                    actionBackgroundColor = Color.parseColor(pushData.content.background.color);
                    actionBorder = pushData.content.background.border;
                    actionBorderColor = Color.parseColor(pushData.content.background.borderColor);
                }
            } catch (Exception e) {
                SLog.notice(TAG, new String(contentColorErrorChars((0x4568fcf ^ 0x69c91f2f) + 1)).intern() + e.getMessage());
                // Reached also when background.border was already set true but borderColor failed
                // to parse; the border is then drawn with color 0.
                actionBorderColor = 0;
            }

            // Construct the default Root Layout properties
            ShapeDrawable background = new ShapeDrawable();
            // Plain filled rectangle, used only when no border was requested.
            background.setShape(new RectShape());
            background.getPaint().setColor(actionBackgroundColor);

            // Add a border if configured
            if (actionBorder) {
                // The bordered variant fills with the same color and adds a 6px stroke. The 8px
                // padding keeps the children clear of that stroke.
                GradientDrawable border = new GradientDrawable();
                border.setColor(actionBackgroundColor);
                border.setStroke(6, actionBorderColor);
                setPadding(8, 8, 8, 8);
                setBackground(border);
            } else {
                setBackground(background);
            }

            // Setup the image view
            imageView = new ImageView(getContext());
            imageView.setTag(IMAGE_TAG);
            // Reset explicitly, since null is the signal checked at assembly time.
            imageContainer = null;
            imageView.setPadding(0, 0, 0, 0);
            // FIT_CENTER keeps the bitmap's aspect ratio inside the fixed image size set at the
            // end.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // Add a border around the image if configured
            if (pushData.content.graphicBorder != null && pushData.content.graphicBorder.border) {
                // With cropToPadding the image is clipped to its padded area, so it stays inside
                // the frame drawn by the wrapper.
                imageView.setCropToPadding(true);
                GradientDrawable border = new GradientDrawable();
                int actionIconBackgroundColor;
                try {
                    actionIconBackgroundColor = Color.parseColor(pushData.content.graphicBorder.borderColor);
                } catch (Exception e) {
                    SLog.notice(TAG, new String(graphicBorderErrorChars(-42 - 657163553 ^ 0xad223cd1)).intern() + e.getMessage());
                    // A missing or malformed graphic border color falls back to black instead of
                    // aborting the card.
                    actionIconBackgroundColor = Color.BLACK;
                }
                border.setStroke(6, actionIconBackgroundColor);

                // The image becomes the child of this wrapper. The assembly step must then add the
                // wrapper, not imageView, because a view can have only one parent.
                this.imageContainer = new LinearLayout(getContext());
                this.imageContainer.setPadding(8, 8, 8, 8);
                this.imageContainer.addView(imageView);
                this.imageContainer.setBackground(border);
            }

            // Load the image
            Bitmap bitmap = ImageHandler.decodeSampledBitmap(context, imagePath, 320, 227);
            // The bitmap is decoded sampled toward 320x227, matching the portrait image size. A
            // null result leaves the ImageView empty but still laid out.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }

        //  --------------------------------------------------------------------------------------
            // Setup the title view
            this.titleView = new TextView(getContext());
            this.titleView.setTag(TITLE_TAG);
            // The title is capped at two lines; longer text is cut off by the TextView.
            this.titleView.setMaxLines(2);
            String titleText = pushData.content.title;
            // A null title shows as empty text rather than failing in setText.
            this.titleView.setText(titleText != null ? titleText : "");
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so 16 means 16sp; a title font replaces it
            // with font.size.
            this.titleView.setTextSize(2, 16);

            final PushData.MsgFont font = pushData.content.titleFont;
            // These three style keys are shared by the title, the body and every button. A style
            // equal to none of them, or null, leaves the typeface unchanged, because equals(null)
            // is false.
            final String italicStyle = new String(italicStyleChars((0x62640de0 ^ 0x4f0236d7) + 109)).intern();
            final String boldStyle = new String(boldStyleChars((0x1f3af7f8 ^ 0x71b1ac91) - 80)).intern();
            final String normalStyle = new String(normalStyleChars(863212881 - -718376242 - 82)).intern();
            if (font != null) {
                titleView.setTextSize(2, font.size);

                if (normalStyle.equals(pushData.content.titleFont.style)) {
                    titleView.setTypeface(titleView.getTypeface(), android.graphics.Typeface.NORMAL);
                } else if (boldStyle.equals(pushData.content.titleFont.style)) {
                    titleView.setTypeface(titleView.getTypeface(), android.graphics.Typeface.BOLD);
                } else if (italicStyle.equals(pushData.content.titleFont.style)) {
                    titleView.setTypeface(titleView.getTypeface(), android.graphics.Typeface.ITALIC);
                }
            }
            // Letter spacing is in ems, so 0.1 adds a tenth of the text size between characters.
            titleView.setLetterSpacing((float) 0.1);
            titleView.setTextColor(titleColor);
            // Padding values are raw pixels, unlike the dp-converted sizes used for buttons and
            // the image.
            titleView.setPadding(27, 12, 27, 12);
            titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);

        //  --------------------------------------------------------------------------------------
            // Setup the body

            bodyView = new TextView(getContext());
            bodyView.setTag(BODY_TAG);

            //  Limit lines based on how many buttons are in the card
            PushData.Action[] actions = pushData.actions;
            // More buttons leave less room for the body. For example, no actions gives 5 lines, 2
            // actions give 3 lines, and 4 or more actions hit the floor of 2 lines.
            bodyView.setMaxLines(actions == null ? 5 : Math.max(2, 5 - actions.length));

            String bodyText = pushData.content.body;
            bodyView.setText(bodyText != null ? bodyText : "");
            // The body defaults to 12sp, overridden by bodyFont.size when a body font is present.
            bodyView.setTextSize(2, 12);

            final PushData.MsgFont bodyFont = pushData.content.bodyFont;
            if (bodyFont != null) {
                bodyView.setTextSize(2, bodyFont.size);

                if (normalStyle.equals(pushData.content.bodyFont.style)) {
                    bodyView.setTypeface(bodyView.getTypeface(), android.graphics.Typeface.NORMAL);
                } else if (boldStyle.equals(pushData.content.bodyFont.style)) {
                    bodyView.setTypeface(bodyView.getTypeface(), android.graphics.Typeface.BOLD);
                } else if (italicStyle.equals(pushData.content.bodyFont.style)) {
                    bodyView.setTypeface(bodyView.getTypeface(), android.graphics.Typeface.ITALIC);
                }
            }
            bodyView.setTextColor(bodyColor);
            bodyView.setGravity(Gravity.CENTER_HORIZONTAL);
            bodyView.setPadding(27, 12, 27, 12);
            bodyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //  --------------------------------------------------------------------------------------
            // Assemble the title and body content
            contentLayout = new LinearLayout(getContext());
            // The column repeats the card's background color so the content area matches the outer
            // background inside any border.
            contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setBackgroundColor(actionBackgroundColor);
            contentLayout.addView(titleView);
            contentLayout.addView(bodyView);

        //  --------------------------------------------------------------------------------------
            // Create the button layout
            this.buttonLayout = new LinearLayout(getContext());
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
            buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            // n advances once per array entry, including null entries, so tag slots follow array
            // positions.
            int n = 0;
            LayerDrawable deep;
            PushData.Action[] actions_ = pushData.actions;
            // A null actions array is treated as empty: no buttons are made and buttonLayout stays
            // empty.
            for (PushData.Action action : actions_ != null ? actions_ : new PushData.Action[0]) {
                Button button = new Button(getContext());
                button.setTag(BUTTON_TAGS[n++]);
                // With constrainWidths every button fills the column width; otherwise each wraps
                // its text. The height is fixed at 38dp either way.
                button.setLayoutParams(pushData.constrainWidths ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageHandler.dpToPx(context, 38)) : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ImageHandler.dpToPx(context, 38)));
                ((ViewGroup.MarginLayoutParams) button.getLayoutParams()).setMargins(0, 12, 0, 12);
                button.setPadding(ImageHandler.dpToPx(context, 5), 0, ImageHandler.dpToPx(context, 5), 0);
                // A null entry is skipped after its button was tagged and sized, so nothing is
                // added for it but its tag slot is used.
                if (action == null) {
                    continue;
                }

                // Name of the button
                String buttonText = action.label;
                buttonText = buttonText != null ? buttonText : "";
                int maxCharLimit = 18;
                // Labels are cut to 18 characters; for example, a 25-character label keeps only
                // its first 18.
                if (buttonText.length() > maxCharLimit) {
                    buttonText = buttonText.substring(0, maxCharLimit);
                }
                button.setText(buttonText);
                button.setTextSize(2, 12);

                // Button text font family
                button.setTypeface(android.graphics.Typeface.DEFAULT);
                if (action.font != null) {
                    button.setTextSize(2, action.font.size);
                    if (normalStyle.equals(action.font.style)) {
                        button.setTypeface(button.getTypeface(), android.graphics.Typeface.NORMAL);
                    } else if (boldStyle.equals(action.font.style)) {
                        button.setTypeface(button.getTypeface(), android.graphics.Typeface.BOLD);
                    } else if (italicStyle.equals(action.font.style)) {
                        button.setTypeface(button.getTypeface(), android.graphics.Typeface.ITALIC);
                    }
                }

                // Button background color and border toggle
                boolean switchStr = true;
                int color;
                if (action.background != null) {
                    // Without a background config the border is on by default. With one,
                    // background.border decides, and a missing color falls back to the card
                    // background.
                    switchStr = action.background.border;
                    color = action.background.color != null ? Color.parseColor(action.background.color) : actionBackgroundColor;
                } else {
                    color = actionBackgroundColor;
                }
                // The minimum width is 90 raw pixels.
                button.setMinWidth(90);
                // Button text defaults to the title color; an action font color, when present,
                // overrides it.
                button.setTextColor(titleColor);
                if (action.font != null) {
                    if (action.font.color != null) {
                        button.setTextColor(Color.parseColor(action.font.color));
                    }
                }

                // This plain color stays only when no layer drawable is built below; otherwise
                // setBackground replaces it.
                button.setBackgroundColor(color);
                button.setGravity(Gravity.CENTER);
                button.setAllCaps(false);
                // Clearing the state list animator removes the default press elevation animation,
                // so the flat layered background is not lifted.
                button.setStateListAnimator(null);

                // Button corner rounding, if requested
                int borderCornerRadius = action.cornerRadius > 0 ? ImageHandler.dpToPx(context, action.cornerRadius) : 0;
                // The radius is converted from dp and is 0 when cornerRadius is not positive, so
                // square corners need no RoundRectShape.
                final float btnBorderRadius = borderCornerRadius;
                // RoundRectShape takes eight values, an x and a y radius for each of the four
                // corners, all equal here.
                final float fltBorderRadii[] =
                        new float[]{btnBorderRadius, btnBorderRadius, btnBorderRadius, btnBorderRadius, btnBorderRadius, btnBorderRadius, btnBorderRadius, btnBorderRadius};

                //  Border layer, if enabled
                ShapeDrawable strokeShape = null;
                // The stroke layer starts as a plain rectangle and is swapped for a rounded one
                // when a corner radius is set.
                if (switchStr) {
                    strokeShape = new ShapeDrawable();
                    strokeShape.setShape(new RectShape());

                    // Rounded corner support
                    if (action.cornerRadius > 0) {
                        RoundRectShape roundedRect = new RoundRectShape(fltBorderRadii, null, null);
                        strokeShape.setShape(roundedRect);
                    }

                    // Black is used unless background.borderColor is given.
                    strokeShape.getPaint().setColor(Color.BLACK);
                    if (action.background != null && action.background.borderColor != null) {
                        strokeShape.getPaint().setColor(Color.parseColor(action.background.borderColor));
                    }
                    // Paint strokes straddle the shape edge, so a 4px stroke reaches 2px outside
                    // the rectangle. The inset of 2 applied below brings it back inside the
                    // button.
                    strokeShape.getPaint().setStrokeWidth(4);
                    strokeShape.getPaint().setStyle(android.graphics.Paint.Style.STROKE);
                }

                ShapeDrawable fillShape = null;
                // A fill layer exists only for an explicit background color. The plain-color
                // fallback above covers every other case.
                if (action.background != null && action.background.color != null) {
                    fillShape = new ShapeDrawable();
                    fillShape.setShape(new RectShape());
                    if (action.cornerRadius > 0) {
                        RoundRectShape roundedRect = new RoundRectShape(fltBorderRadii, null, null);
                        fillShape.setShape(roundedRect);
                    }
                    fillShape.getPaint().setColor(Color.parseColor(action.background.color));
                }

                // Combine border and fill layers
                if (strokeShape != null || fillShape != null) {
                    // layerCount ends up as the index of the fill layer: 1 when a stroke layer
                    // precedes it, 0 otherwise.
                    int layerCount = 0;
                    ArrayList<Drawable> layers = new ArrayList<>();
                    if (strokeShape != null) {
                        layers.add(strokeShape);
                        layerCount++;
                    }
                    layers.add(fillShape);
                    // Layers draw in list order, so the fill is painted over the stroke.
                    deep = new LayerDrawable(layers.toArray(new Drawable[0]));
                    if (fillShape != null) {
                        // The fill is inset 3px, so it sits inside the stroke's outer edge and
                        // overlaps its innermost pixel.
                        deep.setLayerInset(layerCount, 3, 3, 3, 3);
                    }
                    if (strokeShape != null) {
                        // Layer 0 is the stroke whenever strokeShape exists, since it was added
                        // first.
                        deep.setLayerInset(0, 2, 2, 2, 2);
                    }
                    button.setBackground(deep);
                }

                // Each listener holds its own action, so a click reports the event and link of the
                // button that was pressed.
                button.setOnClickListener(new ActionButtonListener(action));
                buttonLayout.addView(button);
            }

            // Merge the buttons into the content view
            contentLayout.addView(buttonLayout);

            // Orientation is read once from the resources configuration and decides the sizes of
            // both the content column and the image.
            int orientation = context.getResources().getConfiguration().orientation;
            LinearLayout.LayoutParams cLayout;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait the column is 320dp wide and, with weight 1, takes the leftover
                // space along the vertical axis. In landscape it is 245dp and wraps its height.
                cLayout = new LinearLayout.LayoutParams(ImageHandler.dpToPx(context, 320), ViewGroup.LayoutParams.MATCH_PARENT);
                cLayout.weight = 1;
            } else {
                cLayout = new LinearLayout.LayoutParams(ImageHandler.dpToPx(context, 245), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            contentLayout.setLayoutParams(cLayout);

        //  --------------------------------------------------------------------------------------
            // Assemble the image and content views for the card
            setOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : 1);
            // The wrapper is added when it exists, because imageView already belongs to it.
            if (this.imageContainer == null) {
                addView(imageView);
            } else {
                addView(imageContainer);
            }
            addView(contentLayout);
            // CENTER gravity centers the image and content column inside the card on both axes.
            setGravity(Gravity.CENTER);

        //  --------------------------------------------------------------------------------------
            // Make sure the image is the right size
            LinearLayout.LayoutParams imgLayout;
            // The image is 320x227dp in portrait and narrows to 235dp in landscape, where it sits
            // beside the 245dp column.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                imgLayout = new LinearLayout.LayoutParams(ImageHandler.dpToPx(context, 320), ImageHandler.dpToPx(context, 227));
            } else {
                imgLayout = new LinearLayout.LayoutParams(ImageHandler.dpToPx(context, 235), ImageHandler.dpToPx(context, 227));
            }
            imgLayout.gravity = Gravity.CENTER;
            if (imageView != null) {
                imageView.setLayoutParams(imgLayout);
            }

            // Set last, so only a card that finished every step carries ROOT_TAG.
            setTag(ROOT_TAG);
        } catch (Exception ex) {
            // Any exception above ends construction here, leaving whatever children were already
            // added; the localized message is preferred.
            String errorMsg = ex.getLocalizedMessage() != null ? ex.getLocalizedMessage() : ex.getMessage();
            if (errorMsg == null) {
                // Used only when the exception carries neither a localized nor a plain message.
                errorMsg = new String(fallbackErrorChars(-51 - 1545849953 ^ 0x9affc98c)).intern();
            }
            SLog.error(TAG, errorMsg);
        }
    }

    /**
     * Gives the inner listener class access to the private tag for its log call.
     */
    static String getLogTag() {
        return TAG;
    }

    /**
     * Builds the log prefix used when content colors fail to parse. Its first character is
     * 0xffff908f XOR i, and every other character is an XOR of an earlier-set one, so the text
     * depends only on i.
     */
    private static char[] contentColorErrorChars(int i) {
        char[] cs = new char[37];
        cs[1] = (char) (0xffff908f ^ i);
        cs[2] = (char) (cs[1] ^ 0xf);
        cs[20] = (char) (cs[2] ^ 0x13);
        cs[17] = (char) (cs[2] ^ 0xe);
        cs[23] = (char) (cs[2] ^ 0x11);
        cs[8] = (char) (cs[2] ^ 0xe);
        cs[22] = (char) (cs[17] ^ 0x1c);
        cs[35] = (char) (cs[22] ^ 0x49);
        cs[16] = (char) (cs[22] ^ 0x10);
        cs[27] = (char) (cs[8] ^ 9);
        cs[19] = (char) (cs[2] ^ 0xe);
        cs[32] = (char) (cs[2] ^ 8);
        cs[7] = (char) (cs[32] ^ 0x1d);
        cs[21] = (char) (cs[19] ^ 0x4f);
        cs[4] = (char) (cs[27] ^ 0xa);
        cs[3] = (char) (cs[4] ^ 0xe);
        cs[30] = (char) (cs[27] ^ 7);
        cs[14] = (char) (cs[3] ^ 7);
        cs[31] = (char) (cs[17] ^ 0x1b);
        cs[28] = (char) (cs[30] ^ 8);
        cs[18] = (char) (cs[1] ^ 2);
        cs[15] = (char) (cs[16] ^ 0x43);
        cs[33] = (char) (cs[3] ^ 0xd);
        cs[10] = (char) (cs[20] ^ 2);
        cs[12] = (char) (cs[22] ^ 1);
        cs[25] = (char) (cs[31] ^ 0x17);
        cs[24] = (char) (cs[16] ^ 6);
        cs[6] = (char) (cs[32] ^ 0x49);
        cs[26] = (char) (cs[17] ^ 6);
        cs[0] = (char) (cs[17] ^ 0x3a);
        cs[34] = (char) (cs[19] ^ 1);
        cs[29] = (char) (cs[7] ^ 0x17);
        cs[11] = (char) (cs[23] ^ 0x11);
        cs[36] = (char) (cs[20] ^ 0x52);
        cs[13] = (char) (cs[34] ^ 0x1d);
        cs[9] = (char) (cs[11] ^ 0x41);
        cs[5] = (char) (cs[32] ^ 0xc);
        return cs;
    }

    /**
     * Builds the style key compared against font styles. The characters derive from 0x225e XOR i,
     * so the single call site with its fixed argument always yields the same key.
     */
    private static char[] normalStyleChars(int i) {
        char[] cs = new char[6];
        cs[1] = (char) (0x225e ^ i);
        cs[4] = (char) (cs[1] ^ 0xe);
        cs[3] = (char) (cs[1] ^ 2);
        cs[0] = (char) (cs[4] ^ 0xf);
        cs[5] = (char) (cs[4] ^ 0xd);
        cs[2] = (char) (cs[0] ^ 0x1c);
        return cs;
    }

    /**
     * Builds the log prefix used when the graphic border color fails to parse, using the same
     * chained XOR scheme seeded from i.
     */
    private static char[] graphicBorderErrorChars(int i) {
        char[] cs = new char[25];
        cs[15] = (char) (0x4611 ^ i);
        cs[7] = (char) (cs[15] ^ 0x14);
        cs[14] = (char) (cs[7] ^ 0x11);
        cs[10] = (char) (cs[14] ^ 0x19);
        cs[13] = (char) (cs[10] ^ 0x49);
        cs[21] = (char) (cs[13] ^ 0x54);
        cs[5] = (char) (cs[7] ^ 0x41);
        cs[22] = (char) (cs[10] ^ 8);
        cs[9] = (char) (cs[21] ^ 7);
        cs[1] = (char) (cs[7] ^ 0x13);
        cs[0] = (char) (cs[1] ^ 0x37);
        cs[4] = (char) (cs[21] ^ 6);
        cs[11] = (char) (cs[22] ^ 0xf);
        cs[23] = (char) (cs[5] ^ 0x1a);
        cs[19] = (char) (cs[1] ^ 0x16);
        cs[18] = (char) (cs[9] ^ 0x53);
        cs[6] = (char) (cs[18] ^ 0x50);
        cs[16] = (char) (cs[14] ^ 3);
        cs[24] = (char) (cs[9] ^ 0x53);
        cs[12] = (char) (cs[7] ^ 6);
        cs[20] = (char) (cs[22] ^ 0);
        cs[2] = (char) (cs[19] ^ 0x16);
        cs[17] = (char) (cs[7] ^ 9);
        cs[3] = (char) (cs[12] ^ 8);
        cs[8] = (char) (cs[18] ^ 0x52);
        return cs;
    }

    /**
     * Builds the message logged when a caught exception has no message, chained from 0xfffffa8f
     * XOR i.
     */
    private static char[] fallbackErrorChars(int i) {
        char[] cs = new char[78];
        cs[18] = (char) (0xfffffa8f ^ i);
        cs[69] = (char) (cs[18] ^ 0x4f);
        cs[41] = (char) (cs[69] ^ 0x47);
        cs[68] = (char) (cs[41] ^ 0x17);
        cs[11] = (char) (cs[41] ^ 2);
        cs[0] = (char) (cs[18] ^ 0x2e);
        cs[73] = (char) (cs[68] ^ 3);
        cs[15] = (char) (cs[68] ^ 0);
        cs[3] = (char) (cs[41] ^ 0x12);
        cs[1] = (char) (cs[18] ^ 1);
        cs[63] = (char) (cs[69] ^ 0x49);
        cs[19] = (char) (cs[69] ^ 0x4e);
        cs[43] = (char) (cs[18] ^ 0x1f);
        cs[72] = (char) (cs[43] ^ 3);
        cs[57] = (char) (cs[11] ^ 9);
        cs[28] = (char) (cs[57] ^ 8);
        cs[70] = (char) (cs[69] ^ 0x4d);
        cs[75] = (char) (cs[18] ^ 8);
        cs[61] = (char) (cs[70] ^ 8);
        cs[22] = (char) (cs[69] ^ 0x43);
        cs[12] = (char) (cs[70] ^ 0x15);
        cs[71] = (char) (cs[3] ^ 0x10);
        cs[31] = (char) (cs[0] ^ 0x29);
        cs[14] = (char) (cs[73] ^ 0x16);
        cs[10] = (char) (cs[19] ^ 0x4e);
        cs[39] = (char) (cs[19] ^ 7);
        cs[59] = (char) (cs[73] ^ 1);
        cs[60] = (char) (cs[73] ^ 0x14);
        cs[45] = (char) (cs[75] ^ 0x14);
        cs[37] = (char) (cs[22] ^ 0x11);
        cs[29] = (char) (cs[71] ^ 0x45);
        cs[50] = (char) (cs[75] ^ 0x13);
        cs[55] = (char) (cs[57] ^ 0x1e);
        cs[42] = (char) (cs[61] ^ 0x45);
        cs[51] = (char) (cs[55] ^ 0x13);
        cs[54] = (char) (cs[3] ^ 0x1a);
        cs[65] = (char) (cs[28] ^ 0x49);
        cs[4] = (char) (cs[57] ^ 2);
        cs[47] = (char) (cs[51] ^ 0x41);
        cs[6] = (char) (cs[4] ^ 0);
        cs[33] = (char) (cs[10] ^ 0x4e);
        cs[17] = (char) (cs[43] ^ 0x19);
        cs[26] = (char) (cs[18] ^ 0x1d);
        cs[52] = (char) (cs[10] ^ 0);
        cs[25] = (char) (cs[26] ^ 0);
        cs[34] = (char) (cs[1] ^ 0x4e);
        cs[24] = (char) (cs[57] ^ 0x19);
        cs[40] = (char) (cs[63] ^ 7);
        cs[13] = (char) (cs[60] ^ 4);
        cs[48] = (char) (cs[72] ^ 0x17);
        cs[27] = (char) (cs[42] ^ 0x45);
        cs[53] = (char) (cs[37] ^ 0x14);
        cs[38] = (char) (cs[12] ^ 0xb);
        cs[32] = (char) (cs[37] ^ 0x17);
        cs[36] = (char) (cs[24] ^ 0x14);
        cs[20] = (char) (cs[43] ^ 0x50);
        cs[67] = (char) (cs[12] ^ 8);
        cs[5] = (char) (cs[47] ^ 0x4b);
        cs[23] = (char) (cs[34] ^ 0x43);
        cs[64] = (char) (cs[17] ^ 7);
        cs[9] = (char) (cs[42] ^ 0x4e);
        cs[74] = (char) (cs[17] ^ 8);
        cs[77] = (char) (cs[75] ^ 0x49);
        cs[30] = (char) (cs[3] ^ 2);
        cs[49] = (char) (cs[68] ^ 0x11);
        cs[66] = (char) (cs[49] ^ 0);
        cs[7] = (char) (cs[15] ^ 0x1f);
        cs[76] = (char) (cs[71] ^ 0);
        cs[58] = (char) (cs[23] ^ 2);
        cs[16] = (char) (cs[61] ^ 0x11);
        cs[56] = (char) (cs[10] ^ 0);
        cs[44] = (char) (cs[41] ^ 0x12);
        cs[62] = (char) (cs[32] ^ 0x45);
        cs[35] = (char) (cs[64] ^ 0x1e);
        cs[2] = (char) (cs[36] ^ 0x41);
        cs[46] = (char) (cs[26] ^ 0x1a);
        cs[21] = (char) (cs[11] ^ 0xa);
        cs[8] = (char) (cs[64] ^ 0x19);
        return cs;
    }

    /**
     * Builds the four-character style key that selects the bold typeface, seeded from 0x5b7b XOR
     * i.
     */
    private static char[] boldStyleChars(int i) {
        char[] cs = new char[4];
        cs[0] = (char) (0x5b7b ^ i);
        cs[3] = (char) (cs[0] ^ 6);
        cs[2] = (char) (cs[3] ^ 8);
        cs[1] = (char) (cs[3] ^ 0xb);
        return cs;
    }

    /**
     * Builds the default color text parsed for the title and body, seeded from 0x40ce XOR i.
     */
    private static char[] defaultColorChars(int i) {
        char[] cs = new char[7];
        cs[2] = (char) (0x40ce ^ i);
        cs[6] = (char) (cs[2] ^ 0);
        cs[3] = (char) (cs[6] ^ 0x51);
        cs[0] = (char) (cs[6] ^ 0x46);
        cs[1] = (char) (cs[3] ^ 0);
        cs[5] = (char) (cs[2] ^ 0x51);
        cs[4] = (char) (cs[2] ^ 0);
        return cs;
    }

    /**
     * Builds the default color text for the card and button backgrounds, seeded from 0xffffee62
     * XOR i.
     */
    private static char[] defaultBackgroundColorChars(int i) {
        char[] cs = new char[7];
        cs[0] = (char) (0xffffee62 ^ i);
        cs[5] = (char) (cs[0] ^ 0x46);
        cs[1] = (char) (cs[0] ^ 0x46);
        cs[3] = (char) (cs[5] ^ 0);
        cs[4] = (char) (cs[5] ^ 3);
        cs[2] = (char) (cs[0] ^ 0x45);
        cs[6] = (char) (cs[4] ^ 0);
        return cs;
    }

    /**
     * Builds the style key that selects the italic typeface, seeded from 0x3bc8 XOR i.
     */
    private static char[] italicStyleChars(int i) {
        char[] cs = new char[6];
        cs[3] = (char) (0x3bc8 ^ i);
        cs[1] = (char) (cs[3] ^ 0x18);
        cs[4] = (char) (cs[1] ^ 0x1d);
        cs[0] = (char) (cs[4] ^ 0);
        cs[5] = (char) (cs[1] ^ 0x17);
        cs[2] = (char) (cs[0] ^ 8);
        return cs;
    }

    /**
     * An inner class, not a static one, so that onClick can reach the outer view's
     * inAppActionListener and pass LargeIAMRootView.this.
     */
    private class ActionButtonListener implements View.OnClickListener {
        private PushData.Action action;

        public ActionButtonListener(PushData.Action action) {
            this.action = action;
        }

        /**
         * A click first logs the action, then forwards it. If no listener is set, the click has no
         * effect beyond the log.
         */
        @Override
        public void onClick(View v) {
            // Log the event
            char[] cs = new char[20];
            // The format text is rebuilt on every click with the same XOR chaining, seeded from
            // two constants.
            cs[17] = (char) (0x5792 ^ 0x57b2);
            cs[8] = (char) (cs[17] ^ 0x4f);
            cs[2] = (char) (cs[17] ^ 0x6d);
            cs[13] = (char) (cs[17] ^ 0x53);
            cs[3] = (char) (cs[17] ^ 0);
            cs[11] = (char) (cs[17] ^ 0);
            cs[0] = (char) (cs[17] ^ 0x69);
            cs[4] = (char) (cs[3] ^ 0x61);
            cs[15] = (char) (cs[4] ^ 0x64);
            cs[9] = (char) (cs[15] ^ 0x4b);
            cs[7] = (char) (cs[8] ^ 6);
            cs[19] = (char) (cs[11] ^ 0x53);
            cs[1] = (char) (cs[7] ^ 0x28);
            cs[14] = (char) (cs[17] ^ 0);
            cs[12] = (char) (cs[14] ^ 5);
            cs[5] = (char) (cs[8] ^ 0xc);
            cs[16] = (char) (cs[7] ^ 0x1a);
            cs[10] = (char) (cs[15] ^ 0x1f);
            cs[6] = (char) (cs[13] ^ 7);
            cs[18] = (char) (cs[15] ^ 0);
            // The label, link and event are passed as separate arguments to SLog.verbose after the
            // format text.
            SLog.verbose(getLogTag(), new String(cs).intern(), action.label, action.link, action.event);

            // Pass the event back to the listener
            if (inAppActionListener != null) {
                // The event comes before the link here, the reverse of their order in the log
                // call.
                inAppActionListener.onAction(LargeIAMRootView.this, action.event, action.link);
            }
        }
    }
}
