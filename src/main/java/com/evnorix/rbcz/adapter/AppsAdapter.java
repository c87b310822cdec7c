/*
 * Shows a list of entries, each row with an icon, a title and a delete button, in a RecyclerView.
 * The adapter keeps its own list, filled by setItems from the constructor or from later calls.
 * onCreateViewHolder inflates one row binding, and onBindViewHolder fills it from the App at that
 * position and wires the button to the DeleteListener. The adapter never removes an entry itself,
 * so the list changes only when setItems is called again.
 */
package com.evnorix.rbcz.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cz.rb.app.smartphonebanking.databinding.ItemAppBinding;

import java.util.ArrayList;
import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {

    private final DeleteListener mDeleteListener;
    /**
     * Held by the adapter: setItems clears it and copies the references in, so later changes to
     * the caller's list do not show here.
     */
    final List<App> items = new ArrayList<>();

    public AppsAdapter(List<App> items, DeleteListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;
        setItems(items);
    }

    private void onDeleteClick(App app, View view) {
        mDeleteListener.onDelete(app);
    }

    public App getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final App app = getItem(position);
        holder.binding.ivIcon.setImageDrawable(app.icon);

        holder.binding.txtTitle.setText(app.label);
        // Each bind replaces the listener, so a recycled holder reports the App now at its
        // position, not the one it showed before.
        holder.binding.btnDelete.setOnClickListener(view -> onDeleteClick(app, view));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAppBinding binding = ItemAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    /**
     * @param items New items
     */
    public void setItems(@Nullable List<App> items) {
        // A null argument leaves the list empty rather than failing, and notifyDataSetChanged
        // redraws every row because no finer change is known.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemAppBinding binding;

        public ViewHolder(ItemAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public interface DeleteListener {
        void onDelete(App app);
    }

    public static class App {

        public String label;
        public Drawable icon;
        public String subtitle;

        public App(String label, Drawable icon, String subtitle) {
            this.label = label;
            this.icon = icon;
            this.subtitle = subtitle;
        }
    }
}
