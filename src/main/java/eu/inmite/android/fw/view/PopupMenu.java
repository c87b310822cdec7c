/*
 * Shows a list-based menu as a full-size overlay added to a caller-given ViewGroup and removes it
 * again on an item click, a tap outside the list, or the back key. setAdapter must run before
 * show, because it builds the inner ListView on first use, measures the item width and installs
 * the adapter. show then works out size and margins from the container, the optional anchor view
 * and that measured width, and adds the overlay. The touch and key dispatch overrides catch
 * outside taps and back presses, and onDetachedFromWindow marks the menu as detached so back
 * presses pass through afterwards.
 */
package eu.inmite.android.fw.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import eu.inmite.android.fw.R;

/**
 * <p/>
 * Simple popup menu with minimal functionality, shown as an overlay inside a given container.
 * <p/>
 * Usage:<br/>
 * <pre>
 *  popupMenu = new PopupMenu(this);
 *  popupMenu.setAdapter(new PopupMenuAdapter(menu));
 *  popupMenu.setOnItemClickListener(new IMenuClickListener() {
 *      &#64;Override public void onMenuItemClick(View row, int position, Adapter adapter) {
 *          ...
 *      }
 *  });
 *  popupMenu.show(pane-to-show-menu-in, anchor-view); // use null anchor-view to show centered
 *  ...
 *  popupMenu.dismiss();
 * </pre>
 */
public class PopupMenu extends FrameLayout {

    /**
     * Created lazily by the first setAdapter call and kept for the life of the menu, so later
     * adapters reuse the same list.
     */
    private ListView listView;
    /**
     * The adapter handed to click listeners. It is set by setAdapter and show and cleared in
     * onDetachedFromWindow.
     */
    private Adapter adapter;
    /**
     * Container the overlay was last added to. dismiss and a repeated show remove the overlay from
     * it, and createLayoutParams reads its window position.
     */
    private ViewGroup parent;
    private IMenuClickListener clickListener;
    /**
     * Becomes true in onDetachedFromWindow and false again in show. While it is true, back-key
     * events fall through to the default handling.
     */
    private boolean detached;
    private final float touchSlop;
    /**
     * Widest measured item plus the list's horizontal padding, recomputed by each setAdapter call.
     * show caps it by the container width.
     */
    private int contentWidth;
    private final int margin;
    /**
     * Position of the last ACTION_DOWN, kept so the matching ACTION_UP can tell a tap from a drag.
     */
    private float downX;
    private float downY;
    private InputMethodManager inputMethodManager;

    public interface IMenuClickListener {
        void onMenuItemClick(View row, int position, Adapter adapter);
    }

    public PopupMenu(Context context) {
        super(context);
        // Assembles the system service name in a char array, then casts the service returned for
        // it to InputMethodManager. dismiss uses that manager to hide the soft keyboard.
        char[] cs = new char[12];
        cs[7] = (char) (0xffffb0a2 ^ 0xffffb0c7);
        cs[4] = (char) (cs[7] ^ 0x11);
        cs[9] = (char) (cs[7] ^ 0xd);
        cs[0] = (char) (cs[9] ^ 1);
        cs[5] = (char) (cs[4] ^ 0x2b);
        cs[1] = (char) (cs[9] ^ 6);
        cs[6] = (char) (cs[0] ^ 4);
        cs[11] = (char) (cs[4] ^ 0x10);
        cs[2] = (char) (cs[1] ^ 0x1e);
        cs[8] = (char) (cs[6] ^ 0x19);
        cs[10] = (char) (cs[0] ^ 6);
        cs[3] = (char) (cs[6] ^ 0x18);
        inputMethodManager = (InputMethodManager) context.getSystemService(new String(cs).intern());
        margin = (int) context.getResources().getDimension(R.dimen.grid_2);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setId(R.id.popupMenu);
        // Clickable, so the full-size overlay takes touches itself instead of letting them reach
        // views underneath.
        setClickable(true); // prevents clicks going to lower layers
    }

