/*
 * Runs one call through the owner's connection while holding that connection's monitor, so calls
 * that share a connection run one at a time. If a timer is given, it records the start time just
 * before the call.
 */
package unnamed;

import java.io.IOException;

public class LockedCallTask extends AbstractCall {
    public final ServiceProxy owner;
    public final boolean forceFlag;
    public final int index;
    public final int count;
    public final CallTimer timer;

    public LockedCallTask(ServiceProxy owner, String str, Object[] array, boolean forceFlag, int index, int count, CallTimer timer) {
        super(str, array);
        this.owner = owner;
        this.forceFlag = forceFlag;
        this.index = index;
        this.count = count;
        this.timer = timer;
    }

    @Override
    public void execute() {
        try {
            ServiceProxy owner = this.owner;
            synchronized (owner.connection) {
                CallTimer timer = this.timer;
                if (timer != null) {
                    // A timer may only be started once.
                    if (timer.startTime != -1L) {
                        throw new IllegalStateException();
                    }
                    // The time is taken inside the lock, so time spent waiting for the connection
                    // is not counted.
                    timer.startTime = System.nanoTime();
                }
                owner.connection.invoke(forceFlag, index, count);
            }
        } catch (IOException e) {
        }
    }

}
