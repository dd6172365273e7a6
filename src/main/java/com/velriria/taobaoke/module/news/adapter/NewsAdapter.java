package com.velriria.taobaoke.module.news.adapter;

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
import com.velriria.taobaoke.module.news.bean.NewsBean;

import java.util.Date;
import java.util.List;

/**
 * Shows one news row per ContentBean in the news_item_news layout.
 */
public class NewsAdapter extends ArrayAdapter<NewsBean.RegBean.ContentBean> {

    public NewsAdapter(@NonNull Context context, @NonNull List<NewsBean.RegBean.ContentBean> objects) {
        super(context, R.layout.news_item_news, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        NewsItemHolder holder;
        // A recycled row already carries its holder in the tag, so the layout is inflated and its
        // views looked up only once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.news_item_news, parent, false);
            holder = new NewsItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NewsItemHolder) convertView.getTag();
        }

        // Every field is set again on each bind, because a recycled row still shows the values of
        // its previous item.
        holder.setBean(position, getItem(position));

        return convertView;
    }

    public class NewsItemHolder {
        TextView vTop;
        TextView vTitle;
        TextView vTime;
        TextView vViewCount;
        SimpleDraweeView vDraweeView;

        public NewsItemHolder(View view) {
            vTop = (TextView) view.findViewById(R.id.newsFragment_top);
            vTitle = (TextView) view.findViewById(R.id.newsFragment_title);
            vTime = (TextView) view.findViewById(R.id.newsFragment_time);
            vViewCount = (TextView) view.findViewById(R.id.newsFragment_viewCount);
            vDraweeView = (SimpleDraweeView) view.findViewById(R.id.newsFragment_img);
        }

        public void setBean(int position, NewsBean.RegBean.ContentBean bean) {
            // The top marker shows only when is_open is exactly 1. Any other value hides it
            // without keeping its space.
            vTop.setVisibility(bean.getIs_open() == 1 ? View.VISIBLE : View.GONE);
            vTitle.setText(bean.getTitle());
            // addtime is in seconds. It is widened to long before the multiply so that
            // 1,500,000,000 s becomes 1,500,000,000,000 ms without int overflow.
            vTime.setText(formatTime((long) bean.getAddtime() * 1000));
            vViewCount.setText(String.valueOf(bean.getRed()));

            vDraweeView.setImageURI(Uri.parse(ApiKey.getImageUrl(bean.getThumb())));
        }
    }

    // Relative time label, based on the difference in calendar days
    public static String formatTime(Long current) {
        // The deprecated Date getters below read fields in the default time zone. Only the
        // calendar day, hour and minute are compared.
        Date currentTime = new Date(current);
        Date date = new Date(System.currentTimeMillis());

        int i = day(date) - day(currentTime);
        switch (i) {
            case 1:
                return "昨天";
            case 2:
                return "前天";
            case 0:
                // On the same day of month, an earlier hour gives the minutes elapsed: from one full
                // hour on the label is the full hours, under an hour the minutes.
                int m1 = date.getHours() - currentTime.getHours();
                if (m1 > 0) {
                    int m2 = m1 * 60 + date.getMinutes() - currentTime.getMinutes();
                    return m2 >= 60 ? m2 / 60 + "小时前" : m2 > 0 ? m2 + "分钟前" : "刚刚";
                } else {
                    // If the hour is the same or earlier, a positive minute difference gives
                    // "N分钟前". Zero or a negative difference gives "刚刚".
                    int m3 = date.getMinutes() - currentTime.getMinutes();
                    return m3 > 0 ? m3 + "分钟前" : "刚刚";
                }
            default:
                i = day(date) - day(currentTime);
                // The magnitude of the day difference is shown, so the label never has a minus
                // sign.
                return (i < 0 ? Math.abs(i) : i) + "天前";
        }
    }

    // Days since 1970-01-01 in the default time zone, so that days are counted across months
    private static int day(Date date) {
        return (int) ((date.getTime() - date.getTimezoneOffset() * 60000L) / 86400000L);
    }
}
