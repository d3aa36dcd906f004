/*
 * Shows the outcome of a round: a message in tvResult and the visibility of the win, defeat and
 * replay views. Values can arrive before the view exists, through the Map constructor or the
 * setters, which keep them in fields. onCreateView applies the stored values after inflating, and
 * each setter also pushes its value to the view once that view is bound. Before inflating,
 * onCreateView applies the language saved under "locale" in MainActivity's preferences file, or
 * else the device language, so the layout's strings resolve in that language.
 */
package com.dorvivel.rockpaperscissors;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Locale;
import java.util.Map;

public class FragmentResult extends Fragment {
    public TextView tvResult;
    public ImageView ivResultBack;
    public View btWin, btDefeat, btReplay;

    public String resultMessage;
    public Integer winVisible, defeatVisible, replayVisible;

    public FragmentResult() { }
    /**
     * Map keys match the view ids. Each value is cast, so a missing key leaves its field null and
     * a value of another type throws ClassCastException. The Integer values are later passed to
     * View.setVisibility.
     */
    public FragmentResult(Map<String, Object> values) {
        resultMessage = (String)values.get("tvResult");
        winVisible = (Integer)values.get("bt_win");
        defeatVisible = (Integer)values.get("bt_defeat");
        replayVisible = (Integer)values.get("bt_replay");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // set language
        Context context = requireContext();
        SharedPreferences sf = context.getSharedPreferences(MainActivity.PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        // The "undefined" default means no language has been saved, so the device configuration
        // decides.
        String locale = sf.getString("locale", "undefined");    // default is undefined
        if (locale.equals("undefined")) {                  // default is undefined
            // Example: a device set to Chinese in Taiwan gives language zh and country TW, which
            // becomes zhTW. Any other device gives only its language code, such as en.
            locale = getResources().getConfiguration().locale.getLanguage();
            if (locale.equals("zh") && ("TW".equals(getResources().getConfiguration().locale.getCountry())))
                locale = "zhTW";
        }

        if (!locale.equals(getResources().getConfiguration().locale.getCountry())) {
            Locale localeLocal;
            // "zh_TW" and "zhTW" both give a Locale with country TW, as in MainActivity.setLocale.
            // Any other value is used as a bare language code.
            if (locale.equals("zh_TW") || locale.equals("zhTW")) // as country is TW, the local is only zh
                localeLocal = new Locale("zh", "TW");
            else
                localeLocal = new Locale(locale);
            // Both the process default and this fragment's Resources configuration change, so
            // strings looked up afterwards, including those in the layout inflated below, use the
            // chosen locale.
            Locale.setDefault(localeLocal);

            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(localeLocal);

            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        View view = inflater.inflate(R.layout.fragment_result, container, false);

        tvResult = view.findViewById(R.id.tvResult);
        ivResultBack = view.findViewById(R.id.ivResultBack);
        btWin = view.findViewById(R.id.bt_win);
        btDefeat = view.findViewById(R.id.bt_defeat);
        btReplay = view.findViewById(R.id.bt_replay);

        // The stored values are applied only when the message and both the win and defeat values
        // were supplied; otherwise the layout's own text and visibility stay.
        if ((resultMessage != null) && (winVisible != null) && (defeatVisible != null)) {
            tvResult.setText(resultMessage);
            btWin.setVisibility(winVisible);
            btDefeat.setVisibility(defeatVisible);
            btReplay.setVisibility(replayVisible);
        }

        return view;
    }

    public void setResultMessage(String message) {
        resultMessage = message;
        if (tvResult != null)       tvResult.setText(resultMessage);
    }

    public void setWinVisible(int visible) {
        winVisible = visible;
        if (btWin != null)          btWin.setVisibility(winVisible);
    }

    public void setDefeatVisible(int visible) {
        defeatVisible = visible;
        if (btDefeat != null)         btDefeat.setVisibility(defeatVisible);
    }

    public void setReplayVisible(int visible) {
        replayVisible = visible;
        if (btReplay != null)        btReplay.setVisibility(replayVisible);
    }

    /**
     * Returns the same codes that onCreateView derives from the device: the bare language code, or
     * zhTW for Chinese in Taiwan.
     */
    public String getLocale() {
        String locale = getResources().getConfiguration().locale.getLanguage();
        if ("zh".equals(locale) && ("TW".equals(getResources().getConfiguration().locale.getCountry()))) {
            locale = "zhTW";
        }
        return locale;
    }

    /**
     * Only the exact string zh_TW maps to country TW here; any other value becomes a language-only
     * Locale. Text already set on views is not redrawn, so only later resource lookups see the
     * change.
     */
    public void setLocale(String wantedLanguageCode) {
        Locale localeLocal;
        if (wantedLanguageCode.equals("zh_TW")) // as country is TW, the local is only zh
            localeLocal = new Locale("zh", "TW");
        else
            localeLocal = new Locale(wantedLanguageCode);
        Locale.setDefault(localeLocal);

        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(localeLocal);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

}
