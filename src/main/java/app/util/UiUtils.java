/*
 * Collects stateless helpers for screen units, toasts, display strings, colors, the soft keyboard,
 * JSON files, search highlighting, battery level and network state. Most of them read resources or
 * system services through QiDianApp.instance and so need the application to be running; the rest
 * work on the Context, View or WindowManager they are given.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.ColorInt;

import com.google.gson.Gson;
import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;

import app.analytics.AppUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiUtils {
    public static DisplayMetrics displayMetrics() {
        return QiDianApp.instance.getResources().getDisplayMetrics();
    }

    public static int dipToPx(float dp) {
        // Adds 0.5 with the sign of dp, rounding half away from zero: 3dp at density 1.5 gives 5,
        // and -3dp gives -5.
        return (int) ((dp * displayMetrics().density) + ((dp >= 0.0f ? 1 : -1) * 0.5f));
    }

    public static int spToPx(int sp) {
        // Uses scaledDensity, which follows the user's font size; it always adds +0.5, so negative
        // values round differently than in dipToPx.
        return (int) ((sp * displayMetrics().scaledDensity) + 0.5f);
    }

    public static int dpToPxInt(int dp) {
        // Integer form of dipToPx with the same rounding; 148dp at density 2 gives 296.
        return (int) ((dp * displayMetrics().density) + ((dp >= 0 ? 1 : -1) * 0.5f));
    }

    public static void showToastText(String toast) {
        Toast.makeText(QiDianApp.instance, toast, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(int res) {
        Toast.makeText(QiDianApp.instance, QiDianApp.instance.getString(res), Toast.LENGTH_SHORT).show();
    }

    public static String formatFansCount(int count) {
        // nextInt(1200000) % 900001 falls in 0..900000, so c is count plus 300000 to 1200000,
        // divided by 10000; count 0 with a draw of 0 gives 30.0.
        float c = ((new Random().nextInt(1200000) % 900001) + 300000 + count) / 10000.0f;
        String w = new DecimalFormat("##0.0").format(c);
        return String.format(QiDianApp.getAppString(R.string.fans_of_size), w);
    }

    public static String formatScore(double score) {
        String result;
        try {
            double score2 = score * 10.0d;
            // Scales by 10, rounds, divides by 100 and adds 2: a score of 5.0 becomes 50, then
            // 0.5, then 2.5.
            long tmp = Math.round(score2);
            double s2 = tmp / 100.0d;
            double s3 = s2 + 2.0d;
            if (s3 < 10.0d) {
                result = new DecimalFormat("0.0").format(s3);
            } else {
                // Any value of 10 or more is shown as 9.9.
                result = new DecimalFormat("0.0").format(9.899999618530273d);
            }
        } catch (Exception e) {
            result = "";
        }
        // A score that formats as zero is returned empty.
        if ("0".equals(result) || "0.0".equals(result)) {
            return "";
        }
        if ("10.0".equals(result)) {
            return "9.9";
        }
        return result;
    }

    /**
     * The score as formatScore shows it, or "0" when it shows none, so it always parses as a float.
     */
    public static String formatStar(float star) {
        String score = formatScore(star);
        return score.isEmpty() ? "0" : score;
    }

    public static int getScreenHeight(WindowManager windowManager) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static boolean isDarkColor(@ColorInt int color) {
        // Returns true when the weighted luminance is above 60% of full, that is, for light
        // colors: white gives darkness 0 and true, black gives 1 and false.
        double darkness = 1.0d - ((((Color.red(color) * 0.299d) + (Color.green(color) * 0.587d)) + (Color.blue(color) * 0.114d)) / 255.0d);
        return darkness < 0.4d;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static <T> T readJson(String path, Class<T> cls) {
        String Result = "";
        String JsonPath = StoragePaths.root + path;
        try {
            FileInputStream fIn = new FileInputStream(JsonPath);
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(fIn));
            while (true) {
                String line = bufReader.readLine();
                if (line == null) {
                    break;
                }
                // Lines are joined without line breaks, which JSON allows between tokens but not
                // inside string values.
                Result = Result + line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A read error is only printed; whatever text was read by then is still passed to Gson.
        return new Gson().fromJson(Result, cls);
    }

    public static SpannableString highlightMatches(String label, String keyword) {
        int color = QiDianApp.instance.getResources().getColor(R.color.qd_col_FE4D55);
        String pattern = AppUtils.localize(keyword);
        SpannableString spannableString = new SpannableString(label);
        try {
            // The keyword is quoted so its regex characters match literally, and it is searched
            // for in the lowercase label; spans go on the original label at the same offsets.
            Pattern replacePattern = Pattern.compile(Pattern.quote(pattern));
            SpannableString spannableText = new SpannableString(label.toLowerCase());
            Matcher matcher = replacePattern.matcher(spannableText);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
        }
        return spannableString;
    }

    public static int getBatteryLevel(Context context) {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // A null receiver returns the last sticky battery broadcast without registering anything.
        Intent intent = context.registerReceiver(null, intentFilter);
        // Returns the raw level extra, not scaled to a percentage, or -1 when there is no
        // broadcast or no extra.
        return intent != null ? intent.getIntExtra("level", -1) : -1;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) QiDianApp.instance.getSystemService("connectivity");
        if (manager != null) {
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            // True only when there is an active network and it reports connected.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        return false;
    }
}
