/*
 * Shows a titled message dialog with optional cancel and confirm buttons. The shorter overloads
 * fill in the default button labels and a null icon, and all of them end in the seven-argument
 * show.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.ui.CancelButtonStyle;
import com.zenbevio.secure.ui.ConfirmButtonStyle;

public class MessageDialog {
    public static BaseDialog show(Context context, String message, View.OnClickListener cancelListener, View.OnClickListener okListener) {
        return show(context, message, cancelListener, AppResources.ResourceStrings.cancel, okListener, AppResources.ResourceStrings.confirm);
    }

    public static BaseDialog show(Context context, String message, View.OnClickListener cancelListener, View.OnClickListener okListener, Drawable icon) {
        return show(context, message, cancelListener, AppResources.ResourceStrings.cancel, okListener, AppResources.ResourceStrings.confirm, icon);
    }

    public static BaseDialog show(Context context, String message, View.OnClickListener cancelListener, String cancelStr, View.OnClickListener okListener, String okStr) {
        return show(context, message, cancelListener, cancelStr, okListener, okStr, null);
    }

    public static BaseDialog show(Context context, String message, View.OnClickListener cancelListener, String cancelStr, View.OnClickListener okListener, String okStr, Drawable icon) {
        BaseDialog dialog = new BaseDialog(context);
        
        // Each button is added only when its listener is non-null, cancel before confirm, so a
        // null listener drops that button.
        if (cancelListener != null) {
            dialog.button(new ClickDelegate(cancelListener), cancelStr, new CancelButtonStyle(context));
        }
        if (okListener != null) {
            dialog.button(new ClickDelegateWrapper(okListener), okStr, new ConfirmButtonStyle(context));
        }
        // When both listeners are null no button row is built and the dialog shows the message
        // alone.
        if (okListener != null || cancelListener != null) {
            dialog.buildButtons();    
        }
        dialog.message(message, icon);
        dialog.title(AppResources.ResourceStrings.messageTitle);

        dialog.show();
        // The dialog is returned after show, already visible.
        return dialog;
    }
}
