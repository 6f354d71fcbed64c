package com.renvozo.printer.album.contract;

import android.support.annotation.NonNull;

import com.renvozo.printer.album.bean.AlbumBucket;

import java.util.List;

public interface AlbumContract {
    interface ContractView {
        void updateSelectedCount(int selected, int max);

        void addSelectedImage(String path);

        void removeSelectedImage(String path);

        void setAlbumListData(List<AlbumBucket> buckets);

        void setPresenter(@NonNull ContractPresenter presenter);
    }

    interface ContractPresenter {
        void start();

        void onBackClicked();

        void onCompleteClicked();

        void onImageClicked(String path);

        void onSelectedImageClicked(String path);
    }
}
