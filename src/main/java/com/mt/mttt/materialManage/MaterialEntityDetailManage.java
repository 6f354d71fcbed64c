/*
 * Reads one theme's materials from the database, splits them by material type into three lists,
 * and shows them in a ListView made of section titles and switch rows. DetailAdapter maps each row
 * position to a section and an index using list sizes it captures when built. Each switch writes
 * its state back through MaterialEntityManager. onCreate runs bindViews before loadEntities
 * because loadEntities sets the adapter on listView.
 */
package com.mt.mttt.materialManage;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvozo.widget.SwitchButton;
import com.mt.mttt.R;
import com.mt.mttt.material.database.MaterialEntity;
import com.mt.mttt.material.database.MaterialThemeEntity;
import com.mt.mttt.material.database.dao.MaterialEntityManager;
import com.mt.mttt.util.ImageLoader;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.NotchUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the frames, backgrounds and jewelry of one theme, each with a switch that shows or hides
 * it. Expects a MaterialThemeEntity under EXTRA_MATERIAL_THEME.
 */
public class MaterialEntityDetailManage extends Activity implements View.OnClickListener {
    /**
     * loadEntities reads the extra by the same literal "MATERIAL_THEME" rather than through this
     * constant.
     */
    public static final String EXTRA_MATERIAL_THEME = "MATERIAL_THEME";
    private static final String TAG = "MaterialEntityDetailManage";
    private DetailAdapter adapter;
    /**
     * The three section lists are filled once by loadEntities, and DetailAdapter indexes into them
     * by row position.
     */
    private List<MaterialEntity> bgEntities = new ArrayList();
    private MaterialEntityManager cachedDao = null;
    private MaterialEntity currentEntity = null;
    private ListView listView = null;
    private MaterialEntityManager materialDao = null;
    private List<MaterialEntity> themeEntities = null;
    private ImageLoader thumbnailLoader = null;
    private MaterialThemeEntity themeEntity;
    private List<MaterialEntity> frameEntities = new ArrayList();
    private List<MaterialEntity> jewelryEntities = new ArrayList();

    private class ContentViewHolder {
        ImageView thumbnail;
        SwitchButton toggle;

        View line;
        View lineSmall;

        private ContentViewHolder() {
        }
    }

    /**
     * In the full layout, before empty sections are dropped, row 0 is the frame title and rows 1
     * to frameCount are frames. Row frameCount+1 is the background title, followed by the
     * backgrounds. Row frameCount+bgCount+2 is the jewelry title, followed by the jewelry. With 2
     * frames, 3 backgrounds and 1 jewelry item, the titles are at 0, 3 and 7 and there are nine
     * rows.
     */
    private class DetailAdapter extends BaseAdapter {
        private ContentViewHolder contentHolder;
        private final int VIEW_TYPE_COUNT = 2;
        private final int TYPE_TITLE = 0;
        private final int TYPE_CONTENT = 1;
        private TitleViewHolder titleHolder;

        private int bgCount;
        private int frameCount;
        private int jewelryCount;

        /**
         * The counts are captured once, so the lists must be complete before the adapter is built;
         * later list changes alter neither getCount nor the row mapping.
         */
        public DetailAdapter() {
            this.bgCount = MaterialEntityDetailManage.this.bgEntities.size();
            this.frameCount = MaterialEntityDetailManage.this.frameEntities.size();
            this.jewelryCount = MaterialEntityDetailManage.this.jewelryEntities.size();
        }

        // Maps a visible row to its place in the full layout, skipping the title of an empty
        // frame or background section.
        private int toLayoutPosition(int position) {
            // With no frames, 2 backgrounds and 1 jewelry item, visible row 0 becomes 1 (the
            // background title) and visible row 3 becomes 4 (the jewelry title). An empty jewelry
            // section needs no shift, since it comes last and getCount leaves it out.
            if (this.frameCount == 0) {
                position++;
            }
            if (this.bgCount == 0 && position >= this.frameCount + 1) {
                position++;
            }
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            position = toLayoutPosition(position);
            // Title rows sit at the three section starts of the full layout; every other row is a
            // content row.
            if (position == 0 || position == this.frameCount + 1 || position == this.bgCount + this.frameCount + 2) {
                return 0;
            }
            return 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            // Each non-empty section adds its items plus one title and an empty section adds
            // nothing, so with all three lists empty the list has no rows.
            int totalCount = 0;

            if (this.bgCount != 0) {
                totalCount = 0 + (this.bgCount + 1);
            }
            if (this.frameCount != 0) {
                totalCount += this.frameCount + 1;
            }
            if (this.jewelryCount != 0) {
                totalCount += this.jewelryCount + 1;
            }
            Logger.logMessage("getCount = " + totalCount);
            return totalCount;
        }

