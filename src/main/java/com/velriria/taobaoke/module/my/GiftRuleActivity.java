/*
 * Shows the gift-voucher rules. initData posts cat_id 4 to the help-article endpoint with the HUD
 * showing, then renders the article's HTML in a WebView. The HUD is dismissed on success and on
 * error. The back button is the only click handled.
 */
package com.velriria.taobaoke.module.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.module.my.bean.DynamicContentBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.ToastUtils;

/**
 * 礼品卷赠送规则
 */
@ContentView(R.layout.my_activity_gift_rule)
public class GiftRuleActivity extends BaseMVCActivity {

  @BindView(R.id.giftRule_content)
  WebView vWebView;

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    vHUD.show();
    OkGo.<String>post("http://api.mall.example/index.php/mobile/article/help.html")
            .params("cat_id", 4)
            .execute(new StringCallback() {
              @Override
              public void onSuccess(Response<String> response) {
                vHUD.dismiss();
                Logger.json(response.body());
                DynamicContentBean dynamicContentBean = JSON.parseObject(response.body(), DynamicContentBean.class);
                if (dynamicContentBean != null) {
                  // A non-200 code or a missing article leaves the WebView blank, with no message
                  // shown.
                  if (dynamicContentBean.getCode() == 200) {
                    if (dynamicContentBean.getArticle() != null) {
                      // The content arrives with escaped angle brackets and quotes; unescaping
                      // turns it back into markup, so &lt;p&gt; becomes <p>. Every <img tag then
                      // gets width:100% so images fit the view. Only these three entities are
                      // unescaped.
                      String content = dynamicContentBean.getArticle().getContent().replace("&lt;", "<").
                              replace("&gt;", ">").
                              replace("&quot;", "\"").
                              replace("<img", "<img style=\"width:100%\"");
                      // The base URL lets relative image and link paths in the article resolve
                      // against the server; the history URL is null.
                      vWebView.loadDataWithBaseURL("http://api.mall.example/", content, "text/html", "UTF-8", null);
                    }
                  }
                }
              }

              @Override
              public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                vHUD.dismiss();
              }
            });
  }

  @Override
  public void initView() {

  }

  @Override
  @OnClick(R.id.giftRule_back)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.giftRule_back:
        finish();
        break;
    }
  }
}
