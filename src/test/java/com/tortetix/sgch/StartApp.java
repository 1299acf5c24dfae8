package com.tortetix.sgch;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;

import app.dialog.ConfirmDialog2;

import com.igexin.sdk.PushManager;

import com.tortetix.sgch.core.view.popupwindow.HomeNearStationPopupWindow;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.privacy.activity.PrivacyActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import localapi.LocalApiServer;

/**
 * The start command (README): runs the app from its launcher under Robolectric, with the local API
 * server serving stubs/data/sample.json, and writes what each screen shows (texts to the console, a
 * PNG under target/screens/). On the privacy screen it taps "agree"; on the main screen it closes
 * the home tab's location prompt with its close button (no location), taps a few entries of the
 * home tab's function grid and then the five bottom tabs in turn, as a person would. Not part of
 * the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        NetGuard.install();
        server = LocalApiServer.start(Paths.get("stubs/data/sample.json"));
        System.setProperty("sgch.api", server.baseUrl());
        // The push client id the Getui stand-in hands the app (README), unless the run names one.
        System.setProperty(PushManager.CLIENT_ID_PROPERTY, System.getProperty(PushManager.CLIENT_ID_PROPERTY, "start-cid-0001"));
        System.out.println("[start] local API server at " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("sgch.api");
        NetGuard.uninstall();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName() + " created");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("[start] the manifest names no launcher activity yet");
            return;
        }
        Intent next = launch;
        // Follows the screens the app opens by itself; on the privacy screen the person agrees.
        for (int i = 0; next != null && i < 5; i++) {
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            if (activity instanceof MainNewActivity) {
                useMainScreen((MainNewActivity) activity);
                return;
            }
            settle(3, null);
            show(activity, activity.getClass().getSimpleName());
            if (activity instanceof PrivacyActivity) {
                System.out.println("[start] tapping 同意 (agree)");
                activity.findViewById(R.id.tv_agree).performClick();
                ShadowLooper.idleMainLooper();
            }
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    /** The main screen: the home tab as it loads, then each bottom tab tapped in turn. */
    private static void useMainScreen(MainNewActivity main) throws Exception {
        // The home menus load first; then the home tab asks once whether to use the location.
        settle(10, () -> main.homeFragment != null && main.homeFragment.getStationPopup() != null);
        HomeNearStationPopupWindow prompt = main.homeFragment.getStationPopup();
        if (prompt != null) {
            show(main, "MainNewActivity-0-Home-prompt");
            // The person closes the prompt with its close button (no location).
            System.out.println("[start] closing the prompt with its close button");
            prompt.findViewById(R.id.iv_close).performClick();
        }
        // The stations reach the home tab's ticker once the whole road data cycle has finished.
        settle(15, () -> main.homeFragment.binding.marqueeView.getChildCount() > 0);
        settle(2, null);
        show(main, "MainNewActivity-0-Home");
        showWhole(main.homeFragment.binding.nestedScrollView.getChildAt(0), "MainNewActivity-0-Home-whole");

        // A few entries of the function grid: a screen of the app, a web page, a WeChat
        // mini-program (WeChat is not installed) and one that needs a logged-in user.
        for (String entry : new String[] {"路况速递", "电子发票", "ETC办理", "前往广场"}) {
            tapHomeMenu(main, entry);
        }

        View[] tabs = {main.binding.extraView6, main.binding.extraView2, main.binding.extraView3,
                main.binding.extraView5, main.binding.extraView4};
        String[] names = {"1-Road", "2-Culture", "3-Freight", "4-Mine", "0-Home-again"};
        for (int i = 0; i < tabs.length; i++) {
            System.out.println("[start] tapping tab " + names[i]);
            tabs[i].performClick();
            settle(4, null);
            show(main, "MainNewActivity-" + names[i]);
            declineLocationDialog();
        }
    }

    /**
     * Taps the grid entry of this name on the Home tab and shows what it opens: the screen it
     * starts (then closed again, back to the main screen), or its message.
     */
    private static void tapHomeMenu(MainNewActivity main, String name) throws Exception {
        System.out.println("[start] tapping the Home grid entry " + name);
        AppTestSupport.tapHomeMenu(main, name);
        settle(2, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, next).setup();
            settle(3, null);
            show(opened.get(), "Menu-" + name + "-" + screen.getSimpleName());
            opened.pause().stop().destroy();
            settle(1, null);
        } else if (AppTestSupport.lastToast() != null) {
            System.out.println("[start] toast: " + AppTestSupport.lastToast());
        }
    }

    /**
     * The road tab asks for the location in a ConfirmDialog2; the person declines it (its "取消"
     * button, which calls the dialog listener's onClose).
     */
    private static void declineLocationDialog() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof ConfirmDialog2 && dialog.isShowing()) {
            System.out.println("[start] declining the location dialog");
            dialog.findViewById(R.id.tv_close).performClick();
            settle(1, null);
        }
    }

    /**
     * Runs the main looper in 100 ms steps of simulated time, giving the HTTP threads real time in
     * between, for up to the given simulated seconds or until the condition holds.
     */
    static void settle(int seconds, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && (done == null || !done.getAsBoolean()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }

    /**
     * Prints the screen's texts and those of any dialog or popup window over it, and saves a
     * picture of them together, each window where the window manager places it.
     */
    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        System.out.println("[screen] " + name);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View window : windowsOver(root)) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            System.out.println("[window] " + params.getTitle());
            printTexts(window);
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
            }
            Rect place = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, width, height),
                    params.x, params.y, place);
            canvas.save();
            canvas.translate(place.left, place.top);
            window.draw(canvas);
            canvas.restore();
        }
        System.out.println("[screen] picture: " + save(bitmap, name));
    }

    /** The shown dialog and popup windows of the activity whose decor view this is, bottom first. */
    private static List<View> windowsOver(View decor) {
        IBinder activityToken = ((WindowManager.LayoutParams) decor.getLayoutParams()).token;
        List<View> windows = new ArrayList<>();
        for (String rootName : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View window = WindowManagerGlobal.getInstance().getRootView(rootName);
            if (window == null || window == decor || window.getVisibility() != View.VISIBLE
                    || !(window.getLayoutParams() instanceof WindowManager.LayoutParams)) {
                continue;
            }
            IBinder token = ((WindowManager.LayoutParams) window.getLayoutParams()).token;
            if (token != null && (token == activityToken || token == decor.getWindowToken())) {
                windows.add(window);
            }
        }
        return windows;
    }

    /** Saves a picture of a scrolling screen's whole content, as far down as a person could scroll. */
    static void showWhole(View content, String name) throws Exception {
        int width = content.getWidth();
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        content.layout(0, 0, width, content.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, content.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        content.draw(new Canvas(bitmap));
        System.out.println("[screen] picture of the whole scrolling content: " + save(bitmap, name));
    }

    /** Writes the picture to target/screens/<name>.png and returns its path. */
    private static String save(Bitmap bitmap, String name) throws Exception {
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out.getPath();
    }

    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