        @Override
        public Object getItem(int position) {
            // Items and ids are just the row position; getView does not use them.
            return Integer.valueOf(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The type is taken from the visible position before remapping, because
            // getItemViewType applies toLayoutPosition itself.
            int type = getItemViewType(position);
            position = toLayoutPosition(position);
            // ListView recycles views per getItemViewType, so a recycled view's tag holds the
            // holder matching this row's type.
            if (convertView == null) {
                if (type == 0) {
                    this.titleHolder = new TitleViewHolder();
                    convertView = LayoutInflater.from(MaterialEntityDetailManage.this.getApplicationContext()).inflate(R.layout.material_detail_manage_title_item, null);
                    this.titleHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                    convertView.setTag(this.titleHolder);
                } else {
                    this.contentHolder = new ContentViewHolder();
                    convertView = LayoutInflater.from(MaterialEntityDetailManage.this.getApplicationContext()).inflate(R.layout.material_detail_manage_content_item, null);
                    this.contentHolder.line = convertView.findViewById(R.id.line);
                    this.contentHolder.lineSmall = convertView.findViewById(R.id.line_small);
                    this.contentHolder.thumbnail = (ImageView) convertView.findViewById(R.id.imgv_theme);
                    this.contentHolder.toggle = (SwitchButton) convertView.findViewById(R.id.togbtn_edit);
                    // The listener is attached once per inflated view and reads the entity from
                    // the button tag, so after recycling it acts on whichever entity was bound
                    // most recently.
                    this.contentHolder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            MaterialEntity mEntity = (MaterialEntity) buttonView.getTag();
                            // Checked means visible: is_show is 1 when on and 0 when off, written both
                            // to the entity and to the database by thumbnail path.
                            if (isChecked) {
                                mEntity.setIsShow(1);
                                MaterialEntityDetailManage.this.materialDao.updateShowByThumbnail(mEntity.getThumbnailPath(), 1);
                            } else {
                                mEntity.setIsShow(0);
                                MaterialEntityDetailManage.this.materialDao.updateShowByThumbnail(mEntity.getThumbnailPath(), 0);
                            }
                        }
                    });
                    convertView.setTag(this.contentHolder);
                }
            } else if (type == 0) {
                this.titleHolder = (TitleViewHolder) convertView.getTag();
            } else {
                this.contentHolder = (ContentViewHolder) convertView.getTag();
            }
            if (type == 0) {
                // Titles are told apart by full-layout position: 0 is the frame title,
                // frameCount+1 is the background title, and any other title row is the jewelry
                // title.
                if (position == 0) {
                    this.titleHolder.titleView.setText(MaterialEntityDetailManage.this.getResources().getString(R.string.select_frame_pic));
                } else if (position == this.frameCount + 1) {
                    this.titleHolder.titleView.setText(MaterialEntityDetailManage.this.getResources().getString(R.string.select_bg_pic));
                } else {
                    this.titleHolder.titleView.setText(MaterialEntityDetailManage.this.getResources().getString(R.string.select_trinet_pic));
                }
            } else {
                Logger.logMessage(" position = " + position);
                // With 2 frames and 3 backgrounds, positions 1 and 2 are frames 0 and 1, and
                // positions 4 to 6 are backgrounds 0 to 2 (position minus frameCount minus 2).
                // From position 8 on it is jewelry at position minus frameCount minus bgCount
                // minus 3, so 8 is jewelry 0.
                if (position > 0 && position < this.frameCount + 1) {
                    MaterialEntityDetailManage.this.currentEntity = MaterialEntityDetailManage.this.frameEntities.get(position - 1);
                } else if (position <= this.frameCount + 1 || position >= this.frameCount + this.bgCount + 2) {
                    MaterialEntityDetailManage.this.currentEntity = MaterialEntityDetailManage.this.jewelryEntities.get(((position - this.frameCount) - this.bgCount) - 3);
                } else {
                    MaterialEntityDetailManage.this.currentEntity = MaterialEntityDetailManage.this.bgEntities.get((position - this.frameCount) - 2);
                }
                this.contentHolder.thumbnail.setImageBitmap(MaterialEntityDetailManage.this.thumbnailLoader.loadBitmapFromFile(MaterialEntityDetailManage.this.currentEntity.getPath()));
                // The tag is set before setChecked, so if setChecked fires the listener it updates
                // the entity now bound, not the row's previous entity, and writes back the value
                // that entity already holds.
                this.contentHolder.toggle.setTag(MaterialEntityDetailManage.this.currentEntity);
                // Switches can be changed only when the theme's status is 0; for any other status
                // they still show the stored state but are disabled.
                if (MaterialEntityDetailManage.this.themeEntity.getStatus() == 0) {
                    this.contentHolder.toggle.setEnabled(true);
                } else {
                    this.contentHolder.toggle.setEnabled(false);
                }
                if (MaterialEntityDetailManage.this.currentEntity.getIsShow() == 0) {
                    this.contentHolder.toggle.setChecked(false);
                } else {
                    this.contentHolder.toggle.setChecked(true);
                }
                // The full-width line marks the last row of each section, at frameCount,
                // frameCount+bgCount+1 and frameCount+bgCount+jewelryCount+2. With 2 frames, 3
                // backgrounds and 1 jewelry item, those are rows 2, 6 and 8; all other rows get
                // the short line.
                if (position == this.frameCount || position == this.frameCount + this.bgCount + 1 || position == this.frameCount + this.bgCount + this.jewelryCount + 2) {
                    this.contentHolder.line.setVisibility(View.VISIBLE);
                    this.contentHolder.lineSmall.setVisibility(View.GONE);
                } else {
                    this.contentHolder.line.setVisibility(View.GONE);
                    this.contentHolder.lineSmall.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }
    }

