/*
 * Fills the cells of a shop goods grid or list from ShopGoodsBean.RegBean.GoodsBean items using
 * the view-holder pattern. getView inflates the layout resource given to the constructor only when
 * no recycled view is offered, and stores a ShopGoodItemHolder in the new view's tag. On reuse it
 * reads that holder back, and setBean then writes the item at that position into the cached child
 * views. Every child view is set on each bind, so a recycled cell does not keep text or icon
 * visibility from an earlier item.
 */
package com.velriria.taobaoke.module.shop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.global.ApiKey;
import com.velriria.taobaoke.module.shop.bean.ShopGoodsBean;

import java.util.List;

public class ShopGoodsAdapter extends ArrayAdapter<ShopGoodsBean.RegBean.GoodsBean> {
    /**
     * Layout resource from the constructor, used by getView for every inflation.
     */
    private int layout;

    public ShopGoodsAdapter(@NonNull Context context, int resource, @NonNull List<ShopGoodsBean.RegBean.GoodsBean> objects) {
        super(context, resource, objects);
        this.layout = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ShopGoodItemHolder holder = null;
        if (convertView == null) {
            // attachToRoot is false because the adapter view adds the returned child itself;
            // passing parent still gives the child correct layout params.
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
            holder = new ShopGoodItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast holds because every view this adapter returns was tagged with a holder on
            // inflation.
            holder = (ShopGoodItemHolder) convertView.getTag();
        }

        holder.setBean(position, getItem(position));
        return convertView;
    }

    /**
     * Caches the eight child lookups so findViewById runs once per inflated cell rather than on
     * every bind.
     */
    public class ShopGoodItemHolder {
        SimpleDraweeView vImage;
        ImageView vIcon;
        TextView vTitle;
        TextView vCouponMoney;
        TextView vSaleNum;
        TextView vPrice;
        TextView vMarketPrice;
        TextView vMoney;

        public ShopGoodItemHolder(View v) {
            vImage = (SimpleDraweeView) v.findViewById(R.id.shop_item_img);
            vIcon = (ImageView) v.findViewById(R.id.shop_item_icon);
            vTitle = (TextView) v.findViewById(R.id.shop_item_title);
            vCouponMoney = (TextView) v.findViewById(R.id.shop_item_couponMoney);
            vSaleNum = (TextView) v.findViewById(R.id.shop_item_saleNum);
            vPrice = (TextView) v.findViewById(R.id.shop_item_price);
            vMarketPrice = (TextView) v.findViewById(R.id.shop_item_marketPrice);
            vMoney = (TextView) v.findViewById(R.id.shop_item_money);
        }

        public void setBean(int position, ShopGoodsBean.RegBean.GoodsBean bean) {
            vImage.setImageURI(ApiKey.getImageUrl(bean.getOriginal_img()));
            // Visibility is restored first because a recycled cell may still have the icon GONE
            // from a previous item.
            vIcon.setVisibility(View.VISIBLE);
            // Calling equals on the literal means a null store name takes the else branch instead
            // of throwing; only the two known names show an icon.
            if ("淘宝".equals(bean.getXin_goods_sname())) {
                vIcon.setImageResource(R.drawable.ic_taobao);
            } else if ("天猫".equals(bean.getXin_goods_sname())) {
                vIcon.setImageResource(R.drawable.ic_tianmao);
            } else {
                vIcon.setVisibility(View.GONE);
            }

            vTitle.setText(bean.getGoods_name());
            // Only the first price-ladder entry is shown, and only when the ladder is non-null and
            // non-empty; otherwise the coupon text is cleared.
            if (null != bean.getPrice_ladder() && !bean.getPrice_ladder().isEmpty()) {
                vCouponMoney.setText("￥" + bean.getPrice_ladder().get(0).getPrice());
            } else {
                vCouponMoney.setText("");
            }

            // The %1$d conversion needs an integral sales count, otherwise String.format throws
            // IllegalFormatConversionException.
            vSaleNum.setText(String.format("月销%1$d笔", bean.getSales_sum()));
            vPrice.setText(bean.getShop_price());
            vMarketPrice.setText("￥" + bean.getMarket_price());
            vMoney.setText(bean.getCommission());
        }
    }
}
