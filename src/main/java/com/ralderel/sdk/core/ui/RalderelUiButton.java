/*
 * A public view type for a button from the SDK core. It exposes getters and setters for the
 * button, icon and notification badge colors, the elevations, the open and close icon resources,
 * an overlay color and layout flags, plus click handling. Each override calls the same member of
 * InternalRalderelUiButton and passes its value through unchanged.
 */
package com.ralderel.sdk.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ralderel.sdk.core.internal.ui.InternalRalderelUiButton;

/**
 * Every override here only delegates to InternalRalderelUiButton, so behaviour changes belong in that
 * class; the overrides keep these members on this public type.
 */
public class RalderelUiButton extends InternalRalderelUiButton {

    /**
     * For creation in code; no attribute set reaches the superclass.
     */
    public RalderelUiButton(final Context context) {
        super(context);
    }

    @Override
    public int getButtonColor() {
        return super.getButtonColor();
    }

    /**
     * Marked for API 21 and above, so lint requires callers on older levels to guard the call. The
     * same holds for the other elevation members.
     */
    @Override
    @RequiresApi(api = 21)
    public float getButtonElevation() {
        return super.getButtonElevation();
    }

    /**
     * Returns a drawable resource id, not a drawable; setCloseUiIconId takes the same kind of id.
     */
    @Override
    @DrawableRes
    public int getCloseUiIconId() {
        return super.getCloseUiIconId();
    }

    @Override
    public int getIconColor() {
        return super.getIconColor();
    }

    @Override
    public int getNotificationsBadgeColor() {
        return super.getNotificationsBadgeColor();
    }

    @Override
    @RequiresApi(api = 21)
    public float getNotificationsBadgeElevation() {
        return super.getNotificationsBadgeElevation();
    }

    @Override
    public int getNotificationsBadgeTextColor() {
        return super.getNotificationsBadgeTextColor();
    }

    @Override
    @DrawableRes
    public int getOpenUiIconId() {
        return super.getOpenUiIconId();
    }

    /**
     * synchronized locks this button instance for the call. setOverlayColor and setOnClickListener
     * take the same lock, so these three calls never run at once on one button.
     */
    @Override
    public synchronized int getOverlayColor() {
        return super.getOverlayColor();
    }

    /**
     * Only forwards the flag; how it is applied is up to the superclass.
     */
    @Override
    public void setAddOverlayToParentView(final boolean addOverlayToParentView) {
        super.setAddOverlayToParentView(addOverlayToParentView);
    }

    @Override
    public void setAutoMaximizeOnCallUiVisible(final boolean autoMaximizeOnCallUiVisible) {
        super.setAutoMaximizeOnCallUiVisible(autoMaximizeOnCallUiVisible);
    }

    @Override
    public void setAutoUpdateUiBottomMargin(final boolean autoUpdateUiBottomMargin) {
        super.setAutoUpdateUiBottomMargin(autoUpdateUiBottomMargin);
    }

    @Override
    public void setButtonColor(final int color) {
        super.setButtonColor(color);
    }

    @Override
    @RequiresApi(api = 21)
    public void setButtonElevation(final float elevation) {
        super.setButtonElevation(elevation);
    }

    @Override
    public void setCloseUiIconId(@DrawableRes final int closeUiIconId) {
        super.setCloseUiIconId(closeUiIconId);
    }

    @Override
    public void setIconColor(final int color) {
        super.setIconColor(color);
    }

    @Override
    public void setNotificationsBadgeColor(final int color) {
        super.setNotificationsBadgeColor(color);
    }

    @Override
    @RequiresApi(api = 21)
    public void setNotificationsBadgeElevation(final float elevation) {
        super.setNotificationsBadgeElevation(elevation);
    }

    @Override
    public void setNotificationsBadgeTextColor(final int color) {
        super.setNotificationsBadgeTextColor(color);
    }

    /**
     * A null listener is passed through as is.
     */
    @Override
    public synchronized void setOnClickListener(@Nullable final View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
    }

    @Override
    public void setOpenUiIconId(@DrawableRes final int openUiIconId) {
        super.setOpenUiIconId(openUiIconId);
    }

    @Override
    public synchronized void setOverlayColor(final int color) {
        super.setOverlayColor(color);
    }

    /**
     * Used for XML inflation; the attribute set goes to the superclass unchanged.
     */
    public RalderelUiButton(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * defStyle is passed unchanged to the superclass constructor as its third argument.
     */
    public RalderelUiButton(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);
    }

}
