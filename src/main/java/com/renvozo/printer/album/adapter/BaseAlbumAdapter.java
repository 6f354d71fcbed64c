package com.renvozo.printer.album.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * List adapter of the album picker: holds the items and reports a tapped item with its position.
 */
public abstract class BaseAlbumAdapter<T> extends RecyclerView.Adapter<BaseAlbumAdapter.Holder> {

    public interface ItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    protected List<T> data;
    private ItemClickListener<T> listener;

    protected BaseAlbumAdapter(List<T> data) {
        this.data = data;
    }

    public void setData(List<T> data) {
        if (data != this.data) {
            this.data.clear();
            if (data != null) {
                this.data.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }

    protected abstract void bind(View view, T item, int position);

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final T item = data.get(position);
        final int index = position;
        bind(holder.itemView, item, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
