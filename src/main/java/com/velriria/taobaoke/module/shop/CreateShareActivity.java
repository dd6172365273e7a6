/*
 * Shows one goods item passed in as JSON, with its price, coupon price, commission and picture,
 * and lets the user copy its taokouling text or move on to a share screen. initData parses the
 * intent's json extra and reads it in one of two shapes depending on the mode extra: res with
 * goods_link in the default mode, or the first entry of data.goodsList otherwise. onClick handles
 * the page's buttons and also the share-sheet buttons, which depend on mShareUrl having been set
 * by an earlier tap on share. A successful share through the listener reports the user and goods
 * id to the server.
 */
package com.velriria.taobaoke.module.shop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.global.ApiKey;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.shop.bean.GoodDetailsNewBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.DensityUtils;
import com.velriria.taobaoke.util.StringUtils;

import me.shaohui.bottomdialog.BottomDialog;
import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;

@ContentView(R.layout.shop_activity_taokouling)
public class CreateShareActivity extends BaseMVCActivity {

    /**
     * Built once in initView and reused on every copy tap.
     */
    AlertDialog vCopySuccessDialog;
    AlertDialog vShareSuccessDialog;

    @BindView(R.id.taokouling_title)
    TextView vTitle;
    @BindView(R.id.taokouling_price)
    TextView vPrice;
    @BindView(R.id.taokouling_couponPrice)
    TextView vCouponPrice;
    @BindView(R.id.taokouling_money)
    TextView vMoney;
    @BindView(R.id.taokouling_webView)
    WebView vWebView;
    @BindView(R.id.taokouling_image)
    SimpleDraweeView vImage;

    /**
     * Parsed once from the intent; each mode reads only its own part of it, getRes or getData.
     */
    GoodDetailsNewBean mGoodsDetailsBean;

    @Override
    public void initView() {
        vCopySuccessDialog = new AlertDialog.Builder(thisActivity).setView(R.layout.dialog_copy_success).create();
        vShareSuccessDialog = new AlertDialog.Builder(thisActivity).setView(R.layout.dialog_share_success).create();
    }

    BottomDialog mBottomDialog;

