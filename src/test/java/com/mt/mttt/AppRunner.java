package com.mt.mttt;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adserver.LocalAdServer;
import appserver.LocalAppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric: the Application, then the launcher activity (or the one named by
 * -Dapp.activity), runs the main looper, follows the activities the app starts (up to -Dapp.follow, default 5),
 * prints each screen's visible texts (and those of a dialog it shows) and writes a PNG of it to target/screens/.
 * -Dapp.click=id1,id2 clicks the views with those resource ids (android:id/button1 for a platform one), in order,
 * wherever they show (a dialog first); a screen that closes with clicks left hands them to the screen below it.
 * A runtime permission request is answered as a user tapping Allow would.
 * -Dapp.servers=true starts the stand-in servers of stubs/ on 127.0.0.1 and points the app's settings at them.
 * Not part of the test suite: run it with  mvn test -Dtest=AppRunner [-Dapp.activity=...] [-Dapp.click=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    private int shots = 0;

    @Test
    public void run() throws Exception {
        if (Boolean.getBoolean("app.servers")) startServers();
        // a phone's shared storage: mounted, with room
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile(),
                1 << 20, 1 << 19, 1 << 19);
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent;
        String name = System.getProperty("app.activity", "");
        if (name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
            List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(intent, 0);
            intent.setComponent(new ComponentName(ctx, found.get(0).activityInfo.name));
        } else {
            intent = new Intent().setComponent(new ComponentName(ctx, name));
        }
        // -Dapp.shop=true: the shopping module, started by its desktop shortcut's intent, against the shop stand-in
        if (Boolean.getBoolean("app.shop")) {
            new com.elvevik.koudai.server.ShopServer().start(ctx);
            java.lang.reflect.Method shortcut = com.elvevik.koudai.bind.BindUtil.class.getDeclaredMethod("getShortCutIntent", Context.class);
            shortcut.setAccessible(true);
            intent = (Intent) shortcut.invoke(null, ctx);
        }
        List<String> clicks = new ArrayList<>();
        for (String id : System.getProperty("app.click", "").split(",")) {
            if (!id.trim().isEmpty()) clicks.add(id.trim());
        }
        int follow = Integer.getInteger("app.follow", 5);
        List<ActivityController<? extends Activity>> opened = new ArrayList<>();
        for (int i = 0; (intent != null || !opened.isEmpty()) && i <= follow; i++) {
            Activity activity;
            if (intent != null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                opened.add(Robolectric.buildActivity(cls, intent).setup());
                activity = opened.get(opened.size() - 1).get();
            } else { // back on the screen below the one that closed
                activity = opened.get(opened.size() - 1).pause().resume().get();
            }
            idle(activity);
            dump(activity);
            while (!clicks.isEmpty() && !activity.isFinishing()) {
                View target = find(activity, clicks.get(0));
                if (target == null) break;
                System.out.println("-- click " + clicks.remove(0));
                if (target instanceof android.support.v4.view.ViewPager) { // a swipe to its next page
                    ((android.support.v4.view.ViewPager) target).setCurrentItem(((android.support.v4.view.ViewPager) target).getCurrentItem() + 1);
                } else target.performClick();
                idle(activity);
                if (!activity.isFinishing()) dump(activity);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            intent = next != null && next.getComponent() != null ? next : null;
            opened.removeIf(c -> c.get().isFinishing());
            if (intent == null && (!activity.isFinishing() || clicks.isEmpty())) opened.clear();
        }
    }

    /** The stand-in servers (ad, the photo app's hosts, shop, revival) on 127.0.0.1, the app's settings pointed at them. */
    static void startServers() throws Exception {
        System.setProperty("mttt.ad_server_url", new LocalAdServer().getUrl());
        new LocalAppServer().pointSettings();
        new com.elvevik.koudai.server.ShopServer().start(RuntimeEnvironment.getApplication());
        System.setProperty("revival.base_url", new com.renvozo.library.revival.RevivalServer().url());
    }

    /**
     * Runs the main looper for up to 4 s in 100 ms steps, each after a short real pause for the app's worker threads,
     * until the activity starts another (so a start budget is not spent before the next screen opens).
     */
    static void idle(Activity activity) throws InterruptedException {
        for (int step = 0; step < 40 && shadowOf(activity).peekNextStartedActivity() == null
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; step++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            allow(activity);
        }
    }

    /** Answers the activity's runtime permission request as a tap on Allow: granted, and the result delivered. */
    static void allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) return;
        answered = request;
        System.out.println("-- allow " + String.join(",", request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowActivity.PermissionsRequest answered;

    static View find(Activity activity, String idName) {
        int id = idName.contains(":") ? activity.getResources().getIdentifier(idName, null, null)
                : activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
        return activity.findViewById(id);
    }

    void dump(Activity activity) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean withDialog = dialog != null && dialog.isShowing();
        View root = withDialog ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        String label = activity.getClass().getSimpleName() + (withDialog ? "-dialog" : "");
        System.out.println("== screen " + shots + ": " + label);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String t : texts) System.out.println("   " + t);
        if (ShadowToast.getLatestToast() != null) System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File out = new File(dir, (shots++) + "-" + label + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("   -> " + out.getPath());
    }

    static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }
}
