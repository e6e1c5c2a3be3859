/*
 * Lets the user complete their bank card record with the branch's province, city and branch name.
 * On create it fetches the current card in a background NetworkTask, and handleResult fills the
 * icon, bank name and masked number from the matching BankType. selectAddress stores the chosen
 * province and city codes in fields that updateCard reads later. updateCard checks the card, then
 * the region, then the branch name, and only then posts the change; on success it resyncs user
 * info and closes the page.
 */
package com.mirario.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.enums.BankType;
import com.mirario.model.BankCard2;
import com.mirario.model.response.BankCard2Result;
import com.mirario.model.response.ObjectResult;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.dialog.ProvinceCityPickerDialog;

@PageMeta
public class AccountBankCardSupplementActivity extends BaseActivity {

    @Bind(R.id.bank_icon)
    ImageView bank_icon;
    @Bind(R.id.bank_name)
    TextView bank_name;
    @Bind(R.id.bank_type)
    TextView bank_type;
    @Bind(R.id.bank_no)
    TextView bank_no;
    @Bind(R.id.tv_address)
    TextView address;
    @Bind(R.id.et_sub)
    EditText sub;

    /**
     * Created on the first tap and reused afterwards, so its listener and its initial codes are
     * set only once.
     */
    ProvinceCityPickerDialog pickerDialog;
    /**
     * Both stay 0 until the picker reports a choice; updateCard treats any value not above 0 as
     * not yet selected.
     */
    int provinceCode, cityCode;
    /**
     * Copied from the input just before the request so the background work reads a fixed value.
     */
    String subBank;
    /**
     * Stays null until a load returns result code 2000 with a card marked "Y". updateCard refuses to submit
     * while it is null.
     */
    BankCard2 bankCard;

    @Override
    protected void initView() {
        setContentView(R.layout.account_bankcard_supplement);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleResult writes into the bound views, so they must be set up before this result can
        // arrive.
        loadBankCard();
    }

    public void loadBankCard() {
        // work runs the request off the main flow and onResult hands the result to handleResult;
        // both helpers are members of this anonymous task.
        new NetworkTask<BankCard2Result>(this, false) {

            @Override
            public BankCard2Result work() {
               return requestBankCard();
            }

            @Override
            public void onResult(BankCard2Result bankCardResult) {
               handleResult(bankCardResult);
            }

            public BankCard2Result requestBankCard(){
                return HttpUtils.getJson("https://mportal.lender.example/app/myAccount/getUserBankCardNew", BankCard2Result.class);
            }

            public void handleResult(BankCard2Result bankCardResult){
                if(bankCardResult != null){
                    // The card is stored only once isUse is "Y", so a card that is not "Y"
                    // leaves updateCard refusing to submit.
                    BankCard2 card;
                    // card is assigned inside the condition and read only when the code is 2000
                    // and data is non-null; any other code shows the server's message instead.
                    if(bankCardResult.getResultCode() == 2000 && (card = bankCardResult.getData()) != null){
                        if("Y".equals(card.getIsUse())){
                            bankCard = card;
                            // Linear search for the BankType whose code equals the card's bank id;
                            // if none matches, bankCard is still stored but the views keep their
                            // layout defaults.
                            for(BankType bankType : BankType.values()){
                                if(bankType.getCode() == bankCard.getBankId()){
                                    bank_icon.setImageResource(bankType.getIconRes());
                                    bank_name.setText(bankType.getName());
                                    // Falls back to "****" when the decoded number is blank;
                                    // otherwise it keeps the last four characters, e.g.
                                    // "6222020200112233" gives "2233" and the label "**** ****
                                    // **** 2233".
                                    String no = "****";
                                    if(!CommonUtils.isBlank(bankCard.getDecodeCard())){
                                        no = bankCard.getDecodeCard().substring(bankCard.getDecodeCard().length()-4);
                                    }
                                    bank_no.setText("**** **** **** "+no);
                                    break;
                                }
                            }
                        }else{
                            ToastUtil.show(AccountBankCardSupplementActivity.this, "加载失败");
                        }
                    }else{
                        ToastUtil.show(AccountBankCardSupplementActivity.this, bankCardResult.getMsg());
                    }
                }else{
                    ToastUtil.show(AccountBankCardSupplementActivity.this, "网络错误");
                }
            }
        }.start();
    }

