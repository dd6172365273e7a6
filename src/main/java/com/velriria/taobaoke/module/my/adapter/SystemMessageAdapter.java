/*
 * Lists system messages with an optional thumbnail, a title and a send time. getView recycles rows
 * through a SystemMessageItemHolder kept in the view tag. The holder also registers itself as the
 * click listener for the systemMessage_view child. setBean hides the thumbnail when the item has
 * none. Otherwise it builds a Fresco controller whose listener hides the view again if the load
 * fails, so a failed image leaves no blank space in the row.
 */
package com.velriria.taobaoke.module.my.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.velriria.taobaoke.R;
import com.velriria.taobaoke.global.ApiKey;
import com.velriria.taobaoke.module.my.bean.SystemMessageBean;
import com.velriria.taobaoke.util.StringUtils;

import java.util.List;

public class SystemMessageAdapter extends ArrayAdapter<SystemMessageBean.RegBean.ContentBean> {

    public SystemMessageAdapter(@NonNull Context context, @NonNull List<SystemMessageBean.RegBean.ContentBean> objects) {
        super(context, R.layout.my_item_system_message, objects);
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        SystemMessageItemHolder itemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_item_system_message, parent, false);
            itemHolder = new SystemMessageItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (SystemMessageItemHolder) convertView.getTag();
        }
        itemHolder.setBean(position, getItem(position));
        return convertView;
    }

    public class SystemMessageItemHolder implements View.OnClickListener {
        SimpleDraweeView vDraweeView;
        TextView vTitle;
        TextView vTime;
        TextView vView;

        /**
         * The click listener is set here, once per inflated row, so recycling a row through
         * setBean does not add further listeners.
         */
        public SystemMessageItemHolder(View convertView) {
            vDraweeView = convertView.findViewById(R.id.systemMessage_icon);
            vTitle = convertView.findViewById(R.id.systemMessage_title);
            vTime = convertView.findViewById(R.id.systemMessage_time);
            vView = convertView.findViewById(R.id.systemMessage_view);

            vView.setOnClickListener(this);
        }

        public void setBean(int position, SystemMessageBean.RegBean.ContentBean bean) {
            // An empty thumb hides the image with GONE, which also frees its layout space. The
            // else branch must set VISIBLE again because a recycled row may have been hidden by an
            // earlier item.
            if (StringUtils.isEmpty(bean.getThumb())) {
                vDraweeView.setVisibility(View.GONE);
            } else {
                vDraweeView.setVisibility(View.VISIBLE);
                // A new controller is built on every bind, so the URI and failure listener belong
                // to the current item. onFailure hides the drawee view when the final image cannot
                // be loaded.
                vDraweeView.setController(Fresco.newDraweeControllerBuilder().setControllerListener(new ControllerListener<ImageInfo>() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        vDraweeView.setVisibility(View.GONE);
                    }

                    // The ControllerListener interface requires these other callbacks; here they
                    // do nothing.
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                    }

                    @Override
                    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    }

                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {
                    }

                    @Override
                    public void onSubmit(String id, Object callerContext) {
                    }

                    @Override
                    public void onRelease(String id) {
                    }
                }).setUri(ApiKey.getImageUrl(bean.getThumb())).build());
            }
            vTitle.setText(bean.getTitle());
            vTime.setText(bean.getSend_time());
        }

        /**
         * onClick dispatches on the view id. systemMessage_view is the only view this holder is
         * registered on.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.systemMessage_view:

                    break;
            }
        }
    }

}
