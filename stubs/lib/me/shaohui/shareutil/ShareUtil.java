// Replacement for ShareUtil (me.shaohui.shareutil): hands the title and link to the system share sheet.
package me.shaohui.shareutil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import me.shaohui.shareutil.share.ShareListener;

public class ShareUtil {

    /**
     * Shares title, summary and link as text through the system sheet, where the user picks the app, so the
     * platform (1 QQ, 2 QZone, 3 WeChat, 4 WeChat moments) and the thumbnail are not used. Success is reported
     * once the sheet is started; failure when nothing can take it.
     */
    public static void shareMedia(Context context, int platform, String title, String summary, String targetUrl,
                                  Bitmap thumb, ShareListener listener) {
        StringBuilder text = new StringBuilder(title == null ? "" : title);
        if (!TextUtils.isEmpty(summary)) text.append('\n').append(summary);
        if (!TextUtils.isEmpty(targetUrl)) text.append('\n').append(targetUrl);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            if (listener != null) listener.shareFailure(e);
            return;
        }
        if (listener != null) listener.shareSuccess();
    }
}
