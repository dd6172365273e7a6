// Stand-in for the JD Kepler SDK's KeplerApiManager: opens JD pages with a view intent (no JD app or SDK here).
package com.kepler.jd.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

import org.json.JSONException;

public class KeplerApiManager {

    private static final String ORDER_LIST_URL = "https://wqs.jd.com/order/orderlist_merge.shtml";
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    /** The exceptions are declared as the SDK declares them; this stand-in throws neither. */
    public void openJDUrlPage(String url, KeplerAttachParameter parameter, Context context, OpenAppAction action, int timeout)
            throws KeplerBufferOverflowException, JSONException {
        open(url, context);
    }

    public void openOrderListPage(KeplerAttachParameter parameter, Context context, OpenAppAction action, int timeout)
            throws KeplerBufferOverflowException, JSONException {
        open(ORDER_LIST_URL, context);
    }

    /** Opens the page with a view intent; an empty link, or one that nothing can open, is left unopened. */
    private static void open(String url, Context context) {
        if (url == null || url.isEmpty()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app for the page
        }
    }
}