    /**
     * Read from the mode extra, default true; it picks which part of the bean is displayed and
     * which share URL is built.
     */
    boolean taobaoMode;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The json extra must be present and parse to a bean, because every line below
        // dereferences it without checks.
        mGoodsDetailsBean = JSON.parseObject(getIntent().getStringExtra("json"), GoodDetailsNewBean.class);
        taobaoMode = getIntent().getBooleanExtra("mode", true);
        if (taobaoMode) {
            vTitle.setText(mGoodsDetailsBean.getRes().getTitle());
            // "%1$.2f" prints its first argument with two decimals; for example, 12.5 becomes
            // 12.50.
            vPrice.setText(String.format("%1$.2f", Float.valueOf(mGoodsDetailsBean.getRes().getGoods_link().getShop_price())));
            float shop_price = mGoodsDetailsBean.getRes().getGoods_link().getShop_price();
            float couponPrice = Float.valueOf(mGoodsDetailsBean.getRes().getGoods_link().getPrice_ladder());
            // The coupon price is the shop price minus the parsed price_ladder value; with
            // shop_price 59.9 and price_ladder 10, it shows 49.90.
            vCouponPrice.setText(String.format("%1$.2f", shop_price - couponPrice));
            vMoney.setText(String.format("%1$.2f", Float.valueOf(mGoodsDetailsBean.getRes().getGoods_link().getCommission())));
            vImage.setImageURI(mGoodsDetailsBean.getRes().getPict_url());
            // The share sheet is built only in this mode, and its buttons call back into this
            // activity's onClick.
            mBottomDialog = BottomDialog.create(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_share)
                    .setViewListener(view -> {
                        view.findViewById(R.id.dialog_shareCancel).setOnClickListener(thisActivity);
                        view.findViewById(R.id.dialog_shareWx).setOnClickListener(thisActivity);
                        view.findViewById(R.id.dialog_shareCircle).setOnClickListener(thisActivity);
                        view.findViewById(R.id.dialog_shareQQ).setOnClickListener(thisActivity);
                        view.findViewById(R.id.dialog_shareQZONE).setOnClickListener(thisActivity);
                    });
        } else {
            // The tips and copy views are hidden here, since the copy case reads the taokouling
            // from getRes.
            findViewById(R.id.taokouling_tips).setVisibility(View.GONE);
            findViewById(R.id.taokouling_copy).setVisibility(View.GONE);
            // This mode reads the first goodsList entry, so the list needs at least one item. Here
            // the coupon label shows shop_price directly, the price label shows wlPrice, and the
            // image path goes through ApiKey.getJDImageUrl before loading.
            vTitle.setText(mGoodsDetailsBean.getData().getGoodsList().get(0).getSkuName());
            vCouponPrice.setText(String.format("%1$.2f", Double.valueOf(mGoodsDetailsBean.getData().getGoodsList().get(0).getShop_price())));
            vPrice.setText(String.format("%1$.2f", Double.valueOf(mGoodsDetailsBean.getData().getGoodsList().get(0).getWlPrice())));
            vMoney.setText(String.format("%1$.2f", Double.valueOf(mGoodsDetailsBean.getData().getGoodsList().get(0).getCommission())));
            vImage.setImageURI(ApiKey.getJDImageUrl(mGoodsDetailsBean.getData().getGoodsList().get(0).getImageurl()));
        }
    }

    String mShareUrl;

    @OnClick({R.id.taokouling_back,
            R.id.taokouling_copy,
            R.id.taokouling_share})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.taokouling_back:
                finish();
                break;
            case R.id.taokouling_copy:
                vCopySuccessDialog.show();
                // The dialog is shown first, and then its window is resized to 250 by 180 dp,
                // converted to pixels for the screen density.
                WindowManager.LayoutParams params = vCopySuccessDialog.getWindow().getAttributes();
                params.width = DensityUtils.dp2px(thisActivity, 250);
                params.height = DensityUtils.dp2px(thisActivity, 180);
                vCopySuccessDialog.getWindow().setAttributes(params);
                // The copied text is the item's taokouling from goods_link, under the clip label
                // "Label".
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData data = ClipData.newPlainText("Label", mGoodsDetailsBean.getRes().getGoods_link().getTaokouling());
                cm.setPrimaryClip(data);
                break;
            case R.id.taokouling_share:
                if (taobaoMode) {
                    // The URL carries the goods id and the current user id as gid and uid, e.g.
                    // gid=123&uid=45. It is kept in mShareUrl for the share-sheet buttons and
                    // passed on, with the title and id, to CreateShareNextActivity.
                    mShareUrl = "http://shop.example/index.php?m=mobile&c=share&a=share&gid=" +
                            mGoodsDetailsBean.getRes().getNum_iid() + "&uid=" + App.getCurrentUser().getUser_id();
                    startActivity(new Intent(thisActivity, CreateShareNextActivity.class)
                            .putExtra("url", mShareUrl)
                            .putExtra("title", StringUtils.getString(vTitle))
                            .putExtra("goodsId", mGoodsDetailsBean.getRes().getNum_iid()));
                } else {
                    // Same as above, but with the a=jdshare action and the first goodsList entry's
                    // skuId as the goods id.
                    mShareUrl = "http://shop.example/index.php?m=mobile&c=share&a=jdshare&gid=" +
                            mGoodsDetailsBean.getData().getGoodsList().get(0).getSkuId() + "&uid=" + App.getCurrentUser().getUser_id();
                    startActivity(new Intent(thisActivity, CreateShareNextActivity.class)
                            .putExtra("url", mShareUrl)
                            .putExtra("title", StringUtils.getString(vTitle))
                            .putExtra("goodsId", mGoodsDetailsBean.getData().getGoodsList().get(0).getSkuId()));
                }
                break;

            // The cases from here on are the share-sheet buttons wired in initData. They use
            // mShareUrl, which stays null until the share button has been tapped.
            case R.id.dialog_shareCancel:
                mBottomDialog.dismiss();
                break;
            case R.id.dialog_shareWx:
                // Each share passes the on-screen title, an empty summary, mShareUrl and the
                // launcher icon as the image; only the first integer argument differs between the
                // four targets.
                ShareUtil.shareMedia(thisActivity, 3, StringUtils.getString(vTitle),
                        "", mShareUrl,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                        mShareListener);
                break;
            case R.id.dialog_shareCircle:
                ShareUtil.shareMedia(thisActivity, 4, StringUtils.getString(vTitle),
                        "", mShareUrl,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                        mShareListener);
                break;
            case R.id.dialog_shareQQ:
                ShareUtil.shareMedia(thisActivity, 1, StringUtils.getString(vTitle),
                        "", mShareUrl,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                        mShareListener);
                break;
            case R.id.dialog_shareQZONE:
                ShareUtil.shareMedia(thisActivity, 2, StringUtils.getString(vTitle),
                        "", mShareUrl,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                        mShareListener);
                break;
        }

    }

    /**
     * Only success has an effect: it posts the user id and the item's num_iid to the fenxiang
     * endpoint and logs the reply. Failure and cancel are ignored.
     */
    public ShareListener mShareListener = new ShareListener() {
        @Override
        public void shareSuccess() {
            OkGo.<String>post("http://shop.example/index.php/mobile/user/fenxiang.html")
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .params("goods_id", mGoodsDetailsBean.getRes().getNum_iid())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                        }
                    });
        }

        @Override
        public void shareFailure(Exception e) {
        }

        @Override
        public void shareCancel() {
        }
    };
}
