/*
 * Lists invited users. getView inflates my_item_my_invite only when no recycled row is supplied,
 * keeps a MyInviteItemHolder in the view tag, and passes the item at the given position to
 * setBean. The holder caches an avatar and three text views. It copies the invitee's head picture,
 * nickname, user_money and gold values into them.
 */
package com.velriria.taobaoke.module.my.adapter;

import android.content.Context;
import android.net.Uri;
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
import com.velriria.taobaoke.module.my.bean.MyInviteBean;

import java.util.List;

public class MyInviteAdapter extends ArrayAdapter<MyInviteBean.RegBean> {

    public MyInviteAdapter(@NonNull Context context, @NonNull List<MyInviteBean.RegBean> objects) {
        super(context, R.layout.my_item_my_invite, objects);
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        MyInviteItemHolder itemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_item_my_invite, parent, false);
            itemHolder = new MyInviteItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (MyInviteItemHolder) convertView.getTag();
        }
        itemHolder.setBean(position, getItem(position));
        return convertView;
    }

    public class MyInviteItemHolder {
        SimpleDraweeView vAvatar;
        TextView vNickName;
        TextView vMoney;
        TextView vWillMoney;

        public MyInviteItemHolder(View convertView) {
            vAvatar = convertView.findViewById(R.id.myInvite_avatar);
            vNickName = convertView.findViewById(R.id.myInvite_nickName);
            vMoney = convertView.findViewById(R.id.myInvite_money);
            vWillMoney = convertView.findViewById(R.id.myInvite_willMoney);
        }

        public void setBean(int position, MyInviteBean.RegBean bean) {
            // ApiKey.getImageUrl turns head_pic into a full URL, which is parsed into a Uri for
            // the drawee view to load.
            vAvatar.setImageURI(Uri.parse(ApiKey.getImageUrl(bean.getHead_pic())));
            vNickName.setText(bean.getNickname());
            // These getter values go straight to setText. setText treats an int argument as a
            // string resource id rather than a number, so the fields have to stay text-typed.
            vMoney.setText(bean.getUser_money());
            vWillMoney.setText(bean.getGold());
        }
    }

}
