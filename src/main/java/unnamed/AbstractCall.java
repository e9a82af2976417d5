/*
 * Runs the subclass's execute() with the current thread renamed to a name formatted at
 * construction time, then restores the thread's previous name.
 */
package unnamed;

public abstract class AbstractCall implements Runnable{
    public final String threadName;

    public AbstractCall(String format, Object ... args){
        threadName = okhttp3.internal.Util.format(format,args);
    }

    @Override
    public final void run(){
        final Thread currentThread = Thread.currentThread();
        final String oldName = currentThread.getName();
        currentThread.setName(this.threadName);
        try{
            execute();
        }finally {
            // This sits in finally, so a reused thread gets its old name back even when execute()
            // throws.
            currentThread.setName(oldName);
        }
    }
    public abstract void execute();
}
