/*
 * Runs the settings screen for theme, sound, shake, language and six player names, and returns
 * whether the user confirmed or cancelled. onCreate loads the stored values into working fields,
 * redraw inflates the layout and fills the views from those fields, and setListener, attached
 * after a delay, copies later edits back into them. A language pick takes effect at once: the
 * resources are switched and the layout is rebuilt. Confirm writes only the keys whose values
 * differ from the stored ones. Both exits restore the language the screen opened with. Every
 * inflation also requests an AdMob banner and falls back to a Meta Audience Network banner if that
 * request fails.
 */
package com.dorvivel.rockpaperscissors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Arrays;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("ConstantConditions")
public class SettingActivity extends AppCompatActivity
{
	/**
	 * Key of the result extra, whose value is "confirm" or "cancel"; both exits return RESULT_OK,
	 * so callers must read this extra to tell them apart.
	 */
	public static final String SETTING_ACTIVITY_RESULT = "com.dorvivel.rockpaperscissors.SettingActivity.RESULT";

	/**
	 * Opened in onCreate before super.onCreate, because getTheme falls back to it while mStrTheme
	 * is still null.
	 */
	public SharedPreferences PREFERENCES;
	/**
	 * Working copies kept by the switch listeners; saving reads the switches themselves, not these
	 * fields.
	 */
	private boolean mBSound, mBShake;
	/**
	 * mStrLocaleOri is the language the screen opened with and mStrLocale the one now shown; when
	 * they differ, a language change is pending. The name fields hold trimmed working copies that
	 * redraw puts back into the edits.
	 */
	private String mStrLocaleOri, mStrLocale, mStrPA, mStrP1, mStrP2, mStrP3, mStrP4, mStrP5;
	private Spinner spLocale;
	private Switch swtSound, swtShake;
	private EditText etNameA, etName1, etName2, etName3, etName4, etName5;
	public Context mThis;
	private boolean localeConfirmMessage = true;
	/**
	 * False while redraw refills the views, so the spinner listener ignores selections made by
	 * code; redraw sets it true once it is done.
	 */
	public boolean bLocaleChangeProcess = false;
	/**
	 * Set to this in redraw and used as the parent of the confirm dialog.
	 */
	Activity SETTING_ACTIVITY;
	public String mStrTheme;

	/**
	 * Spinner positions of the languages: redraw maps a code to a position and the spinner
	 * listener maps a position back to a code, so both switches and the spinner's item order have
	 * to agree.
	 */
	public final static int locale_en = 0;
	public final static int locale_es = 1;
	public final static int locale_hi = 2;
	public final static int locale_ar = 3;
	public final static int locale_bn = 4;
	public final static int locale_zh = 5;
	public final static int locale_zh_TW = 6;
	public final static int locale_nl = 7;
	public final static int locale_ko = 8;
	public final static int locale_fr = 9;
	public final static int locale_de = 10;
	public final static int locale_it = 11;
	public final static int locale_ja = 12;
	public final static int locale_jv = 13;
	public final static int locale_ms = 14;
	public final static int locale_fa = 15;
	public final static int locale_pl = 16;
	public final static int locale_pt = 17;
	public final static int locale_pa = 18;
	public final static int locale_ru = 19;
	public final static int locale_te = 20;
	public final static int locale_th = 21;
	public final static int locale_tr = 22;
	public final static int locale_uk = 23;
	public final static int locale_uz = 24;
	public final static int locale_vi = 25;
	private TextView tvDefault;
	private TextView tvLight;
	private TextView tvDark;
	private TextView tvPurple;
	private TextView tvGreen;
	/**
	 * Ad views of the current layout; setContentView destroys them and advertise looks them up
	 * again for each new layout.
	 */
	public AdView mAdMobAdView;
	public  com.facebook.ads.AdView mMetaAdView;
	public LinearLayout mAdViewContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Must come first, as the framework may ask getTheme for the theme during super.onCreate.
		PREFERENCES = this.getSharedPreferences(MainActivity.PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
		super.onCreate(savedInstanceState);
		this.mThis = this;
		mStrTheme = PREFERENCES.getString("theme", "Default");
		mBSound = PREFERENCES.getBoolean("sound", true);
		mBShake = PREFERENCES.getBoolean("shake", true);
		// "undefined" marks a language that has never been saved.
		mStrLocaleOri = PREFERENCES.getString("locale", "undefined");
		mStrLocale = PREFERENCES.getString("locale", "undefined");
		mStrPA = PREFERENCES.getString("nameAndroid", getString(R.string.nameAndroid));
		mStrP1 = PREFERENCES.getString("nameP1", getString(R.string.nameP1));
		mStrP2 = PREFERENCES.getString("nameP2", getString(R.string.nameP2));
		mStrP3 = PREFERENCES.getString("nameP3", getString(R.string.nameP3));
		mStrP4 = PREFERENCES.getString("nameP4", getString(R.string.nameP4));
		mStrP5 = PREFERENCES.getString("nameP5", getString(R.string.nameP5));
		// With nothing saved, the device language is used. Only Chinese keeps its region: a zh-TW
		// device gives "zh_TW", while zh-CN gives plain "zh".
		if (mStrLocale.equals("undefined"))
		{
			mStrLocaleOri = this.getResources().getConfiguration().locale.getLanguage();
			mStrLocale = this.getResources().getConfiguration().locale.getLanguage();
			if (mStrLocale.equals("zh") && "TW".equals(this.getResources().getConfiguration().locale.getCountry()))
			{
				mStrLocaleOri = "zh_TW";
				mStrLocale = "zh_TW";
			}
		}
		// Switches the resources before redraw inflates the layout, so the first layout already
		// shows the chosen language.
		setLocale();
		this.redraw();
	}

