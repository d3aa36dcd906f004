package com.dorvivel.rockpaperscissors;

import static com.dorvivel.rockpaperscissors.AppTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game screen in the phone's language, or the one saved, as the app starts. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesTest {
    @Test
    @Config(qualifiers = "zh-rTW")
    public void aTaiwanPhoneWithNothingSavedGetsTraditionalChineseResults() {
        MainActivity activity = launchMain().get();
        playRound(activity, R.id.bt_start);
        String result = activity.mFragmentResult.tvResult.getText().toString();
        assertTrue(result, result.endsWith("獲勝！") || result.equals("平手！"));
    }

    @Test
    public void arabicLaysTheGameScreenOutMirrored() {
        prefs().edit().putString("locale", "ar").commit();
        MainActivity activity = launchMain().get();
        idle();
        assertEquals("ابدأ", text(activity, R.id.bt_start));
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());

        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(2);
        assertEquals(270f, hands(activity).get(0).getRotation(), 0f);
        assertEquals(180f, names(activity).get(0).getRotation(), 0f);
        // The content view is set again, and the ad row still holds one banner of each kind.
        idle();
        assertEquals(2, activity.mAdViewContainer.getChildCount());
    }
}
