/*
 * Splits banks into a top list and an other list, each paired with its own count field. Counts and
 * lists are set independently, and nothing here keeps a count equal to its list's size.
 */
package com.belbevel.android.payment.model.response.bank;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.gdx.helpers.ViewHelper;

public class BankList implements Serializable {

    public static final long serialVersionUID = 1L;

    public int topBanksCount;

    /**
     * Starts empty, so a new instance returns a list rather than null until a setter stores
     * something else, which may be null.
     */
    public List<BankData> topBanks = new ArrayList<>();

    public int otherBanksCount;

    public List<BankData> otherBanks = new ArrayList<>();

    public List<BankData> getOtherBanks() { return otherBanks; }

    public int getOtherBanksCount() { return otherBanksCount; }

    public List<BankData> getTopBanks() { return topBanks; }

    public int getTopBanksCount() { return topBanksCount; }

    /**
     * Each list setter keeps the caller's list reference, so later changes to that list show here
     * too.
     */
    public void setOtherBanks(List<BankData> otherBanks) { this.otherBanks = otherBanks; }

    public void setOtherBanksCount(int otherBanksCount) { this.otherBanksCount = otherBanksCount; }

    public void setTopBanks(List<BankData> topBanks) { this.topBanks = topBanks; }

    public void setTopBanksCount(int topBanksCount) { this.topBanksCount = topBanksCount; }

    @Override
    public String toString() {
        // Lists are appended through StringBuilder.append(Object), which calls List.toString and
        // so each BankData's toString.
        StringBuilder sb = ViewHelper.newBuilderWithString("CashCards [topBanksCount=").append(this.topBanksCount).append(", topBanks=")
                .append(this.topBanks).append(", otherBanksCount=").append(this.otherBanksCount).append(", otherBanks=");
        return ViewHelper.appendTwoStrings(sb, this.otherBanks, "]");
    }
}