	/**
	 * Inflates the layout again and fills it from the working fields rather than from preferences,
	 * so edits survive the rebuilds caused by language and theme changes.
	 */
	public void redraw()
	{
		bLocaleChangeProcess = false;
		setContentView(R.layout.activity_setting);
		Toolbar myToolbar = findViewById(R.id.toolbarSetting);
		setSupportActionBar(myToolbar);
		// setContentView has just replaced every view, so the view fields must be looked up again
		// before they are used.
		findAndSetViewVar();
		swtSound.setChecked(mBSound);
		swtShake.setChecked(mBShake);
		etNameA.setText(mStrPA);
		etName1.setText(mStrP1);
		etName2.setText(mStrP2);
		etName3.setText(mStrP3);
		etName4.setText(mStrP4);
		etName5.setText(mStrP5);

		// A locale code with no case below leaves locale_en, so the spinner shows English.
		int locale = locale_en;
		switch (mStrLocale)
		{
			case "en":
				locale = locale_en;
				break;
			case "es":
				locale = locale_es;
				break;
			case "hi":
				locale = locale_hi;
				break;
			case "ar":
				locale = locale_ar;
				break;
			case "bn":
				locale = locale_bn;
				break;
			case "zh":
				locale = locale_zh;
				break;
			case "zh_TW":
				locale = locale_zh_TW;
				break;
			case "nl":
				locale = locale_nl;
				break;
			case "ko":
				locale = locale_ko;
				break;
			case "fr":
				locale = locale_fr;
				break;
			case "de":
				locale = locale_de;
				break;
			case "it":
				locale = locale_it;
				break;
			case "ja":
				locale = locale_ja;
				break;
			case "jv":
				locale = locale_jv;
				break;
			case "ms":
				locale = locale_ms;
				break;
			case "fa":
				locale = locale_fa;
				break;
			case "pl":
				locale = locale_pl;
				break;
			case "pt":
				locale = locale_pt;
				break;
			case "pa":
				locale = locale_pa;
				break;
			case "ru":
				locale = locale_ru;
				break;
			case "te":
				locale = locale_te;
				break;
			case "th":
				locale = locale_th;
				break;
			case "tr":
				locale = locale_tr;
				break;
			case "uk":
				locale = locale_uk;
				break;
			case "uz":
				locale = locale_uz;
				break;
			case "vi":
				locale = locale_vi;
				break;
		}
		// The position matches a spinner entry only while the locale constants follow the
		// spinner's item order.
		spLocale.setSelection(locale, false);
		selectTheme();

		// Listeners are attached with a delay so the initial selection above does not trigger them.
		// The timer's thread hands them to the main thread, as they go on views.
		final Timer timer = new Timer();
		// A one-shot task: it cancels its own timer so the timer thread ends after this single
		// run.
		timer.schedule(new TimerTask()
		{
			public void run()
			{
				try
				{
					timer.cancel();
					timer.purge();
				}
				catch (Exception e)
				{
					Log.e("timer.cancel ERROR", Arrays.toString(e.getStackTrace()));
				}
				// The new spinner gets its listener only at this point, so its own initial
				// selection cannot count as a user pick.
				runOnUiThread(() -> setListener());
			}
		}, 500);

		SETTING_ACTIVITY = this;
		bLocaleChangeProcess = true;
	}

