/*
 * Shows one news article in a ListView: the list header holds the article web view, title, cover
 * image and up to two follow-on article previews, and the list rows are the comments. initView
 * builds the header and the dialogs, and initData reads the intent extras, wires the adapter and a
 * scroll listener, then calls onRefresh. onRefresh fires four independent POST requests (article
 * body, comments, and two follow-on articles), and their callbacks fill the views in whatever
 * order they arrive. A single onClick handles the toolbar buttons, the share sheet buttons and
 * taps on a preview. Scrolling the expanded article sends a one-time reward request, and a
 * completed share sends another through mShareListener.
 */
package com.velriria.taobaoke.module.news;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.velriria.taobaoke.module.news.adapter.NewsAdapter;
import com.velriria.taobaoke.module.news.adapter.NewsCommentAdapter;
import com.velriria.taobaoke.module.news.bean.CodeMsgBean;
import com.velriria.taobaoke.module.news.bean.NewsBean;
import com.velriria.taobaoke.module.news.bean.NewsCommentListBean;
import com.velriria.taobaoke.module.news.bean.NewsDetailsBean;
import com.velriria.taobaoke.module.news.bean.NewsFaviorBean;
import com.velriria.taobaoke.module.news.bean.ShareSuccessBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.DensityUtils;
import com.velriria.taobaoke.util.StringUtils;
import com.velriria.taobaoke.util.ToastUtils;

import java.util.ArrayList;

import me.shaohui.bottomdialog.BottomDialog;
import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;

/**
 * Acts as the click listener for the annotated buttons, the header previews, the cover and the
 * share sheet through one onClick. It is also the list's refresh listener and its long-click
 * listener.
 */
@ContentView(R.layout.news_activity_news_details)
public class NewsDetailsActivity extends BaseMVCActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemLongClickListener {
    @BindView(R.id.newsDetails_swipeRefresh)
    SwipeRefreshLayout vSwipeRefresh;

    @BindView(R.id.newsDetails_list)
    ListView vList;

    @BindView(R.id.newsDetails_commentEdit)
    EditText vCommentEdit;

    @BindView(R.id.newsDetails_countDownTime)
    TextView vCountDownTime;

    @BindView(R.id.newsFragment_viewAll)
    Button vViewAll;

    /**
     * Overlay on the collapsed article. While it is visible the scroll listener sends no reward
     * request; the view-all button hides it for good.
     */
    @BindView(R.id.newsFragment_cover)
    RelativeLayout vCover;

    @BindView(R.id.newsDetails_zan)
    ImageView vZan;

    /**
     * This and the header fields below are found by id in initHeaderView rather than bound by
     * annotation, because the header is inflated separately and added to the list.
     */
    SimpleDraweeView vHeaderImage;

    TextView vNewsTitle;

    /**
     * First preview slot, filled from the mNextNewsId request. It stays GONE until that request
     * returns at least one item.
     */
    TextView vNewsTitle1;
    TextView vNewsTime1;
    TextView vNewsViewCount1;
    SimpleDraweeView vNewsImage1;
    LinearLayout vMoreNews1;

    /**
     * Second preview slot. The mNextNewsId request writes it when it returns two or more items,
     * and the mNextNewsId2 request writes it when it returns one or more, so whichever callback
     * runs later decides what it shows.
     */
    TextView vNewsTitle2;
    TextView vNewsTime2;
    TextView vNewsViewCount2;
    SimpleDraweeView vNewsImage2;
    LinearLayout vMoreNews2;
    View vMoreNewsLine;

    WebView vWebView;

    /**
     * Latest parsed article response. It stays null until the first detail response parses, and
     * the reward callback reads its count.
     */
    private NewsDetailsBean mNewsDetailsBean;
    private NewsCommentAdapter mNewsCommentAdapter;
    LinearLayout newsFragment_contentContainer;

    /**
     * Article id from the "id" extra, -1 when absent. It is sent as the id or wid parameter by
     * every article-scoped request here.
     */
    private int mNewsId;


    /**
     * Ids of the two follow-on articles from the "nextId" and "nextId2" extras, -1 when absent;
     * each feeds its own request in onRefresh.
     */
    private int mNextNewsId;
    private int mNextNewsId2;

