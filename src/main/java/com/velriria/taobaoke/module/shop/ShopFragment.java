/*
 * Builds a goods-browsing screen: a grid of products loaded page by page from a remote API, under
 * a scrolling header with a rotating banner, two picture slots, a paged category grid and sort
 * buttons. onRefresh starts separate OkGo posts for the banner, the picture slots, the categories
 * (only until they load) and the first goods page, and each callback fills its own part of the
 * header or replaces the grid contents. Scrolling to the end calls loadNextPage, which appends the
 * next page. The currentPage and isLoading fields are shared by refresh, paging and the scroll
 * listener. The taobaoMode field picks endpoints, item types, title and header sections.
 */
package com.velriria.taobaoke.module.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.my.SystemMessageActivity;
import com.velriria.taobaoke.module.news.bean.RollpagerBean;
import com.velriria.taobaoke.module.shop.adapter.ShopGoodsNewAdapter;
import com.velriria.taobaoke.module.shop.bean.ShopClassifyBean;
import com.velriria.taobaoke.module.shop.bean.ShopGoodsNewBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.widget.BrowserActivity;
import com.velriria.taobaoke.widget.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

/**
 * The fragment is its own refresh listener for the swipe layout and its own item click listener
 * for the grid.
 */
@ContentView(R.layout.shop_fragment_shop)
public class ShopFragment extends BaseMVCFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * Grid that also carries the header view added in initHeaderView, so the banner and categories
     * scroll with the goods.
     */
    @BindView(R.id.shop_grid)
    GridViewWithHeaderAndFooter vGrid;
    /**
     * Holds ResBean items when taobaoMode is set and GoodsListBean items otherwise; onItemClick
     * tells them apart by type.
     */
    ShopGoodsNewAdapter mShopGoodsAdapter;
    @BindView(R.id.shop_title)
    TextView vTitle;
    /**
     * Floating copy of the sort row, shown by checkShowFloat once the header's own sort row has
     * scrolled away.
     */
    @BindView(R.id.shop_orderContainerFloat)
    LinearLayout vOrderContainerFloat;
    /**
     * These three floating buttons mirror vOrderType1..3 in the header, and every sort click
     * recolors both sets so they stay in step.
     */
    @BindView(R.id.shop_orderType01)
    TextView vOrderType01;
    @BindView(R.id.shop_orderType02)
    TextView vOrderType02;
    @BindView(R.id.shop_orderType03)
    TextView vOrderType03;
    @BindView(R.id.shop_swipeRefresh)
    SwipeRefreshLayout vSwipeRefresh;
    /**
     * Its height is subtracted in checkShowFloat, and its background switches between white and
     * transparent there.
     */
    @BindView(R.id.topBarContainer)
    LinearLayout vTopBar;

    /**
     * Header views are looked up by hand in initHeaderView because the header is inflated
     * separately from the bound root layout.
     */
    TextView vOrderType1;
    TextView vOrderType2;
    TextView vOrderType3;
    RollPagerView vRollPager;
    ViewPager vViewPager;
    SimpleDraweeView vImage1;
    SimpleDraweeView vImage2;
    View headView;

    /**
     * One of "total_sales", "price" or "tk_rate"; turned into the sort parameter by adding "_asc"
     * for price and "_des" otherwise, so "tk_rate" becomes "tk_rate_des".
     */
    String mOrderType = "total_sales";
    /**
     * Last goods page that loaded: onRefresh resets it to 1, and only a successful loadNextPage
     * moves it forward.
     */
    int currentPage = 1;
    /**
     * Set while a goods-list request is running; loadNextPage and the scroll listener check it so
     * paging does not start a second request.
     */
    boolean isLoading = false;
    /**
     * Kept in a field so the pre-M scroll listener set in initData can forward events to it after
     * replacing it on the grid.
     */
    AbsListView.OnScrollListener mPagingListener;
    /**
     * Null until the category list first loads; while null, every onRefresh asks for the
     * categories again.
     */
    ArrayList<ShopClassifyBean.RegBean> mClassifyBeans;
    ShopClassifyBean.RegBean mCurrentClassify;
    boolean newMainMode = true;

    /**
     * Read once by initView and initHeaderView, and on every request, so changing it later updates
     * requests but not the title or header sections.
     */
    boolean taobaoMode = true;

    @Override
    public void initView(View rootView) {
        setStatusBarColor(Color.WHITE);
        vSwipeRefresh.setOnRefreshListener(this);
        vGrid.setOnItemClickListener(this);
        // Paging listener: it records on every scroll whether the end is visible and loads the
        // next page only when scrolling stops.
        vGrid.setOnScrollListener(mPagingListener = new AbsListView.OnScrollListener() {
            private boolean mLastItemVisible;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Waiting for the idle state gives one request per fling instead of one per scroll
                // frame.
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (mLastItemVisible && !isLoading) {
                        loadNextPage(currentPage + 1);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last visible item is within one of the end; e.g. first 10, visible
                // 6, total 17 gives 16 >= 16, so paging triggers.
                mLastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
            }
        });
        vTitle.setText(taobaoMode ? "淘宝好券" : "京东好券");
        initHeaderView();
    }

    /**
     * Inflates the header, wires its clickable views to this fragment's onClick and shows or hides
     * its sections by taobaoMode.
     */
    private void initHeaderView() {
        LayoutInflater inflater = LayoutInflater.from(thisActivity);
        headView = inflater.inflate(R.layout.shop_header, null, false);
        vRollPager = (RollPagerView) headView.findViewById(R.id.shopHeader_rollpager);
        vViewPager = (ViewPager) headView.findViewById(R.id.shopHeader_viewPager);
        vImage1 = (SimpleDraweeView) headView.findViewById(R.id.shopHeader_image1);
        // The tag that onClick reads from these two images is set only when the picture-slot
        // request succeeds.
        vImage1.setOnClickListener(this);
        vImage2 = (SimpleDraweeView) headView.findViewById(R.id.shopHeader_image2);
        vImage2.setOnClickListener(this);
        vOrderType1 = (TextView) headView.findViewById(R.id.shop_orderType1);
        vOrderType1.setOnClickListener(this);
        vOrderType2 = (TextView) headView.findViewById(R.id.shop_orderType2);
        vOrderType2.setOnClickListener(this);
        vOrderType3 = (TextView) headView.findViewById(R.id.shop_orderType3);
        vOrderType3.setOnClickListener(this);
        // Without taobaoMode the sort row is hidden, matching the goods request for that mode,
        // which sends no sort parameter.
        if (!taobaoMode)
            headView.findViewById(R.id.shop_orderContainer).setVisibility(View.GONE);
        vGrid.addHeaderView(headView);
        // The category pager container is shown only in taobaoMode, although the category request
        // runs in both modes.
        headView.findViewById(R.id.shopHeader_pickContainer).setVisibility(taobaoMode ? View.VISIBLE : View.GONE);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData(@Nullable Bundle savedInstanceState) {
        // Adapter starts empty; the first goods response fills it.
        mShopGoodsAdapter = new ShopGoodsNewAdapter(thisActivity, R.layout.shop_item_shop_goods, new ArrayList<>());
        vGrid.setAdapter(mShopGoodsAdapter);
        // First load runs directly, without a swipe gesture.
        onRefresh();
        // Returning false lets the grid still handle the touch and scroll; the listener only
        // rechecks the floating bar.
        vGrid.setOnTouchListener((view, motionEvent) -> {
            checkShowFloat();
            return false;
        });

        // From API 23 the View scroll-change callback leaves the grid's AbsListView scroll
        // listener, and so paging, in place; earlier versions must replace that listener and
        // forward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vGrid.setOnScrollChangeListener((v, i, i1, i2, i3) -> checkShowFloat());
        } else {
            vGrid.setOnScrollListener(new AbsListView.OnScrollListener() {
                // Takes the place of the paging listener, so it passes each event on to it
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {
                    checkShowFloat();
                    mPagingListener.onScrollStateChanged(absListView, i);
                }

                @Override
                public void onScroll(AbsListView view, int i, int i1, int i2) {
                    checkShowFloat();
                    mPagingListener.onScroll(view, i, i1, i2);
                }
            });
        }
    }

    // Shows the floating sort bar once the header has scrolled up under the top bar
    public void checkShowFloat() {
        // Without taobaoMode the floating bar stays hidden and the top bar keeps its background.
        if (!taobaoMode)
            return;
        // How far the header's top must move above the screen before its bottom meets the top bar;
        // e.g. header 600 px and top bar 150 px give 450.
        int headerTop = headView.getHeight() - vTopBar.getHeight();
        int[] pos = new int[2];
        headView.getLocationOnScreen(pos);
        // A header at screen y -460 gives 460 > 450, so the float shows; at y -300 it stays
        // hidden.
        if (-pos[1] > headerTop) {
            vOrderContainerFloat.setVisibility(View.VISIBLE);
            vTopBar.setBackgroundColor(Color.WHITE);
        } else {
            vTopBar.setBackgroundColor(Color.TRANSPARENT);
            vOrderContainerFloat.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The annotation covers the top bar and floating views; header views reach this method through
     * setOnClickListener(this) in initHeaderView, so both sort sets share one switch.
     */
    @Override
    @OnClick({R.id.shop_searchText, R.id.shop_message, R.id.shop_orderType01,
            R.id.shop_orderType02, R.id.shop_orderType03})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopHeader_image1:
            case R.id.shopHeader_image2:
                // Tag is the ad set by the picture-slot request; until that succeeds it is null
                // and the click does nothing.
                RollpagerBean.AdBean bean = (RollpagerBean.AdBean) view.getTag();
                if (bean == null)
                    break;
                // media_type 0 opens ad_link as a browser URL, 1 parses it as a long goods id, 2
                // as an int category id with an empty name; other values do nothing, and a
                // non-numeric link makes valueOf throw NumberFormatException.
                switch (bean.getMedia_type()) {
                    case 0:
                        startActivity(new Intent(thisActivity, BrowserActivity.class).putExtra("url", bean.getAd_link()));
                        break;
                    case 1:
                        startActivity(new Intent(thisActivity, GoodsDetailsActivity.class).putExtra("id", Long.valueOf(bean.getAd_link())));
                        break;
                    case 2:
                        startActivity(new Intent(thisActivity, ClassifyShopListActivity.class).putExtra("id", Integer.valueOf(bean.getAd_link())).putExtra("name", ""));
                        break;
                }
                break;
            case R.id.shop_message:
                startActivity(SystemMessageActivity.class);
                break;
            case R.id.shop_searchText:
                startActivity(SearchGoodsActivity.class);
                break;
            // Each sort case recolors all six buttons, stores the order, reloads from page 1 and
            // shows vHUD, which the goods callbacks dismiss.
            case R.id.shop_orderType03:
            case R.id.shop_orderType3:
                vOrderType1.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType2.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType3.setTextColor(getResources().getColor(R.color.color_text_selected_red));
                vOrderType01.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType02.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType03.setTextColor(getResources().getColor(R.color.color_text_selected_red));
                mOrderType = "price";
                onRefresh();
                vHUD.show();
                break;
            case R.id.shop_orderType02:
            case R.id.shop_orderType2:
                vOrderType1.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType2.setTextColor(getResources().getColor(R.color.color_text_selected_red));
                vOrderType3.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType01.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType02.setTextColor(getResources().getColor(R.color.color_text_selected_red));
                vOrderType03.setTextColor(getResources().getColor(R.color.color_text_body));
                mOrderType = "total_sales";
                onRefresh();
                vHUD.show();
                break;
            case R.id.shop_orderType01:
            case R.id.shop_orderType1:
                vOrderType1.setTextColor(getResources().getColor(R.color.color_text_selected_red));
                vOrderType2.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType3.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType01.setTextColor(getResources().getColor(R.color.color_text_selected_red));
                vOrderType02.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType03.setTextColor(getResources().getColor(R.color.color_text_body));
                mOrderType = "tk_rate";
                onRefresh();
                vHUD.show();
        }
    }

    /**
     * Starts up to four independent requests; their callbacks may arrive in any order, and each of
     * them except the category one stops the swipe spinner.
     */
    @Override
    public void onRefresh() {

        // Banner request; its type parameter depends on taobaoMode.
        OkGo.<String>post("http://mall-api.example/index.php/mobile/article/sowing.html")
                .tag(getClass().getSimpleName())
                .params("type", taobaoMode ? "51322" : "51325")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        vSwipeRefresh.setRefreshing(false);
                        Logger.json(response.body());
                        RollpagerBean bean = JSON.parseObject(response.body(), RollpagerBean.class);
                        // The banner adapter is replaced only when ads came back; an empty list
                        // keeps the banner from before.
                        if (bean.getAd() != null && bean.getAd().size() > 0) {
                            // getView builds a new image for each position from 0 to getRealCount
                            // minus one, and its click uses the same media_type choice as onClick.
                            vRollPager.setAdapter(new LoopPagerAdapter(vRollPager) {
                                @Override
                                public View getView(ViewGroup container, int position) {
                                    SimpleDraweeView view = new SimpleDraweeView(thisActivity);
                                    view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                                    view.setImageURI(Uri.parse(ApiKey.getImageUrl(bean.getAd().get(position).getAd_code())));
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            switch (bean.getAd().get(position).getMedia_type()) {
                                                case 0:
                                                    startActivity(new Intent(thisActivity, BrowserActivity.class).putExtra("url", bean.getAd().get(position).getAd_link()));
                                                    break;
                                                case 1:
                                                    startActivity(new Intent(thisActivity, GoodsDetailsActivity.class).putExtra("id", Long.valueOf(bean.getAd().get(position).getAd_link())));
                                                    break;
                                                case 2:
                                                    startActivity(new Intent(thisActivity, ClassifyShopListActivity.class).putExtra("id", Integer.valueOf(bean.getAd().get(position).getAd_link())).putExtra("name", ""));
                                                    break;
                                            }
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

                        // Timings are set even when no ads came back: 1000 ms per slide animation
                        // and 3000 ms between slides.
                        vRollPager.setAnimationDurtion(1000);
                        vRollPager.setPlayDelay(3000);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        vSwipeRefresh.setRefreshing(false);
                    }
                });

        // Picture-slot request: the first ad goes to vImage1 and the second to vImage2, extra ads
        // are ignored, and each tag lets onClick route the tap.
        OkGo.<String>post("http://mall-api.example/index.php/mobile/article/sowing.html")
                .tag(getClass().getSimpleName())
                .params("type", "51323")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        vSwipeRefresh.setRefreshing(false);
                        Logger.json(response.body());
                        RollpagerBean bean = JSON.parseObject(response.body(), RollpagerBean.class);
                        if (bean.getAd() != null && bean.getAd().size() > 0) {
                            vImage1.setImageURI(ApiKey.getImageUrl(bean.getAd().get(0).getAd_code()));
                            vImage1.setTag(bean.getAd().get(0));
                            if (bean.getAd().size() > 1) {
                                vImage2.setImageURI(ApiKey.getImageUrl(bean.getAd().get(1).getAd_code()));
                                vImage2.setTag(bean.getAd().get(1));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        vSwipeRefresh.setRefreshing(false);
                    }
                });

        // Categories load only while none are held; with no onError override a failure leaves the
        // field null, so the next refresh tries again.
        if (mClassifyBeans == null)
            OkGo.<String>post("http://mall-api.example/index.php/mobile/Goods/categoryList")
                    .tag(getClass().getSimpleName())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            ShopClassifyBean bean = JSON.parseObject(response.body(), ShopClassifyBean.class);
                            if (bean != null && bean.getReg() != null) {
                                // Copied into a new list that the pager below reads for both its
                                // page count and its cells.
                                mClassifyBeans = new ArrayList<>(bean.getReg());
                                vViewPager.setAdapter(new PagerAdapter() {
                                    @Override
                                    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                                        return view == o;
                                    }

                                    // Each page shows up to 8 categories
                                    @NonNull
                                    @Override
                                    public Object instantiateItem(@NonNull ViewGroup container, int position) {
                                        // The inflated page is made of rows of cells, each holding
                                        // an image then a name; cells are filled in order from
                                        // this page's slice of categories.
                                        LinearLayout layout = (LinearLayout) LayoutInflater.from(thisActivity).inflate(R.layout.shop_header_grid, container, false);
                                        // e.g. 19 categories on page 2: start 16, end 24 clipped
                                        // to 19, so three cells get data and the rest keep their
                                        // inflated look with no click listener.
                                        int start = position * 8;
                                        int end = start + 8;
                                        if (end > mClassifyBeans.size())
                                            end = mClassifyBeans.size();
                                        for (int i = 0; i < layout.getChildCount(); i ++) {
                                            LinearLayout row = (LinearLayout) layout.getChildAt(i);
                                            for (int j = 0; j < row.getChildCount(); j ++) {
                                                LinearLayout item = (LinearLayout) row.getChildAt(j);
                                                SimpleDraweeView image = (SimpleDraweeView) item.getChildAt(0);
                                                TextView name = (TextView) item.getChildAt(1);
                                                if (start < end) {
                                                    ShopClassifyBean.RegBean itemBean = mClassifyBeans.get(start);
                                                    image.setImageURI(ApiKey.getImageUrl(itemBean.getImage()));
                                                    name.setText(itemBean.getName());
                                                    // The id is parsed to an Integer and kept as the
                                                    // cell's tag, and the click reads it back from
                                                    // there.
                                                    item.setTag(Integer.valueOf(itemBean.getId()));
                                                    item.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // The category name and the current taobaoMode go
                                                            // along with the id to the list screen.
                                                            startActivity(new Intent(thisActivity, ClassifyShopListActivity.class)
                                                                    .putExtra("id", (Integer) v.getTag())
                                                                    .putExtra("name", itemBean.getName())
                                                                    .putExtra("isTaoBaoMode", taobaoMode));
                                                        }
                                                    });
                                                    start ++;
                                                }
                                            }
                                        }
                                        container.addView(layout);
                                        return layout;
                                    }

                                    @Override
                                    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                                        container.removeView((View) object);
                                    }

                                    @Override
                                    public int getCount() {
                                        // Rounds up: 19 categories give 2 full pages plus 1, so 3;
                                        // 16 give 2; none give 0.
                                        int count = mClassifyBeans.size() / 8;
                                        return mClassifyBeans.size() % 8 > 0 ? count + 1 : count;
                                    }
                                });
                            }
                        }
                    });
        // Paging restarts at page 1; isLoading is set without checking, so a refresh proceeds even
        // while a next-page request is running.
        currentPage = 1;
        isLoading = true;
        // Same sort mapping as in loadNextPage: "price" gives "price_asc", "total_sales" gives
        // "total_sales_des".
        String order_by = "price".equals(mOrderType) ? mOrderType + "_asc" : mOrderType + "_des";
        if (taobaoMode) {
            // The taobaoMode goods request sends the sort order and the user id under both
            // "users_id" and "user_id".
            OkGo.<String>post("http://mall-api.example/index.php/mobile/goods/goodslists")
                    .tag(getClass().getSimpleName())
                    .params("sort", order_by)
                    .params("users_id", App.getCurrentUser().getUser_id())
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .params("pages", currentPage)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            isLoading = false;
                            vSwipeRefresh.setRefreshing(false);
                            ShopGoodsNewBean shopGoodsBean = JSON.parseObject(response.body(), ShopGoodsNewBean.class);
                            if (shopGoodsBean != null && shopGoodsBean.getRes() != null) {
                                // A parsed result replaces the whole list, since this is page 1.
                                vHUD.dismiss();
                                mShopGoodsAdapter.clear();
                                mShopGoodsAdapter.addAll(shopGoodsBean.getRes());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            isLoading = false;
                            vSwipeRefresh.setRefreshing(false);
                            vHUD.dismiss();
                        }
                    });
        } else {
            // The other mode's request has no sort parameter, and its goods sit under
            // data.goodsList instead of res.
            OkGo.<String>post("http://mall-api.example/index.php/mobile/Jdapi/goodslists")
                    .tag(getClass().getSimpleName())
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .params("pages", currentPage)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            isLoading = false;
                            vSwipeRefresh.setRefreshing(false);
                            ShopGoodsNewBean shopGoodsBean = JSON.parseObject(response.body(), ShopGoodsNewBean.class);
                            if (shopGoodsBean != null && shopGoodsBean.getData() != null && shopGoodsBean.getData().getGoodsList() != null) {
                                mShopGoodsAdapter.clear();
                                mShopGoodsAdapter.addAll(shopGoodsBean.getData().getGoodsList());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            isLoading = false;
                            vSwipeRefresh.setRefreshing(false);
                        }
                    });
        }

    }

    /**
     * Called with currentPage + 1 from the scroll listener; it returns at once if any goods
     * request is running.
     */
    private void loadNextPage(int page) {
        if (isLoading)
            return;
        isLoading = true;
        String order_by = "price".equals(mOrderType) ? mOrderType + "_asc" : mOrderType + "_des";
        if (taobaoMode) {
            OkGo.<String>post("http://mall-api.example/index.php/mobile/goods/goodslists")
                    .tag(getClass().getSimpleName())
                    .params("sort", order_by)
                    .params("users_id", App.getCurrentUser().getUser_id())
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .params("pages", page)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            isLoading = false;
                            // currentPage moves forward only on success, so a failed page is asked
                            // for again at the next idle scroll.
                            currentPage = page;
                            vSwipeRefresh.setRefreshing(false);
                            ShopGoodsNewBean shopGoodsBean = JSON.parseObject(response.body(), ShopGoodsNewBean.class);
                            if (shopGoodsBean != null && shopGoodsBean.getRes() != null) {
                                // Appends to the rows already shown instead of clearing them.
                                mShopGoodsAdapter.addAll(shopGoodsBean.getRes());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            isLoading = false;
                            vSwipeRefresh.setRefreshing(false);
                        }
                    });
        } else {
            // Next page in the non-taobaoMode format, appended the same way.
            OkGo.<String>post("http://mall-api.example/index.php/mobile/Jdapi/goodslists")
                    .tag(getClass().getSimpleName())
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .params("pages", page)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            isLoading = false;
                            currentPage = page;
                            vSwipeRefresh.setRefreshing(false);
                            ShopGoodsNewBean shopGoodsBean = JSON.parseObject(response.body(), ShopGoodsNewBean.class);
                            if (shopGoodsBean != null && shopGoodsBean.getData() != null && shopGoodsBean.getData().getGoodsList() != null) {
                                mShopGoodsAdapter.addAll(shopGoodsBean.getData().getGoodsList());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            isLoading = false;
                            vSwipeRefresh.setRefreshing(false);
                        }
                    });
        }
    }

    /**
     * The item's type decides the extras: ResBean sends num_iid as the id, GoodsListBean sends
     * skuId with taobaoMode false, and any other item does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Object item = mShopGoodsAdapter.getItem(i);
        if (item instanceof ShopGoodsNewBean.ResBean)
            startActivity(new Intent(thisActivity, GoodsDetailsActivity.class).putExtra("id", ((ShopGoodsNewBean.ResBean)item).getNum_iid()));
        else if (item instanceof ShopGoodsNewBean.DataBean.GoodsListBean) {
            startActivity(new Intent(thisActivity, GoodsDetailsActivity.class)
                    .putExtra("id", ((ShopGoodsNewBean.DataBean.GoodsListBean)item).getSkuId())
                    .putExtra("taobaoMode", false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner's auto-play is resumed and paused with the fragment's lifecycle.
        vRollPager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        vRollPager.pause();
    }

    /**
     * Returns this so it can be chained when the fragment is created, before initView reads the
     * flag.
     */
    public ShopFragment setTaobaoMode(boolean taobaoMode) {
        this.taobaoMode = taobaoMode;
        return this;
    }

    public ShopFragment setNewMainMode(boolean newMainMode) {
        this.newMainMode = newMainMode;
        return this;
    }
}
