/*
 * On each click, asks the bar to show its popup for the stored menu, passing the clicked view as
 * the button.
 */
package eu.inmite.android.fw.view.bottombar;

import android.view.Menu;
import android.view.View;

class ShowPopupListener implements View.OnClickListener {
    BottomMenuBar bar;
    Menu menu;

    @Override
    public void onClick(View v) {
    	bar.showPopupMenu(v, menu);
    }
}
