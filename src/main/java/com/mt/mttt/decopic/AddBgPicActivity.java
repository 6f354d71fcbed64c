/*
 * Lets the user pick a background and returns the choice through setResult(3, ...): either a
 * stored material's path with pathStyle 1, or a picked gallery image's file path with pathStyle 2
 * and mCurSelectedId set to custom_bg. Each onResume queries background materials through
 * MaterialEntityManager. If no local entry exists, it either shows a progress dialog and waits for
 * the db-build broadcast, which reaches setupMaterialList as handler message 1, or rebuilds the
 * database from assets in a ProgressTask. setupMaterialList orders the entries and derives the row
 * counts that GridAdapter uses to draw them three per row, with one separator row between the
 * pure-color block and the rest. selectedIndex is shared by the adapter, the click listener and
 * hideOverlay, which show and hide the frame overlay of the selected cell.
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
import com.mt.mttt.util.UriUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择背景图片界面
 */
public class AddBgPicActivity extends MTActivity
{
    
    /**
     * Request code for the ACTION_GET_CONTENT picker started by PickImageListener;
     * onActivityResult handles results only when they carry this code.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    
    // 创建数据库失败的消息
    private static final int MSG_DOWNLOAD_ERROR = 2;
    
    /**
     * Waiting dialog for the case where the database is not ready yet; showProgressDialog replaces
     * it, and handler message 1 and onDestroy dismiss it.
     */
    private ProgressDialog progressDialog;
    
    private ListView listView;
    
    private Button cancelButton;
    
    private Button customBgButton;
    
    private Button moreMaterialButton;
    
    /**
     * Local entries (is_online=0). When downloaded entries exist, setupMaterialList moves the
     * first purePhotoCount of these into the front block, so afterwards this list holds only the
     * remainder.
     */
    private List<MaterialEntity> pureEntities;//纯色背景  本地数据
    
    /**
     * Downloaded entries (is_online=1), reversed in place before being added to materialList;
     * size() is therefore the length of the middle block.
     */
    private List<MaterialEntity> onlineEntities;//在线下载背景
    
    /**
     * Display order read by the adapter and by clicks: front pure block, then downloaded entries,
     * then the remaining local entries. selectedIndex and every cell tag index into this list.
     * setupMaterialList only appends to it, so it relies on loadMaterials having allocated a fresh
     * list.
     */
    private List<MaterialEntity> materialList;//全部数据
    
    private ImageLoader imageLoader;
    
    /**
     * Runs the background queries in setupMaterialList; checkDao is a second manager on the same
     * application context, used only by downloadResources for the asset rebuild.
     */
    private MaterialEntityManager materialDao;
    
    /**
     * 列表前部纯色背景的最大个数
     */
    private static final int MAX_PURE_PHOTO_COUNT = 5;
    
    /**
     * Size of the front block drawn in pure rows: the number of local entries whose thumbnail path
     * contains purebackground, capped at MAX_PURE_PHOTO_COUNT, so always 0 to 5.
     */
    private int purePhotoCount = 0;
    
    /**
     * materialList.size() after setupMaterialList; click handling treats tags at or past it
     * (purePhotoCount + onlineCount) as blank cells.
     */
    private int itemCount;
    
    /**
     * the selected entity index
     */
    private int selectedIndex = 0;
    
    //本地背景中是否包含默认背景
    private boolean hasDefaultBg = false;
    
    //默认背景的位置
    private int defaultIndex = -1;
    
    /**
     * Ceiling of purePhotoCount / 3, e.g. 4 pure items give 2 rows; it is also the adapter
     * position of the separator row.
     */
    private int purePhotoRows;//纯色的行数
    
    /**
     * Ceiling of (itemCount - purePhotoCount) / 3; these rows start right after the separator, at
     * adapter position purePhotoRows + 1.
     */
    private int photoRows;//非纯色的行数
    
    //除前部纯色背景外的个数
    private int onlineCount;
    
    /**
     * These three holders are shared activity fields, not a per-row cache: getView, the click
     * listener and hideOverlay each overwrite them with the row they just touched, so they are
     * only valid right after being assigned.
     */
    private LineViewHolder lineHolder = null;
    
    private ViewHolder pureHolder = null;
    
    private ViewHolder photoHolder = null;
    
    private MaterialEntityManager checkDao;
    
    //自定义背景  File路径
    private String customBgPath = null;
    
    /**
     * The receiver is registered once here and released in onDestroy; loading is left to onResume
     * so the list is rebuilt each time the activity comes back to the front.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.add_bg_activity);
        initViews();
        
        // Views are looked up before registering, because a broadcast leads through the handler
        // into setupMaterialList, which sets the adapter on listView.
        registerDbBuildReceiver();
    }
    
    /**
     * 初始化控件
     */
    private void initViews()
    {
        listView = (ListView)findViewById(R.id.addbglist);
        
        cancelButton = (Button)findViewById(R.id.btn_setstyle_cancel);
        cancelButton.setOnClickListener(new CancelListener());
        
        customBgButton = (Button)findViewById(R.id.btn_custom_bg);
        customBgButton.setOnClickListener(new PickImageListener());
        
        moreMaterialButton = (Button)findViewById(R.id.btn_more_material);
        moreMaterialButton.setOnClickListener(new MoreMaterialListener());
        
    }
    
