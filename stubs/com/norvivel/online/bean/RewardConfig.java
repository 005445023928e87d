// Stand-in for the rewards SDK's reward config bean: one reward id's gold amount (fixed or by ECPM range) and float.
package com.norvivel.online.bean;

public class RewardConfig {
    private final String rewardId;
    private final String goldAmount;
    private final String ecpmCoefficientRange;
    private final double floatCoefficient;
    private boolean goldAmountFixed;

    public RewardConfig(String rewardId, String rewardType, String goldAmount, String ecpmCoefficientRange,
                        double floatCoefficient, int popUpTimes, int closeBtnShow, int delayedAutoReward) {
        this.rewardId = rewardId;
        this.goldAmount = goldAmount;
        this.ecpmCoefficientRange = ecpmCoefficientRange;
        this.floatCoefficient = floatCoefficient;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getGoldAmount() {
        return goldAmount;
    }

    public String getEcpmCoefficientRange() {
        return ecpmCoefficientRange;
    }

    public double getFloatCoefficient() {
        return floatCoefficient;
    }

    public boolean isGoldAmountFixed() {
        return goldAmountFixed;
    }

    public void setIsGoldAmountFixed(boolean fixed) {
        goldAmountFixed = fixed;
    }
}
