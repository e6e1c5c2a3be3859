/*
 * Shows one system message passed in through Intent extras and, for an unread message of type 0,
 * tells the server it was read. onCreate fills the title, time and content views from the extras.
 * markAsRead then runs a NetworkTask: its work fetches the status update, and its onResult
 * broadcasts the message id when the server reports success, so other components listening for
 * that action can update their read state.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.response.ObjectResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.CommonUtils;

@PageMeta
public class MessageNoticeDetailActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView title;

    @Bind(R.id.tv_time)
    TextView time;

    @Bind(R.id.tv_content)
    TextView content;

    @Override protected void initView() {
        setContentView(R.layout.message_notice_detail);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras default to type -1 and id 0; a type of -1 never matches the unread check
        // below.
        Intent intent = getIntent();
        Integer type = intent.getIntExtra("type", -1);
        Integer id = intent.getIntExtra("id", 0);
        String t = intent.getStringExtra("title");
        String c = intent.getStringExtra("content");
        String d = intent.getStringExtra("time");
        String isReaded = intent.getStringExtra("isReaded");
        // Each view keeps its layout text when its extra is null or blank; content is parsed as
        // HTML before display.
        if (!CommonUtils.isBlank(t)) {
            title.setText(t);
        }
        if (!CommonUtils.isBlank(c)) {
            content.setText(Html.fromHtml(c));
        }
        if (!CommonUtils.isBlank(d)) {
            time.setText(d);
        }
        // Calling equalsIgnoreCase on the constant side means a null isReaded does not throw; it
        // simply skips marking.
        if (type == 0 && YesNoFlag.N.toString().equalsIgnoreCase(isReaded)) {
            markAsRead(id);
        }
    }

    public void markAsRead(final Integer id) {
        new NetworkTask(this, false) {

            public ObjectResult fetchStatus() {
                String url = String.format("https://api.lending.example/app/base/updateSysLetterStatusById/%s", id);
                return HttpUtils.getJson(url, ObjectResult.class);
            }

            @Override
            public void onResult(BaseResponse response) {
                handleResponse((ObjectResult) response);
            }

            public void handleResponse(ObjectResult result) {
                // Only result code 2000 sends the MSG_STATE_CHANGE broadcast carrying the id; a
                // null result or any other code is dropped without notice.
                if (result != null && result.getResultCode() == 2000) {
                    Intent intent = new Intent("MSG_STATE_CHANGE");
                    intent.putExtra("MSG_STATE_CHANGE_ID", id);
                    MessageNoticeDetailActivity.this.sendBroadcast(intent);
                }
            }

            @Override
            public BaseResponse work() {
                return fetchStatus();
            }
        }.start();
    }
}