    /**
     * 初始化数据
     */
    private void loadMaterials()
    {
        // Recreates the managers, the image loader and all three lists on every onResume, so
        // setupMaterialList always appends into an empty materialList. This first query only
        // checks whether any local background exists; the visibility filters are applied later in
        // setupMaterialList.
        checkDao = new MaterialEntityManager(getApplicationContext());
        
        imageLoader = new ImageLoader();
        
        materialDao = new MaterialEntityManager(getApplicationContext());
        
        materialList = new ArrayList<MaterialEntity>();
        pureEntities = new ArrayList<MaterialEntity>();
        onlineEntities = new ArrayList<MaterialEntity>();
        
        //is_online=0   非在线
        pureEntities = materialDao.queryMaterials("(material_type='beijing' AND is_online=0)", false);
        
        //本地数据为空时等待或创建数据库
        if (pureEntities.size() == 0)
        {
            // With the flag at 3, nothing is started here: the dialog stays up until the db-build
            // broadcast arrives and handler message 1 fills the list and dismisses it. Any other
            // flag value starts a rebuild from assets.
            if (AppSettings.getDbSuccess() == 3)
            {
                showProgressDialog();
            }
            else
            {
                downloadResources();
            }
        }
        else
        {
            // Local data already exists, so the list is built at once without waiting.
            setupMaterialList();
        }
    }
    
    /** 
     * 显示等待进度框
     */
    private void showProgressDialog()
    {
        // Dismisses any earlier dialog first, so repeated onResume calls do not stack dialogs; the
        // final true argument makes the dialog indeterminate.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
        progressDialog =
            ProgressDialog.show(this, resources.getString(R.string.save_waitamoment), getResources().getString(R.string.download_pic_resource),
                true);
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity, and the receiver
        // registered in onCreate is released so it can no longer post to the handler.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
        unregisterReceiver(dbBuildReceiver);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every return to the foreground, so materials downloaded through
        // MaterialCenterActivity appear without restarting this screen.
        loadMaterials();
    }
    
