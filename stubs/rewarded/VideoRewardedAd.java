// Stand-in for an ad SDK internal (renamed package, SDK not served here): a rewarded video ad and the listener told
// when the user has earned the reward.
package rewarded;

public class VideoRewardedAd {
    public interface RewardListener {
        void onUserEarnedReward();
    }

    public RewardListener rewardListener;
}