    @OnClick(R.id.rl_address)
    public void selectAddress(){
        // On first open the picker starts at the current codes, which are 0 until a choice is
        // made.
        if(pickerDialog == null){
            pickerDialog = new ProvinceCityPickerDialog(this);
            pickerDialog.setProvinceId(provinceCode);
            pickerDialog.setCityId(cityCode);
            pickerDialog.setOnOkListener(new ProvinceCityPickerDialog.OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(int provinceId, String provinceName, int cityId, String cityName) {
                    AccountBankCardSupplementActivity.this.provinceCode = provinceId;
                    AccountBankCardSupplementActivity.this.cityCode = cityId;
                    // The label is for display only; updateCard sends the numeric codes, not this
                    // text.
                    AccountBankCardSupplementActivity.this.address.setText(provinceName +" "+ cityName);
                }
            });
        }
        pickerDialog.show();
    }

    @OnClick(R.id.btn_done)
    public void updateCard(){
        if(bankCard == null){
            ToastUtil.show(this, "请稍候再重试");
            return;
        }
        // Both codes must be positive, so a province without a city is still rejected.
        if(!(cityCode > 0 && provinceCode > 0)){
            ToastUtil.show(this, "请先选择分行所在地");
            return;
        }
        subBank = sub.getText().toString();
        if(CommonUtils.isBlank(subBank)){
            ToastUtil.show(this, "分行名称不能为空");
            sub.requestFocus();
            return;
        }


        new NetworkTask<ObjectResult>(this, true) {

            @Override
            public ObjectResult work() {
                return requestUpdateCard();
            }

            @Override
            public void onResult(ObjectResult objectResult) {
                handleResult(objectResult);
            }

            public ObjectResult requestUpdateCard(){
                // Pads each code to at least two digits and appends "00", e.g. province 5 and city
                // 12 give "05" + "12" + "00" = "051200"; a code of three or more digits is used
                // unchanged.
                String provinceCodeStr = String.valueOf(provinceCode);
                String cityCodeStr = String.valueOf(cityCode);
                if(String.valueOf(provinceCode).length() <2){
                    provinceCodeStr = "0"+provinceCodeStr;
                }
                if(String.valueOf(cityCode).length() <2){
                    cityCodeStr = "0"+cityCodeStr;
                }
                // The branch name is free text, so it is URI-encoded; the id, card number and bank
                // id are inserted as they are.
                return HttpUtils.postJson(String.format("https://mportal.lender.example/app/myAccount/modifyUserBankCard?id=%s&bankCard=%s&bankId=%s&regionId=%s&subBank=%s", bankCard.getId(), bankCard.getDecodeCard(), bankCard.getBankId(), provinceCodeStr+cityCodeStr+"00", Uri.encode(subBank)), ObjectResult.class);
            }

            public void handleResult(ObjectResult objectResult){
                if(objectResult != null){
                    if(objectResult.getResultCode() == 2000){
                        ToastUtil.show(AccountBankCardSupplementActivity.this, "操作成功");
                        // User info is resynced before finish so that other screens can read the
                        // updated card.
                        AppHelper.syncUserInfo(AccountBankCardSupplementActivity.this);
                        finish();
                    }else{
                        ToastUtil.show(AccountBankCardSupplementActivity.this, objectResult.getMsg());
                    }
                }else{
                    ToastUtil.show(AccountBankCardSupplementActivity.this, "网络错误");
                }
            }

        }.start();
    }
}
