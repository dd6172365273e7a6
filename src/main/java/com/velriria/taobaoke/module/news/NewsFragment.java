/*
 * Shows a news list topped by an auto-playing banner of ads, both filled from two POST requests
 * that run on every refresh. initView builds the banner as a list header and installs an empty
 * adapter. initData then calls onRefresh, the same path the pull-to-refresh gesture uses. Banner
 * pages open the ad link in BrowserActivity. A list tap opens NewsDetailsActivity with the tapped
 * item plus two randomly chosen ids from the list.
 */
package com.velriria.taobaoke.module.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCFragment;
import com.velriria.taobaoke.global.ApiKey;
import com.velriria.taobaoke.module.news.adapter.NewsAdapter;
import com.velriria.taobaoke.module.news.bean.NewsBean;
import com.velriria.taobaoke.module.news.bean.RollpagerBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.DensityUtils;
import com.velriria.taobaoke.widget.BrowserActivity;

import java.util.ArrayList;
import java.util.Random;

@ContentView(R.layout.news_fragment_news)
public class NewsFragment extends BaseMVCFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @BindView(R.id.news_swipeRefresh)
    SwipeRefreshLayout vSwipeRefresh;

    @BindView(R.id.news_list)
    ListView vList;

    NewsAdapter mNewsAdapter;

    /**
     * Built in code rather than bound from the layout, then added to the list as its header.
     */
    RollPagerView vRollpager;

    @Override
    public void initView(View rootView) {
        vSwipeRefresh.setOnRefreshListener(this);
        vRollpager = new RollPagerView(thisActivity);
        // The header height is a fixed 150 dp, converted to pixels for the current screen.
        vRollpager.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(thisActivity, 150)));
        // Adding the header shifts every row's position by one in click callbacks, which
        // onItemClick undoes.
        vList.addHeaderView(vRollpager);
        // Starts empty; onRefresh fills it once the list request succeeds.
        mNewsAdapter = new NewsAdapter(thisActivity, new ArrayList<NewsBean.RegBean.ContentBean>());
        vList.setAdapter(mNewsAdapter);
        vList.setOnItemClickListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Loads both the banner and the list on first display by going through the refresh path.
        onRefresh();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {
        // Both requests carry the class's simple name as tag, so OkGo can cancel them together by
        // that tag.
        OkGo.<String>post("http://api.shop.example/index.php/mobile/article/sowing.html")
                .tag(getClass().getSimpleName())
                .params("type", "51317")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Each of the two callbacks stops the spinner, so it stops when the first
                        // reply arrives, whether success or error.
                        vSwipeRefresh.setRefreshing(false);
                        Logger.json(response.body());
                        // Declared final so the page adapter and click listeners created below can
                        // still read it after this callback returns.
                        final RollpagerBean bean = JSON.parseObject(response.body(), RollpagerBean.class);
                        // When the ad list is null or empty, any banner adapter set by an earlier
                        // refresh is left in place.
                        if (bean.getAd() != null && bean.getAd().size() > 0) {
                            vRollpager.setAdapter(new LoopPagerAdapter(vRollpager) {
                                @Override
                                public View getView(ViewGroup container, final int position) {
                                    SimpleDraweeView view = new SimpleDraweeView(thisActivity);
                                    view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                                    // The image address comes from ApiKey.getImageUrl applied to
                                    // the ad's code, and FIT_XY stretches the image to fill the
                                    // page.
                                    view.setImageURI(Uri.parse(ApiKey.getImageUrl(bean.getAd().get(position).getAd_code())));
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(thisActivity, BrowserActivity.class)
                                                    .putExtra("url", bean.getAd().get(position).getAd_link()));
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
                        // Runs even when no ads arrived; the banner waits 3000 ms between pages.
                        vRollpager.setPlayDelay(3000);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        vSwipeRefresh.setRefreshing(false);
                    }
                });

        OkGo.<String>post("http://api.shop.example/index.php/mobile/zixun/zixunlist.html")
                .tag(getClass().getSimpleName())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        vSwipeRefresh.setRefreshing(false);
                        Logger.json(response.body());
                        NewsBean bean = JSON.parseObject(response.body(), NewsBean.class);
                        // When reg or its content is null, the current list is kept unchanged.
                        if (bean.getReg() != null && bean.getReg().getContent() != null) {
                            // Both branches end with only the new items in the adapter; clearing
                            // first matters only when old rows exist.
                            if (mNewsAdapter.getCount() == 0) {
                                mNewsAdapter.addAll(bean.getReg().getContent());
                            } else {
                                mNewsAdapter.clear();
                                mNewsAdapter.addAll(bean.getReg().getContent());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        vSwipeRefresh.setRefreshing(false);
                    }
                });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Click positions count the header; e.g. with one header, the first news row arrives as 1
        // and becomes 0, while a banner tap becomes -1 and is ignored.
        position -= vList.getHeaderViewsCount();
        if (position < 0) {
            return;
        }
        NewsBean.RegBean.ContentBean bean = mNewsAdapter.getItem(position);
        // bound must stay positive, also with a single item
        int nextBound = Math.max(1, mNewsAdapter.getCount() - 1);
        // Both next ids are drawn independently, so they may match each other or the tapped item;
        // e.g. with 5 items nextBound is 4 and nextInt gives 0 to 3, while with 1 item index 0,
        // the tapped row, is used for both.
        startActivity(new Intent(thisActivity, NewsDetailsActivity.class)
                .putExtra("id", bean.getId())
                .putExtra("title", bean.getTitle())
                .putExtra("img", bean.getThumb())
                .putExtra("nextId", mNewsAdapter.getItem(new Random().nextInt(nextBound)).getId())
                .putExtra("nextId2", mNewsAdapter.getItem(new Random().nextInt(nextBound)).getId())
        );
    }
}
