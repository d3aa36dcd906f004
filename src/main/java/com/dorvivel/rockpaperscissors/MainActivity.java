/*
 * Runs a rock-paper-scissors game for one to five players sharing one screen; with a count of 1, a
 * second slot is labelled with the device name. Preferences load before the activity is created.
 * Then one image and one name label per slot are placed around the edges of a ConstraintLayout and
 * rotated to face that slot's side. Starting a round, by button or by shake, shows a 3-2-1
 * countdown while one background thread per playing slot cycles the shapes until the player taps
 * or a random pick is made. A Timer polls until every slot holds a choice, then hands
 * processResult to the main thread, which marks winners and losers and shows the result fragment.
 * Its win, defeat and replay buttons lead back through bt_click into startGame for play-offs, and
 * after MAX_DRAW_CNT draws in a row the picks are pushed toward two distinct shapes.
 */
package com.dorvivel.rockpaperscissors;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.ui.AppBarConfiguration;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;
import com.dorvivel.rockpaperscissors.databinding.ActivityMainBinding;

import java.util.Arrays;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Most game state lives in per-slot arrays of length MAX_PARTICIPANT, indexed by slot and written
 * by spin threads as well as the main thread, while every view change goes through MAIN_EXECUTOR.
 */
public class MainActivity extends AppCompatActivity {
    public Context mThis; // 자신
    /**
     * Runs posted tasks on the main thread; spin threads, the countdown thread and the Timer use
     * it for every view update.
     */
    public Executor MAIN_EXECUTOR;
    protected final static String PREFERENCES_FILE_NAME = "com.dorvivel.rockpaperscissors"; // 환경설정파일명
    /**
     * Opened in getPreferences before super.onCreate, because getTheme reads it.
     */
    public SharedPreferences PREFERENCES;
    /**
     * Looked up by tag in onCreate; processResult passes it the message and the visibility of each
     * button.
     */
    public FragmentResult mFragmentResult;

    private final int VERSION = 1;
    private final int MAX_PARTICIPANT = 5; // 최대 참가자 수
    /**
     * Each spin frame lasts DELAY_TIME ms over DELAY_CNT frames, so a spin nobody taps ends after
     * about 20 × 100 = 2000 ms.
     */
    private final int DELAY_TIME = 100; // 딜레이 시간
    private final int DELAY_CNT = 20; // 딜레이 횟수
    /**
     * Once mDrawCnt reaches this value, startGame chooses two distinct shapes into mDrawChoice,
     * and the picks of the next round are bent toward them.
     */
    private final int MAX_DRAW_CNT = 2; // 승패가 결정될 때까지 무승부 최대 횟수
    /**
     * These values index the three image arrays and are the only values mChoice holds apart from
     * -1.
     */
    private final int INT_ROCK = 0, INT_PAPER = 1, INT_SCISSOR = 2; // 가위, 바위, 보의 INT 값
    /**
     * Filled in onCreate; each array maps a shape to its plain, winning or losing drawable.
     */
    private final Integer[] IMG_RES = new Integer[3],
                      IMG_RES_WIN = new Integer[3],
                      IMG_RES_DEFEAT = new Integer[3];
    /**
     * Set from the SeekBar as progress + 1 and restored from preferences; a count of 1 still lays
     * out two slots.
     */
    protected Integer mParticipantCnt = 2; // 참가자 수
    /**
     * Only the first max(2, mParticipantCnt) entries are filled by createImageView; the rest stay
     * null.
     */
    private final ImageView[] mView = new ImageView[MAX_PARTICIPANT];
    /**
     * -1 marks a slot with no view in the layout; createImageView removes views only for ids other
     * than -1.
     */
    private final Integer[] mViewId = new Integer[MAX_PARTICIPANT], // ImageView ID
                            mTviewId = new Integer[MAX_PARTICIPANT]; // TextView ID
    private final TextView[] mTview = new TextView[MAX_PARTICIPANT]; // 텍스트 뷰
    /**
     * mChoice holds each slot's shape, or -1 while undecided; mResult is 1 for a winner, 0 for a
     * loser and -1 for a slot still in play; mTemp holds the frame counter partNum + j that picks
     * the spinning shape.
     */
    private final Integer[] mChoice = new Integer[MAX_PARTICIPANT],
                            mResult = new Integer[MAX_PARTICIPANT],
                            mTemp = new Integer[MAX_PARTICIPANT];
    /**
     * Set by a tap on a slot's image and cleared by startGame for each slot it spins;
     * getGameResult reads it once per frame, and no case of init resets it.
     */
    private final Boolean[] mStop = new Boolean[MAX_PARTICIPANT];
    /**
     * mFightMode is -1 for an ordinary round, 1 for a play-off among winners and 0 for one among
     * losers; bt_click sets it and init(0) or init(4) clears it.
     */
    private Integer mCurrState = -1, mFightMode = -1; // mCurrState : 결과(0 : 일대일 승패결정, 1 : 다대다 승패결정, 2 : 일대다(승), 3 : 일대다(패))
    private SoundPool mSoundPool; // 사운드풀
    /**
     * Set by setLocale from mSoundPool.load and played at the start of each round when mBSound is
     * true.
     */
    private int mSoundId; // 사운드 아이디
    public boolean mBSound, // 음성 사용 여부
                   mBShake; // 흔들기 사용 여부
    public String[] mPlayName = new String[MAX_PARTICIPANT]; // 이름 목록
    public String mPlayNameAndroid = "", // Android 의 이름
                  mLocale, // systemLocale | appLocal
                  mStrTheme,
                  SYSTEM_LOCALE;
    /**
     * mDrawCnt drops to 0 when processResult decides a round and grows by one on each draw;
     * mDrawChoice holds the two distinct shapes chosen in startGame.
     */
    public int mDrawCnt = 0, // 승패결정 무승부 횟수
               mDrawChoice[] = new int[MAX_DRAW_CNT];
    /**
     * One digit per slot in play, e.g. "134"; slot indices stay below 5, so each is one character
     * and contains() tests membership.
     */
    public String mTgtList = ""; // 무승부 시 최종 승패 결정 대상 Index 목록
    /**
     * Sizes in dp, turned into pixels with TypedValue.applyDimension when views are laid out.
     */
    private final Integer mImageSize = 120,
                    mImageSizeBig = 150,
                    mTextWidth = 70,
                    mTextheight = 20;
    private AppBarConfiguration appBarConfiguration;
    private ActivityMainBinding binding;
    /**
     * Time of the last shake that pressed a button; 0 until the first one.
     */
    private long mShakeCheckTime = 0;
    /**
     * Counts start-button presses and is saved to preferences in onPause.
     */
    public int mExecuteCnt = 0;
    /**
     * Time of the last exit reminder; a second back press within 2000 ms of it finishes the
     * activity.
     */
    public long mFinishCheckTime = 0;
    public ConstraintLayout MAIN_LAYOUT;
    public View mFragmentStartView, mFragmentResultView;
    public ImageView mProgressView;
    public FragmentManager mFragmentManager;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private ShakeDetector mShakeDetector;
    public LinearLayout mAdViewContainer;
    public AdView mAdMobAdView;
    public com.facebook.ads.AdView mMetaAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, since getTheme reads PREFERENCES.
        getPreferences();
        // The factory hands this activity to FragmentStartButton, also when the fragments are
        // restored during super.onCreate.
        getSupportFragmentManager().setFragmentFactory(new UserFragmentFactory(this));
        super.onCreate(savedInstanceState);
        mThis = this;

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        MAIN_LAYOUT = findViewById(R.id.constraintLayout);
        // With no main layout no slot can be placed, so the app shows an error, waits one second,
        // then closes every activity of the task and ends the process; the finally block runs even
        // if the sleep is interrupted.
        if(MAIN_LAYOUT == null) {
            Toast.makeText(getApplicationContext(), R.string.init_error, Toast.LENGTH_LONG).show();

            try {
                Thread.sleep(1000);

            } catch (InterruptedException e) {
                log("Thread.sleep ERROR");

            }finally {
                ActivityCompat.finishAffinity(MainActivity.this);
                System.exit(0);
            }
        }

