package com.mirario.widget.imageslider.slides;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * 轮播图的一页：图片来自网址或本地资源，可附带描述和数据(getBundle)
 */
public abstract class BannerSlide {

    protected Context context;
    private String description;
    private String imageUrl;
    private int imageRes;
    private ScaleType scaleType = ScaleType.Fit;
    private OnSliderClickListener onSliderClickListener;
    private Bundle bundle = new Bundle();

    protected BannerSlide(Context context) {
        this.context = context;
    }

    /**
     * 该页的视图
     */
    public abstract View getView();

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageResource(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setOnSliderClickListener(OnSliderClickListener onSliderClickListener) {
        this.onSliderClickListener = onSliderClickListener;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * 加载图片到 imageView，并绑定点击事件
     */
    protected void bindImage(ImageView imageView) {
        imageView.setContentDescription(description);
        RequestCreator request = imageUrl != null
                ? Picasso.with(context).load(imageUrl)
                : Picasso.with(context).load(imageRes);
        if (scaleType == ScaleType.Fit) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            request.fit();
        }
        request.into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSliderClickListener != null) {
                    onSliderClickListener.onSliderClick(BannerSlide.this);
                }
            }
        });
    }

    public enum ScaleType {
        /**
         * 拉伸铺满
         */
        Fit
    }

    public interface OnSliderClickListener {
        void onSliderClick(BannerSlide slider);
    }
}
