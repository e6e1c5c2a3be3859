/*
 * A cancelable dialog with two ways to get a picture: the camera or the gallery. Each choice
 * cancels the dialog and then calls into the hosting AccountActivity.
 */
package com.mirario.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.activity.AccountActivity;

public class SelectPictureDialog extends AlertDialog2 {

    public SelectPictureDialog(Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setTitle("选择操作");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_select_picture);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_camera)
    public void camera(View view){
        // The dialog is cancelled before the context is cast, and the context given to the
        // constructor must be an AccountActivity or the cast throws ClassCastException.
        cancel();
        ((AccountActivity)context).openCamera();
    }

    @OnClick(R.id.tv_photo)
    public void photo(View view){
        cancel();
        ((AccountActivity)context).openGallery();
    }
}
