/*
 * Lists the session's bound bank cards in a translucent full-window dialog, with one extra row
 * after them for choosing another card. BankcardAdapter reads mBindcards and maps every position
 * past the last card to a null BankCard. That null row shows the otherCard text and is always
 * enabled. Cards that BankCardUtils reports as limited or unavailable get a status line and are
 * disabled. Taps on the root view and on rows go to BankcardSelectCancelListener and
 * BankcardItemClickListener, which both receive this dialog.
 */
package com.zenbevio.secure.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.ui.BankcardItemView;
import com.zenbevio.secure.ui.BankcardListView;
import com.zenbevio.secure.util.BankCardUtils;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PaySession;

import java.util.List;
import java.util.Locale;

/**选择银行卡*/
public class BankcardSelectDialog extends Dialog {

    BankcardAdapter mBankcardSelectAdapter;

    private List mBindcards;

    public View mContainer;

    private final Context mContext;

    private ListView mList;

    private PaySession mPayInfo;

    private View mRoot;

    SelectListener mSelectListener;

    /**
     * paramPaySession and its pay context must not be null. The bankCards list reference is
     * captured once here, so if the context later gets a new list, this dialog keeps showing the
     * old one.
     */
    public BankcardSelectDialog(Context context, PaySession paramPaySession,
            SelectListener paramSelectListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        // Dims whatever lies behind the translucent window.
        getWindow().getAttributes().dimAmount = 0.47F;
        this.mContext = context;
        this.mBindcards = paramPaySession.getPayContext().bankCards;
        this.mPayInfo = paramPaySession;
        this.mSelectListener = paramSelectListener;
        initView();
    }

    /**
     * Runs from the constructor, so mRoot exists before onCreate passes it to setContentView.
     */
    private void initView() {
        this.mRoot = new BankcardListView(this.mContext);
        this.mContainer = this.mRoot.findViewById(AppResources.ResourceIds.cardSelectContainer);
        this.mList = ((ListView) this.mRoot.findViewById(AppResources.ResourceIds.cardList));
        // A click anywhere on the root view that a child does not consume goes to the cancel
        // listener.
        this.mRoot.setOnClickListener(new BankcardSelectCancelListener(this));
        this.mBankcardSelectAdapter = new BankcardAdapter();
        this.mList.setAdapter(this.mBankcardSelectAdapter);
        this.mList.setOnItemClickListener(new BankcardItemClickListener(this));
    }

    private void startAnim() {

    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnim();
    }

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Content fills the whole window, so the root view covers the screen area that can be
        // tapped.
        setContentView(this.mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**使用自定义Adapter*/
    class BankcardAdapter extends BaseAdapter {
        public BankcardAdapter() {

        }

        /**
         * Builds the row text from the bank name, a credit or debit label (cardType "1" picks
         * creditCard, anything else debitCard) and the last four characters of the number. For
         * example, cardNo "6222001234" gives the tail "1234"; numbers shorter than four characters
         * are shown whole.
         */
        private String formatCard(BankCard paramBankCard) {
            String str1 = AppResources.ResourceStrings.debitCard;
            if (paramBankCard.cardType.equals("1"))
                str1 = AppResources.ResourceStrings.creditCard;
            String str2 = paramBankCard.cardNo;
            if (str2.length() >= 4)
                str2 = str2.substring(str2.length() - 4);
            return String.format(Locale.getDefault(), AppResources.ResourceStrings.cardFormat,
                    new Object[] { paramBankCard.bankName, str1, str2 });
        }

        private void bindView(ViewHolder paramViewHolder, int paramInt, BankCard paramBankCard) {
            // Limited is checked before unavailable, so a card that is both shows only the limited
            // hint; a null card is the extra "other card" row.
            if (paramBankCard != null) {
                if (BankCardUtils.isLimited(BankcardSelectDialog.this.mPayInfo.getPayContext(),
                        paramBankCard)) {
                    paramViewHolder.statusText.setVisibility(View.VISIBLE);
                    paramViewHolder.statusText.setText(AppResources.ResourceStrings.cardLimitedHint);
                } else if (BankCardUtils.isUnavailable(paramBankCard)) {
                    paramViewHolder.statusText.setVisibility(View.VISIBLE);
                    paramViewHolder.statusText.setText(AppResources.ResourceStrings.cardUnavailableHint);
                } else {
                    paramViewHolder.statusText.setVisibility(View.GONE);
                }
                paramViewHolder.cardText.setText(formatCard(paramBankCard));
            } else {
                paramViewHolder.statusText.setVisibility(View.GONE);
                paramViewHolder.cardText.setText(AppResources.ResourceStrings.otherCard);
            }
            // The text's enabled state follows isEnabled, so disabled rows also look disabled.
            paramViewHolder.cardText.setEnabled(isEnabled(paramInt));
        }

        /**
         * Any position outside the list returns null, including index size, which is the extra
         * row. Example: with two cards, positions 0 and 1 are cards and position 2 is null.
         */
        public BankCard getBankCard(int paramInt) {
            if ((BankcardSelectDialog.this.mBindcards == null) || (paramInt < 0)
                    || (paramInt >= BankcardSelectDialog.this.mBindcards.size()))
                return null;
            return (BankCard) BankcardSelectDialog.this.mBindcards.get(paramInt);
        }

        /**
         * A null list gives zero rows, so no "other card" row is shown either.
         */
        public int getCount() {
            if (BankcardSelectDialog.this.mBindcards == null)
                return 0;
            //已绑定的卡，再加一项用于选择其他卡
            return 1 + BankcardSelectDialog.this.mBindcards.size();
        }

        public Object getItem(int paramInt) {
            return getBankCard(paramInt);
        }

        public long getItemId(int paramInt) {
            return paramInt;
        }

        /**
         * Recycled rows reuse the ViewHolder stored in their tag, which saves looking up the two
         * TextViews again.
         */
        public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
            BankCard localBankCard = getBankCard(paramInt);
            ViewHolder localViewHolder;
            if (paramView == null) {
                paramView = new BankcardItemView(BankcardSelectDialog.this.mContext);
                localViewHolder = new ViewHolder(paramView);
                paramView.setTag(localViewHolder);
            } else {
                localViewHolder = (ViewHolder) paramView.getTag();
            }
            bindView(localViewHolder, paramInt, localBankCard);
            return paramView;
        }

        /**
         * A row is selectable when it is the other-card row (null) or when its card is neither
         * unavailable nor limited.
         */
        public boolean isEnabled(int paramInt) {
            boolean bool = false;
            BankCard localBankCard = getBankCard(paramInt);
            if ((localBankCard == null)
                    || ((!BankCardUtils.isUnavailable(localBankCard)) && (!BankCardUtils
                    .isLimited(BankcardSelectDialog.this.mPayInfo.getPayContext(), localBankCard))))
                bool = true;
            return bool;
        }

        /**每一个ViewHolder里面有两个TextView，一个显示卡的信息、一个显示卡的状态*/
        class ViewHolder {
            TextView cardText;

            TextView statusText;

            public ViewHolder(View paramView) {
                this.cardText = ((TextView) paramView.findViewById(AppResources.ResourceIds.cardItemText));
                this.statusText = ((TextView) paramView.findViewById(AppResources.ResourceIds.cardItemStatus));
            }
        }

    }

    /**选择银行卡*/
    public static interface SelectListener {
        void onSelect(BankCard paramBankCard);

        void onSelectOther();
    }

}
