/*
 * Requests an AccountSummaryResult from HttpUtils.getJson using requestName. It then opens
 * WebViewActivity with the URL and form body taken from the returned PayData. The caller chooses
 * whether a dialog shows, and the raw NetworkTask type lets work and onResult use plain
 * BaseResponse. On success the launching activity can be finished; otherwise a toast shows the
 * server message or a network error.
 */
package com.mirario.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mirario.R;
import com.mirario.activity.WebViewActivity;
import com.mirario.model.PayData;
import com.mirario.model.response.AccountSummaryResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.util.ToastUtil;

public class WebViewTask extends NetworkTask  {
    private String requestName;
    private String title;
    /**
     * Holds its own copy of the context because the one in NetworkTask is private.
     */
    private Context context2;
    private boolean finishOnOpen;

    @Override
    public void onResult(BaseResponse response) {
        // The cast assumes the response came from request(). A null response, including the 5001
        // case that is passed on as null, reaches the network-error branch.
        openWebView((AccountSummaryResult) response);
    }

    @Override
    public BaseResponse work() {
        return request();
    }

    String requestTemplate = "001X32++++++++++000002568B975166BCDCAA6595D012CF70148F60926FABE01D764FF952187CCBB09A03C26F2CF6F71568DB9D8495B7A3283C481136395A2226F81A13E5CC8A0B824906316F936D90D8D9C330CD6E3F4F0D0CDFB92F9035DE7EAFA074380C46DD779A5386BCA22B3850A9C7B94A824681FCAFCDB7316DDFDEBF5D24854C6D568D5460DEC3%3C%3Fxml+version%3D%221.0%22+encoding%3D%22utf-8%22%3F%3E%3CDocument%3E%3Cheader%3E%3CchannelCode%3EP2P083%3C%2FchannelCode%3E%3CchannelFlow%3EP2P0832017020917509173515760%3C%2FchannelFlow%3E%3CchannelDate%3E20170209%3C%2FchannelDate%3E%3CchannelTime%3E173515%3C%2FchannelTime%3E%3CencryptData%3E%3C%2FencryptData%3E%3C%2Fheader%3E%3Cbody%3E%3CTRANSCODE%3EOGW00175%3C%2FTRANSCODE%3E%3CXMLPARA%3E44vi7Klz3g038dNtJG6238LkNTWD8EqBACzdu3wMqyxeyqsOAmuxVzkiqToosN4qh2FEw7IqF1Ct%2BLCqfXybFb7qBzYBGGZezHib%2ByB%2BNvPJyVPGDtEffnJ392SHVNyF7qXYyl8HeLcODn8pFB4Zhk2xQo%2FhqtWRj9hySlZ9OnzmiD1JVdQYhxddSB3JQgbAJUR8gyyaekTnLPG%2F%2FSS6C%2BX4J6jX3b4HXp%2BWFfUeLWOgHI3kQZbZJUcw%2BXUujIDAtZ4fXsB9Fzlr47USRhaFtQo%2FVIggKTTOkPDO3vs%2FbNYsKqzALmAz8il22%2BM%2B73wbOstjtlcDS73fPFs2eOwxiGvjtRJGFoW1TfKoG%2BYWU9gGjjFn6Bt%2BMpKj56BXdJ9%2Bw%2FoqazY%2FFcB6IiIKHaLmqi0X6SkiqdcxKes7P78DQrD2Nnp6noSaszr%2FR91eqHS7%3C%2FXMLPARA%3E%3C%2Fbody%3E%3C%2FDocument%3E";

    String serviceCode = "OGW00069";

    public WebViewTask(Context context, boolean finishOnOpen, boolean showDialog, String requestName, String title) {
        super(context, showDialog);
        this.requestName = requestName;
        this.context2 = context;
        this.title = title;
        this.finishOnOpen = finishOnOpen;
    }

    public WebViewTask(Context context, boolean showDialog, String requestName, String title) {
        // Callers that omit finishOnOpen get true, so the calling activity closes once the web
        // view opens.
        this(context, true, showDialog, requestName, title);
    }

    public AccountSummaryResult request() {
        return HttpUtils.getJson(requestName, AccountSummaryResult.class);

    }

    public void openWebView(AccountSummaryResult result) {
        if (result != null) {
            PayData data = result.getData();
            if (result.getResultCode() == 2000 && data != null) {
                Intent intent = new Intent(context2, WebViewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", data.getHxUrl());
                // The body is sent as the form fields RequestData and transCode, joined from the
                // PayData values as they are.
                intent.putExtra("postData", "RequestData=" + data.getRequestXml() + "&transCode=" + data.getTransCode());
                context2.startActivity(intent);

                // Only an Activity context can be finished; with any other context the web view
                // opens and nothing closes.
                if (finishOnOpen && context2 instanceof Activity) {
                    ((Activity) context2).finish();
                }
            } else {
                // A response with another result code, or with no data, shows its own message
                // instead.
                ToastUtil.showMessage(context2, result.getMsg());

            }
        } else {
            ToastUtil.showMessage(context2, context2.getString(R.string.error_network));
        }
    }
}
