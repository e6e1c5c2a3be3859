/*
 * The SDK's screens are built in code: these are the ids the views give their children and the
 * texts they show. Ids are unique and outside the range of aapt's resource ids and of
 * View.generateViewId.
 */
package com.zenbevio.secure.ui;

public final class AppResources {

    /**
     * Activity title bar and list rows.
     */
    public static final class id {
        public static final int titleText = 0x5A000001;
        public static final int titleBack = 0x5A000002;
        public static final int titleClose = 0x5A000003;
        public static final int itemTitle = 0x5A000004;
        public static final int itemHint = 0x5A000005;
        public static final int itemCheck = 0x5A000006;
        public static final int cardName = 0x5A000007;
        public static final int cardNumber = 0x5A000008;
        public static final int cardTag = 0x5A000009;
        public static final int headerTitle = 0x5A00000A;
    }

    public static final class string {
        public static final String exitPrompt = "确定要放弃本次支付吗？";
        public static final String exitPromptAlt = "确定要放弃本次操作吗？";
        public static final String cardNumberFormat = "卡号 %s";
        public static final String quickCardsHeader = "快捷支付银行卡";
        public static final String otherCardsHeader = "其他银行卡";
        public static final String cardTagCurrent = "当前使用";
        public static final String cardTagFlagged = "未验证";
    }

    /**
     * Dialog views.
     */
    public static final class ResourceIds {
        public static final int dialogHead = 0x5A000101;
        public static final int dialogTitle = 0x5A000102;
        public static final int dialogTitleRightIcon = 0x5A000103;
        public static final int dialogBody = 0x5A000104;
        public static final int dialogFoot = 0x5A000105;
        public static final int dialogMessage = 0x5A000106;

        public static final int goodsInfo = 0x5A000111;
        public static final int selectCard = 0x5A000112;
        public static final int selectCardText = 0x5A000113;
        public static final int smsCodeEdit = 0x5A000114;
        public static final int sendSms = 0x5A000115;
        public static final int smsSendInfo = 0x5A000116;

        public static final int cardSelectContainer = 0x5A000121;
        public static final int cardList = 0x5A000122;
        public static final int cardItemText = 0x5A000123;
        public static final int cardItemStatus = 0x5A000124;

        public static final int completeHint = 0x5A000131;
        public static final int userNameLayout = 0x5A000132;
        public static final int userNameInput = 0x5A000133;
        public static final int idNoLayout = 0x5A000134;
        public static final int idNoInput = 0x5A000135;
        public static final int cvv2Layout = 0x5A000136;
        public static final int cvv2Input = 0x5A000137;
        public static final int validTimeLayout = 0x5A000138;
        public static final int validTimeText = 0x5A000139;

        public static final int dateMonth = 0x5A000141;
        public static final int dateYear = 0x5A000142;
        public static final int dateMonthPlus = 0x5A000143;
        public static final int dateMonthReduce = 0x5A000144;
        public static final int dateYearPlus = 0x5A000145;
        public static final int dateYearReduce = 0x5A000146;

        public static final int idTypeList = 0x5A000151;
        public static final int bankTypeGroup = 0x5A000152;
        public static final int bankList = 0x5A000153;
        public static final int bankTypeFirst = 0x5A000154;
        public static final int bankTypeSecond = 0x5A000155;
    }

    /**
     * Dialog texts; the ...Format ones are String.format patterns.
     */
    public static final class ResourceStrings {
        public static final String cancel = "取消";
        public static final String confirm = "确定";
        public static final String messageTitle = "提示";
        public static final String pay = "支付";
        public static final String payingTip = "正在支付，请稍候...";

        public static final String cardTypeOneLabel = "信用卡";
        public static final String cardTypeOtherLabel = "借记卡";
        /** bank name, card type, last four digits */
        public static final String cardInfoFormat = "%s %s（尾号%s）";
        public static final String debitCard = "借记卡";
        public static final String creditCard = "信用卡";
        /** bank name, card type, last four digits */
        public static final String cardFormat = "%s %s（尾号%s）";
        public static final String cardLimitedHint = "超出该卡支付限额";
        public static final String cardUnavailableHint = "该卡暂不可用";
        public static final String otherCard = "使用其他银行卡支付";

        public static final String smsCodeEmptyTip = "请输入短信验证码";
        /** phone number */
        public static final String smsSentFormat = "验证码已发送至手机 %s";
        public static final String paySmsTitle = "短信验证";
        public static final String prepaySmsTitle = "预付短信验证";
        /** seconds left */
        public static final String smsCountdownFormat = "%d秒";

        public static final String completeProgress = "正在提交，请稍候...";
        public static final String completeTitleDefault = "完善银行卡信息";
        public static final String completeTitleProductTwo = "完善认证信息";
        /** card description, HTML */
        public static final String completeHintFormat = "请补全%s的以下信息";
        /** month, year: ends with exactly one character after the four-digit year */
        public static final String validTimeFormat = "%s月/%s年";
        public static final String enterUserName = "请输入持卡人姓名";
        public static final String enterIdNo = "请输入证件号码";
        public static final String enterCvv2 = "请输入信用卡背面的CVV2码";
        /** month number */
        public static final String monthFormat = "%d月";
        public static final String dateSelectTitle = "选择有效期";

        public static final String agreementDefault = "《快捷支付服务协议》";
        public static final String agreementForProductOne = "《认证支付服务协议》";
        public static final String SET_SIGN_CODE_MESSAGE = "为保障您的支付安全，请先设置签名码";
        public static final String SET_SIGN_CODE_BUTTON = "立即设置";

        // Screens of the activity proxies
        public static final String back = "返回";
        public static final String close = "关闭";
        public static final String loadingTip = "正在加载，请稍候...";
        public static final String nextStep = "下一步";
        public static final String sendSmsButton = "获取验证码";
        public static final String payMainTitle = "银行卡支付";
        /** amount in yuan */
        public static final String payAmountFormat = "支付金额：%s元";
        public static final String cardNoHint = "请输入银行卡号";
        public static final String signCardTitle = "填写银行卡信息";
        public static final String phoneHint = "请输入银行预留手机号";
        public static final String validDateHint = "请选择信用卡有效期";
        public static final String setSignCodeTitle = "设置签名码";
        public static final String verifySignCodeTitle = "验证签名码";
        public static final String signCodeHint = "请输入签名码";
        public static final String signCodeConfirmHint = "请再次输入签名码";
        public static final String signCodeMismatchTip = "两次输入的签名码不一致";
        public static final String signCodeWrongTip = "签名码错误，请重新输入";
        public static final String authIdCardTitle = "身份验证";
        public static final String idNoMismatchTip = "证件号码与本人信息不符";
        public static final String payFailureTitle = "支付失败";
        /** ret_msg, ret_code */
        public static final String payFailureFormat = "%s（错误码：%s）";
        public static final String payIntroTitle = "支付说明";
        public static final String payIntroText = "选择已绑定的银行卡，或输入新的银行卡号，按提示完成短信验证即可支付。支付过程中如有疑问，请联系客服。";
        public static final String bankCardManagerTitle = "银行卡管理";
        public static final String bankSupportTitle = "支持的银行";
        public static final String bankListTitle = "选择银行";
    }
}
