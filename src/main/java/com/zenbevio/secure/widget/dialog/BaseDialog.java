/*
 * Wraps a Dialog around BaseDialogView, which has a head (title and icons), a body frame and a
 * foot bar for buttons. Callers configure it step by step. button(...) only queues buttons in
 * mButtons, and buildButtons() then places them in the foot with thin dividers. title, titleIcon
 * and titleRightIcon fill the head, while view and message append to the body. onCreate sets mRoot
 * as the content, and most setters return this so calls can be chained.
 */
package com.zenbevio.secure.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.ui.BaseDialogView;
import com.zenbevio.secure.ui.MessageView;
import com.zenbevio.secure.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 封装 Dialog 基本功能
 * Title
 * Body
 * 按钮框
 */
public class BaseDialog extends Dialog {

    //待添加的按钮
    private final List mButtons = new ArrayList();
    private final Context mContext;
    // dialog 的 body 部分
    private FrameLayout mBody;
    // dialog 的 button 部分
    private LinearLayout mFoot;
    // dialog 的 head 部分
    private View mHead;
    // dialog 的根部局
    private View mRoot;
    // dialog 的 title
    private TextView mTextView;

    /**
     * The themed constructor uses the given theme as is and skips DialogUtils.applyDialogStyle,
     * which the one-argument constructor applies on top of Theme_Dialog.
     */
    public BaseDialog(Context paramContext, int theme) {
        super(paramContext, theme);
        this.mContext = paramContext;
        initView();
    }

    public BaseDialog(Context paramContext) {
        super(paramContext, android.R.style.Theme_Dialog);
        DialogUtils.applyDialogStyle(this);
        this.mContext = paramContext;
        initView();
    }

    /**
     * Adds a divider one pixel wide and full height with zero weight, so it takes no share of the
     * spare width that the weighted buttons split.
     */
    private void addBlankView(LinearLayout paramLinearLayout) {
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(1, -1);
        localLayoutParams.weight = 0.0F;
        View localView = new View(this.mContext);
        localView.setBackgroundColor(-2631721);
        paramLinearLayout.addView(localView, localLayoutParams);
    }

    /**
     * Returns zero-width, full-height params with weight 1, the same layout addButton gives a
     * button that has no params of its own.
     */
    public static LinearLayout.LayoutParams getButtonLayoutParams(int image, int width) {
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(0, -1);
        localLayoutParams.weight = 1.0F;
        return localLayoutParams;
    }

    /**添加按钮*/
    private void addButton(LinearLayout paramLinearLayout, Button paramButton) {
        // With width 0 and weight 1, n such buttons split the foot equally; a button that already
        // has params keeps them. Buttons inflated by button(..., int) are inflated against mFoot,
        // so they usually arrive with params from their layout.
        if (paramButton.getLayoutParams() == null) {
            LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(0, -1);
            localLayoutParams.weight = 1.0F;
            paramLinearLayout.addView(paramButton, localLayoutParams);
            return;
        }
        paramLinearLayout.addView(paramButton);
    }

    private void initView() {
        this.mRoot = new BaseDialogView(this.mContext);
        this.mHead = this.mRoot.findViewById(AppResources.ResourceIds.dialogHead);
        this.mTextView = ((TextView) this.mRoot.findViewById(AppResources.ResourceIds.dialogTitle));
        this.mFoot = ((LinearLayout) this.mRoot.findViewById(AppResources.ResourceIds.dialogFoot));
        this.mBody = ((FrameLayout) this.mRoot.findViewById(AppResources.ResourceIds.dialogBody));
    }

    /**
     * Call this once, after all button() calls; calling it again would add the same Button views a
     * second time, and Android rejects a view that already has a parent. Example: three queued
     * buttons give button, divider, button, divider, button, with no divider after the last. With
     * no buttons queued, the foot keeps its layout visibility.
     */
    public BaseDialog buildButtons() {
        if ((this.mButtons != null) && (this.mButtons.size() > 0)) {
            this.mFoot.setVisibility(View.VISIBLE);
            for (int i = 0; i < this.mButtons.size(); i++) {
                Button localButton = (Button) this.mButtons.get(i);
                addButton(this.mFoot, localButton);
                if (i < -1 + this.mButtons.size())
                    addBlankView(this.mFoot);
            }
        }
        return this;
    }