	/**
	 * Builds the Locale from mStrLocale and makes it both the process default and the
	 * configuration of this activity's resources, so later getString calls and inflations use it.
	 */
	public void setLocale()
	{
		Locale locale;
		// "zh_TW" has to be split into language and country; new Locale("zh_TW") would take the
		// whole string as a language code.
		if (mStrLocale.equals("zh_TW"))
			locale = new Locale("zh", "TW");
		else
			locale = new Locale(mStrLocale);
		Locale.setDefault(locale);
		Resources resources = getResources();
		Configuration config = resources.getConfiguration();
		config.setLocale(locale);
		resources.updateConfiguration(config, resources.getDisplayMetrics());
	}

	/**
	 * Every redraw inflates a fresh layout, so the ad views of the layout it replaces are destroyed,
	 * and the new ones are looked up and a new ad request is made each time.
	 */
	@Override
	public void setContentView(int layoutResID)
	{
		if (mAdMobAdView != null)
			mAdMobAdView.destroy();
		if (mMetaAdView != null)
			mMetaAdView.destroy();
		// Cleared so the listeners of the new layout don't remove or destroy the banner of the old
		// one a second time.
		mMetaAdView = null;
		super.setContentView(layoutResID);
		advertise();
	}

	@Override
	protected void onDestroy()
	{
		if (mAdMobAdView != null)
			mAdMobAdView.destroy();
		if (mMetaAdView != null)
			mMetaAdView.destroy();
		super.onDestroy();
	}

	/**
	 * The toolbar's home arrow goes through the same unsaved-changes check as the back key.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == android.R.id.home)
		{
			finishDialog();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed()
	{
		finishDialog();
	}

	/**
	 * Applies the overlay style named by mStrTheme on top of the base theme. Because force is
	 * true, the style applied later wins on shared attributes. A name matching none of the five
	 * branches leaves the base theme as it is.
	 */
	@Override
	public Resources.Theme getTheme()
	{
		Resources.Theme theme = super.getTheme();

		// The framework can call this before onCreate has set mStrTheme, so the stored value is
		// read instead.
		if (mStrTheme == null)
			mStrTheme = PREFERENCES.getString("theme", "Default");

			if ("Default".equals(mStrTheme))
				theme.applyStyle(R.style.Theme_Mountain_Default_NoActionBar, true);
			else if ("Light".equals(mStrTheme))
				theme.applyStyle(R.style.Theme_Mountain_Light_NoActionBar, true);
			else if ("Dark".equals(mStrTheme))
				theme.applyStyle(R.style.Theme_Mountain_Dark_NoActionBar, true);
			else if ("Purple".equals(mStrTheme))
				theme.applyStyle(R.style.Theme_Mountain_Purple_NoActionBar, true);
			else if ("Green".equals(mStrTheme))
				theme.applyStyle(R.style.Theme_Mountain_Green_NoActionBar, true);

		return theme;
	}

