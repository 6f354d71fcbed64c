package com.mt.mttt;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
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
import android.widget.AdapterView;
import android.widget.TextView;

import org.json.JSONObject;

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
import java.util.Collections;
import java.util.List;

import adserver.LocalAdServer;
import appserver.LocalAppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric: the Application, then the launcher activity (or the one named by
 * -Dapp.activity), runs the main looper, follows the activities the app starts (up to -Dapp.follow, default 5),
 * prints each screen's visible texts (and those of a dialog it shows) and writes a PNG of it to target/screens/.
 * -Dapp.click=id1,id2 clicks the views with those resource ids (android:id/button1 for a platform one), in order,
 * wherever they show (a dialog first); a name that is no id taps the view showing that text (a list's row by its
 * item click), and id=text types the text into that view. An activity that finishes without starting another
 * hands the clicks left to the one below it, as a device's back does; the activity manager is told the running
 * task. A runtime permission request is answered as a user tapping Allow would.
 * -Dapp.message=type:id:title[:text] puts a push message in the shopping module's inbox (type 1 a product, 2 a shop).
 * -Dapp.servers=true starts the stand-in servers of stubs/ on 127.0.0.1 and points the app's settings at them.
 * Not part of the test suite: run it with  mvn test -Dtest=AppRunner [-Dapp.activity=...] [-Dapp.click=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    private int shots = 0;

    @Test
    public void run() throws Exception {
        // The native graphics' JNI constants are set up by the first call that needs them, racily when two threads
        // make it at once (a worker decoding a picture while the main thread draws); one call here sets them first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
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
        String[] message = System.getProperty("app.message", "").split(":", 4);
        if (message.length >= 3) {
            ContentValues values = new ContentValues();
            values.put("item_type", Integer.parseInt(message[0]));
            values.put("item_id", new JSONObject().put("id", message[1]).put("subid", "").put("source", "push").toString());
            values.put("item_title", message[2]);
            values.put("item_description", message.length > 3 ? message[3] : "");
            values.put("DATE", System.currentTimeMillis());
            ctx.getContentResolver().insert(com.elvevik.koudai.provider.MessageProvider.CONTENT_URI, values);
        }
        List<String> clicks = new ArrayList<>();
        for (String id : System.getProperty("app.click", "").split(",")) {
            if (!id.trim().isEmpty()) clicks.add(id.trim());
        }
        int follow = Integer.getInteger("app.follow", 5);
        // The running task: the activities started and not finished, the last one on top.
        List<ActivityController<? extends Activity>> task = new ArrayList<>();
        Activity activity = null;
        for (int i = 0; ; ) {
            if (intent != null && i++ <= follow) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                if (!task.isEmpty()) task.get(task.size() - 1).pause();
                task.add(Robolectric.buildActivity(cls, intent));
                tell(task);
                task.get(task.size() - 1).setup();
                if (task.size() > 1) {
                    ActivityController<? extends Activity> below = task.get(task.size() - 2);
                    if (below.get().isFinishing()) task.remove(below.stop().destroy());
                    else below.stop();
                    tell(task);
                }
            } else if (intent == null && activity != null && activity.isFinishing() && task.size() > 1) {
                System.out.println("-- back");
                task.remove(task.size() - 1).stop().destroy();
                tell(task);
                task.get(task.size() - 1).restart().resume();
            } else break;
            activity = task.get(task.size() - 1).get();
            idle(activity);
            dump(activity);
            // Clicks go to the activity until it finishes or starts another of the app's, which then takes them.
            while (!clicks.isEmpty() && !activity.isFinishing() && !startedOne()) {
                String[] typed = clicks.get(0).split("=", 2);
                View target = find(activity, typed[0]);
                if (target == null) break;
                System.out.println((typed.length > 1 ? "-- type " : "-- click ") + clicks.remove(0));
                if (typed.length > 1) ((TextView) target).setText(typed[1]);
                else if (target instanceof android.support.v4.view.ViewPager) { // a swipe to its next page
                    ((android.support.v4.view.ViewPager) target).setCurrentItem(((android.support.v4.view.ViewPager) target).getCurrentItem() + 1);
                } else tap(target);
                idle(activity);
                if (!activity.isFinishing()) dump(activity);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            intent = next != null && next.getComponent() != null ? next : null;
        }
    }

    /** Whether the last activity started is one of the app's (not, say, the permission prompt). */
    static boolean startedOne() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return started != null && started.getComponent() != null;
    }

    /** Tells the activity manager the running task as a device would: its base and top activity and how many it holds. */
    static void tell(List<ActivityController<? extends Activity>> task) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.baseActivity = task.get(0).getIntent().getComponent();
        info.topActivity = task.get(task.size() - 1).getIntent().getComponent();
        info.numActivities = task.size();
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(info));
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
        if (dialog != null && dialog.isShowing()) {
            View found = id != 0 ? dialog.findViewById(id) : withText(dialog.getWindow().getDecorView(), idName);
            if (found != null) return found;
        }
        return id != 0 ? activity.findViewById(id) : withText(activity.getWindow().getDecorView(), idName);
    }

    /** The first shown view whose text this is. */
    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A tap: the click of the view or of the nearest one holding it that takes clicks, or a list's item click on its row. */
    static void tap(View v) {
        for (View view = v; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.hasOnClickListeners()) {
                view.performClick();
                return;
            }
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        v.performClick();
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
