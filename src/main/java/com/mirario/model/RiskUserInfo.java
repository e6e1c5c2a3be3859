/*
 * Carries user details for a risk check as Strings: merchant user number, registration time, full
 * name, id number and bound phone, plus four fields that start with fixed values. The
 * five-argument constructor fills the user details and leaves those preset values in place; the
 * no-argument one relies on setters.
 */
package com.mirario.model;

public class RiskUserInfo {

    public RiskUserInfo(){

    }
    /**
     * All five parameters are Strings, so their order matters and a swap still compiles: user
     * number, registration time, full name, id number, then phone. Field initializers run before
     * this body, and it leaves frms_ware_category, user_info_id_type, user_info_identify_state and
     * user_info_identify_type at their initial values.
     */
    public RiskUserInfo(String user_info_mercht_userno,
                        String user_info_dt_register,
                        String user_info_full_name,String user_info_id_no,String user_info_bind_phone){
        this.user_info_mercht_userno=user_info_mercht_userno;
        this.user_info_dt_register=user_info_dt_register;
        this.user_info_full_name=user_info_full_name;
        this.user_info_id_no=user_info_id_no;
        this.user_info_bind_phone=user_info_bind_phone;
    }
    /**
     * 绑定手机号
     */
    private String user_info_bind_phone;

    public String getUser_info_bind_phone() {
        return user_info_bind_phone;
    }

    public void setUser_info_bind_phone(String user_info_bind_phone) {
        this.user_info_bind_phone = user_info_bind_phone;
    }

    /**
     * 固定值
     */
    private String frms_ware_category="2009";

    /**
     * 商户系统用户标志，商户系统中唯一编号
     */
    private String user_info_mercht_userno;

    /**
     * 用户注册时间
     */
    private String user_info_dt_register;

    /**
     * 用户姓名
     */
    private String user_info_full_name;

    /**
     * 证件类型，0-身份证
     */
    private String user_info_id_type="0";

    /**
     * 用户证件号
     */
    private String user_info_id_no;

    /**
     * 1为已经实名
     */
    private String user_info_identify_state = "1";

    /**
     * 实名认证方式
     */
    private String user_info_identify_type = "3";

    /**
     * Starts as the preset string from its initializer; setFrms_ware_category replaces it for this
     * instance only.
     */
    public String getFrms_ware_category() {
        return frms_ware_category;
    }

    /**
     * The snake_case accessors keep the field spelling, so the bean properties carry the same
     * user_info_ names.
     */
    public String getUser_info_mercht_userno() {
        return user_info_mercht_userno;
    }

    public String getUser_info_dt_register() {
        return user_info_dt_register;
    }

    public String getUser_info_full_name() {
        return user_info_full_name;
    }

    public String getUser_info_id_type() {
        return user_info_id_type;
    }

    public String getUser_info_id_no() {
        return user_info_id_no;
    }

    /**
     * Starts at "1", which the field comment marks as verified, so an instance reports verified
     * unless setUser_info_identify_state changes it.
     */
    public String getUser_info_identify_state() {
        return user_info_identify_state;
    }

    public String getUser_info_identify_type() {
        return user_info_identify_type;
    }

    public void setFrms_ware_category(String frms_ware_category) {
        this.frms_ware_category = frms_ware_category;
    }

    public void setUser_info_mercht_userno(String user_info_mercht_userno) {
        this.user_info_mercht_userno = user_info_mercht_userno;
    }

    public void setUser_info_dt_register(String user_info_dt_register) {
        this.user_info_dt_register = user_info_dt_register;
    }

    public void setUser_info_full_name(String user_info_full_name) {
        this.user_info_full_name = user_info_full_name;
    }

    public void setUser_info_id_type(String user_info_id_type) {
        this.user_info_id_type = user_info_id_type;
    }

    public void setUser_info_id_no(String user_info_id_no) {
        this.user_info_id_no = user_info_id_no;
    }

    public void setUser_info_identify_state(String user_info_identify_state) {
        this.user_info_identify_state = user_info_identify_state;
    }

    public void setUser_info_identify_type(String user_info_identify_type) {
        this.user_info_identify_type = user_info_identify_type;
    }
}
