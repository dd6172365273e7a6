/*
 * Collects free-text feedback and posts it together with the current user's id. A live counter
 * shows the typed length against 400. An empty box is refused locally with a toast. A 200 reply
 * shows a success toast and closes the screen, any other parsed reply shows the server's msg, and
 * a network failure shows a generic message.
 */
package com.velriria.taobaoke.module.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.velriria.taobaoke.module.news.bean.CodeMsgBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.StringUtils;
import com.velriria.taobaoke.util.ToastUtils;

/**
 * 我的反馈
 */
@ContentView(R.layout.my_activity_feedback)
public class FeedbackActivity extends BaseMVCActivity {

  @BindView(R.id.feedback_content)
  EditText vContent;
  @BindView(R.id.feedback_count)
  TextView vCount;

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

  }

  @Override
  public void initView() {
    setStatusBarColor(Color.WHITE);
    vContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field's length rather than the count argument, so pastes and deletions
        // show up too: 12 characters displays 12/400. The 400 appears only in the label; this
        // listener imposes no limit.
        vCount.setText(String.format("%1$d/400", vContent.getText().length()));
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override
  @OnClick({R.id.feedback_back, R.id.feedback_submit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.feedback_back:
        finish();
        break;
      case R.id.feedback_submit:
        // For an empty field the toast is the only effect and no request is sent.
        if (StringUtils.isEmpty(vContent)) {
          ToastUtils.show(thisActivity, "请输入反馈内容");
        } else {
          OkGo.<String>post("http://api.mall.example/index.php/mobile/Article/feedback.html")
                  .params("uid", App.getCurrentUser().getUser_id())
                  .params("content", StringUtils.getString(vContent))
                  .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                      Logger.json(response.body());
                      CodeMsgBean codeMsgBean = JSON.parseObject(response.body(), CodeMsgBean.class);
                      // Only code 200 finishes the activity; other codes keep the typed text on
                      // screen so the user can submit again.
                      if (codeMsgBean != null && codeMsgBean.getCode() == 200) {
                        ToastUtils.show(thisActivity, "提交成功");
                        finish();
                      } else if (codeMsgBean != null) {
                        ToastUtils.show(thisActivity, codeMsgBean.getMsg());
                      }
                    }

                    @Override
                    public void onError(Response<String> response) {
                      super.onError(response);
                      // This request shows no HUD, so unlike the other screens there is nothing to
                      // dismiss on failure.
                      ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                    }
                  });
        }
        break;
    }
  }
}
