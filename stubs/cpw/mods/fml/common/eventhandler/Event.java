// Stand-in for FML's Event (not packed into the jar).
package cpw.mods.fml.common.eventhandler;

/**
 * Lacks the result get and set of FML's Event.
 */
public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new IllegalArgumentException("Attempted to cancel a non-cancelable event " + getClass().getName());
        }
        canceled = cancel;
    }
}