        // Every view change made from the spin threads, the countdown thread and the Timer is
        // posted through this executor.
        MAIN_EXECUTOR = ContextCompat.getMainExecutor(MainActivity.this);
        IMG_RES[INT_ROCK] = R.drawable.rock;
        IMG_RES[INT_PAPER] = R.drawable.paper;
        IMG_RES[INT_SCISSOR] = R.drawable.scissor;
        IMG_RES_DEFEAT[INT_ROCK] = R.drawable.rock_defeat;
        IMG_RES_DEFEAT[INT_PAPER] = R.drawable.paper_defeat;
        IMG_RES_DEFEAT[INT_SCISSOR] = R.drawable.scissor_defeat;
        IMG_RES_WIN[INT_ROCK] = R.drawable.rock_win;
        IMG_RES_WIN[INT_PAPER] = R.drawable.paper_win;
        IMG_RES_WIN[INT_SCISSOR] = R.drawable.scissor_win;

        // Sets mViewId to -1 before createImageView reads it to decide what to remove.
        init(0);

        // SeekBar
        SeekBar seekBar = findViewById(R.id.seekBar);
        // Progress is the count minus one, e.g. 3 players give 2; the listener is attached only
        // afterwards, so createImageView is called explicitly below.
        seekBar.setProgress(mParticipantCnt-1);
        setListener(seekBar);

        // Fragment
        mFragmentManager = getSupportFragmentManager();
        mFragmentStartView = findViewById(R.id.fragment_start);
        mFragmentResultView = findViewById(R.id.fragment_result);
        mFragmentResult = (FragmentResult)mFragmentManager.findFragmentByTag("fragment_result");

        mProgressView = findViewById(R.id.progressImageView);
        mDrawCnt = 0;

        // Builds the slot views for the restored count; needs MAIN_LAYOUT and the ids reset by
        // init(0).
        createImageView();

