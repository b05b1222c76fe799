package com.dy.yzjs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import yzjs.server.ShopServer;

/**
 * Runs the app under Robolectric with its own Application (the manifest's MyApp) against the
 * backend stand-in, and holds the few steps the tests share.
 */
@RunWith(AppTestBase.Runner.class)
@Config(sdk = 35, shadows = AppTestBase.Places.class)
public abstract class AppTestBase {

    /** Robolectric's runner, with the backend stand-in kept out of the sandboxes: one server a JVM. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("yzjs.server").build();
        }
    }

    protected Application app;

    @BeforeClass
    public static void startServer() {
        ShopServer.start();
    }

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // blankj's SPUtils keeps its preferences in a static field, which outlives Robolectric's
        // reset between tests: empty it, so each test starts as a fresh install.
        SPUtils.getInstance().clear();
    }

    /**
     * Lets replies still in flight land on the main looper before Robolectric empties it after the
     * test (until the stand-in has been quiet a while); a later one would run in the next test.
     */
    @After
    public void letRepliesLand() throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        Thread.sleep(300);
        while (!ShopServer.quietFor(300) && System.currentTimeMillis() < end) Thread.sleep(50);
    }

    /** Starts the activity that the manifest marks as the launcher, as the home screen does. */
    protected Activity launchLauncher() {
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity an intent names (e.g. one the app started) and lets it settle. */
    protected Activity launch(Intent intent) {
        assertNotNull("no activity was started", intent);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app asked to start, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Takes every activity the app asked to start; returns the last one for cls, or null. */
    protected Intent started(Class<? extends Activity> cls) {
        Intent found = null;
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found = i;
        }
        return found;
    }

    /** Runs what is due on the main looper, and a frame. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper until cond holds (HTTP replies come on background threads). */
    protected void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Grants location, turns the GPS on with a fix, and has the geocoder name that place. */
    protected void locate(String province, String city, String district) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(114.05);
        shadowOf(lm).simulateLocation(fix);
        Address place = new Address(Locale.CHINA);
        place.setAdminArea(province);
        place.setLocality(city);
        place.setSubLocality(district);
        Places.found = Collections.singletonList(place);
    }

    /** The geocoder's answer wherever asked (Robolectric's own shadow keeps one a Geocoder). */
    @Implements(Geocoder.class)
    public static class Places {
        static List<Address> found = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return found;
        }

        @Resetter
        public static void reset() {
            found = Collections.emptyList();
        }
    }

    /** The activity's latest dialog if it shows, else the activity's window. */
    protected View screen(Activity a) {
        Dialog d = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            Context c = shown.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c == a) d = shown;
        }
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : a.getWindow().getDecorView();
    }

    /** The texts the user sees under root, in layout order. */
    protected List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The first shown view under root whose text contains text, or null. */
    protected TextView byText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected void click(View v) {
        assertNotNull("no view to click", v);
        v.performClick();
        idle();
    }

    protected void type(View v, String text) {
        assertNotNull("no field to type in", v);
        ((EditText) v).setText(text);
        idle();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sets the pay password of the user with token and phone through the SMS check, as the security screen does. */
    protected void setPayPassword(String token, String phone, String pass) {
        post("pass/sms", "token", token);
        post("pass/verfiy", "token", token, "type", "modPaypass", "smsCode", ShopServer.lastCode(phone));
        post("pass/mod", "token", token, "type", "modPaypass", "newPass", pass);
    }

    /** Taps pay on the cashier desk until the pay-password dialog shows, then enters pass and confirms. */
    protected void payWithPassword(Activity desk, String pass) {
        waitFor("the pay-password dialog", () -> {
            click(desk.findViewById(R.id.tv_pay_atonce));
            return screen(desk).findViewById(R.id.et_pass) != null;
        });
        type(screen(desk).findViewById(R.id.et_pass), pass);
        click(screen(desk).findViewById(R.id.tv_ok));
    }

    /** Posts a form to the backend stand-in and returns its reply. */
    protected JsonObject post(String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request request = new Request.Builder().url(ShopServer.start() + path).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
