/*
 * Shows the web page named by the intent's url extra in a WebView and lets the user share its link
 * to one of four social targets or save a screenshot of it as a JPEG. initView reads the url,
 * title and goodsId extras, builds the two alert dialogs and the bottom share sheet, and loads the
 * page; it must run before any click, since onClick uses the sheet and dialogs it creates. Clicks
 * from both the activity layout and the share sheet reach the single onClick switch. When a share
 * reports success, mShareListener posts the user and goods id to the server and, on a 200 code,
 * shows the reward dialog with the returned amount.
 */
package com.velriria.taobaoke.module.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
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
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.news.bean.ShareSuccessBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.DensityUtils;
import com.velriria.taobaoke.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.shaohui.bottomdialog.BottomDialog;
import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;

@ContentView(R.layout.activity_create_share_next)
public class CreateShareNextActivity extends BaseMVCActivity {


    @BindView(R.id.browser_webview)
    WebView vWebView;
    AlertDialog vCopySuccessDialog;
    AlertDialog vShareSuccessDialog;
    /**
     * Gold reward text inside vShareSuccessDialog; it is refilled from the server response before
     * that dialog is shown.
     */
    TextView vGoldText;

    BottomDialog mBottomDialog;

    String mShareUrl;
    String mTitle;
    /**
     * Holds -1 when the intent carries no goodsId extra, and is sent unchanged to the server on
     * share success.
     */
    long mGoodsId;

    /**
     * Passed to every ShareUtil.shareMedia call; only success triggers a request, while failure
     * and cancel do nothing.
     */
    public ShareListener mShareListener = new ShareListener() {
        @Override
        public void shareSuccess() {
            OkGo.<String>post("http://api.shop.example/index.php/mobile/user/fenxiang")
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .params("goods_id",mGoodsId)
                    .params("type",0)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            // A null parse result is dropped silently; any code other than 200
                            // shows the server message as a toast instead.
                            ShareSuccessBean bean = JSON.parseObject(response.body(), ShareSuccessBean.class);
                            if (bean == null) return;
                            if (bean.getCode() == 200) {
                                vGoldText.setText("分享资讯奖励+" + bean.getMoney() + "金币");
                                vShareSuccessDialog.show();
                                // The size is set after show() so the dialog's default layout does
                                // not replace it; 250 by 180 dp is converted to pixels for the
                                // device density.
                                WindowManager.LayoutParams params = vShareSuccessDialog.getWindow().getAttributes();
                                params.width = DensityUtils.dp2px(thisActivity, 250);
                                params.height = DensityUtils.dp2px(thisActivity, 180);
                                vShareSuccessDialog.getWindow().setAttributes(params);
                            } else {
                                ToastUtils.show(thisActivity, bean.getMsg());
                            }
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

    @Override
    public void initView() {
        mShareUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        mGoodsId = getIntent().getLongExtra("goodsId",-1);

        vCopySuccessDialog = new AlertDialog.Builder(thisActivity)
                .setView(R.layout.dialog_copy_success)
                .create();

        // Inflated by hand, unlike the copy dialog, so the gold text view can be looked up here
        // and updated later.
        View v = LayoutInflater.from(thisActivity).inflate(R.layout.dialog_share_success,null,false);
        vShareSuccessDialog = new AlertDialog.Builder(thisActivity)
                .setView(v)
                .create();
        vGoldText=(TextView)v.findViewById(R.id.share_goldText);
        // Initial text, replaced by the server amount once a share succeeds.
        vGoldText.setText("分享商品奖励+10.00金币");

        vWebView.getSettings().
                setPluginState(WebSettings.PluginState.ON_DEMAND);
        vWebView.getSettings().setJavaScriptEnabled(true); // 启用JS脚本
        vWebView.getSettings().setDefaultTextEncodingName("gb2312"); // gb2312定义解码
        vWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓存
        vWebView.getSettings().setDomStorageEnabled(true);// 启用HTML DOM Storage
        // With caching off, each visit fetches the page afresh.
        vWebView.loadUrl(mShareUrl);


        // The sheet's buttons exist only once its layout is inflated, so they are wired in
        // bindView, each routing to this activity's onClick.
        mBottomDialog = BottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_share)
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        v.findViewById(R.id.dialog_shareCancel).setOnClickListener(thisActivity);
                        v.findViewById(R.id.dialog_shareWx).setOnClickListener(thisActivity);
                        v.findViewById(R.id.dialog_shareCircle).setOnClickListener(thisActivity);
                        v.findViewById(R.id.dialog_shareQQ).setOnClickListener(thisActivity);
                        v.findViewById(R.id.dialog_shareQZONE).setOnClickListener(thisActivity);
                    }
                });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    // Share platforms: 1 QQ, 2 QZone, 3 WeChat, 4 WeChat moments
    @Override
    @OnClick({R.id.browser_back, R.id.fuck,R.id.saveToGallery})
    public void onClick(View v) {
        // Handles the three layout buttons bound by annotation and the five share-sheet buttons
        // wired in initView.
        switch (v.getId()) {
            case R.id.browser_back:
                finish();
                break;
            case R.id.fuck:
                mBottomDialog.show();
                break;
            case R.id.saveToGallery:
                // captureWebView returns null for a page with no size, which saveBitmap reports as
                // failure.
                Bitmap bitmap = captureWebView(vWebView);
                ToastUtils.show(thisActivity, saveBitmap(bitmap) ? "保存成功" : "保存失败");
                break;

            case R.id.dialog_shareCancel:
                mBottomDialog.dismiss();
                break;
            case R.id.dialog_shareWx:
                // Each target gets the same title, link and launcher icon as thumbnail, with an
                // empty description; only the platform number differs.
                ShareUtil.shareMedia(thisActivity, 3, mTitle, "", mShareUrl, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), mShareListener);
                break;
            case R.id.dialog_shareCircle:
                ShareUtil.shareMedia(thisActivity, 4, mTitle, "", mShareUrl, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), mShareListener);
                break;
            case R.id.dialog_shareQQ:
                ShareUtil.shareMedia(thisActivity, 1, mTitle, "", mShareUrl, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), mShareListener);
                break;

            case R.id.dialog_shareQZONE:
                ShareUtil.shareMedia(thisActivity, 2, mTitle, "", mShareUrl, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), mShareListener);
                break;

            default:
                break;
        }
    }

    /**
     * Draws the WebView's whole content picture, not just the visible part, into an RGB_565 bitmap
     * of 2 bytes per pixel with no alpha, so a 1080 by 5000 page needs about 10.8 MB. Returns null
     * when the picture has zero width or height.
     */
    private Bitmap captureWebView(WebView webView) {
        Picture snapshot = webView.capturePicture();
        Bitmap bmp = null;
        int width = snapshot.getWidth();
        int height = snapshot.getHeight();
        if (width > 0 && height > 0) {
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bmp);
            snapshot.draw(canvas);
        }
        return bmp;
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 under the external Pictures directory, named by
     * the current time in milliseconds, then broadcasts a media scan so the gallery lists it.
     * Returns false for a null bitmap, a failed compress, or any IO error such as the file not
     * being creatable.
     */
    private boolean saveBitmap(Bitmap bmp){
        File file = new File(Environment.getExternalStorageDirectory()+"/Pictures/", System.currentTimeMillis()+".jpg");
        // try-with-resources closes the stream on every path, including the early false return.
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bmp == null || !bmp.compress(Bitmap.CompressFormat.JPEG, 80, out))
                return false;
            out.flush();
            out.close();
            // 最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

}
