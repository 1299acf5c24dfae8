package app.install;

/**
 * Hands task results to the main thread, where the listeners are called.
 */
public class TaskDispatcher {

    public final SdkContext owner;

    public TaskDispatcher(SdkContext owner) {
        this.owner = owner;
    }

    /**
     * Made while the owner is still being built, so the owner's handler is read only in post.
     */
    public static TaskDispatcher create(SdkContext owner) {
        return new TaskDispatcher(owner);
    }

    public void post(Runnable runnable) {
        owner.getMainHandler().post(runnable);
    }
}
