/*
 * Passes the completion of a remote config fetch-and-activate task to RemoteConfigHelper, which
 * logs the outcome.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ConfigFetchCallback implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        RemoteConfigHelper.onFetchComplete(task);
    }
}
