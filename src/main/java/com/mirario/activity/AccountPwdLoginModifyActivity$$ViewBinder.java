/*
 * Connects the views of the login-password change screen to an AccountPwdLoginModifyActivity. bind
 * looks up each required id in the given source, casts it into the matching field, and attaches
 * debouncing click listeners that call sendSms and done. unbind clears the five fields but leaves
 * the listeners on the views. findRequiredView fails when an id is missing, so the layout must
 * already be set when bind runs.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AccountPwdLoginModifyActivity$$ViewBinder<T extends AccountPwdLoginModifyActivity>
  implements ButterKnife.ViewBinder<T>
{
  public AccountPwdLoginModifyActivity$$ViewBinder()
  {
  }

  @Override
  public void bind(ButterKnife.Finder paramFinder, final T paramT, Object paramObject)
  {
    // The send button is both a field and a click target, so one lookup serves both the cast and
    // the listener. The description string names both uses for the failure message.
    View localView2 = (View)paramFinder.findRequiredView(paramObject, R.id.btn_sendSms, "field 'sendSms' and method 'sendSms'");
    paramT.sendSms = ((Button)paramFinder.castView(localView2, R.id.btn_sendSms, "field 'sendSms'"));
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap reaches sendSms
    // once.
    localView2.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.sendSms();
      }
    });
    paramT.smsNo = ((EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.et_smsNo, "field 'smsNo'"), R.id.et_smsNo, "field 'smsNo'"));
    paramT.oldPwd = ((EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.et_old_pwd, "field 'oldPwd'"), R.id.et_old_pwd, "field 'oldPwd'"));
    paramT.pwd = ((EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.et_pwd, "field 'pwd'"), R.id.et_pwd, "field 'pwd'"));
    paramT.rePwd = ((EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.et_re_pwd, "field 'rePwd'"), R.id.et_re_pwd, "field 'rePwd'"));
    ((View)paramFinder.findRequiredView(paramObject, R.id.btn_done, "method 'done'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.done();
      }
    });
  }

  /**
   * Only fields are cleared here. btn_done has a listener but no field, so nothing for it appears.
   */
  @Override
  public void unbind(T paramT)
  {
    paramT.sendSms = null;
    paramT.smsNo = null;
    paramT.oldPwd = null;
    paramT.pwd = null;
    paramT.rePwd = null;
  }
}