    /**
     * 数据库创建完成的广播
     */
    private BroadcastReceiver dbBuildReceiver = new BroadcastReceiver()
    {
        
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Must match the action registered in registerDbBuildReceiver.
            if (intent.getAction().equalsIgnoreCase("com.mt.mttt.dbbuild.action"))
            {
                Logger.logMessage("接受到广播消息");
                // Does not touch views itself; message 1 goes to the same handler branch that
                // rebuilds the list and closes the waiting dialog.
                handler.sendEmptyMessage(1);
            }
        }
    };
    
    /**
     * Listens for the db-build action, so a database finished outside this screen still refreshes
     * it; called once from onCreate.
     */
    public void registerDbBuildReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mt.mttt.dbbuild.action");
        registerReceiver(dbBuildReceiver, filter);
    }
    
    /**
     * 创建背景素材数据库
     */
    private void downloadResources()
    {
        // The rebuild runs inside ProgressTask.runTask. On success this code only sets the flag to
        // 1; the list is refreshed when handler message 1 arrives. On failure it sets the flag to
        // 2 and posts MSG_DOWNLOAD_ERROR, and the handler shows the error toast.
        new ProgressTask(this, resources.getString(R.string.save_waitamoment), getResources().getString(R.string.download_pic_resource))
        {
            @Override
            public void runTask()
            {
                if (checkDao.rebuildFromAssets())
                {
                    // 创建成功后，更改标记
                    AppSettings.setDbSuccess(1);
                }
                else
                {
                    // 创建失败后，更改标记
                    AppSettings.setDbSuccess(2);
                    handler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                }
            }
        }.executeWithProgress();
        
    }
    
    /**
     * Handles two message codes: 1 fills the list and closes the waiting dialog, and
     * MSG_DOWNLOAD_ERROR shows the failure toast; any other code is ignored.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 1)
            {
                setupMaterialList();
                if (progressDialog != null)
                {
                    progressDialog.dismiss();
                }
            }
            else if (msg.what == MSG_DOWNLOAD_ERROR)
            {
                ToastUtil.showToast(getResources().getString(R.string.download_pic_error));
            }
        };
    };
    
    /**
     * 背景图列表显示的数据 刷新
     */
    private void setupMaterialList()
    {
        //重新从数据库里去的值
        pureEntities.clear();
        
        //本地背景
        pureEntities =
            materialDao.queryMaterials("(material_type='beijing' AND is_online=0 AND is_show=0 AND is_show_theme=0)", false);
        //已下载的
        onlineEntities =
            materialDao.queryMaterials("(material_type='beijing' AND is_online=1 AND is_show=0 AND is_show_theme=0)", false);
        
        //临时标记
        hasDefaultBg = false;
        // State is reset before every rebuild, so values from a previous load cannot carry over;
        // defaultIndex stays -1 unless the search further down finds the default entry.
        defaultIndex = -1;
        purePhotoCount = 0;
        
        //本地数据存在
        if (pureEntities != null && pureEntities.size() > 0)
        {
            // Both marker tests use lastIndexOf(...) > 0, so a marker counts only when it is not
            // at the very start of the path. Example: 7 local entries with 4 purebackground
            // thumbnails give count 4 and purePhotoCount 4; 8 such thumbnails would still give
            // purePhotoCount 5.
            int count = 0;
            for (int i = 0; i < pureEntities.size(); i++)
            {
                //默认背景
                if (pureEntities.get(i).getPath().lastIndexOf("b_beijing_14") > 0)
                {
                    hasDefaultBg = true;
                }
                
                //纯色背景个数
                if (pureEntities.get(i).getThumbnailPath().lastIndexOf("purebackground") > 0)
                {
                    count++;
                }
            }
            
            if (count > MAX_PURE_PHOTO_COUNT)
            {
                purePhotoCount = MAX_PURE_PHOTO_COUNT;
            }
            else
            {
                purePhotoCount = count;
            }
        }
        //本地数据不存在
        else
        {
            purePhotoCount = 0;
        }
        
        //已下载的背景不为空
        if (onlineEntities != null && onlineEntities.size() > 0)
        {
            //在线图片前添加  内容
            List<MaterialEntity> pureEntities1 = new ArrayList<MaterialEntity>();
            
            //本地数据存在
            if (pureEntities != null && pureEntities.size() > 0)
            {
                //复制本地对应个数的数据
                for (int i = 0; i < purePhotoCount; i++)
                {
                    // Moves the first purePhotoCount local entries, in query order, into the front
                    // block; removing index 0 on each pass brings the next entry to the front.
                    pureEntities1.add(pureEntities.get(0));
                    pureEntities.remove(0);
                }
            }
            //本地数据不存在
            else
            {
                purePhotoCount = 0;
            }
            
            //此处采用复制操作后,添加到新建的纯色图片的list中,所以pureEntities的数量是剩余下的
            Collections.reverse(onlineEntities);
            
            //全部数据 = 纯色(前部)+在线下载 + 纯色(剩下)
            materialList.addAll(pureEntities1);
            // Resulting order, e.g. 4 front, 3 downloaded and 3 remaining local entries occupy
            // positions 0-3, 4-6 and 7-9.
            materialList.addAll(onlineEntities);
            materialList.addAll(pureEntities);
        }
        //在线图片不存在
        else
        {
            // Without downloaded entries the local list is used as it is, so the front block is
            // simply its first purePhotoCount entries and the rest follow in query order.
            materialList.addAll(pureEntities);
        }
        
        //当前默认背景图位置
        if (hasDefaultBg)
        {
            // The default entry is searched for in the combined list, because splitting off the
            // front block and inserting the downloaded entries change its position.
            for (int i = 0; i < materialList.size(); i++)
            {
                if (materialList.get(i).getPath().lastIndexOf("b_beijing_14") > 0)
                {
                    defaultIndex = i;
                    break;
                }
            }
        }
        
        itemCount = materialList.size();
        // Counts everything after the front block, including leftover local entries, not only
        // downloaded ones; the example above gives itemCount 10 and onlineCount 6.
        onlineCount = itemCount - purePhotoCount;
        
        //纯色背景行数    末尾若有剩余多创建行
        if (purePhotoCount % 3 != 0)
        {
            // Ceiling division by 3: 4 pure items make 1 full row plus 1 partial row, so
            // purePhotoRows is 2; exactly 3 items make 1.
            purePhotoRows = purePhotoCount / 3 + 1;
        }
        else
        {
            purePhotoRows = purePhotoCount / 3;
        }
        
        //非纯色背景行数
        if ((itemCount - purePhotoCount) % 3 != 0)
        {
            // Same ceiling for the rest: 6 items give 2 rows, while 7 would give 3, with two blank
            // cells in the last row.
            photoRows = (itemCount - purePhotoCount) / 3 + 1;
        }
        else
        {
            photoRows = (itemCount - purePhotoCount) / 3;
        }
        
        Logger.logMessage("========================= itemCount = " + itemCount + " mResBGPurePhotoCount = "
            + purePhotoRows + " mResBGPhotoCount = " + photoRows);
        
        // A new adapter is set after every rebuild, so row types and tags are recomputed from the
        // fields set above; its row count is purePhotoRows + photoRows + 1, which is 5 in the
        // example.
        listView.setAdapter(new GridAdapter(this));
        
        //当前选中的背景
        String mDefaultBG = getIntent().getStringExtra("mCurSelectedId");
        // mDefaultBG is dereferenced below without a null check, so the launching intent must
        // carry mCurSelectedId as custom_bg, default_bg or a material path.
        Logger.logMessage("tttttttttttt mDefaultBG = " + mDefaultBG);
        
        //custom_bg: 自定义   default_bg：默认  其他：素材路径
        
        //自定义背景
        if (mDefaultBG.equals("custom_bg"))
        {
            // -1 means no cell is framed; the adapter draws an overlay only for indices 0 or
            // above.
            selectedIndex = -1;
        }
        //默认背景
        else if (mDefaultBG.equals("default_bg"))
        {
            if (hasDefaultBg)
            {
                selectedIndex = defaultIndex;
            }
            else
            {
                selectedIndex = -1;
            }
        }
        //已有素材
        else
        {
            boolean flag = false;
            // Looks for an exact path match. The file-existence test sits inside the loop, so if
            // the first entry does not match and the file is gone, the loop stops at once and
            // selects onlineEntities.size() + purePhotoCount, e.g. 3 + 4 = 7, the first leftover
            // local entry.
            for (int i = 0; i < itemCount; i++)
            {
                if (materialList.get(i).getPath().equals(mDefaultBG))
                {
                    flag = true;
                    Logger.logMessage("tttttttttttt i = " + i);
                    selectedIndex = i;
                    break;
                }
                //传入的路径不存在
                else if (!new File(mDefaultBG).exists())
                {
                    flag = true;
                    Logger.logMessage("tttttttttttt mOnlineMaterialEntities.size() = " + onlineEntities.size());
                    //已下载+前部纯色个数
                    selectedIndex = onlineEntities.size() + purePhotoCount;
                    break;
                }
            }
            // A path that exists on disk but matches no entry, or an empty list where the loop
            // never runs, leaves flag false and clears the selection.
            if (!flag)
            {
                selectedIndex = -1;
            }
        }
        // Integer division maps an item index to a row of three: index 7 scrolls to row 2, and -1
        // / 3 truncates to 0, the top.
        listView.setSelection(selectedIndex / 3);//设置滚动条刷新至当前位置
        
        Logger.logMessage("mCurSelectedId = " + selectedIndex);
    }
    
    /**
     * Back returns result code 3 with no data, as CancelListener does but without the statistics
     * event; returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            setResult(3, null);
            finish();
            CompatHelper.pushUpExit(this);
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Each cell's ImageView gets its own instance, and the item index comes from the view tag set
     * in getView, so the listener keeps no state of its own. A click on a real item moves the
     * frame overlay, then returns that entry's path to the caller and finishes.
     */
    private class ItemClickListener implements View.OnClickListener
    {
        
        @Override
        public void onClick(View v)
        {
            try
            {
                // getChildAt counts only the rows on screen, so each adapter row position below is
                // shifted by the first visible position.
                int startX = listView.getFirstVisiblePosition();
                int mClickPosition = (Integer)v.getTag();
                
                // Tags at or past the item total belong to blank cells at the end of the last row.
                // A tag of -1 marks a blank middle or right cell in a front row.
                if (mClickPosition >= (purePhotoCount + onlineCount))
                {
                    return;
                }
                else if (mClickPosition == -1)
                {
                    return;
                }
                
                Logger.logMessage("OnClickListenerHolder " + mClickPosition);
                //非纯色
                if (mClickPosition >= purePhotoCount)
                {
                    //所在行在可见项中的位置
                    int detaPosition = (int)Math.floor((mClickPosition - purePhotoCount) / 3) + 1 + purePhotoRows - startX;
                    // The clicked row is purePhotoRows + 1 + (index - purePhotoCount) / 3; e.g.
                    // index 8 with 4 pure items and 2 pure rows is row 4, which is child 3 when
                    // row 1 is the first visible. A null child means the row is off screen, and
                    // the click is dropped.
                    View view = listView.getChildAt(detaPosition);
                    if (view == null)
                    {
                        return;
                    }
                    photoHolder = (ViewHolder)view.getTag();
                    // Clicking the cell that is already selected skips the overlay swap but still
                    // falls through and returns that entry as the result.
                    if (selectedIndex != mClickPosition)
                    {
                        if (mClickPosition < itemCount)
                        {
                            // Column within the row is (index - purePhotoCount) % 3: 0 left, 1
                            // middle, 2 right; e.g. index 8 gives 4 % 3 = 1, the middle cell.
                            if ((mClickPosition - purePhotoCount + 3) % 3 == 0)
                            {
                                photoHolder.overlayLeft.setVisibility(View.VISIBLE);
                            }
                            else if ((mClickPosition - purePhotoCount + 3) % 3 == 1)
                            {
                                photoHolder.overlayMiddle.setVisibility(View.VISIBLE);
                            }
                            else if ((mClickPosition - purePhotoCount + 3) % 3 == 2)
                            {
                                photoHolder.overlayRight.setVisibility(View.VISIBLE);
                            }
                            
                            //隐藏上一个选中项的边框
                            hideOverlay(selectedIndex, purePhotoRows);
                            // hideOverlay is called before this assignment because it needs the
                            // previous index to find the old cell.
                            selectedIndex = mClickPosition;
                        }
                    }
                }
                //纯色
                else if (mClickPosition < purePhotoCount)
                {
                    // Pure rows begin at adapter position 0, so the row is index / 3 with no
                    // separator offset, e.g. index 4 is row 1.
                    View view = listView.getChildAt((int)Math.floor(mClickPosition / 3) - startX);
                    if (view == null)
                    {
                        return;
                    }
                    pureHolder = (ViewHolder)view.getTag();
                    if (selectedIndex != mClickPosition)
                    {
                        if (mClickPosition < onlineCount)
                        {
                            // Column is index % 3 here, since the pure block starts at item 0.
                            if ((mClickPosition + 3) % 3 == 0)
                            {
                                pureHolder.overlayLeft.setVisibility(View.VISIBLE);
                            }
                            else if ((mClickPosition + 3) % 3 == 1)
                            {
                                pureHolder.overlayMiddle.setVisibility(View.VISIBLE);
                            }
                            else if ((mClickPosition + 3) % 3 == 2)
                            {
                                pureHolder.overlayRight.setVisibility(View.VISIBLE);
                            }
                            
                            //隐藏上一个选中项的边框
                            hideOverlay(selectedIndex, purePhotoRows);
                            selectedIndex = mClickPosition;
                        }
                    }
                }
                
                Intent intent = new Intent();
                String backgroundName = "";
                // The early returns above already excluded tags at or past purePhotoCount +
                // onlineCount, so every click that reaches this point takes this branch and sends
                // pathStyle 1.
                if (mClickPosition < (onlineCount + purePhotoCount))
                {
                    backgroundName = materialList.get(mClickPosition).getPath();
                    intent.putExtra("pathStyle", 1);
                }
                
                Logger.logMessage(" startX = " + startX + " mCurSelectedId = " + selectedIndex);
                
                // The same path goes into both extras; pathStyle 1 here, against 2 in
                // onActivityResult, marks it as a stored material rather than a picked image.
                intent.putExtra("mCurSelectedId", backgroundName);
                intent.putExtra("mCustomBGPath", backgroundName);
                
                // Result code 3 is used on every exit from this screen; cancel and back send it
                // with no intent.
                setResult(3, intent);
                finish();
                CompatHelper.pushUpExit(AddBgPicActivity.this);
            }
            catch (Exception e)
            {
                // Any exception while reading tags or views is logged, and the click ends without
                // finishing the activity.
                Logger.logException(e);
            }
        }
        
    }
    
    /**
     * Returns result code 3 with a null intent, so no path extras reach the caller; the statistics
     * event is recorded before finish.
     */
    private class CancelListener implements View.OnClickListener
    {
        
        @Override
        public void onClick(View v)
        {
            setResult(3, null);
            StatisticsReporter.recordEvent(AddBgPicActivity.this, "021602");
            finish();
            CompatHelper.pushUpExit(AddBgPicActivity.this);
        }
        
    }
    
    /**
     * Opens the system content picker for any image type; the chosen item comes back to
     * onActivityResult under REQUEST_PICK_IMAGE. The catch also covers startActivityForResult
     * throwing when no app can handle the intent.
     */
    private class PickImageListener implements View.OnClickListener
    {
        
        @Override
        public void onClick(View v)
        {
            try
            {
                StatisticsReporter.recordEvent(AddBgPicActivity.this, "021603");
                Intent i = new Intent();
                i.setType("image/*");
                i.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(i, REQUEST_PICK_IMAGE);
            }
            catch (Exception e)
            {
                Logger.logException(e);
            }
        }
        
    }
    
    /**
     * Starts the material center without asking for a result; new downloads show up because
     * onResume reloads the list when this activity returns.
     */
    private class MoreMaterialListener implements View.OnClickListener
    {
        
        @Override
        public void onClick(View v)
        {
            StatisticsReporter.recordEvent(AddBgPicActivity.this, "021601");
            Intent moreMaterial = new Intent(AddBgPicActivity.this, MaterialCenterActivity.class);
            startActivity(moreMaterial);
        }
        
    }
    
    /**
     * Adapter positions are rows, not items: rows 0 to purePhotoRows - 1 hold three pure items
     * each, row purePhotoRows is the separator, and the later photoRows rows hold materialList
     * from index purePhotoCount onward. Each cell's ImageView carries its materialList index as
     * its tag, which ItemClickListener reads.
     */
    private class GridAdapter extends BaseAdapter
    {
        
        private WeakReference<Context> contextRef;
        
        final int columnCount = 3;
        
        final int VIEW_TYPE_LINE = 0;
        
        final int VIEW_TYPE_PURE = 1;
        
        final int VIEW_TYPE_PHOTO = 2;
        
        private GridAdapter(Context context)
        {
            contextRef = new WeakReference<Context>(context);
        }
        
        @Override
        public int getViewTypeCount()
        {
            return 3;
        }
        
        /**
         * With 2 pure rows, position 2 is the separator, 0 and 1 are pure, and 3 onward are photo
         * rows; when purePhotoCount is 0, position 0 is the separator and every later row is a
         * photo row.
         */
        @Override
        public int getItemViewType(int point)
        {
            Logger.logMessage("======================= position = " + point + " mResBGPurePhotoCount = "
                + purePhotoRows);
            
            if (point == purePhotoRows)
            {
                return VIEW_TYPE_LINE;
            }
            else if (point >= 0 && point < purePhotoRows)
            {
                return VIEW_TYPE_PURE;
            }
            else
            {
                return VIEW_TYPE_PHOTO;
            }
        }
        
        /**
         * The + 1 is the separator row, which is present even when a group is empty; with no
         * entries at all the list shows only that row.
         */
        @Override
        public int getCount()
        {
            return purePhotoRows + photoRows + 1;
        }
        
        @Override
        public long getItemId(int position)
        {
            return position;
        }
        
        @Override
        public Object getItem(int position)
        {
            return position;
        }
        
        @Override
        public View getView(int point, View convertView, ViewGroup parent)
        {
            
            // getViewTypeCount reports three types, so convertView is only reused for a row of the
            // same type, and the getTag casts below always match the holder made for that type.
            final int type = getItemViewType(point);
            
            if (convertView == null)
            {
                switch (type)
                {
                    case VIEW_TYPE_LINE:
                        convertView = View.inflate(contextRef.get(), R.layout.listitem_line, null);
                        lineHolder = new LineViewHolder();
                        convertView.setTag(lineHolder);
                        break;
                    case VIEW_TYPE_PURE:
                        convertView = View.inflate(contextRef.get(), R.layout.show_material_list_item, null);
                        pureHolder = new ViewHolder();
                        pureHolder.layoutLeft = (RelativeLayout)convertView.findViewById(R.id.layout1);
                        pureHolder.layoutMiddle = (RelativeLayout)convertView.findViewById(R.id.layout2);
                        pureHolder.layoutRight = (RelativeLayout)convertView.findViewById(R.id.layout3);
                        pureHolder.imageLeft = (ImageView)convertView.findViewById(R.id.img1);
                        pureHolder.imageMiddle = (ImageView)convertView.findViewById(R.id.img2);
                        pureHolder.imageRight = (ImageView)convertView.findViewById(R.id.img3);
                        pureHolder.overlayLeft = (ImageView)convertView.findViewById(R.id.overlay1);
                        pureHolder.overlayMiddle = (ImageView)convertView.findViewById(R.id.overlay2);
                        pureHolder.overlayRight = (ImageView)convertView.findViewById(R.id.overlay3);
                        
                        pureHolder.imageLeft.setOnClickListener(new ItemClickListener());
                        pureHolder.imageMiddle.setOnClickListener(new ItemClickListener());
                        pureHolder.imageRight.setOnClickListener(new ItemClickListener());
                        
                        // Tags for a freshly inflated pure row are item indices row*3 to row*3+2
                        // while they are below purePhotoCount; e.g. row 1 with 4 pure items tags
                        // the left cell with 3 and the right cell with -1.
                        int tag = point * columnCount;
                        if (tag < purePhotoCount)
                        {
                            pureHolder.imageLeft.setTag(tag);
                        }
                        if (tag + 1 < purePhotoCount)
                        {
                            pureHolder.imageMiddle.setTag(tag + 1);
                        }
                        if (tag + 2 < purePhotoCount)
                        {
                            pureHolder.imageRight.setTag(tag + 2);
                        }
                        else
                        {
                            pureHolder.imageRight.setTag(-1);
                        }
                        
                        convertView.setTag(pureHolder);
                        break;
                    case VIEW_TYPE_PHOTO:
                        convertView = View.inflate(contextRef.get(), R.layout.show_material_list_item, null);
                        photoHolder = new ViewHolder();
                        photoHolder.layoutLeft = (RelativeLayout)convertView.findViewById(R.id.layout1);
                        photoHolder.layoutMiddle = (RelativeLayout)convertView.findViewById(R.id.layout2);
                        photoHolder.layoutRight = (RelativeLayout)convertView.findViewById(R.id.layout3);
                        photoHolder.imageLeft = (ImageView)convertView.findViewById(R.id.img1);
                        photoHolder.imageMiddle = (ImageView)convertView.findViewById(R.id.img2);
                        photoHolder.imageRight = (ImageView)convertView.findViewById(R.id.img3);
                        photoHolder.overlayLeft = (ImageView)convertView.findViewById(R.id.overlay1);
                        photoHolder.overlayMiddle = (ImageView)convertView.findViewById(R.id.overlay2);
                        photoHolder.overlayRight = (ImageView)convertView.findViewById(R.id.overlay3);
                        
                        photoHolder.imageLeft.setOnClickListener(new ItemClickListener());
                        photoHolder.imageMiddle.setOnClickListener(new ItemClickListener());
                        photoHolder.imageRight.setOnClickListener(new ItemClickListener());
                        
                        // Photo cells are tagged (row - 1 - purePhotoRows) * 3 + purePhotoCount
                        // plus their column; with 4 pure items and 2 pure rows, row 3 tags 4, 5
                        // and 6. Tags in the last row may reach or pass itemCount, and
                        // ItemClickListener drops those.
                        photoHolder.imageLeft.setTag((point - 1 - purePhotoRows) * columnCount + purePhotoCount);
                        photoHolder.imageMiddle.setTag((point - 1 - purePhotoRows) * columnCount + purePhotoCount + 1);
                        photoHolder.imageRight.setTag((point - 1 - purePhotoRows) * columnCount + purePhotoCount + 2);
                        
                        convertView.setTag(photoHolder);
                        break;
                }
            }
            else
            {
                // Reused rows are tagged again because the same view may now stand for a different
                // position.
                switch (type)
                {
                    case VIEW_TYPE_LINE:
                        lineHolder = (LineViewHolder)convertView.getTag();
                        break;
                    case VIEW_TYPE_PURE:
                        pureHolder = (ViewHolder)convertView.getTag();
                        
                        int tag = point * columnCount;
                        if (tag < purePhotoCount)
                        {
                            pureHolder.imageLeft.setTag(tag);
                        }
                        if (tag + 1 < purePhotoCount)
                        {
                            pureHolder.imageMiddle.setTag(tag + 1);
                        }
                        else
                        {
                            // The reuse path also resets the middle cell to -1, so a partial last
                            // pure row does not keep an index from the row the view showed before.
                            pureHolder.imageMiddle.setTag(-1);
                        }
                        if (tag + 2 < purePhotoCount)
                        {
                            pureHolder.imageRight.setTag(tag + 2);
                        }
                        else
                        {
                            pureHolder.imageRight.setTag(-1);
                        }
                        break;
                    case VIEW_TYPE_PHOTO:
                        photoHolder = (ViewHolder)convertView.getTag();
                        photoHolder.imageLeft.setTag((point - 1 - purePhotoRows) * columnCount + purePhotoCount);
                        photoHolder.imageMiddle.setTag((point - 1 - purePhotoRows) * columnCount + purePhotoCount + 1);
                        photoHolder.imageRight.setTag((point - 1 - purePhotoRows) * columnCount + purePhotoCount + 2);
                        break;
                }
            }
            
            // 直接显示
            switch (type)
            {
                case VIEW_TYPE_PURE:
                    Logger.logMessage("================== AddBgPicActivity == type = " + type + " point = " + point
                        + " mPurePhotoCount " + purePhotoCount);
                    // Thumbnails are loaded from file on each bind. The left cell is always in
                    // range, since row*3 < purePhotoCount for every pure row; middle and right
                    // cells past the count show the fake placeholder.
                    pureHolder.imageLeft.setImageBitmap(imageLoader.loadBitmapFromFile(materialList.get(point * 3)
                        .getThumbnailPath()));
                    
                    if ((point * 3 + 1) < purePhotoCount)
                    {
                        pureHolder.imageMiddle.setImageBitmap(imageLoader.loadBitmapFromFile(materialList.get(point * 3
                            + 1).getThumbnailPath()));
                    
                    }
                    else
                    {
                        pureHolder.imageMiddle.setImageResource(R.drawable.fake);
                    }
                    
                    if ((point * 3 + 2) < purePhotoCount)
                    {
                        pureHolder.imageRight.setImageBitmap(imageLoader.loadBitmapFromFile(materialList.get(point * 3
                            + 2).getThumbnailPath()));
                    }
                    else
                    {
                        pureHolder.imageRight.setImageResource(R.drawable.fake);
                    }
                    
                    // Overlays are cleared first because a reused view may still show the frame of
                    // a row it displayed earlier; only the selected cell is then turned back on.
                    pureHolder.overlayLeft.setVisibility(View.GONE);
                    pureHolder.overlayMiddle.setVisibility(View.GONE);
                    pureHolder.overlayRight.setVisibility(View.GONE);
                    
                    //纯色
                    if (selectedIndex < purePhotoCount && selectedIndex >= 0)
                    {
                        // The selection is in this row when row == selectedIndex / 3, and its
                        // column is selectedIndex % 3; e.g. index 4 is row 1, middle cell.
                        if (point == Math.floor(selectedIndex / 3))
                        {
                            System.out.println("position =" + point + "mResBGPurePhotoCount=" + purePhotoRows);
                            if ((selectedIndex + 3) % 3 == 0)
                            {
                                pureHolder.overlayLeft.setVisibility(View.VISIBLE);
                            }
                            else if ((selectedIndex + 3) % 3 == 1)
                            {
                                pureHolder.overlayMiddle.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                pureHolder.overlayRight.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case VIEW_TYPE_PHOTO:
                    
                    // (row - 1 - purePhotoRows) * 3 is the offset from the start of the non-pure
                    // block, and adding purePhotoCount gives the materialList index. In the
                    // example, row 4 has offset 3 and loads indices 7, 8 and 9; a cell whose
                    // offset reaches onlineCount gets the placeholder.
                    if ((point - 1 - purePhotoRows) * 3 < onlineCount)
                    {
                        Logger.logMessage("================== "
                            + materialList.get((point - 1 - purePhotoRows) * 3).getThumbnailPath());
                        photoHolder.imageLeft.setImageBitmap(imageLoader.loadBitmapFromFile(materialList.get((point - 1
                            - purePhotoRows)
                            * 3 + purePhotoCount)
                            .getThumbnailPath()));
                        
                        if ((point - 1 - purePhotoRows) * 3 + 1 < onlineCount)
                        {
                            photoHolder.imageMiddle.setImageBitmap(imageLoader
                                .loadBitmapFromFile(materialList
                                    .get((point - 1 - purePhotoRows) * 3 + 1 + purePhotoCount)
                                    .getThumbnailPath()));
                        }
                        else
                        {
                            photoHolder.imageMiddle.setImageResource(R.drawable.fake);
                        }
                        
                        if ((point - 1 - purePhotoRows) * 3 + 2 < onlineCount)
                        {
                            photoHolder.imageRight.setImageBitmap(imageLoader
                                .loadBitmapFromFile(materialList
                                    .get((point - 1 - purePhotoRows) * 3 + 2 + purePhotoCount)
                                    .getThumbnailPath()));
                        }
                        else
                        {
                            photoHolder.imageRight.setImageResource(R.drawable.fake);
                        }
                    }
                    
                    photoHolder.overlayLeft.setVisibility(View.GONE);
                    photoHolder.overlayMiddle.setVisibility(View.GONE);
                    photoHolder.overlayRight.setVisibility(View.GONE);
                    
                    //非纯色选中项
                    if (selectedIndex >= purePhotoCount)
                    {
                        // The selection's row is 1 + purePhotoRows + (selectedIndex -
                        // purePhotoCount) / 3, matching the tag formula; e.g. index 8 with 4 pure
                        // items and 2 pure rows is row 4, middle column.
                        if (point == (1 + purePhotoRows) + Math.floor((selectedIndex - purePhotoCount) / 3))
                        {
                            if ((selectedIndex - purePhotoCount + 3) % 3 == 0)
                            {
                                photoHolder.overlayLeft.setVisibility(View.VISIBLE);
                            }
                            else if ((selectedIndex - purePhotoCount + 3) % 3 == 1)
                            {
                                photoHolder.overlayMiddle.setVisibility(View.VISIBLE);
                            }
                            else if ((selectedIndex - purePhotoCount + 3) % 3 == 2)
                            {
                                photoHolder.overlayRight.setVisibility(View.VISIBLE);
                            }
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
     * Holder for the separator row; no material is bound to that row and it has no click handling.
     */
    class LineViewHolder
    {
        View lineView;
    }
    
    /**
     * 一行三个背景的视图缓存
     */
    class ViewHolder
    {
        /**
         * Each row has three cells, and each cell has a layout, a thumbnail that carries the
         * item-index tag and the click listener, and an overlay image whose visibility marks the
         * selected cell.
         */
        RelativeLayout layoutLeft;
        
        RelativeLayout layoutMiddle;
        
        RelativeLayout layoutRight;
        
        ImageView imageLeft;
        
        ImageView imageMiddle;
        
        ImageView imageRight;
        
        ImageView overlayLeft;
        
        ImageView overlayMiddle;
        
        ImageView overlayRight;
    }
    
    /** 
     * 隐藏选中项的边框
     */
    private void hideOverlay(int selectedIndex, int rows)
    {
        // Clears the frame of the previously selected cell if its row is on screen; rows off
        // screen need nothing, because getView resets overlays from selectedIndex when they are
        // bound again. The parameter shadows the field, so callers pass the old index before
        // updating it, and both callers pass purePhotoRows as rows.
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        
        //无纯色背景且未选中时，取在线背景之后的位置
        if (purePhotoCount == 0 && selectedIndex == -1)
        {
            // With no pure items and no selection, the index falls back to onlineEntities.size(),
            // and that cell's overlay is the one cleared.
            selectedIndex = (onlineEntities.size()) + purePhotoCount;
        }
        //判断上一个选中的项   hide边框
        if (selectedIndex < purePhotoCount)
        {
            // For an index in the pure block, the row is index / 3; an index of -1 with pure items
            // present truncates to row 0, and (-1 + 3) % 3 is 2, so the right cell of row 0 is
            // cleared.
            int position = (int)Math.floor((selectedIndex / 3));
            if (first <= position && position <= last)
            {
                // The range check above keeps position - first within the children currently laid
                // out, so getChildAt returns a row here.
                pureHolder = (ViewHolder)listView.getChildAt(position - first).getTag();
                if ((selectedIndex + 3) % 3 == 0)
                {
                    pureHolder.overlayLeft.setVisibility(View.GONE);
                }
                else if ((selectedIndex + 3) % 3 == 1)
                {
                    pureHolder.overlayMiddle.setVisibility(View.GONE);
                }
                else if ((selectedIndex + 3) % 3 == 2)
                {
                    pureHolder.overlayRight.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            // Same row formula as getView and the click listener use for non-pure items:
            // purePhotoRows + 1 + (index - purePhotoCount) / 3.
            int position = rows + 1 + (int)Math.floor((selectedIndex - purePhotoCount) / 3);
            if (first <= position && position <= last)
            {
                photoHolder = (ViewHolder)listView.getChildAt(position - first).getTag();
                if ((selectedIndex - purePhotoCount + 3) % 3 == 0)
                {
                    photoHolder.overlayLeft.setVisibility(View.GONE);
                }
                else if ((selectedIndex - purePhotoCount + 3) % 3 == 1)
                {
                    photoHolder.overlayMiddle.setVisibility(View.GONE);
                }
                else if ((selectedIndex - purePhotoCount + 3) % 3 == 2)
                {
                    photoHolder.overlayRight.setVisibility(View.GONE);
                }
            }
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // resultCode is not checked; only a request code other than REQUEST_PICK_IMAGE or a null
        // data intent skips this handling.
        if (requestCode == REQUEST_PICK_IMAGE && data != null)
        {
            
            resolveCustomPath(data);
            // A path that is empty, contains no slash or is shorter than four characters cannot be
            // used: the activity finishes with a toast and no result intent, and nulling the path
            // makes the extension check below skip.
            if (customBgPath == "" || customBgPath.lastIndexOf("/") < 0 || customBgPath.length() < 4)
            {
                customBgPath = null;
                finish();
                CompatHelper.pushUpExit(AddBgPicActivity.this);
                ToastUtil.showToast(resources.getString(R.string.fail2loadpic_error));
            }
            //按扩展名判断选取的是否是图片
            if (customBgPath != null && customBgPath.length() > 4)
            {
                // Only the last three characters are compared, so .jpeg passes as peg, and e.g.
                // /a/b.png yields png. A path of exactly four characters passes the check above
                // but not length > 4, so neither branch runs.
                String checkPic = customBgPath.substring(customBgPath.length() - 3, customBgPath.length());
                if (checkPic.equalsIgnoreCase("bmp") || checkPic.equalsIgnoreCase("jpg")
                    || checkPic.equalsIgnoreCase("peg") || checkPic.equalsIgnoreCase("png")
                    || checkPic.equalsIgnoreCase("mtd"))
                {
                    // Success returns pathStyle 2 and custom_bg as the selection id;
                    // setupMaterialList maps that id to selectedIndex -1 when this screen is
                    // opened again with it.
                    Intent i = new Intent();
                    i.putExtra("mCustomBGPath", customBgPath);
                    i.putExtra("pathStyle", 2);
                    i.putExtra("mCurSelectedId", "custom_bg");
                    setResult(3, i);
                    finish();
                    CompatHelper.pushUpExit(AddBgPicActivity.this);
                }
                else
                {
                    // Any other extension closes the screen without a result intent and shows the
                    // format-error toast.
                    finish();
                    CompatHelper.pushUpExit(AddBgPicActivity.this);
                    ToastUtil.showToast(resources.getString(R.string.fail2loadpic_format_error));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Turns the picked content URI into a file path through UriUtils and stores it in
     * customBgPath, using an empty string when no path can be resolved. Returns true only for a
     * non-empty path; onActivityResult reads customBgPath directly.
     */
    private boolean resolveCustomPath(Intent data)
    {
        if (data != null)
        {
            customBgPath = UriUtils.getFilePathFromUri(this, data.getData());
            if (customBgPath == null)
            {
                customBgPath = "";
            }
        }
        
        if (customBgPath != null && (!customBgPath.equalsIgnoreCase("")))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
}
