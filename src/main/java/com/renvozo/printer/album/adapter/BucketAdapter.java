package com.renvozo.printer.album.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvozo.printer.album.bean.AlbumBucket;

import java.util.List;

/**
 * The album's folders, with their photo count; the shown one is marked.
 */
public class BucketAdapter extends BaseAlbumAdapter<AlbumBucket> {

    public BucketAdapter(List<AlbumBucket> data) {
        super(data);
    }

    public void setSelectedPosition(int position) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    protected void bind(View view, AlbumBucket bucket, int position) {
        TextView text = (TextView) view;
        text.setText(bucket.getName() + " (" + bucket.getImages().size() + ")");
        text.setBackgroundColor(bucket.isSelected() ? Color.parseColor("#FFE0F0FF") : Color.WHITE);
        text.setTextColor(Color.parseColor("#FF222222"));
    }
}
