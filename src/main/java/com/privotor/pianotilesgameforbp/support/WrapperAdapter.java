/*
 * Shows several item lists in one RecyclerView by laying their rows end to end. A global position
 * maps to an adapter through running sums of list sizes, and to a local position by subtracting
 * the sizes before it. Each ItemAdapter supplies one layout, its items and its click ids. Holders
 * keep the inflated binding, and binding and clicks go back to the owning ItemAdapter with the
 * local position.
 */
package com.privotor.pianotilesgameforbp.support;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the rows of its item adapters one after another; a row's view type is its adapter's index.
 */
public class WrapperAdapter extends RecyclerView.Adapter<WrapperAdapter.Holder> {
    private final List<ItemAdapter<?, ?>> adapters = new ArrayList<>();

    public void addAdapter(final ItemAdapter<?, ?> adapter) {
        adapters.add(adapter);
    }

    @Override
    public int getItemCount() {
        // Sums the current list sizes on every call; nothing is cached.
        int count = 0;
        for (final ItemAdapter<?, ?> adapter : adapters) {
            count += adapter.getItems().size();
        }
        return count;
    }

    @Override
    public int getItemViewType(final int position) {
        int first = 0;
        for (int i = 0; i < adapters.size(); i++) {
            // Example with sizes 3 and 5: position 4 is not below the first sum 3 but is below 8,
            // so its type is 1. Position 8 or more throws.
            first += adapters.get(i).getItems().size();
            if (position < first) {
                return i;
            }
        }
        throw new IndexOutOfBoundsException("No row " + position);
    }

    // the row's position within its own adapter
    private int localPosition(final int position) {
        // In the same example, position 4 has type 1 and becomes 4 - 3 = 1.
        int local = position;
        final int type = getItemViewType(position);
        for (int i = 0; i < type; i++) {
            local -= adapters.get(i).getItems().size();
        }
        return local;
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final ItemAdapter<?, ?> adapter = adapters.get(viewType);
        final ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), adapter.layout, parent, false);
        final Holder holder = new Holder(binding);
        for (final int id : adapter.clickIds) {
            // Every click id must be in the adapter's layout, or findViewById returns null and
            // this call throws. Ids added after a holder was made get no listener on that holder.
            binding.getRoot().findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The position is read at click time, since a holder can move. NO_POSITION,
                    // seen while a change is not yet laid out, drops the click.
                    final int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        adapter.click(v, binding, localPosition(position));
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        adapters.get(getItemViewType(position)).bind(holder.binding, localPosition(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public abstract static class ItemAdapter<T, B extends ViewDataBinding> {
        private final int layout;
        private final List<T> items;
        private final List<Integer> clickIds = new ArrayList<>();

        public ItemAdapter(final int layout, final List<T> items) {
            this.layout = layout;
            // The list is kept, not copied, so the caller's later changes to it are what the
            // adapter shows.
            this.items = items;
        }

        public List<T> getItems() {
            return items;
        }

        public ItemAdapter<T, B> addClickId(final int id) {
            clickIds.add(id);
            return this;
        }

        @SuppressWarnings("unchecked")
        private void bind(final ViewDataBinding binding, final int position) {
            // Unchecked cast: B must match the binding class of this layout, or the call fails
            // with a ClassCastException.
            onBind((B) binding, items.get(position), position);
        }

        @SuppressWarnings("unchecked")
        private void click(final View v, final ViewDataBinding binding, final int position) {
            onClick(v, (B) binding, items.get(position), position);
        }

        protected abstract void onBind(B binding, T item, int position);

        protected void onClick(final View v, final B binding, final T item, final int position) {
        }
    }
}
