/*
 * Shows the newbie help article. initData posts cat_id 2 to the help endpoint, parses the reply
 * into NewbieBean and renders the article's HTML content in the WebView. If the body does not
 * parse or has no article, nothing is loaded. The back view only closes the screen.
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
import com.velriria.taobaoke.module.my.bean.NewbieBean;
import com.velriria.taobaoke.util.ContentView;

/**
 * 新手帮助
 */
@ContentView(R.layout.my_activity_newbie)
public class NewbieHelpActivity extends BaseMVCActivity {

    @BindView(R.id.newbie_webView)
    WebView vWebView;

    @Override
    public void initView() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        OkGo.<String>post("http://api.example/index.php/mobile/Article/help.html")
                .params("cat_id", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        NewbieBean bean = JSON.parseObject(response.body(), NewbieBean.class);
                        if (bean == null || bean.getArticle() == null) return;
                        // Unescapes &lt;, &gt; and &quot; before adding a full-width style to each
                        // img tag, so escaped image tags get styled too: '&lt;img src=a&gt;'
                        // becomes '<img style="width:100%" src=a>'. The base URL lets relative
                        // image paths resolve against the server root.
                        vWebView.loadDataWithBaseURL("http://api.example/", bean.getArticle().getContent().replace("&lt;", "<")
                                .replace("&gt;", ">").replace("&quot;", "\"").replace("<img", "<img style=\"width:100%\""), "text/html", "UTF-8", null);
                    }
                });
    }

    @OnClick({R.id.newbie_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.newbie_back:
                finish();
                break;
        }
    }
}
