/*
 * Pay context of one order as the server gives it: how the saved cards are signed, the password
 * type, the order amount and the payer's saved cards.
 */
package com.zenbevio.secure.model;

import java.util.ArrayList;
import java.util.List;

public class BasicInfo {

    public String signType; // 签约类型："1" 直接支付，"2"/"5" 需先验证签名码
    public String typePasswd; // 密码类型
    public String orderAmount; // 交易金额，与卡的限额比较
    public List<BankCard> bankCards = new ArrayList<BankCard>(); // 已绑定的银行卡
}
