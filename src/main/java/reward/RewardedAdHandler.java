package reward;

/**
 * Passes an earned reward on to the game.
 */
public class RewardedAdHandler {
    public final RewardCallback rewardCallback;

    public RewardedAdHandler(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    public interface RewardCallback {
        void onUserEarnedReward();
    }
}
