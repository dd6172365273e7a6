/*
 * Reuses the four-tab screen with other fragments: two shop fragments in new-main mode, one of
 * them with Taobao mode off, then search and my.
 */
package com.velriria.taobaoke;

import android.support.v4.app.Fragment;

import com.velriria.taobaoke.module.my.MyFragment;
import com.velriria.taobaoke.module.search.SearchFragment;
import com.velriria.taobaoke.module.shop.ShopFragment;
import com.velriria.taobaoke.util.ContentView;

/**
 * 新主页：淘宝、京东、搜索、我的
 */
@ContentView(R.layout.activity_main)
public class MainV2Activity extends MainActivity {

    @Override
    public void initView() {
        super.initView();
        vTabs[0].setText("淘宝");
        vTabs[1].setText("京东");
        vTabs[2].setText("搜索");
    }

    @Override
    protected Fragment[] createFragments() {
        // Index i here is shown by tab vTabs[i], so this order must match the labels set in
        // initView.
        return new Fragment[]{new ShopFragment().setNewMainMode(true), new ShopFragment().setTaobaoMode(false).setNewMainMode(true),
                new SearchFragment(), new MyFragment()};
    }
}
