/*
 * Provides a lightweight MenuItem backed by a SimpleMenu that keeps only an id, group, order,
 * title, condensed title, icon, enabled and visible flags and show-as-action flags. Optional
 * features such as action views, shortcuts, checking, intents and sub-menus are not supported:
 * their getters return fixed defaults and their setters only return this. The icon is held either
 * as a Drawable or as a resource id, and each icon setter clears the other. Resource-based icons
 * and titles are resolved through the owning menu.
 */
package eu.inmite.android.fw.view.bottombar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SimpleMenuItem implements MenuItem {

	/**
	 * The id, group and order are fixed at construction; only the remaining fields change through
	 * setters.
	 */
	private final int itemId;
	private final int groupId;
	private final int order;
	private CharSequence title;
	/**
	 * Used only when a resource icon or resource title has to be resolved, so those paths need it
	 * to be non-null.
	 */
	private SimpleMenu menu;
	private Drawable icon;
	/**
	 * A value of 0 means no resource icon has been set.
	 */
	private int iconResId = 0;
	private boolean enabled = true;
	private boolean visible = true;
	private int showAsAction;
	private CharSequence titleCondensed;

	public SimpleMenuItem(SimpleMenu menu, int itemId, int groupId, int order, CharSequence title) {
		this.menu = menu;
		this.itemId = itemId;
		this.groupId = groupId;
		this.order = order;
		this.title = title;
	}

	@Override
	public boolean collapseActionView() {
		return false;
	}

	@Override
	public boolean expandActionView() {
		return false;
	}

	@Override
	public ActionProvider getActionProvider() {
		return null;
	}

	@Override
	public View getActionView() {
		return null;
	}

	@Override
	public char getAlphabeticShortcut() {
		return 0;
	}

	@Override
	public int getGroupId() {
		return groupId;
	}

	@Override
	public Drawable getIcon() {
		// An explicit Drawable takes priority over a resource id, though the setters keep at most
		// one of them set.
		if (icon != null) { 
			return icon;
		} else if (iconResId != 0) {
			// Loads the drawable from the menu's resources again on every call rather than caching
			// it.
			return menu.getResources().getDrawable(iconResId);
		} else {
			return null;
		}
	}

	@Override
	public Intent getIntent() {
		return null;
	}

	@Override
	public int getItemId() {
		return this.itemId;
	}

	@Override
	public ContextMenu.ContextMenuInfo getMenuInfo() {
		return null;
	}

	@Override
	public char getNumericShortcut() {
		return 0;
	}

	@Override
	public int getOrder() {
		return order;
	}

	@Override
	public SubMenu getSubMenu() {
		return null;
	}

	@Override
	public CharSequence getTitle() {
		return title;
	}

	@Override
	public CharSequence getTitleCondensed() {
		// Falls back to the full title when no condensed title has been set, so a non-null title
		// never yields null here.
		return titleCondensed == null ? title : titleCondensed;
	}

	@Override
	public boolean hasSubMenu() {
		return false;
	}

	@Override
	public boolean isActionViewExpanded() {
		return false;
	}

	@Override
	public boolean isCheckable() {
		return false;
	}

	@Override
	public boolean isChecked() {
		return false;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	/**
	 * Ignored, like every setter from here through setShortcut. Each one only returns this so that
	 * chained calls still work.
	 */
	@Override
	public MenuItem setActionProvider(ActionProvider actionProvider) {
		return this;
	}

	@Override
	public MenuItem setActionView(int resId) {
		return this;
	}

	@Override
	public MenuItem setActionView(View view) {
		return this;
	}

	@Override
	public MenuItem setAlphabeticShortcut(char alphaChar) {
		return this;
	}

	@Override
	public MenuItem setCheckable(boolean checkable) {
		return this;
	}

	@Override
	public MenuItem setChecked(boolean checked) {
		return this;
	}

	@Override
	public MenuItem setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	@Override
	public MenuItem setIcon(Drawable icon) {
		// Clears the resource id so that getIcon returns this drawable and does not fall back to a
		// stale resource.
		iconResId = 0;
		this.icon = icon;
		return this;
	}

	@Override
	public MenuItem setIcon(int iconRes) {
		// Drops any explicit drawable because getIcon would otherwise prefer it over the new
		// resource id.
		icon = null;
		iconResId = iconRes;
		return this;
	}

	@Override
	public MenuItem setIntent(Intent intent) {
		return this;
	}

	@Override
	public MenuItem setNumericShortcut(char numericChar) {
		return this;
	}

	@Override
	public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
		return this;
	}

	@Override
	public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
		return this;
	}

	@Override
	public MenuItem setShortcut(char numericChar, char alphaChar) {
		return this;
	}

	@Override
	public void setShowAsAction(int actionEnum) {
		// Stores the same field as setShowAsActionFlags; this variant only lacks the chaining
		// return.
		showAsAction = actionEnum;
	}

	@Override
	public MenuItem setShowAsActionFlags(int actionEnum) {
		showAsAction = actionEnum;
		return this;
	}

	@Override
	public MenuItem setTitle(CharSequence title) {
		this.title = title;
		return this;
	}

	@Override
	public MenuItem setTitle(int title) {
		// Looks up the string resource through the menu's context, then delegates so both title
		// setters store the text the same way.
		return setTitle(menu.getContext().getString(title));
	}

	@Override
	public MenuItem setTitleCondensed(CharSequence title) {
		titleCondensed = title;
		return this;
	}

	@Override
	public MenuItem setVisible(boolean visible) {
		this.visible = visible;
		return this;
	}

}
