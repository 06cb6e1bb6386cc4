/*
 * Static helpers with no shared state, each taking the caller's context. They cover a connectivity
 * check, a spinner dialog that cannot be cancelled and its dismissal, which accepts null, and
 * intents that share text through the system chooser or open the store page. shareApp is shareText
 * applied to a URL.
 */
package in.cydenix.ariseappstore.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Helpers shared by the screens: network check, progress dialog, sharing and rating.
 */
public class Utils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which reports false; an active network that is not yet
        // connected also reports false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows a spinner that the user cannot cancel; the caller dismisses it when its read ends.
     */
    public static Dialog showProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void dismissProgressDialog(Dialog dialog) {
        // Accepts null or an already closed dialog, so callers can run it on every exit path, a
        // failed read included.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void shareApp(Context context, String appUrl) {
        shareText(context, appUrl);
    }

    /**
     * Opens this app's store page in the market app, or on the web when no app handles market
     * links.
     */
    public static void rateApp(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.PLAY_STORE_URL + context.getPackageName())));
        }
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the title to the system; what is started is the chooser, not
        // a single app.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
