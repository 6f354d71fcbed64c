/*
 * Custom RelativeLayout serving as the album contract's view. It inflates its own layout, binds
 * its children and sets up three RecyclerViews: a bucket list, a four-column image grid and a
 * horizontal strip of chosen images. Clicks go to the presenter, which pushes data back through
 * setAlbumListData, updateSelectedCount, addSelectedImage and removeSelectedImage. setPresenter
 * must run before any back, complete or image click, since those listeners dereference the
 * presenter field. Tapping the title or its icon shows or hides the bucket list, and choosing a
 * bucket hides it and shows that bucket's images.
 */
package com.renvozo.printer.album.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvozo.printer.R;
import com.renvozo.printer.album.adapter.BaseAlbumAdapter;
import com.renvozo.printer.album.adapter.BucketAdapter;
import com.renvozo.printer.album.adapter.ImageAdapter;
import com.renvozo.printer.album.adapter.SelectedAdapter;
import com.renvozo.printer.album.contract.AlbumContract;
import com.renvozo.printer.album.bean.AlbumBucket;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MultiSelectedAlbumView extends RelativeLayout implements AlbumContract.ContractView {
    private TextView titleText;
    private ImageView titleIcon;
    private ImageView backButton;
    private View emptyView;
    private TextView selectedTip;
    private TextView completeButton;
    private RecyclerView selectedList;
    private RecyclerView imageGrid;
    private RecyclerView bucketList;

    /**
     * Null until setPresenter is called.
     */
    private AlbumContract.ContractPresenter presenter;

    private BucketAdapter bucketAdapter;
    private ImageAdapter imageAdapter;
    private SelectedAdapter selectedAdapter;

    /**
     * Every constructor runs initView, so the view is ready whether it is created in code or
     * inflated from XML.
     */
    public MultiSelectedAlbumView(Context context) {
        super(context);
        initView(context);
    }

    public MultiSelectedAlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MultiSelectedAlbumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void bindViews() {
        titleText = findViewById(R.id.printer_header_title_tv);
        titleIcon = findViewById(R.id.printer_header_title_iv);
        backButton = findViewById(R.id.printer_header_back_iv);
        emptyView = findViewById(R.id.album_image_bucket_empty_album_ll);
        selectedTip = findViewById(R.id.album_selected_tip_tv);
        completeButton = findViewById(R.id.album_selected_complete_tv);
        selectedList = findViewById(R.id.album_selected_image_rv);
        imageGrid = findViewById(R.id.album_image_bucket_image_rv);
        bucketList = findViewById(R.id.album_image_bucket_bucket_rv);

        // Forced visible; setListeners gives it the same bucket toggle as the title text.
        titleIcon.setVisibility(VISIBLE);
    }

    private void initView(Context context) {
        // Attaching to this layout makes the inflated children findable by bindViews. The three
        // steps that follow depend on their order: views must be bound before the RecyclerViews
        // are set up, and the adapters must exist before their listeners are set.
        LayoutInflater.from(context).inflate(R.layout.printer_layout_multi_selected_album_view, this, true);

        bindViews();
        setupRecyclerViews();
        setListeners();
    }

    /**
     * Field initializers run right after super(), before initView in the constructor body, so this
     * listener already exists when setListeners attaches it.
     */
    private View.OnClickListener bucketToggleListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (bucketList.getVisibility() == View.VISIBLE) {
                bucketList.setVisibility(GONE);
            } else {
                bucketList.setVisibility(VISIBLE);
            }
        }
    };

    private void showBucket(AlbumBucket bucket) {
        // A null bucket, or one with no images, only reveals the empty view; the grid keeps
        // whatever data it already holds.
        if (bucket == null) {
            emptyView.setVisibility(VISIBLE);
        } else {
            titleText.setText(bucket.getName());

            List<String> images = bucket.getImages();
            if (images == null || images.size() == 0) {
                emptyView.setVisibility(VISIBLE);
            } else {
                // The empty view is hidden again as soon as a bucket with images is shown.
                if (emptyView.getVisibility() == VISIBLE) {
                    emptyView.setVisibility(GONE);
                }
                imageAdapter.setData(images);
            }
        }
    }


    /**
     * Despite the name, this shows the first bucket whose isSelected is true. If none is marked
     * selected, nothing is shown and the title stays unchanged.
     */
    private void showFirstBucket(List<AlbumBucket> buckets) {
        if (buckets == null || buckets.size() == 0) {
            showBucket((AlbumBucket) null);
        } else {
            for (AlbumBucket b : buckets) {
                if (b.isSelected()) {
                    showBucket(b);
                    break;
                }
            }
        }
    }

    private void setupRecyclerViews() {
        Context context = getContext();

        // bucket RecyclerView
        bucketList.setLayoutManager(new LinearLayoutManager(context));
        // Without an item animator, data and selection updates redraw without animation.
        bucketList.setItemAnimator(null);
        bucketAdapter = new BucketAdapter(new ArrayList<AlbumBucket>());
        bucketList.setAdapter(bucketAdapter);

        // image RecyclerView
        final int space = 4;
        final int spanCount = 4;

        imageGrid.setLayoutManager(new GridLayoutManager(context, spanCount));
        imageGrid.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(space, space, space, space);
            }
        });
        imageAdapter = new ImageAdapter(new ArrayList<String>(), spanCount);
        imageGrid.setAdapter(imageAdapter);

        // selected image RecyclerView
        selectedList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new SelectedAdapter(new LinkedList<String>());
        selectedList.setAdapter(selectedAdapter);
    }

    private void setListeners() {
        titleText.setOnClickListener(bucketToggleListener);
        titleIcon.setOnClickListener(bucketToggleListener);

        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                presenter.onBackClicked();
            }
        });

        completeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                presenter.onCompleteClicked();
            }
        });

        bucketAdapter.setOnItemClickListener(new BaseAlbumAdapter.ItemClickListener<AlbumBucket>() {
            @Override
            public void onItemClick(AlbumBucket bucket, int position) {
                bucketList.setVisibility(GONE);
                // The data is set here as well as inside showBucket, so even an empty bucket
                // replaces the grid's previous images.
                imageAdapter.setData(bucket.getImages());
                showBucket(bucket);
                // The adapter's selection is updated last, after the grid already shows the chosen
                // bucket.
                bucketAdapter.setSelectedPosition(position);
            }
        });

        imageAdapter.setOnItemClickListener(new BaseAlbumAdapter.ItemClickListener<String>() {
            @Override
            public void onItemClick(String path, int position) {
                presenter.onImageClicked(path);
            }
        });

        selectedAdapter.setOnItemClickListener(new BaseAlbumAdapter.ItemClickListener<String>() {
            @Override
            public void onItemClick(String path, int position) {
                presenter.onSelectedImageClicked(path);
            }
        });
    }

    @Override
    public void updateSelectedCount(int selected, int max) {
        // Complete is enabled only with at least one image selected; for example, selected 3 and
        // max 9 give an enabled button and a tip formatted with 3 and 9.
        completeButton.setEnabled(selected != 0);

        selectedTip.setText(getResources().getString(R.string.printer_select_photo_tip, selected, max));
    }

    @Override
    public void addSelectedImage(String path) {
        selectedAdapter.addImage(path);
        // Scrolls to the last index, count minus one, for example position 2 when three images are
        // listed.
        selectedList.smoothScrollToPosition(selectedAdapter.getItemCount() - 1);
    }

    @Override
    public void removeSelectedImage(String path) {
        selectedAdapter.removeImage(path);
    }

    @Override
    public void setAlbumListData(List<AlbumBucket> buckets) {
        bucketAdapter.setData(buckets);
        // The bucket adapter is filled before the selected bucket is looked up in the same list.
        showFirstBucket(buckets);
    }

    @Override
    public void setPresenter(@NonNull AlbumContract.ContractPresenter presenter) {
        // The field is assigned before start() so that any callbacks start makes into this view,
        // and any clicks that follow, find the presenter set.
        this.presenter = presenter;
        this.presenter.start();
    }
}
