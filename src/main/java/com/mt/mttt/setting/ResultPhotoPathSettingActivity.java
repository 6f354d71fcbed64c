/*
 * Lets the user browse folders on external storage and pick the one where result photos are saved.
 * Browsing starts in the parent of the current save folder. loadFolder lists the subfolders of
 * curPath, resets the per-row expansion flags and refreshes the adapter, which reads folderNames,
 * checkedFlags, curPath and savePath directly. Tapping a row expands it, one row at a time, to
 * show open and choose buttons: open descends through loadFolder, and choose stores the path
 * through AppHelper and closes the screen. Back, from the header button or the hardware key,
 * climbs one level until curPath equals rootPath and then finishes, and a dialog can create a
 * subfolder in the folder being viewed.
 */
package com.mt.mttt.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.FileUtil;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.FileUtils2;
import com.mt.mttt.util.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 *  ///////////////////////
 *    设置照片存储文件夹
 *  ///////////////////////
 */
public class ResultPhotoPathSettingActivity extends MTActivity {
    /* 当前浏览路径 */
    String curPath;
    /** 当前保存路径 */
    String savePath;
    /** 外部存储根路径 */
    String rootPath;
    /** 浏览标题 */
    TextView titleView;
    /** 路径 */
    TextView pathView;
    /** 返回按钮 */
    Button btnBack;
    /** 新建文件夹 */
    ImageButton newFolderButton;

    /** 顶部按钮点击监听 */
    TopButtonClickListener buttonListener;
    /** 目录列表 */
    ListView listFolder;
    /**
     * Created during field initialization, so it gets this activity as its context and holds it
     * through a WeakReference; it is attached to listFolder only in onResume.
     */
    private FolderAdapter adapter = new FolderAdapter(this);
    /** folder name list */
    String[] folderNames;
    /** 空文件夹提示 */
    TextView emptyView;
    /** folder helper */
    FileUtil folderHelper;
    static final String LOG_TAG = "choosefolder";
    /**
     * Name of the expanded row's folder, without a trailing slash; null when no row is expanded,
     * in which case choosing saves to curPath itself.
     */
    protected String selectedFolder;//list view 选中项

    // 列表项展开状态
    private boolean[] checkedFlags;

