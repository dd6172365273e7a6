/*
 * Common questions screen. initData posts cat_id 5 to the help endpoint. When the reply parses
 * with code 200 and an article, it puts the article title in the text view and its HTML content in
 * the WebView. A progress HUD covers the request and is dismissed in both the success and error
 * callbacks; an error also shows a network-failure toast. The back view closes the screen.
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

/**
 * 常见问题
 */
@ContentView(R.layout.my_activity_question)
public class QuestionActivity extends BaseMVCActivity {

    @BindView(R.id.question_title)
    TextView vTitle;

    @BindView(R.id.question_content)
    WebView vContent;

    @Override
    public void initView() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        vHUD.show();
        OkGo.<String>post("http://api.example/index.php/mobile/article/help.html")
                .params("cat_id", 5)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed first, so the early return below leaves no HUD up.
                        vHUD.dismiss();
                        Logger.json(response.body());
                        DynamicContentBean bean = JSON.parseObject(response.body(), DynamicContentBean.class);
                        // Any failed check leaves both the title and the content as they were.
                        if (bean == null || bean.getCode() != 200 || bean.getArticle() == null) return;
                        vTitle.setText(bean.getArticle().getTitle());
                        // Unescaping &lt;, &gt; and &quot; comes before the img rewrite, so
                        // escaped tags become real ones and are then stretched to the WebView
                        // width: '&lt;img src=x&gt;' ends up as '<img style="width:100%" src=x>'.
                        vContent.loadDataWithBaseURL("http://api.example/", bean.getArticle().getContent().replace("&lt;", "<")
                                .replace("&gt;", ">").replace("&quot;", "\"").replace("<img", "<img style=\"width:100%\""), "text/html", "UTF-8", null);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Toast asks the user to check their network settings.
                        ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                        vHUD.dismiss();
                    }
                });
    }


    @OnClick({R.id.question_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.question_back:
                finish();
                break;
        }
    }
}