	/**
	 * Compares each value on screen with the stored one, trimming names just as saving does. If
	 * none differ it exits as cancel; otherwise it asks whether to apply. For example, turning
	 * sound off when "sound" is stored as true brings up the dialog. A null theme or language
	 * counts as unchanged.
	 */
	public void finishDialog()
	{
		if ((mStrTheme == null || mStrTheme.equals(PREFERENCES.getString("theme", "Default")))
				&& swtSound.isChecked() == PREFERENCES.getBoolean("sound", true)
				&& swtShake.isChecked() == PREFERENCES.getBoolean("shake", true)
				&& (mStrLocale == null || mStrLocale.equals(mStrLocaleOri))
				&& etNameA.getText().toString().trim().equals(PREFERENCES.getString("nameAndroid", getString(R.string.nameAndroid)))
				&& etName1.getText().toString().trim().equals(PREFERENCES.getString("nameP1", getString(R.string.nameP1)))
				&& etName2.getText().toString().trim().equals(PREFERENCES.getString("nameP2", getString(R.string.nameP2)))
				&& etName3.getText().toString().trim().equals(PREFERENCES.getString("nameP3", getString(R.string.nameP3)))
				&& etName4.getText().toString().trim().equals(PREFERENCES.getString("nameP4", getString(R.string.nameP4)))
				&& etName5.getText().toString().trim().equals(PREFERENCES.getString("nameP5", getString(R.string.nameP5))))
		{
			// onBtnClick decides by the tag of the view it gets, so the button views are passed
			// for their tags.
			onBtnClick(findViewById(R.id.btn_cancel));
		}
		else
		{
			UserDialog dialog = new UserDialog(SETTING_ACTIVITY, getString(R.string.info), getString(R.string.apply_confirm), getString(R.string.yes), getString(R.string.no));
			dialog.setListener(new UserDialog.DialogResult()
			{
				public void psResult(int result)
				{
					// Only UserDialog.OK saves; any other result exits as cancel.
					if (result == UserDialog.OK)
						onBtnClick(findViewById(R.id.btn_comfirm));
					else
						onBtnClick(findViewById(R.id.btn_cancel));
				}
			});
			dialog.show();
		}
	}

	/**
	 * Clears the border of all five theme tiles, then marks the tile of mStrTheme; an unknown name
	 * leaves all five cleared.
	 */
	public void selectTheme()
	{
		tvDefault.setBackgroundResource(R.drawable.border_all_default);
		tvLight.setBackgroundResource(R.drawable.border_all_default);
		tvDark.setBackgroundResource(R.drawable.border_all_default);
		tvPurple.setBackgroundResource(R.drawable.border_all_default);
		tvGreen.setBackgroundResource(R.drawable.border_all_default);

		if ("Default".equals(mStrTheme))
			tvDefault.setBackgroundResource(R.drawable.border_all_select);
		else if ("Light".equals(mStrTheme))
			tvLight.setBackgroundResource(R.drawable.border_all_select);
		else if ("Dark".equals(mStrTheme))
			tvDark.setBackgroundResource(R.drawable.border_all_select);
		else if ("Purple".equals(mStrTheme))
			tvPurple.setBackgroundResource(R.drawable.border_all_select);
		else if ("Green".equals(mStrTheme))
			tvGreen.setBackgroundResource(R.drawable.border_all_select);
	}

	/**
	 * Rebinds every view field to the current layout.
	 */
	public void findAndSetViewVar()
	{
		swtSound = findViewById(R.id.swt_sound);
		swtShake = findViewById(R.id.swt_shake);
		spLocale = findViewById(R.id.spinner);
		etNameA = findViewById(R.id.et_nameAndroid);
		etName1 = findViewById(R.id.et_name1);
		etName2 = findViewById(R.id.et_name2);
		etName3 = findViewById(R.id.et_name3);
		etName4 = findViewById(R.id.et_name4);
		etName5 = findViewById(R.id.et_name5);
		tvDefault = findViewById(R.id.tvDefault);
		tvLight = findViewById(R.id.tvLight);
		tvDark = findViewById(R.id.tvDark);
		tvPurple = findViewById(R.id.tvPurple);
		tvGreen = findViewById(R.id.tvGreen);
	}

