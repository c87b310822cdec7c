package com.ralderel.sdk.core.internal.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralderel.sdk.core.RalderelEventReceiver;
import com.ralderel.sdk.core.ui.RalderelUiButton;
import com.ralderel.sdk.core.ui.RalderelUiEventReceiver;

import sdk.ColorResources;
import sdk.DimenResources;
import sdk.DrawableResources;
import sdk.IdResources;
import sdk.SdkSession;
import sdk.StyleableResources;

import screen.ScreenMetrics;

import uistate.UiScreen;

public abstract class InternalRalderelUiButton extends RelativeLayout {

    private static final String TAG                    = RalderelUiButton.class.getSimpleName();
    private static final long ANIMATION_DURATION       = 200L;

    private boolean addOverlayToParentView;
    private boolean autoUpdateUiBottomMargin;
    private boolean autoMaximizeOnCallUiVisible        = true;
    private boolean visible;
    private boolean callUiVisible; // this tracks the actual auto maximize state of the ui, while autoMaximizeOnCallUiVisible represents state of the setting

    private float buttonElevation;
    private float notificationsBadgeElevation;

    private int buttonColor;
    private int iconColor;
    private int notificationsBadgeColor;
    private int notificationsBadgeTextColor;
    private int overlayColor;

    private int openUiIconId;
    private int closeUiIconId;

    private int unreadCount                 = 0;

    private OnClickListener  onClickListener;
    private FloatingActionButton fab;

    private TextView notificationsBadge;
    private RalderelEventReceiver eventReceiver;
    private RalderelUiEventReceiver uiEventReceiver;

    private View overlayView;

