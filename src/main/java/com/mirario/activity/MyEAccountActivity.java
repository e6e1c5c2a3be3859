/*
 * Shows the user's e-account number and activation state, and lets the user open, install or
 * activate it. onCreate registers a local broadcast receiver, takes the first HxAccountInfo from
 * the launching intent and renders it through bindAccountInfo. A bind-card broadcast calls
 * loadAccount, which fetches fresh info through NetworkTask and renders it through the same
 * method. accountInfo is shared by rendering, the click handler and the reload, and onDestroy
 * unregisters the receiver that onCreate registered.
 */
package com.mirario.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.enums.YesNoFlag;
import com.mirario.base.BaseActivity;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.util.AppHelper;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.task.NetworkTask;
import com.mirario.task.WebViewTask;
import com.mirario.model.HxAccountInfo;
import com.mirario.model.response.HxAccountInfoResult;

@PageMeta
public class MyEAccountActivity extends BaseActivity {
  @Bind(R.id.tv_eaccount) TextView tvEaccount;
  @Bind(R.id.btn_seeSum) Button btnSeeSum;
  @Bind(R.id.tv_eaccountStatus) TextView tvEaccountStatus;
  /**
   * The current account. It is null until the intent extra or a successful reload supplies one,
   * and while it is null onClick ignores every tap.
   */
  HxAccountInfo accountInfo;

  @Override protected void initView() {
    setContentView(R.layout.my_eaccount);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered for the whole life of the screen so that a card-binding broadcast triggers a
    // reload. It must stay paired with the unregisterReceiver call in onDestroy.
    LocalBroadcastManager.getInstance(this).registerReceiver(bindCardReceiver, new IntentFilter("action_hx_bind_card"));
    setTitle("我的E账户");
    // This may be null when the extra is absent, and then bindAccountInfo leaves the views at
    // their layout defaults.
    accountInfo = getIntent().getParcelableExtra("KEY_DATA");
    bindAccountInfo(accountInfo);
  }

  // Reloads the account once a card binding is reported
  BroadcastReceiver bindCardReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      Logger.logInfo("receiverBindCard with action=" + intent.getAction());
      loadAccount();
    }
  };

  /**
   * Picks the active or inactive status text, icon and button label from getIsAtv. Any value other
   * than Y, null included, counts as inactive. A null account changes nothing.
   */
  void bindAccountInfo(HxAccountInfo accountInfo) {
    if (accountInfo != null) {
      tvEaccount.setText(accountInfo.getAccount());
      if (YesNoFlag.Y == accountInfo.getIsAtv()) {
        tvEaccountStatus.setText(getString(R.string.eaccount_abled));
        tvEaccountStatus.setCompoundDrawablesWithIntrinsicBounds(null,
            getResources().getDrawable(R.drawable.eaccount_ableed), null, null);
        btnSeeSum.setText(getString(R.string.see_eaccount_num));
      } else {
        tvEaccountStatus.setCompoundDrawablesWithIntrinsicBounds(null,
            getResources().getDrawable(R.drawable.eaccount_disable), null, null);
        tvEaccountStatus.setText(getString(R.string.eaccount_disable));
        btnSeeSum.setText(getString(R.string.eaccount_activate));
      }
    }
  }

  /**
   * For btn_seeSum, an active account opens the bank app if it is installed, and otherwise a
   * dialog offers to download its APK. An inactive account opens the activation web page. btn_copy
   * copies the account number shown on screen.
   */
  @OnClick({ R.id.btn_seeSum, R.id.btn_copy }) public void onClick(View view) {
    if (accountInfo != null) {
      switch (view.getId()) {
        case R.id.btn_seeSum: {
          if (YesNoFlag.Y == accountInfo.getIsAtv()) {
            // The same package name drives both the install check and the launch intent, so the
            // two strings must stay identical.
            if (ToastUtil.isAppInstalled(this, "com.ghbank.directbank")) {
              Intent intent = getPackageManager().getLaunchIntentForPackage("com.ghbank.directbank");
              startActivity(intent);
            } else {
              View layout_dialog =
                  LayoutInflater.from(this).inflate(R.layout.dialog_show_eaccount_money, null);
              final AlertDialog dialog =
                  new AlertDialog.Builder(this).setView(layout_dialog).setCancelable(false).create();
              // setCancelable(false) stops the back key from closing the dialog, but this line
              // still lets a touch outside the dialog close it.
              dialog.setCanceledOnTouchOutside(true);
              dialog.show();

              layout_dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  dialog.dismiss();
                  // accountInfo is read when the button is tapped, so a reload that happens while
                  // the dialog is open supplies the newer APK address.
                  AppHelper.downloadFile(MyEAccountActivity.this, accountInfo.getHxApk(),
                      getString(R.string.hxAppName));
                }
              });
            }
          } else {
            new WebViewTask(this, false, true, "https://m.invest.example/app/hxBindBankCard/bindCard", "账户激活").start();
          }
          break;
        }
        case R.id.btn_copy: {
          ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
          // Copies the trimmed text in the view rather than accountInfo.getAccount(), so it copies
          // exactly what the user sees.
          clipboard.setPrimaryClip(ClipData.newPlainText("text", tvEaccount.getText().toString().trim()));
          if (clipboard.hasPrimaryClip()) {
            ToastUtil.showToast(this, getString(R.string.copy_success));
          }
          break;
        }
      }
    }
  }

  /**
   * A null result, a result code other than 2000, or missing data leaves both accountInfo and the
   * views unchanged.
   */
  private void loadAccount() {
    new NetworkTask(this, false) {
      @Override public BaseResponse work() {
        return fetchAccount();
      }

      @Override public void onResult(BaseResponse result) {
        handleResult((HxAccountInfoResult) result);
      }

      public HxAccountInfoResult fetchAccount() {
        return HttpUtils.getJson("https://m.invest.example/app/hxaccount/eaccountAndBalance", HxAccountInfoResult.class);
      }

      public void handleResult(HxAccountInfoResult result) {
        if (result != null && result.getResultCode() == 2000 && result.getData() != null) {
          accountInfo = result.getData();
          bindAccountInfo(accountInfo);
        }
      }
    }.start();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(bindCardReceiver);
  }
}
