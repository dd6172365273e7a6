/*
 * Shows one node of an invite tree: a header with a user's phone, level, money, join date, invite
 * count and total income, plus a list of that user's invitees. Opened without an "id" extra, it
 * shows the current user's own invitees and hides the header container. Opened with an id, it
 * shows that user. Tapping a row drills down: levels below 3 open another instance of this screen,
 * and deeper levels open MyInviteDetailsActivity. Tapping the header opens the details for the
 * same user with the displayed total.
 */
package com.velriria.taobaoke.module.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.my.adapter.MyInviteV2Adapter;
import com.velriria.taobaoke.module.my.bean.MyInvite2Bean;
import com.velriria.taobaoke.util.ContentView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@ContentView(R.layout.my_activity_my_invite_v2)
public class MyInviteV2Activity extends BaseMVCActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.myInvite2_name)
    TextView vName;
    @BindView(R.id.myInvite2_level)
    TextView vLevel;
    @BindView(R.id.myInvite2_money)
    TextView vMoney;
    @BindView(R.id.myInvite2_time)
    TextView vTime;
    @BindView(R.id.myInvite2_invitePeopleNumText)
    TextView vPeopleNumText;
    @BindView(R.id.myInvite2_peopleNum)
    TextView vPeopleNum;
    @BindView(R.id.myInvite2_totalMoney)
    TextView vTotalMoney;
    @BindView(R.id.myInvite2_list)
    ListView vList;

    /**
     * -1 means no target was passed; initData then replaces it with the current user's id.
     */
    private int targetId = -1;
    /**
     * Comes from the "level" extra, default 1, and is used only to pick the level label.
     */
    private int mLevel;

    private MyInviteV2Adapter mAdapter;

    private MyInvite2Bean.ResBeanX.ResBean mResBean;

    @Override
    public void initView() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mAdapter = new MyInviteV2Adapter(thisActivity,new ArrayList<MyInvite2Bean.ResBeanX.ResBean>());
        vList.setOnItemClickListener(this);
        vList.setAdapter(mAdapter);

        targetId = getIntent().getIntExtra("id", -1);
        mLevel = getIntent().getIntExtra("level",1);
        // An id of 0 counts as given, which is why the test is >= 0 and not > 0.
        if (targetId >= 0) {
            vPeopleNumText.setText("下级用户");
        } else {
            targetId = App.getCurrentUser().getUser_id();
            // The hidden container also stops its click path, because a view with GONE visibility
            // receives no clicks.
            findViewById(R.id.myInvite2_userInviteContainer).setVisibility(View.GONE);
        }

        // uid is always the logged-in user, while user_id is the user whose invitees are shown.
        OkGo.<String>post("http://api.example/index.php/mobile/user/extension")
                .params("uid", App.getCurrentUser().getUser_id())
                .params("user_id", targetId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        MyInvite2Bean tempBean = JSON.parseObject(response.body(), MyInvite2Bean.class);
                        if (tempBean!=null){
                            if (tempBean.getRes()!=null){
                                // Rows are appended without clearing; this request runs once per
                                // screen and there is no refresh path.
                                mAdapter.addAll(tempBean.getRes().getRes());
                            }

                            if (tempBean.getRes()!=null&&tempBean.getRes().getUsers()!=null){
                                vName.setText(tempBean.getRes().getUsers().getMobile());
                                // Maps 1, 2 and 3 to first-, second- and third-level labels; any
                                // other value leaves the label empty.
                                vLevel.setText(mLevel==1?"一级":(mLevel==2?"二级":(mLevel==3?"三级":"")));
                                vMoney.setText(tempBean.getRes().getUsers().getYongmoney());
                                // reg_time is in seconds and is scaled to milliseconds; for
                                // example, 1500000000 becomes 1500000000000 ms, formatted as a
                                // date in the device's default time zone.
                                vTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(tempBean.getRes().getUsers().getReg_time()*1000L)));

                                vPeopleNum.setText(String.valueOf(tempBean.getRes().getUsers().getUser_invita()));

                                // Formats the income to two decimals; for example, 12.5 becomes
                                // "12.50".
                                vTotalMoney.setText(String.format("%1$.2f",Double.valueOf(tempBean.getRes().getUsers().getCumulativeincome())));

                            }
                        }
                    }
                });
    }

    @Override
    @OnClick({R.id.myInvite2_back,R.id.myInvite2_userInviteContainer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myInvite2_back:
                finish();
                break;
            case R.id.myInvite2_userInviteContainer:
                // Passes the total as currently displayed, so it is empty if tapped before the
                // response arrives.
                startActivity(new Intent(thisActivity,MyInviteDetailsActivity.class)
                        .putExtra("id",targetId)
                        .putExtra("total",vTotalMoney.getText().toString()));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyInvite2Bean.ResBeanX.ResBean item = mAdapter.getItem(position);
        // For example, a level-2 row opens a new screen that labels that user as second level,
        // while a level-3 row goes straight to the details list.
        if (item.getLevel()<3) {
            startActivity(new Intent(thisActivity, MyInviteV2Activity.class)
                    .putExtra("id", item.getUser_id())
                    .putExtra("level",item.getLevel()));
        }else{
            startActivity(new Intent(thisActivity,MyInviteDetailsActivity.class)
                    .putExtra("id", item.getUser_id()));
        }
    }
}
