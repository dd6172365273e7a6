/*
 * Checks the splash countdown and where it leads, with and without a saved user, then the tab
 * switching of the two main screens. splash() drives the splash screen on the main looper's
 * virtual clock. tabs() is called once per tab click and checks that exactly one of the four
 * fragments is shown and that the clicked tab is selected.
 */
package com.velriria.taobaoke;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velriria.taobaoke.module.main.LoginActivity;
import com.velriria.taobaoke.module.my.MyFragment;
import com.velriria.taobaoke.module.news.NewsFragment;
import com.velriria.taobaoke.module.product.ProductFragment;
import com.velriria.taobaoke.module.search.SearchFragment;
import com.velriria.taobaoke.module.shop.ShopFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartAndMainTest extends AppTest {

    private SplashActivity splash() {
        SplashActivity splash = start(SplashActivity.class);
        assertEquals("3秒", text(splash, R.id.splash_countDownTime));
        // Advances the virtual clock by one second and runs whatever became due; the label drops
        // from three seconds to two, and nothing has been started yet.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2秒", text(splash, R.id.splash_countDownTime));
        assertNull(next(splash));
        // Two more seconds make three in all, by which point the screen has finished and started
        // its next activity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return splash;
    }

    /** The splash image and countdown, then login when nobody is saved. */
    @Test
    public void splashCountsDownToLogin() {
        SplashActivity splash = splash();
        // The expected image path is the ad_code of the first entry in banner list "51316" of the
        // server data.
        String image = api.data().getJSONObject("banners").getJSONArray("51316").getJSONObject(0).getString("ad_code");
        // The trailing comma in the check ends the uri field of the controller's text, so a longer
        // path would not match.
        assertTrue(((SimpleDraweeView) splash.findViewById(R.id.splash_img)).getController().toString()
                .contains("uri=http://api.example/" + image + ","));
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    /** A saved user goes straight to the main screen. */
    @Test
    public void splashOpensMainForSavedUser() {
        signIn();
        assertEquals(MainActivity.class.getName(), next(splash()).getComponent().getClassName());
    }

    private List<Fragment> tabs(FragmentActivity main, int tab, int shown) {
        click(main, tab);
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // All four fragments stay added, and switching only hides and shows them, so index i is
        // the same fragment on every call.
        assertEquals(4, fragments.size());
        // For example, with shown 2, fragments 0, 1 and 3 must be hidden and fragment 2 must not
        // be.
        for (int i = 0; i < 4; i++) assertEquals(i == shown, !fragments.get(i).isHidden());
        assertTrue(((TextView) main.findViewById(tab)).isSelected());
        return fragments;
    }

    /** MainActivity switches shop, product, news and my. */
    @Test
    public void mainSwitchesFragments() {
        signIn();
        MainActivity main = start(MainActivity.class);
        List<Fragment> f = tabs(main, R.id.main_shop, 0);
        assertTrue(f.get(0) instanceof ShopFragment && f.get(1) instanceof ProductFragment
                && f.get(2) instanceof NewsFragment && f.get(3) instanceof MyFragment);
        tabs(main, R.id.main_news, 2);
        tabs(main, R.id.main_product, 1);
        // A tab clicked earlier is no longer selected.
        assertFalse(main.findViewById(R.id.main_shop).isSelected());
        tabs(main, R.id.main_my, 3);
    }

    private String title(Fragment shop) {
        return ((TextView) shop.getView().findViewById(R.id.shop_title)).getText().toString();
    }

    /** MainV2Activity switches Taobao shop, JD shop, search and my. */
    @Test
    public void mainV2SwitchesFragments() {
        signIn();
        MainV2Activity main = start(MainV2Activity.class);
        // This screen relabels the product tab, and index 1 holds a second shop screen.
        assertEquals("京东", text(main, R.id.main_product));
        List<Fragment> f = tabs(main, R.id.main_product, 1);
        // The first two tabs both have a shop_title view and are told apart by its text.
        assertEquals("淘宝好券", title(f.get(0)));
        assertEquals("京东好券", title(f.get(1)));
        assertTrue(f.get(2) instanceof SearchFragment && f.get(3) instanceof MyFragment);
        tabs(main, R.id.main_news, 2);
        tabs(main, R.id.main_my, 3);
        tabs(main, R.id.main_shop, 0);
    }
}
