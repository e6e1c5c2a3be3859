/*
 * Confirm dialog whose message is parsed as HTML, with the message view capped at seven lines.
 */
package com.mirario.widget.dialog;

import android.content.Context;
import android.text.Html;

public class HtmlConfirmDialog extends ConfirmDialog {
    public HtmlConfirmDialog(Context context) {
        super(context);
        messageView.setMaxLines(7);
    }

    @Override
    public AlertDialog2 setMessage(CharSequence msg) {
        // msg is first turned into a plain String, so any spans it carries are dropped and null
        // becomes the text "null".
        messageView.setText(Html.fromHtml(String.valueOf(msg)));
        return this;
    }
}