    /**
     * Set to true before the reward request is sent, so the scroll listener issues it at most once
     * per activity instance, even if that request fails.
     */
    private boolean isViewed = false;

    /**
     * Dialogs built once in initView and reused; each is shown and then resized to 250 by 180 dp,
     * because the size is set on the window after show.
     */
    AlertDialog vGoldDialog;
    AlertDialog vShareSuccessDialog;
    AlertDialog vCommentSuccessDialog;
    TextView vGoldText;

    String mTitle;
    /**
     * Assigned when the share button is tapped and read by the share cases in onClick. It is built
     * from the current user's id, not the article id.
     */
    String mShareUrl;
    BottomDialog mBottomDialog;


    @Override
    public void initView() {
        vSwipeRefresh.setOnRefreshListener(this);
        View headerView = LayoutInflater.from(thisActivity).inflate(R.layout.news_header_news_details, null, false);
        initHeaderView(headerView);
        vList.addHeaderView(headerView);

        // The gold dialog is shown by the reward callback and the comment dialog by the comment
        // callback.
        vGoldDialog = new AlertDialog.Builder(thisActivity).setView(R.layout.dialog_task).create();
        vCommentSuccessDialog = new AlertDialog.Builder(thisActivity).setView(R.layout.dialog_comment).create();

        // The share-success view is inflated by hand so vGoldText can be kept and its text
        // replaced with the server amount in mShareListener.
        View shareSuccessDialogView = LayoutInflater.from(thisActivity).inflate(R.layout.dialog_share_success, null, false);
        vShareSuccessDialog = new AlertDialog.Builder(thisActivity)
                .setView(shareSuccessDialogView)
                .create();
        vGoldText = (TextView) shareSuccessDialogView.findViewById(R.id.share_goldText);
        vGoldText.setText("分享资讯奖励+10.00金币");


        // Bottom share sheet. Each button in it routes back to this activity's onClick: the four
        // share ids each call ShareUtil.shareMedia with their own constant, and cancel dismisses
        // the sheet.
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

        // The cover's id has no case in onClick, so a tap on it is consumed and does nothing.
        // Pressing view-all later removes this listener.
        vCover.setOnClickListener(this);
    }


    /**
     * Looks up header views by id inside the inflated header. Both previews start GONE until a
     * follow-on request reports items.
     */
    private void initHeaderView(View v) {
        vNewsTitle = (TextView) v.findViewById(R.id.newsDetails_title);

        vNewsTitle1 = (TextView) v.findViewById(R.id.newsFragment_title);
        vNewsTitle2 = (TextView) v.findViewById(R.id.newsFragment_title2);

        vNewsTime1 = (TextView) v.findViewById(R.id.newsFragment_time);
        vNewsTime2 = (TextView) v.findViewById(R.id.newsFragment_time2);

        vNewsViewCount1 = (TextView) v.findViewById(R.id.newsFragment_viewCount);
        vNewsViewCount2 = (TextView) v.findViewById(R.id.newsFragment_viewCount2);

        vNewsImage1 = (SimpleDraweeView) v.findViewById(R.id.newsFragment_img);
        vNewsImage2 = (SimpleDraweeView) v.findViewById(R.id.newsFragment_img2);

        vWebView = (WebView) v.findViewById(R.id.newsFragment_webview);

        vMoreNews1 = (LinearLayout) v.findViewById(R.id.newsFragment_moreNews1);
        vMoreNews1.setVisibility(View.GONE);
        // Both preview rows route to onClick, which opens a new NewsDetailsActivity using the
        // Integer id stored in the row's tag.
        vMoreNews1.setOnClickListener(thisActivity);
        vMoreNews2 = (LinearLayout) v.findViewById(R.id.newsFragment_moreNews2);
        vMoreNews2.setVisibility(View.GONE);
        vMoreNewsLine = v.findViewById(R.id.newsFragment_moreNewsLine);
        vMoreNews2.setOnClickListener(this);
        vHeaderImage = (SimpleDraweeView) v.findViewById(R.id.newsFragment_fuck);
        newsFragment_contentContainer = (LinearLayout) v.findViewById(R.id.newsFragment_contentContainer);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing extras fall back to -1; these ids go into every request onRefresh sends.
        mNewsId = getIntent().getIntExtra("id", -1);
        mNextNewsId = getIntent().getIntExtra("nextId", -1);
        mNextNewsId2 = getIntent().getIntExtra("nextId2", -1);
        mTitle = getIntent().getStringExtra("title");
        // The adapter starts empty; the comment request in onRefresh fills it.
        mNewsCommentAdapter = new NewsCommentAdapter(thisActivity, new ArrayList<NewsCommentListBean.RegBean.ContentBean>());
        vList.setAdapter(mNewsCommentAdapter);
        vList.setOnItemLongClickListener(this);
        vNewsTitle.setText(mTitle);
        vHeaderImage.setImageURI(ApiKey.getImageUrl(getIntent().getStringExtra("img")));
        vList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // A reward is considered only after the article is expanded (cover gone) and only
                // if none has been sent yet.
                if (vCover.getVisibility() == View.VISIBLE || isViewed) {
                    return;
                }
                // First branch: the header is still the first visible row and a comment row is on
                // screen too, so the user has reached the end of the header. Example: total 5,
                // first 0, visible 2 sends the request. With no comments the total is 1, so only
                // the scroll-offset branch can fire.
                if (totalItemCount > 1 && firstVisibleItem == 0 && visibleItemCount > 1) {
                    requestViewed();
                } else if (getScrollY() > vWebView.getHeight() * 0.8) {
                    requestViewed();
                }
            }


