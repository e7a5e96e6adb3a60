// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseQuickAdapter (not served): a working
// RecyclerView adapter over a list, with the members the app calls.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(VH holder, T item);

    public List<T> getData() {
        return data;
    }

    public void setList(Collection<? extends T> list) {
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * The listener is only stored and nothing here calls it, so tapping a row does nothing in this
     * stub, unlike BaseRecyclerViewAdapterHelper, whose adapter calls it when a row's item view is
     * clicked.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public int getItemPosition(T item) {
        return data.indexOf(item);
    }

    /**
     * The count is the list's size alone, unlike the library, which also counts header, footer,
     * empty and load-more views.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return createBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, data.get(position));
    }

    /**
     * Makes the holder class named as the subclass's VH type argument, from its (View) constructor.
     */
    @SuppressWarnings("unchecked")
    private VH createBaseViewHolder(View view) {
        Class<?> type = getClass();
        while (type.getSuperclass() != BaseQuickAdapter.class) type = type.getSuperclass();
        Type holder = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[1];
        Class<?> holderClass = (Class<?>) (holder instanceof ParameterizedType ? ((ParameterizedType) holder).getRawType() : holder);
        try {
            return (VH) holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
