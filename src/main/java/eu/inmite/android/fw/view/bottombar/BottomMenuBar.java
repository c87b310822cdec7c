package eu.inmite.android.fw.view.bottombar;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.LinearLayout;

import eu.inmite.android.fw.view.PopupMenu;

/**
 * Bar of menu items that can show the visible and enabled items of a menu in a popup.
 */
public class BottomMenuBar extends LinearLayout {

	/**
	 * May be null; item clicks are then ignored.
	 */
	IMenuCallback menuCallback;

	/**
     * Interface definition for a callback to be invoked when a menu item is clicked.
     */
    public interface IMenuCallback {
        /**
         * @param item the menu item that was clicked
         */
        boolean onItemSelected(MenuItem item);
    }

	protected BottomMenuBar() { super(null); }

	/**
	 * Only visible and enabled items are copied. Each copied item must be a SimpleMenuItem, or the
	 * cast throws ClassCastException.
	 */
	final void showPopupMenu(View button, Menu menu) {
		SimpleMenu m = new SimpleMenu(this.getContext());
		for (int a = 0; a < menu.size(); ++a) {
			MenuItem i = menu.getItem(a);
			if (i.isVisible() && i.isEnabled()) {
				m.addMenuItem((SimpleMenuItem) i);
			}
		}
		final PopupMenu popup = new PopupMenu(getContext());
		popup.setAdapter(new PopupMenu.PopupMenuAdapter(m));
		popup.setOnItemClickListener(new PopupMenu.IMenuClickListener() {
			@Override
			public void onMenuItemClick(View view, int position, Adapter adapter) {
				// position indexes the filtered menu m, not the original menu.
				MenuItem item = m.getItem(position);

				if (menuCallback != null) {
		            menuCallback.onItemSelected(item);
		        }
			}
		});

		// The popup is shown in the bar's grandparent, which must exist and be a ViewGroup.
		final ViewGroup decorView = (ViewGroup) (getParent().getParent());
		popup.show(decorView, button);
	}
}
