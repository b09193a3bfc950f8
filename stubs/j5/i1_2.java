package j5;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stand-in name: kotlinx's SupervisorJob(parent); d(context) is job + context.
 */
public final class i1_2 {
    private final Job job;

    public i1_2(Job parent) {
        this.job = SupervisorKt.SupervisorJob(parent);
    }

    public CoroutineContext d(CoroutineContext context) {
        return job.plus(context);
    }
}
