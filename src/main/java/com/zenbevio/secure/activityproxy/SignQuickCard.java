/*
 * Signs a new credit card: SignCard's rows plus CVV2 and the expiry month (DateSelectDialog),
 * kept as validDate YYMM.
 */
package com.zenbevio.secure.activityproxy;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbevio.secure.ui.AppResources.ResourceStrings;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.widget.dialog.DateSelectDialog;

import java.util.Calendar;
import java.util.Locale;

public class SignQuickCard extends SignCard {

    private EditText cvv2Input;

    private TextView validTimeText;

    private String validDate = "";

    public SignQuickCard() {
    }

    @Override
    protected void addCardFields() {
        cvv2Input = addInput(body, ResourceStrings.enterCvv2, InputType.TYPE_CLASS_NUMBER);
        validTimeText = addText(body, ResourceStrings.validDateHint);
        validTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                DateSelectDialog.show(activity, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                        new DateSelectDialog.SelectListener() {
                            @Override
                            public void onSelect(int year, int month) {
                                String monthStr = month < 10 ? "0" + month : "" + month;
                                validDate = ("" + year).substring(2) + monthStr;
                                validTimeText.setText(String.format(Locale.getDefault(),
                                        ResourceStrings.validTimeFormat, monthStr, "" + year));
                            }
                        });
            }
        });
    }

    @Override
    protected boolean fillCardFields() {
        String cvv2 = cvv2Input.getText().toString().trim();
        if (DialogUtils.isEmpty(cvv2)) {
            showToast(ResourceStrings.enterCvv2);
            return false;
        }
        if (DialogUtils.isEmpty(validDate)) {
            showToast(ResourceStrings.validDateHint);
            return false;
        }
        card.cvv2 = cvv2;
        card.validDate = validDate;
        return true;
    }
}