    // path
    String pendingPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_result_photo_path_activity);
        initViews();
    }

    private void initViews() {
        folderHelper = new FileUtil();
        // The trailing slash matters because folder paths here are joined as curPath + name and
        // compared with equals in handleBackPress.
        rootPath = Environment.getExternalStorageDirectory().getPath() + "/";
        Logger.writeLog(LOG_TAG, "root=" + rootPath);
        // Below KitKat the root is cut back to the first path segment: for "/mnt/sdcard/",
        // indexOf("/", 1) gives 4 and substring(0, 5) leaves "/mnt/", so back stops only at that
        // level. On KitKat and later the full storage path stays the root.
        if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            if(rootPath != null){
                if(rootPath.length() > 1){
                    int index = rootPath.indexOf("/", 1);
                    if(index > 0){
                        rootPath = rootPath.substring(0, index + 1);
                    }
                }
            }
        }
        Logger.writeLog(LOG_TAG, "root=" + rootPath);
        
        // Browsing opens in the parent of the save folder, so the save folder can appear as a row
        // and bindData can mark it with the chosen icon.
        savePath = AppHelper.getCameraDir();
        Logger.writeLog(LOG_TAG,"onCreate->mCurSavePath="+savePath);
        curPath = folderHelper.getParentDirPath(savePath);
        buttonListener = new TopButtonClickListener();

        // init folder list
        listFolder = (ListView) findViewById(R.id.listfolder);
        listFolder.setOnItemClickListener(new FolderItemClickListener());
        emptyView = (TextView) findViewById(R.id.tvw_empty);
        newFolderButton = (ImageButton) findViewById(R.id.btn_choosefolder_newfolder);
        newFolderButton.setOnClickListener(buttonListener);
        // init title
        pathView = (TextView) findViewById(R.id.tv_choosefolder_path);
        btnBack = (Button) findViewById(R.id.btn_choosefolder_back);
        btnBack.setOnClickListener(buttonListener);
        titleView = (TextView) findViewById(R.id.tv_choosefolder_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads curPath on every resume; the adapter is set after the load, so its first
        // getCount already sees folderNames.
        loadFolder(curPath);
        listFolder.setAdapter(adapter);
    }

    /**
     * Lists the subfolders of path and makes it the current folder. If the listing returns null, a
     * toast is shown and all state, curPath included, stays as it was; an empty array instead
     * shows the empty view. Each successful load clears the expansion flags and the selection,
     * because row positions now refer to the new list.
     */
    void loadFolder(String path) {
        try {
            String[] names = folderHelper.listFolders(path);
            if(names == null){
                ToastUtil.showToast(getResources().getString(R.string.read_path_fail));
               return;
            }
            folderNames = names;
            
            if (folderNames.length == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            checkedFlags = new boolean[folderNames.length];
            curPath = path;
            selectedFolder = null;
            pathView.setText(curPath);
            titleView.setText(folderHelper.getParentDirName(curPath));
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Returns true when it moved up one level. Returns false when curPath already equals rootPath
     * (string equality, so both must share the same form and trailing slash) or when an exception
     * was logged; callers then let the activity close.
     */
    public boolean handleBackPress() {
        try {
            Logger.writeLog(LOG_TAG, "mCurPath=" + curPath + " root=" + rootPath);
            if (!rootPath.equals(curPath)) {
                loadFolder(folderHelper.getParentDirPath(curPath));
                return true;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return false;
    }

    /**
     * Shows a name prompt whose positive button creates parentPath/name. The mShowing field is
     * looked up on the superclass of the dialog's runtime class. On an empty name or an existing
     * folder it is set false so the user can retry, and after any mkdir attempt it is set back to
     * true so the dialog closes.
     */
    public void showCreateFolderDialog(Context context, final String parentPath) {

        final EditText inputView = new EditText(context);
        new AlertDialog.Builder(context).setTitle(resources.getString(R.string.set_inputFolderName)).setView(inputView)
                .setPositiveButton(resources.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    String folderName = "";

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        folderName = inputView.getText().toString();
                        try {

                            if (folderName != null) {

                                if (folderName.equalsIgnoreCase("")) {
                                    ToastUtil.showToast(resources.getString(R.string.set_inputFolderName));
                                    Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                    field.setAccessible(true);
                                    // 将mShowing变量设为false，使对话框保持显示
                                    field.set(dialog, false);
                                } else {
                                    File parent = new File(parentPath);
                                    // Returning here leaves mShowing untouched, so the dialog
                                    // closes with only the toast shown.
                                    if( !(parent.canWrite())){
                                        ToastUtil.showToast(getResources().getString(R.string.newfile_other_path));
                                        return;
                                    }
                                    // The name is used as typed, so a name containing "/" forms a
                                    // nested path, and mkdir, which creates only one level, then
                                    // fails.
                                    File file = new File(parentPath + "/" + folderName);

                                    if (file.exists()) {
                                        // 已经存在
                                        ToastUtil.showToast(resources.getString(R.string.set_folderExist));
                                        Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                        field.setAccessible(true);
                                        // 将mShowing变量设为false，使对话框保持显示
                                        field.set(dialog, false);
                                    } else {
                                        // mkdir creates a single directory and returns false on
                                        // failure, for example when the name holds characters the
                                        // file system rejects; that case shows the toast listing
                                        // the disallowed symbols.
                                        boolean result = file.mkdir();
                                        // 不存在-->创建
                                        if (result) {
                                            // Reloading the parent shows the new folder and
                                            // collapses any expanded row.
                                            loadFolder(parentPath);
                                        } else {
                                            ToastUtil.showToast(String.format(resources.getString(R.string.set_unallowSymbolic),"|\\/:*?\"<>"));
                                        }

                                        // 将mShowing变量设为true，使对话框可以关闭
                                        Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                        field.setAccessible(true);
                                        field.set(dialog, true);
                                    }
                                }
                            }
                       } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                }).setNegativeButton(resources.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel restores mShowing to true in case an earlier failed attempt left
                        // it false.
                        try {
                            // 将mShowing变量设为true，使对话框可以关闭
                            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                            field.setAccessible(true);
                            field.set(dialog, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).create().show();
    }

    /**
     * Handles the two header buttons. Back climbs one level, or finishes at the root. New folder
     * first checks free space in curPath and that curPath is writable, and only then opens the
     * dialog.
     */
    private class TopButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_choosefolder_back:
                    // back
                    if (!handleBackPress()) {
                       finish();
                        CompatHelper.onActivityStarted(ResultPhotoPathSettingActivity.this);
                    }
                    break;
                case R.id.btn_choosefolder_newfolder:
                    if ( !FileUtils2.hasEnoughSpaceInDir(curPath)) {
                        ToastUtil.showToast(getResources().getString(R.string.sdcard_unuse));
                        return;
                    }
                    File file = new File(curPath);
                    if( !(file.canWrite())){
                        ToastUtil.showToast(getResources().getString(R.string.path_unnew_director));
                        return;
                    }
                    // newfolder
                    showCreateFolderDialog(ResultPhotoPathSettingActivity.this, curPath);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Tapping an expanded row collapses it and leaves no selection. Tapping another row checks
     * that its folder is writable, then collapses all rows and expands only this one, so at most
     * one flag is true.
     */
    private class FolderItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectedFolder = null;
            if (checkedFlags[position]) {
                checkedFlags[position] = false;
            } else {
                String folderName = folderNames[position];
                // Joined without a separator, so curPath must end with "/".
                String path = curPath + folderName;

                File file = new File(path);
                if( !(file.canWrite())){
                    ToastUtil.showToast(getResources().getString(R.string.save_other_path));
                    return;
                }
                for (int i = 0; i < folderNames.length; i++) {
                    checkedFlags[i] = false;
                }
                selectedFolder = folderNames[position];
                checkedFlags[position] = true;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The row count follows folderNames; getItem and getItemId return placeholders because rows
     * are addressed by position in the shared arrays.
     */
    private class FolderAdapter extends BaseAdapter {

        private WeakReference<Context> contextRef;

        public FolderAdapter(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public int getCount() {
            return folderNames != null ? folderNames.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a fresh row on every call, ignoring convertView, and binds a new holder that
         * keeps the position for its buttons.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(contextRef.get(), R.layout.folder_list_item, null);
            FolderViewHolder holder = new FolderViewHolder(position);
            holder.findViews(convertView);
            holder.bindData(position);
            return convertView;
        }
    }

    /**
     * Binds one row: its name, whether the extra open/choose part is expanded, and the chosen
     * icon. Its listener reads the activity's curPath and selectedFolder at click time.
     */
    private class FolderViewHolder {
        private int position;
        public TextView nameView;
        private ImageView chosenIcon;
        private RelativeLayout goneLayout;
        private Button openButton, chooseButton;
        private RelativeLayout visibleLayout;
        private FolderButtonClickListener clickListener = new FolderButtonClickListener();

        public FolderViewHolder(int position) {
            this.position = position;
        }

        public void findViews(View convertView) {
            nameView = (TextView) convertView.findViewById(R.id.tvw_foldername);
            chosenIcon = (ImageView) convertView.findViewById(R.id.imgvw_choosefolder_chosen);
            goneLayout = (RelativeLayout) convertView.findViewById(R.id.rlyt_folder_gonepart);
            openButton = (Button) convertView.findViewById(R.id.btn_choosefolder_open);
            chooseButton = (Button) convertView.findViewById(R.id.btn_choosefolder_choose);
            visibleLayout = (RelativeLayout) convertView.findViewById(R.id.rlyt_folder_visiblepart);
        }

        /**
         * The parameter and the stored position hold the same value from getView. The chosen icon
         * shows only when curPath + name + "/" exactly equals savePath; for example, curPath
         * "/sdcard/" and name "DCIM" match a savePath of "/sdcard/DCIM/".
         */
        public void bindData(int position) {
            try {

                nameView.setLines(1);
                nameView.setText(folderNames[this.position]);

                // toggle the extra part
                if (checkedFlags[position]) {
                    goneLayout.setVisibility(View.VISIBLE);
                } else {
                    goneLayout.setVisibility(View.GONE);
                }

                openButton.setOnClickListener(clickListener);
                chooseButton.setOnClickListener(clickListener);
                String path = curPath + folderNames[this.position] + "/";
                if (path.equals(savePath)) {
                    chosenIcon.setVisibility(View.VISIBLE);
                } else {
                    chosenIcon.setVisibility(View.INVISIBLE);

                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        /**
         * Open descends into this row's folder. Choose saves selectedFolder under curPath, or
         * curPath itself when nothing is selected. FileUtil.addMntPrefix is applied to the saved
         * path, while the toast shows the path without it.
         */
        public class FolderButtonClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                try {
                    switch (v.getId()) {
                        case R.id.btn_choosefolder_open:
                            String openPath = curPath + folderNames[position] + "/";
                            loadFolder(openPath);
                            break;
                        case R.id.btn_choosefolder_choose:
                            String path = FileUtil.addMntPrefix(curPath);
                            String chosenPath = path + (selectedFolder == null ? "" : selectedFolder + "/");
                            String pendingViewPath = curPath + (selectedFolder == null ? "" : selectedFolder + "/");
                            File file = new File(chosenPath);
                            if( !(file.canWrite())){
                                ToastUtil.showToast(getResources().getString(R.string.save_other_path));
                                return ;
                            }

                            //当手机为4.4以上系统时增加判断权限是否有效的逻辑
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                                String dirPath = chosenPath;
                                String rootCheckName = ".file_temp_mtxx_test_root";
                                try {
                                    File extRootDir = new File(dirPath + "/" + rootCheckName);
                                    if(extRootDir.exists()){
                                        FileUtil.deleteRecursively(extRootDir);
                                    }
                                    if(!extRootDir.exists() && ! extRootDir.mkdirs() ){
                                        ToastUtil.showToast(getString(R.string.save_other_path));
                                        return;
                                    }else{
                                        // 删除检测用的临时文件夹
                                        FileUtil.deleteRecursively(extRootDir);
                                    }
                                } catch (Exception e) {
                                    Logger.writeLog("choosefolder", ">>4.4 system extSdCard can use error ");
                                }
                            }
                            
                            ToastUtil.showToast(resources.getString(R.string.set_savePath) + "："
                                    + pendingViewPath);
                            // The new path is stored before finishing; this activity's savePath
                            // field is not updated, since the screen closes.
                            AppHelper.saveChosenPath(chosenPath);

                            finish();
                            CompatHelper.onActivityStarted(ResultPhotoPathSettingActivity.this);
                            break;
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }
    }

    /**
     * Back moves up a level while above the root. At the root, and for any other key, the default
     * handling runs, so back then closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 截取handlebackpress 事件
        if (keyCode == KeyEvent.KEYCODE_BACK && handleBackPress()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
