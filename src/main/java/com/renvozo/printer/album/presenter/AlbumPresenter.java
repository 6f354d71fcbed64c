package com.renvozo.printer.album.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.renvozo.printer.R;
import com.renvozo.printer.Toaster;
import com.renvozo.printer.album.contract.AlbumContract;
import com.renvozo.printer.album.model.AlbumModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Selection of up to maxSize photos, in the order they were picked; a second tap unpicks one.
 */
public class AlbumPresenter implements AlbumContract.ContractPresenter {

    public interface AlbumCallback {
        void onCancel();

        void onSelected(List<String> images);
    }

    private final Context context;
    private final AlbumContract.ContractView view;
    private final AlbumModel model;
    private final int maxSize;
    private final AlbumCallback callback;
    private final Set<String> selected = new LinkedHashSet<>();

    public AlbumPresenter(@NonNull Context context, @NonNull AlbumContract.ContractView view, @NonNull AlbumModel model,
                          int maxSize, @NonNull AlbumCallback callback) {
        this.context = context;
        this.view = view;
        this.model = model;
        this.maxSize = maxSize;
        this.callback = callback;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setAlbumListData(model.loadBuckets(context, context.getString(R.string.printer_all_photos)));
        view.updateSelectedCount(0, maxSize);
    }

    @Override
    public void onBackClicked() {
        callback.onCancel();
    }

    @Override
    public void onCompleteClicked() {
        if (!selected.isEmpty()) {
            callback.onSelected(new ArrayList<>(selected));
        }
    }

    @Override
    public void onImageClicked(String path) {
        if (selected.contains(path)) {
            onSelectedImageClicked(path);
            return;
        }
        if (selected.size() >= maxSize) {
            Toaster.Companion.show(context, R.string.printer_select_photo_max);
            return;
        }
        selected.add(path);
        view.addSelectedImage(path);
        view.updateSelectedCount(selected.size(), maxSize);
    }

    @Override
    public void onSelectedImageClicked(String path) {
        if (selected.remove(path)) {
            view.removeSelectedImage(path);
            view.updateSelectedCount(selected.size(), maxSize);
        }
    }
}
