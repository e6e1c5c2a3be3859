package com.mirario.widget.imageslider.slides;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * 只显示图片的轮播页
 */
public class ImageBannerSlide extends BannerSlide {

    public ImageBannerSlide(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView imageView = new ImageView(context);
        bindImage(imageView);
        return imageView;
    }
}
