/*
 * Hosts four tab fragments in one container and switches between them with show and hide
 * transactions, so all four stay added at once. initData builds the array through createFragments,
 * which subclasses override, adds every fragment in one transaction and then shows tab 0. vTabs
 * and mFragments share indexes: the tab at index i controls the fragment at index i. showTab needs
 * both arrays filled, so vTabs from initView and mFragments from initData must be set before it
 * runs. onClick maps each tab view id to its index.
 */
package com.velriria.taobaoke;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.module.my.MyFragment;
import com.velriria.taobaoke.module.news.NewsFragment;
import com.velriria.taobaoke.module.product.ProductFragment;
import com.velriria.taobaoke.module.shop.ShopFragment;
import com.velriria.taobaoke.util.ContentView;

/**
 * 主页：商城、产品、资讯、我的
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseMVCActivity {

    /**
     * Tab labels by index: 0 shop, 1 product, 2 news, 3 my. The array must match mFragments in
     * length, since showTab walks both with one counter.
     */
    TextView[] vTabs;
    Fragment[] mFragments;

    @Override
    public void initView() {
        vTabs = new TextView[]{findViewById(R.id.main_shop), findViewById(R.id.main_product),
                findViewById(R.id.main_news), findViewById(R.id.main_my)};
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mFragments = createFragments();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // 恢复时换成新的碎片（旧的丢了各自的设置）
        for (Fragment fragment : manager.getFragments()) {
            transaction.remove(fragment);
        }
        // Every fragment is added rather than replaced, so each keeps its view and state while
        // hidden, and showTab only toggles visibility.
        for (Fragment fragment : mFragments) {
            transaction.add(R.id.main_container, fragment);
        }
        transaction.commit();
        // showTab commits its own transaction after this one; commits run in order, so its show
        // and hide calls act on fragments that are already added.
        showTab(0);
    }

    /** The four tabs' fragments, in the order of main_shop, main_product, main_news, main_my. */
    protected Fragment[] createFragments() {
        return new Fragment[]{new ShopFragment().setNewMainMode(false), new ProductFragment(),
                new NewsFragment(), new MyFragment()};
    }

    /**
     * Shows the fragment at index and hides every other one in a single transaction, then marks
     * the matching tab selected and red and the rest in body colour. Example: index 2 shows
     * mFragments[2] and hides 0, 1 and 3. An index outside 0..3 hides all fragments and selects no
     * tab.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
            vTabs[i].setSelected(i == index);
            vTabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.color_text_selected_red : R.color.color_text_body));
        }
        transaction.commit();
    }

    @Override
    @OnClick({R.id.main_shop, R.id.main_product, R.id.main_news, R.id.main_my})
    public void onClick(View view) {
        // Each case passes that view's position in vTabs; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.main_shop:
                showTab(0);
                break;
            case R.id.main_product:
                showTab(1);
                break;
            case R.id.main_news:
                showTab(2);
                break;
            case R.id.main_my:
                showTab(3);
                break;
        }
    }
}