        // Shake
        mSensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        mShakeDetector = new ShakeDetector();
        // The detector is registered in onResume and removed in onPause, so shakes are only read
        // while the activity is in the foreground.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        setListener(mShakeDetector);
    }

    /**
     * Loads counts, flags and names, with string resources as name defaults. On first run it also
     * stores the device language as SYSTEM_LOCALE, which the reset path later restores. The
     * SoundPool is built before setLocale, because setLocale loads the voice clip into it.
     */
    public void getPreferences() {
        PREFERENCES = getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE);
        mParticipantCnt = PREFERENCES.getInt("mParticipantCnt", 2); // (디폴트 : 2)
        mExecuteCnt = PREFERENCES.getInt("mExecuteCnt", 0);
        mBSound = PREFERENCES.getBoolean("sound", true); // (디폴트 : true)
        mBShake = PREFERENCES.getBoolean("shake", true); // (디폴트 : true)
        mPlayNameAndroid = PREFERENCES.getString("nameAndroid", getString(R.string.nameAndroid));
        mPlayName[0] = PREFERENCES.getString("nameP1", getString(R.string.nameP1));
        mPlayName[1] = PREFERENCES.getString("nameP2", getString(R.string.nameP2));
        mPlayName[2] = PREFERENCES.getString("nameP3", getString(R.string.nameP3));
        mPlayName[3] = PREFERENCES.getString("nameP4", getString(R.string.nameP4));
        mPlayName[4] = PREFERENCES.getString("nameP5", getString(R.string.nameP5));

        String systemLocale = PREFERENCES.getString("SYSTEM_LOCALE", "undefined");
        // The device language, e.g. "ko", or "zhTW" when the language is zh and the country TW, so
        // Taiwan gets its own value.
        if("undefined".equals(systemLocale)) {
            systemLocale = getResources().getConfiguration().locale.getLanguage();
            if (systemLocale.equals("zh") && "TW".equals(getResources().getConfiguration().locale.getCountry()))
                systemLocale = "zhTW";

            SharedPreferences.Editor prefer = PREFERENCES.edit();
            prefer.putString("SYSTEM_LOCALE",systemLocale);
            prefer.apply();
        }

        // A language chosen in settings wins; otherwise the device language is used with the same
        // zhTW rule, and this fallback is not stored.
        mLocale = PREFERENCES.getString("locale", "undefined");
        if(mLocale.equals("undefined")) {
            mLocale = getResources().getConfiguration().locale.getLanguage();
            if (mLocale.equals("zh") && "TW".equals(getResources().getConfiguration().locale.getCountry()))
                mLocale = "zhTW";
        }

        mSoundPool = new SoundPool.Builder().build();
        setLocale();
    }

    @Override
    public void onBackPressed() {
        // Presses at 0 and 1500 ms finish the activity; presses at 0 and 2500 ms show the reminder
        // twice, since each late press restarts the 2000 ms window.
        long curTime = System.currentTimeMillis();

        if(mFinishCheckTime == 0 || (curTime - mFinishCheckTime) > 2000) {
            Toast.makeText(this, R.string.exit_confirm, Toast.LENGTH_SHORT).show();
            mFinishCheckTime = System.currentTimeMillis();
        }
        else
            finish();
    }

    /**
     * Applies the style named by the "theme" preference on top of the base theme, and any other
     * value leaves the base theme as is. mStrTheme keeps the value read, which chgSetting compares
     * against to detect a theme change.
     */
    public Resources.Theme getTheme() {
        Resources.Theme currentTheme = super.getTheme();

        mStrTheme = PREFERENCES.getString("theme", "Default"); // (디폴트 : Default)
        if("Default".equals(mStrTheme))
            currentTheme.applyStyle(R.style.Theme_Mountain_Default_NoActionBar, true);
        else if("Light".equals(mStrTheme))
            currentTheme.applyStyle(R.style.Theme_Mountain_Light_NoActionBar, true);
        else if("Dark".equals(mStrTheme))
            currentTheme.applyStyle(R.style.Theme_Mountain_Dark_NoActionBar, true);
        else if("Purple".equals(mStrTheme))
            currentTheme.applyStyle(R.style.Theme_Mountain_Purple_NoActionBar, true);
        else if("Green".equals(mStrTheme))
            currentTheme.applyStyle(R.style.Theme_Mountain_Green_NoActionBar, true);

        return currentTheme;
    }

    /**
     * Builds the app locale from mLocale, mapping "zh_TW" or "zhTW" to language zh with country
     * TW, and writes it to the default locale and the resources configuration, so later string
     * lookups use it. It then loads the voice clip: Korean for ko, Chinese for zh or Taiwan,
     * English otherwise.
     */
    public void setLocale() {
        Locale locale;
        Locale systemLocale = getResources().getConfiguration().locale;
        // 대만 중국어는 "zh_TW" 와 "zhTW" 두 형태로 저장될 수 있음
        boolean bTaiwan = mLocale.equals("zh_TW") || mLocale.equals("zhTW");

        if(bTaiwan)
            locale = new Locale("zh","TW");
        else
            locale = new Locale(mLocale);

        if(mLocale != null && !mLocale.equals(systemLocale.getCountry())) {
            Locale.setDefault(locale);
            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        if(mLocale.equals("ko"))
            mSoundId = mSoundPool.load(getApplicationContext(), R.raw.korea, 1);
        else if(mLocale.equals("zh") || bTaiwan)
            mSoundId = mSoundPool.load(getApplicationContext(), R.raw.china, 1);
        else
            mSoundId = mSoundPool.load(getApplicationContext(), R.raw.english, 1);
    }

    /**
     * Each move of the bar rebuilds every slot view for the new count, which through init(0) also
     * clears choices, results and fight mode.
     */
    public void setListener(SeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mParticipantCnt = progress + 1;
                createImageView();
                // For ar and fa the root view is set again, which also reruns advertise through
                // the setContentView override.
                if(mLocale != null && (mLocale.equals("ar") || mLocale.equals("fa"))) {
                    setContentView(binding.getRoot());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    /**
     * Turns a shake into a press of the one button that is on screen: start on the start panel, or
     * the single visible one of win, defeat and replay on the result panel. Shakes are ignored
     * when shaking is off or the count is below 2.
     */
    public void setListener(ShakeDetector shakeDetector) {
        mShakeDetector.setShakeTf(mBShake);
        shakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
            @Override
            public void onShake(int count) {
                long curTime = System.currentTimeMillis();
                long diffTime = curTime - mShakeCheckTime;

                if(!mBShake)
                    return;

                if(count < 2)
                    return;

                // A shake 1500 ms after the last accepted one is dropped and one 2100 ms after
                // passes; mShakeCheckTime 0 means no shake has been accepted yet.
                if(mShakeCheckTime != 0 && diffTime <= 2000)
                    return;

                boolean bPressed = false;

                if(mFragmentStartView.getVisibility() == View.VISIBLE) {
                    onStartClick(findViewById(R.id.bt_start));
                    bPressed = true;

                } else if(mFragmentResultView.getVisibility() == View.VISIBLE) {
                    View bt_win = findViewById(R.id.bt_win);
                    View bt_defeat = findViewById(R.id.bt_defeat);
                    View bt_replay = findViewById(R.id.bt_replay);

                    // The buttons are looked up in the current layout; if any is missing, the
                    // shake is dropped.
                    if(bt_win == null || bt_defeat == null || bt_replay == null)
                        return;

                    // Each branch needs exactly one button visible, so with win and defeat both
                    // shown (mCurrState 1) a shake presses nothing.
                    if(bt_win.getVisibility() == View.VISIBLE && bt_defeat.getVisibility() == View.GONE && bt_replay.getVisibility() == View.GONE) {
                        bt_click(findViewById(R.id.bt_win));
                        bPressed = true;

                    } else if(bt_win.getVisibility() == View.GONE && bt_defeat.getVisibility() == View.VISIBLE && bt_replay.getVisibility() == View.GONE) {
                        bt_click(findViewById(R.id.bt_defeat));
                        bPressed = true;

                    } else if(bt_win.getVisibility() == View.GONE && bt_defeat.getVisibility() == View.GONE && bt_replay.getVisibility() == View.VISIBLE) {
                        bt_click(findViewById(R.id.bt_replay));
                        bPressed = true;

                    }
                }

                // The 100 ms vibration and the new debounce time apply only when a button was
                // actually pressed.
                if(bPressed) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    mShakeCheckTime = System.currentTimeMillis();
                }
            }
        });
    }

    /**
     * Every content view change reloads the ad banners, including the repeat call made for ar and
     * fa.
     */
    public void setContentView(View view) {
        super.setContentView(view);
        advertise();
    }

    protected void onResume() {
        super.onResume();
        // Shakes are sampled at SENSOR_DELAY_UI only between onResume and onPause.
        mSensorManager.registerListener(mShakeDetector, mSensor, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Stops sensor updates and saves the participant count and the start count; apply() updates
     * the shared in-memory preferences at once, so an instance started right after reads these
     * values.
     */
    protected void onPause() {
        mSensorManager.unregisterListener(mShakeDetector);

        // 환경설정 데이터 저장
        SharedPreferences.Editor prefer = PREFERENCES.edit();
        prefer.putInt("mParticipantCnt", mParticipantCnt);
        prefer.putInt("mExecuteCnt", mExecuteCnt);
        prefer.apply();

        super.onPause();
    }

    protected void onStop() {
        super.onStop();
    }

    /**
     * Destroys whichever banners were created and releases the SoundPool that getPreferences built
     * for this instance.
     */
    protected void onDestroy() {
        if(mAdMobAdView != null)
            mAdMobAdView.destroy();
        if(mMetaAdView != null)
            mMetaAdView.destroy();
        mSoundPool.release();

        super.onDestroy();
    }

    /**
     * runKey picks which arrays are reset to -1, and unknown keys act like 0. Key 4 keeps mViewId
     * and mTviewId so the views stay on screen, and no key touches mStop or mDrawCnt.
     */
    private void init(int runKey) {
        switch(runKey) {
            case 0: // 전체 초기화
            default:
                Arrays.fill(mChoice, -1);
                Arrays.fill(mTemp, -1);
                Arrays.fill(mViewId, -1);
                Arrays.fill(mTviewId, -1);
                Arrays.fill(mResult, -1);
                mCurrState = mFightMode = -1;
                break;

            case 1: // 선택 정보 초기화
                Arrays.fill(mChoice, -1);
                break;

            case 2: // 임시 정보 초기화
                Arrays.fill(mTemp, -1);
                break;

            case 3: // View 아이디 초기화
                Arrays.fill(mViewId, -1);
                Arrays.fill(mTviewId, -1);
                break;

            case 4: // 선택 정보 & 임시 정보 초기화
                Arrays.fill(mChoice, -1);
                Arrays.fill(mTemp, -1);
                Arrays.fill(mResult, -1);
                mCurrState = mFightMode = -1;
                break;
        }
    }

    /**
     * Removes the previous views, then adds one image and one label for each of max(2,
     * mParticipantCnt) slots. Each image gets its id before its label and before later images,
     * because their layout params anchor to earlier image ids. Rotations then turn each slot
     * toward its own edge of the screen.
     */
    public void createImageView() {
        int textWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mTextWidth, this.getResources().getDisplayMetrics());

        // 화면에 있는 이미지 뷰와 텍스트 뷰 제거
        for(int i=0; i < MAX_PARTICIPANT; i++) {
            if(mViewId[i] != -1) {
                MAIN_LAYOUT.removeView(MAIN_LAYOUT.getViewById(mViewId[i]));
                mViewId[i] = -1;
                mView[i] = null;

                // Labels are removed with their images, since both ids are set and cleared in
                // pairs.
                MAIN_LAYOUT.removeView(MAIN_LAYOUT.getViewById(mTviewId[i]));
                mTviewId[i] = -1;
                mTview[i] = null;
            }
        }

        // Clears mViewId for the new ids and also resets choices, results, state and fight mode.
        init(0);
        // 이미지, 텍스트 뷰 생성
        int loopCnt = (mParticipantCnt < 2) ? 2 : mParticipantCnt;
        for(int i=0; i < loopCnt; i++) {
            mView[i] = new ImageView(this);
            // init(0) has just set every mChoice to -1, so each image starts as rock.
            mView[i].setImageResource((mChoice[i] >= 0) ? IMG_RES[mChoice[i]] : IMG_RES[INT_ROCK]);
            // The tag is the slot index, read back in the click handler to set that slot's mStop.
            mView[i].setTag(i);
            mView[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mStop[Integer.parseInt(view.getTag().toString())] = true;
                }
            });

            // The id is stored before addView, so getLayoutParams for later slots and
            // getLayoutParamsTv can anchor to it.
            mViewId[i] = ImageView.generateViewId();
            mView[i].setId(mViewId[i]);
            MAIN_LAYOUT.addView(mView[i], getLayoutParams(i));

            // With more than two players labels run along the side edges, so a vertical text view
            // is used and getLayoutParamsTv swaps width and height.
            if(mParticipantCnt <= 2)
                mTview[i] = new TextView(this);
            else
                mTview[i] = new VerticalTextView(this);

            // With one player slot 1 is the device and shows mPlayNameAndroid.
            if(mParticipantCnt == 1 && i == 1)
                mTview[i].setText(mPlayNameAndroid);
            else
                mTview[i].setText(mPlayName[i]);

            mTview[i].setBackgroundResource(R.drawable.text_input);
            mTview[i].setGravity(Gravity.CENTER);
            mTview[i].setGravity(Gravity.CENTER_VERTICAL);
            mTview[i].setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            mTview[i].setTextColor(Color.BLACK);
            mTview[i].setMinWidth(textWidth);

            mTviewId[i] = TextView.generateViewId();
            mTview[i].setId(mTviewId[i]);
            MAIN_LAYOUT.addView(mTview[i], getLayoutParamsTv(i));
        }

        // ar and fa get their own set of angles; everything else in this method is the same for
        // all locales.
        if(mLocale != null && (mLocale.equals("ar") || mLocale.equals("fa"))) {
            if(mParticipantCnt <= 2) { // 컴퓨터VS사람, 사람VS사람
                mView[1].setRotation(180);
                mTview[1].setRotation(180);

            } else if(mParticipantCnt == 3) {
                mView[0].setRotation(270);
                mView[1].setRotation(90);
                mView[2].setRotation(90);

                mView[1].setRotationX(180);
                mView[2].setRotationX(180);

                mTview[0].setRotation(180);

            } else if(mParticipantCnt == 4) {
                mView[0].setRotation(270);
                mView[1].setRotation(90);
                mView[2].setRotation(270);
                mView[3].setRotation(90);

                mView[1].setRotationX(180);
                mView[3].setRotationX(180);

                mTview[0].setRotation(180);
                mTview[2].setRotation(180);

            } else if(mParticipantCnt == 5) {
                mView[0].setRotation(270);
                mView[1].setRotation(270);
                mView[2].setRotation(270);
                mView[3].setRotation(90);
                mView[4].setRotation(90);

                mView[3].setRotationX(180);
                mView[4].setRotationX(180);

                mTview[0].setRotation(180);
                mTview[1].setRotation(180);
                mTview[2].setRotation(180);
            }
        } else {
            // Slot 1 sits at the top, so it and its label turn 180 degrees to face across the
            // device.
            if(mParticipantCnt <= 2) { // 컴퓨터VS사람, 사람VS사람
                mView[1].setRotation(180);
                mTview[1].setRotation(180);

            } else if(mParticipantCnt == 3) {
                // Side images turn 90 or 270 degrees, and setRotationX(180) flips an image over
                // its horizontal axis; labels on the end edge turn 180 degrees.
                mView[0].setRotationX(180);
                mView[0].setRotation(90);
                mView[1].setRotation(270);
                mView[2].setRotation(270);

                mTview[1].setRotation(180);
                mTview[2].setRotation(180);

            } else if(mParticipantCnt == 4) {
                mView[0].setRotationX(180);
                mView[0].setRotation(90);
                mView[1].setRotation(270);
                mView[2].setRotationX(180);
                mView[2].setRotation(90);
                mView[3].setRotation(270);

                mTview[1].setRotation(180);
                mTview[3].setRotation(180);

            } else if(mParticipantCnt == 5) {
                mView[0].setRotationX(180);
                mView[0].setRotation(90);
                mView[1].setRotationX(180);
                mView[1].setRotation(90);
                mView[2].setRotationX(180);
                mView[2].setRotation(90);
                mView[3].setRotation(270);
                mView[4].setRotation(270);

                mTview[3].setRotation(180);
                mTview[4].setRotation(180);
            }
        }
    }

    /**
     * Images are 150 dp with two or fewer players and 120 dp otherwise; for example, 150 dp at
     * density 2.0 is 300 px.
     */
    public ConstraintLayout.LayoutParams getLayoutParams(int idx) {
        int rsize = mImageSize;
        if(mParticipantCnt <= 2)
            rsize = mImageSizeBig;

        int imgWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rsize, this.getResources().getDisplayMetrics());
        int imgHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rsize, this.getResources().getDisplayMetrics());

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(imgWidth, imgHeight);

        if(mParticipantCnt <= 2) { // 2명
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

            // Slot 0 is pinned to the bottom and slot 1 to the top, both centred horizontally.
            if(idx == 0)
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            else
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        } else if(mParticipantCnt == 3) {
            // Slot 0 is centred on the start edge; slot 1 is centred between the top and slot 0,
            // and slot 2 between slot 0 and the bottom, both on the end edge.
            if(idx == 0) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            } else if(idx == 1) {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToTop = mViewId[0];
            } else if(idx == 2) {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToBottom = mViewId[0];
            }
        } else if(mParticipantCnt == 4) {
            // Two slots per side, split above and below the layout's sp_center view.
            if(idx == 0) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToTop = R.id.sp_center;
            } else if(idx == 1) {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToTop = R.id.sp_center;
            } else if(idx == 2) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToBottom = R.id.sp_center;
            } else if(idx == 3) {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToBottom = R.id.sp_center;
            }
        } else if(mParticipantCnt == 5) {
            // Slots 0 to 2 go top, middle and bottom on the start edge; slots 3 and 4 on the end
            // edge anchor to the ids of slots 0 to 2, which are already set.
            if(idx == 0) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            } else if(idx == 1) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            } else if(idx == 2) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            } else if(idx == 3) {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToBottom = mViewId[0];
                layoutParams.bottomToTop = mViewId[1];
            } else if(idx == 4) {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToBottom = mViewId[1];
                layoutParams.bottomToTop = mViewId[2];
            }
        }

        return layoutParams;
    }

    /**
     * With two or fewer players a label is a 20 dp tall strip pinned like its image to the bottom
     * or top. Otherwise it is a 20 dp wide column on its image's side edge, centred vertically on
     * the image through its id. At density 2.0, 20 dp is 40 px.
     */
    public ConstraintLayout.LayoutParams getLayoutParamsTv(int idx) {
        int tvWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mTextWidth, this.getResources().getDisplayMetrics());
        int tvHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mTextheight, this.getResources().getDisplayMetrics());

        ConstraintLayout.LayoutParams layoutParams;

        if(mParticipantCnt <= 2)
            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tvHeight);
        else
            layoutParams = new ConstraintLayout.LayoutParams(tvHeight, ViewGroup.LayoutParams.WRAP_CONTENT);

        if(mParticipantCnt <= 2) {
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

            if(idx == 0)
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            else
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        } else if(mParticipantCnt == 3) {
            if(idx == 0) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = mViewId[0];
                layoutParams.bottomToBottom = mViewId[0];
            } else if(idx == 1) {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = mViewId[1];
                layoutParams.bottomToBottom = mViewId[1];
            } else if(idx == 2) {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = mViewId[2];
                layoutParams.bottomToBottom = mViewId[2];
            }
        } else if(mParticipantCnt == 4) {
            if(idx == 0) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = mViewId[0];
                layoutParams.bottomToBottom = mViewId[0];
            } else if(idx == 1) {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = mViewId[1];
                layoutParams.bottomToBottom = mViewId[1];
            } else if(idx == 2) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = mViewId[2];
                layoutParams.bottomToBottom = mViewId[2];
            } else if(idx == 3) {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = mViewId[3];
                layoutParams.bottomToBottom = mViewId[3];
            }
        } else if(mParticipantCnt == 5) {
            if(idx == 0) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = mViewId[0];
                layoutParams.bottomToBottom = mViewId[0];
            } else if(idx == 1) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = mViewId[1];
                layoutParams.bottomToBottom = mViewId[1];
            } else if(idx == 2) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = mViewId[2];
                layoutParams.bottomToBottom = mViewId[2];
            } else if(idx == 3) {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = mViewId[3];
                layoutParams.bottomToBottom = mViewId[3];
            } else if(idx == 4) {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

                layoutParams.topToTop = mViewId[4];
                layoutParams.bottomToBottom = mViewId[4];
            }
        }

        return layoutParams;
    }

    /**
     * Counts the start and clears choices, temps, results, state and fight mode so every slot
     * plays, then starts the round. mDrawCnt is not cleared here, so earlier draws still count
     * toward MAX_DRAW_CNT.
     */
    public void onStartClick(View view) {
        mExecuteCnt += 1;

        init(4);
        startGame();
    }

    /**
     * Dispatches on the button tag: bt_win starts a play-off among winners (mFightMode 1) and
     * bt_defeat one among losers (mFightMode 0). bt_replay repeats the round in the current mode,
     * and bt_close returns to the start panel with every image back to rock. Other tags do
     * nothing.
     */
    public void bt_click(View view) {
        String tag = (String)view.getTag();

        if("bt_win".equals(tag)) {
            mFightMode = 1;
            startGame();
        } else if("bt_defeat".equals(tag)) {
            mFightMode = 0;
            startGame();
        } else if("bt_replay".equals(tag)) {
            startGame();
        } else if("bt_close".equals(tag)) {
            mFragmentResultView.setVisibility(View.GONE);
            mFragmentStartView.setVisibility(View.VISIBLE);
            int loopCnt = (mParticipantCnt > 2) ? mParticipantCnt : 2;
            for(int i=0; i < loopCnt; i++) {
                mView[i].setImageResource(IMG_RES[INT_ROCK]);
            }
        }
    }

    /**
     * Hides both panels, starts the countdown, spins every slot in play, and polls until all have
     * chosen. A slot sits out when it won in a losers' play-off or lost in a winners' play-off;
     * its old mChoice stays set, so the poll counts it as chosen.
     */
    public void startGame() {
        final Timer timer = new Timer();

        int cnt = (mParticipantCnt > 2) ? mParticipantCnt : 2;

        mFragmentStartView.setVisibility(View.GONE);
        mFragmentResultView.setVisibility(View.GONE);
        progress();

        // pn 10 and 11 are not below 10, so getRandomChoice returns plain random picks for them;
        // the loop repeats until the two differ.
        if(mDrawCnt >= MAX_DRAW_CNT) {
            mDrawChoice[0] = getRandomChoice(10);

            do {
                mDrawChoice[1] = getRandomChoice(11);
            }while(mDrawChoice[0] == mDrawChoice[1]);

            // 무승부 최종 승패 결정 대상 설정
            mTgtList = "";
            // Example: mFightMode 0 with mResult [1, 0, 1, 0, -1] leaves out slots 0 and 2, so
            // mTgtList becomes "134".
            for(int i = 0; i < cnt; i++) {
                if( !(mFightMode == 0 && mResult[i] == 1) &&
                    !(mFightMode == 1 && mResult[i] == 0))
                    mTgtList += String.valueOf(i);
            }
        }

        AudioManager  audioManager = (AudioManager)getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Music stream volume as a fraction, e.g. 6 of 15 gives 0.4, used for both channels.
        float volume = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        if(mBSound)
            mSoundPool.play(mSoundId, volume, volume, 1, 0, 1f);

        // Same rule as mTgtList; choice, result and tap flag are cleared before the spin thread
        // starts, so a stale tap cannot stop it at once.
        for(int i = 0; i < cnt; i++) {
             if( !(mFightMode == 0 && mResult[i] == 1) &&
                 !(mFightMode == 1 && mResult[i] == 0)) {
                mChoice[i] = -1;
                mResult[i] = -1;
                mStop[i] = false;

                getGameResult(i);
            }
        }

        // First check after 1000 ms, then every 100 ms on the Timer thread. Once every slot below
        // cnt holds a choice, the Timer stops and processResult runs on the main thread, where it
        // may touch views.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                int cnt = (mParticipantCnt > 2) ? mParticipantCnt : 2;
                int selCnt = 0;
                for(int i=0; i < cnt; i++) {
                    if(mChoice[i] >= 0)
                        selCnt += 1;
                }

                if(selCnt >= cnt) {
                    timer.cancel();
                    timer.purge();
                    MAIN_EXECUTOR.execute(new Runnable() {
                        @Override
                        public void run() {
                            processResult();
                        }
                    });
                }
            }
        }, 1000, 100);
    }

    /**
     * Spins one slot on its own thread: frame j shows shape (partNum + j) % 3 and sleeps
     * DELAY_TIME, so slots are out of step, e.g. at j = 0 slot 0 shows rock and slot 1 paper.
     * Without a tap the last frame stores a random pick; a tap stores a shape from the spin.
     * Either way the value lands in mChoice, which startGame's Timer polls.
     */
    public void getGameResult(int partNum) {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for(int j = 0; j < DELAY_CNT; j++) {
                    mTemp[partNum] = partNum + j;
                    if(!mStop[partNum]) {
                        // At j = DELAY_CNT - 1, i.e. 19, the random pick replaces the spinning
                        // shape; the loop then ends after this last sleep.
                        if(j >= DELAY_CNT - 1) {
                            mChoice[partNum] = getRandomChoice(partNum);
                            MAIN_EXECUTOR.execute(() -> mView[partNum].setImageResource(IMG_RES[mChoice[partNum]]));
                        } else {
                            MAIN_EXECUTOR.execute(() -> mView[partNum].setImageResource(IMG_RES[mTemp[partNum] % 3]));
                        }
                        sleep(DELAY_TIME);
                    } else {
                        // A tap through mStop freezes the shape on screen: that of the previous
                        // frame, as mTemp already holds this frame's. mStop is checked once per
                        // frame, so a tap takes effect within about DELAY_TIME.
                        mChoice[partNum] = (mTemp[partNum] + 2) % 3; // 결과 정보 입력

                        // The two draw values cover every shape but one, so stepping the missing
                        // shape once mod 3 always lands on a draw value, e.g. with {0, 2} a 1
                        // becomes 2.
                        if(mDrawCnt >= MAX_DRAW_CNT &&
                           !(mChoice[partNum] == mDrawChoice[0] || mChoice[partNum] == mDrawChoice[1])) {
                            if(mChoice[partNum] == 2)
                                mChoice[partNum] = 0;
                            else
                                ++mChoice[partNum];
                        }

                        MAIN_EXECUTOR.execute(() -> mView[partNum].setImageResource(IMG_RES[mChoice[partNum]]));
                        break;
                    }
                }
            }
        });
        // shutdown lets the submitted spin finish and the thread end; one executor is made per
        // slot per round.
        executor.shutdown();
    }

    /**
     * Returns 0, 1 or 2 from a Random seeded with the current time plus pn × 18, so slots asking
     * in the same millisecond get different seeds, e.g. pn 2 adds 36. For slot indices below 10
     * after the draw limit, the pick is restricted to the two mDrawChoice values.
     */
    public int getRandomChoice(int pn) {
        long seed = pn * 18;
        // nextInt() may be negative, so % 3 yields -2 to 2 and Math.abs folds that into 0 to 2.
        int choice = Math.abs((new Random(System.currentTimeMillis() + seed)).nextInt() % 3);

        if(pn < 10 && mDrawCnt >= MAX_DRAW_CNT) {
            int loopCnt = (mParticipantCnt > 2) ? mParticipantCnt : 2;
            int baseChoice = -1;
            // A second random draw of 0 or 1 picks which of the two draw values this slot starts
            // from.
            int choiceIdx = Math.abs((new Random(System.currentTimeMillis() + seed)).nextInt() % 2);
            choice = mDrawChoice[choiceIdx];

            // baseChoice 찾기
            for(int retry = 0; retry < 3; retry++) {
                // Each of up to three passes looks for another target slot that has already
                // chosen. The slot listed first in mTgtList stops after one pass, and parseInt
                // needs mTgtList to hold at least one digit.
                for(int i = 0; i < loopCnt; i++) {
                    if(i != pn && mTgtList.contains(String.valueOf(i)) && mChoice[i] >= 0) {
                        baseChoice = mChoice[i];
                        break;
                    }
                }
                if(baseChoice >= 0 || pn == Integer.parseInt(mTgtList.substring(0, 1))) break;

                // baseChoice가 -1일 경우 나중에 다시 baseChoice 구하기 위해 약간 지연(10ms 이상)
                sleep(15); // 해당 라인을 실행하지 않으면 baseChoice 를 찾지 못할 확률이 있음
            }

            // If no other target slot had chosen after the passes, the random draw value stands.
            if(baseChoice >= 0) {
                int cnt = 0;
                for(int i = 0; i < loopCnt; i++) {
                    if( i != pn &&
                        mTgtList.contains(String.valueOf(i)) &&
                        mChoice[i] >= 0 &&
                        baseChoice != mChoice[i]) {
                        cnt += 1;
                        break;
                    }
                }

                // Picks the draw value that differs from baseChoice, so two shapes appear and
                // processResult gets shapeCnt == 2.
                if(cnt == 0) { // 가위/바위/보 모두 무승부
                    choice = mDrawChoice[0];
                    if(baseChoice == choice)
                        choice = mDrawChoice[1];
                }
            }
        }

        return choice;
    }

    /**
     * Only participants with mResult < 0 take part in this round. shapeCnt counts the
     * distinct shapes among them. Only shapeCnt == 2 decides a winner; 1 or 3 shapes is a draw.
     */
    public void processResult() {
        int cnt = (mParticipantCnt > 2) ? mParticipantCnt : 2;

        int winCnt = 0, defeatCnt = 0;
        String winStr = "", defeatStr = "", resultString = "";
        int winVisibility = View.GONE, defeatVisibility = View.GONE, replayVisibility = View.GONE;
        int rockCnt = 0, paperCnt = 0, scissorCnt = 0;
        for(int i = 0; i < cnt; i++) {
            if(mResult[i] < 0) { // 이전 승자/패자 제외
                if(mChoice[i] == INT_ROCK) rockCnt += 1;
                else if(mChoice[i] == INT_PAPER) paperCnt += 1;
                else if(mChoice[i] == INT_SCISSOR) scissorCnt += 1;
            }
        }

        int shapeCnt = 0;
        if(rockCnt > 0) shapeCnt += 1;
        if(paperCnt > 0) shapeCnt += 1;
        if(scissorCnt > 0) shapeCnt += 1;

        if(shapeCnt == 2) { // 구성 3개 중 2개만 나온 경우
            // Example: rock 3 times and paper twice makes paper win, so winCnt is 2 and defeatCnt
            // 3; in an ordinary round that gives mCurrState 1 and both play-off buttons.
            int winShape = -1, defeatShape = -1;

            // Paper beats rock, rock beats scissors, and scissors beat paper.
            if(rockCnt > 0) {
                if      (paperCnt > 0)   { winShape = INT_PAPER;    defeatShape = INT_ROCK; }  // 바위 보 승리 (보 vs 바위 게임)
                else if (scissorCnt > 0) { winShape = INT_ROCK;     defeatShape = INT_SCISSOR; }   // 가위 바위 승리 (가위 vs 바위 게임)
            } else { // 가위 보
                winShape = INT_SCISSOR;    defeatShape = INT_PAPER; // 가위 보 승리 (가위 vs 보 게임)
            }

            // resultString 에 출력할 데이터 생성
            for(int i = 0; i < cnt; i++) {
                // Winners' and losers' names come from the labels, one per line, and their images
                // switch to the winning or losing variant.
                if(mResult[i] < 0) { // 이전 승자/패자 제외
                    if(mChoice[i] == winShape) {
                        mResult[i] = 1;
                        winCnt += 1;
                        winStr = winStr + (winStr.equals("") ? "" : "\n") + mTview[i].getText().toString(); // [이름]
                        mView[i].setImageResource(IMG_RES_WIN[mChoice[i]]);
                    } else if(mChoice[i] == defeatShape) {
                        mResult[i] = 0;
                        defeatCnt += 1;
                        defeatStr = defeatStr + (defeatStr.equals("") ? "" : "\n") + mTview[i].getText().toString(); // [이름]
                        mView[i].setImageResource(IMG_RES_DEFEAT[mChoice[i]]);
                    }
                }
            }

            // In an ordinary round the counts pick the state: one against one settles it, several
            // of each need both play-offs, several winners and one loser need a winners' play-off,
            // and one winner with several losers a losers' play-off.
            if(mFightMode == -1) { // 보통 모드
                // 다대다 승패
                if(winCnt == 1 && defeatCnt == 1)
                    mCurrState = 0; // 일대일 승패결정
                else if(winCnt > 1 && defeatCnt > 1)
                    mCurrState = 1; // 다대다 승패결정
                else if(winCnt > 1 && defeatCnt == 1)
                    mCurrState = 2; // 일대다(승)
                else if(winCnt == 1 && defeatCnt > 1)
                    mCurrState = 3; // 일대다(패)

            } else if(mFightMode == 0) { // 패자 결정 모드
                // In a losers' play-off only the loser count matters: a single loser ends it, more
                // keep the defeat button.
                if(defeatCnt == 1)
                    mCurrState = 0; // 일대일 승패결정
                else if(defeatCnt > 1)
                    mCurrState = 3; // 일대다(패)

            } else if(mFightMode == 1) { // 승자 결정 모드
                // In a winners' play-off a single winner ends it, while more keep the win button.
                if(winCnt == 1)
                    mCurrState = 0; // 일대일 승패결정
                else if(winCnt > 1)
                    mCurrState = 2; // 일대다(승)
            }

            // A play-off that leaves one player uses the final strings fDefeat or fWin; otherwise
            // the plain defeat or win string follows the names.
            if(mFightMode == 0) { // 패자전
                if(defeatCnt == 1)
                    resultString = defeatStr + "\n" + getString(R.string.fDefeat);
                else
                    resultString = defeatStr + "\n" + getString(R.string.defeat);

            } else if(mFightMode == 1) { // 승자전
                if(winCnt == 1)
                    resultString = winStr + "\n" + getString(R.string.fWin);
                else
                    resultString = winStr + "\n" + getString(R.string.win);

            } else {
                resultString = winStr + "\n" + getString(R.string.win);
            }

            // With one player the device is slot 1, so a loss by slot 0 shows the losing message
            // instead of the device's win.
            if(mParticipantCnt == 1 && mResult[0] == 0) {
                resultString = defeatStr + "\n" + getString(R.string.defeat);
            }

            replayVisibility = View.GONE;
            mDrawCnt = 0; // 무승부 횟수 초기화 (승패가 결정 되었으므로)

        } else { // 구성 3개 중 한 개 또는 세 개가 나와서 승패가 결정나지 않는 경우
            // On a draw no slot in play gets a result; an ordinary round offers replay, while a
            // play-off shows its own button again so the same group plays once more.
            if(mFightMode == -1) {
                mCurrState = -1;
                replayVisibility = View.VISIBLE;

            }else if(mFightMode == 0) {
                mCurrState = 3; // 패자전 일대다(패자)
                replayVisibility = View.GONE;

            } else if(mFightMode == 1) {
                mCurrState = 2; // 승자전 일대다(승자)
                replayVisibility = View.GONE;
            }

            resultString = getString(R.string.draw);
            mDrawCnt += 1; // 무승부 횟수 증가
        }

        // States 0 and -1 show neither play-off button; 1 shows both, 2 only win and 3 only
        // defeat.
        if(mCurrState != -1 && mCurrState != 0) {
            if(mCurrState == 1) {
                winVisibility = View.VISIBLE;
                defeatVisibility = View.VISIBLE;
            } else if(mCurrState == 2) {
                winVisibility = View.VISIBLE;
            } else if(mCurrState == 3) {
                defeatVisibility = View.VISIBLE;
            }
        }

        // This runs on the main thread through MAIN_EXECUTOR, so it can hide the countdown and
        // fill the result fragment directly.
        mProgressView.setVisibility(View.GONE);
        mFragmentResultView.setVisibility(View.VISIBLE);
        mFragmentResult.setResultMessage(resultString);
        mFragmentResult.setWinVisible(winVisibility);
        mFragmentResult.setDefeatVisible(defeatVisibility);
        mFragmentResult.setReplayVisible(replayVisibility);
    }

    /**
     * Blocks the calling thread; an interrupt is logged and the wait ends early.
     */
    public void sleep(int time) {
        try {
            Thread.sleep(time);

        } catch (InterruptedException e) {
            Log.e("Thread.sleep ERROR", Arrays.toString(e.getStackTrace()));
        }
    }

    public void setProgressImage(int resId) {
        MAIN_EXECUTOR.execute(() -> mProgressView.setImageResource(resId));
    }

    /**
     * Adds 30 degrees three times, 50 ms apart: from 0 it goes 30, 60, 90, leaving the number
     * edge-on; from 270 it goes 300, 330, 360, bringing it face-on again. Each call takes about
     * 150 ms on the calling thread.
     */
    public void rotateProgressImage(float rotate) {
        for(int j = 0; j < 3; j++) {
            rotate += 30;
            rotateProgressImageExecutor(rotate);
            sleep(50);
        }
    }

    public void rotateProgressImageExecutor(float rotate) {
        MAIN_EXECUTOR.execute(() -> mProgressView.setRotationY(rotate));
    }

    /**
     * Shows 3, then on a worker thread waits 500 ms, turns edge-on, swaps to 2, turns back, waits
     * 500 ms and does the same for 1, about 1600 ms in all. Each swap happens while the image is
     * edge-on, and the image stays on 1 until processResult hides it.
     */
    public void progress() {
        mProgressView.setVisibility(View.VISIBLE);
        mProgressView.setImageResource(R.drawable.num_3);
        // Clears the angle of 360 degrees left by the previous countdown.
        mProgressView.setRotationY(0);

        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                sleep(500);
                rotateProgressImage(0);

                setProgressImage(R.drawable.num_2);
                rotateProgressImage(270);
                sleep(500);

                rotateProgressImage(0);
                setProgressImage(R.drawable.num_1);
                rotateProgressImage(270);
            }
        });
        executor.shutdown();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings opens through the result launcher, so chgSetting sees what the settings screen
        // returns.
        if (item.getItemId() == R.id.action_settings) {
            Intent i = new Intent(this, SettingActivity.class);
            mStartForResult.launch(i);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registered as a field initializer, which runs while the activity is constructed and before
     * it starts, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> mStartForResult =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if(result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();

                        if(data != null)
                            chgSetting(data);
                    }
                }
        });

    /**
     * For "confirm" it rereads the stored settings, applies sound and shake at once and relabels
     * the visible slots; a new theme, a newly chosen locale or any changed name restarts the
     * activity. For "reset" it goes back to two players and the stored device locale, then always
     * restarts. Any other key, or none, changes nothing.
     */
    private void chgSetting(Intent data) {
        String key = data.getStringExtra(SettingActivity.SETTING_ACTIVITY_RESULT);

        if(key != null &&key.equals("confirm")) {
            String theme = PREFERENCES.getString("theme", "Default"); // (디폴트 : Default)
            boolean sound = PREFERENCES.getBoolean("sound", true); // (디폴트 : true)
            boolean shake = PREFERENCES.getBoolean("shake", true); // (디폴트 : true)
            String locale = PREFERENCES.getString("locale", "undefined");

            String[] tempName = new String[MAX_PARTICIPANT];
            tempName[0] = PREFERENCES.getString("nameP1", getString(R.string.nameP1));
            tempName[1] = PREFERENCES.getString("nameP2", getString(R.string.nameP2));
            tempName[2] = PREFERENCES.getString("nameP3", getString(R.string.nameP3));
            tempName[3] = PREFERENCES.getString("nameP4", getString(R.string.nameP4));
            tempName[4] = PREFERENCES.getString("nameP5", getString(R.string.nameP5));

            String pmAndroid = PREFERENCES.getString("nameAndroid", getString(R.string.nameAndroid));

            if(mBSound != sound) {
                mBSound = sound;
            }

            if(mBShake != shake) {
                mBShake = shake;
                mShakeDetector.setShakeTf(shake);
            }


            boolean bNameChg = false;
            if(!mPlayNameAndroid.equals(pmAndroid)) {
                mPlayNameAndroid = pmAndroid;
                bNameChg = true;
            }

            for(int i=0; i < MAX_PARTICIPANT; i++) {
                if(!mPlayName[i].equals(tempName[i])) {
                    mPlayName[i] = tempName[i];
                    bNameChg = true;
                }
            }

            // Relabels only the slots on screen, max(2, mParticipantCnt) of them, with the device
            // name in slot 1 for one player.
            int loopCnt = (mParticipantCnt < 2) ? 2 : mParticipantCnt;
            for(int i=0; i < loopCnt; i++) {
                if(mParticipantCnt == 1 && i == 1)
                    mTview[i].setText(mPlayNameAndroid);
                else
                    mTview[i].setText(mPlayName[i]);
            }

            // mStrTheme holds the theme getTheme last applied; a locale of "undefined" means none
            // was chosen, so it never forces a restart.
            if((mStrTheme != null && !mStrTheme.equals(theme)) ||
               (!locale.equals("undefined") && !mLocale.equals(locale)) ||
               bNameChg) {
                // A fresh instance rereads preferences, theme and locale through onCreate.
                Intent firstActivity = new Intent(this, MainActivity.class);
                startActivity(firstActivity);
                finish();
            }

        } else if(key != null && key.equals("reset")) {
            // setProgress fires onProgressChanged, which rebuilds the views for two players;
            // onPause then saves the count, so the restarted instance comes up with two players.
            if(mParticipantCnt != 2) {
                mParticipantCnt = 2;
                SeekBar seekBar = findViewById(R.id.seekBar);
                seekBar.setProgress(mParticipantCnt-1);
            }

            String locale = PREFERENCES.getString("SYSTEM_LOCALE", "undefined");

            if(mLocale != null && !mLocale.equals(locale)) {
                mLocale = locale;
                setLocale();
            }

            Intent firstActivity = new Intent(this, MainActivity.class);
            startActivity(firstActivity);
            finish();
        }
    }

    /**
     * Loads a banner from com.google.android.gms.ads on each call. When it loads it is shown and
     * any com.facebook.ads banner is hidden; when it fails it is hidden and a BANNER_HEIGHT_90
     * com.facebook.ads banner is added to the container and loaded instead.
     */
    public void advertise() {
        mAdViewContainer = findViewById(R.id.adViewContainer);
        mAdMobAdView = findViewById(R.id.adMobAdView);
        mAdMobAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if(mMetaAdView != null && mMetaAdView.getVisibility() != View.GONE)
                    mMetaAdView.setVisibility(View.GONE);
                if(mAdMobAdView != null && mAdMobAdView.getVisibility() != View.VISIBLE)
                    mAdMobAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if(mAdMobAdView != null)
                    mAdMobAdView.setVisibility(View.GONE);

                String adId = "YOUR_PLACEMENT_ID";

                // For ar and fa the content view is set again with the same container, so the
                // banner of an earlier failure is replaced rather than stacked.
                if(mMetaAdView != null) {
                    mAdViewContainer.removeView(mMetaAdView);
                    mMetaAdView.destroy();
                }

                mMetaAdView = new com.facebook.ads.AdView(mThis, adId, AdSize.BANNER_HEIGHT_90);
                mAdViewContainer.addView(mMetaAdView);
                mMetaAdView.loadAd();
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdMobAdView.loadAd(adRequest);
    }

    /**
     * Logs at error level under a fixed tag, with NULL for a null message, e.g. log(5) writes
     * "[5]".
     */
    public void log(Object msg) {
        Log.e("USER_LOG : ", "["+(msg == null ? "NULL" : msg.toString())+"]");
    }

    /**
     * Writes "[key=msg]" with NULL for either null part, e.g. log("n", 3) writes "[n=3]".
     */
    public void log(Object key, Object msg) {
        Log.e("USER_LOG : ", "["+(key == null ? "NULL" : key.toString())+"="+(msg == null ? "NULL" : msg.toString())+"]");
    }

    /**
     * Shows a long Snackbar on the root view of the main layout, with "null" in place of a null
     * message; its "Action" button has no listener.
     */
    public void snakbar(String msg) {
        Snackbar.make(findViewById(R.id.constraintLayout).getRootView(), (msg == null ? "null" : msg), Snackbar.LENGTH_LONG).setAction("Action", null).show();
    }
}
