/*
 * Runs a keyword search against one of two POST endpoints, chosen by taobaoMode, and shows the
 * results in a grid whose scrolling header holds the keyword box, the mode switches and the sort
 * buttons. initView wires the header and a scroll listener, and initData attaches the adapter and
 * the text and key listeners. The search button, Enter, the mode and sort buttons and
 * pull-to-refresh all go through onRefresh, which restarts at page 1 and replaces the list.
 * Scrolling near the end calls loadNextPage, which appends to the list. Both paths share
 * isLoading, mCurrentPage and mKeyword, and their requests share one tag, so a new refresh cancels
 * requests still in flight.
 */
package com.velriria.taobaoke.module.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.base.mvc.BaseMVCFragment;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.shop.GoodsDetailsActivity;
import com.velriria.taobaoke.module.shop.adapter.ShopGoodsNewAdapter;
import com.velriria.taobaoke.module.shop.bean.ShopGoodsNewBean;
import com.velriria.taobaoke.util.ContentView;
import com.velriria.taobaoke.util.KeyBoardUtils;
import com.velriria.taobaoke.util.StringUtils;
import com.velriria.taobaoke.util.ToastUtils;
import com.velriria.taobaoke.widget.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

/**
 * Acts as its own refresh and item-click listener; header views also use it as their click
 * listener through the onClick override.
 */