    /**
     * The parent field must already point at the container, because the anchor offset is read from
     * parent while the sizes come from parentFramelayout. show assigns parent just before calling
     * this.
     */
    private LayoutParams createLayoutParams(View anchorView, ViewGroup parentFramelayout, int desiredWidth) {
        // width is passed, height is always wrap content
        LayoutParams params = new FrameLayout.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        int[] framePos = new int[2];
        int[] anchorPos = new int[2];
        int[] position = new int[2];

        if (anchorView != null) {
            // determining positions
            parent.getLocationInWindow(framePos);
            anchorView.getLocationInWindow(anchorPos);

            // Anchor position relative to the container, found by subtracting the two window
            // coordinates.
            position[0] = anchorPos[0] - framePos[0];
            position[1] = anchorPos[1] - framePos[1];

            // determining alignment
            int parentWidth = parentFramelayout.getWidth();
            int parentHeight = parentFramelayout.getHeight();
            // Right-aligns the menu with the anchor's right edge. Example: container width 1000,
            // anchor x 800, anchor width 100 gives a right margin of 100. With x 800 above half of
            // 1000, the left margin becomes the standard margin.
            int rightSpace = params.rightMargin = parentWidth - position[0] - anchorView.getWidth();
            params.gravity = Gravity.RIGHT;
            if (position[0] > parentWidth / 2) {
                // anchor in the right half: menu may extend up to the left margin
                params.leftMargin = margin;
            } else {
                // anchor in the left half: menu starts at the anchor's left edge
                params.leftMargin = position[0];
            }
            // The width is cut to the space left of the right margin. In the example, 1000 - 100 =
            // 900, so a desired width of 936 shrinks to 900 while 400 stays as is.
            int availableWidth = parentWidth - rightSpace;
            if (availableWidth < desiredWidth) {
                params.width = availableWidth;
            }
            // vertical alignment
            if (position[1] > parentHeight / 2) {
                // show above the anchor
                params.bottomMargin = parentHeight - position[1];
                params.gravity |= Gravity.BOTTOM;
                params.topMargin = margin;
            } else {
                // show below the anchor
                params.topMargin = position[1] + anchorView.getHeight();
                params.gravity |= Gravity.TOP;
                params.bottomMargin = margin;
            }
        } else {
            // Without an anchor, the width is kept and the menu is centred in the container.
            params.gravity = Gravity.CENTER;
        }
        return params;

    }

    /**
     * Measure widest view in the menu, checking at most the first 10 items.
     */
    private int measureContentWidth(ListAdapter adapter) {
        int width = 0;
        // UNSPECIFIED specs let each row report its natural width, free of any parent limit.
        int desiredWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int desiredHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // assume each item has a different size and calculate width of the widest one
        int maxItems = Math.min(this.adapter.getCount(), 10); // check only first ten item sizes
        // A throwaway parent, so rows can inflate with the right layout params without being
        // attached anywhere.
        FrameLayout parent = new FrameLayout(getContext());
        for (int i = 0; i < maxItems; i++) {
            View view = adapter.getView(i, null, parent);
            view.measure(desiredWidth, desiredHeight);
            width = Math.max(width, view.getMeasuredWidth());
        }
        return width;
    }

    /**
     * Checks if a coords are inside a view.
     *
     * @return true if view contains point [x,y]
     */
    private boolean isInsideView(View view, float x, float y) {
        // Left and top edges are inclusive, right and bottom are exclusive. The point must be in
        // this overlay's coordinates, because view bounds are relative to their parent.
        return x >= view.getLeft() && x < view.getRight()
                && y >= view.getTop() && y < view.getBottom();
    }

