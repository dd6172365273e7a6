/*
 * Loads one help article over HTTP and shows its title in a TextView and its HTML body in a
 * WebView. initData shows the progress HUD and posts a request with cat_id 8. The callback parses
 * the JSON reply into DynamicContentBean, and both the success and the error paths dismiss the
 * HUD. Nothing is shown if the reply does not parse, carries a code other than 200, or has no
 * article.
 */
package com.velriria.taobaoke.module.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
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
import com.velriria.taobaoke.module.my.bean.DynamicContentBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.ToastUtils;

@ContentView(R.layout.my_activity_method)
public class MethodActivity extends BaseMVCActivity {

    @BindView(R.id.method_title)
    TextView vTitle;
    @BindView(R.id.method_content)
    WebView vContent;

    @Override
    public void initView() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        vHUD.show();
        OkGo.<String>post("http://mall-api.example/index.php/mobile/article/help.html")
                .params("cat_id", 8)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        vHUD.dismiss();
                        Logger.json(response.body());
                        DynamicContentBean bean = JSON.parseObject(response.body(), DynamicContentBean.class);
                        if (bean != null && bean.getCode() == 200 && bean.getArticle() != null) {
                            vTitle.setText(bean.getArticle().getTitle());
                            // The body arrives with angle brackets and quotes HTML-escaped, so
                            // they are turned back into markup. Every img tag also gets an inline
                            // width of 100%, so pictures scale to the WebView's width. For
                            // example, &lt;img src=a&gt; first becomes <img src=a> and then <img
                            // style="width:100%" src=a>.
                            String content = bean.getArticle().getContent().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("<img", "<img style=\"width:100%\"");
                            // A base URL is passed so that relative links and image paths in the
                            // article resolve against the server host rather than a blank origin.
                            vContent.loadDataWithBaseURL("http://mall-api.example/",
                                    content, "text/html", "UTF-8", null);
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

    @OnClick(R.id.method_back)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.method_back) {
            finish();
        }
    }
}
