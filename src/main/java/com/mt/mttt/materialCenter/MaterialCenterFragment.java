/*
 * Shows the material center list: first a block of banner rows, each holding up to two top themes,
 * then one row per theme. On start it fills the list from the local database and shows a progress
 * bar. A background ThemeLoadThread then has MaterialCenterRepository load packs into the shared
 * MaterialCenterData, merges ranking and the user's per-theme state, and writes the database. It
 * then posts a message that messageHandler handles on the UI thread to refresh the lists. topCount
 * and listCount, set by updateCounts, decide both the row count and which positions are banners.
 * onResume reads each theme's download and new flags back from the database and shows the
 * my-themes button when something is downloaded.
 */
package com.mt.mttt.materialCenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mt.analytics.StatisticsReporter;
import com.mt.mttt.R;
import com.mt.mttt.material.database.MaterialEntity;
import com.mt.mttt.material.database.MaterialThemeEntity;
import com.mt.mttt.material.database.dao.MaterialEntityManager;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.ImageLoader;
import com.mt.mttt.util.Logger;
import com.mt.mttt.materialManage.MaterialThemeManage;
import com.mt.mttt.widget.AlertDialogHelper;
import com.mt.net.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MaterialCenterFragment extends ImageGridFragment implements View.OnClickListener {
    private String TAG = "MaterialCenterActivity";
    //ui
    private Button btnReturn;
    private Button btnMyTheme;
    private Button btnExtra;
    private TextView titleView;
    private ListView themeListView;
    private ProgressBar progressBar;
    private ScrollView notNetworkScrollView;

    //data
    private MaterialCenterData themeDataSource;
    private List<MaterialThemeEntity> themeEntities;
    private List<MaterialThemeEntity> topEntities;
    /**
     * Counts banner rows, not top themes. Each banner row holds two top themes, so this is half
     * the top themes, rounded up.
     */
    private int topCount = 0;
    /**
     * Number of plain theme rows, which follow the banner rows in the adapter.
     */
    private int listCount = 0;

    //helper
    private MaterialEntityManager themeDbHelper;
    private ImageLoader imageLoader;
    private MaterialCenterRepository themeFileManager = null;

    private ThemeAdapter themeAdapter;

    /**
     * Set only when the database held no themes at start. A failed load then swaps the list for
     * the no-network view; otherwise the cached list stays visible.
     */
    private boolean needShowTip = false;
    /**
     * Set when the database was empty or when ThemeLoadThread stored new data. MSG_INVALIDATE_VIEW
     * reloads the lists only when this is true.
     */
    private boolean needUpdateList = false;

    private static final int MSG_INVALIDATE_VIEW = 1;
    private static final int MSG_DOWNLOAD_FAIL = 2;
    /**
     * Volatile because the Timer thread started in unlockClick clears it while click handling
     * reads it on the UI thread.
     */
    private volatile boolean clickLocked = false;

    /**
     * A Handler built with no Looper binds to the Looper of the thread that constructs the
     * fragment. ThemeLoadThread's messages are therefore handled on that thread, where views can
     * be changed.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_INVALIDATE_VIEW:
                    progressBar.setVisibility(View.GONE);
                    if (needUpdateList) {
                        Logger.logMessage("MSG_INVALIDATE_VIEW isNeed2UpateList");
                        // Replaces the database rows with the packs the data source just loaded,
                        // the same list ThemeLoadThread inserted. refreshEntities(false) then
                        // syncs download state without notifying, because notifyDataSetChanged
                        // runs once below, after the counts are recomputed.
                        themeEntities = themeDataSource.getThemePacks();
                        topEntities = themeDataSource.getTopPacks();
                        refreshEntities(false);
                        updateCounts();
                        Logger.writeLog(TAG, "mMaterialThemeEntities.size()=" + themeEntities.size());
                        Logger.writeLog(TAG, "mMaterialThemeEntitiesTop.size()=" + topEntities.size());
                        themeAdapter.notifyDataSetChanged();
                    }
                    break;
                case MSG_DOWNLOAD_FAIL:
                    progressBar.setVisibility(View.GONE);
                    // Both messages hide the progress bar. The list is hidden only when there was
                    // nothing cached to show.
                    if (needShowTip) {
                        Logger.writeLog(TAG, "MSG_DOWNLOAD_FAIL  needShowTip !!!");
                        notNetworkScrollView.setVisibility(View.VISIBLE);
                        themeListView.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View simpleView = inflater.inflate(R.layout.material_center_fragment,
                container, false);
        initViews(simpleView);
        return simpleView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data setup runs here rather than in onCreateView because it needs the attached
        // Activity's context, and it uses the views found by initViews.
        initData();
    }

    private void initViews(View simpleView) {
        btnReturn = (Button) simpleView.findViewById(R.id.btn_return);
        btnReturn.setOnClickListener(this);
        btnMyTheme = (Button) simpleView.findViewById(R.id.btn_my_theme);
        btnMyTheme.setOnClickListener(this);
        titleView = (TextView) simpleView.findViewById(R.id.tv_title);
        themeListView = (ListView) simpleView.findViewById(R.id.theme_info_list);
        progressBar = (ProgressBar) simpleView.findViewById(R.id.download_progressbar);
        notNetworkScrollView = (ScrollView) simpleView.findViewById(R.id.not_network_bg);
    }


    private void initData() {
        titleView.setText(getResources().getString(R.string.materail_center_title));
        themeDbHelper = new MaterialEntityManager(getActivity().getApplicationContext());
        imageLoader = new ImageLoader();
        themeDataSource = MaterialCenterData.getInstance();
        themeEntities = new ArrayList<>();
        topEntities = new ArrayList<>();
        themeFileManager = MaterialCenterRepository.getInstance(getActivity().getApplicationContext());
        themeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View convertView,
                                    int position, long id) {

                // Rows below topCount are banners whose images have their own click listeners. For
                // other rows the theme index is position minus topCount; for example, with
                // topCount 3, position 5 opens themeEntities index 2.
                if (position >= topCount) {
                    MaterialThemeEntity infoFolder = themeEntities.get((position - topCount));
                    Logger.logMessage("=============== onItemClick ======== " + infoFolder.toString());
                    openThemeDetail(infoFolder);
                }
            }
        });
        themeAdapter = new ThemeAdapter();
        themeListView.setAdapter(themeAdapter);
        // Loads the cached list first so something shows while the network load runs. The progress
        // bar stays until ThemeLoadThread posts either message.
        loadFromDb();
        progressBar.setVisibility(View.VISIBLE);
        new ThemeLoadThread().start();
        AppSettings.setHasNewMaterial(false);
    }


    /**
     * An empty table leaves the lists empty and counts at zero, and sets both flags so the network
     * result decides what is shown. Otherwise it uses every stored theme and, as top themes, only
     * rows with top_weight above 0, highest weight first.
     */
    private void loadFromDb() {
        List<MaterialThemeEntity> dbList = themeDbHelper.queryThemes(null);
        if (dbList.size() == 0) {
            needUpdateList = true;
            needShowTip = true;
        } else {
            themeEntities = dbList;
            StringBuffer sortOrder = new StringBuffer()
                    .append("top_weight").append(" DESC");

            StringBuffer whereClause = new StringBuffer().append("(")
                    .append("top_weight").append(">").append(0)
                    .append(")");
            topEntities = themeDbHelper.queryThemesSorted(whereClause.toString(),	sortOrder.toString());
            Logger.writeLog(TAG, "  getInfoFromDB  " + topEntities.size());
            updateCounts();
        }
    }

    /**
     * Each banner row holds two top themes, and an odd count adds a half row. For example, 5 top
     * themes give 3 rows, the last holding only the fifth.
     */
    private void updateCounts() {
        if (topEntities.size() % 2 != 0) {
            topCount = topEntities.size() / 2 + 1;
        } else {
            topCount = topEntities.size() / 2;
        }
        listCount = themeEntities.size();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.writeLog(TAG, "onResume");
        // Shows the dialog whenever getNetworkState returns anything other than 1. The refresh
        // below still runs.
        if (NetworkUtil.getNetworkState(getActivity().getApplication()) != 1) {
            showNoNetworkDialog();
        }
        // Re-reads state from the database so changes made in the detail or my-themes screens show
        // on return.
        refreshEntities(true);
    }

    private void showNoNetworkDialog() {
        final String content = getResources().getString(R.string.not_net_work_tip_theme_center);
        AlertDialogHelper.showAlert(getActivity(), getResources().getString(R.string.warm_prompt), content, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * For each theme in memory, copies the stored download state and new flag from its theme_id
     * row and writes the theme back through updateEntity. It also decides whether the my-themes
     * button shows. The button shows if any stored theme has download state 1 or if any material
     * with is_online 0 exists. Pass false when the caller notifies the adapter itself.
     */
    private void refreshEntities(boolean refresh) { // 去查询数据库
        boolean flag = false;
        for (int i = 0; i < themeEntities.size(); i++) {
            MaterialThemeEntity entity = themeEntities.get(i);
            String whereClause = "(" + "theme_id" + " = " + entity.getThemeId() + ")";
            List<MaterialThemeEntity> entities = themeDbHelper.queryThemes(whereClause);
            if (entities.size() > 0) {
                MaterialThemeEntity newEntity = entities.get(0);
                if (newEntity.getDownloadState() == 1)
                    flag = true;
                Logger.writeLog(TAG, "=========== refreshMaterialThemeEntitiesData ===== " + newEntity.toString());
                if (newEntity.getDownloadState() != entity.getDownloadState()) {
                    entity.setDownloadState(newEntity.getDownloadState());
                }
                if (newEntity.getNewTheme() != entity.getNewTheme()) {
                    entity.setNewTheme(newEntity.getNewTheme());
                }
                // A downloaded theme is marked as seen, so getView hides its new badge.
                if (newEntity.getDownloadState() == 1)
                    entity.setNewTheme(1);
                // Writes back only when materials exist for this theme; see updateEntity.
                updateEntity(entity);
            }
        }
        List<MaterialEntity> myMaterialList = themeDbHelper.queryMaterials("(" + "is_online" + " = " + 0 + " )", false);

        if (myMaterialList != null && myMaterialList.size() > 0) {
            flag = true;
        }

        if (refresh)
            themeAdapter.notifyDataSetChanged();

        if (flag) {
            btnMyTheme.setVisibility(View.VISIBLE);
        } else {
            btnMyTheme.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View v) {
        // Ignores every click, on either button, until the timer started below clears the lock 800
        // ms after the previous click's action ran.
        if (clickLocked)
            return;
        clickLocked = true;
        switch (v.getId()) {
            case R.id.btn_return:
                closeActivity();
                break;
            case R.id.btn_my_theme:
                openMyThemes();
                break;
            default:
                break;
        }
        unlockClick();
    }

    private void unlockClick() {
        // Each click creates a new Timer, which is cancelled once its task has run.
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                clickLocked = false;
                timer.cancel();
            }
        };
        timer.schedule(timerTask, 800);
    }

    /**
     * Views of one banner row: left and right images for two top themes, and two separator lines,
     * only one of which is shown.
     */
    private class TopViewHolder {
        ImageView leftImage;
        ImageView rightImage;
        View largeLine;
        View smallLine;
        View leftView;
        View midView;
        View rightView;

    }

    /**
     * Views of one theme row: name, download state text, thumbnail, new badge, and two separator
     * lines, only one of which is shown.
     */
    private class ThemeViewHolder {
        TextView nameText;
        TextView stateText;
        ImageView thumbnail;
        ImageView newBadge;
        View largeLine;
        View smallLine;
    }

    /**
     * Positions 0 to topCount-1 are banner rows and the rest are theme rows. topHolder and
     * itemHolder are reassigned at the start of each getView call, before they are used.
     */
    private class ThemeAdapter extends BaseAdapter {
        TopViewHolder topHolder;
        ThemeViewHolder itemHolder;

        static final int TYPE_TOP = 0;
        static final int TYPE_ITEM = 1;
        static final int TYPE_UNUSED = 2;

        @Override
        public int getCount() {
            // For example, 5 top themes (3 banner rows) and 10 themes give 13 rows.
            return topCount + listCount;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // ListView requires getItemViewType to return values from 0 to this count minus one.
            // TYPE_TOP and TYPE_ITEM are 0 and 1.
            return 2; // top and theme
        }

        @Override
        public int getItemViewType(int position) {
            if (position >= topCount)
                return TYPE_ITEM;
            else
                return TYPE_TOP;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            Logger.writeLog(TAG, " ============== " + position
                    + "           ====== type" + type);
            // ListView passes back only a recycled view of the same type, so the tag cast below
            // matches the holder stored when the view was created.
            if (convertView == null) {
                switch (type) {
                    case TYPE_TOP: // two
                        convertView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(
                                R.layout.theme_top_show_item, null);
                        topHolder = new TopViewHolder();
                        topHolder.leftImage = (ImageView) convertView.findViewById(R.id.imgv_top_show_left);
                        topHolder.rightImage = (ImageView) convertView.findViewById(R.id.imgv_top_show_right);
                        topHolder.leftView = convertView.findViewById(R.id.view_left);
                        topHolder.midView = convertView.findViewById(R.id.view_mid);
                        topHolder.rightView = convertView.findViewById(R.id.view_right);
                        topHolder.largeLine = convertView.findViewById(R.id.view_middle_line_large);
                        topHolder.smallLine = convertView.findViewById(R.id.view_middle_line_small);
                        convertView.setTag(topHolder);
                        break;
                    case TYPE_ITEM: // multiple
                        convertView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(
                                R.layout.theme_info_list_item, null);
                        itemHolder = new ThemeViewHolder();
                        itemHolder.thumbnail = (ImageView) convertView.findViewById(R.id.imgv_theme);
                        itemHolder.nameText = (TextView) convertView.findViewById(R.id.tv_theme);
                        itemHolder.stateText = (TextView) convertView.findViewById(R.id.tv_theme_state);
                        itemHolder.newBadge = (ImageView) convertView.findViewById(R.id.imgv_new_theme);
                        itemHolder.largeLine = convertView.findViewById(R.id.view_middle_line_large);
                        itemHolder.smallLine = convertView.findViewById(R.id.view_middle_line_small);
                        convertView.setTag(itemHolder);
                        break;
                    default:
                        break;
                }
            } else {
                switch (type) {
                    case TYPE_TOP:
                        topHolder = (TopViewHolder) convertView.getTag();
                        break;
                    case TYPE_ITEM:
                        itemHolder = (ThemeViewHolder) convertView.getTag();
                        break;
                    default:
                        break;
                }
            }
            switch (type) {
                case TYPE_TOP:
                    if (position < topCount) {
                        // Banner row n shows top themes 2n and 2n+1. With 5 top themes, row 2 gets
                        // index 4 on the left, and since index 5 is not below 5, the right image
                        // is not loaded.
                        int index = position * 2;
                        if (index < topEntities.size()) {
                            loadThumbnail(topHolder.leftImage, topEntities.get(index).getTopThumbnailUrl(), position);
                            // Clicks open the matching entry from themeEntities, not the top entry
                            // itself. If the theme is not in the list, the lookup returns null and
                            // the click does nothing.
                            final MaterialThemeEntity entity = findThemeById(topEntities.get(index).getThemeId());
                            topHolder.leftImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (entity != null) {
                                        openThemeDetail(entity);
                                    }
                                }
                            });
                        }
                        if ((index + 1) < topEntities.size()) {
                            loadThumbnail(topHolder.rightImage, topEntities.get(index + 1).getTopThumbnailUrl(), position);
                            final MaterialThemeEntity entity = findThemeById(topEntities.get(index + 1).getThemeId());
                            topHolder.rightImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (entity != null) {
                                        openThemeDetail(entity);
                                    }
                                }
                            });

                        }
                        // add the line
                        if (position == topCount - 1) {
                            // The last banner row gets the large line, which separates the banners
                            // from the theme list.
                            topHolder.largeLine.setVisibility(View.VISIBLE);
                            topHolder.smallLine.setVisibility(View.GONE);
                        } else {
                            topHolder.largeLine.setVisibility(View.GONE);
                            topHolder.smallLine.setVisibility(View.VISIBLE);
                        }

                    }

                    break;
                case TYPE_ITEM:
                    if (position >= topCount) {
                        itemHolder.nameText.setText(themeEntities.get(
                                (position - topCount)).getName());
                        // Converts the stored download code into a state. Only a successful
                        // download shows the grey downloaded label.
                        StateHolder.DownloadState state = StateHolder
                                .codeToState(themeEntities.get(
                                        (position - topCount)).getDownloadState());
                        if (state.isSuccess()) {
                            itemHolder.stateText.setText(getActivity().getResources().getString(R.string.has_download));
                            itemHolder.stateText.setTextColor(Color.rgb(160,160,160));
                        } else {
                            itemHolder.stateText.setText(getActivity().getResources().getString(R.string.download_free));
                            itemHolder.stateText.setTextColor(Color.rgb(76,76,76));
                        }

                        // A newTheme value of 0 marks a theme not yet opened; openThemeDetail sets
                        // it to 1.
                        if (themeEntities.get((position - topCount)).getNewTheme() == 0)
                            itemHolder.newBadge.setVisibility(View.VISIBLE);
                        else
                            itemHolder.newBadge.setVisibility(View.GONE);

                        // List thumbnails load through the inherited imageWorker, while banner
                        // images go through loadThumbnail.
                        imageWorker.loadImage(themeEntities.get(
                                        (position - topCount)).getThumbnailUrl()
                                , itemHolder.thumbnail);
                        // add line
                        if (position == (topCount + listCount - 1)) {
                            itemHolder.largeLine.setVisibility(View.VISIBLE);
                            itemHolder.smallLine.setVisibility(View.GONE);

                        } else {
                            itemHolder.largeLine.setVisibility(View.GONE);
                            itemHolder.smallLine.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    break;
            }
            return convertView;
        }

    }

    /**
     * Tags the view with its URL so the async callback sets the bitmap only if the view, possibly
     * recycled for another row, still wants the same URL. A non-null return from loadImage is a
     * bitmap already available, so it is set right away.
     */
    private void loadThumbnail(ImageView iv, String url, int pos) {
        iv.setTag(url);
        Bitmap bitmap = imageLoader.loadImage(iv, url, new ImageLoader.ImageCallback() {

            @Override
            public void onImageLoaded(ImageView imageView, Bitmap bitmap,
                                      String tag) {
                try {
                    if (tag != null && tag.equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (bitmap != null) {
            iv.setImageBitmap(bitmap);
        }
    }

    /**
     * Marks the theme as seen in memory and in the database, and takes its current download state
     * from the database. It then passes the entity to MaterialThemeDetailActivity as the
     * Parcelable extra "Entity".
     */
    private void openThemeDetail(MaterialThemeEntity entity) {
        entity.setNewTheme(1);
        String whereClause = "(" + "theme_id" + "="
                + entity.getThemeId() + ")";
        List<MaterialThemeEntity> entities = themeDbHelper
                .queryThemes(whereClause);
        if (entities.size() > 0) {
            MaterialThemeEntity newEntity = entities.get(0);
            entity.setDownloadState(newEntity.getDownloadState());
        }
        themeDbHelper.updateNewTheme(entity.getThemeId(), 1);

        Intent intent = new Intent(getActivity(),MaterialThemeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("Entity", entity);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        CompatHelper.onActivityCreated(getActivity());
    }

    /**
     * Linear search that returns the first theme with this id, or null if none matches.
     */
    private MaterialThemeEntity findThemeById(int id) {
        MaterialThemeEntity entity = null;
        for (int i = 0; i < themeEntities.size(); i++) {
            if (themeEntities.get(i).getThemeId() == id) {
                entity = themeEntities.get(i);
                break;
            }
        }
        return entity;
    }

    /**
     * Runs the network load off the UI thread and reports only through messageHandler, which does
     * all view work.
     */
    class ThemeLoadThread extends Thread {

        @Override
        public void run() {
            super.run();
            int result = themeFileManager.loadPacks(themeDataSource);
            Logger.writeLog(TAG, "======================== result=" + result);
            // 1 means the packs were loaded successfully
            if (result != 1) {
                // On failure the handler hides the progress bar and shows the no-network view only
                // if needShowTip is set.
                messageHandler.sendEmptyMessage(MSG_DOWNLOAD_FAIL);
            } else {
                // Read before any writes, so the user's stored state can be merged into the new
                // packs below.
                List<MaterialThemeEntity> dbEntityList = themeDbHelper.queryThemes(null);

                List<MaterialThemeEntity> downloadedEntities = themeDataSource.getThemePacks();
                // A local list from the data source, separate from the field of the same name.
                List<MaterialThemeEntity> topEntities = themeDataSource.getTopPacks();
                int topListSize = topEntities.size();
                // Gives top packs descending weights by position and their top thumbnail URL. With
                // 3 top packs the weights are 3, 2 and 1, so the top_weight DESC query keeps the
                // server order.
                for (int i = 0; i < topEntities.size(); i++) {
                    for (int j = 0; j < downloadedEntities.size(); j++) {
                        if (topEntities.get(i).getThemeId() == downloadedEntities.get(j).getThemeId()) {
                            downloadedEntities.get(j).setTopWeight((topListSize - i)); //topWeight
                            downloadedEntities.get(j).setTopThumbnailUrl(topEntities.get(i).getTopThumbnailUrl());
                        }
                    }
                }
                Logger.writeLog(TAG, "============ dbEntityList.size()================= " + dbEntityList.size());
                // With a cached list, the database is replaced only if the server's update time is
                // newer than the stored one.
                if (dbEntityList.size() > 0) { // 当数据库中有内容的时候
                    String yesterdayUpadateTime = AppSettings.getUpdateTime();
                    if (yesterdayUpadateTime == null) // just say that there is the first time
                        yesterdayUpadateTime = "-1";
                    Logger.writeLog(TAG, "============ localUpdateTime " + yesterdayUpadateTime + " ====== materialThemes.getUpdateTime() " + themeDataSource.getUpdateTime());
                    // Compares the strings in character order. For example, the default "-1" sorts
                    // before any value starting with a digit, because '-' comes before '0', so
                    // such a value counts as an update.
                    if (yesterdayUpadateTime.compareTo(themeDataSource.getUpdateTime()) >= 0) {
                        // local data is up to date
                    } else {    //has update
                        Logger.writeLog(TAG, "============ has new update ==================");
                        needUpdateList = true;
                        // Copies download state, new flag and local info from stored rows to
                        // server entries with the same theme id, so the user's state survives the
                        // table being cleared and refilled.
                        for (int i = 0; i < dbEntityList.size(); i++) {
                            for (int j = 0; j < downloadedEntities.size(); j++) {
                                if (dbEntityList.get(i).getThemeId() == downloadedEntities.get(j).getThemeId()) {
                                    downloadedEntities.get(j).setDownloadState(dbEntityList.get(i).getDownloadState());
                                    downloadedEntities.get(j).setNewTheme(dbEntityList.get(i).getNewTheme());
                                    downloadedEntities.get(j).setLocalInfo(dbEntityList.get(i).getLocalInfo());
                                }
                            }
                        }
                        themeDbHelper.clearThemesBatch();
                        themeDbHelper.insertThemes(downloadedEntities);
                        // The update time is saved only after the new rows are inserted.
                        AppSettings.setUpdateTime(themeDataSource.getUpdateTime());
                    }
                } else {    //first loading
                    // The first load stores rows but no update time, so the next load compares
                    // against "-1".
                    themeDbHelper.insertThemes(downloadedEntities);
                    needUpdateList = true;
                }
                // Sent after both database branches. The handler reloads the list only if
                // needUpdateList was set, and otherwise just hides the progress bar.
                messageHandler.sendEmptyMessage(MSG_INVALIDATE_VIEW);
            }
        }
    }

    private void closeActivity() {
        getActivity().finish();
        CompatHelper.onActivityStarted(getActivity());
    }

    private void openMyThemes() { //click to myThemes
        StatisticsReporter.recordEvent(getActivity(), "0302");
        Intent intent = new Intent(getActivity(), MaterialThemeManage.class);
        getActivity().startActivity(intent);
        CompatHelper.pushUpEnter(getActivity());
    }


    /**
     * Writes the theme's download state and new flag only if at least one material row has this
     * theme_id. Otherwise the database is left as it is.
     */
    private void updateEntity(MaterialThemeEntity entity) {
        String whereClause = "(" + "theme_id" + "="
                + entity.getThemeId() + ")";
        List<MaterialEntity> entities = themeDbHelper.queryMaterials(
                whereClause, false);
        if (entities.size() > 0) {
            themeDbHelper.updateThemeState(entity.getThemeId(), entity.getDownloadState(),
                    entity.getNewTheme());
        }
    }

}