    protected InternalRalderelUiButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr, 0);
        initViews();
    }

    protected InternalRalderelUiButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0, 0);
        initViews();
    }

    protected InternalRalderelUiButton(Context context) {
        this(context, null);
    }

    private static Drawable tintedIcon(Context context, @DrawableRes int drawable, @ColorInt int color) {
        final Drawable icon = DrawableCompat.wrap(context.getResources().getDrawable(drawable, context.getTheme()));
        DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
        return icon;
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, StyleableResources.RalderelUiButton, defStyleAttr, defStyleRes);
        try {
            autoUpdateUiBottomMargin        = arr.getBoolean(         StyleableResources.RalderelUiButton_autoUpdateUiBottomMargin, false);
            addOverlayToParentView          = arr.getBoolean(         StyleableResources.RalderelUiButton_addOverlayToParentView, true);

            buttonElevation                 = arr.getDimension(       StyleableResources.RalderelUiButton_buttonElevation, getResources().getDimension(DimenResources.ralderel_ui_button_elevation_default));

            buttonColor                     = arr.getColor(           StyleableResources.RalderelUiButton_buttonColor, getResources().getColor(ColorResources.ralderel_ui_button_color_default));
            iconColor                       = arr.getColor(           StyleableResources.RalderelUiButton_iconColor, getResources().getColor(ColorResources.ralderel_ui_button_icon_color_default));

            openUiIconId                    = arr.getResourceId(      StyleableResources.RalderelUiButton_openUiIcon, DrawableResources.ic_chat);
            closeUiIconId                   = arr.getResourceId(      StyleableResources.RalderelUiButton_closeUiIcon, DrawableResources.ic_arrow_down);

            notificationsBadgeElevation     = arr.getDimension(       StyleableResources.RalderelUiButton_notificationsBadgeElevation, getResources().getDimension(DimenResources.ralderel_ui_button_notification_badge_elevation));
            notificationsBadgeColor         = arr.getColor(           StyleableResources.RalderelUiButton_notificationsBadgeColor, getResources().getColor(ColorResources.ralderel_ui_button_notifications_badge_color_default));
            notificationsBadgeTextColor     = arr.getColor(           StyleableResources.RalderelUiButton_notificationsBadgeTextColor, getResources().getColor(ColorResources.ralderel_ui_button_notifications_badge_text_color_default));

            overlayColor                    = arr.getColor(           StyleableResources.RalderelUiButton_overlayColor, getResources().getColor(ColorResources.ralderel_ui_button_overlay_color));
        } finally {
            arr.recycle();
        }
    }

    private void initViews() {
        fab = new FloatingActionButton(getContext());
        fab.setId(IdResources.ralderel_ui_button_internal_id);
        fab.setBackgroundTintList(ColorStateList.valueOf(buttonColor));
        fab.setImageDrawable(tintedIcon(getContext(), openUiIconId, iconColor));

        fab.setElevation(buttonElevation);
        fab.setTranslationZ(0);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = (int) getResources().getDimension(DimenResources.ralderel_ui_button_internal_margin);
        params.leftMargin = margin;
        params.topMargin = margin;
        params.rightMargin = margin;
        params.bottomMargin = margin;

        addView(fab, params);
        updateOverlay();

        if (!isInEditMode()) {
            setVisibility(GONE);
            applyUiVisibility(isUiOpen());
            setVisibleAnimated(SdkSession.getInstance().isConnected());
            SdkSession.getInstance().setUiButtonPresent(true);
        } else {
            unreadCount = 5;
            updateBadge();
        }
    }

    private void setVisibleAnimated(boolean visible) {
        if (visible && !this.visible) {
            this.visible = true;
            setVisibility(VISIBLE);
            Animation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(ANIMATION_DURATION);
            startAnimation(fadeIn);
        } else if (!visible && this.visible) {
            this.visible = false;
            Animation fadeIn = new AlphaAnimation(1, 0);
            fadeIn.setDuration(ANIMATION_DURATION);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation p1) {
                }

                @Override
                public void onAnimationEnd(Animation p1) {
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation p1) {
                }
            });
            startAnimation(fadeIn);
        }
    }

    private void registerReceivers() {
        super.setOnClickListener(this::dispatchClick);

        this.eventReceiver = new RalderelEventReceiver(getContext()) {
            @Override
            protected void onConnectionStateChanged(final boolean connected) {
                post(() -> applyVisibility(connected));
            }

            private void applyVisibility(final boolean connected) {
                setVisibleAnimated(connected);
                applyUiVisibility(isUiOpen());
                if (!connected) {
                    unreadCount = 0;
                    updateBadge();
                }
            }

            @Override
            protected void onCountUpdated(final int counter) {
                post(() -> applyBadgeCount(counter));
            }

            private void applyBadgeCount(final int counter) {
                unreadCount = counter;
                updateBadge();
            }
        };

        this.uiEventReceiver = new RalderelUiEventReceiver(getContext()) {
            @Override
            protected void onLoadingChanged(boolean loading) {
                boolean oldVisible = callUiVisible;
                if (autoMaximizeOnCallUiVisible) {
                    callUiVisible = loading;
                } else {
                    callUiVisible = false;
                }
                if (oldVisible != callUiVisible) {
                    post(() -> refreshLayout(InternalRalderelUiButton.this));
                }
            }

            private static void refreshLayout(InternalRalderelUiButton theButton) {
                theButton.updateBottomMargin();
            }

            @Override
            protected void onStateChanged(UiScreen screenState) {
                post(() -> applyAnimationState(screenState));
            }

            private void applyAnimationState(final UiScreen screenState) {
                handleAnimationState(screenState);
            }
        };
    }

    /**
     * Options:
     * - FADED_IN
     * - FADE_IN
     * - FADED_OUT
     * - FADE_OUT
     */
    private void handleAnimationState(final UiScreen uiScreen) {
        boolean refresh = false;
        switch (uiScreen) {
            case FADED_IN:
                refresh = true;
                showOverlayFaded();
                break;

            case FADED_OUT:
                refresh = true;
                hideOverlay();
                break;

            case FADE_OUT:
                refresh = true;
                fadeOutOverlay();
                break;

            case FADE_IN:
                refresh = true;
                fadeInOverlay();
                break;
            default: {
                char[] chars = new char[51];
                chars[6] = (char) (0xffffde15 ^ 0xffffde7b);
                chars[12] = (char) (chars[6] ^ 0x1b);
                chars[32] = (char) (chars[12] ^ 0x1c);
                chars[28] = (char) (chars[6] ^ 0x1c);
                chars[9] = (char) (chars[32] ^ 7);
                chars[38] = (char) (chars[32] ^ 0x49);
                chars[24] = (char) (chars[32] ^ 0);
                chars[3] = (char) (chars[9] ^ 0);
                chars[2] = (char) (chars[38] ^ 0x4b);
                chars[36] = (char) (chars[32] ^ 7);
                chars[22] = (char) (chars[12] ^ 0x1c);
                chars[4] = (char) (chars[28] ^ 0x1d);
                chars[13] = (char) (chars[38] ^ 0x75);
                chars[44] = (char) (chars[24] ^ 0);
                chars[46] = (char) (chars[6] ^ 7);
                chars[18] = (char) (chars[13] ^ 0x3c);
                chars[33] = (char) (chars[3] ^ 0x1a);
                chars[43] = (char) (chars[9] ^ 0x1d);
                chars[1] = (char) (chars[2] ^ 5);
                chars[7] = (char) (chars[9] ^ 0x4e);
                chars[0] = (char) (chars[6] ^ 0x3b);
                chars[21] = (char) (chars[46] ^ 0xb);
                chars[17] = (char) (chars[36] ^ 0x38);
                chars[40] = (char) (chars[17] ^ 0x24);
                chars[26] = (char) (chars[28] ^ 0xb);
                chars[23] = (char) (chars[28] ^ 0x1e);
                chars[11] = (char) (chars[38] ^ 0x4c);
                chars[48] = (char) (chars[32] ^ 7);
                chars[34] = (char) (chars[23] ^ 5);
                chars[31] = (char) (chars[43] ^ 0);
                chars[16] = (char) (chars[11] ^ 5);
                chars[25] = (char) (chars[43] ^ 7);
                chars[5] = (char) (chars[48] ^ 0x19);
                chars[39] = (char) (chars[44] ^ 0x3d);
                chars[45] = (char) (chars[38] ^ 0x54);
                chars[20] = (char) (chars[6] ^ 7);
                chars[42] = (char) (chars[39] ^ 0x3a);
                chars[29] = (char) (chars[20] ^ 8);
                chars[10] = (char) (chars[43] ^ 0x11);
                chars[8] = (char) (chars[36] ^ 0x3b);
                chars[14] = (char) (chars[11] ^ 5);
                chars[41] = (char) (chars[31] ^ 0x12);
                chars[19] = (char) (chars[14] ^ 0x1a);
                chars[49] = (char) (chars[7] ^ 0x1a);
                chars[47] = (char) (chars[29] ^ 0xe);
                chars[37] = (char) (chars[9] ^ 0x4f);
                chars[27] = (char) (chars[47] ^ 0x3b);
                chars[35] = (char) (chars[49] ^ 0x55);
                chars[50] = (char) (chars[10] ^ 0x42);
                chars[30] = (char) (chars[5] ^ 0x19);
                chars[15] = (char) (chars[6] ^ 0x3b);
                throw new IllegalArgumentException(new String(chars).intern() + uiScreen);
            }
        }
        if (refresh) {
            updateBottomMargin();
        }
    }

    private void updateBottomMargin() {
        if (isInEditMode()) {
            return;
        }
        if (!autoUpdateUiBottomMargin) {
            return;
        }
        if (getVisibility() != VISIBLE) {
            return;
        }
        Rect visibleRect = new Rect();
        if (!getGlobalVisibleRect(visibleRect)) {
            return;
        }

        if (callUiVisible) {
            SdkSession.getInstance().setUiMargins(SdkSession.getInstance().getUiTopMargin(), 0); // no margin required
            return;
        }

        // set actual margin
        int topMargin = 0;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof MarginLayoutParams) {
            topMargin = ((MarginLayoutParams) layoutParams).topMargin;
        }

        final int bottomMargin = calculateBottomMargin(visibleRect.top, topMargin, (Activity) getContext());
        SdkSession.getInstance().setUiMargins(SdkSession.getInstance().getUiTopMargin(), bottomMargin);
    }

    /**
     * Calculates the distance from the top of the floating action button (without its top margin) to the visible screen bottom.
     *
     * @param topY      the y position of the top of the floating action button
     * @param topMargin the top margin of the floating action button
     * @param activity  the activity used to calculate the values
     * @return the calculated margin
     */
    protected static int calculateBottomMargin(final int topY, final int topMargin, final Activity activity) {
        final Point displaySize = ScreenMetrics.getDisplaySize(activity);
        final int statusBarHeight = ScreenMetrics.getStatusBarHeight(activity);

        final int absoluteScreenHeight = displaySize.y + statusBarHeight;
        // detect if the device has a separate bottom bar
        boolean separateBottomBar = ScreenMetrics.hasSeparateBottomBar(activity);
        final int visibleScreenHeight;
        if (separateBottomBar) {
            visibleScreenHeight = absoluteScreenHeight;
        } else {
            // without a separate bottom bar, half of the additional content height is subtracted
            visibleScreenHeight = (int) (absoluteScreenHeight - ScreenMetrics.getAdditionalContentHeight(activity) / 2.0f);
        }

        final int distanceToBottom = visibleScreenHeight - (topY - topMargin);
        return distanceToBottom;
    }

    private void applyUiVisibility(boolean isUiOpen) {
        handleAnimationState(isUiOpen ? UiScreen.FADED_IN: UiScreen.FADED_OUT);
    }

    @Override
    public synchronized void setOnClickListener(final @Nullable OnClickListener l) {
        onClickListener = l;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerReceivers();
    }

    @Override
    protected void onDetachedFromWindow() {
        unregisterReceivers();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b){
        super.onLayout(changed,l,t,r,b);
        updateBottomMargin();
    }

    private  void unregisterReceivers() {
        super.setOnClickListener(null);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(eventReceiver);
        eventReceiver = null;

        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(uiEventReceiver);
        uiEventReceiver = null;
    }

    private void fadeOutOverlay() {
        fab.setImageDrawable(tintedIcon(getContext(), openUiIconId, iconColor));

        synchronized (this) {
            if (overlayView != null) {
                Animation fadeOut = new AlphaAnimation(1, 0);
                fadeOut.setDuration(ANIMATION_DURATION);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation p1) {
                    }

                    @Override
                    public void onAnimationEnd(Animation p1) {
                        synchronized (InternalRalderelUiButton.this) {
                            if (overlayView != null) {
                                overlayView.setAlpha(0);
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation p1) {
                    }
                });
                overlayView.startAnimation(fadeOut);
                overlayView.setOnClickListener(null);
            }
        }
    }

    private void hideOverlay() {
        fab.setImageDrawable(tintedIcon(getContext(), openUiIconId, iconColor));
        synchronized (this) {
            if (overlayView != null) {
                overlayView.setAlpha(0);
                overlayView.setOnClickListener(null);

                if (overlayView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) overlayView.getParent()).removeView(overlayView);
                }
            }
        }
    }

    private void showCloseState() {
        setVisibleAnimated(true);
        fab.setImageDrawable(tintedIcon(getContext(), closeUiIconId, iconColor));
        attachOverlay();
    }

    private void showOverlayFaded() {
        showCloseState();
        synchronized (this) {
            if (overlayView != null)
                overlayView.setAlpha(1);
        }
    }

    private void fadeInOverlay() {
        showCloseState();
        synchronized (this) {
            if (overlayView != null) {
                overlayView.setAlpha(1);
                Animation fadeIn = new AlphaAnimation(0, 1);
                fadeIn.setDuration(ANIMATION_DURATION);
                overlayView.startAnimation(fadeIn);
            }
        }
    }

    private boolean isUiOpen() {
        return isInEditMode() || SdkSession.getInstance().isUiOpen();
    }

    private void onOverlayClick(final View view) {
        if (isInEditMode()) return;
        SdkSession.getInstance().setUiOpen(false, null, null);
    }

    private void dispatchClick(final View view) {
        toggleUi();
        synchronized (this) {
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
    }

    private void onAutoMaximizeChanged(final Boolean callUiOpen) {
        callUiVisible = callUiOpen != null && callUiOpen;
        updateBottomMargin();
    }

    private void onAutoMaximizeOff() {
        callUiVisible = false;
        updateBottomMargin();
    }

    private void toggleUi() {
        if (isInEditMode()) return;
        SdkSession.getInstance().setUiOpen(!isUiOpen(), null, null);
    }

    @ColorInt
    protected int getButtonColor() {
        return buttonColor;
    }

    @SuppressWarnings("unused")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected float getButtonElevation() {
        return buttonElevation;
    }

    @SuppressWarnings("unused")
    @DrawableRes
    protected int getCloseUiIconId() {
        return closeUiIconId;
    }

    @SuppressWarnings("unused")
    @ColorInt
    protected int getIconColor() {
        return iconColor;
    }

    @SuppressWarnings("unused")
    @ColorInt
    protected int getNotificationsBadgeColor() {
        return notificationsBadgeColor;
    }

    @SuppressWarnings("unused")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected float getNotificationsBadgeElevation() {
        return notificationsBadgeElevation;
    }

    @SuppressWarnings("unused")
    @ColorInt
    protected int getNotificationsBadgeTextColor() {
        return notificationsBadgeTextColor;
    }

    @SuppressWarnings("unused")
    @DrawableRes
    protected int getOpenUiIconId() {
        return openUiIconId;
    }

    @ColorInt
    protected synchronized int getOverlayColor() {
        return overlayColor;
    }

    protected void setAddOverlayToParentView(boolean addOverlayToParentView) {
        this.addOverlayToParentView = addOverlayToParentView;
        updateOverlay();
    }

    protected void setAutoMaximizeOnCallUiVisible(boolean autoMaximizeOnCallUiVisible) {
        this.autoMaximizeOnCallUiVisible = autoMaximizeOnCallUiVisible;
        if (autoMaximizeOnCallUiVisible) {
            SdkSession.getInstance().observeAutoMaximize(this::onAutoMaximizeChanged, this::onAutoMaximizeOff);
        } else {
            callUiVisible = false;
            updateBottomMargin();
        }
    }

    private synchronized void updateOverlay() {
        if (addOverlayToParentView && overlayView == null) {
            overlayView = new View(getContext());
            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            overlayView.setLayoutParams(overlayParams);
            overlayView.setBackgroundColor(overlayColor);
            if (isUiOpen()) {
                attachOverlay();
            }
        } else if (!addOverlayToParentView && overlayView != null) {
            if (overlayView.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlayView.getParent()).removeView(overlayView);
            }
            overlayView.setOnClickListener(null);
            overlayView = null;
        }
    }

    private synchronized void attachOverlay() {
        if (overlayView != null && overlayView.getParent() == null && getParent() instanceof ViewGroup) {
            final int floatingButtonPosition = ((ViewGroup) getParent()).indexOfChild(InternalRalderelUiButton.this);
            ((ViewGroup) getParent()).addView(overlayView, floatingButtonPosition);
            overlayView.setOnClickListener(this::onOverlayClick);
        }
    }

    @SuppressWarnings("unused")
    protected void setAutoUpdateUiBottomMargin(boolean autoUpdateUiBottomMargin) {
        this.autoUpdateUiBottomMargin = autoUpdateUiBottomMargin;
        updateBottomMargin();
    }

    @SuppressWarnings("unused")
    protected void setButtonColor(@ColorInt int buttonColor) {
        this.buttonColor = buttonColor;
        fab.setBackgroundTintList(ColorStateList.valueOf(buttonColor));
    }

    @SuppressWarnings("unused")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void setButtonElevation(float buttonElevation) {
        this.buttonElevation = buttonElevation;
        fab.setElevation(buttonElevation);
    }

    @SuppressWarnings("unused")
    protected void setCloseUiIconId(@DrawableRes int closeUiIconId) {
        this.closeUiIconId = closeUiIconId;
        if (isUiOpen()) {
            fab.setImageDrawable(tintedIcon(getContext(), closeUiIconId, iconColor));
        }
    }

    @SuppressWarnings("unused")
    protected void setIconColor(@ColorInt int iconColor) {
        this.iconColor = iconColor;
        if (isUiOpen()) {
            fab.setImageDrawable(tintedIcon(getContext(), closeUiIconId, iconColor));
        } else {
            fab.setImageDrawable(tintedIcon(getContext(), openUiIconId, iconColor));
        }
    }

    @SuppressWarnings("unused")
    protected void setNotificationsBadgeColor(@ColorInt int notificationsBadgeColor) {
        this.notificationsBadgeColor = notificationsBadgeColor;

        final GradientDrawable notificationShape = (GradientDrawable) getResources().getDrawable(DrawableResources.shape_badge_notifications, getContext().getTheme());
        notificationShape.setColor(this.notificationsBadgeColor);
        if (notificationsBadge != null) {
            notificationsBadge.setBackground(notificationShape);
        }
    }

    @SuppressWarnings("unused")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void setNotificationsBadgeElevation(float notificationsBadgeElevation) {
        this.notificationsBadgeElevation = notificationsBadgeElevation;
        if (notificationsBadge != null) {
            notificationsBadge.setElevation(notificationsBadgeElevation);
        }
    }

    @SuppressWarnings("unused")
    protected void setNotificationsBadgeTextColor(@ColorInt int notificationsBadgeTextColor) {
        this.notificationsBadgeTextColor = notificationsBadgeTextColor;
        if (notificationsBadge != null) {
            notificationsBadge.setTextColor(notificationsBadgeTextColor);
        }
    }

    @SuppressWarnings("unused")
    protected void setOpenUiIconId(@DrawableRes int openUiIconId) {
        this.openUiIconId = openUiIconId;
        if (!isUiOpen()) {
            fab.setImageDrawable(tintedIcon(getContext(), openUiIconId, iconColor));
        }
    }

    protected synchronized void setOverlayColor(@ColorInt int overlayColor) {
        this.overlayColor = overlayColor;
        if (overlayView != null) {
            overlayView.setBackgroundColor(overlayColor);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        visible = visibility == VISIBLE;
    }

    private synchronized void updateBadge() {
        if (notificationsBadge == null) {
            notificationsBadge = new TextView(getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_END, fab.getId());
            params.addRule(RelativeLayout.ALIGN_TOP, fab.getId());
            params.setMargins(
                    (int) getResources().getDimension(DimenResources.ralderel_ui_button_notification_badge_internal_margin_left),
                    (int) getResources().getDimension(DimenResources.ralderel_ui_button_notification_badge_internal_margin_top),
                    (int) getResources().getDimension(DimenResources.ralderel_ui_button_notification_badge_internal_margin_right),
                    (int) getResources().getDimension(DimenResources.ralderel_ui_button_notification_badge_internal_margin_bottom)
            );

            notificationsBadge.setElevation(notificationsBadgeElevation);
            notificationsBadge.setTranslationZ(2);

            notificationsBadge.setGravity(Gravity.CENTER);

            notificationsBadge.setPadding(
                    (int) getResources().getDimension(DimenResources.ralderel_ui_button_notification_badge_internal_padding_left),
                    (int) getResources().getDimension(DimenResources.ralderel_ui_button_notification_badge_internal_padding_top),
                    (int) getResources().getDimension(DimenResources.ralderel_ui_button_notification_badge_internal_padding_right),
                    (int) getResources().getDimension(DimenResources.ralderel_ui_button_notification_badge_internal_padding_bottom)
            );
            notificationsBadge.setTextColor(notificationsBadgeTextColor);
            final GradientDrawable smallNotificationShape = (GradientDrawable) getResources().getDrawable(DrawableResources.shape_badge_notifications, getContext().getTheme());
            smallNotificationShape.setColor(notificationsBadgeColor);
            notificationsBadge.setBackground(smallNotificationShape);
            notificationsBadge.setTextSize(12);
            addView(notificationsBadge, params);
        }

        int counter = unreadCount;

        if (counter > 0) {
            if (counter > 9) {
                char[] chars = new char[2];
                chars[1] = (char) (0xffffa879 ^ 0xffffa852);
                chars[0] = (char) (chars[1] ^ 0x12);
                notificationsBadge.setText(new String(chars).intern());
            } else {
                notificationsBadge.setText(String.valueOf(counter));
            }
            notificationsBadge.setVisibility(VISIBLE);
        } else {
            notificationsBadge.setVisibility(GONE);
        }
    }
}
