/*
 * Binds gold order entries to list rows. getView inflates my_item_gold_order_list only when no
 * recycled row is supplied, keeps a GoldOrderItemHolder in the row's tag, and reads it back on
 * reuse. The holder caches three text views. setBean fills them from one ContentBean: it formats
 * the time, then builds a signed amount followed by the unit passed to the constructor.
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
import com.velriria.taobaoke.module.my.bean.GoldOrderListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Rows for gold order entries; the unit ("金币" or "元") is appended after every amount in the gold column.
 */
public class GoldOrderListAdapter extends ArrayAdapter<GoldOrderListBean.ContentBean> {
    /**
     * Suffix shared by every row, set once in the constructor. Java string concatenation turns a
     * null value into the text "null" after each amount.
     */
    String unit;

    public GoldOrderListAdapter(@NonNull Context context, @NonNull List<GoldOrderListBean.ContentBean> objects, String unit) {
        super(context, R.layout.my_item_gold_order_list, objects);
        this.unit=unit;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        GoldOrderItemHolder itemHolder;
        // A null convertView means there is no recycled row, so a new one is inflated with
        // attachToRoot false, because the list attaches it itself. Its holder is then stored as
        // the tag. The else branch relies on every recycled row having come through this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_item_gold_order_list, parent, false);
            itemHolder = new GoldOrderItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (GoldOrderItemHolder) convertView.getTag();
        }
        itemHolder.setBean(position, getItem(position));
        return convertView;
    }

    public class GoldOrderItemHolder {
        TextView vContent;
        TextView vTime;
        TextView vGoldNum;

        public GoldOrderItemHolder(View convertView) {
            vContent = convertView.findViewById(R.id.goldOrderList_content);
            vTime = convertView.findViewById(R.id.goldOrderList_time);
            vGoldNum = convertView.findViewById(R.id.goldOrderList_goldNum);
        }

        public void setBean(int position, GoldOrderListBean.ContentBean bean) {
            vContent.setText(bean.getContent());
            // addtime is either a Unix timestamp in seconds or an already formatted date
            if(bean.getAddtime().matches("\\d+")){
                // Date takes milliseconds, so the seconds are multiplied by 1000. For example,
                // 1500000000 becomes 1500000000000 ms and prints as yyyy-MM-dd in the device's
                // default time zone.
                vTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.valueOf(bean.getAddtime()) * 1000)));
            }else {
                vTime.setText(bean.getAddtime());
            }
            // State 0 gets "+" and every other state gets "-", so state 0 with sign 5 reads "+5"
            // followed by the unit.
            String prefix = bean.getState() == 0 ? "+" : "-";
            vGoldNum.setText(prefix + bean.getSign() + unit);
        }
    }

}
