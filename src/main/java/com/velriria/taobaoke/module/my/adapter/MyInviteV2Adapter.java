/*
 * Lists invited members with their level, earned amount and sign-up date. getView recycles rows
 * through a MyInvite2ItemHolder kept in the view tag, inflating my_item_my_invite2 only when
 * convertView is null. setItem writes one ResBean into four text views, mapping the numeric level
 * to a label and the seconds timestamp to a date.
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

import com.velriria.taobaoke.R;
import com.velriria.taobaoke.module.my.bean.MyInvite2Bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyInviteV2Adapter extends ArrayAdapter<MyInvite2Bean.ResBeanX.ResBean> {

    public MyInviteV2Adapter(@NonNull Context context, @NonNull List<MyInvite2Bean.ResBeanX.ResBean> objects) {
        super(context, R.layout.my_item_my_invite2, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        MyInvite2ItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_item_my_invite2, parent, false);
            holder = new MyInvite2ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyInvite2ItemHolder) convertView.getTag();
        }
        holder.setItem(position, getItem(position));
        return convertView;
    }

    public class MyInvite2ItemHolder {
        TextView vName;
        TextView vLevel;
        TextView vMoney;
        TextView vTime;

        public MyInvite2ItemHolder(View convertView) {
            vName = convertView.findViewById(R.id.myInvite2_item_name);
            vLevel = convertView.findViewById(R.id.myInvite2_item_level);
            vMoney = convertView.findViewById(R.id.myInvite2_item_money);
            vTime = convertView.findViewById(R.id.myInvite2_item_time);
        }

        public void setItem(int position, MyInvite2Bean.ResBeanX.ResBean bean) {
            vName.setText(bean.getMobile());
            // Levels 1, 2 and 3 map to the labels 一级, 二级 and 三级. Any other value sets empty text,
            // so a recycled row shows no old label.
            vLevel.setText(bean.getLevel() == 1 ? "一级" : bean.getLevel() == 2 ? "二级" : bean.getLevel() == 3 ? "三级" : "");
            // The 元 suffix is concatenated onto the amount, so 3.5 shows as 3.5元.
            vMoney.setText(bean.getYongmoney() + "元");
            // reg_time is in seconds. Multiplying by the long literal 1000L makes the product
            // long, so a value such as 1500000000 does not overflow int arithmetic (it would
            // exceed 2147483647) before Date reads it as milliseconds.
            vTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(bean.getReg_time() * 1000L)));
        }
    }

}