    /**
     * Inflates layout paramInt2 without attaching it and sets the text from resource paramInt1;
     * the button only appears after buildButtons().
     */
    public Button button(View.OnClickListener paramOnClickListener, int paramInt1, int paramInt2) {
        Button localButton = (Button) LayoutInflater.from(this.mContext).inflate(paramInt2, this.mFoot,
                false);
        localButton.setText(paramInt1);
        localButton.setOnClickListener(paramOnClickListener);
        this.mButtons.add(localButton);
        return localButton;
    }

    public Button button(View.OnClickListener paramOnClickListener, String paramString,
            int paramInt) {
        Button localButton = (Button) LayoutInflater.from(this.mContext).inflate(paramInt, this.mFoot,
                false);
        localButton.setText(paramString);
        localButton.setOnClickListener(paramOnClickListener);
        this.mButtons.add(localButton);
        return localButton;
    }

    /**
     * paramView must be a Button or the cast throws; a null paramString keeps the button's
     * existing label.
     */
    public Button button(View.OnClickListener paramOnClickListener, String paramString,
            View paramView) {
        Button localButton = (Button) paramView;
        if (paramString != null)
            localButton.setText(paramString);
        localButton.setOnClickListener(paramOnClickListener);
        this.mButtons.add(localButton);
        return localButton;
    }

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Full width, with the height wrapping the content.
        setContentView(this.mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    public boolean onKeyDownImp() {
        return false;
    }

    /**
     * 0 hides the whole head, because Android never gives a resource the id 0.
     */
    public BaseDialog title(int title) {
        if (title != 0) {
            this.mTextView.setText(title);
            this.mHead.setVisibility(View.VISIBLE);
        } else {
            this.mHead.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Text that DialogUtils.isEmpty treats as empty hides the head, in the same way as title(0).
     */
    public BaseDialog title(String text) {
        if (!DialogUtils.isEmpty(text)) {
            this.mTextView.setText(text);
            this.mHead.setVisibility(View.VISIBLE);
        } else {
            this.mHead.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 0 clears the left drawable; any other value is loaded as a drawable resource.
     */
    public BaseDialog titleIcon(int paramInt) {
        if (paramInt == 0) {
            this.mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable localDrawable = this.mContext.getResources().getDrawable(paramInt);
            this.mTextView.setCompoundDrawablesWithIntrinsicBounds(localDrawable, null, null, null);
        }
        return this;
    }

    public BaseDialog titleIcon(Drawable paramDrawable) {
        if (paramDrawable == null) {
            this.mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            this.mTextView.setCompoundDrawablesWithIntrinsicBounds(paramDrawable, null, null,
                    null);
        }
        return this;
    }

    public BaseDialog titleRightIcon(int paramInt,
            View.OnClickListener paramOnClickListener) {
        // The right icon is set only if the layout contains that view, and setting it also makes
        // the view visible and clickable.
        ImageView localImageView = (ImageView) this.mRoot.findViewById(AppResources.ResourceIds.dialogTitleRightIcon);
        if (localImageView != null) {
            localImageView.setImageResource(paramInt);
            localImageView.setOnClickListener(paramOnClickListener);
            localImageView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public BaseDialog titleRightIcon(Drawable paramDrawable,
            View.OnClickListener paramOnClickListener) {
        ImageView localImageView = (ImageView) this.mRoot.findViewById(AppResources.ResourceIds.dialogTitleRightIcon);
        if (localImageView != null) {
            localImageView.setImageDrawable(paramDrawable);
            localImageView.setOnClickListener(paramOnClickListener);
            localImageView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * The body is a FrameLayout, so repeated view or message calls stack children on top of each
     * other rather than listing them.
     */
    public void view(View paramView) {
        this.mBody.addView(paramView);
    }

    /**
     * 添加message信息方法
     * @param message 要显示的信息
     * */
    public void message(CharSequence message) {
        MessageView view = new MessageView(this.mContext);
        ((TextView) view.findViewById(AppResources.ResourceIds.dialogMessage)).setText(message);//文字
        this.mBody.addView(view);
    }

    public void message(CharSequence message, Drawable paramDrawable) {
        MessageView view = new MessageView(mContext);
        TextView textView = ((TextView) view
                .findViewById(AppResources.ResourceIds.dialogMessage));
        textView.setText(message);
        // The drawable is placed above the message text.
        if (paramDrawable != null) {
            paramDrawable.setBounds(0, 0, paramDrawable.getMinimumWidth(),
                    paramDrawable.getMinimumHeight());
            textView.setCompoundDrawablesWithIntrinsicBounds(null,
                    paramDrawable, null, null);
        }
        mBody.addView(view);
    }

}
