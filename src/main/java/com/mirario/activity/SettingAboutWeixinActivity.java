/*
 * Shows a page whose one action copies a bundled image resource to a fixed file in external
 * storage. A tap on tv_save_qr, wired up by the matching view binder, runs save_qr. save_qr checks
 * that the card is available, decodes the drawable, creates the folder if needed and passes the
 * bitmap to ToastUtil.saveBitmap, then reports the outcome in a toast.
 */
package com.mirario.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;

import java.io.File;

public class SettingAboutWeixinActivity extends BaseActivity {

	@Override
	protected void initView() {
		setContentView(R.layout.setting_about_weixin);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@OnClick(R.id.tv_save_qr)
	public void save_qr(){
		// When no card is available nothing is written and only a toast is shown.
		if(!ToastUtil.isSdCardAvailable()){
			ToastUtil.showToast(this, "SD卡不存在");
		}else{
			try{
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.tjhf_888);
	
				String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
				File file = new File(dirPath + "/finapp/weixin","finapp_888.jpg");
				// mkdirs creates every missing folder on the path, so the save also works the
				// first time, before the folder exists.
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				ToastUtil.saveBitmap(this, bitmap, file);
				ToastUtil.showToast(this, "保存成功");
			}catch(Exception e){
				Logger.logError(e);
				ToastUtil.showToast(this, "保存失败");
			}
		}
	}

}
