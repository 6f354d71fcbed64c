/*
 * Lists frame materials from the material database in rows of three thumbnails and returns the
 * chosen frame to the caller with result code 3. Every onResume reloads the data. If no local
 * frames exist yet, it either shows a waiting dialog, when the stored database state is 3, or
 * rebuilds the database from assets through a ProgressTask. A broadcast with the dbbuild action
 * posts MSG_REFRESH, and the handler then repopulates the list and dismisses the dialog. A flat
 * item index maps to row index/3 and column index%3; adapter tags, overlay toggling and click
 * handling all rely on this mapping. selectedIndex is the single item whose overlay is shown.
 */
package com.mt.mttt.decopic;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.mt.analytics.StatisticsReporter;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.material.database.MaterialEntity;
import com.mt.mttt.material.database.dao.MaterialEntityManager;
import com.mt.mttt.materialCenter.MaterialCenterActivity;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.ImageLoader;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.ProgressTask;
import com.mt.mttt.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddFrameActivity extends MTActivity
{
    private static final String TAG = "AddFrameActivity";
    private final static int MSG_REFRESH = 1;
    private final static int MSG_DOWNLOAD_ERROR = 2;
    private ListView frameList;
    private Button cancelButton;
    /**
     * Number of entries in items, set by populateFrames; it drives the row count and the bounds
     * checks on clicks.
     */
    private int itemCount = 0;
    private MaterialEntityManager frameDb;
    private List<MaterialEntity> items;
    private List<MaterialEntity> localFrames;
    private List<MaterialEntity> onlineFrames;
    /**
     * Flat index of the highlighted item, or -1 when nothing is highlighted.
     */
    private int selectedIndex = -1;
    private ImageLoader bitmapLoader;
    /**
     * True when some local frame's thumbnail path contains "frame_no_exist" after its first
     * character. Index 0 then stands for the no-frame option.
     */
    private boolean hasNoFrame = false;
    /**
     * Shared by the adapter and the click handlers, and overwritten by each getView, click and
     * hideOverlay; it only refers to the row most recently touched.
     */
    private ItemHolder currentHolder = null;
    private ProgressDialog progressDialog;
    private Button moreButton;
    private MaterialEntityManager resourceDb;
    
    /**
     * Views of one list row, where suffixes 1 to 3 are the three columns.
     */
    private class ItemHolder
    {
        ImageView image1;
        ImageView image2;
        ImageView image3;
        ImageView overlay1;
        ImageView overlay2;
        ImageView overlay3;
        RelativeLayout layout1;
        RelativeLayout layout2;
        RelativeLayout layout3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_frame_activity);
        initViews();
        registerDownloadReceiver();
    }

    /**
     * Reacts only to the dbbuild action and defers the refresh to the handler's queue.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equalsIgnoreCase("com.mt.mttt.dbbuild.action"))
            {
                Logger.logMessage("接受到广播消息");
                handler.sendEmptyMessage(MSG_REFRESH);
            }
        }
    };
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloading on every resume picks up frames added while the material center was open.
        loadFrames();
    }

    private void initViews()
    {
        frameList = (ListView) findViewById(R.id.seeklist);
        cancelButton = (Button) findViewById(R.id.btn_setstyle_cancel);
        cancelButton.setOnClickListener(new CancelListener());
        moreButton = (Button) findViewById(R.id.btn_more_material);
        moreButton.setOnClickListener(new MoreMaterialListener());
    }
    
    private class MoreMaterialListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            StatisticsReporter.recordEvent(AddFrameActivity.this, "011501");

            Intent intent = new Intent(AddFrameActivity.this,
                    MaterialCenterActivity.class);
            startActivity(intent);
        }
    }
    
    private class CancelListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Cancel uses the same result code 3 as a selection, but with null data.
            setResult(3, null);
            
            StatisticsReporter.recordEvent(AddFrameActivity.this, "011502");
            finish();
            CompatHelper.pushUpExit(AddFrameActivity.this);
        }
    }

    private class FrameClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            int firstVisibleItem = frameList.getFirstVisiblePosition();
            // The tag holds the flat item index assigned in getView.
            int frameIndex = (Integer) v.getTag();
            
            // Filler cells in the last row carry indexes at or above itemCount, so clicking them
            // does nothing.
            if (frameIndex >= itemCount)
            {
                return;
            }
            else if (frameIndex >= 0)
            {
                // The row's child position is the row index minus the first visible row; for
                // example, item 7 with first visible row 1 is row 2 and child 1.
                View loopView = frameList.getChildAt((int) Math.floor(frameIndex) / 3 - firstVisibleItem);
                
                if (loopView == null)
                {
                    return;
                }
                currentHolder = (ItemHolder) loopView.getTag();
                
                if (selectedIndex != frameIndex && frameIndex < itemCount)
                {
                    // For non-negative indexes, (frameIndex + 3) % 3 equals the column.
                    if ((frameIndex + 3) % 3 == 0)
                    {
                        currentHolder.overlay1.setVisibility(View.VISIBLE);
                    }
                    else if ((frameIndex + 3) % 3 == 1)
                    {
                        currentHolder.overlay2.setVisibility(View.VISIBLE);
                    }
                    else if ((frameIndex + 3) % 3 == 2)
                    {
                        currentHolder.overlay3.setVisibility(View.VISIBLE);
                    }
                    // The old overlay is hidden before selectedIndex changes, because hideOverlay
                    // locates it by that index.
                    hideOverlay(selectedIndex);
                    selectedIndex = frameIndex;
                }
            }
            
            // Clicking the already selected item skips the overlay change but still returns the
            // result.
            Intent intent = new Intent();
            String framePath = "";
            if (frameIndex < itemCount)
            {
                // The no-frame entry returns pathStyle 3 and an empty path. Any other item returns
                // pathStyle 1 with its path under both mSelectedId and framePath.
                if (frameIndex == 0 && hasNoFrame)
                {
                    //没有相框
                    StatisticsReporter.recordEvent(AddFrameActivity.this, "011503");
                    intent.putExtra("pathStyle", 3);
                }
                else
                {
                    framePath = items.get(frameIndex).getPath();
                    intent.putExtra("pathStyle", 1);
                }
            }
            Logger.writeLog(TAG, ">>>>mSelectedId = " + framePath + "   framePath = " + framePath);
            intent.putExtra("mSelectedId", framePath);
            intent.putExtra("framePath", framePath);
            setResult(3, intent);
            finish();
            CompatHelper.pushUpExit(AddFrameActivity.this);
        }
    }

    /**
     * Hides the overlay of one item, but only when its row is on screen; off-screen rows get their
     * overlays reset in getView when they are bound again.
     */
    private void hideOverlay(int index)
    {
        int first, last, i;
        first = frameList.getFirstVisiblePosition();
        last = frameList.getLastVisiblePosition();
        i = (int) Math.floor(index) / 3;
        if (first <= i && i <= last)
        {
            View tmpView = frameList.getChildAt(i - first);
            currentHolder = (ItemHolder) tmpView.getTag();
            int j = (index + 3) % 3;
            if (j == 0)
            {
                currentHolder.overlay1.setVisibility(View.GONE);
            }
            else if (j == 1)
            {
                currentHolder.overlay2.setVisibility(View.GONE);
            }
            else if (j == 2)
            {
                currentHolder.overlay3.setVisibility(View.GONE);
            }
        }
    }

    private class FrameAdapter extends BaseAdapter
    {
        private WeakReference<Context> context;

        private FrameAdapter(Context context)
        {
            super();
            this.context = new WeakReference<Context>(context);
        }

        @Override
        public int getCount()
        {
            // Rows are ceil(itemCount/3); for example, 7 items make 3 rows, the last holding one
            // real item.
            if (itemCount % 3 != 0)
            {
                return itemCount / 3 + 1;
            }
            else
            {
                return itemCount / 3;
            }
        }

        @Override
        public Object getItem(int position)
        {
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            if (convertView == null)
            {
                convertView = View.inflate(context.get(), R.layout.show_material_list_item,null);
                currentHolder = new ItemHolder();
                currentHolder.layout1 = (RelativeLayout) convertView.findViewById(R.id.layout1);
                currentHolder.layout2 = (RelativeLayout) convertView.findViewById(R.id.layout2);
                currentHolder.layout3 = (RelativeLayout) convertView.findViewById(R.id.layout3);

                currentHolder.image1 = (ImageView) convertView.findViewById(R.id.img1);
                currentHolder.image2 = (ImageView) convertView.findViewById(R.id.img2);
                currentHolder.image3 = (ImageView) convertView.findViewById(R.id.img3);

                currentHolder.overlay1 = (ImageView) convertView.findViewById(R.id.overlay1);
                currentHolder.overlay2 = (ImageView) convertView.findViewById(R.id.overlay2);
                currentHolder.overlay3 = (ImageView) convertView.findViewById(R.id.overlay3);

                currentHolder.image1.setOnClickListener(new FrameClickListener());
                currentHolder.image2.setOnClickListener(new FrameClickListener());
                currentHolder.image3.setOnClickListener(new FrameClickListener());
                // Tags are reassigned on every bind because recycled rows move to other positions.
                currentHolder.image1.setTag(position * 3);
                currentHolder.image2.setTag(position * 3 + 1);
                currentHolder.image3.setTag(position * 3 + 2);
                convertView.setTag(currentHolder);
            }
            else
            {
                currentHolder = (ItemHolder) convertView.getTag();
                currentHolder.image1.setTag(position * 3);
                currentHolder.image2.setTag(position * 3 + 1);
                currentHolder.image3.setTag(position * 3 + 2);
            }
            // Cells past the last item show the fake drawable instead of a thumbnail.
            if (position * 3 < itemCount)
            {
                Logger.logMessage("================ " + items.get(position * 3).getThumbnailPath());
                Logger.logMessage("===============bitmap " + bitmapLoader.loadBitmapFromFile(items.get(position * 3).getThumbnailPath()));
                currentHolder.image1.setImageBitmap(bitmapLoader.loadBitmapFromFile(items.get(position * 3).getThumbnailPath()));
                if (position * 3 + 1 < itemCount)
                {
                    currentHolder.image2.setImageBitmap(bitmapLoader.loadBitmapFromFile(items.get(position * 3 + 1).getThumbnailPath()));
                }
                else
                {
                    currentHolder.image2.setImageResource(R.drawable.fake);
                }
                if (position * 3 + 2 < itemCount)
                {
                    currentHolder.image3.setImageBitmap(bitmapLoader.loadBitmapFromFile(items.get(position * 3 + 2).getThumbnailPath()));
                }
                else
                {
                    currentHolder.image3.setImageResource(R.drawable.fake);
                }
            }
            // All overlays are cleared first, so a recycled row never keeps another row's
            // highlight; only the selected item's overlay is turned back on.
            currentHolder.overlay1.setVisibility(View.GONE);
            currentHolder.overlay2.setVisibility(View.GONE);
            currentHolder.overlay3.setVisibility(View.GONE);
            // selectedIndex / 3 is already integer division, so this compares the row number.
            if (selectedIndex >= 0 && position == Math.floor(selectedIndex / 3))
            {
                System.out.println("position =" + position);
                if ((selectedIndex + 3) % 3 == 0)
                {
                    currentHolder.overlay1.setVisibility(View.VISIBLE);
                }
                else if ((selectedIndex + 3) % 3 == 1)
                {
                    currentHolder.overlay2.setVisibility(View.VISIBLE);
                }
                else if ((selectedIndex + 3) % 3 == 2)
                {
                    currentHolder.overlay3.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }
    }

    /**
     * Creates fresh managers and lists on each call. The first query only checks whether any local
     * frame rows exist yet.
     */
    private void loadFrames()
    {
        resourceDb = new MaterialEntityManager(this.getApplicationContext());
        bitmapLoader = new ImageLoader();
        frameDb = new MaterialEntityManager(this.getApplicationContext());
        items = new ArrayList<MaterialEntity>();
        localFrames = new ArrayList<MaterialEntity>();
        onlineFrames = new ArrayList<MaterialEntity>();
        localFrames = frameDb.queryMaterials("(material_type='biankuang' AND is_online=0)", false);

        if (localFrames.size() == 0)
        {
            // With state 3 it only shows the dialog, and the list stays empty until MSG_REFRESH
            // arrives or a later resume finds frames. Any other state starts a rebuild.
            if (AppSettings.getDbSuccess() == 3)
            {
                if (progressDialog == null || !progressDialog.isShowing())
                {
                    showProgress();
                }
            }
            else
            {
                downloadFrames();
            }
        }
        else
        {
            populateFrames();
        }
    }

    /**
     * Builds the list order. The first local frame is moved to the front when hasNoFrame is set
     * and online frames exist. Online frames follow in reverse query order, then the remaining
     * local frames. Example: local [none, A, B] and online [X, Y] give [none, Y, X, A, B].
     */
    private void populateFrames()
    {
        localFrames = frameDb.queryMaterials("(material_type='biankuang' AND is_online=0 AND is_show=0 AND is_show_theme=0)", false);
        onlineFrames = frameDb.queryMaterials("(material_type='biankuang' AND is_online=1 AND is_show=0 AND is_show_theme=0)", false);
        hasNoFrame = false;
        if (localFrames != null && localFrames.size() > 0)
        {
            for (int i = 0; i < localFrames.size(); i++)
            {
                if (localFrames.get(i).getThumbnailPath().lastIndexOf("frame_no_exist") > 0)
                {
                    hasNoFrame = true;
                    break;
                }
            }
        }
        if (onlineFrames != null && onlineFrames.size() > 0)
        {
            if (localFrames != null && localFrames.size() > 0 && hasNoFrame)
            {
                MaterialEntity f = new MaterialEntity();
                f = localFrames.get(0);
                localFrames.remove(0);
                items.add(f);
            }
            Collections.reverse(onlineFrames);
            items.addAll(onlineFrames);
            items.addAll(localFrames);
        }
        else
        {
            items.addAll(localFrames);
        }
        itemCount = items.size();
        Logger.logMessage("mItemCount = " + itemCount);
        frameList.setAdapter(new FrameAdapter(this));
        // The caller's mSelectedId is matched against item paths, and the last match wins.
        String defaultFrame = this.getIntent().getStringExtra("mSelectedId");
        Logger.logMessage("defaultFrame = " + defaultFrame + "  hasNoFrame=" + hasNoFrame);
        boolean isSelect = false;
        for (int i = 0; i < itemCount; i++)
        {
            if (items.get(i).getPath().equals(defaultFrame))
            {
                selectedIndex = i;
                isSelect = true;
            }
        }
        if (!isSelect)
        {
            if (hasNoFrame)
            {
                // If nothing matched and the no-frame entry exists, a value of "no_frame", null or
                // empty selects index 0.
                if ("no_frame".equals(defaultFrame) || defaultFrame == null || defaultFrame.equals(""))
                    selectedIndex = 0;
                else
                    selectedIndex = -1;
            }
            else
            {
                selectedIndex = -1;
            }
        }
        if (selectedIndex == -1)
        {
            frameList.setSelection(0);
        }
        else
        {
            // Scrolls to the row that holds the selection.
            frameList.setSelection(selectedIndex / 3);
        }
    }

    /**
     * Runs on the thread that created the activity. MSG_REFRESH repopulates the list and closes
     * any dialog; MSG_DOWNLOAD_ERROR shows a toast.
     */
    private final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == MSG_REFRESH)
            {
                populateFrames();

                if (progressDialog != null)
                {
                    progressDialog.dismiss();
                }
            }
            else if (msg.what == MSG_DOWNLOAD_ERROR)
            {
                ToastUtil.showToast(getResources().getString(R.string.download_pic_error));
            }
        }
    };

    private void showProgress()
    {
        progressDialog = ProgressDialog.show(this,
                        resources.getString(R.string.save_waitamoment),
                        getResources().getString(R.string.download_pic_resource), true);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(downloadReceiver);
    }

    
    public void registerDownloadReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mt.mttt.dbbuild.action");
        registerReceiver(downloadReceiver, filter);
    }

    private void downloadFrames()
    {

        new ProgressTask(AddFrameActivity.this, resources.getString(R.string.save_waitamoment),
                getResources().getString(R.string.download_pic_resource))
        {
            @Override
            public void runTask()
            {
                // Stores state 1 on success. On failure it stores 2 and posts MSG_DOWNLOAD_ERROR
                // through the handler, so the toast is shown on the handler's thread.
                boolean b = resourceDb.rebuildFromAssets();
                if (b)
                {
                    AppSettings.setDbSuccess(1);
                }
                else
                {
                    AppSettings.setDbSuccess(2);
                    handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                }
            }
        }.executeWithProgress();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // Back behaves like cancel, with result code 3 and null data, but records no statistics
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            setResult(3, null);
            finish();
            CompatHelper.pushUpExit(AddFrameActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
