/*
 * Shows one goods item by its id in one of two modes, chosen by the launching intent. With
 * taobaoMode true it posts to the goods-detail endpoint and reads the res object. Otherwise it
 * posts to the Jdapi endpoint and reads the first entry of data.goodsList. initData reads the
 * extras and then calls onRefresh, which is also the pull-to-refresh handler. Each successful
 * response replaces mGoodsDetailsBean and redraws the banner, texts, collect icon and, in
 * taobaoMode only, the image page. onClick reuses that stored bean for the coupon and share
 * buttons, and uses the collect icon's selected flag as the local collected state.
 */
package com.velriria.taobaoke.module.shop;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.githang.statusbar.StatusBarCompat;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.global.ApiKey;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.news.bean.CodeMsgBean;
import com.velriria.taobaoke.module.shop.bean.GoodDetailsNewBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.ToastUtils;
import com.velriria.taobaoke.widget.BrowserActivity;

import org.json.JSONException;

@ContentView(R.layout.shop_activity_goods_details)
public class GoodsDetailsActivity extends BaseMVCActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.goodsDetails_refresh)
    SwipeRefreshLayout vRefresh;
    @BindView(R.id.goodsDetails_rollpager)
    RollPagerView vRollPager;
    @BindView(R.id.goodsDetails_icon)
    ImageView vIcon;
    @BindView(R.id.goodsDetails_title)
    TextView vTitle;
    @BindView(R.id.goodsDetails_couponMoney)
    TextView vCouponMoney;
    @BindView(R.id.goodsDetails_price)
    TextView vPrice;
    @BindView(R.id.goodsDetails_marketPrice)
    TextView vMarketPrice;
    @BindView(R.id.goodsDetails_saleNum)
    TextView vSaleNum;
    @BindView(R.id.goodsDetails_money)
    TextView vMoney;
    @BindView(R.id.goodsDetails_webView)
    WebView vWebView;
    @BindView(R.id.goodsDetails_collectIcon)
    ImageView vCollectIcon;
    @BindView(R.id.goodsDetails_couponWebView)
    WebView vCouponWebView;
    @BindView(R.id.goodsDetails_titleBar)
    RelativeLayout vTitleBar;

    /**
     * Goods id from the "id" extra, -1 when the extra is missing; it is sent as id, goods_id or
     * collect_id depending on the request.
     */
    long mGoodId;
    /**
     * Last parsed response, null until the first successful load; coupon and share read it and do
     * nothing while it lacks the part the current mode needs.
     */
    GoodDetailsNewBean mGoodsDetailsBean;
    @BindView(R.id.goodsDetails_contentTitle)
    TextView vContentTitle;

    /**
     * Defaults to true here and in initData when the "taobaoMode" extra is absent; it picks the
     * load request, the bean fields that are read and the collect type that is sent.
     */
    boolean taobaoMode = true;

    @Override
    public void initView() {
        StatusBarCompat.setTranslucent(getWindow(), true);
        vRefresh.setOnRefreshListener(this);

        vWebView.setWebChromeClient(new WebChromeClient());
        //启用支持javascript
        WebSettings settings = vWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true); //开启H5(APPCache)缓存功能
        // LOAD_DEFAULT lets the WebView use cached copies according to the usual HTTP cache
        // headers.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        vWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps navigation inside this WebView: http and https links load here, and
                // returning true for every URL means any other scheme is simply not loaded.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so a page with a bad certificate shows
                // nothing.
                handler.cancel();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mGoodId = getIntent().getLongExtra("id", -1);
        taobaoMode = getIntent().getBooleanExtra("taobaoMode", true);
        // The content title is kept only in taobaoMode, the only mode that fills the image page
        // below it.
        if (!taobaoMode) vContentTitle.setVisibility(View.GONE);
        // The extras must be read before this call, since onRefresh branches on taobaoMode and
        // sends mGoodId.
        onRefresh();
    }

    /**
     * Reached through the debouncing listeners in the binding class; one switch on the view id
     * handles all four buttons.
     */
    @OnClick({R.id.goodsDetails_back, R.id.goodsDetails_collect, R.id.goodsDetails_share
            , R.id.goodsDetails_coupon})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goodsDetails_back:
                finish();
                break;
            case R.id.goodsDetails_collect:
                // The selected flag is set from the server's collect field on each load and
                // flipped only inside onSuccess, so a call that never reaches onSuccess leaves the
                // icon unchanged.
                if (vCollectIcon.isSelected()) {
                    // Uncollect sends the goods id as collect_id; on success the server's msg is
                    // toasted and the icon returns to the uncollected image.
                    OkGo.<String>post("http://matou.example/index.php/mobile/User/cancel_collect")
                            .tag(getClass().getSimpleName())
                            .params("users_id", App.getCurrentUser().getUser_id())
                            .params("collect_id", mGoodId)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Logger.json(response.body());
                                    CodeMsgBean codeMsgBean = JSON.parseObject(response.body(), CodeMsgBean.class);
                                    ToastUtils.show(thisActivity, codeMsgBean.getMsg());
                                    vCollectIcon.setImageResource(R.drawable.ic_collect);
                                    vCollectIcon.setSelected(false);
                                }
                            });
                } else {
                    // type is 1 in taobaoMode and 2 otherwise, the same split that the load
                    // requests use.
                    OkGo.<String>post("http://matou.example/index.php/mobile/Goods/collect_goods")
                            .params("users_id", App.getCurrentUser().getUser_id())
                            .params("goods_id", mGoodId)
                            .params("type", taobaoMode ? 1 : 2)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Logger.json(response.body());
                                    CodeMsgBean codeMsgBean = JSON.parseObject(response.body(), CodeMsgBean.class);
                                    ToastUtils.show(thisActivity, codeMsgBean.getMsg());
                                    vCollectIcon.setImageResource(R.drawable.ic_collected);
                                    vCollectIcon.setSelected(true);
                                }
                            });
                }
                break;
            case R.id.goodsDetails_coupon:
                // In taobaoMode the coupon_url from res.goods_link opens in BrowserActivity,
                // titled 领券; nothing happens before res is loaded.
                if (taobaoMode) {
                    if (mGoodsDetailsBean != null && mGoodsDetailsBean.getRes() != null)
                        startActivity(new Intent(thisActivity, BrowserActivity.class).putExtra("title", "领券").putExtra("url", mGoodsDetailsBean.getRes().getGoods_link().getCoupon_url()));
                } else {
                    // Otherwise the first goodsList entry's goods_link opens through the Kepler
                    // web-view service, and only when the list has at least one entry.
                    try {
                        if (mGoodsDetailsBean != null && mGoodsDetailsBean.getData() != null && mGoodsDetailsBean.getData().getGoodsList() != null && mGoodsDetailsBean.getData().getGoodsList().size() > 0)
                            KeplerApiManager.getWebViewService().openJDUrlPage(mGoodsDetailsBean.getData().getGoodsList().get(0).getGoods_link(), new KeplerAttachParameter(), thisActivity, new OpenAppAction() {
                                // Status callbacks from the SDK are ignored.
                                @Override
                                public void onStatus(int i) {

                                }
                            }, 5000);
                    } catch (KeplerBufferOverflowException e) {
                        // Both checked exceptions are only printed, so a failed open leaves the
                        // screen as it was.
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.goodsDetails_share:
                // CreateShareActivity reads the loaded goods: nothing to share before they load or when they are gone
                if (mGoodsDetailsBean != null && (taobaoMode ? mGoodsDetailsBean.getRes() != null
                        : mGoodsDetailsBean.getData() != null && mGoodsDetailsBean.getData().getGoodsList() != null && mGoodsDetailsBean.getData().getGoodsList().size() > 0))
                    startActivity(new Intent(thisActivity, CreateShareActivity.class).putExtra("json", JSON.toJSONString(mGoodsDetailsBean)).putExtra("mode", taobaoMode));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Both branches stop the spinner on success and on error. On success the new bean replaces
        // mGoodsDetailsBean before its checks, so a response without res, or with an empty
        // goodsList, leaves coupon and share with nothing to use while the views keep the earlier
        // data.
        if (taobaoMode) {
            OkGo.<String>post("http://matou.example/index.php/mobile/goods/goodsdetail")
                    .tag(getClass().getSimpleName())
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .params("id", mGoodId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            // The spinner is stopped before parsing, so it stops even when the
                            // body does not parse.
                            vRefresh.setRefreshing(false);
                            GoodDetailsNewBean bean = JSON.parseObject(response.body(), GoodDetailsNewBean.class);
                            mGoodsDetailsBean = bean;
                            if (bean != null && bean.getRes() != null) {
                                // The banner has one page, the main picture, so getRealCount is 1
                                // and every loop position builds a new view for the same image
                                // URL.
                                vRollPager.setAdapter(new LoopPagerAdapter(vRollPager) {
                                    @Override
                                    public View getView(ViewGroup container, int position) {
                                        SimpleDraweeView view = new SimpleDraweeView(thisActivity);
                                        view.setImageURI(ApiKey.getImageUrl(bean.getRes().getPict_url()));
                                        return view;
                                    }

                                    @Override
                                    public int getRealCount() {
                                        return 1;
                                    }
                                });
                                // collect 0 means not collected; any other value shows the
                                // collected icon.
                                if (bean.getRes().getCollect() == 0) {
                                    vCollectIcon.setImageResource(R.drawable.ic_collect);
                                    vCollectIcon.setSelected(false);
                                } else {
                                    vCollectIcon.setImageResource(R.drawable.ic_collected);
                                    vCollectIcon.setSelected(true);
                                }
                                // The icon is made visible first, so one hidden by an earlier load
                                // comes back; user_type 0 and 1 pick the two icons, and any other
                                // value hides it again.
                                vIcon.setVisibility(View.VISIBLE);
                                if (bean.getRes().getUser_type() == 0) {
                                    vIcon.setImageResource(R.drawable.ic_taobao);
                                } else if (bean.getRes().getUser_type() == 1) {
                                    vIcon.setImageResource(R.drawable.ic_tianmao);
                                } else
                                    vIcon.setVisibility(View.GONE);
                                vTitle.setText(bean.getRes().getTitle());
                                // The coupon amount and the market price are shown as they come,
                                // after ￥, while the shop price and commission are formatted to
                                // two decimals, e.g. 12.5 becomes 12.50.
                                vCouponMoney.setText("￥" + bean.getRes().getGoods_link().getPrice_ladder());
                                // Monthly sales, e.g. volume 120 gives 月销120笔.
                                vSaleNum.setText(String.format("月销%1$d笔", bean.getRes().getVolume()));
                                vPrice.setText(String.format("%1$.2f", bean.getRes().getGoods_link().getShop_price()));
                                vMarketPrice.setText("￥" + bean.getRes().getReserve_price());
                                vMoney.setText(String.format("%1$.2f", bean.getRes().getGoods_link().getCommission()));
                                // Detail page: every small image shown at full width
                                String html = "<html><body>";
                                // Each entry loses any "<img src=" prefix and every ">" before
                                // escaping, so both a.jpg and <img src=a.jpg> end up as a.jpg.
                                for (String img : bean.getRes().getSmall_images().getString()) {
                                    html += "<img src=\"" + escapeAttribute(img.replace("<img src=", "").replace(">", "")) + "\" style=\"width:100%\"/>";
                                }
                                html += "</body></html>";
                                // loadData reads its text as a URL: % and # in it are escaped
                                vWebView.loadData(html.replace("%", "%25").replace("#", "%23"),
                                        "text/html", "UTF-8");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            vRefresh.setRefreshing(false);
                        }
                    });
        } else {
            // This branch reads only the first goodsList entry; the image page and content title
            // are not touched.
            OkGo.<String>post("http://matou.example/index.php/mobile/Jdapi/goodslists")
                    .tag(getClass().getSimpleName())
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .params("goods_id", mGoodId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            vRefresh.setRefreshing(false);
                            GoodDetailsNewBean bean = JSON.parseObject(response.body(), GoodDetailsNewBean.class);
                            mGoodsDetailsBean = bean;
                            if (bean != null && bean.getData() != null && bean.getData().getGoodsList() != null && bean.getData().getGoodsList().size() > 0) {
                                vRollPager.setAdapter(new LoopPagerAdapter(vRollPager) {
                                    @Override
                                    public View getView(ViewGroup container, int position) {
                                        SimpleDraweeView view = new SimpleDraweeView(thisActivity);
                                        view.setImageURI(ApiKey.getJDImageUrl(bean.getData().getGoodsList().get(0).getImageurl()));
                                        return view;
                                    }

                                    @Override
                                    public int getRealCount() {
                                        return 1;
                                    }
                                });
                                // collect is a string here: only "0" counts as not collected, and
                                // a null collect shows the collected icon.
                                if ("0".equals(bean.getData().getGoodsList().get(0).getCollect())) {
                                    vCollectIcon.setImageResource(R.drawable.ic_collect);
                                    vCollectIcon.setSelected(false);
                                } else {
                                    vCollectIcon.setImageResource(R.drawable.ic_collected);
                                    vCollectIcon.setSelected(true);
                                }
                                // Always the same icon in this mode; its visibility is not changed
                                // here.
                                vIcon.setImageResource(R.drawable.ic_jd);


                                vTitle.setText(bean.getData().getGoodsList().get(0).getSkuName());
                                // The coupon amount is the first coupon's discount; with no
                                // coupons the text keeps whatever it showed before.
                                if (bean.getData().getGoodsList().get(0).getCouponList() != null && bean.getData().getGoodsList().get(0).getCouponList().size() > 0)
                                    vCouponMoney.setText("￥" + bean.getData().getGoodsList().get(0).getCouponList().get(0).getDiscount());
                                vSaleNum.setText(String.format("月销%1$d笔", bean.getData().getGoodsList().get(0).getInOrderCount()));
                                vPrice.setText(String.format("%1$.2f", bean.getData().getGoodsList().get(0).getShop_price()));
                                vMarketPrice.setText("￥" + bean.getData().getGoodsList().get(0).getWlPrice());
                                vMoney.setText(String.format("%1$.2f", bean.getData().getGoodsList().get(0).getCommission()));
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            vRefresh.setRefreshing(false);
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        // Hides the inherited progress HUD if it is still showing when the screen comes back to
        // the foreground, e.g. after returning from the coupon or share screen.
        if (vHUD.isShowing()) vHUD.dismiss();
        super.onResume();
    }

    /**
     * Escapes a value for a double-quoted HTML attribute. & is replaced first so the entities
     * added later are not escaped twice, e.g. a&b"c becomes a&amp;b&quot;c. null becomes an empty
     * string.
     */
    private static String escapeAttribute(String value) {
        if (value == null) return "";
        return value.replace("&", "&amp;")
                .replace("\"", "&quot;")
                .replace("'", "&#39;")
                .replace("<", "&lt;")
                .replace(">", "&gt;");
    }
}