	/**
	 * Runs on the main thread after the delay set in redraw, attaching listeners to the views of
	 * the current layout.
	 */
	public void setListener()
	{
		swtSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				mBSound = isChecked;
			}
		});
		swtShake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				mBShake = isChecked;
			}
		});
		spLocale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// Ignores selections made while redraw is still setting the views up.
				if (!bLocaleChangeProcess)
					return;

				// Turns a spinner position back into a language code; a position outside the table
				// gives "en".
				switch (position)
				{
					case locale_en:
						mStrLocale = "en";
						break;
					case locale_es:
						mStrLocale = "es";
						break;
					case locale_hi:
						mStrLocale = "hi";
						break;
					case locale_ar:
						mStrLocale = "ar";
						break;
					case locale_bn:
						mStrLocale = "bn";
						break;
					case locale_zh:
						mStrLocale = "zh";
						break;
					case locale_zh_TW:
						mStrLocale = "zh_TW";
						break;
					case locale_nl:
						mStrLocale = "nl";
						break;
					case locale_ko:
						mStrLocale = "ko";
						break;
					case locale_fr:
						mStrLocale = "fr";
						break;
					case locale_de:
						mStrLocale = "de";
						break;
					case locale_it:
						mStrLocale = "it";
						break;
					case locale_ja:
						mStrLocale = "ja";
						break;
					case locale_jv:
						mStrLocale = "jv";
						break;
					case locale_ms:
						mStrLocale = "ms";
						break;
					case locale_fa:
						mStrLocale = "fa";
						break;
					case locale_pl:
						mStrLocale = "pl";
						break;
					case locale_pt:
						mStrLocale = "pt";
						break;
					case locale_pa:
						mStrLocale = "pa";
						break;
					case locale_ru:
						mStrLocale = "ru";
						break;
					case locale_te:
						mStrLocale = "te";
						break;
					case locale_th:
						mStrLocale = "th";
						break;
					case locale_tr:
						mStrLocale = "tr";
						break;
					case locale_uk:
						mStrLocale = "uk";
						break;
					case locale_uz:
						mStrLocale = "uz";
						break;
					case locale_vi:
						mStrLocale = "vi";
						break;
					default:
						mStrLocale = "en";
						break;
				}

				// Switches the resources and rebuilds the screen in the new language; the rebuild
				// starts a new timer that attaches listeners to the new views.
				setLocale();
				redraw();

				// Any names typed so far are dropped in favour of the default names of the newly
				// chosen language, in both the fields and the edits.
				mStrPA = getString(R.string.nameAndroid);
				mStrP1 = getString(R.string.nameP1);
				mStrP2 = getString(R.string.nameP2);
				mStrP3 = getString(R.string.nameP3);
				mStrP4 = getString(R.string.nameP4);
				mStrP5 = getString(R.string.nameP5);
				etNameA.setText(mStrPA);
				etName1.setText(mStrP1);
				etName2.setText(mStrP2);
				etName3.setText(mStrP3);
				etName4.setText(mStrP4);
				etName5.setText(mStrP5);
			}

			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
		etNameA.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s)
			{
				// Keeps the trimmed text, so that "  Ann " is held as "Ann".
				mStrPA = etNameA.getText().toString().trim();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}
		});
		etName1.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s)
			{
				mStrP1 = etName1.getText().toString().trim();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}
		});
		etName2.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s)
			{
				mStrP2 = etName2.getText().toString().trim();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}
		});
		etName3.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s)
			{
				mStrP3 = etName3.getText().toString().trim();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}
		});
		etName4.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s)
			{
				mStrP4 = etName4.getText().toString().trim();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}
		});
		etName5.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s)
			{
				mStrP5 = etName5.getText().toString().trim();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}
		});
	}

	/**
	 * The tapped tile's tag is the theme name. Tapping the current theme does nothing. Otherwise
	 * the screen is rebuilt so the new theme can be seen; it is stored only on confirm.
	 */
	public void onThemeClick(View v)
	{
		String s = (String) v.getTag();
		if (mStrTheme != null && mStrTheme.equals(s))
			return;
		mStrTheme = s;
		redraw();
		selectTheme();
	}

	/**
	 * Chosen by the tag of the view: "confirm" saves and any other tag, or none, cancels. Both
	 * branches put back the opening language before finishing.
	 */
	public void onBtnClick(View v)
	{
		String s = (String) v.getTag();
		Intent intent = new Intent();
		if (s != null && s.equals("confirm"))
		{
			// Each key is written only when the shown value differs from the stored one, so keys
			// that were never set keep their defaults.
			SharedPreferences.Editor editor = PREFERENCES.edit();
			// A null theme keeps the stored theme.
			if (mStrTheme != null && !mStrTheme.equals(PREFERENCES.getString("theme", "Default")))
				editor.putString("theme", mStrTheme);
			if (swtSound.isChecked() != PREFERENCES.getBoolean("sound", true))
				editor.putBoolean("sound", swtSound.isChecked());
			if (swtShake.isChecked() != PREFERENCES.getBoolean("shake", true))
				editor.putBoolean("shake", swtShake.isChecked());
			// The new language goes only into preferences. The process default and this activity's
			// resources are set back to the opening language before finishing.
			if (mStrLocale != null && !mStrLocale.equals(mStrLocaleOri))
			{
				editor.putString("locale", mStrLocale);
				mStrLocale = mStrLocaleOri;
				setLocale();
			}
			if (!etNameA.getText().toString().trim().equals(PREFERENCES.getString("nameAndroid", getString(R.string.nameAndroid))))
				editor.putString("nameAndroid", etNameA.getText().toString().trim());
			if (!etName1.getText().toString().trim().equals(PREFERENCES.getString("nameP1", getString(R.string.nameP1))))
				editor.putString("nameP1", etName1.getText().toString().trim());
			if (!etName2.getText().toString().trim().equals(PREFERENCES.getString("nameP2", getString(R.string.nameP2))))
				editor.putString("nameP2", etName2.getText().toString().trim());
			if (!etName3.getText().toString().trim().equals(PREFERENCES.getString("nameP3", getString(R.string.nameP3))))
				editor.putString("nameP3", etName3.getText().toString().trim());
			if (!etName4.getText().toString().trim().equals(PREFERENCES.getString("nameP4", getString(R.string.nameP4))))
				editor.putString("nameP4", etName4.getText().toString().trim());
			if (!etName5.getText().toString().trim().equals(PREFERENCES.getString("nameP5", getString(R.string.nameP5))))
				editor.putString("nameP5", etName5.getText().toString().trim());
			// Writes the collected changes in the background; if there were none, nothing changes.
			editor.apply();
			intent.putExtra(SETTING_ACTIVITY_RESULT, "confirm");
			setResult(RESULT_OK, intent);
			finish();
		}
		else
		{
			// Cancel drops a pending language change by restoring the opening language.
			if (mStrLocale != null && !mStrLocale.equals(mStrLocaleOri))
			{
				mStrLocale = mStrLocaleOri;
				setLocale();
			}
			intent.putExtra(SETTING_ACTIVITY_RESULT, "cancel");
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Looks up the container and the AdMob banner of the current layout and requests a banner. A
	 * loaded ad hides any Meta banner and shows the AdMob one. A failure hides the AdMob banner
	 * and adds a Meta banner to the container in its place.
	 */
	public void advertise()
	{
		mAdViewContainer = findViewById(R.id.adViewContainer);
		// From Google AdMob
		mAdMobAdView = findViewById(R.id.adMobAdView);
		mAdMobAdView.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				// Code to be executed when an ad finishes loading
				if (mMetaAdView != null && mMetaAdView.getVisibility() != View.GONE)
					mMetaAdView.setVisibility(View.GONE);
				if (mAdMobAdView != null && mAdMobAdView.getVisibility() != View.VISIBLE)
					mAdMobAdView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError)
			{
				// Code to be executed when an ad request fails
				if (mAdMobAdView != null)
					mAdMobAdView.setVisibility(View.GONE);
				// The banner of an earlier failure is replaced rather than stacked.
				if (mMetaAdView != null)
				{
					mAdViewContainer.removeView(mMetaAdView);
					mMetaAdView.destroy();
				}
				// From Meta Audience Network
				mMetaAdView = new com.facebook.ads.AdView(mThis, "YOUR_META_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
				mAdViewContainer.addView(mMetaAdView);
				// Request an ad
				mMetaAdView.loadAd();
			}
		});
		// Create an ad request
		AdRequest adRequest = new AdRequest.Builder().build();
		// Load the banner with the ad request.
		mAdMobAdView.loadAd(adRequest);
	}
}
