/*
 * Lets the user view their profile and change the avatar. initData fills the avatar and nickname
 * from the cached current user, and a tap on the avatar opens a single-image picker.
 * onActivityResult shows the picked image at once and then uploads a compressed copy. The upload
 * runs through a Picasso load whose transformation compresses the decoded bitmap with Tiny and
 * posts the resulting file with the user id, and the load's own bitmap is not used. Other taps
 * close the screen or open the phone-number change screen.
 */
package com.velriria.taobaoke.module.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.global.ApiKey;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.news.bean.CodeMsgBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.PicassoEngine;
import com.velriria.taobaoke.util.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.util.List;

@ContentView(R.layout.my_activity_my_info)
public class MyInfoActivity extends BaseMVCActivity {
  @BindView(R.id.myInfo_avatar)
  SimpleDraweeView vAvatar;
  @BindView(R.id.myInfo_nickName)
  TextView vNickName;

  @Override
  public void initView() {
    setStatusBarColor(Color.WHITE);
  }

  @Override
  public void initData(@Nullable Bundle bundle) {
    // Values come from the app's current user, not from the server, so they show what the app
    // holds locally for this user.
    vAvatar.setImageURI(ApiKey.getImageUrl(App.getCurrentUser().getHead_pic()));
    vNickName.setText(App.getCurrentUser().getNickname());
  }

  @Override
  @OnClick({R.id.myInfo_avatar, R.id.myInfo_back, R.id.myInfo_changePhoneNum})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.myInfo_avatar:
        // Request code 10001 must match the check in onActivityResult. maxSelectable(1) limits the
        // pick to one image, which onActivityResult reads at index 0.
        Matisse.from(thisActivity).choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(1)
            .imageEngine(new PicassoEngine())
            .forResult(10001);
        break;
      case R.id.myInfo_back:
        finish();
        break;
      case R.id.myInfo_changePhoneNum:
        startActivity(ChangePhoneNumberActivity.class);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Other request codes and cancelled picks are ignored.
    if (requestCode == 10001 && resultCode == RESULT_OK) {
      List<Uri> list = Matisse.obtainResult(data);
      // The local Uri is shown right away, and the server copy is not reloaded after the upload.
      vAvatar.setImageURI(list.get(0));
      // not from or into the memory cache: a cached hit skips transform and with it the upload
      Picasso.get().load(list.get(0)).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).transform(new Transformation() {
        @Override
        public Bitmap transform(Bitmap source) {
          // compress the picked image and upload it as the new avatar
          Tiny.getInstance().source(source).asFile().compress((success, outfile, t) -> {
            // The compressed output path is sent as the head_pic file part together with uid,
            // tagged with the activity's class name.
            OkGo.<String>post("http://backend.example/index.php/mobile/user/setpic.html")
                .params("uid", App.getCurrentUser().getUser_id())
                .tag(thisActivity.getClass().getSimpleName())
                .params("head_pic", new File(outfile))
                .execute(new StringCallback() {
                  @Override
                  public void onSuccess(Response<String> response) {
                    Logger.json(response.body());
                    CodeMsgBean bean = JSON.parseObject(response.body(), CodeMsgBean.class);
                    // Code 200 shows a success toast, any other code shows the server's msg, and a
                    // body that does not parse shows nothing.
                    if (bean != null && bean.getCode() == 200) {
                      ToastUtils.show(thisActivity, "上传成功");
                    } else if (bean != null) {
                      ToastUtils.show(thisActivity, bean.getMsg());
                    }
                  }

                  @Override
                  public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.show(thisActivity, "网络请求失败，请检查您的网络设置");
                  }
                });
          });
          // The bitmap is returned unchanged, so the upload is a side effect of the transformation
          // and not a change to the image.
          return source;
        }

        @Override
        public String key() {
          // Picasso folds this key into the request key it uses for the transformed result.
          return "upload()";
        }
      }).into(new Target() {
        // These callbacks are empty because the load exists only to run transform, so the result,
        // any failure and the placeholder are all discarded.
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
      });
    }
  }
}
