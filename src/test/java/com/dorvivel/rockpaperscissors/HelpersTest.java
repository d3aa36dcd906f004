/*
 * Robolectric tests for Advertise, ImageChangeAsync, UserFragmentFactory and the generated view
 * bindings, each used directly rather than through a screen. MobileAds.setFillForTest decides
 * whether ad loads succeed. The @After method sets it back to false, so a fill turned on in one
 * test does not reach the next. The advertise helper records each Advertise callback's label in
 * order, so a test can compare the exact sequence of endings.
 */
package com.dorvivel.rockpaperscissors;

import static com.dorvivel.rockpaperscissors.AppTestSupport.*;
import static org.junit.Assert.*;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dorvivel.rockpaperscissors.databinding.ActivityMainBinding;
import com.dorvivel.rockpaperscissors.databinding.ActivitySettingBinding;
import com.dorvivel.rockpaperscissors.databinding.ContentMainBinding;
import com.dorvivel.rockpaperscissors.databinding.FragmentResultBinding;
import com.dorvivel.rockpaperscissors.databinding.FragmentStartButtonBinding;
import com.dorvivel.rockpaperscissors.databinding.UserDialogBinding;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The public classes that no screen calls, used as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @After
    public void noAdServer() {
        MobileAds.setFillForTest(false);
    }

    private static Advertise advertise(MainActivity activity, List<String> calls) {
        // Advertise gets the activity twice and MAIN_EXECUTOR, and initAd is called only after the
        // four callbacks are in place.
        Advertise advertise = new Advertise(activity, activity, activity.MAIN_EXECUTOR);
        advertise.setAfterAdFailedToLoad(() -> calls.add("failedToLoad"));
        advertise.setAfterAdDismiss(() -> calls.add("dismissed"));
        advertise.setAfterAdFailedToShow(() -> calls.add("failedToShow"));
        advertise.setAfterAdAll(() -> calls.add("all"));
        advertise.initAd();
        return advertise;
    }

    @Test
    public void advertiseKeepsOneInterstitialAndReportsHowEachEnds() {
        MainActivity activity = launchMain().get();
        List<String> calls = new ArrayList<>();
        Advertise advertise = advertise(activity, calls);

        // Asked to show, but the load fails: a later load only preloads.
        advertise.showAd();
        // idle() runs queued main-thread work before the recorded calls are compared.
        idle();
        // A failed load ends with its own callback followed by "all", and leaves nothing loaded.
        assertEquals(List.of("failedToLoad", "all"), calls);
        assertFalse(advertise.getLoaded());

        MobileAds.setFillForTest(true);
        calls.clear();
        advertise.loadAd();
        idle();
        assertTrue(advertise.getLoaded());
        // A second loadAd while an ad is held keeps the same InterstitialAd instance instead of
        // replacing it.
        InterstitialAd kept = advertise.mInterstitialAd;
        advertise.loadAd();
        idle();
        assertSame(kept, advertise.mInterstitialAd);

        // Shown and dismissed, then shown again before that ended: it fails to show.
        advertise.showAd();
        advertise.showAd();
        idle();
        // Each ending is followed by "all". The first show is dismissed, the second fails to show
        // because it was made before the first ended, and afterwards no ad is held.
        assertEquals(List.of("dismissed", "all", "failedToShow", "all"), calls);
        assertFalse(advertise.getLoaded());

        // Asked to show before any load: shown as soon as it loads, and only once.
        calls.clear();
        // A fresh Advertise, with fills on, is asked to show right away. That yields one
        // dismissed/all pair, and the later loadAd adds no calls while still leaving an ad loaded.
        Advertise early = advertise(activity, calls);
        early.showAd();
        idle();
        assertEquals(List.of("dismissed", "all"), calls);
        early.loadAd();
        idle();
        assertEquals(List.of("dismissed", "all"), calls);
        assertTrue(early.getLoaded());
    }

    @Test
    public void imageChangeAsyncCyclesAnOnScreenHandAndEndsOnTheOneItPicked() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageView hand = new ImageView(host);
        host.setContentView(hand);
        List<Integer> picks = new ArrayList<>();
        Set<Integer> shown = new HashSet<>();
        new ImageChangeAsync(host.getApplication(), picks::add).execute(hand);
        // Every image seen on the hand during the spin is collected until the callback delivers
        // its pick.
        waitFor(() -> {
            if (hand.getDrawable() != null) shown.add(resourceOf(hand.getDrawable()));
            return !picks.isEmpty();
        });
        int[] shapes = {R.drawable.rock, R.drawable.paper, R.drawable.scissor};
        assertEquals(Set.of(shapes[0], shapes[1], shapes[2]), shown);
        // The pick is an index into rock, paper and scissors, and the hand must end on that image.
        assertEquals(shapes[picks.get(0)], resourceOf(hand.getDrawable()));
    }

    @Test
    public void userFragmentFactoryCreatesFragmentResultFromAValueMap() {
        Map<String, Object> values = new HashMap<>();
        values.put("tvResult", "Kim\nwin!");
        values.put("bt_win", View.VISIBLE);
        values.put("bt_defeat", View.GONE);
        values.put("bt_replay", View.GONE);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fragments = host.getSupportFragmentManager();
        UserFragmentFactory factory = new UserFragmentFactory(values);
        // The factory is installed before the transaction, so the fragment manager builds
        // FragmentResult through it and the map's text and visibility values reach its views.
        fragments.setFragmentFactory(factory);
        // commitNow applies the transaction at once, so the fragment and its views exist on the
        // next line.
        fragments.beginTransaction().add(android.R.id.content, FragmentResult.class, null, "result").commitNow();

        FragmentResult result = (FragmentResult) fragments.findFragmentByTag("result");
        assertEquals("Kim\nwin!", result.tvResult.getText().toString());
        assertEquals(View.VISIBLE, result.btWin.getVisibility());
        assertEquals(View.GONE, result.btDefeat.getVisibility());
        assertEquals(View.GONE, result.btReplay.getVisibility());
        // Without an activity, the start panel comes from its no-argument constructor.
        FragmentStartButton start = (FragmentStartButton) factory.instantiate(getClass().getClassLoader(), FragmentStartButton.class.getName());
        assertNull(start.mainActivity);
    }

    @Test
    public void eachBindingInflatesItsLayout() {
        // Each binding is inflated on its own and checked through one of its views, such as the
        // SeekBar's maximum of 4 or the 26 language entries.
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        assertNotNull(ActivityMainBinding.inflate(inflater).toolbar);
        assertEquals(4, FragmentStartButtonBinding.inflate(inflater).seekBar.getMax());
        assertEquals("bt_close", FragmentResultBinding.inflate(inflater).btClose.getTag());
        assertNotNull(UserDialogBinding.inflate(inflater).btnOk);
        assertEquals(26, ActivitySettingBinding.inflate(inflater).spinner.getCount());
        // The same with a themed inflater that is not an AppCompat activity's.
        LayoutInflater themed = LayoutInflater.from(new ContextThemeWrapper(inflater.getContext().getApplicationContext(), R.style.Theme_Mountain));
        assertEquals(26, ActivitySettingBinding.inflate(themed).spinner.getCount());
        // content_main holds the start panel's <fragment>: inflate it where it is not yet shown.
        LayoutInflater another = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        assertNotNull(ContentMainBinding.inflate(another).spCenter);
    }
}
