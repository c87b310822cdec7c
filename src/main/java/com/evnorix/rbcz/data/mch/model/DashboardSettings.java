/*
 * Stores dashboard widget settings per client and saves them as JSON through Gson. For each client
 * id there is a list of items, one per widget category, each with an order and a list of feature
 * labels. fromJson either creates fresh settings or parses stored JSON and migrates it step by
 * step up to VERSION, then fills in defaults when the current client has no list. The client id
 * set at load time selects the list that every instance method reads and writes.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class DashboardSettings {

    /**
     * Schema version given to new settings; loaded settings with another version are migrated in
     * updateItems until they reach it.
     */
    private static final int VERSION = 7;

    @Expose
    private boolean isBusiness;

    @Expose
    private long clientId;

    /**
     * Stays 0 after parsing JSON that lacks this field.
     */
    private int version;

    /**
     * Keyed by client id; Gson turns the JSON object's string keys back into Long.
     */
    private HashMap<Long, ArrayList<SettingsItem>> settingsItems = new HashMap<>();

    /**
     * Returns the first item of the category, or null when the list has none.
     */
    private static SettingsItem findItemByCategory(ArrayList<SettingsItem> settingsItems, ItemCategory itemCategory) {
        for (SettingsItem item : settingsItems) {
            if (item.getItemCategory() == itemCategory) {
                return item;
            }
        }
        return null;
    }

    /**
     * Collects, in list order, the items that have the given visibility and exactly the given
     * order.
     */
    private static ArrayList<SettingsItem> findItemsByOrder(ArrayList<SettingsItem> settingsItems, boolean visible, int order) {
        ArrayList<SettingsItem> foundItems = new ArrayList<>();

        for (SettingsItem item : settingsItems) {
            if (item.isVisible() == visible && item.order == order)
                foundItems.add(item);
        }

        return foundItems;
    }

    /**
     * Renumbers items to 0..n-1: visible ones first, then hidden ones, each group by ascending old
     * order, with ties kept in list order. Only old orders 0 to 10 are scanned, so an item outside
     * that range keeps its old order and is not counted. Example: visible orders 0, 3 and 5 with a
     * hidden order 1 become 0, 1, 2 and 3.
     */
    private static void fixCategoryOrders(ArrayList<SettingsItem> settingsItems) {
        ArrayList<SettingsItem> ordered = new ArrayList<>();

        for (int visibilityIndex = 0; visibilityIndex < 2; visibilityIndex++) {
            boolean visibility = visibilityIndex == 0 ? true : false; // first visible only
            for (int currentOrder = 0; currentOrder <= 10; currentOrder++) {
                ordered.addAll(findItemsByOrder(settingsItems, visibility, currentOrder));
            }
        }
        // Renumbered once all are found, so no item is found again under its new order.
        for (int newOrderIndex = 0; newOrderIndex < ordered.size(); newOrderIndex++) {
            ordered.get(newOrderIndex).order = newOrderIndex;
        }
    }

    /**
     * Swaps the orders of deferred payment and tips when tips directly precede deferred payment.
     */
    private static void fixDeferredPaymentOrder(ArrayList<SettingsItem> settingsItems) {
        SettingsItem deferredPaymentItem = findItemByCategory(settingsItems, ItemCategory.DEFERRED_PAYMENT);
        SettingsItem tipsItem = findItemByCategory(settingsItems, ItemCategory.TIPS);

        // both visible
        if (deferredPaymentItem == null || tipsItem == null || !deferredPaymentItem.isVisible() || !tipsItem.isVisible())
            return;

        // order collision
        if (tipsItem.order == deferredPaymentItem.order - 1) {
            // Example: tips at 4 and deferred payment at 5 become 5 and 4.
            tipsItem.order++;
            deferredPaymentItem.order--;
        }
    }

    /**
     * Empty or null input gives fresh settings at the current version; anything else is parsed and
     * migrated. The client id and business flag passed in replace any stored values. Default items
     * are built only when that client has no list yet, so stored lists of other clients are kept.
     * A malformed string makes Gson throw JsonSyntaxException.
     */
    public static DashboardSettings fromJson(String settings, long clientId, boolean isBusiness) {
        DashboardSettings result;

        if (TextUtils.isEmpty(settings)) {
            result = new DashboardSettings();
            result.version = VERSION;
        } else {
            result = new Gson().fromJson(settings, DashboardSettings.class);
            updateItems(result);
        }

        // Set before defaultValues, which reads both fields to pick the list and the categories.
        result.clientId = clientId;
        result.isBusiness = isBusiness;

        if (!result.settingsItems.containsKey(clientId)) {
            result.defaultValues();
        }

        return result;
    }

    /**
     * Sorts by declaration position in ItemCategory, which is the initial order defaultValues
     * gives each category.
     */
    private static void sortByCategoryOrdinal(ArrayList<SettingsItem> settingsItems) {
        Collections.sort(settingsItems, new Comparator<SettingsItem>() {
            @Override
            public int compare(SettingsItem o1, SettingsItem o2) {
                Integer order1 = new Integer(o1.getItemCategory().ordinal());
                Integer order2 = new Integer(o2.getItemCategory().ordinal());
                return order1.compareTo(order2);
            }
        });
    }

    /**
     * Runs each migration in turn, and each one raises the version by one so the next block runs;
     * settings at version 3, for example, run the steps for 3 through 6. A version of 0, or any
     * value outside 1 to 6, matches no step and is simply set to VERSION. Every client's list is
     * migrated, not only the current one.
     */
    private static void updateItems(DashboardSettings setting) {
        if (setting.version == VERSION)
            return;

        Collection<ArrayList<SettingsItem>> sets = setting.settingsItems.values();

        // added building savings
        if (setting.version == 1) {
            for (ArrayList<SettingsItem> settingsItems : sets) {
                // The new item takes its category ordinal as its order and starts visible.
                SettingsItem item = new SettingsItem(ItemCategory.BUILDING_SAVINGS.name(), ItemCategory.BUILDING_SAVINGS.ordinal());
                item.addFeature(WidgetFeature.VISIBILITY);
                settingsItems.add(item);
            }
            setting.version = 2;
        }

        // added payment for current account
        if (setting.version == 2) {
            for (ArrayList<SettingsItem> settingsItems : sets) {
                for (SettingsItem item : settingsItems) {
                    if (item.getItemCategory() == ItemCategory.CURRENT_ACCOUNT) {
                        item.addFeature(WidgetFeature.PAYMENT_BUTTONS);
                        break;
                    }
                }
            }
            setting.version = 3;
        }

        // added deferred payment category
        if (setting.version == 3) {
            for (ArrayList<SettingsItem> settingsItems : sets) {

                // The item is added only if missing, so a list that already has deferred payment
                // gets no duplicate.
                boolean containsDeferredPayment = false;
                for (SettingsItem settingsItem : settingsItems) {
                    if (settingsItem.getItemCategory() == ItemCategory.DEFERRED_PAYMENT) {
                        containsDeferredPayment = true;
                        break;
                    }
                }

                if (!containsDeferredPayment) {
                    SettingsItem item = new SettingsItem(ItemCategory.DEFERRED_PAYMENT.name(), ItemCategory.DEFERRED_PAYMENT.ordinal());
                    item.addFeature(WidgetFeature.VISIBILITY);
                    settingsItems.add(item);
                }

            }
            setting.version = 4;
        }

        // categories order fix
        if (setting.version == 4) {
            for (ArrayList<SettingsItem> settingsItems : sets) {
                // Sorting first means ties within one order value are resolved by category ordinal
                // in fixCategoryOrders, which keeps list order.
                sortByCategoryOrdinal(settingsItems);
                fixCategoryOrders(settingsItems);
                // Runs after renumbering, so the adjacency check sees the compact 0..n-1 orders.
                fixDeferredPaymentOrder(settingsItems);
            }
            setting.version = 5;
        }

        // add chips -> filter for current account
        if (setting.version == 5) {
            for (ArrayList<SettingsItem> settingsItems : sets) {
                for (SettingsItem item : settingsItems) {
                    if (item.getItemCategory() == ItemCategory.CURRENT_ACCOUNT) {
                        item.addFeature(WidgetFeature.CHIPS);
                        break;
                    }
                }
            }
            setting.version = 6;
        }

        // add payment buttons -> filter for saving account
        if (setting.version == 6) {
            for (ArrayList<SettingsItem> settingsItems : sets) {
                for (SettingsItem item : settingsItems) {
                    if (item.getItemCategory() == ItemCategory.SAVING_ACCOUNT) {
                        item.addFeature(WidgetFeature.PAYMENT_BUTTONS);
                        break;
                    }
                }
            }
        }
        // Every path through the steps reaches this line, so the last step needs no version
        // assignment of its own.
        setting.version = VERSION;
    }

    /**
     * Rebuilds the current client's list in place, reusing the existing list object when there is
     * one so that holders of it see the new items. Each category is added as visible, with its
     * ordinal as order. Business clients skip mortgage, credit card, investments and building
     * savings, and personal clients skip overdraft. Skipped categories leave gaps in the orders: a
     * personal list goes from LOAN at 5 to MORTGAGE at 7.
     */
    public void defaultValues() {
        ArrayList<SettingsItem> settingsItems;
        if (this.settingsItems.containsKey(clientId)) {
            settingsItems = this.settingsItems.get(clientId);
            settingsItems.clear();
        } else {
            settingsItems = new ArrayList<>();
            this.settingsItems.put(clientId, settingsItems);
        }

        for (ItemCategory category : ItemCategory.values()) {
            if (isBusiness && (ItemCategory.MORTGAGE.equals(category)
                    || ItemCategory.CREDIT_CARD.equals(category)
                    || ItemCategory.INVESTMENTS.equals(category)
                    || ItemCategory.BUILDING_SAVINGS.equals(category))) {
                continue;
            }

            if (!isBusiness && ItemCategory.OVERDRAFT.equals(category)) {
                continue;
            }

            SettingsItem settingsItem = new SettingsItem(category.name(), category.ordinal());
            settingsItem.addFeature(WidgetFeature.VISIBILITY);

            // Gives new lists the features that migration steps 2 and 5 add to current accounts in
            // older lists; step 6 likewise matches the saving account below.
            if (category.equals(ItemCategory.CURRENT_ACCOUNT)) {
                settingsItem.addFeature(WidgetFeature.CHIPS);
                settingsItem.addFeature(WidgetFeature.PAYMENT_BUTTONS);
            }

            if (category.equals(ItemCategory.SAVING_ACCOUNT)) {
                settingsItem.addFeature(WidgetFeature.PAYMENT_BUTTONS);
            }

            if (category.equals(ItemCategory.CREDIT_CARD)) {
                settingsItem.addFeature(WidgetFeature.ACTION_BUTTONS);
            }

            if (category.equals(ItemCategory.INVESTMENTS)) {
                settingsItem.addFeature(WidgetFeature.GRAPH);
            }

            settingsItems.add(settingsItem);
        }
    }

    @Nullable
    public SettingsItem getSettingsItem(@NonNull ItemCategory itemCategory) {
        String categoryName = itemCategory.name();
        return getSettingsItem(categoryName);
    }

    /**
     * Sorts the current client's list in place by order and returns that same list, so callers
     * share it. Throws NullPointerException when the client has no list.
     */
    public ArrayList<SettingsItem> getSortedItems() {
        ArrayList<SettingsItem> list = settingsItems.get(clientId);
        Collections.sort(list, new Comparator<SettingsItem>() {
            @Override
            public int compare(SettingsItem o1, SettingsItem o2) {
                Integer order1 = new Integer(o1.order);
                Integer order2 = new Integer(o2.order);
                return order1.compareTo(order2);
            }
        });

        return list;
    }

    /**
     * Makes every item visible again and resets its order to its category ordinal; does nothing
     * when the client has no list.
     */
    public void resetOrder() {
        ArrayList<SettingsItem> list = settingsItems.get(clientId);

        if (list == null) {
            return;
        }
        for (SettingsItem item : list) {
            // Checked first because addFeature appends without checking, and the visibility label
            // would otherwise be stored twice.
            if (!item.hasFeature(WidgetFeature.VISIBILITY))
                item.addFeature(WidgetFeature.VISIBILITY);

            item.setOrder(item.getItemCategory().ordinal());
        }
    }

    /**
     * Serializes every client's list together with the version, client id and business flag.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Nullable
    public SettingsItem getSettingsItem(@NonNull String itemCategoryId) {

        for (SettingsItem item : settingsItems.get(clientId)) {
            if (itemCategoryId.equals(item.id)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Features are stored by their label, not their enum name, so changing a label leaves saved
     * features of that kind unrecognised.
     */
    public enum WidgetFeature {
        VISIBILITY("visibility"),
        GRAPH("graph"),
        PAYMENT_BUTTONS("payment_buttons"),
        AVAILABLE_LIMIT("available_limit"),
        TRANSACTIONS("transactions"),
        ACTION_BUTTONS("action_buttons"),
        INTERNET_PAYMENTS("internet_payments"),
        BLOCKED_CARDS("blocked_cards"),
        CHIPS("chips");

        private final String label;

        WidgetFeature(String label) {
            this.label = label;
        }
    }

    /**
     * Public mutable fields let callers and Gson set order and features directly.
     */
    public static class SettingsItem implements Serializable {

        public final String id;
        public int order;
        public ArrayList<String> features = new ArrayList<String>();

        public SettingsItem(String id, int order) {
            this.id = id;
            this.order = order;
        }

        /**
         * Appends the label without checking for it first, so the list can hold duplicates.
         */
        public void addFeature(WidgetFeature feature) {
            features.add(feature.label);
        }

        public ItemCategory getItemCategory() {
            // Throws IllegalArgumentException when the stored id is not the name of a current enum
            // constant.
            return ItemCategory.valueOf(id);
        }

        public boolean hasFeature(WidgetFeature feature) {
            // A null feature list, which parsed JSON can leave, counts as having no features.
            return features != null && features.contains(feature.label);
        }

        public boolean isGraphVisible() {
            return hasFeature(WidgetFeature.GRAPH);
        }

        public boolean isVisible() {
            return hasFeature(WidgetFeature.VISIBILITY);
        }

        /**
         * ArrayList.remove drops only the first matching label, so a duplicate would remain.
         */
        public void removeFeature(WidgetFeature widgetFeature) {
            features.remove(widgetFeature.label);
        }

        public void setOrder(int order) {
            this.order = order;
        }

        /**
         * Builds two label fragments from character codes at runtime and joins them with the id
         * and the order.
         */
        @Override
        public String toString() {
            char[] firstPart = new char[17];
            firstPart[1] = (char) (0xffffc555 ^ 0xffffc530);
            firstPart[3] = (char) (firstPart[1] ^ 0x11);
            firstPart[6] = (char) (firstPart[3] ^ 0x13);
            firstPart[16] = (char) (firstPart[3] ^ 0x53);
            firstPart[13] = (char) (firstPart[6] ^ 0xe);
            firstPart[4] = (char) (firstPart[13] ^ 0);
            firstPart[7] = (char) (firstPart[13] ^ 0x1a);
            firstPart[10] = (char) (firstPart[1] ^ 0);
            firstPart[14] = (char) (firstPart[4] ^ 0xd);
            firstPart[11] = (char) (firstPart[16] ^ 0x4a);
            firstPart[15] = (char) (firstPart[11] ^ 0x50);
            firstPart[8] = (char) (firstPart[7] ^ 0x3a);
            firstPart[2] = (char) (firstPart[14] ^ 0x10);
            firstPart[5] = (char) (firstPart[7] ^ 0x1d);
            firstPart[12] = (char) (firstPart[3] ^ 0xf);
            firstPart[0] = (char) (firstPart[8] ^ 0x1a);
            firstPart[9] = (char) (firstPart[8] ^ 0x3d);
            char[] secondPart = new char[8];
            secondPart[1] = (char) (0xffffdf90 ^ 0xffffdfb0);
            secondPart[2] = (char) (secondPart[1] ^ 0x4f);
            secondPart[3] = (char) (secondPart[2] ^ 0x1d);
            secondPart[4] = (char) (secondPart[3] ^ 0x16);
            secondPart[5] = (char) (secondPart[1] ^ 0x45);
            secondPart[0] = (char) (secondPart[2] ^ 0x43);
            secondPart[6] = (char) (secondPart[4] ^ 0x16);
            secondPart[7] = (char) (secondPart[6] ^ 0x4f);
            return new String(firstPart).intern() + id + '\'' +
                    new String(secondPart).intern() + order +
                    '}';
        }
    }

    /**
     * Declaration order gives each category its default order through ordinal(), so adding or
     * moving a constant shifts default orders and the migration sort; stored items are matched by
     * name.
     */
    public enum ItemCategory {
        CURRENT_ACCOUNT,
        SAVING_ACCOUNT,
        DEBIT_CARD,
        CREDIT_CARD,
        INVESTMENTS,
        LOAN,
        OVERDRAFT,
        MORTGAGE,
        DEFERRED_PAYMENT,
        BUILDING_SAVINGS,
        TIPS
    }

}
