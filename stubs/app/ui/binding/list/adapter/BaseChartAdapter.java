// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (under the name the app's listeners import): rows from a list, one layout per item type, child clicks.
package app.ui.binding.list.adapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import app.ui.binding.adapter.count.ItemCounter;
import app.ui.binding.adapter.listener.click.ItemChildClickListener;

public abstract class BaseChartAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private final SparseIntArray layouts = new SparseIntArray();
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private List<T> data = new ArrayList<>();
    private ItemChildClickListener childClickListener;

    public BaseChartAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public BaseChartAdapter() {
        this(0);
    }

    /** Layout of the rows whose item (an ItemCounter) reports this type. */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void convert(@NonNull VH holder, T item);

    public List<T> getItems() {
        return data;
    }

    public List<T> getData() {
        return data;
    }

    public void setList(Collection<? extends T> list) {
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        setList(list);
    }

    /** Shows the given list itself: later changes to it show after a notify. */
    @SuppressWarnings("unchecked")
    public void submitItems(List<? extends T> list) {
        data = list == null ? new ArrayList<>() : (List<T>) list;
        notifyDataSetChanged();
    }

    public void setData(int index, T item) {
        data.set(index, item);
        notifyItemChanged(index);
    }

    public void addChildClickViewIds(int... ids) {
        for (int id : ids) childClickViewIds.add(id);
    }

    public void setOnItemChildClickListener(ItemChildClickListener listener) {
        childClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = data.get(position);
        return item instanceof ItemCounter ? ((ItemCounter) item).getItemType() : 0;
    }

    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        return (VH) new BaseViewHolder(view);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType, layoutResId), parent, false);
        VH holder = createBaseViewHolder(view);
        for (int id : childClickViewIds) {
            View child = view.findViewById(id);
            if (child == null) continue;
            child.setClickable(true);
            child.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && childClickListener != null) {
                    childClickListener.onItemChildClick(this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, data.get(position));
    }
}
