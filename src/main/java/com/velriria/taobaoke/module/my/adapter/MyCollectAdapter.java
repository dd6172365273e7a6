/*
 * Shows collected goods from one list that mixes two bean types, ResBean and GoodsListBean.
 * getView recycles rows through a MyCollectItemHolder stored in the view tag. setBean uses
 * instanceof to pick a branch for each item. It loads the image through an ApiKey URL helper and
 * fills the icon, title, coupon, price, market price and commission views. Both branches write the
 * same seven views, so a recycled row that showed the other type keeps no old values in them.
 */
package com.velriria.taobaoke.module.my.adapter;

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
import com.velriria.taobaoke.module.my.bean.MyCollectBean;

import java.util.List;

/**
 * The adapter is raw so one list can hold both bean types. getItem therefore returns Object, and
 * setBean works out the real type.
 */
public class MyCollectAdapter extends ArrayAdapter {
    public MyCollectAdapter(@NonNull Context context, @NonNull List objects) {
        super(context, R.layout.my_item_my_collect, objects);
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        MyCollectItemHolder itemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_item_my_collect, parent, false);
            itemHolder = new MyCollectItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (MyCollectItemHolder) convertView.getTag();
        }
        itemHolder.setBean(position, getItem(position));
        return convertView;
    }

    public class MyCollectItemHolder {
        SimpleDraweeView vImage;
        ImageView vIcon;
        TextView vTitle;
        TextView vCouponMoney;
        TextView vSaleNum;
        TextView vPrice;
        TextView vMarketPrice;
        TextView vMoney;

        public MyCollectItemHolder(View convertView) {
            vImage = convertView.findViewById(R.id.shop_item_img);
            vIcon = convertView.findViewById(R.id.shop_item_icon);
            vTitle = convertView.findViewById(R.id.shop_item_title);
            vCouponMoney = convertView.findViewById(R.id.shop_item_couponMoney);
            vSaleNum = convertView.findViewById(R.id.shop_item_saleNum);
            vPrice = convertView.findViewById(R.id.shop_item_price);
            vMarketPrice = convertView.findViewById(R.id.shop_item_marketPrice);
            vMoney = convertView.findViewById(R.id.shop_item_money);
        }

        public void setBean(int position, Object bean) {
            // Any item that is not a ResBean falls to the else branch and is cast to
            // GoodsListBean. The list may therefore hold only these two types, or the cast throws
            // ClassCastException.
            if (bean instanceof MyCollectBean.TblistsBean.ResBean) {
                MyCollectBean.TblistsBean.ResBean tbBean = (MyCollectBean.TblistsBean.ResBean) bean;
                vImage.setImageURI(ApiKey.getImageUrl(tbBean.getPict_url()));
                vIcon.setVisibility(View.VISIBLE);
                // A user_type of 0 picks the ic_taobao icon; any other value picks ic_tianmao.
                if (tbBean.getUser_type() == 0)
                    vIcon.setImageResource(R.drawable.ic_taobao);
                else
                    vIcon.setImageResource(R.drawable.ic_tianmao);
                vTitle.setText(tbBean.getTitle());
                // The coupon text needs a non-null goods_link and a non-empty price_ladder. The
                // null checks are chained so isEmpty is never called on null. The else clears text
                // that a recycled row may still show.
                if (tbBean.getGoods_link() != null && tbBean.getGoods_link().getPrice_ladder() != null && !tbBean.getGoods_link().getPrice_ladder().isEmpty())
                    vCouponMoney.setText("￥" + tbBean.getGoods_link().getPrice_ladder());
                else
                    vCouponMoney.setText("");
                // %1$.2f prints the first argument with two decimals, so 12.5 shows as 12.50. The
                // market price on the next line is concatenated without formatting.
                vPrice.setText(String.format("%1$.2f", tbBean.getShop_price()));
                vMarketPrice.setText("￥" + tbBean.getReserve_price());
                // Commission is read through goods_link, so it is cleared when goods_link is null.
                if (tbBean.getGoods_link() != null)
                    vMoney.setText(String.format("%1$.2f", tbBean.getGoods_link().getCommission()));
                else
                    vMoney.setText("");
            } else {
                MyCollectBean.JdlistsBean.DataBean.GoodsListBean jdBean = (MyCollectBean.JdlistsBean.DataBean.GoodsListBean) bean;
                vImage.setImageURI(ApiKey.getJDImageUrl(jdBean.getImageurl()));
                vIcon.setVisibility(View.VISIBLE);
                vIcon.setImageResource(R.drawable.ic_jd);
                vTitle.setText(jdBean.getSkuName());
                // Only the first coupon's discount is shown. A null or empty coupon list clears
                // the text.
                if (jdBean.getCouponList() != null && !jdBean.getCouponList().isEmpty())
                    vCouponMoney.setText("￥" + jdBean.getCouponList().get(0).getDiscount());
                else
                    vCouponMoney.setText("");
                vPrice.setText(String.format("%1$.2f", jdBean.getShop_price()));
                vMarketPrice.setText("￥" + jdBean.getShop_price());
                vMoney.setText(String.valueOf(jdBean.getCommission()));
            }
        }
    }

}
