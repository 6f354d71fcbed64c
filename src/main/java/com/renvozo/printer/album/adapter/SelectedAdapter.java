package com.renvozo.printer.album.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * The picked photos in picking order; tapping one unpicks it.
 */
public class SelectedAdapter extends BaseAlbumAdapter<String> {

    public SelectedAdapter(List<String> data) {
        super(data);
    }

    public void addImage(String path) {
        data.add(path);
        notifyItemInserted(data.size() - 1);
    }

    public void removeImage(String path) {
        int index = data.indexOf(path);
        if (index >= 0) {
            data.remove(index);
            notifyItemRemoved(index);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(parent.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.rightMargin = size / 8;
        view.setLayoutParams(params);
        return new Holder(view);
    }

    @Override
    protected void bind(View view, String path, int position) {
        ImageLoader.show((ImageView) view, path, view.getLayoutParams().height);
    }
}
