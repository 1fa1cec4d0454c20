// Stand-in for the Mintegral SDK's com.mbridge.msdk.out.RewardInfo, not served here: a reward's amount (as text) and name.
package com.mbridge.msdk.out;

public class RewardInfo {
    private final String rewardAmount;
    private final String rewardName;

    public RewardInfo(String rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
