package com.syleza.selfservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cloudserver.CloudServer;
import com.syleza.selfservice.lib.ViewIds;
import syleza.cloudpos.presenter.dao.DBManager;
import syleza.cloudpos.presenter.mvp.model.NetworkConfig;
import syleza.cloudpos.presenter.mvp.model.ServerAddressStore;

/** Drives the app as a person would: the server stand-in, the stored address, forms, screens. */
public class AppDriver {
    /**
     * One server per driver; the caller must stop it.
     */
    public final CloudServer server = new CloudServer();

    /** Grants what the app asks for, installs the face-pay app, starts the server stand-in and stores its address as the app's. */
    public AppDriver start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so runtime checks pass.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // an installed app is signed (here with a certificate that is not a debug one)
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        File data = new File(DBManager.getDbDirectory()); // a fresh install's data directory
        // Null when the directory does not exist yet; mkdirs then creates it.
        File[] old = data.listFiles();
        if (old != null) for (File f : old) f.delete();
        data.mkdirs();
        // The server must be started before its URL can be stored.
        String url = server.start();
        ServerAddressStore.saveServerAddress(url);
        NetworkConfig.initAddresses(url);
        NetworkConfig.payGatewayAddress = url;
        NetworkConfig.storeApiAddress = url;
        android.content.pm.PackageInfo facePay = new android.content.pm.PackageInfo(); // the kiosk's face-pay service app
        facePay.packageName = "com.tencent.wxpayface";
        facePay.applicationInfo = new android.content.pm.ApplicationInfo();
        facePay.applicationInfo.packageName = facePay.packageName;
        // Installed so the app finds the face-pay package.
        shadowOf(app.getPackageManager()).installPackage(facePay);
        NetworkConfig.selfStoreAddress = url;
        return this;
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the app opened last from {@code from}, launched, or null when it opened none. */
    public static Activity next(Activity from) {
        // App-level starts are checked first, then the activity's own. Each call consumes the
        // intent it returns.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            // Launched with the same intent so its extras reach the screen.
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen the app goes on to from {@code from} within the time, or null. */
    public static Activity follow(Activity from, long millis) throws InterruptedException {
        final Activity[] next = new Activity[1];
        // A one-element array, because the lambda can only capture effectively final locals.
        waitFor(() -> (next[0] = next(from)) != null, millis);
        return next[0];
    }

    /** The text of the last tip (toast) the app showed. */
    public static String lastTip() {
        // Runs pending main-looper work first, so a toast just posted is counted.
        idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view != null) {
            // Toasts with a custom view keep the text in android.R.id.message.
            TextView text = view.findViewById(android.R.id.message);
            if (text != null) return text.getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Launches the app on a fresh install and sends the register form with the stand-in's shop account. */
    public static Activity register(String code) throws Exception {
        // Allows the splash up to 10 s to route on.
        Activity screen = follow(launch(com.syleza.selfservice.activity.SplashActivity.class, null), 10000);
        type(screen, ViewIds.et_register_account, "shop001");
        type(screen, ViewIds.et_register_pass, code);
        click(screen, ViewIds.bt_register_commit);
        return screen;
    }

    /** Registers and logs in on a fresh install with the stand-in's shop and cashier; gives the main screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T main() throws Exception {
        Activity screen = follow(register("246810"), 10000);
        login(screen, "123456");
        return (T) follow(screen, 30000);
    }

    private static final java.util.Map<Class<?>, org.robolectric.android.controller.ServiceController<?>> services = new java.util.HashMap<>();

    /** Hands each start the app has asked for so far to its service, created at its first start, as the device would. */
    public static void startServices() throws ClassNotFoundException {
        // Drains every start the app has requested so far.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Class<? extends android.app.Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class);
            // Created only on the first start; later starts reach the same instance.
            if (!services.containsKey(service)) services.put(service, Robolectric.buildService(service, intent).create());
            // Flags 0, start id 1.
            services.get(service).withIntent(intent).startCommand(0, 1);
        }
    }

    /** Sends the login form with the stand-in's cashier and the given password. */
    public static void login(Activity screen, String password) {
        type(screen, ViewIds.et_login_account, "1001");
        type(screen, ViewIds.et_login_pass, password);
        click(screen, ViewIds.bt_login_commit);
    }

    /** Makes the listener the app's network receipt printer (Wi-Fi on its subnet); gives what is printed on it. */
    public static java.util.concurrent.Future<byte[]> networkPrinter(java.net.ServerSocket printer) throws Exception {
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.WIFI_SERVICE);
        shadowOf(wifi.getConnectionInfo()).setInetAddress(java.net.InetAddress.getByName("127.0.0.9"));
        syleza.cloudpos.presenter.utils.AppSettings.setNetPrintSetting(true);
        syleza.cloudpos.presenter.utils.KeyValueStore.putString("Net_Print_Ip", "127.0.0.1");
        syleza.cloudpos.presenter.utils.KeyValueStore.putInt("Net_Print_Port", printer.getLocalPort());
        // Accepts one connection. readAllBytes returns once the app closes the socket.
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> {
            try (java.net.Socket s = printer.accept()) {
                return s.getInputStream().readAllBytes();
            }
        });
    }

    /** A scanner's input: the code typed into the focused field, then Enter. */
    public static void scan(Activity screen, int id, String code) {
        TextView input = screen.findViewById(id);
        input.setText(code);
        // Enter is sent as a key down then key up, as a hardware scanner does.
        input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** Scans a water (2.00) into the cart, then a WeChat payment code, as a customer pays by code. */
    public static void buyWaterByCode(Activity main) throws InterruptedException {
        scan(main, ViewIds.et_main, "6901234567892");
        TextView total = main.findViewById(ViewIds.tv_shopping_total_money);
        // A total of 2.00 is shown as "2".
        org.junit.Assert.assertTrue(waitFor(() -> "2".equals(total.getText().toString()), 5000));
        waitFor(() -> false, 700); // the scanner's input is taken at most every 600 ms
        // 18 digits starting with 13, which isWxPayCode accepts.
        scan(main, ViewIds.et_main, "134567890123456789");
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs what the click posted to the main looper.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the app's background work run until the condition holds. */
    public static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        // Wall-clock time. Each 50 ms sleep lets background threads run between looper idles.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        // One last check after the time runs out.
        return done.getAsBoolean();
    }

    /** Saves what the screen shows under target/screenshots/NAME.png. */
    public static File screenshot(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        // At least 1x1, since createBitmap throws for a zero size, as on a view not yet laid out.
        Bitmap bmp = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The path is relative to the working directory.
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
