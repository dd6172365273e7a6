/*
 * Runs a screen that shows the current user's invite code, a looping image banner and a set of
 * level and reward figures, with a share sheet and a pay sheet. On each resume it posts two
 * requests: one fills the banner, the other fills the figures and stores them in mStuRuleInfoBean,
 * which the pay sheet reads when it binds its view. The recruit button sets mShareUrl and then
 * opens the share sheet, whose four buttons read it. The pay sheet keeps the Alipay and WeChat
 * icons in fields so submit can see which is selected. Alipay results come back from a worker
 * thread through mHandler, and WeChat requests go out through api.
 */
package com.velriria.taobaoke.module.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCActivity;
import com.velriria.taobaoke.global.ApiKey;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.my.bean.StuRuleInfoBean;
import com.velriria.taobaoke.module.my.bean.WxPayBean;
import com.velriria.taobaoke.module.news.bean.CodeMsgBean;
import com.velriria.taobaoke.module.news.bean.RollpagerBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.ToastUtils;
import com.velriria.taobaoke.widget.BrowserActivity;

import me.shaohui.bottomdialog.BottomDialog;
import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;

@ContentView(R.layout.my_activity_stu_rule)
public class StuRuleActivity extends BaseMVCActivity {

    @BindView(R.id.stuRule_inviteCode)
    TextView vInviteCode;

    @BindView(R.id.stuRule_rollpager)
    RollPagerView vRollPager;

    @BindView(R.id.stuRule_text1)
    TextView vText1;

    @BindView(R.id.stuRule_text2)
    TextView vText2;

    @BindView(R.id.stuRule_text3)
    TextView vText3;

    @BindView(R.id.stuRule_text4)
    TextView vText4;

    @BindView(R.id.stuRule_text5)
    TextView vText5;

    @BindView(R.id.stuRule_text6)
    TextView vText6;

    @BindView(R.id.stuRule_text7)
    TextView vText7;

    @BindView(R.id.stuRule_level)
    TextView vLevel;

    /**
     * Share sheet: built in initView, opened only by the recruit button, and closed by its cancel
     * button or by mShareListener on a successful share.
     */
    BottomDialog vBottomDialog;
    /**
     * Pay sheet: opened by the update button, closed by its dismiss button or as soon as either
     * order request gets a successful response.
     */
    BottomDialog vPayDialog;
    /**
     * Holds whatever the shoutu response parsed to, null included, so a later failed parse clears
     * earlier data; the pay sheet shows its amount only if this is already set.
     */
    StuRuleInfoBean mStuRuleInfoBean;
    /**
     * The same title goes to all four share calls, and each of them passes an empty string as the
     * text.
     */
    String mTitle = "今天购物，你省钱了吗？";
    /**
     * Null until the recruit click; the share buttons live only in the sheet that this click opens
     * right after setting it.
     */
    String mShareUrl;