            // Estimates the scroll offset as the first visible position times the first child's
            // height, plus how far that child sits above the list top. Example: position 0 with
            // top -300 gives 300.
            public int getScrollY() {
                View c = vList.getChildAt(0);
                if (c == null) {
                    return 0;
                }
                int firstVisiblePosition = vList.getFirstVisiblePosition();
                int top = c.getTop();
                return -top + firstVisiblePosition * c.getHeight();
            }

            /**
             * 在查看全文的状态下滚动到底部
             * 给用户加载资讯赚钱
             */
            public void requestViewed() {
                // The flag is set before the request so that later scroll events, which arrive
                // rapidly, do not queue duplicate requests.
                isViewed = true;

                OkGo.<String>post("http://news.example/index.php/mobile/zixun/money.html")
                        .tag(getClass().getSimpleName())
                        .params("wid", mNewsId)
                        .params("uid", App.getCurrentUser().getUser_id())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                CodeMsgBean codeMsgBean = JSON.parseObject(response.body(), CodeMsgBean.class);
                                if (codeMsgBean == null) {
                                    return;
                                }
                                if (codeMsgBean.getCode() == 200) {
                                    // On code 200 the count shown is the stored count string
                                    // parsed and decreased by one, for example "5" becomes "4". It
                                    // is then followed by the gold dialog.
                                    vCountDownTime.setText(String.valueOf(Integer.valueOf(mNewsDetailsBean.getReg().getCount()) - 1));
                                    vGoldDialog.show();
                                    WindowManager.LayoutParams params = vGoldDialog.getWindow().getAttributes();
                                    params.width = DensityUtils.dp2px(thisActivity, 250);
                                    params.height = DensityUtils.dp2px(thisActivity, 180);
                                    vGoldDialog.getWindow().setAttributes(params);
                                } else {
                                    ToastUtils.show(thisActivity, codeMsgBean.getMsg());
                                }

                            }
                        });
            }
        });

        onRefresh();
    }

    @OnClick({R.id.newsDetails_back, R.id.newsDetails_comment, R.id.newsDetails_zan, R.id.newsDetails_share,
            R.id.newsFragment_viewAll})
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.newsDetails_back:
                finish();
                break;
            case R.id.newsDetails_share:
                // Builds the share link from the current user's id before showing the sheet, so
                // the share cases below read the fresh value.
                mShareUrl = "http://news.example/index.php/mobile/share/user_share/uid/" + App.getCurrentUser().getUser_id();
                mBottomDialog.show();
                break;
            case R.id.newsDetails_comment:
                if (StringUtils.isEmpty(vCommentEdit)) {
                    ToastUtils.show(thisActivity, "请输入您的评论内容");
                } else {
                    // Any successful response shows the comment dialog; the body is only logged,
                    // never parsed.
                    OkGo.<String>post("http://news.example/index.php/mobile/zixun/pl.html")
                            .params("wid", mNewsId)
                            .params("uid", App.getCurrentUser().getUser_id())
                            .params("content", StringUtils.getString(vCommentEdit))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Logger.json(response.body());
                                    vCommentSuccessDialog.show();
                                    WindowManager.LayoutParams params = vCommentSuccessDialog.getWindow().getAttributes();
                                    params.width = DensityUtils.dp2px(thisActivity, 250);
                                    params.height = DensityUtils.dp2px(thisActivity, 180);
                                    vCommentSuccessDialog.getWindow().setAttributes(params);

                                    // Inserts a local row at the top for immediate feedback; the
                                    // onRefresh call below reloads the list from the server, which
                                    // clears and replaces that row.
                                    NewsCommentListBean.RegBean.ContentBean contentBean = new NewsCommentListBean.RegBean.ContentBean();
                                    contentBean.setUid(App.getCurrentUser().getUser_id());
                                    contentBean.setHead_pic(App.getCurrentUser().getHead_pic());
                                    contentBean.setNickname(App.getCurrentUser().getNickname());
                                    // The text is read before the field is cleared on the next
                                    // lines; reversing that order would insert an empty comment.
                                    contentBean.setContent(StringUtils.getString(vCommentEdit));
                                    mNewsCommentAdapter.insert(contentBean, 0);
                                    vCommentEdit.setText("");
                                    onRefresh();
                                }
                            });
                }
                break;
            case R.id.newsDetails_zan:
                // The icon switches to the selected state whenever the body parses, whatever its
                // code; the server message is shown as a toast.
                OkGo.<String>post("http://news.example/index.php/mobile/Zixun/assist.html")
                        .params("wid", mNewsId)
                        .params("uid", App.getCurrentUser().getUser_id())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                NewsFaviorBean faviorBean = JSON.parseObject(response.body(), NewsFaviorBean.class);
                                if (faviorBean != null) {
                                    vZan.setImageResource(R.drawable.ic_zan_selected);
                                    ToastUtils.show(thisActivity, faviorBean.getMsg());
                                }
                            }
                        });
                break;
            case R.id.newsFragment_viewAll:
                // Expands the article container to wrap its content and removes the cover. This
                // clears the cover check in the scroll listener, so the reward request can now
                // fire.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) newsFragment_contentContainer.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                newsFragment_contentContainer.setLayoutParams(params);
                vCover.setOnClickListener(null);
                vCover.setVisibility(View.GONE);
                break;
            case R.id.newsFragment_moreNews1:
            case R.id.newsFragment_moreNews2:
                // The tag comes from a follow-on callback. Only "id" is passed, so the new
                // screen's follow-on ids and title fall back to -1 and null.
                startActivity(new Intent(thisActivity, NewsDetailsActivity.class).putExtra("id", (Integer) v.getTag()));
                break;
            case R.id.dialog_shareWx:
                // Each of the four share cases passes the title, an empty summary, mShareUrl and
                // the launcher icon bitmap. They differ only in the constant, and all report to
                // mShareListener.
                ShareUtil.shareMedia(thisActivity, 3, mTitle,
                        "", mShareUrl,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                        mShareListener);
                break;
            case R.id.dialog_shareCircle:
                ShareUtil.shareMedia(thisActivity, 4, mTitle,
                        "", mShareUrl,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                        mShareListener);
                break;
            case R.id.dialog_shareQQ:
                ShareUtil.shareMedia(thisActivity, 1, mTitle,
                        "", mShareUrl,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                        mShareListener);
                break;
            case R.id.dialog_shareQZONE:
                ShareUtil.shareMedia(thisActivity, 2, mTitle,
                        "", mShareUrl,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                        mShareListener);
                break;
            case R.id.dialog_shareCancel:
                mBottomDialog.dismiss();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // user_id and users_id carry the same value, the current user's id.
        OkGo.<String>post("http://news.example/index.php/mobile/Zixun/zixundetail.html")
                .params("user_id", App.getCurrentUser().getUser_id())
                .params("users_id", App.getCurrentUser().getUser_id())
                .params("id", mNewsId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        vSwipeRefresh.setRefreshing(false);
                        Logger.json(response.body());
                        mNewsDetailsBean = JSON.parseObject(response.body(), NewsDetailsBean.class);
                        if (mNewsDetailsBean == null || mNewsDetailsBean.getReg() == null || mNewsDetailsBean.getReg().getContent() == null) {
                            return;
                        }
                        // Unescapes the entities first so escaped image tags become real "<img"
                        // tags, then gives images full width. Example: "&lt;img src=a&gt;" becomes
                        // "<img src=a>", then "<img style=\"width:100%\" src=a>".
                        String html = mNewsDetailsBean.getReg().getContent().getContent();
                        html = html.replace("&lt;", "<");
                        html = html.replace("&gt;", ">");
                        html = html.replace("&quot;", "\"");
                        html = html.replace("<img", "<img style=\"width:100%\"");
                        // The base URL lets relative links and image paths inside the article
                        // resolve against the site root.
                        vWebView.loadDataWithBaseURL("http://news.example/", html, "text/html", "UTF-8", null);
                        // The count from the response is shown as text; the reward callback later
                        // shows this value minus one.
                        vCountDownTime.setText(mNewsDetailsBean.getReg().getCount());
                    }
                });
        OkGo.<String>post("http://news.example/index.php/mobile/Zixun/comment.html").params("wid", mNewsId).params("uid", App.getCurrentUser().getUser_id()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both the success and error callbacks stop the spinner.
                vSwipeRefresh.setRefreshing(false);
                Logger.json(response.body());

                NewsCommentListBean commentListBean = JSON.parseObject(response.body(), NewsCommentListBean.class);
                if (commentListBean == null || commentListBean.getReg() == null || commentListBean.getReg().getContent() == null) {
                    return;
                }
                // Clearing before addAll replaces the whole list, including any row inserted
                // locally after posting a comment.
                mNewsCommentAdapter.clear();
                mNewsCommentAdapter.addAll(commentListBean.getReg().getContent());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                vSwipeRefresh.setRefreshing(false);
            }
        });

        // The response for mNextNewsId can fill both previews: item 0 fills the first and item 1
        // the second.
        OkGo.<String>post("http://news.example/index.php/mobile/Zixun/zixundetail.html")
                .params("id", mNextNewsId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        NewsBean newsBean = JSON.parseObject(response.body(), NewsBean.class);
                        if (newsBean == null || newsBean.getReg() == null || newsBean.getReg().getContent() == null) {
                            return;
                        }
                        if (newsBean.getReg().getContent().size() > 0) {
                            vMoreNews1.setVisibility(View.VISIBLE);
                            NewsBean.RegBean.ContentBean newsBean1 = newsBean.getReg().getContent().get(0);
                            vNewsTitle1.setText(newsBean1.getTitle());
                            // addtime is taken as seconds and multiplied into milliseconds for
                            // formatTime. Example: 1500000000 gives 1500000000000. The L suffix
                            // keeps the product long, so it cannot overflow int.
                            vNewsTime1.setText(NewsAdapter.formatTime(newsBean1.getAddtime() * 1000L));
                            vNewsViewCount1.setText(String.valueOf(newsBean1.getRed()));
                            vNewsImage1.setImageURI(Uri.parse(ApiKey.getImageUrl(newsBean1.getThumb())));
                            // The id stored here is read back by the preview case in onClick.
                            vMoreNews1.setTag(Integer.valueOf(newsBean1.getId()));
                        }
                        if (newsBean.getReg().getContent().size() > 1) {
                            vMoreNews2.setVisibility(View.VISIBLE);
                            vMoreNewsLine.setVisibility(View.VISIBLE);
                            NewsBean.RegBean.ContentBean newsBean1 = newsBean.getReg().getContent().get(1);
                            vNewsTitle2.setText(newsBean1.getTitle());
                            vNewsTime2.setText(NewsAdapter.formatTime(newsBean1.getAddtime() * 1000L));
                            vNewsViewCount2.setText(String.valueOf(newsBean1.getRed()));
                            vNewsImage2.setImageURI(Uri.parse(ApiKey.getImageUrl(newsBean1.getThumb())));
                            vMoreNews2.setTag(Integer.valueOf(newsBean1.getId()));
                        }
                    }
                });

        // Only item 0 of this response is used, and it always goes into the second preview.
        OkGo.<String>post("http://news.example/index.php/mobile/Zixun/zixundetail.html")
                .params("id", mNextNewsId2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        NewsBean newsBean = JSON.parseObject(response.body(), NewsBean.class);
                        if (newsBean == null || newsBean.getReg() == null || newsBean.getReg().getContent() == null) {
                            return;
                        }
                        if (newsBean.getReg().getContent().size() > 0) {
                            vMoreNews2.setVisibility(View.VISIBLE);
                            vMoreNewsLine.setVisibility(View.VISIBLE);
                            NewsBean.RegBean.ContentBean newsBean1 = newsBean.getReg().getContent().get(0);
                            vNewsTitle2.setText(newsBean1.getTitle());
                            vNewsTime2.setText(NewsAdapter.formatTime(newsBean1.getAddtime() * 1000L));
                            vNewsViewCount2.setText(String.valueOf(newsBean1.getRed()));
                            vNewsImage2.setImageURI(Uri.parse(ApiKey.getImageUrl(newsBean1.getThumb())));
                            vMoreNews2.setTag(Integer.valueOf(newsBean1.getId()));
                        }
                    }
                });
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        final int posi = position - vList.getHeaderViewsCount();
        if (posi < 0) {
            return false;
        }
        new AlertDialog.Builder(thisActivity)
                .setTitle("提示")
                .setMessage("确定要删除这条评论吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The comment is looked up when the user confirms, using the index
                        // captured when the dialog opened.
                        final NewsCommentListBean.RegBean.ContentBean contentBean = mNewsCommentAdapter.getItem(posi);
                        OkGo.<String>post("http://news.example/index.php/mobile/zixun/comment_del")
                                .tag(thisActivity.getClass().getSimpleName())
                                .params("user_id", App.getCurrentUser().getUser_id())
                                .params("pl_id", contentBean.getId())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        CodeMsgBean cm = JSON.parseObject(response.body(), CodeMsgBean.class);
                                        if (cm == null) {
                                            return;
                                        } else if (cm.getCode() == 200) {
                                            ToastUtils.show(thisActivity, cm.getMsg());
                                            mNewsCommentAdapter.remove(contentBean);
                                        } else {
                                            ToastUtils.show(thisActivity, cm.getMsg());
                                        }
                                    }
                                });
                    }
                }).setNegativeButton("取消", null).create().show();
        // Returning true consumes the long press so no item click follows.
        return true;
    }

    /**
     * When a share completes, sends a reward request with the article id as goods_id and type 1.
     * On code 200 it shows the success dialog with the amount the server returns.
     */
    public ShareListener mShareListener = new ShareListener() {
        @Override
        public void shareSuccess() {
            OkGo.<String>post("http://news.example/index.php/mobile/user/fenxiang")
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .params("goods_id", mNewsId)
                    .params("type", 1)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            ShareSuccessBean shareSuccessBean = JSON.parseObject(response.body(), ShareSuccessBean.class);
                            if (shareSuccessBean == null) {
                                return;
                            }
                            if (shareSuccessBean.getCode() == 200) {
                                // The server amount replaces the default reward text set in
                                // initView.
                                vGoldText.setText("分享资讯奖励+" + shareSuccessBean.getMoney() + "金币");
                                vShareSuccessDialog.show();
                                WindowManager.LayoutParams params = vShareSuccessDialog.getWindow().getAttributes();
                                params.width = DensityUtils.dp2px(thisActivity, 250);
                                params.height = DensityUtils.dp2px(thisActivity, 180);
                                vShareSuccessDialog.getWindow().setAttributes(params);
                            } else {
                                ToastUtils.show(thisActivity, shareSuccessBean.getMsg());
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
}
