/*
 * Carries a bank listing as top and other BankData lists, each beside an int count that a caller
 * sets on its own. The counts are never derived from the lists or checked against them.
 */
package com.belbevel.android.payment.model.response.bank;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MVisaBanks implements Serializable {

    /**
     * A fixed serial version id keeps serialized instances readable while the field layout stays
     * compatible. The id must stay static final long to be used.
     */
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
        return "mVISA [topBanksCount=" + topBanksCount + ", topBanks=" + topBanks + ", otherBanksCount=" + otherBanksCount + ", otherBanks=" + otherBanks + "]";
    }
}
