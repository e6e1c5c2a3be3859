/*
 * Fills an about screen and routes its menu entries. onCreate writes a service hotline line with a
 * link into the tip view, then reads the app label and version name from the package manager into
 * the name and version views. Taps on the four entries go to one onClick, which opens the market
 * rating page, an about web page, a follow screen, or an update check, depending on the view id.
 */
package com.mirario.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.util.AppHelper;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;

public class SettingAboutActivity extends BaseActivity{

  @Bind(R.id.appName)
  TextView appName;
  @Bind(R.id.versionName)
  TextView versionName;
  @Bind(R.id.tip)
  TextView tip;

  @Override protected void initView() {
    setContentView(R.layout.setting_about);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The text is passed as HTML, so the anchor becomes a link inside the tip view.
    AppHelper.setHtmlTextWithLinks(tip, "服务热线(工作日9:00-18:00)："
        + "<a href='4000000000'>400-0000-000</a>");

    try {
      //获取packagemanager的实例
      PackageManager packageManager = getPackageManager();

      // Flags of 0 are enough here, because only versionName and the application label are read.
      PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);

      // loadLabel resolves the app's label through the package manager, so the text view shows the
      // label as the system shows it.
      appName.setText(applicationInfo.loadLabel(packageManager).toString());
      // The version name is shown with a "V" prefix.
      versionName.setText("V" + packageInfo.versionName);
    } catch (Exception e) {
      Logger.logError(e);
    }
  }

  @OnClick({R.id.comment, R.id.about_us,  R.id.follow_weixin, R.id.check_upgrade})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.comment:
        ToastUtil.openMarketComment(this);
        break;
      case R.id.about_us:
        AppHelper.openWebView(this, "https://m.finance.example/topic/about.html", "关于我们", false);
        break;
      case R.id.follow_weixin:
        AppHelper.startActivity(this, SettingAboutWeixinActivity.class, false);
        break;
      case R.id.check_upgrade:
        // The true argument is passed through to checkAppUpdate for a check started by the user
        // from this menu.
        AppHelper.checkAppUpdate(this, true);
        break;
    }
  }
}