    private class TitleViewHolder {
        TextView titleView;

        private TitleViewHolder() {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        setContentView(R.layout.material_theme_detail_manage_activity);
        bindViews();
        loadEntities();
    }

    public void initWindow() {
        final View decorView = getWindow().getDecorView();
        // Calls applyFullscreenFlags again after any system UI visibility change, so the fixed
        // flags are restored.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                applyFullscreenFlags(decorView, visibility);
            }
        });
        // Any exception in this block, including from the reflective call, is caught and ignored,
        // so window setup never stops onCreate. Flags applied before the failing step stay in
        // place.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (NotchUtil.isXiaomiBrand()) {
                // On devices matched by NotchUtil's brand check, addExtraFlags is looked up on
                // Window by reflection and called with 1792.
                Window.class.getMethod("addExtraFlags", new Class[]{Integer.TYPE}).invoke(getWindow(), new Object[]{Integer.valueOf(1792)});
            }
            NotchUtil.fitFullScreen(getWindow());
            // Portrait is requested on every SDK level except API 26.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The reported visibility is ignored; the same fixed flag value is set every time.
     */
    private static void applyFullscreenFlags(View decorView, int visibility) {
        if (decorView != null) {
            decorView.setSystemUiVisibility(5894);
        }
    }

    private void loadEntities() {
        this.thumbnailLoader = new ImageLoader();
        this.materialDao = new MaterialEntityManager(getApplicationContext());
        // If the theme is missing, the activity finishes before anything else reads themeEntity,
        // and listView is left without an adapter.
        this.themeEntity = (MaterialThemeEntity) getIntent().getExtras().getParcelable("MATERIAL_THEME");
        if (this.themeEntity == null) {
            finish();
            return;
        }
        Logger.logMessage("mMaterialThemeEntity " + this.themeEntity.getStatus() + "  " + this.themeEntity.getThemeId());
        ((TextView) findViewById(R.id.tv_title)).setText(this.themeEntity.getName());

        // For theme id 12 this builds the selection "( theme_id = 12)".
        StringBuilder where = new StringBuilder();
        where.append("( ");
        where.append("theme_id");
        where.append(" = ").append(this.themeEntity.getThemeId());

        where.append(")");
        this.themeEntities = this.materialDao.queryMaterials(where.toString(), false);

        // Walking backwards lets each item be removed without shifting the indexes still to visit.
        // By the end, themeEntities is empty and each section list holds its items in reverse
        // query order. "beijing" goes to backgrounds, "biankuang" goes to frames, and any other
        // type goes to jewelry.
        for (int i = this.themeEntities.size() - 1; i >= 0; i--) {
            this.currentEntity = this.themeEntities.get(i);
            if (this.currentEntity.getMaterialType().equals("beijing")) {
                this.bgEntities.add(this.currentEntity);
            } else if (this.currentEntity.getMaterialType().equals("biankuang")) {
                this.frameEntities.add(this.currentEntity);
            } else {
                this.jewelryEntities.add(this.currentEntity);
            }
            this.themeEntities.remove(i);
        }
        Logger.logMessage("mMaterialBgEntityList = " + this.bgEntities.size());
        Logger.logMessage("mMaterialFrameEntityList = " + this.frameEntities.size());
        Logger.logMessage("mMaterialJewelryEntityList = " + this.jewelryEntities.size());
        this.adapter = new DetailAdapter();

        this.listView.setAdapter(this.adapter);
    }

    private void bindViews() {
        ((Button) findViewById(R.id.btn_return)).setOnClickListener(this);
        this.listView = (ListView) findViewById(R.id.material_info_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // bindViews registers only the return button with this listener.
        if (v.getId() == R.id.btn_return) {
            finish();
        }
    }
}
