/*
 * Connects the views of the two-step password-reset screen to an AccountPwdLoginResetActivity.
 * bind fills ten fields, from the step containers first and second through the phone, image-code,
 * SMS and password inputs. It also attaches debouncing click listeners: the verification image
 * calls refreshVerify, the send button calls sendSms, btn_first_next calls firstNext and btn_done
 * calls done. unbind nulls the same ten fields and leaves every listener attached. Any missing id
 * makes findRequiredView fail, so the reset layout must be in place first.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AccountPwdLoginResetActivity$$ViewBinder<T extends AccountPwdLoginResetActivity>
  implements ButterKnife.ViewBinder<T>
{
  public AccountPwdLoginResetActivity$$ViewBinder()
  {
  }

  @Override
  public void bind(ButterKnife.Finder paramFinder, final T paramT, Object paramObject)
  {
    // No castView is needed because these fields are typed View, so any view with these ids fits.
    paramT.first = ((View)paramFinder.findRequiredView(paramObject, R.id.first, "field 'first'"));
    paramT.second = ((View)paramFinder.findRequiredView(paramObject, R.id.second, "field 'second'"));
    paramT.phoneNo = ((EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.et_phoneNo, "field 'phoneNo'"), R.id.et_phoneNo, "field 'phoneNo'"));
    // iv_verify is both a field and a click target, so the single lookup is reused for the cast
    // and the listener.
    View localView6 = (View)paramFinder.findRequiredView(paramObject, R.id.iv_verify, "field 'iv_verify' and method 'refreshVerify'");
    paramT.iv_verify = ((ImageView)paramFinder.castView(localView6, R.id.iv_verify, "field 'iv_verify'"));
    localView6.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.refreshVerify();
      }
    });
    paramT.verifyNo = ((EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.et_verifyNo, "field 'verifyNo'"), R.id.et_verifyNo, "field 'verifyNo'"));
    // Tapping this button calls sendSms directly, skipping the phone and image-code checks that
    // firstNext performs before its own sendSms call.
    View localView5 = (View)paramFinder.findRequiredView(paramObject, R.id.btn_sendSms, "field 'sendSms' and method 'sendSms'");
    paramT.sendSms = ((Button)paramFinder.castView(localView5, R.id.btn_sendSms, "field 'sendSms'"));
    localView5.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.sendSms();
      }
    });
    paramT.smsNo = ((EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.et_smsNo, "field 'smsNo'"), R.id.et_smsNo, "field 'smsNo'"));
    paramT.sendSms_phoneNo = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_sendSms_phoneNo, "field 'sendSms_phoneNo'"), R.id.tv_sendSms_phoneNo, "field 'sendSms_phoneNo'"));
    paramT.pwd = ((EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.et_pwd, "field 'pwd'"), R.id.et_pwd, "field 'pwd'"));
    paramT.rePwd = ((EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.et_re_pwd, "field 'rePwd'"), R.id.et_re_pwd, "field 'rePwd'"));
    ((View)paramFinder.findRequiredView(paramObject, R.id.btn_first_next, "method 'firstNext'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // btn_first_next and btn_done have listeners but no fields, which is why unbind never
      // mentions them.
      @Override
      public void doClick(View paramView)
      {
        paramT.firstNext();
      }
    });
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
   * Clears each of the ten fields set in bind. The listeners remain on the views.
   */
  @Override
  public void unbind(T paramT)
  {
    paramT.first = null;
    paramT.second = null;
    paramT.phoneNo = null;
    paramT.iv_verify = null;
    paramT.verifyNo = null;
    paramT.sendSms = null;
    paramT.smsNo = null;
    paramT.sendSms_phoneNo = null;
    paramT.pwd = null;
    paramT.rePwd = null;
  }
}
