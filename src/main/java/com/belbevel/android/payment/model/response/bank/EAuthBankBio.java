/*
 * Describes one bank by code, name and two flag strings, with the same fields, accessors and
 * toString as EAuthBank.
 */
package com.belbevel.android.payment.model.response.bank;

import java.io.Serializable;

public class EAuthBankBio implements Serializable {

    /**
     * Fields default to empty strings, so a bank built without setters prints and returns empty
     * values, not null.
     */
    public String bankCode = "";
    public String bankName = "";
    public String optionFlag = "";
    public String performanceFlag = "";

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getOptionFlag() {
        return optionFlag;
    }

    public String getPerformanceFlag() {
        return performanceFlag;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setOptionFlag(String optionFlag) {
        this.optionFlag = optionFlag;
    }

    public void setPerformanceFlag(String performanceFlag) {
        this.performanceFlag = performanceFlag;
    }

    @Override
    public String toString() {
        // The label names this class, which tells its log lines apart from EAuthBank output that
        // has the same fields.
        return "EAuthBankBio [bankCode=" + bankCode + ", bankName=" + bankName + ", optionFlag=" + optionFlag + ", performanceFlag=" + performanceFlag + "]";
    }
}
