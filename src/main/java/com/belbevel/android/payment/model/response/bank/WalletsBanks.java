/*
 * Carries a bank listing as top and other BankData lists with separate int counts, exposed through
 * public fields and plain accessors. The counts are kept as set, not taken from the lists.
 */
package com.belbevel.android.payment.model.response.bank;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WalletsBanks implements Serializable {

    public static final long serialVersionUID = 1L;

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
        // Unlike the concatenation in the other listing classes, this calls toString on each list
        // directly, so a list set to null makes this method throw NullPointerException.
        return "Wallets [topBanksCount=" + topBanksCount + ", topBanks=" + topBanks.toString() + ", otherBanksCount=" + otherBanksCount + ", otherBanks=" + otherBanks.toString() + "]";
    }
}
