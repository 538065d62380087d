/*
 * Shows a list of colours as plain square views and records which one was clicked. setItems swaps
 * the list and redraws all rows. Each bound view gets a click listener that stores the clicked
 * position in selectedIndex and then calls onItemSelected. getColorAt maps an index back to its
 * colour.
 */
package editor;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text colour palette; a click selects the colour and tells {@link #onItemSelected}.
 */
public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Integer> items = new ArrayList<>();
    /**
     * -1 means nothing is selected; getColorAt then gives black.
     */
    public int selectedIndex = -1;
    public OnItemSelectedListener onItemSelected;

    public interface OnItemSelectedListener {
        void onItemSelected(ColorAdapter adapter, View view, int position);
    }

    public void setItems(List<Integer> items) {
        this.items = items;
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    /** The colour at {@code index}, black when none is selected. */
    public int getColorAt(int index) {
        // Any index outside the list, such as -1 or items.size(), gives Color.BLACK.
        return index >= 0 && index < items.size() ? items.get(index) : Color.BLACK;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        // 96 by 96 pixels, not dp.
        view.setLayoutParams(new ViewGroup.LayoutParams(96, 96));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(items.get(position));
        // Set again on every bind, replacing the listener left from the view's previous position.
        holder.itemView.setOnClickListener(v -> {
            // Read at click time rather than bind time, so it stays right after rows move; it is
            // NO_POSITION (-1) for a row being removed, which then selects black.
            int index = holder.getAdapterPosition();
            selectedIndex = index;
            if (onItemSelected != null) {
                onItemSelected.onItemSelected(this, v, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
