package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link that the server sent for the user (for example the page of a service notice) in
 * whatever app handles it. Throws when no app can open it; callers show a try-again message.
 */
public final class IntentLauncher {

    private IntentLauncher() {
    }

    public static void launch(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
