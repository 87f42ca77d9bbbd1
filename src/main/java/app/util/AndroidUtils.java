/*
 * Groups stateless Android helpers for the app's screens: launching intents to dial, share, view
 * links and PDFs or open the store listing; showing and hiding the soft keyboard; formatting and
 * parsing UK currency; reading device, OS and app version details; and parsing URI query strings.
 * Intent helpers that take an ActionCallback go through startChooserOrFallback, so the callback
 * runs when no activity resolves or starting the intent throws. The only shared state is one UK
 * currency NumberFormat used by both parseCurrency and formatCurrency; NumberFormat is not
 * synchronised, so those calls share one mutable formatter.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.booking.messages.OsDeprecationNotice;
import app.ui.ActionCallback;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.rennevo.RenneVo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;

import app.logging.ErrorLogger;

import uk.co.patient.rennevo.R;

public final class AndroidUtils {
    /**
     * Locale.UK gives a pound-sign formatter with two decimals, e.g. 12.5 formats as "£12.50".
     */
    private static NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.UK);

    // Starts the intent if a handler resolves, otherwise (or on failure) runs the fallback callback.
    private static void startChooserOrFallback(Context context, String chooserTitle, ActionCallback actionCallback, Intent intent) {
        try {
            // The chooser built here is used only for the resolve check; the unwrapped intent is
            // the one actually started.
            if (Intent.createChooser(intent, chooserTitle).resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                actionCallback.call();
            }
        } catch (Exception unused) {
            // Any exception while resolving or starting, including a null Context, also ends in
            // the callback.
            actionCallback.call();
        }
    }

    public static void showKeyboard(Context context, View view) {
        if (view != null) {
            // Focus is requested first so the keyboard has a target; a null view skips this but
            // the keyboard is still toggled.
            view.requestFocus();
        }
        InputMethodManager inputMethodManager = context != null ? (InputMethodManager) context.getSystemService("input_method") : null;
        if (inputMethodManager != null) {
            // toggleSoftInput flips the current state, so calling this while the keyboard is
            // already shown can hide it.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    public static void copyToClipboard(Context context, String text) {
        // Unlike the keyboard helpers, this needs a non-null Context.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", text));
        }
    }

    public static void dialPhone(Context context, String phoneNumber, ActionCallback actionCallback) {
        // The number is appended unencoded, e.g. "0123" gives "tel:0123"; a null number makes
        // concat throw before any fallback can run.
        Uri parse = Uri.parse("tel:".concat(phoneNumber));
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(parse);
        // DIAL only opens the dialer with the number filled in; it does not place the call.
        startChooserOrFallback(context, "", actionCallback, intent);
    }

    public static void shareText(Context context, String subject, String text, String chooserTitle, ActionCallback actionCallback) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", text);
        startChooserOrFallback(context, chooserTitle, actionCallback, intent);
    }

    public static Float parseCurrency(String text) {
        try {
            // The text must be in UK currency form, e.g. "£12.50" yields 12.5, while "12.50"
            // without the pound sign fails to parse and returns null.
            return Float.valueOf(currencyFormat.parse(text).floatValue());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void shareTextChooser(Context context, String text) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setType("text/*");
        // There is no fallback here: startActivity throws if nothing handles the chooser, and the
        // null title leaves the chooser's default heading.
        context.startActivity(Intent.createChooser(intent, (CharSequence) null));
    }

    public static String getAppVersion(Activity activity) {
        try {
            // Any failure, such as a missing package entry, returns null; a null versionName
            // becomes the text "null" through String.valueOf.
            return String.valueOf(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (Exception unused) {
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        // The Context must be non-null; getActiveNetworkInfo is null when no network is active,
        // which reads as not connected.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static Bitmap drawableToBitmap(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // The bitmap takes the drawable's intrinsic size; drawables without one report -1, and
        // createBitmap then throws.
        Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return createBitmap;
    }

    // Joins the prefix, device name, OS version and app version with ":~:".
    public static String buildDeviceInfo(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(":~:");
        // Tablet detection comes from RenneVo.isTablet, the same test getDeviceName uses.
        sb.append(RenneVo.isTablet() ? "Tablet " : "");
        sb.append(Build.MANUFACTURER);
        sb.append(" ");
        sb.append(Build.MODEL);
        sb.append(":~:");
        sb.append("Android ");
        sb.append(Build.VERSION.RELEASE);
        sb.append(":~:");
        sb.append("2.9.0.1");
        return sb.toString();
    }

    private static void onReviewFlowComplete(ReviewManager reviewManager, Activity activity, Task task) {
        // A failed request is ignored, so the review sheet simply does not appear.
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
        }
    }

    public static String getDeviceName() {
        if (RenneVo.isTablet()) {
            return "Tablet " + Build.MANUFACTURER + " " + Build.MODEL;
        }
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String formatPrice(Float price) {
        if (price == null) {
            return "";
        }
        try {
            // Only strictly positive prices are formatted; 4.5 gives "£4.50" while 0 or a negative
            // value gives "Free".
            if (price.floatValue() > 0.0f) {
                return formatCurrency(price);
            }
            return "Free";
        } catch (Exception unused) {
            return "";
        }
    }

    public static OsDeprecationNotice findOsVersion(String osVersion) {
        // Tries OS_7 through OS_11 in order with a case-insensitive match; a null or unmatched
        // osVersion falls through to DEFAULT.
        OsDeprecationNotice osDeprecationNotice = OsDeprecationNotice.OS_7;
        if (osDeprecationNotice.getOsVersion().equalsIgnoreCase(osVersion)) {
            return osDeprecationNotice;
        }
        OsDeprecationNotice osDeprecationNotice2 = OsDeprecationNotice.OS_8;
        if (osDeprecationNotice2.getOsVersion().equalsIgnoreCase(osVersion)) {
            return osDeprecationNotice2;
        }
        OsDeprecationNotice osDeprecationNotice3 = OsDeprecationNotice.OS_9;
        if (osDeprecationNotice3.getOsVersion().equalsIgnoreCase(osVersion)) {
            return osDeprecationNotice3;
        }
        OsDeprecationNotice osDeprecationNotice4 = OsDeprecationNotice.OS_10;
        if (osDeprecationNotice4.getOsVersion().equalsIgnoreCase(osVersion)) {
            return osDeprecationNotice4;
        }
        OsDeprecationNotice osDeprecationNotice5 = OsDeprecationNotice.OS_11;
        if (osDeprecationNotice5.getOsVersion().equalsIgnoreCase(osVersion)) {
            return osDeprecationNotice5;
        }
        return OsDeprecationNotice.DEFAULT;
    }

    public static HashMap<String, String> parseQueryParams(Uri uri) throws UnsupportedEncodingException {
        HashMap<String, String> hashMap = new HashMap<>();
        // The query stays encoded so '&' and '=' inside values do not break the split; each part
        // is decoded only afterwards.
        String query = uri.getEncodedQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int indexOf = pair.indexOf("=");
                // A pair without '=' becomes a key with an empty value, e.g. "flag" maps flag to
                // ""; an empty query gives one entry with an empty key.
                if (indexOf < 0) {
                    hashMap.put(URLDecoder.decode(pair, "UTF-8"), "");
                    continue;
                }
                // Splits at the first '=', so "a=b=c" maps a to "b=c" and "a=" maps a to "";
                // URLDecoder also turns '+' into a space, and a repeated key keeps its last value.
                String value = pair.length() > indexOf + 1 ? URLDecoder.decode(pair.substring(indexOf + 1), "UTF-8") : "";
                hashMap.put(URLDecoder.decode(pair.substring(0, indexOf), "UTF-8"), value);
            }
        }
        return hashMap;
    }

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Translucency is cleared and the window draws the bar background itself so that
        // setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Sets the visibility flags as a whole, replacing any others, so the status icons turn
        // dark on the white bar.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.white));
    }

    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            view.requestFocusFromTouch();
        }
        InputMethodManager inputMethodManager = context != null ? (InputMethodManager) context.getSystemService("input_method") : null;
        // Hiding needs the view's window token, so nothing happens when view is null.
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void launchInAppReview(Activity activity) {
        if (activity != null) {
            try {
                // Creating the manager or requesting the flow may throw, which is logged rather
                // than passed on; the result arrives later in onReviewFlowComplete.
                ReviewManager reviewManager = ReviewManagerFactory.create(activity);
                reviewManager.requestReviewFlow().addOnCompleteListener(task -> onReviewFlowComplete(reviewManager, activity, task));
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    public static void openUrl(Context context, String chooserTitle, String url, ActionCallback actionCallback) {
        // Uri.parse does not validate the text, so a malformed url reaches the callback only if no
        // activity resolves or starting throws.
        startChooserOrFallback(context, chooserTitle, actionCallback, new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    public static void openPdf(Context context, String chooserTitle, File file, ActionCallback actionCallback) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // The authority must match a FileProvider declared by the app; otherwise getUriForFile
        // throws here, outside the fallback path.
        Uri uri = FileProvider.getUriForFile(context, "uk.co.patient.rennevo.provider", file);
        // The read grant lets the receiving viewer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/pdf");
        startChooserOrFallback(context, chooserTitle, actionCallback, intent);
    }

    public static void openPlayStore(Context context) throws ActivityNotFoundException {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=uk.co.patient.rennevo"));
        // Pinned to the Play Store package, so ActivityNotFoundException reaches the caller when
        // it is absent; NEW_TASK allows starting from a non-activity Context.
        intent.setPackage("com.android.vending");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String formatCurrency(Object amount) {
        try {
            // Only Numbers are formattable; any other object makes format throw
            // IllegalArgumentException, which this catch does not cover.
            return currencyFormat.format(amount);
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    public static String getOsName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static boolean isSupported() {
        return true;
    }

    public static boolean isSmallScreen(Context context) {
        try {
            // Reads a resource flag; a missing resource or any other failure yields false.
            return context.getResources().getBoolean(R.bool.isSmallestResolution);
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean isOreoOrLater() {
        // True from API 26 (Oreo) upward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
