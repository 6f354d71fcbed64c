package com.renvozo.printer.album.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * The shown folder's photos as square cells, spanCount to a row.
 */
public class ImageAdapter extends BaseAlbumAdapter<String> {
    private final int spanCount;

    public ImageAdapter(List<String> data, int spanCount) {
        super(data);
        this.spanCount = spanCount;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = parent.getResources().getDisplayMetrics().widthPixels / spanCount;
        ImageView view = new ImageView(parent.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new Holder(view);
    }

    @Override
    protected void bind(View view, String path, int position) {
        ImageLoader.show((ImageView) view, path, view.getLayoutParams().height);
    }
}
