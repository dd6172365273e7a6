/*
 * Starts BrowserActivity with a fixed coupon link and an optional title, then uses Robolectric's
 * ShadowWebView to check the URL loaded and which title shows once the page reports its own. It
 * also checks that the back button finishes the activity.
 */
package com.velriria.taobaoke.widget;

import android.content.Intent;
import android.webkit.WebView;

import com.velriria.taobaoke.AppTest;
import com.velriria.taobaoke.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowserActivityTest extends AppTest {

    private BrowserActivity open(String title) {
        return start(BrowserActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("url", "https://uland.taobao.com/coupon/edetail?itemId=560000000109").putExtra("title", title));
    }

    /** The browser loads the link under the given title, or the page's own title, and goes back. */
    @Test
    public void opensLinkWithItsTitle() {
        BrowserActivity browser = open("领券");
        ShadowWebView web = shadowOf((WebView) browser.findViewById(R.id.browser_webview));
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=560000000109", web.getLastLoadedUrl());
        // Calls the chrome client directly with a null view, standing for the page reporting its
        // title. A title passed in the Intent must win over it.
        web.getWebChromeClient().onReceivedTitle(null, "优惠券");
        assertEquals("领券", text(browser, R.id.browser_title));
        click(browser, R.id.browser_back);
        assertTrue(browser.isFinishing());

        // With no title extra, the page's reported title is what shows.
        BrowserActivity untitled = open(null);
        shadowOf((WebView) untitled.findViewById(R.id.browser_webview)).getWebChromeClient().onReceivedTitle(null, "优惠券");
        assertEquals("优惠券", text(untitled, R.id.browser_title));
    }
}