@ContentView(R.layout.search_fragment_search)
public class SearchFragment extends BaseMVCFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * Only vSwipe and vGrid are filled by the binding class; every other view lives in the header
     * and is looked up by hand in initView.
     */
    @BindView(R.id.search_swipeRefresh)
    SwipeRefreshLayout vSwipe;
    @BindView(R.id.search_list)
    GridViewWithHeaderAndFooter vGrid;
    EditText vKeyWord;
    TextView vModeJD, vModeTaoBao;
    LinearLayout vOrderContainer;
    TextView vOrderType2, vOrderType3;
    ImageView vTipsImage;
    ImageView vClear;


    ShopGoodsNewAdapter mShopGoodsAdapter;
    /**
     * When true, requests go to the goods endpoint with a sort parameter; when false, they go to
     * the other endpoint with no sort, and its items arrive as a different bean type.
     */
    private boolean taobaoMode = true;      //淘宝 or 京东

    /**
     * Last page loaded: reset to 1 by each refresh and advanced only when a next-page request
     * succeeds.
     */
    private int mCurrentPage = 1;        //当前加载页面
    /**
     * Set before every request and cleared in every callback, so scroll events cannot start
     * overlapping page loads.
     */
    boolean isLoading = false;
    String mKeyword;                  //最后提交的关键字，下一页按它加载

    /**
     * Holds either "total_sales" or "price"; the request turns it into the sort value by adding a
     * suffix.
     */
    String mOrderType = "total_sales";              //默认排序方式

    @Override
    public void initView(View view) {
        // The user cannot dismiss the progress HUD, so it stays until a request callback dismisses
        // it.
        vHUD.setCancellable(false);
        vSwipe.setOnRefreshListener(this);
        // Inflated without a parent and added as a grid header, so the search controls scroll away
        // with the results.
        View headView = LayoutInflater.from(thisActivity).inflate(R.layout.search_headview_search, null, false);
        vKeyWord = headView.findViewById(R.id.search_keyword);
        vModeJD = headView.findViewById(R.id.search_mode_jd);
        vModeTaoBao = headView.findViewById(R.id.search_mode_taobao);
        vOrderContainer = headView.findViewById(R.id.searchGoods_orderContainer);
        vOrderType2 = headView.findViewById(R.id.shop_orderType2);
        vOrderType3 = headView.findViewById(R.id.shop_orderType3);

        headView.findViewById(R.id.search_Go).setOnClickListener(this);
        headView.findViewById(R.id.search_mode_jd).setOnClickListener(this);
        headView.findViewById(R.id.search_mode_taobao).setOnClickListener(this);

        vOrderType2.setOnClickListener(this);
        vOrderType3.setOnClickListener(this);

        vTipsImage = headView.findViewById(R.id.search_tipsImage);
        vTipsImage.setOnClickListener(this);

        vClear = headView.findViewById(R.id.search_clear);
        vClear.setOnClickListener(this);

        vGrid.addHeaderView(headView);
        headView.findViewById(R.id.hkjkljlkjkl).setOnClickListener(this);

        vGrid.setOnItemClickListener(this);

        vGrid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Loads only once scrolling settles with the end of the list in view, using the
                // flag that onScroll keeps up to date.
                if (scrollState == SCROLL_STATE_IDLE && mLastItemVisible && !isLoading) {
                    loadNextPage(mCurrentPage + 1);
                }
            }

            private boolean mLastItemVisible;

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Example: with 20 items, first visible 14 and 5 visible, 19 >= 19 is true; the -1
                // fires one item before the true end, and an empty list never fires.
                mLastItemVisible = (totalItemCount > 0)
                        && ((firstVisibleItem + visibleItemCount >= totalItemCount - 1));
            }
        });

        // Matches the starting value taobaoMode = true; the sort row starts hidden, and both mode
        // buttons also hide it.
        vModeTaoBao.setTextColor(Color.RED);
        vOrderContainer.setVisibility(View.GONE);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mShopGoodsAdapter = new ShopGoodsNewAdapter(thisActivity, R.layout.shop_item_shop_goods, new ArrayList<>());
        vGrid.setAdapter(mShopGoodsAdapter);

        vKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on any edit, including the clearing done by the clear button, which is why
                // that handler hides the button again afterwards.
                vClear.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        vKeyWord.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key code is checked, not the action, so a key down and its key up both
                // trigger onRefresh; the second call cancels the first call's request through the
                // shared tag. Returning true consumes Enter.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both only hide the keyboard.
            case R.id.hkjkljlkjkl:
            case R.id.search_tipsImage:
                KeyBoardUtils.closeKeybord(thisActivity, vKeyWord);
                break;
            case R.id.search_Go:
                onRefresh();
                break;
            case R.id.search_clear:
                vKeyWord.setText("");
                // Must come after setText, because setText triggers onTextChanged, which makes the
                // button visible again.
                vClear.setVisibility(View.INVISIBLE);
                break;
            // Switching mode searches again at once; with an empty box, onRefresh only stops the
            // spinner.
            case R.id.search_mode_jd:
                KeyBoardUtils.closeKeybord(thisActivity, vKeyWord);
                taobaoMode = false;
                vModeJD.setTextColor(Color.RED);
                vModeTaoBao.setTextColor(Color.BLACK);
                vOrderContainer.setVisibility(View.GONE);
                onRefresh();
                break;
            case R.id.search_mode_taobao:
                KeyBoardUtils.closeKeybord(thisActivity, vKeyWord);
                taobaoMode = true;
                vModeTaoBao.setTextColor(Color.RED);
                vModeJD.setTextColor(Color.BLACK);

                vOrderContainer.setVisibility(View.GONE);
                onRefresh();
                break;
            // Picking a sort recolours the two buttons and reruns the search from page 1.
            case R.id.shop_orderType2:
                KeyBoardUtils.closeKeybord(thisActivity, vKeyWord);
                mOrderType = "total_sales";
                vOrderType2.setTextColor(getResources().getColor(R.color.color_text_selected_red));
                vOrderType3.setTextColor(getResources().getColor(R.color.color_text_body));
                onRefresh();
                break;

            case R.id.shop_orderType3:
                KeyBoardUtils.closeKeybord(thisActivity, vKeyWord);
                mOrderType = "price";
                vOrderType2.setTextColor(getResources().getColor(R.color.color_text_body));
                vOrderType3.setTextColor(getResources().getColor(R.color.color_text_selected_red));
                onRefresh();
                break;


            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        KeyBoardUtils.closeKeybord(thisActivity, vKeyWord);
        vGrid.setSelection(0);
        // With an empty box no request is made, and the current list and mKeyword stay as they
        // were.
        if (StringUtils.isEmpty(vKeyWord)) {
            vSwipe.setRefreshing(false);
        } else {
            // Cancels every request under this tag, including a pending next-page load, so older
            // results cannot land after this search.
            OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this.getClass().getSimpleName());   //取消上次搜索未完成的请求
            // Saved so that later pages keep following this search even if the box is edited
            // afterwards.
            mKeyword = StringUtils.getString(vKeyWord);
            if (taobaoMode) {
                mCurrentPage = 1;
                isLoading = true;
                //默认降序，升序没有_des
                String sortType = "price".equals(mOrderType) ? mOrderType + "_asc" : mOrderType + "_des";

                vHUD.show();
                OkGo.<String>post("http://shop.example/index.php/mobile/goods/goodslists")
                        .tag(this.getClass().getSimpleName())
                        .params("keyword", StringUtils.getString(vKeyWord))
                        .params("pages", mCurrentPage)
                        .params("users_id", App.getCurrentUser().getUser_id())
                        .params("user_id", App.getCurrentUser().getUser_id())
                        .params("sort", sortType)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                vHUD.dismiss();
                                isLoading = false;
                                vSwipe.setRefreshing(false);
                                ShopGoodsNewBean bean = JSON.parseObject(response.body(), ShopGoodsNewBean.class);
                                // If the body does not parse, or it has no res list, the list is
                                // emptied; the server message is shown only when the body parsed.
                                if (bean == null || bean.getRes() == null) {
                                    mShopGoodsAdapter.clear();
                                    if (bean != null) {
                                        ToastUtils.show(thisActivity, bean.getMsg());
                                    }
                                } else {
                                    mShopGoodsAdapter.clear();
                                    // The tips image is hidden once results arrive, and nothing
                                    // here shows it again.
                                    vTipsImage.setVisibility(View.GONE);
                                    mShopGoodsAdapter.addAll(bean.getRes());
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // On failure the HUD and spinner stop, but the old list stays on
                                // screen.
                                super.onError(response);
                                vHUD.dismiss();
                                isLoading = false;
                                vSwipe.setRefreshing(false);
                            }
                        });


            } else {
                // This mode sends no sort, so the sort buttons change nothing here apart from
                // starting a fresh search.
                mCurrentPage = 1;
                vHUD.show();
                isLoading = true;
                OkGo.<String>post("http://shop.example/index.php/mobile/Jdapi/goodslists")
                        .tag(this.getClass().getSimpleName())
                        .params("user_id", App.getCurrentUser().getUser_id())
                        .params("pages", mCurrentPage)
                        .params("keyword", StringUtils.getString(vKeyWord))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                vHUD.dismiss();
                                isLoading = false;
                                vSwipe.setRefreshing(false);

                                ShopGoodsNewBean bean = JSON.parseObject(response.body(), ShopGoodsNewBean.class);

                                // This endpoint returns its items under data.goodsList, not res,
                                // and each missing level is treated as no results.
                                if (bean == null || bean.getData() == null || bean.getData().getGoodsList() == null) {
                                    mShopGoodsAdapter.clear();
                                    if (bean != null) {
                                        ToastUtils.show(thisActivity, bean.getMsg());
                                    }
                                    return;
                                }

                                mShopGoodsAdapter.clear();
                                vTipsImage.setVisibility(View.GONE);
                                mShopGoodsAdapter.addAll(bean.getData().getGoodsList());

                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                vHUD.dismiss();
                                isLoading = false;
                                vSwipe.setRefreshing(false);
                            }
                        });
            }
        }
    }

    /**
     * Appends page pageNum for the saved keyword, and moves mCurrentPage forward only when the
     * request succeeds.
     */
    private void loadNextPage(int pageNum) {
        // Repeats the scroll listener's check, because that check and this call are not the only
        // things that change isLoading.
        if (isLoading) {
            return;
        }

        // This only checks that the box is not empty; the request itself uses mKeyword from the
        // last refresh.
        if (StringUtils.isEmpty(vKeyWord)) {
            return;
        }

        isLoading = true;


        //默认降序，升序没有_des
        String sortType = "price".equals(mOrderType) ? mOrderType + "_asc" : mOrderType + "_des";

        if (taobaoMode) {
            vHUD.show();
            OkGo.<String>post("http://shop.example/index.php/mobile/goods/goodslists")
                    .tag(this.getClass().getSimpleName())
                    .params("keyword", mKeyword)
                    .params("users_id", App.getCurrentUser().getUser_id())
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .params("sort", sortType)
                    .params("pages", pageNum)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            vHUD.dismiss();
                            isLoading = false;
                            // Advanced only here, so a failed page 3 leaves mCurrentPage at 2 and
                            // the next idle scroll asks for page 3 again.
                            mCurrentPage = pageNum;
                            vSwipe.setRefreshing(false);

                            ShopGoodsNewBean bean = JSON.parseObject(response.body(), ShopGoodsNewBean.class);
                            // A reply with no items adds nothing, but the page counter has already
                            // moved on, so the next scroll asks for the page after this one.
                            if (bean == null || bean.getRes() == null)
                                return;

                            mShopGoodsAdapter.addAll(bean.getRes());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            vHUD.dismiss();
                            isLoading = false;
                            vSwipe.setRefreshing(false);
                        }
                    });
        } else {
            vHUD.show();
            OkGo.<String>post("http://shop.example/index.php/mobile/Jdapi/goodslists")
                    .tag(this.getClass().getSimpleName())
                    .params("user_id", App.getCurrentUser().getUser_id())
                    .params("pages", pageNum)
                    .params("keyword", mKeyword)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            vHUD.dismiss();
                            isLoading = false;
                            // Same page rule as the other mode: the counter moves only on success.
                            mCurrentPage = pageNum;
                            vSwipe.setRefreshing(false);

                            ShopGoodsNewBean bean = JSON.parseObject(response.body(), ShopGoodsNewBean.class);

                            // Any missing level in data.goodsList is treated as an empty page.
                            if (bean == null || bean.getData() == null || bean.getData().getGoodsList() == null) {
                                return;
                            }
                            mShopGoodsAdapter.addAll(bean.getData().getGoodsList());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            vHUD.dismiss();
                            isLoading = false;
                            vSwipe.setRefreshing(false);
                        }
                    });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The item type shows which mode produced it; any item of another type is ignored.
        Object adapterItem = mShopGoodsAdapter.getItem(i);
        if (adapterItem instanceof ShopGoodsNewBean.ResBean) {
            // Items from the default mode pass only num_iid, while items from the other mode pass
            // skuId with taobaoMode false.
            startActivity(new Intent(thisActivity, GoodsDetailsActivity.class)
                    .putExtra("id", ((ShopGoodsNewBean.ResBean) adapterItem).getNum_iid()));
        } else if (adapterItem instanceof ShopGoodsNewBean.DataBean.GoodsListBean) {
            startActivity(new Intent(thisActivity, GoodsDetailsActivity.class)
                    .putExtra("id", ((ShopGoodsNewBean.DataBean.GoodsListBean) adapterItem).getSkuId())
                    .putExtra("taobaoMode", false));
        }
    }

}
