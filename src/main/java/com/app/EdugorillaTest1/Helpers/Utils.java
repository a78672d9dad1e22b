/*
 * Static helpers for screens: device details as HTML, display size, keyboard hiding, snackbars,
 * number and text formatting, package and permission checks, and image loading into a circular
 * view.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import de.hdodenhof.circleimageview.CircleImageView;

public final class Utils {

    private Utils() {
    }

    public static String getDeviceInfo(String origin, String lang, String testName) {
        // An HTML fragment of bold labels separated by <br> breaks, for a view or message that
        // renders HTML.
        return "<b> Origin : </b> " + origin + " <br> <b> Test : </b> " + testName + " <br> <b> Language : </b> " + lang
                + " <br> <b> Device : </b> " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
                + " <br> <b> Android : </b> " + android.os.Build.VERSION.RELEASE + " <br>";
    }

    public static int getScreenWidth() {
        // Read from the system resources, not from an activity's context.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static void hideSoftKeyboardView(View view) {
        InputMethodManager input_method_manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (input_method_manager != null) {
            // Uses the window token of the given view, so pass a view attached to the window that
            // shows the keyboard.
            input_method_manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSnackBarPersistance(View view, String message) {
        // LENGTH_INDEFINITE keeps the bar until it is dismissed or replaced, as
        // onSnackbarActionClicked does.
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    public static void showSnackBarLong(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * A snackbar's action closes it.
     */
    public static void onSnackbarActionClicked(Snackbar snackbar, View view) {
        snackbar.dismiss();
    }

    /**
     * Counter text with thousands separators, for example 12345 as "12,345".
     */
    public static String changeFormat(int number) {
        // DecimalFormat takes the default locale, so the separator follows the locale set by
        // LocaleHelper; negative numbers keep their minus sign.
        return new DecimalFormat("#,###").format(number);
    }

    public static boolean appInstalledOrNot(String package_name, Context context) {
        try {
            // Flags 0 asks for no extra data, since only existence matters; a missing package
            // throws NameNotFoundException, which gives false.
            context.getPackageManager().getPackageInfo(package_name, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void LoadImage(Context context, CircleImageView image_view, String url, int placeholder) {
        // The same placeholder shows while loading and when the load fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(image_view);
    }

    public static boolean checkPermissions(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whole minutes between two System.currentTimeMillis() values.
     */
    public static long getDuratinonInMin(long start_time, long end_time) {
        // Truncates, so 179999 ms is 2 minutes; a start after the end gives a negative count.
        return TimeUnit.MILLISECONDS.toMinutes(end_time - start_time);
    }

    /**
     * Each word with its first letter in upper case, for example "asha rao" as "Asha Rao".
     */
    public static String capitalize(String text) {
        if (text == null) return null;
        StringBuilder out = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            out.append(wordStart ? Character.toUpperCase(c) : c);
            // Only a letter at the start or after whitespace changes; other letters keep their
            // case, so "aSHA" becomes "ASHA".
            wordStart = Character.isWhitespace(c);
        }
        return out.toString();
    }
}
