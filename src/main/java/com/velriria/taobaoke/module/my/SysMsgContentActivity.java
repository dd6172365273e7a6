/*
 * Shows one message as a title plus an HTML body in a WebView. The body first comes from the
 * "content" intent extra; then, if a non-empty "id" extra is present, the message is fetched from
 * the backend and both the title and the body are replaced. Before loading, &lt;, &gt; and &quot;
 * are turned back into characters and each img tag gets a full-width style. A base URL is passed
 * so that relative links in the body resolve against the backend host.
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
import com.velriria.taobaoke.module.my.bean.SystemMessageDetailsBean;
import com.velriria.taobaoke.util.ContentView;

@ContentView(R.layout.my_activity_sys_msg_content)
public class SysMsgContentActivity extends BaseMVCActivity {
    @BindView(R.id.sysMsgContent_title)
    TextView vTitle;

    @BindView(R.id.sysMsgContent_webView)
    WebView vWebView;

    @Override
    public void initView() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If the "title" extra is missing, null is passed and the title shows empty until the
        // fetch fills it.
        vTitle.setText(getIntent().getStringExtra("title"));
        String content = getIntent().getStringExtra("content");
        if (content != null){
            // For example, "&lt;img src=&quot;a.png&quot;&gt;" becomes <img style="width:100%"
            // src="a.png">, so each image is scaled to the WebView's width.
            vWebView.loadDataWithBaseURL("http://backend.example/", content.replace("&lt;", "<").replace("&gt;",">")
                            .replace("&quot;", "\"").replace("<img", "<img style=\"width:100%\"")
                    , "text/html", "UTF-8", null);
        }

        String id = getIntent().getStringExtra("id");
        // Without an id the screen keeps only what the intent supplied; with one, the server copy
        // wins once it arrives.
        if (id != null && !id.isEmpty()){
            OkGo.<String>post("http://backend.example/index.php/mobile/user/message")
                    .params("message_id", id)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.i(response.body());
                            SystemMessageDetailsBean bean = JSON.parseObject(response.body(), SystemMessageDetailsBean.class);
                            if (bean != null){
                                if (bean.getRes() != null){
                                    vTitle.setText(bean.getRes().getTitle());
                                    // The title is replaced whenever res exists, but the body is
                                    // reloaded only when the message is non-null, so an empty
                                    // message keeps the intent's body.
                                    if (bean.getRes().getMessage() != null){
                                        vWebView.loadDataWithBaseURL("http://backend.example/", bean.getRes().getMessage().replace("&lt;", "<").replace("&gt;",">").replace("&quot;", "\"")
                                                        .replace("<img", "<img style=\"width:100%\"")
                                                , "text/html", "UTF-8", null);
                                    }
                                }

                            }
                        }
                    });
        }
    }

    @Override
    @OnClick(R.id.sysMsgContent_back)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sysMsgContent_back:
                finish();
                break;

        }
    }
}
