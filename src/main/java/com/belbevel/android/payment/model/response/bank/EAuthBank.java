/*
 * Describes one bank by code, name and two flag strings, with plain accessors and a toString for
 * logging.
 */
package com.belbevel.android.payment.model.response.bank;

import java.io.Serializable;

public class EAuthBank implements Serializable {

    /**
     * Every field starts as an empty string, so getters return empty text instead of null unless a
     * setter is passed null.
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

    /**
     * Setters store the argument as given, with no trimming or checks.
     */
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
        return "EAuthBank [bankCode=" + bankCode + ", bankName=" + bankName + ", optionFlag=" + optionFlag + ", performanceFlag=" + performanceFlag + "]";
    }
}
