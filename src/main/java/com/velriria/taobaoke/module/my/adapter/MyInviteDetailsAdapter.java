/*
 * Lists goods orders tied to invitations. getView inflates my_item_my_invite_details only when
 * convertView is null and reuses recycled rows through a MyInviteDetailItemHolder stored in the
 * view tag. setBean fills one row from a ResBean: the goods image, the name, the price with a ￥
 * prefix, the platform type and the yongjin value.
 */
package com.velriria.taobaoke.module.my.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.global.ApiKey;
import com.velriria.taobaoke.module.my.bean.MyInviteDetailsBean;

import java.util.List;

public class MyInviteDetailsAdapter extends ArrayAdapter<MyInviteDetailsBean.ResBean> {

    public MyInviteDetailsAdapter(@NonNull Context context, @NonNull List<MyInviteDetailsBean.ResBean> objects) {
        // The same layout id is handed to the superclass and inflated in getView, so both refer to
        // one row layout.
        super(context, R.layout.my_item_my_invite_details, objects);
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A holder is created only together with a freshly inflated row. A tag read from a
        // recycled row is therefore that row's own holder.
        MyInviteDetailItemHolder itemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_item_my_invite_details, parent, false);
            itemHolder = new MyInviteDetailItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (MyInviteDetailItemHolder) convertView.getTag();
        }
        itemHolder.setBean(position, getItem(position));
        return convertView;
    }

    public class MyInviteDetailItemHolder {
        SimpleDraweeView vAvatar;
        TextView vTitle;
        TextView vMoney;
        TextView vPlatform;
        TextView vTime;
        TextView vGetMoney;

        public MyInviteDetailItemHolder(View convertView) {
            vAvatar = convertView.findViewById(R.id.myInviteDetails_avatar);
            vTitle = convertView.findViewById(R.id.myInviteDetails_title);
            vMoney = convertView.findViewById(R.id.myInviteDetails_money);
            vPlatform = convertView.findViewById(R.id.myInviteDetails_platform);
            vTime = convertView.findViewById(R.id.myInviteDetails_time);
            vGetMoney = convertView.findViewById(R.id.myInviteDetails_getMoney);
        }

        public void setBean(int position, MyInviteDetailsBean.ResBean bean) {
            // ApiKey.getImageUrl turns goodsimg into a full URL before the drawee view loads it.
            vAvatar.setImageURI(ApiKey.getImageUrl(bean.getGoodsimg()));
            vTitle.setText(bean.getGoodsname());
            // Only the goods price gets the ￥ sign; the yongjin value below is shown as it is.
            vMoney.setText("￥" + bean.getGoodsmoney());
            vPlatform.setText(bean.getType());
            vGetMoney.setText(bean.getYongjin());
        }
    }

}
