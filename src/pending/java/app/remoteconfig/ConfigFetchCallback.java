package app.remoteconfig;

import tasks.OnCompleteListener;
import tasks.Task;

public final class ConfigFetchCallback implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        // Every completion, success or failure, is forwarded here. The helper only logs the
        // outcome.
        RemoteConfigHelper.onFetchComplete(task);
    }
}
