/*
 * Row of page dots tied to a ViewPager. attachViewPager rebuilds one dot per page with the first
 * one selected, and makes each dot move the pager to its page when tapped. selectDot moves the
 * highlight; the caller has to invoke it on page changes, because no page listener is registered
 * here. The two image resources default to the standard dot drawables and can be replaced through
 * setters.
 */
package com.evnorix.rbcz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cz.rb.app.smartphonebanking.R;

public class DotsIndicator extends LinearLayout {

  /**
   * Fields read each time a dot is drawn, so changing them affects only dots drawn afterwards, by
   * attachViewPager or selectDot.
   */
  private int dotImageResource;
  private int selectedDotImageResource;

  public DotsIndicator(Context context) {
    super(context);
    dotImageResource = R.drawable.default_dot;
    selectedDotImageResource = R.drawable.selected_dot;
  }

  public DotsIndicator(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    dotImageResource = R.drawable.default_dot;
    selectedDotImageResource = R.drawable.selected_dot;
  }

  public DotsIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    dotImageResource = R.drawable.default_dot;
    selectedDotImageResource = R.drawable.selected_dot;
  }

  public void attachViewPager(ViewPager viewPager) {
    removeAllViews();

    char[] chars = new char[15];
    chars[3] = (char) (0x54b6 ^ 0x54d9);
    chars[1] = (char) (chars[3] ^ 0xe);
    chars[10] = (char) (chars[1] ^ 0xd);
    chars[5] = (char) (chars[1] ^ 0x15);
    chars[12] = (char) (chars[1] ^ 0x15);
    chars[2] = (char) (chars[5] ^ 0xd);
    chars[8] = (char) (chars[2] ^ 0x17);
    chars[0] = (char) (chars[10] ^ 0);
    chars[14] = (char) (chars[3] ^ 0x1d);
    chars[7] = (char) (chars[5] ^ 0x1d);
    chars[4] = (char) (chars[2] ^ 0xc);
    chars[13] = (char) (chars[5] ^ 0x11);
    chars[6] = (char) (chars[2] ^ 0x26);
    chars[9] = (char) (chars[2] ^ 0x1f);
    chars[11] = (char) (chars[8] ^ 0xf);
    // The service name is assembled from char constants, and the service is cast to LayoutInflater
    // for the dot items.
    LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(new String(chars).intern());
    // The page count comes from the adapter when one is set, and otherwise from the pager's
    // current child views.
    int count = viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : viewPager.getChildCount();

    for (int it = 0; it < count; it++) {
      View view = inflater.inflate(R.layout.item_dot, null);
      ((ImageView)view).setImageResource(it == 0 ? selectedDotImageResource : dotImageResource);
      // Each dot's tag holds its page index, so the click handler reads which page to show from
      // the tapped view itself.
      view.setTag(new Integer(it));
      view.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          viewPager.setCurrentItem(((Integer)view.getTag()).intValue());
        }
      });
      addView(view);
    }
  }

  public void selectDot(int currentPage) {
    // Every dot is reset first, so at most one dot ends up highlighted.
    for (int it = 0; it < getChildCount(); it++) {
      ((ImageView)getChildAt(it)).setImageResource(dotImageResource);
    }

    // An index at or past the number of dots leaves every dot unselected.
    if (currentPage < getChildCount()) {
      ((ImageView)getChildAt(currentPage)).setImageResource(selectedDotImageResource);
    }
  }

  public void setDotImageResource(int dotImageResource) {
    this.dotImageResource = dotImageResource;
  }

  public void setSelectedDotImageResource(int selectedDotImageResource) {
    this.selectedDotImageResource = selectedDotImageResource;
  }
}
