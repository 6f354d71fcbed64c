package com.mt.mttt.materialCenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.mt.mttt.R;
import com.mt.mttt.material.database.MaterialEntity;
import com.mt.mttt.material.database.MaterialThemeEntity;
import com.mt.mttt.material.database.dao.MaterialEntityManager;
import com.mt.mttt.materialManage.MaterialEntityDetailManage;
import com.mt.mttt.materialManage.MaterialThemeManage;
import com.mt.mttt.util.AppSettings;
import com.renvozo.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import appserver.LocalAppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The material centre fetches the theme-pack catalogue from its server (the stand-in on 127.0.0.1),
 * keeps the packs this version may use in the material database, lists them and opens a pack's
 * detail screen, whose download files the pack's items under its theme.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialCenterTest {
    private LocalAppServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalAppServer();
        server.pointSettings();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the material centre once its catalogue is stored and listed, then the detail screen of the list's row. */
    private static MaterialThemeDetailActivity openPack(int row) throws Exception {
        return openPackScreen(row).get();
    }

    private static ActivityController<MaterialThemeDetailActivity> openPackScreen(int row) throws Exception {
        MaterialCenterActivity activity = Robolectric.setupActivity(MaterialCenterActivity.class);
        ListView list = activity.findViewById(R.id.theme_info_list);
        MaterialEntityManager database = new MaterialEntityManager(RuntimeEnvironment.getApplication());
        List<MaterialThemeEntity> stored = database.queryThemes("(top_weight>0)");
        for (int i = 0; i < 100 && (stored.size() < 2 || list.getAdapter().getCount() < 3); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            stored = database.queryThemes("(top_weight>0)");
        }
        // Pack 12 needs a newer version (compatible 99999) and is left out; the top packs get
        // weights in the server's order.
        assertEquals(2, stored.size());
        for (MaterialThemeEntity theme : stored) {
            assertEquals(theme.getThemeId() == 13 ? 2 : 1, theme.getTopWeight());
        }
        // One row of two top banners, then the two packs.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, row, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(MaterialThemeDetailActivity.class, detail).setup();
    }

    @Test
    public void catalogueIsStoredAndListed() throws Exception {
        // A pack's row opens its detail screen, which gets the whole pack.
        MaterialThemeDetailActivity screen = openPack(1);
        MaterialThemeEntity shown = screen.getIntent().getParcelableExtra("Entity");
        assertEquals(11, shown.getThemeId());
        assertEquals(server.getUrl() + "/material/theme11x.zip", shown.getZipUrl());
        assertEquals("Flowers", ((TextView) screen.findViewById(R.id.tv_theme_name)).getText().toString());
    }

    @Test
    public void aPackHandedOnAsAParcelKeepsItsCompatibleVersionAndLocalInfo() {
        MaterialThemeEntity pack = new MaterialThemeEntity();
        pack.setThemeId(11);
        pack.setCompatible(120);
        pack.setLocalInfo("seen");
        pack.setIsAd(1);
        Parcel parcel = Parcel.obtain();
        pack.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MaterialThemeEntity rebuilt = (MaterialThemeEntity) MaterialThemeEntity.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(11, rebuilt.getThemeId());
        assertEquals(1, rebuilt.getIsAd());
        assertEquals(120, rebuilt.getCompatible());
        assertEquals("seen", rebuilt.getLocalInfo());
    }

    @Test
    public void aVisitBuiltFromTheDatabaseShowsTheTopRow() throws Exception {
        openPack(1);
        // The second visit rewrites the stored catalogue and keeps its update time; the third lists what is stored.
        for (int visit = 2; visit <= 3; visit++) {
            ListView list = Robolectric.setupActivity(MaterialCenterActivity.class).findViewById(R.id.theme_info_list);
            View top = list.getAdapter().getView(0, null, list);
            assertEquals(server.getUrl() + "/material/top/13.png", top.findViewById(R.id.imgv_top_show_left).getTag());
            for (int i = 0; i < 100 && AppSettings.getUpdateTime() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void anOddTopPackGetsAHalfBannerRow() {
        MaterialEntityManager database = new MaterialEntityManager(RuntimeEnvironment.getApplication());
        for (int id = 21; id <= 23; id++) {
            MaterialThemeEntity theme = new MaterialThemeEntity();
            theme.setThemeId(id);
            theme.setTopWeight(id);
            theme.setThumbnailUrl(server.getUrl() + "/material/top/13.png");
            theme.setTopThumbnailUrl(server.getUrl() + "/material/top/13.png");
            database.insertTheme(theme);
        }
        AppSettings.setUpdateTime("9999"); // the stored catalogue is the newest
        ListView list = Robolectric.setupActivity(MaterialCenterActivity.class).findViewById(R.id.theme_info_list);
        // two banner rows, the second holding the third top pack alone, then the three packs
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void deletingTheOnlyInstalledThemeTakesItOffMyThemes() throws Exception {
        MaterialEntityManager database = new MaterialEntityManager(RuntimeEnvironment.getApplication());
        MaterialThemeEntity theme = new MaterialThemeEntity();
        theme.setThemeId(11);
        theme.setName("Flowers");
        theme.setZipUrl(server.getUrl() + "/material/theme11x.zip");
        theme.setDownloadState(1);
        database.insertTheme(theme);
        MaterialThemeManage installed = Robolectric.setupActivity(MaterialThemeManage.class);
        ListView themes = installed.findViewById(R.id.theme_info_list);
        assertEquals(1, themes.getAdapter().getCount());
        ((ToggleButton) installed.findViewById(R.id.togbtn_edit)).setChecked(true);
        themes.getAdapter().getView(0, null, themes).findViewById(R.id.btn_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_ok).performClick();
        for (int i = 0; i < 100 && !installed.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The list is left empty, so the page closes; the theme is no longer installed.
        assertTrue(installed.isFinishing());
        assertEquals(0, database.queryThemes("(theme_id=11)").get(0).getDownloadState());
    }

    @Test
    public void aDownloadThatEndsWhileTheScreenIsStoppedIsUnpacked() throws Exception {
        ActivityController<MaterialThemeDetailActivity> screen = openPackScreen(2);
        MaterialEntityManager database = new MaterialEntityManager(RuntimeEnvironment.getApplication());
        screen.get().findViewById(R.id.btn_download).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        screen.pause().stop();
        for (int i = 0; i < 500 && !database.hasMaterialsForTheme(13); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(database.hasMaterialsForTheme(13));
    }

    @Test
    public void aPackWithAFileInAFolderThatHasNoEntryOfItsOwnIsUnpacked() throws Exception {
        File pack = new File(RuntimeEnvironment.getApplication().getCacheDir(), "theme15x.zip");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack));
        zip.putNextEntry(new ZipEntry("bg/moon.png"));
        zip.write(new byte[] {1});
        zip.putNextEntry(new ZipEntry("materials.xml"));
        zip.write("<materials><material><id>beijing</id><name>bg/moon.png</name></material></materials>".getBytes("UTF-8"));
        zip.close();
        MaterialEntityManager database = new MaterialEntityManager(RuntimeEnvironment.getApplication());
        assertTrue(database.buildDatabaseFromFile(pack.getPath()));
        assertTrue(database.hasMaterialsForTheme(15));
    }

    @Test
    public void downloadedPackIsListedWithTheInstalledThemesAndItsItemsCanBeHidden() throws Exception {
        MaterialThemeDetailActivity screen = openPack(1);
        MaterialEntityManager database = new MaterialEntityManager(RuntimeEnvironment.getApplication());
        screen.findViewById(R.id.btn_download).performClick();
        // not on Wi-Fi: the download starts once the user agrees (the prompt's second button)
        Button ok = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(screen.getString(R.string.ok), ok.getText().toString());
        ok.performClick();
        for (int i = 0; i < 500 && database.queryThemes("(theme_id=11)").get(0).getDownloadState() != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, database.queryThemes("(theme_id=11)").get(0).getDownloadState());
        assertTrue(database.hasMaterialsForTheme(11));

        // The installed themes list it; its items screen shows the frame and the background, and one can be hidden.
        MaterialThemeManage installed = Robolectric.setupActivity(MaterialThemeManage.class);
        ListView themes = installed.findViewById(R.id.theme_info_list);
        assertEquals(1, themes.getAdapter().getCount());
        View row = themes.getAdapter().getView(0, null, themes);
        assertEquals("Flowers", ((TextView) row.findViewById(R.id.tv_theme)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_theme_item_count)).getText().toString().contains("2"));
        themes.performItemClick(null, 0, 0);
        Intent items = shadowOf(installed).getNextStartedActivity();
        MaterialEntityDetailManage detail = Robolectric.buildActivity(MaterialEntityDetailManage.class, items).setup().get();
        ListView list = detail.findViewById(R.id.material_info_list);
        assertEquals(4, list.getAdapter().getCount()); // a title and an item for each kind
        View frame = list.getAdapter().getView(1, null, list);
        // New items show (is_show 0, what the editor lists); the switch's checked side hides one.
        ((SwitchButton) frame.findViewById(R.id.togbtn_edit)).setChecked(true);
        List<MaterialEntity> hidden = database.queryMaterials("(theme_id = 11 and is_show = 1)", false);
        assertEquals(1, hidden.size());
        assertEquals("biankuang", hidden.get(0).getMaterialType());
    }
}
