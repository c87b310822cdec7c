/*
 * Highlights a form field made of child views. On attach it finds a label, a divider and an edit
 * text by ids read from style attributes, and appends a hidden error text view after the existing
 * children. setError turns the edit text background, the divider and the label red and shows the
 * message. clearError puts back the background and label colors captured on attach and resets the
 * divider to grey. hasError records the state for isError, and both calls use the error view, so
 * they must come after the first attach.
 */
package com.evnorix.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cz.rb.app.smartphonebanking.R;

import validation.InputValidator;

import styleable.StyleableAttrs;

public class ErrorLayout extends LinearLayout {

    /**
     * Set to true by every setError call, even with a null message; only clearError sets it back
     * to false.
     */
    private boolean hasError = false;

    // resource id set in style xml
    @IdRes
    private int editTextId;
    // resource id set in style xml
    @IdRes
    private int dividerId;
    // resource id set in style xml
    @IdRes
    private int textViewId;

    /**
     * These views are found on attach; each one stays null when its id attribute is 0.
     */
    private TextView editTextView;
    private View dividerView;
    private RbTextView labelView;
    /**
     * Captured on attach, before any error styling, so that clearError can put it back.
     */
    private Drawable editBackground;
    private ColorStateList labelColors;

    private AppCompatTextView errorView;


    /**
     * Reads no style attributes, so all three ids stay 0 and no child is looked up on attach.
     */
    public ErrorLayout(Context context) {
        super(context);
    }

    public ErrorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
    }

    public ErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(context, attrs);
    }

    public void clearError() {
        hasError = false;

        if (editTextView != null) {
            editTextView.setBackground(editBackground);
        }

        if (dividerView != null) {
            // getFocusedChild gives the direct child that holds or contains focus. With no such
            // child, or when it is a nested group, the lighter transparent grey is used; otherwise
            // the darker grey is used.
            if (getFocusedChild() == null || getFocusedChild() instanceof ViewGroup) {
                dividerView.setBackgroundColor(
                        getResources().getColor(R.color.spbGreyBBtransparent));
            } else {
                dividerView.setBackgroundColor(getResources().getColor(R.color.spbGrey66));
            }
        }

        if (labelView != null) {
            labelView.setTextColor(labelColors);
        }

        errorView.setVisibility(GONE);
    }

    public void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs,
                StyleableAttrs.ErrorLayoutOption, 0, 0);
        // Indices follow StyleableAttrs.ErrorLayoutOption: 0 is the edit text, 1 the label, 2 the
        // divider. A missing attribute yields 0, which onAttachedToWindow treats as absent.
        this.textViewId  = ta.getResourceId(1, 0);
        this.dividerId  = ta.getResourceId(2, 0);
        this.editTextId  = ta.getResourceId(0, 0);
        ta.recycle();
    }

    public boolean isError() {
        return hasError;
    }

    @Nullable
    public TextView getEditText() {
        return editTextView;
    }

    /**
     * Returns null, so callers must handle the case of no validator.
     */
    public InputValidator getValidator() {
        //noop
        return null;
    }

    public void setError(@Nullable String error) {
        setError(error, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (textViewId != 0) {
            labelView = findViewById(textViewId);
            // These saved colors are what clearError restores after setError has painted the label
            // red.
            labelColors = labelView.getTextColors();
        }

        if (dividerId != 0) {
            dividerView = findViewById(dividerId);
        }

        if (editTextId != 0) {
            editTextView = findViewById(editTextId);
            if (editTextView != null) {
                editBackground = editTextView.getBackground();
            }
        }

        // Created on the first attach and appended after the existing children, hidden until
        // setError passes text; a later attach keeps it.
        if (errorView != null) {
            return;
        }
        errorView = new AppCompatTextView(getContext());
        errorView.setTextAppearance(getContext(), R.style.spbBase_Padding);
        errorView.setTextColor(getResources().getColor(R.color.red_notification));
        errorView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        errorView.setGravity(Gravity.RIGHT);
        addView(errorView);
        errorView.setVisibility(GONE);

    }

    public void setValidator(InputValidator inputValidator) {
        //noop
    }

    public void setError(@Nullable String error, boolean shouldRequestFocus) {
        if(shouldRequestFocus){
            requestFocus();
        }
        hasError = true;

        if (editTextView != null) {
            editTextView.setBackgroundResource(R.drawable.edittext_bg_error);
        }
        if (dividerView != null) {
            dividerView.setBackgroundColor(
                    getResources().getColor(R.color.red_notification));
        }
        if (labelView != null) {
            labelView.setTextColor(getResources().getColor(R.color.red_notification));
        }

        // A null message hides the error text but keeps the red styling and leaves hasError set.
        if(error != null){
            errorView.setText(error);
            errorView.setVisibility(VISIBLE);
        }else{
            errorView.setVisibility(GONE);
        }

    }

}
