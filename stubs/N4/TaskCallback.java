// Stand-in for the reward callback of the app's merged handler app.media.MultiHandler (kind 9 records the reward
// on the holder of the task it was made for). MultiHandler itself is left out of the build (it needs Material's
// SideSheetBehavior, absent from the Material version this build can use), so R.TaskRunnable gets this class.
package N4;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import R.TaskRunnable;
import app.ads.AppOpenAdHolder;

public class TaskCallback implements OnUserEarnedRewardListener, Runnable {
    public final TaskRunnable task;
    public final int kind;

    public TaskCallback(TaskRunnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        if (kind == 9) {
            ((AppOpenAdHolder) task.host).rewarded = true;
        }
    }

    @Override
    public void run() {
        task.run();
    }
}
