/*
 * Binds goods grid cells from a mixed List<Object> so that one list can hold
 * ShopGoodsNewBean.ResBean and ShopGoodsNewBean.DataBean.GoodsListBean items together. getView
 * recycles cells through a tagged ShopGoodItemHolder in the same way as the single-type adapter.
 * setBean picks its field mapping by the item's runtime type. Each type has its own image URL
 * handling, icon choice and price sources. An item that matches neither type, including null,
 * leaves the cell's views unchanged, so a recycled cell keeps showing its previous item.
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
import com.velriria.taobaoke.module.shop.bean.ShopGoodsNewBean;

import java.util.List;

public class ShopGoodsNewAdapter extends ArrayAdapter<Object> {
    private int layout;

    /**
     * The list is typed Object because the caller may mix both bean types in it; order and content
     * are whatever the caller supplies.
     */
    public ShopGoodsNewAdapter(@NonNull Context context, int resource, @NonNull List<Object> objects) {
        super(context, resource, objects);
        this.layout = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ShopGoodItemHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
            holder = new ShopGoodItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Safe to cast only because getView tags each inflated view with a holder before
            // returning it.
            holder = (ShopGoodItemHolder) convertView.getTag();
        }

        holder.setBean(position, getItem(position));
        return convertView;
    }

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

        public void setBean(int position, Object obj) {
            // instanceof is false for null, so a null item skips both branches without throwing.
            if (obj instanceof ShopGoodsNewBean.ResBean) {
                ShopGoodsNewBean.ResBean bean = (ShopGoodsNewBean.ResBean) obj;
                vImage.setImageURI(bean.getPict_url());
                vIcon.setVisibility(View.VISIBLE);
                // user_type 0 and 1 select the two store icons; any other value hides the icon.
                if (bean.getUser_type() == 0) {
                    vIcon.setImageResource(R.drawable.ic_taobao);
                } else if (bean.getUser_type() == 1) {
                    vIcon.setImageResource(R.drawable.ic_tianmao);
                } else {
                    vIcon.setVisibility(View.GONE);
                }

                vTitle.setText(bean.getTitle());
                // Unlike the coupon list in the other branch, the price ladder value is printed
                // directly after the currency sign, with no emptiness check.
                vCouponMoney.setText("￥" + bean.getPrice_ladder());

                vSaleNum.setText(String.format("月销%1$d笔", bean.getVolume()));
                // %1$.2f needs a floating-point value and rounds to two places, so 12.5 shows as
                // "12.50"; without an explicit Locale the default locale may use a comma as the
                // decimal separator.
                vPrice.setText(String.format("%1$.2f", bean.getShop_price()));
                vMarketPrice.setText("￥" + bean.getReserve_price());
                vMoney.setText(String.format("%1$.2f", bean.getCommission()));
            } else if (obj instanceof ShopGoodsNewBean.DataBean.GoodsListBean) {
                ShopGoodsNewBean.DataBean.GoodsListBean bean = (ShopGoodsNewBean.DataBean.GoodsListBean) obj;
                // This type's image path goes through ApiKey.getJDImageUrl, while ResBean's
                // pict_url is set as given.
                vImage.setImageURI(ApiKey.getJDImageUrl(bean.getImageurl()));
                vIcon.setVisibility(View.VISIBLE);
                // Items of this type always show the ic_jd icon; visibility is reset first because
                // a recycled cell may have hidden the icon.
                vIcon.setImageResource(R.drawable.ic_jd);

                vTitle.setText(bean.getSkuName());

                // Only the first coupon's discount is shown, and only when the coupon list is
                // non-null and non-empty; otherwise the coupon text is cleared.
                if (null != bean.getCouponList() && bean.getCouponList().size() > 0) {
                    vCouponMoney.setText("￥" + bean.getCouponList().get(0).getDiscount());
                } else {
                    vCouponMoney.setText("");
                }

                // %1$d needs an integral order count from getInOrderCount, otherwise String.format
                // throws.
                vSaleNum.setText(String.format("月销%1$d笔", bean.getInOrderCount()));
                vPrice.setText(String.format("%1$.2f", bean.getShop_price()));
                vMarketPrice.setText("￥" + bean.getWlPrice());
                // Commission uses the same two-decimal, default-locale formatting as the price
                // above.
                vMoney.setText(String.format("%1$.2f", bean.getCommission()));
            }
        }
    }
}
