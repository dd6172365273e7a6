/*
 * Order details screen with a tab bar of four fixed labels and a back view that closes it.
 * initView builds the tab entries in display order and hands them to the tab layout.
 */
package com.velriria.taobaoke.module.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.widget.CommonTabEntity;

import java.util.ArrayList;

@ContentView(R.layout.my_activity_order_details)
public class OrderDetailsActivity extends BaseMVCActivity {

    @BindView(R.id.orderDetails_tab)
    CommonTabLayout vTabLayout;

    @BindView(R.id.orderDetails_viewPager)
    ViewPager vViewPager;

    @Override
    public void initView() {
        // The order of the adds fixes each tab's index: 0 is all, 1 paid, 2 settled and 3 expired.
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(new CommonTabEntity("全部"));
        tabList.add(new CommonTabEntity("已付款"));
        tabList.add(new CommonTabEntity("已结算"));
        tabList.add(new CommonTabEntity("已失效"));
        vTabLayout.setTabData(tabList);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.orderDetails_back})
    @Override
    public void onClick(View view) {
        // Only the back view is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.orderDetails_back:
                finish();
                break;
        }
    }
}
