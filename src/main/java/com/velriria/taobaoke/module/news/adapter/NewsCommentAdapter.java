/*
 * Fills a list of comment rows, keeping each row's NewsCommentItemHolder in the view tag so
 * getView looks up child views only when it inflates a new row. setBean stores the bound bean as
 * the vZan tag and shows its status through the icon and the selected flag. A click on an
 * unselected vZan posts the user id and the comment id. A reply with code 200 shows its message,
 * sets the bean's status to 1 and, if the row still shows that bean, switches the icon.
 */
package com.velriria.taobaoke.module.news.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.global.ApiKey;
import com.velriria.taobaoke.global.App;
import com.velriria.taobaoke.module.news.bean.CodeMsgBean;
import com.velriria.taobaoke.module.news.bean.NewsCommentListBean;
import com.velriria.taobaoke.util.ToastUtils;

import java.util.List;

public class NewsCommentAdapter extends ArrayAdapter<NewsCommentListBean.RegBean.ContentBean> {

    public NewsCommentAdapter(@NonNull Context context, @NonNull List<NewsCommentListBean.RegBean.ContentBean> objects) {
        super(context, R.layout.news_item_news_comment, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        NewsCommentItemHolder holder;
        // A recycled row already carries its holder as the tag, so the findViewById lookups run
        // once per inflated row rather than once per position.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.news_item_news_comment, parent, false);
            holder = new NewsCommentItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NewsCommentItemHolder) convertView.getTag();
        }

        // Every field is rebound on each call, because a recycled holder still shows the comment
        // from its previous position.
        holder.setBean(position, getItem(position));

        return convertView;
    }

    public class NewsCommentItemHolder implements View.OnClickListener {
        SimpleDraweeView vAvatar;
        TextView vNickName;
        TextView vContent;
        ImageView vZan;

        public NewsCommentItemHolder(View view) {
            vAvatar = (SimpleDraweeView) view.findViewById(R.id.newsDetails_item_avatar);
            vNickName = (TextView) view.findViewById(R.id.newsDetails_item_nickName);
            vContent = (TextView) view.findViewById(R.id.newsDetails_item_content);
            vZan = (ImageView) view.findViewById(R.id.newsDetails_item_zan);
            // Each holder has one listener; onClick reads the current bean from the vZan tag
            // rather than from a captured value, because the holder is rebound to other comments
            // over time.
            vZan.setOnClickListener(this);
        }

        public void setBean(int position, NewsCommentListBean.RegBean.ContentBean bean) {
            vAvatar.setImageURI(Uri.parse(ApiKey.getImageUrl(bean.getHead_pic())));
            vNickName.setText(bean.getNickname());
            vContent.setText(bean.getContent());

            vZan.setTag(bean);

            // Status 1 selects the icon, and any other value shows the normal one. The selected
            // flag is what onClick checks.
            if (bean.getStatus() == 1) {
                vZan.setImageResource(R.drawable.ic_zan_selected);
                vZan.setSelected(true);
            } else {
                vZan.setImageResource(R.drawable.ic_zan_normal);
                vZan.setSelected(false);
            }

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.newsDetails_item_zan:
                    // Only an unselected vZan sends a request; once it is selected, further clicks
                    // do nothing.
                    if (!vZan.isSelected()) {
                        // The bean is captured here, so the callback updates this comment even if
                        // the row has been recycled for another before the reply arrives.
                        NewsCommentListBean.RegBean.ContentBean item = (NewsCommentListBean.RegBean.ContentBean) vZan.getTag();
                        OkGo.<String>post("http://shop.example/index.php/mobile/zixun/pl_dz")
                                .params("uid", App.getCurrentUser().getUser_id())
                                .params("plid", item.getId())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        Logger.json(response.body());
                                        // The toast and the liked state follow only for code 200.
                                        CodeMsgBean bean = JSON.parseObject(response.body(), CodeMsgBean.class);
                                        if (bean != null && bean.getCode() == 200) {
                                            ToastUtils.show(getContext(), bean.getMsg());

                                            // The icon is set only while the row still shows this comment.
                                            if (vZan.getTag() == item) {
                                                vZan.setImageResource(R.drawable.ic_zan_selected);
                                                vZan.setSelected(true);
                                            }

                                            // Updating the bean keeps the icon selected the next
                                            // time this comment is bound, even in a row that
                                            // showed a different comment while the request ran.
                                            item.setStatus(1);
                                        }
                                    }
                                });
                    }
                    break;
            }

        }
    }
}
