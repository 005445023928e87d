// Stand-in for the rewards SDK's reward result bean: issued or not, why, the gold issued and the balance.
package com.norvivel.online.bean;

public class RewardIssuanceResult {
    public final boolean success;
    public final String message;
    public final int issuedGold;
    public final int goldBalance;

    public RewardIssuanceResult(boolean success, String message, int issuedGold, int goldBalance) {
        this.success = success;
        this.message = message;
        this.issuedGold = issuedGold;
        this.goldBalance = goldBalance;
    }
}