    @Override
    public void initView() {
        setStatusBarColor(Color.WHITE);
        // The invite code shown is the current user's mobile number as returned by getMobile.
        vInviteCode.setText("我的邀请码：" + App.getCurrentUser().getMobile());

        // Each button in the sheet uses this activity as its listener, so clicks reach onClick and
        // are told apart by view id.
        vBottomDialog = BottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_share)
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View view) {
                        view.findViewById(R.id.dialog_shareCancel).setOnClickListener(thisActivity);
                        view.findViewById(R.id.dialog_shareWx).setOnClickListener(thisActivity);
                        view.findViewById(R.id.dialog_shareCircle).setOnClickListener(thisActivity);
                        view.findViewById(R.id.dialog_shareQQ).setOnClickListener(thisActivity);
                        view.findViewById(R.id.dialog_shareQZONE).setOnClickListener(thisActivity);
                    }
                });

        // Pay sheet buttons also route to onClick; submit there depends on the icon fields this
        // listener fills.
        vPayDialog = BottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_pay)
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View view) {
                        view.findViewById(R.id.dialog_pay_dismiss).setOnClickListener(thisActivity);
                        view.findViewById(R.id.dialog_pay_ali).setOnClickListener(thisActivity);
                        view.findViewById(R.id.dialog_pay_wx).setOnClickListener(thisActivity);
                        // Shows the same shengji_renzheng value as vText7; if the figures have not
                        // arrived yet, the amount view is left as it is.
                        if (mStuRuleInfoBean != null){
                            ((TextView) view.findViewById(R.id.dialog_pay_money)).setText(mStuRuleInfoBean.getRes().getShengji_renzheng());
                        }

                        // Alipay is selected each time this view binds, but only its selected
                        // state is set here, not its image; submit treats anything other than a
                        // selected vAliIcon as WeChat.
                        vAliIcon = (ImageView) view.findViewById(R.id.dialog_pay_ali_icon);
                        vAliIcon.setSelected(true);
                        vWxIcon = (ImageView) view.findViewById(R.id.dialog_pay_wx_icon);
                        view.findViewById(R.id.dialog_pay_submit).setOnClickListener(thisActivity);
                    }
                });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The only setup done here is the WeChat API, which the WeChat submit branch needs.
        initWxPay();
    }

    IWXAPI api;
    /**
     * Creates the IWXAPI and registers the app id; api must be set before a WeChat submit reaches
     * sendReq.
     */
    public void initWxPay(){
        api = WXAPIFactory.createWXAPI(thisActivity, null);
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, not only once, so coming back to the screen refreshes
        // the banner and the figures.
        super.onResume();
        OkGo.<String>post("http://backend.example/index.php/mobile/article/sowing.html")
                .tag(getClass().getSimpleName())
                .params("type", "51319")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        final RollpagerBean bean = JSON.parseObject(response.body(), RollpagerBean.class);
                        // The adapter is replaced only when at least one ad is present; an empty
                        // or unparseable body leaves the current banner as it is.
                        if (bean != null && bean.getAd() != null && bean.getAd().size() > 0){
                            // getRealCount reports the ad count, and getView indexes the same list
                            // by position for the image and the link.
                            vRollPager.setAdapter(new LoopPagerAdapter(vRollPager) {
                                @Override
                                public View getView(ViewGroup container, final int position) {
                                    // A new view is made for each page, its image is stretched
                                    // with FIT_XY, and its URL is built from ad_code by
                                    // ApiKey.getImageUrl.
                                    SimpleDraweeView view = new SimpleDraweeView(thisActivity);
                                    view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                                    view.setImageURI(Uri.parse(ApiKey.getImageUrl(bean.getAd().get(position).getAd_code())));
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A tap opens BrowserActivity with the ad's ad_link
                                            // under the "url" extra.
                                            startActivity(new Intent(thisActivity, BrowserActivity.class).putExtra("url", bean.getAd().get(position).getAd_link()));
                                        }
                                    });
                                    return view;
                                }

                                @Override
                                public int getRealCount() {
                                    return bean.getAd().size();
                                }
                            });
                        }
                        // A 3000 ms play delay is set even when no ads were loaded.
                        vRollPager.setPlayDelay(3000);
                    }
                });

        OkGo.<String>post("http://backend.example/index.php/mobile/user/shoutu")
                .tag(getClass().getSimpleName())
                .params("user_id", App.getCurrentUser().getUser_id())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        StuRuleInfoBean bean = JSON.parseObject(response.body(), StuRuleInfoBean.class);
                        // Stored before the null check, so the pay sheet sees the same object that
                        // drives the text views below.
                        mStuRuleInfoBean = bean;
                        if (bean != null && bean.getRes() != null){
                            vLevel.setText(bean.getRes().getLevel());
                            vText1.setText(bean.getRes().getDazhong_fensi());
                            vText2.setText(bean.getRes().getDazhong_dingdan());
                            vText3.setText(bean.getRes().getDazhong_yongjin());
                            // The three reward fields are written only when reward exists;
                            // otherwise vText4 to vText6 keep their earlier text.
                            if (bean.getRes().getReward() != null) {
                                vText4.setText(bean.getRes().getReward().getDiscount());
                                vText5.setText(bean.getRes().getReward().getDiscount_two());
                                vText6.setText(bean.getRes().getReward().getDiscount_three());
                            }
                            vText7.setText(bean.getRes().getShengji_renzheng());
                        }
                    }
                });
    }

    /**
     * Built in a field initializer with no Looper argument, so it uses the Looper of the thread
     * that creates the activity; the pay thread posts here so the toast is shown on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler  = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // 1234 is the what value the Alipay pay thread sets; any other message is ignored.
            if (what == 1234) {
                // Alipay's result: resultStatus 9000 means paid
                ToastUtils.show(thisActivity, String.valueOf(msg.obj).contains("resultStatus={9000}") ? "支付成功" : "支付未成功");
            }
        }
    };

    @Override
    @OnClick({R.id.stuRule_back,R.id.stuRule_recruit,R.id.stuRule_update})
    public void onClick(View v) {
        // One handler serves the three screen buttons bound in StuRuleActivity_ViewBinding and the
        // dialog buttons wired in the two bindView listeners.
        switch (v.getId()){
            case R.id.stuRule_back:
                finish();
                break;
            case R.id.stuRule_recruit:
                //招募
                mShareUrl = "http://backend.example/index.php/mobile/share/user_share/uid/" + App.getCurrentUser().getUser_id();
                vBottomDialog.show();
                break;
            case R.id.stuRule_update:
                //升级
                vPayDialog.show();
                break;
            case R.id.dialog_shareCancel:
                vBottomDialog.dismiss();
                break;
            case R.id.dialog_shareWx:
                //shareWx
                ShareUtil.shareMedia(thisActivity, 3,mTitle,"",mShareUrl,BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher),mShareListener);
                break;
            case R.id.dialog_shareCircle:
                //shareCircle
                ShareUtil.shareMedia(thisActivity, 4,mTitle,"",mShareUrl,BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher),mShareListener);
                break;
            case R.id.dialog_shareQQ:
                //shareQQ
                ShareUtil.shareMedia(thisActivity, 1,mTitle,"",mShareUrl,BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher),mShareListener);
                break;
            case R.id.dialog_shareQZONE:
                //shareZone
                ShareUtil.shareMedia(thisActivity, 2,mTitle,"",mShareUrl,BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher),mShareListener);
                break;
            case R.id.dialog_pay_dismiss:
                vPayDialog.dismiss();
                break;
            case R.id.dialog_pay_ali:
                //切换支付方式到支付宝
                vAliIcon.setSelected(true);
                vAliIcon.setImageResource(R.drawable.choose1);
                vWxIcon.setSelected(false);
                vWxIcon.setImageResource(R.drawable.choose2);
                break;
            case R.id.dialog_pay_wx:
                //切换支付方式到微信
                vAliIcon.setSelected(false);
                vAliIcon.setImageResource(R.drawable.choose2);
                vWxIcon.setSelected(true);
                vWxIcon.setImageResource(R.drawable.choose1);
                break;

            // Both branches ask the backend for an order for the current user's id; the branch is
            // chosen by vAliIcon's selected state.
            case R.id.dialog_pay_submit:
                //支付
                if (vAliIcon.isSelected()){
                    //支付宝支付
                    PostRequest<String> request = OkGo.<String>post("http://backend.example/index.php/mobile//goods/app_Alipay")
                            .params("user_id", App.getCurrentUser().getUser_id());
                    request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            // The sheet is dismissed on any successful response, before the parsed
                            // bean is checked.
                            final CodeMsgBean bean = JSON.parseObject(response.body(), CodeMsgBean.class);
                            vPayDialog.dismiss();
                            if (bean != null){
                                // Removes the fixed prefix that the response puts in front of the
                                // order string, so only the order info reaches PayTask.
                                final String orderInfo = bean.getRes().replace("支付宝app支付调起成功:","");
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // PayTask.pay blocks until the Alipay flow ends, which is
                                        // why it runs on its own thread; the result string travels
                                        // back to mHandler with what set to 1234.
                                        PayTask alipay = new PayTask(thisActivity);
                                        String result = alipay.pay(orderInfo, true);
                                        Message msg = new Message();
                                        msg.what = 1234;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                // A new thread is started for each submit; nothing here stops two
                                // of them from running at once.
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        }
                    });

                }else {
                    OkGo.<String>post("http://backend.example/index.php/mobile//goods/app_wxpay")
                            .params("user_id",App.getCurrentUser().getUser_id())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Logger.json(response.body());
                                    final WxPayBean bean = JSON.parseObject(response.body(),WxPayBean.class);
                                    vPayDialog.dismiss();
                                    if (bean != null){
                                        // Every field except packageValue is copied from the
                                        // backend response; packageValue is the fixed "Sign=WXPay"
                                        // that WeChat's app pay expects, and sendReq hands the
                                        // request to WeChat through the registered api.
                                        PayReq req = new PayReq();
                                        req.appId = bean.getRes().getAppid();
                                        req.partnerId = bean.getRes().getPartnerid();
                                        req.prepayId = bean.getRes().getPrepayid();
                                        req.packageValue = "Sign=WXPay";
                                        req.nonceStr = bean.getRes().getNoncestr();
                                        req.timeStamp = bean.getRes().getTimestamp();
                                        req.sign  = bean.getRes().getSign();
                                        api.sendReq(req);
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Null until the pay sheet's view binds; the cases that use them can only be reached by clicks
     * inside that sheet.
     */
    ImageView vAliIcon;
    ImageView  vWxIcon;
    /**
     * Only success gives feedback: it shows a toast and closes the share sheet. On failure or
     * cancel the sheet stays open so the user can pick another target.
     */
    public ShareListener mShareListener = new ShareListener() {
        @Override
        public void shareSuccess() {
            ToastUtils.show(thisActivity,"分享成功");
            vBottomDialog.dismiss();
        }

        @Override
        public void shareFailure(Exception e) {

        }

        @Override
        public void shareCancel() {

        }
    };
}
