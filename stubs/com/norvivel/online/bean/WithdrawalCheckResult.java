// Stand-in for the rewards SDK's withdrawal check bean: allowed or not, and why.
package com.norvivel.online.bean;

public class WithdrawalCheckResult {
    private final boolean withdrawalStatus;
    private final String withdrawalDescription;

    public WithdrawalCheckResult(boolean withdrawalStatus, String withdrawalDescription) {
        this.withdrawalStatus = withdrawalStatus;
        this.withdrawalDescription = withdrawalDescription;
    }

    public boolean isWithdrawalStatus() {
        return withdrawalStatus;
    }

    public String getWithdrawalDescription() {
        return withdrawalDescription;
    }
}
