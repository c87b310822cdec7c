/*
 * Shows a row of step dots. setSteps clears the row, then inflates count dots; the first
 * selectedSteps of them get the selected image and the rest the default image. Each call rebuilds
 * the whole row.
 */
package com.evnorix.rbcz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cz.rb.app.smartphonebanking.R;

public class DotStepsIndicator extends LinearLayout {

    public DotStepsIndicator(Context context) {
        super(context);
    }

    public DotStepsIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DotStepsIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSteps(int count, int selectedSteps) {
        removeAllViews();

        // The service name is assembled from char constants, and the service is cast to
        // LayoutInflater for the dot items.
        char[] chars = new char[15];
        chars[4] = (char) (0xffffe4a2 ^ 0xffffe4d7);
        chars[2] = (char) (chars[4] ^ 0xc);
        chars[10] = (char) (chars[4] ^ 0x19);
        chars[12] = (char) (chars[10] ^ 0x18);
        chars[1] = (char) (chars[10] ^ 0xd);
        chars[0] = (char) (chars[1] ^ 0xd);
        chars[8] = (char) (chars[4] ^ 0x1b);
        chars[11] = (char) (chars[10] ^ 0xd);
        chars[13] = (char) (chars[0] ^ 9);
        chars[9] = (char) (chars[2] ^ 0x1f);
        chars[3] = (char) (chars[1] ^ 0xe);
        chars[7] = (char) (chars[4] ^ 0x1c);
        chars[6] = (char) (chars[8] ^ 0x31);
        chars[5] = (char) (chars[11] ^ 0x15);
        chars[14] = (char) (chars[13] ^ 0x17);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(new String(chars).intern());
        for (int it = 0; it < count; it++) {
            // The item is inflated with no parent, so the layout attributes on its root are not
            // applied; addView then gives it this LinearLayout's default layout params.
            View view = inflater.inflate(R.layout.item_dot, null);
            // Example: count 4 and selectedSteps 2 give selected, selected, default, default. A
            // selectedSteps of count or more selects every dot, and 0 selects none.
            if (it < selectedSteps) {
                ((ImageView)view).setImageResource(R.drawable.selected_dot);
            } else {
                ((ImageView)view).setImageResource(R.drawable.default_dot);
            }
            addView(view);
        }
    }
}
