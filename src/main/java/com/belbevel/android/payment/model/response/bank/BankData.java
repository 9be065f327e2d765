/*
 * Holds one bank's code, name and option flag as strings, reachable both as public fields and
 * through getter and setter pairs; being Serializable, an instance can be passed whole, and
 * toString builds a labelled one-line text through ViewHelper.
 */
package com.belbevel.android.payment.model.response.bank;

import java.io.Serializable;

import app.gdx.helpers.ViewHelper;

public class BankData implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay readable while the fields are unchanged.
     */
    public static final long serialVersionUID = 1L;

    public String bankCode;

    public String bankName;

    public String optionFlag;

    public String getBankCode() { return bankCode; }

    public String getBankName() { return bankName; }

    public String getOptionFlag() { return optionFlag; }

    public void setBankCode(String bankCode) { this.bankCode = bankCode; }

    public void setBankName(String bankName) { this.bankName = bankName; }

    public void setOptionFlag(String optionFlag) { this.optionFlag = optionFlag; }

    @Override
    public String toString() {
        return ViewHelper.appendTwoStrings(ViewHelper.newBuilderWithString("BanksData [bankCode=").append(this.bankCode).append(", bankName=").append(this.bankName).append(", optionFlag="), this.optionFlag, "]");
    }
}
