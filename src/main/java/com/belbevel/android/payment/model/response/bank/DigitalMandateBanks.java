/*
 * Carries a bank listing as top and other BankData lists, each with its own int count, read and
 * written through public fields or plain accessors. The counts are stored as given and are never
 * checked against list sizes.
 */
package com.belbevel.android.payment.model.response.bank;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DigitalMandateBanks implements Serializable {

    public static final long serialVersionUID = 1L;

    /**
     * Both lists start empty. A setter may replace either one with another list or with null, and
     * toString then prints null through string concatenation.
     */
    public List<BankData> otherBanks = new ArrayList<BankData>();
    public List<BankData> topBanks = new ArrayList<BankData>();
    public int otherBanksCount;
    public int topBanksCount;

    public List<BankData> getOtherBanks() {
        return otherBanks;
    }

    public int getOtherBanksCount() {
        return otherBanksCount;
    }

    public List<BankData> getTopBanks() {
        return topBanks;
    }

    public int getTopBanksCount() {
        return topBanksCount;
    }

    public void setOtherBanks(List<BankData> otherBanks) {
        this.otherBanks = otherBanks;
    }

    public void setOtherBanksCount(int otherBanksCount) {
        this.otherBanksCount = otherBanksCount;
    }

    public void setTopBanks(List<BankData> topBanks) {
        this.topBanks = topBanks;
    }

    public void setTopBanksCount(int topBanksCount) {
        this.topBanksCount = topBanksCount;
    }

    @Override
    public String toString() {
        return "DigitalMandate [topBanksCount=" + topBanksCount + ", topBanks=" + topBanks + ", otherBanksCount=" + otherBanksCount + ", otherBanks=" + otherBanks + "]";
    }
}
