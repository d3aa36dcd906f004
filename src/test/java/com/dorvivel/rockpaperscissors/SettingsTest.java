/*
 * Robolectric tests of SettingActivity, reached as a player reaches it. openSettings launches
 * MainActivity, picks the settings menu item and builds the settings screen from the intent the
 * game screen started for a result. The fields main and request keep that game screen and its
 * request, so returnToGame works only after openSettings has run in the same test. resultOf checks
 * that the screen finished with RESULT_OK and returns its "confirm" or "cancel" extra. After a
 * confirm, the game screen finishes and starts a fresh copy, which the tests then inspect.
 */
package com.dorvivel.rockpaperscissors;

import static com.dorvivel.rockpaperscissors.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen's jobs, opened from the game screen's menu as a player does. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity main;
    private IntentForResult request;

    /** Opens the settings screen through the game screen's menu item. */
    private SettingActivity openSettings() {
        main = launchMain().get();
        // idle() runs queued main-thread work before the toolbar's menu is searched for the
        // settings item.
        idle();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        main.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_settings));
        request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, request.intent).setup().get();
    }

    /** Its listeners are attached 500 ms after each redraw, the name watchers last. */
    private static void waitForListeners(SettingActivity settings) {
        Spinner languages = settings.findViewById(R.id.spinner);
        // The spinner's listener shows that the delayed attaching has run. The extra 100 ms leaves
        // time for the name watchers that come after it.
        waitFor(() -> languages.getOnItemSelectedListener() != null);
        sleep(100);
    }

    private SettingActivity openSettingsAndChooseKorean() {
        SettingActivity settings = openSettings();
        // The selection is made only once the listeners are attached, so the spinner's listener
        // sees the change.
        waitForListeners(settings);
        ((Spinner) settings.findViewById(R.id.spinner)).setSelection(SettingActivity.locale_ko);
        idle();
        return settings;
    }

    private static String resultOf(SettingActivity settings) {
        assertTrue(settings.isFinishing());
        // Cancel and confirm both finish with RESULT_OK. The choice travels only in the
        // SETTING_ACTIVITY_RESULT extra.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        return shadowOf(settings).getResultIntent().getStringExtra(SettingActivity.SETTING_ACTIVITY_RESULT);
    }

    /** Hands the result to the game screen, which restarts itself when it must. */
    private MainActivity returnToGame(SettingActivity settings) {
        // The result is delivered against the original request intent. The game screen must then
        // finish and start a new MainActivity, which is built here from the intent it started.
        shadowOf(main).receiveResult(request.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, restart).setup().get();
    }

    private static int toolbarColor(Activity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void theMenuOpensTheSettingsWithTheSavedValues() {
        // Sound off, a second player's name and the Green theme are saved before launch and must
        // all show. Unsaved values, such as shake and the Android name, keep their defaults.
        prefs().edit().putBoolean("sound", false).putString("nameP2", "Kim").putString("theme", "Green").commit();
        SettingActivity settings = openSettings();

        assertFalse(((Switch) settings.findViewById(R.id.swt_sound)).isChecked());
        assertTrue(((Switch) settings.findViewById(R.id.swt_shake)).isChecked());
        assertEquals("Android", text(settings, R.id.et_nameAndroid));
        assertEquals("Kim", text(settings, R.id.et_name2));
        Spinner languages = settings.findViewById(R.id.spinner);
        assertEquals(26, languages.getCount());
        // With no locale saved, the spinner shows English, which is this device's language.
        assertEquals(SettingActivity.locale_en, languages.getSelectedItemPosition());
        assertEquals("한국어", languages.getItemAtPosition(SettingActivity.locale_ko));
        assertEquals("Tiếng Việt", languages.getItemAtPosition(SettingActivity.locale_vi));
        assertEquals(R.drawable.border_all_select, resourceOf(settings.findViewById(R.id.tvGreen).getBackground()));
        assertEquals(R.drawable.border_all_default, resourceOf(settings.findViewById(R.id.tvDefault).getBackground()));
        assertEquals(settings.getColor(R.color.green_primary), toolbarColor(settings, R.id.toolbarSetting));
        assertNotNull(((Toolbar) settings.findViewById(R.id.toolbarSetting)).getNavigationIcon());
        // As on the game screen, the Meta banner sits at index 1 of the ad row.
        assertSame(settings.mMetaAdView, settings.mAdViewContainer.getChildAt(1));
    }

    @Test
    public void aThemeTilePreviewsItAndConfirmRestartsTheGameInIt() {
        SettingActivity settings = openSettings();
        // A tile click previews the theme at once: the selection border moves, and the toolbar and
        // screen background change.
        settings.findViewById(R.id.tvDark).performClick();
        assertEquals(R.drawable.border_all_select, resourceOf(settings.findViewById(R.id.tvDark).getBackground()));
        assertEquals(R.drawable.border_all_default, resourceOf(settings.findViewById(R.id.tvDefault).getBackground()));
        assertEquals(settings.getColor(R.color.dark_primary), toolbarColor(settings, R.id.toolbarSetting));
        // The redrawn screen shows the Dark background, with its labels readable on it.
        View screen = ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        int background = ((ColorDrawable) screen.getBackground()).getColor();
        assertEquals(settings.getColor(R.color.dark_background), background);
        int label = ((TextView) settings.findViewById(R.id.tvResult2)).getCurrentTextColor();
        // Luminance runs from 0 to 1, so a gap above 0.5 means the label is clearly lighter than
        // the dark background.
        assertTrue(Color.luminance(label) - Color.luminance(background) > 0.5f);

        settings.findViewById(R.id.btn_comfirm).performClick();
        assertEquals("confirm", resultOf(settings));
        MainActivity restarted = returnToGame(settings);
        assertEquals(restarted.getColor(R.color.dark_primary), toolbarColor(restarted, R.id.toolbar));
    }

    @Test
    public void aLanguageRedrawsTheScreenInItAndCancelRestoresTheFirst() {
        SettingActivity settings = openSettingsAndChooseKorean();
        // Choosing Korean redraws the settings screen at once, including the default player and
        // Android names.
        assertEquals("확인", text(settings, R.id.btn_comfirm));
        assertEquals("참가자 1", text(settings, R.id.et_name1));
        assertEquals("안드로이드", text(settings, R.id.et_nameAndroid));

        settings.findViewById(R.id.btn_cancel).performClick();
        assertEquals("cancel", resultOf(settings));
        assertEquals("en", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertFalse(prefs().contains("locale"));
    }

    @Test
    public void confirmingKoreanRestartsTheGameInKoreanWithItsNamesAndSound() {
        SettingActivity settings = openSettingsAndChooseKorean();
        settings.findViewById(R.id.btn_comfirm).performClick();
        // Confirm stores the language code under "locale" before the result reaches the game
        // screen.
        assertEquals("ko", prefs().getString("locale", null));

        MainActivity restarted = returnToGame(settings);
        assertEquals("가위바위보", ((Toolbar) restarted.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("시작", text(restarted, R.id.bt_start));
        assertEquals("참가자 1", names(restarted).get(0).getText().toString());
        assertEquals("참가자 2", names(restarted).get(1).getText().toString());
        playRound(restarted, R.id.bt_start);
        SoundPool sounds = field(restarted, "mSoundPool");
        // The Korean countdown sound replaces the English one, and the result text is Korean
        // whether the round is won or drawn.
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.korea));
        String result = restarted.mFragmentResult.tvResult.getText().toString();
        assertTrue(result, result.endsWith("승리!") || result.equals("무승부!"));
    }

    @Test
    public void confirmSavesTrimmedNamesAndSwitchesAndTheGameFollowsThem() {
        SettingActivity settings = openSettings();
        waitForListeners(settings);
        ((EditText) settings.findViewById(R.id.et_name1)).setText("  Kim  ");
        ((Switch) settings.findViewById(R.id.swt_sound)).setChecked(false);
        ((Switch) settings.findViewById(R.id.swt_shake)).setChecked(false);
        // The name was typed with spaces on both sides. Confirm must store it trimmed, with both
        // switches saved as off.
        settings.findViewById(R.id.btn_comfirm).performClick();

        assertEquals("confirm", resultOf(settings));
        assertEquals("Kim", prefs().getString("nameP1", null));
        assertFalse(prefs().getBoolean("sound", true));
        assertFalse(prefs().getBoolean("shake", true));

        MainActivity restarted = returnToGame(settings);
        assertEquals("Kim", names(restarted).get(0).getText().toString());
        // With shake off, two shakes start nothing. With sound off, the English countdown sound is
        // never played during a full round.
        shake();
        sleep(350);
        shake();
        assertEquals(View.VISIBLE, restarted.mFragmentStartView.getVisibility());
        playRound(restarted, R.id.bt_start);
        SoundPool sounds = field(restarted, "mSoundPool");
        assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.english));
    }

    @Test
    public void leavingAsksOnlyWhenSomethingChanged() {
        SettingActivity unchanged = openSettings();
        // With nothing changed, back closes at once as cancel and no dialog is created.
        unchanged.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("cancel", resultOf(unchanged));

        // Back with a change: Yes saves it as Confirm would.
        SettingActivity changed = openSettings();
        ((Switch) changed.findViewById(R.id.swt_sound)).setChecked(false);
        changed.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(changed.getString(R.string.apply_confirm), text(dialog.getWindow().getDecorView(), R.id.tvMessage));
        // btnOk in the confirmation dialog acts as Confirm: the result is "confirm" and sound off
        // is saved.
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals("confirm", resultOf(changed));
        assertFalse(prefs().getBoolean("sound", true));

        // The up button with a change: No discards it.
        SettingActivity up = openSettings();
        ((EditText) up.findViewById(R.id.et_name3)).setText("Lee");
        // idle() runs queued main-thread work after the typing and before the up button is
        // pressed.
        idle();
        Toolbar toolbar = up.findViewById(R.id.toolbarSetting);
        // The up button is found as an ImageButton child of the toolbar, and every such child is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // btnCancel discards the change: the result is "cancel" and no third name is saved.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertEquals("cancel", resultOf(up));
        assertFalse(prefs().contains("nameP3"));
    }
}
