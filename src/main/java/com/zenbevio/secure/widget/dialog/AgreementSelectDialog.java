/*
 * Shows a list of agreement names and, when one is tapped, starts BaseActivity with an
 * "activity_proxy" extra of "Agreement" so that it can display that agreement. The constructor
 * takes the order from the session. show() fills the items either from the keys of a StringPair
 * list or, when there is no list, from a single text chosen by the order's payProduct. onClick
 * maps the tapped index back to the same list and sends its value as "server_api_url".
 */
package com.zenbevio.secure.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.model.StringPair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 快捷支付功能中，点击协议名称跳转到这个页面
 */
public class AgreementSelectDialog implements DialogInterface.OnClickListener {

    private Context mContext;

    private PaySession mPayInfo;

    private List mList;

    private PayOrder mPayRequest;

    /**
     * When the session is null, mPayRequest stays null and show() returns without showing
     * anything.
     */
    public AgreementSelectDialog(Context paramContext, List paramList, PaySession paramPaySession) {
        this.mContext = paramContext;
        this.mList = paramList;
        this.mPayInfo = paramPaySession;
        if (this.mPayInfo != null)
            this.mPayRequest = this.mPayInfo.getPayOrder();
    }

    /**
     * paramInt is the item index from setItems, and show() adds the keys in the list's own order,
     * so index i matches mList.get(i); with no list the intent carries no URL extra.
     */
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        Intent localIntent = new Intent(this.mContext, BaseActivity.class);
        localIntent.putExtra("activity_proxy", "Agreement");
        if (this.mList != null)
            localIntent.putExtra("server_api_url", ((StringPair) this.mList.get(paramInt)).value);
        this.mContext.startActivity(localIntent);
    }

    public void show()

    {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.mContext);
        if ((localBuilder == null) || (this.mPayRequest == null))
            return;
        if (this.mList == null) {
            // Single-item fallback: a payProduct of "1" picks agreementForProductOne and any other
            // value picks agreementDefault; payProduct must not be null or equals throws.
            String[] agreements = {this.mPayRequest.payProduct.equals("1") ? AppResources.ResourceStrings.agreementForProductOne
                    : AppResources.ResourceStrings.agreementDefault};
            localBuilder.setItems(agreements, this);
        } else {
            // Only each pair's key is shown, kept in list order so that onClick can index straight
            // into mList.
            List localList = new ArrayList();
            if (localList != null) {
                Iterator localIterator = this.mList.iterator();
                while (localIterator.hasNext())
                    localList.add(((StringPair) localIterator.next()).key);
            }
            localBuilder
                    .setItems((String[]) localList.toArray(new String[localList.size()]),
                            AgreementSelectDialog.this);
        }
        // The cancel button's handler receives this object.
        localBuilder
                .setNegativeButton(AppResources.ResourceStrings.cancel, new AgreementSelectDismissListener(this));
        AlertDialog localAlertDialog = localBuilder.create();
        if (localAlertDialog != null) {
            localAlertDialog.show();
        }
    }
}
