/*
 * Robolectric tests of MainActivity's game screen, each launched through launchMain and driven by
 * clicks, SeekBar changes, sensor events and back presses. Rounds run on the app's own threads, so
 * every check after a Start first waits until the result panel shows. Hands are judged by the
 * resource id of their drawable. PLAIN, WIN and DEFEAT list rock, paper and scissors in the same
 * order, so shapeOf and assertResultMatchesHands can turn any hand image into a shape index from 0
 * to 2.
 */
package com.dorvivel.rockpaperscissors;

import static com.dorvivel.rockpaperscissors.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

/** The game screen's jobs, through MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private static final int[] PLAIN = {R.drawable.rock, R.drawable.paper, R.drawable.scissor};
    private static final int[] WIN = {R.drawable.rock_win, R.drawable.paper_win, R.drawable.scissor_win};
    private static final int[] DEFEAT = {R.drawable.rock_defeat, R.drawable.paper_defeat, R.drawable.scissor_defeat};

    @Test
    public void startShowsTheGameScreen() {
        MainActivity activity = launchMain().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        assertEquals(activity.getColor(R.color.default_primary), ((ColorDrawable) toolbar.getBackground()).getColor());
        // The menu item is looked for only after idle() has run the queued main-thread work.
        idle();
        assertNotNull(toolbar.getMenu().findItem(R.id.action_settings));

        List<ImageView> hands = hands(activity);
        assertEquals(2, hands.size());
        assertEquals(180f, hands.get(1).getRotation(), 0f);
        assertEquals(R.drawable.rock, resourceOf(hands.get(0).getDrawable()));
        assertEquals("Player 1", names(activity).get(0).getText().toString());
        assertEquals("Player 2", names(activity).get(1).getText().toString());
        // The device language is kept for a later reset.
        assertEquals("en", prefs().getString("SYSTEM_LOCALE", null));

        assertEquals(View.VISIBLE, activity.mFragmentStartView.getVisibility());
        assertEquals(1, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
        assertEquals(View.GONE, activity.mFragmentResultView.getVisibility());
        assertEquals(View.GONE, activity.mProgressView.getVisibility());
        // The start panel built for the layout must hold this very activity, not a fresh instance
        // from the no-argument constructor.
        FragmentStartButton start = (FragmentStartButton) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_start);
        assertSame(activity, start.mainActivity);

        // No ad server: the AdMob banner fails, and the Meta banner takes its place in the row.
        assertEquals(View.GONE, activity.mAdMobAdView.getVisibility());
        assertSame(activity.mMetaAdView, activity.mAdViewContainer.getChildAt(1));
    }

    @Test
    public void theSeekBarSetsOneToFivePlayersAndTheCountIsKept() {
        ActivityController<MainActivity> controller = launchMain();
        MainActivity activity = controller.get();
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        assertEquals(4, seekBar.getMax());

        // Progress 0 still gives two hands, with Android as the second player's name. From
        // progress 1 upward, progress p gives p + 1 players, so 2 gives three and 4 gives five.
        seekBar.setProgress(0);
        assertEquals(2, hands(activity).size());
        assertEquals("Android", names(activity).get(1).getText().toString());
        assertFalse(names(activity).get(0) instanceof VerticalTextView);

        seekBar.setProgress(2);
        assertEquals(3, hands(activity).size());
        assertEquals("Player 3", names(activity).get(2).getText().toString());
        TextView vertical = names(activity).get(0);
        assertTrue(vertical instanceof VerticalTextView);
        // Sizes exist only after a layout pass, which idle() lets run. A turned name must then be
        // taller than it is wide.
        idle();
        assertTrue(vertical.getHeight() > vertical.getWidth());

        seekBar.setProgress(4);
        assertEquals(5, hands(activity).size());
        // The activity is torn down so that the next launch reads the saved count: progress 4
        // comes back, with five hands.
        controller.pause().stop().destroy();

        MainActivity again = launchMain().get();
        assertEquals(4, ((SeekBar) again.findViewById(R.id.seekBar)).getProgress());
        assertEquals(5, hands(again).size());
    }

    @Test
    public void aRoundCountsDownSpinsAndShowsAResultThatMatchesTheHands() {
        MainActivity activity = launchMain().get();
        // Snapshot of the live threads, compared with the threads still alive at the end of the
        // test.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        activity.findViewById(R.id.bt_start).performClick();

        assertEquals(View.GONE, activity.mFragmentStartView.getVisibility());
        assertEquals(View.VISIBLE, activity.mProgressView.getVisibility());
        // Right after the click, the countdown shows its first image, num_3, and the English sound
        // has already been played.
        assertEquals(R.drawable.num_3, resourceOf(activity.mProgressView.getDrawable()));
        SoundPool sounds = field(activity, "mSoundPool");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.english));

        waitFor(() -> activity.mFragmentResultView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.mProgressView.getVisibility());
        assertResultMatchesHands(activity);
        // The countdown's and the hands' threads end with the round.
        waitFor(() -> before.containsAll(Thread.getAllStackTraces().keySet()));
    }

    @Test
    public void tappingASpinningHandStopsItOnTheShapeItShows() {
        MainActivity activity = launchMain().get();
        activity.findViewById(R.id.bt_start).performClick();
        // Waiting until the first hand no longer shows rock makes sure it is spinning before it is
        // read and tapped.
        waitFor(() -> resourceOf(hands(activity).get(0).getDrawable()) != R.drawable.rock);
        ImageView hand = hands(activity).get(0);
        int shown = shapeOf(resourceOf(hand.getDrawable()));
        hand.performClick();
        waitFor(() -> activity.mFragmentResultView.getVisibility() == View.VISIBLE);
        // The shape is compared rather than the image, since a stopped hand may show its win or
        // defeat picture.
        assertEquals(shown, shapeOf(resourceOf(hand.getDrawable())));
    }

    @Test
    public void theResultButtonsFollowTheOutcomeAndCloseResets() {
        MainActivity activity = launchMain().get();
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(2);
        playRound(activity, R.id.bt_start);
        // Draws are replayed until a round is decided. During a draw, only Replay and Close are
        // offered.
        while (isDraw(activity)) {
            assertButtons(activity, false, false, true);
            playRound(activity, R.id.bt_replay);
        }
        assertResultMatchesHands(activity);

        // Three players: two winners play on with Win, or two losers with Defeat, until one is left.
        boolean winners = visible(activity.mFragmentResultView, R.id.bt_win);
        assertButtons(activity, winners, !winners, false);
        int button = winners ? R.id.bt_win : R.id.bt_defeat;
        playRound(activity, button);
        while (isDraw(activity)) {
            assertButtons(activity, winners, !winners, false);
            playRound(activity, button);
        }
        // The last round leaves one player, so the text ends with the fWin or fDefeat string and
        // Close is the only button left.
        assertTrue(activity.mFragmentResult.tvResult.getText().toString().endsWith(activity.getString(winners ? R.string.fWin : R.string.fDefeat)));
        assertButtons(activity, false, false, false);

        activity.findViewById(R.id.bt_close).performClick();
        assertEquals(View.VISIBLE, activity.mFragmentStartView.getVisibility());
        assertEquals(View.GONE, activity.mFragmentResultView.getVisibility());
        for (ImageView hand : hands(activity)) assertEquals(R.drawable.rock, resourceOf(hand.getDrawable()));
    }

    @Test
    public void afterTwoDrawsTheNextRoundIsDecided() {
        MainActivity activity = launchMain().get();
        // The draw counter is preset to 2, as if two draws had just been played, and the next
        // round must then not be a draw.
        activity.mDrawCnt = 2;
        playRound(activity, R.id.bt_start);
        assertFalse(isDraw(activity));
        assertResultMatchesHands(activity);
    }

    @Test
    public void twoShakesPressStartAndOneShakeOrShakeOffDoesNothing() {
        ActivityController<MainActivity> controller = launchMain();
        MainActivity activity = controller.get();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        shake();
        // One shake followed by 350 ms leaves the start panel and the vibrator untouched. The
        // second shake must start a round at once and vibrate.
        sleep(350);
        assertEquals(View.VISIBLE, activity.mFragmentStartView.getVisibility());
        assertFalse(shadowOf(vibrator).isVibrating());
        shake();
        assertEquals(View.GONE, activity.mFragmentStartView.getVisibility());
        assertTrue(shadowOf(vibrator).isVibrating());
        waitFor(() -> activity.mFragmentResultView.getVisibility() == View.VISIBLE);
        controller.pause().stop().destroy();

        // With "shake" saved as false, the newly launched screen must ignore the same pair of
        // shakes.
        prefs().edit().putBoolean("shake", false).commit();
        MainActivity shakeOff = launchMain().get();
        shake();
        sleep(350);
        shake();
        assertEquals(View.VISIBLE, shakeOff.mFragmentStartView.getVisibility());
    }

    @Test
    public void backShowsTheExitToastThenASecondPressCloses() {
        MainActivity activity = launchMain().get();
        // The first back press only shows the exit toast. The second, made straight after,
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_confirm), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static int shapeOf(int resource) {
        // Maps a plain, win or defeat image to its shape index 0 to 2, and fails the test for any
        // other resource.
        for (int shape = 0; shape < 3; shape++) {
            if (resource == PLAIN[shape] || resource == WIN[shape] || resource == DEFEAT[shape]) return shape;
        }
        throw new AssertionError("not a hand: " + resource);
    }

    private static boolean isDraw(MainActivity activity) {
        // A draw is detected by comparing the whole result text with the draw string.
        return activity.mFragmentResult.tvResult.getText().toString().equals(activity.getString(R.string.draw));
    }

    private static void assertButtons(MainActivity activity, boolean win, boolean defeat, boolean replay) {
        View panel = activity.mFragmentResultView;
        assertEquals(win, visible(panel, R.id.bt_win));
        assertEquals(defeat, visible(panel, R.id.bt_defeat));
        assertEquals(replay, visible(panel, R.id.bt_replay));
        assertTrue(visible(panel, R.id.bt_close));
    }

    /** Every hand of a first round took part: winners show their win image, losers their defeat. */
    static void assertResultMatchesHands(MainActivity activity) {
        String result = activity.mFragmentResult.tvResult.getText().toString();
        List<ImageView> hands = hands(activity);
        List<TextView> names = names(activity);
        // won and lost hold the shape of the last winning and last losing hand seen, or -1 when
        // there was none.
        int won = -1, lost = -1;
        for (int i = 0; i < hands.size(); i++) {
            int shown = resourceOf(hands.get(i).getDrawable());
            String name = names.get(i).getText().toString();
            for (int shape = 0; shape < 3; shape++) {
                if (shown == WIN[shape]) { won = shape; assertTrue(result.contains(name)); }
                if (shown == DEFEAT[shape]) { lost = shape; assertFalse(result.contains(name)); }
                // Any hand still showing its plain image means the round was a draw, so the result
                // text must be exactly the draw string.
                if (shown == PLAIN[shape]) assertEquals(activity.getString(R.string.draw), result);
            }
        }
        if (won >= 0) {
            // With rock 0, paper 1 and scissors 2, a winner beats a loser when (won - lost + 3) %
            // 3 is 1. For example, paper over rock gives (1 - 0 + 3) % 3 = 1, and rock over
            // scissors gives (0 - 2 + 3) % 3 = 1.
            assertEquals("the winning shape beats the losing one", 1, (won - lost + 3) % 3);
            assertTrue(result.endsWith(activity.getString(R.string.win)));
        } else {
            // No hand showed a win image, so the round was a draw and only Replay and Close may
            // show.
            assertButtons(activity, false, false, true);
        }
    }
}
