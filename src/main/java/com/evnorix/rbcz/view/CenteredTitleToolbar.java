/*
 * Toolbar that adds its own single-line title view, which cuts off long text with an ellipsis at
 * the end, and after each layout shifts that view sideways so its middle sits at the middle of the
 * screen width rather than of the toolbar. setupTitle runs from every constructor. It reads the
 * display size once and caches the screen width and the maximum title width. The setTitle
 * overrides put text into that view, cap its width and request a layout, and onLayout then does
 * the recentering.
 */
package com.evnorix.rbcz.view;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import cz.rb.app.smartphonebanking.R;

public class CenteredTitleToolbar extends Toolbar {

    private AppCompatTextView titleView;
    private int screenWidth;
    private int maxTitleWidth;
    private boolean centerTitle = true;

    public CenteredTitleToolbar(Context context) {
        super(context);
        setupTitle();
    }

    public CenteredTitleToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupTitle();
    }

    public CenteredTitleToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTitle();
    }

    /**
     * The null check keeps the first title view when this is called again; without it a second
     * text view would be added to the toolbar.
     */
    private void setupTitle() {
        if (titleView != null) {
            return;
        }
        screenWidth = getScreenSize().x;
        // Example: a 1080 px screen and a 160 px padding give a maximum title width of 920 px,
        // which each setTitle applies.
        maxTitleWidth = screenWidth - getResources().getDimensionPixelSize(R.dimen.actionBarTitlePadding);

        titleView = new AppCompatTextView(getContext());
        titleView.setTextAppearance(getContext(), R.style.ToolbarTitleText);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setLines(1);
        // The initial title text is assembled from char constants before the view is added.
        char[] chars = new char[5];
        chars[1] = (char) (0xffff942f ^ 0xffff9446);
        chars[3] = (char) (chars[1] ^ 5);
        chars[0] = (char) (chars[3] ^ 0x38);
        chars[2] = (char) (chars[3] ^ 0x18);
        chars[4] = (char) (chars[0] ^ 0x31);
        titleView.setText(new String(chars).intern());
        addView(titleView);
    }

    private Point getScreenSize(){
        char[] chars = new char[6];
        chars[2] = (char) (0x2d05 ^ 0x2d6b);
        chars[4] = (char) (chars[2] ^ 1);
        chars[1] = (char) (chars[2] ^ 7);
        chars[5] = (char) (chars[4] ^ 0x18);
        chars[3] = (char) (chars[2] ^ 0xa);
        chars[0] = (char) (chars[5] ^ 0);
        // The string built above is passed as the service name and the result is cast to
        // WindowManager; getSize then fills the point with the default display's size.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(new String(chars).intern());
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // calculate the center of the title view with screen width
        if (centerTitle) {
            int [] location = new int[2];
            titleView.getLocationOnScreen(location);
            // The screen location already includes the current translationX, so adding this offset
            // to it moves the view's centre to screenWidth / 2. Example: left edge at 300, width
            // 200, screen 1080 gives -300 + 540 - 100 = 140, so the left edge moves to 440 and the
            // centre to 540.
            float titleMiddleTranslationX = - location[0] + screenWidth / 2 - titleView.getWidth() / 2;
            titleView.setTranslationX(titleView.getTranslationX() + titleMiddleTranslationX);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView == null) {
            setupTitle();
        }
        // A null or empty title hides the view with GONE, so it takes up no space.
        titleView.setVisibility(title != null && title.length() > 0 ? VISIBLE : GONE);
        titleView.setText(title);
        titleView.setMaxWidth(maxTitleWidth);
        requestLayout();
    }

    @Override
    public void setTitle(int resId) {
        // This overload always makes the title visible, whatever text the resource holds.
        titleView.setVisibility(VISIBLE);
        titleView.setText(resId);
        titleView.setMaxWidth(maxTitleWidth);
        requestLayout();
    }

    /**
     * A later setTitle call sets the visibility again and overrides what is set here.
     */
    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }
}
