/*
 * Displays the invite-details layout without setting up any views or loading any data. Its only
 * behaviour is to close when the back view is clicked.
 */
package com.velriria.taobaoke.module.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.util.ContentView;

@ContentView(R.layout.my_activity_invite_details)
public class InviteDetailListActivity extends BaseMVCActivity {
    @Override
    public void initView() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.inviteDetails_back)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.inviteDetails_back) {
            finish();
        }
    }
}
