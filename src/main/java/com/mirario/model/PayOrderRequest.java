/*
 * Holds the fields of a payment order request, all as Strings, with snake_case names whose getters
 * and setters keep the same spelling so each bean property matches its field. Three fields start
 * with values, sign_type, busi_partner and id_type; the others are null until set.
 */
package com.mirario.model;

public class PayOrderRequest {
    private String oid_partner;
    /**
     * Defaults to RSA, so a request built without setSign_type declares that scheme.
     */
    private String sign_type="RSA";
    /**
     * Starts null, and nothing in this class computes it from the other fields, so the caller has
     * to set it.
     */
    private String sign;
    /**
     * A preset literal code; setBusi_partner replaces it for one request only.
     */
    private String busi_partner="101001";
    private String no_order;
    private String dt_order;
    /**
     * The amount is a String, so its formatting, such as decimal places, is fixed by whoever sets
     * it rather than by a number type here.
     */
    private String money_order;
    private String notify_url;
    /**
     * Also a plain String, so any structured risk data has to be turned into text before it is
     * set.
     */
    private String risk_item;
    private String user_id;
    /**
     * Preset to "0" in the same way as busi_partner, and replaced only through setId_type.
     */
    private String id_type="0";
    private String id_no;
    private String acct_name;
    private String card_no;
    private String pay_product;
    public String getPay_product() {
        return pay_product;
    }

    public void setPay_product(String pay_product) {
        this.pay_product = pay_product;
    }
    public String getOid_partner() {
        return oid_partner;
    }
    public String getSign_type() {
        return sign_type;
    }
    public String getSign() {
        return sign;
    }
    public String getBusi_partner() {
        return busi_partner;
    }
    public String getNo_order() {
        return no_order;
    }
    public String getDt_order() {
        return dt_order;
    }
    public String getMoney_order() {
        return money_order;
    }
    public String getNotify_url() {
        return notify_url;
    }
    public String getRisk_item() {
        return risk_item;
    }
    public String getUser_id() {
        return user_id;
    }
    public String getId_type() {
        return id_type;
    }
    public String getId_no() {
        return id_no;
    }
    public String getAcct_name() {
        return acct_name;
    }
    public String getCard_no() {
        return card_no;
    }
    public void setOid_partner(String oid_partner) {
        this.oid_partner = oid_partner;
    }
    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }
    public void setBusi_partner(String busi_partner) {
        this.busi_partner = busi_partner;
    }
    public void setNo_order(String no_order) {
        this.no_order = no_order;
    }
    public void setDt_order(String dt_order) {
        this.dt_order = dt_order;
    }
    public void setMoney_order(String money_order) {
        this.money_order = money_order;
    }
    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }
    public void setRisk_item(String risk_item) {
        this.risk_item = risk_item;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public void setId_type(String id_type) {
        this.id_type = id_type;
    }
    public void setId_no(String id_no) {
        this.id_no = id_no;
    }
    public void setAcct_name(String acct_name) {
        this.acct_name = acct_name;
    }
    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }


}