    public void dismiss() {
        if (parent != null) {
            // Detaches the adapter from the list before the overlay leaves its container.
            listView.setAdapter(null);
            parent.removeView(this);
            // Hides any soft keyboard the menu's focus change may have left open, using the
            // container's window token.
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(parent.getWindowToken(), 0);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A first back-key press is tracked and consumed. The menu closes only on a tracked,
        // uncancelled release, so a long press or a press that started elsewhere does not dismiss
        // it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0 && !isDetached()) {
            getKeyDispatcherState().startTracking(event, this);
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && !isDetached()) {
            getKeyDispatcherState().handleUpEvent(event);
            if (event.isTracking() && !event.isCanceled()) {
                dismiss();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                // The gesture counts as a tap when the finger moved less than the touch slop on
                // both axes since ACTION_DOWN. A tap landing outside the list's bounds closes the
                // menu. A drag, or a tap inside the list, goes on to normal dispatch.
                boolean dismissByMoveThreshold = Math.abs(x - downX) < touchSlop && Math.abs(y - downY) < touchSlop;
                boolean clickedInside = isInsideView(listView, x, y);
                if (dismissByMoveThreshold && !clickedInside) {
                    dismiss();
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public boolean isDetached() {
        return detached;
    }

    /**
     * Show menu in specified container. Menu will be anchored to anchorView when not null.
     */
    public void show(ViewGroup parentFramelayout, View anchorView) {
        // Without a container, show throws IllegalArgumentException. Without an installed adapter,
        // it throws IllegalStateException.
        if (parentFramelayout == null) {
            char[] cs = new char[29];
            cs[8] = (char) (0xffff8e1f ^ 0xffff8e6d);
            cs[5] = (char) (cs[8] ^ 0x1b);
            cs[0] = (char) (cs[8] ^ 0x11);
            cs[4] = (char) (cs[5] ^ 8);
            cs[7] = (char) (cs[4] ^ 4);
            cs[14] = (char) (cs[5] ^ 0x49);
            cs[26] = (char) (cs[8] ^ 7);
            cs[18] = (char) (cs[5] ^ 7);
            cs[11] = (char) (cs[4] ^ 8);
            cs[25] = (char) (cs[5] ^ 7);
            cs[17] = (char) (cs[4] ^ 0xf);
            cs[27] = (char) (cs[26] ^ 0x19);
            cs[21] = (char) (cs[4] ^ 0x41);
            cs[1] = (char) (cs[11] ^ 6);
            cs[10] = (char) (cs[26] ^ 3);
            cs[6] = (char) (cs[17] ^ 0);
            cs[15] = (char) (cs[0] ^ 0);
            cs[28] = (char) (cs[11] ^ 5);
            cs[9] = (char) (cs[28] ^ 0x4c);
            cs[16] = (char) (cs[6] ^ 0xf);
            cs[13] = (char) (cs[9] ^ 0x57);
            cs[20] = (char) (cs[11] ^ 0x1d);
            cs[3] = (char) (cs[14] ^ 0x54);
            cs[22] = (char) (cs[7] ^ 7);
            cs[12] = (char) (cs[13] ^ 0x12);
            cs[2] = (char) (cs[6] ^ 0);
            cs[23] = (char) (cs[28] ^ 9);
            cs[24] = (char) (cs[21] ^ 0);
            cs[19] = (char) (cs[16] ^ 0xe);
            throw new IllegalArgumentException(new String(cs).intern());
        }
        if (listView.getAdapter() == null) {
            char[] cs = new char[32];
            cs[10] = (char) (0x28a9 ^ 0x28c8);
            cs[22] = (char) (cs[10] ^ 4);
            cs[7] = (char) (cs[10] ^ 0x15);
            cs[21] = (char) (cs[7] ^ 0);
            cs[20] = (char) (cs[7] ^ 4);
            cs[3] = (char) (cs[10] ^ 0x41);
            cs[24] = (char) (cs[21] ^ 0x5c);
            cs[15] = (char) (cs[10] ^ 4);
            cs[25] = (char) (cs[7] ^ 0x5d);
            cs[13] = (char) (cs[20] ^ 0x50);
            cs[5] = (char) (cs[22] ^ 0x10);
            cs[2] = (char) (cs[13] ^ 0x55);
            cs[30] = (char) (cs[21] ^ 7);
            cs[14] = (char) (cs[2] ^ 6);
            cs[23] = (char) (cs[15] ^ 0x17);
            cs[19] = (char) (cs[5] ^ 0x14);
            cs[6] = (char) (cs[14] ^ 0);
            cs[27] = (char) (cs[10] ^ 7);
            cs[28] = (char) (cs[5] ^ 0x1c);
            cs[8] = (char) (cs[23] ^ 0x52);
            cs[31] = (char) (cs[24] ^ 0x5c);
            cs[29] = (char) (cs[27] ^ 0x14);
            cs[16] = (char) (cs[31] ^ 0);
            cs[9] = (char) (cs[2] ^ 0x16);
            cs[0] = (char) (cs[21] ^ 0xd);
            cs[18] = (char) (cs[15] ^ 1);
            cs[12] = (char) (cs[22] ^ 9);
            cs[4] = (char) (cs[12] ^ 1);
            cs[17] = (char) (cs[9] ^ 0x22);
            cs[1] = (char) (cs[25] ^ 0x46);
            cs[26] = (char) (cs[21] ^ 0x54);
            cs[11] = (char) (cs[1] ^ 3);
            throw new IllegalStateException(new String(cs).intern());
        }

        // Removes the overlay from any earlier container first, because Android rejects adding a
        // view that already has a parent.
        if (parent != null) {
            parent.removeView(this);
        }
        parent = parentFramelayout;

        // must set layout params before adding
        int desiredWidth = Math.min(parentFramelayout.getWidth() - 2 * margin, contentWidth);
        LayoutParams params = createLayoutParams(anchorView, parentFramelayout, desiredWidth);
        listView.setLayoutParams(params);
        // set height so overlay covers the full screen
        if (parent.getHeight() > 0) {
            LayoutParams lp = generateDefaultLayoutParams();
            lp.height = parent.getHeight();
            setLayoutParams(lp);
        }
        parent.addView(this);

        // Reset here because onDetachedFromWindow set the flag and cleared adapter when the
        // overlay was last removed.
        detached = false;
        adapter = listView.getAdapter();
        listView.requestFocus();
        // Clears any preselected row, so the list starts with nothing highlighted.
        listView.setSelection(ListView.INVALID_POSITION);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detached = true;
        this.adapter = null;
    }

    public void setAdapter(ListAdapter adapter) {
        // A null adapter throws IllegalArgumentException before any state changes.
        if (adapter == null) {
            char[] cs = new char[22];
            cs[21] = (char) (0xffff9e7d ^ 0xffff9e11);
            cs[13] = (char) (cs[21] ^ 0x18);
            cs[1] = (char) (cs[13] ^ 0x10);
            cs[5] = (char) (cs[1] ^ 1);
            cs[14] = (char) (cs[21] ^ 0x4c);
            cs[20] = (char) (cs[14] ^ 0x4c);
            cs[16] = (char) (cs[21] ^ 9);
            cs[2] = (char) (cs[14] ^ 0x41);
            cs[7] = (char) (cs[13] ^ 0x54);
            cs[11] = (char) (cs[2] ^ 0xf);
            cs[6] = (char) (cs[16] ^ 0x17);
            cs[10] = (char) (cs[5] ^ 0xb);
            cs[0] = (char) (cs[5] ^ 4);
            cs[12] = (char) (cs[5] ^ 0xa);
            cs[17] = (char) (cs[1] ^ 0x44);
            cs[8] = (char) (cs[21] ^ 0xf);
            cs[18] = (char) (cs[2] ^ 0xf);
            cs[4] = (char) (cs[2] ^ 0x15);
            cs[3] = (char) (cs[10] ^ 0x1e);
            cs[9] = (char) (cs[7] ^ 0x41);
            cs[19] = (char) (cs[11] ^ 0x1b);
            cs[15] = (char) (cs[1] ^ 6);
            throw new IllegalArgumentException(new String(cs).intern());
        }
        this.adapter = adapter;
        if (listView == null) {
            Context context = getContext();
            listView = new ListView(context);
            int color = getResources().getColor(R.color.menu_separator_gray);
            listView.setDivider(new ColorDrawable(color));
            // Rounds the density to whole pixels for a divider about 1dp tall. Example: density
            // 1.5 gives 2 px, and density 2.0 gives 2 px.
            listView.setDividerHeight((int) (getResources().getDisplayMetrics().density + 0.5f)); // 1dp in Pixels
            listView.setBackgroundResource(R.drawable.bg_content_menu);
            // The listener below still gets row clicks, while taps between rows are not consumed
            // by the list.
            listView.setClickable(false);
            listView.setFocusableInTouchMode(true);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View row, int position, long l) {
                    // With no listener set, a row click neither notifies anyone nor closes the
                    // menu.
                    if (clickListener != null) {
                        clickListener.onMenuItemClick(row, position, PopupMenu.this.adapter);
                        dismiss();
                    }
                }
            });
            addView(listView);
        }
        // Measured before the adapter is installed, so the width used by show already matches the
        // new items.
        contentWidth = measureContentWidth(adapter) + listView.getPaddingLeft() + listView.getPaddingRight();
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(IMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A simple adapter to show the items of a {@link Menu} in a popup menu.
     */
    public static class PopupMenuAdapter extends BaseAdapter {
        private final Menu menu;

        public PopupMenuAdapter(Menu menu) {
            this.menu = menu;
        }

        @Override public MenuItem getItem(int position) {
            return menu.getItem(position);
        }

        @Override public int getCount() {
            // A null menu reports zero items, so getItem and getItemId are never asked for a
            // position.
            return menu == null ? 0 : menu.size();
        }

        @Override public long getItemId(int position) {
            // Returns the menu item's own ID rather than its position.
            return menu.getItem(position).getItemId();
        }

        protected TextView createTextView(Context context) {
            // Uses the platform small list-item text style, set to one line with equal padding on
            // all sides.
            TextView tv = new TextView(context, null, android.R.attr.textAppearanceListItemSmall);
            tv.setSingleLine();
            int padding = context.getResources().getDimensionPixelSize(R.dimen.grid_3);
            tv.setPadding(padding, padding, padding, padding);
            return tv;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            // Recycled rows are reused as they are, which assumes every row this adapter returns
            // is a TextView.
            TextView text = (TextView) row;
            if (text == null) {
                text = createTextView(parent.getContext());
            }
            text.setText(getItem(position).getTitle());
            return text;
        }
    }

    public abstract static class PopupAdapter<T> extends ArrayAdapter<T> {
        protected PopupAdapter() {
            super(null, 0);
        }

        protected abstract CharSequence getItemText(int position);

        /**
         * Takes the row from ArrayAdapter's getView and then replaces its text with getItemText,
         * so subclasses supply labels without storing items.
         */
        @Override public View getView(int position, View row, ViewGroup parent) {
            TextView text = (TextView) super.getView(position, row, parent);
            text.setText(getItemText(position));
            return text;
        }
    }


}
