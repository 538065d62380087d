package editor;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Font list: each item is the asset path of a font file; a click selects it and tells
 * {@link #onItemSelected}.
 */
public final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> items = new ArrayList<>();
    public int selectedIndex = -1;
    public OnFontPickedListener onItemSelected;
    private AssetManager assets;

    public interface OnFontPickedListener {
        void onFontPicked(FontAdapter adapter, View view, int position);
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** The selected font, or null when none is selected. */
    public Typeface selectedTypeface() {
        if (selectedIndex < 0 || selectedIndex >= items.size() || assets == null) {
            return null;
        }
        return Typeface.createFromAsset(assets, items.get(selectedIndex));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        assets = recyclerView.getContext().getAssets();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        view.setText("Abc");
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setTypeface(Typeface.createFromAsset(assets, items.get(position)));
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            selectedIndex = index;
            if (onItemSelected != null) {
                onItemSelected.onFontPicked(this, v, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
