// Stand-in for the rewards SDK's withdrawal level bean: its id, amount and the conditions for it.
package com.norvivel.online.bean;

public class WithdrawalLevelConfig {
    private final String wlevelId;
    private final float withdrawalAmount;
    private final int minRedPacketTimes;
    private final int minContinuousLoginDays;
    private final int withdrawalTimes;
    private boolean withdrawn;

    public WithdrawalLevelConfig(String wlevelId, String withdrawalLevel, float withdrawalAmount, int minRedPacketTimes,
                                 int minContinuousLoginDays, int withdrawalTimes, String payoutMethod) {
        this.wlevelId = wlevelId;
        this.withdrawalAmount = withdrawalAmount;
        this.minRedPacketTimes = minRedPacketTimes;
        this.minContinuousLoginDays = minContinuousLoginDays;
        this.withdrawalTimes = withdrawalTimes;
    }

    public String getWlevelId() {
        return wlevelId;
    }

    public float getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public int getMinRedPacketTimes() {
        return minRedPacketTimes;
    }

    public int getMinContinuousLoginDays() {
        return minContinuousLoginDays;
    }

    public int getWithdrawalTimes() {
        return withdrawalTimes;
    }

    public void setIsWithdrawn(boolean withdrawn) {
        this.withdrawn = withdrawn;
    }
}
