/*
 * Attaches debouncing click listeners to the modify and reset views of an
 * AccountPwdWithDrawActivity, each passing the clicked view to its onClick so it can branch on the
 * id. No fields are bound, so unbind has nothing to clear.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AccountPwdWithDrawActivity$$ViewBinder<T extends AccountPwdWithDrawActivity>
  implements ButterKnife.ViewBinder<T>
{
  public AccountPwdWithDrawActivity$$ViewBinder()
  {
  }

  @Override
  public void bind(ButterKnife.Finder paramFinder, final T paramT, Object paramObject)
  {
    ((View)paramFinder.findRequiredView(paramObject, R.id.modify, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    ((View)paramFinder.findRequiredView(paramObject, R.id.reset, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
  }

  @Override
  public void unbind(T paramT)
  {
  }
}
