package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * List of the edit screen's tool items; a click hands the item to {@link #onItemClick}.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items = new ArrayList();
    public Function1 onItemClick;

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** Makes the view of one item. */
    protected abstract View createView(ViewGroup parent);

    /** Shows {@code item} in {@code view}. */
    protected abstract void bind(View view, Object item);

    /** Hands a click on {@code view} to {@link #onItemClick}. */
    protected void bindClick(View view, Object item) {
        view.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(createView(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, items.get(position));
        bindClick(holder.itemView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
