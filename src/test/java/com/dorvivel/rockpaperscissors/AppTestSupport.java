/*
 * Helpers the Robolectric tests share. launchMain starts MainActivity from the package's launch
 * intent with an accelerometer present, and waitFor runs the main looper in 20 ms steps while the
 * app's own threads work, failing after 10 s. hands and names pick the players' views out of
 * MAIN_LAYOUT by type, and GameScreenTest pairs the two lists by index. The other methods read
 * what a view shows, send one accelerometer reading or read a private field.
 */
package com.dorvivel.rockpaperscissors;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: starting the screens as the app does, and reading what they show. */
final class AppTestSupport {
    private AppTestSupport() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Starts the game screen as the launcher does, on a phone with an accelerometer. */
    static ActivityController<MainActivity> launchMain() {
        // The accelerometer is added only when none is registered, so launching twice in one test
        // still leaves a single default sensor for shake() to address.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        }
        Context app = RuntimeEnvironment.getApplication();
        // The package's launch intent gives the activity the same action and categories as a
        // launcher tap, and setup() takes it through create, start, resume and visible.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** Runs the main thread's work while the app's own threads go on, until done or 10 s. */
    static void waitFor(BooleanSupplier done) {
        // Deadline of 10000 ms. Each pass runs queued main-thread work and then sleeps 20 ms, so
        // posts from background threads get handled between checks.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            sleep(20);
        }
        // The condition is checked once more here, so it still passes if it turned true just as
        // the deadline ran out.
        assertTrue("timed out", done.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses Start, or a result button, and waits for the round's result. */
    static void playRound(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        waitFor(() -> activity.mFragmentResultView.getVisibility() == View.VISIBLE);
    }

    static List<ImageView> hands(MainActivity activity) {
        List<ImageView> hands = new ArrayList<>();
        for (int i = 0; i < activity.MAIN_LAYOUT.getChildCount(); i++) {
            View child = activity.MAIN_LAYOUT.getChildAt(i);
            // Only ImageViews carrying an Integer tag count as hands, so other image views in the
            // layout are left out.
            if (child instanceof ImageView && child.getTag() instanceof Integer) hands.add((ImageView) child);
        }
        return hands;
    }

    static List<TextView> names(MainActivity activity) {
        List<TextView> names = new ArrayList<>();
        for (int i = 0; i < activity.MAIN_LAYOUT.getChildCount(); i++) {
            View child = activity.MAIN_LAYOUT.getChildAt(i);
            // Every TextView child counts as a name, VerticalTextView included, since it extends
            // TextView.
            if (child instanceof TextView) names.add((TextView) child);
        }
        return names;
    }

    static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static boolean visible(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** One strong shake (about 3.5 g), as the accelerometer reports it. */
    static void shake() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The reading (30, 15, 9.8) m/s² has magnitude √(900 + 225 + 96.04) ≈ 34.9 m/s², about
        // 3.56 times 9.81.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {30f, 15f, 9.8f}).build());
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the owner's runtime class, not its superclasses, and
            // setAccessible lets private fields such as mSoundPool be read.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
