/*
 * Loads the current user's QR code image path from the server and shows the image in a drawee
 * view. The save button downloads the same image to a file and broadcasts a media-scan request so
 * the file is picked up by the media store. The parsed bean is shared between the load callback
 * and the click handler, and saving does nothing until the load has produced it.
 */
package com.velriria.taobaoke.module.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.global.ApiKey;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.my.bean.MyQrCodeBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.ToastUtils;

import java.io.File;

@ContentView(R.layout.my_activity_my_qrcode)
public class MyQrcodeActivity extends BaseMVCActivity {

    @BindView(R.id.myQrCode_qrCodeImage)
    SimpleDraweeView vQrCodeImage;

    /**
     * Stays null until the load response arrives, and the save branch checks for that.
     */
    MyQrCodeBean mMyQrCodeBean;

    @Override
    public void initView() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        OkGo.<String>post("http://api.example/index.php/mobile/User/qrcode.html")
                .params("user_id", App.getCurrentUser().getUser_id())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        // Assigned even when parsing yields null, so a bad response leaves saving
                        // disabled.
                        mMyQrCodeBean = JSON.parseObject(response.body(), MyQrCodeBean.class);
                        if (mMyQrCodeBean != null) {
                            if (mMyQrCodeBean.getReg() != null) {
                                // The stored path goes through ApiKey.getImageUrl before display;
                                // the same call builds the download URL later.
                                vQrCodeImage.setImageURI(ApiKey.getImageUrl(mMyQrCodeBean.getReg().getPathimg()));
                            }
                        }
                    }
                });
    }


    @Override
    @OnClick({R.id.myQrCode_back, R.id.myQrCode_saveToGallery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myQrCode_back:
                finish();
                break;
            case R.id.myQrCode_saveToGallery:
                // nothing to save until the QR code has been loaded
                if (mMyQrCodeBean == null || mMyQrCodeBean.getReg() == null) {
                    break;
                }
                // Downloads the image again over the network rather than reading it from the
                // drawee view.
                OkGo.<File>get(ApiKey.getImageUrl(mMyQrCodeBean.getReg().getPathimg()))
                        .execute(new FileCallback("img" + System.currentTimeMillis() + ".png") {
                            @Override
                            public void onSuccess(Response<File> response) {
                                ToastUtils.show(thisActivity, "保存成功");
                                // The scan broadcast asks the media scanner to index the new file
                                // so it appears in gallery apps.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(Uri.fromFile(response.body()));
                                sendBroadcast(intent);
                            }
                        });
                break;
        }
    }
}
