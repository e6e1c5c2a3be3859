/*
 * Maps each supported bank to a display name, a drawable icon and an integer code. It also finds a
 * constant from its code by linear search.
 */
package com.mirario.enums;

import com.mirario.R;

public enum BankType {

    /**
     * Declaration order is not code order; the codes run from 10 to 54 with gaps, and each code
     * appears only once.
     */
    ICBC("工商银行", R.drawable.icbc, 10),
    ABC("农业银行", R.drawable.abc, 11),
    CMB("招商银行", R.drawable.cmb, 12),
    CCB("建设银行", R.drawable.ccb, 13),
    BOC("中国银行", R.drawable.boc, 16),
    COMM("交通银行", R.drawable.comm, 17),
    CMBC("民生银行", R.drawable.cmbc, 18),
    CGB("广发银行", R.drawable.cgb, 25),
    HXB("华夏银行", R.drawable.hxb, 27),
    CEB("光大银行", R.drawable.ceb, 21),
    CITIC("中信银行", R.drawable.citic, 23),
    PINGAN("平安银行", R.drawable.pingan, 30),
    PSBC("邮政银行", R.drawable.psbc, 31),
    SPD("浦发银行", R.drawable.spd, 33),
    CIB("兴业银行", R.drawable.cib, 22),
    HZ("杭州银行", R.drawable.hz, 35),
    BOB("北京银行", R.drawable.bob, 14),
    CZB("浙商银行", R.drawable.czb, 54),
    BOSH("上海银行", R.drawable.bosh, 19),
    GZCB("广州银行", R.drawable.gzcb, 36),
    TCNCB("太仓农村商业银行", R.drawable.tcncb, 38),
    GDRCU("广东农信", R.drawable.gdrcu, 40),
    GRC("广州农商", R.drawable.grc, 41),
    SNSH("深农商行", R.drawable.snsh, 42),
    NBCB("宁波银行", R.drawable.nbcb, 37),
    SDNXS("山东农信社", R.drawable.sdnxs, 43),
    JNB("江南农村商业银行", R.drawable.jnb, 44),
    JLNXS("吉林省农信社", R.drawable.jlnxs, 45),
    RSNCU("甘肃农信社", R.drawable.rsncu, 46),
    JSB("江苏银行", R.drawable.jsb, 47),
    CJCCB("长江商业银行", R.drawable.cjccb, 51),
    HLJRCC("黑龙江农信社", R.drawable.hljrcc, 52),
    EGB("恒丰银行", R.drawable.egb, 53),
    GDNYB("广东南粤", R.drawable.gdnyb, 48),
    DGB("东莞银行", R.drawable.dgb, 49),
    WHRCB("武汉农商行", R.drawable.whrcb, 50);

    private String name;
    private int iconRes;
    /**
     * Numeric identifier matched by findByCode; it is unrelated to ordinal().
     */
    private int code;

    BankType(String name, int iconRes, int code) {
        this.name = name;
        this.iconRes = iconRes;
        this.code = code;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument; since the codes are unique, that is the only match. A code with no constant, such
     * as 15, returns null, so callers must check the result before using it.
     */
    public static BankType findByCode(int code) {
        for (BankType bankType : BankType.values()) {
            if (bankType.getCode() == code) {
                return bankType;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
