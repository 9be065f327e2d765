/*
 * Holds a bank listing split into top banks and other banks, each a BankData list paired with an
 * int count. Data moves in and out only through the public fields or their getters and setters. No
 * code ties a count to its list's size, so a count of 5 beside three entries stays as set.
 */
package com.belbevel.android.payment.model.response.bank;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CashCardsBanks implements Serializable {

    public static final long serialVersionUID = 1L;

    /**
     * Getters hand out this same list, so edits made by a caller change the stored data.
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
        return "CashCards [topBanksCount=" + topBanksCount + ", topBanks=" + topBanks + ", otherBanksCount=" + otherBanksCount + ", otherBanks=" + otherBanks + "]";
    }
}
