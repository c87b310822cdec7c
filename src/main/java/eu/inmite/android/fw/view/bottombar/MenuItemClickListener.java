/*
 * On each click, passes the stored menu item to the bar's menu callback, doing nothing if no
 * callback is set.
 */
package eu.inmite.android.fw.view.bottombar;

import android.view.MenuItem;
import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
    MenuItem item;
    BottomMenuBar bar;

    @Override
    public void onClick(View v) {
        if (bar.menuCallback != null) {
            bar.menuCallback.onItemSelected(item);
        }
    }
}
