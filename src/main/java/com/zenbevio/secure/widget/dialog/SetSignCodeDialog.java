/*
 * Asks the user to set a sign code, then runs the two activity steps that follow. initDialog()
 * registers this object for request codes 1 and 5 on the host activity and shows a message dialog.
 * A successful code-1 result opens the pattern-lock screen in set mode under code 5. A successful
 * code-5 result restarts the host on the plugin screen.
 */
package com.zenbevio.secure.widget.dialog;

import android.app.Activity;
import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.ui.AppResources.ResourceStrings;
import com.zenbevio.secure.util.DialogUtils;

public class SetSignCodeDialog implements BaseActivity.ActivityResultListener

{
    private BaseDialog mBaseDialog;

    BaseActivity mContext;
    PaySession   mPayInfo;

    public SetSignCodeDialog(BaseActivity context, PaySession payInfo)
    {
        mContext = context;
        mPayInfo = payInfo;
    }

    private void initDialog()
    {
        // Both codes are registered before the dialog appears, so results from either step reach
        // onActivityResult.
        mContext.registerResultListener(1, this);
        mContext.registerResultListener(5, this);

        mBaseDialog = MessageDialog.show(mContext, ResourceStrings.SET_SIGN_CODE_MESSAGE,
                null, null, new SetSignCodeClickListener(this), ResourceStrings.SET_SIGN_CODE_BUTTON);

        mBaseDialog.setOnCancelListener(new SetSignCodeCancelListener(this));
    }

    /**
     * Starts a fresh host activity on the plugin screen and finishes the current one, so the flow
     * resumes from there.
     */
    private void refresh()
    {
        Intent intent = new Intent(mContext, BaseActivity.class);
        intent.putExtra("activity_proxy",
                "Plugin");
        mContext.startActivity(intent);
        mContext.finish();
    }

    public void dismiss()
    {
        DialogUtils.dismissDialog(mBaseDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results other than RESULT_OK are ignored for both codes, and nothing new is started.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 1)
            {
                Intent intent = new Intent(mContext, BaseActivity.class);

                // The ID number from the first step is passed on only when payType ends with "1".
                if (mPayInfo.getPayOrder().payType.endsWith("1"))
                {
                    intent.putExtra("intent_id_no", data
                            .getStringExtra("intent_id_no"));
                }

                intent.putExtra("activity_proxy",
                        "PatternLock");
                intent.putExtra("SIGNCODE_EXTRA_ACTION",
                        "SET");
                mContext.startActivityForResult(intent, 5);
            }
            else if (requestCode == 5)
            {
                refresh();
            }
        }
    }

    public void show()
    {
        /* 初始化对话框 */
        if (mBaseDialog == null)
        {
            initDialog();
        }

        mBaseDialog.show();
    }
}
