/*
 * Small helpers of the SDK's dialogs: empty checks, dismissing, toasts, host resources looked up by
 * name, the in-code help icon, the card sent with a payment request and the display forms of card
 * numbers and phone numbers.
 */
package com.zenbevio.secure.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.widget.Toast;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.model.PaySession;

public class DialogUtils {

    /**
     * Number of the "?" help icon shown at the right of the pay dialogs' titles.
     */
    public static final int ICON_HELP = 300114;

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Null-safe.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * No system title and a transparent window, so only the dialog's own view is seen.
     */
    public static void applyDialogStyle(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * A string of the host app by name; the SDK's own text when the host has none.
     */
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id != 0) {
            return context.getString(id);
        }
        if ("ll_title".equals(name)) {
            return "银行卡支付";
        } else if ("ll_googds_info".equals(name)) {
            return "支付金额：%1$s<br>商品名称：%2$s";
        } else if ("ll_googds_info_prepay".equals(name)) {
            return "预付金额：%1$s<br>商品名称：%2$s";
        }
        return "";
    }

    /**
     * A drawable of the host app by name; null (no icon) when the host has none.
     */
    public static Drawable getDrawable(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id != 0) {
            return context.getResources().getDrawable(id);
        }
        return null;
    }

    /**
     * One of the SDK's own icons by number, drawn in code; null for an unknown number.
     */
    public static Drawable getDrawableById(Context context, int iconId) {
        if (iconId == ICON_HELP) {
            return new HelpIconDrawable(dipToPx(context, 22F));
        }
        return null;
    }

    /**
     * Copy of the card for a payment request, with the holder's name, ID type and ID number taken
     * from the session's order where the card has none.
     */
    public static BankCard getPayCard(BankCard card, PaySession session) {
        if (card == null) {
            return null;
        }
        BankCard payCard = new BankCard();
        payCard.agreementNo = card.agreementNo;
        payCard.cardNo = card.cardNo;
        payCard.bankCode = card.bankCode;
        payCard.bankName = card.bankName;
        payCard.cardType = card.cardType;
        payCard.holderName = card.holderName;
        payCard.idType = card.idType;
        payCard.idNo = card.idNo;
        payCard.phone = card.phone;
        payCard.validDate = card.validDate;
        payCard.cvv2 = card.cvv2;
        payCard.bankLogo = card.bankLogo;
        payCard.singleLimit = card.singleLimit;
        payCard.dayLimit = card.dayLimit;
        payCard.cardId = card.cardId;
        payCard.status = card.status;

        PayOrder order = session == null ? null : session.getPayOrder();
        if (order != null) {
            if (isEmpty(payCard.holderName)) {
                payCard.holderName = order.accountName;
            }
            if (isEmpty(payCard.idType)) {
                payCard.idType = order.idType;
            }
            if (isEmpty(payCard.idNo)) {
                payCard.idNo = order.idNo;
            }
        }
        return payCard;
    }

    /**
     * Groups of four digits, e.g. "6222001234567890" gives "6222 0012 3456 7890".
     */
    public static String formatCardNo(String cardNo) {
        if (isEmpty(cardNo)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cardNo.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(cardNo.charAt(i));
        }
        return sb.toString();
    }

    /**
     * The last four characters of a card number, the whole value when shorter.
     */
    public static String maskCardNo(String cardNo) {
        if (isEmpty(cardNo)) {
            return "";
        }
        return cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
    }

    /**
     * Hides the middle four digits of a phone number of 11 or more characters, e.g. "13812345678"
     * gives "138****5678"; shorter values are returned as they are.
     */
    public static String formatPhone(String phone) {
        if (isEmpty(phone)) {
            return "";
        }
        if (phone.length() >= 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Round grey badge with a white "?".
     */
    static class HelpIconDrawable extends Drawable {

        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        private final int size;

        HelpIconDrawable(int size) {
            this.size = size;
            circlePaint.setColor(0xFF999999);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setFakeBoldText(true);
            textPaint.setTextSize(size * 0.7F);
            setBounds(0, 0, size, size);
        }

        @Override
        public void draw(Canvas canvas) {
            float cx = getBounds().exactCenterX();
            float cy = getBounds().exactCenterY();
            float radius = Math.min(getBounds().width(), getBounds().height()) / 2F;
            canvas.drawCircle(cx, cy, radius, circlePaint);
            float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2F;
            canvas.drawText("?", cx, baseline, textPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            circlePaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circlePaint.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
