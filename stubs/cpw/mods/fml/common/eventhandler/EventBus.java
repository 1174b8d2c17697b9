// Stand-in for FML's EventBus (not packed into the jar): calls each @SubscribeEvent method whose
// parameter takes the posted event, in priority order, skipping canceled events unless receiveCanceled.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Listener> listeners = new ArrayList<Listener>();

    /**
     * Registering the same object again adds its listeners twice here, unlike FML's EventBus,
     * which ignores a repeat.
     */
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent subscription = method.getAnnotation(SubscribeEvent.class);
            // Methods with another parameter count are skipped here; FML's EventBus throws
            // IllegalArgumentException for them.
            if (subscription != null && method.getParameterTypes().length == 1) {
                listeners.add(new Listener(target, method, subscription));
            }
        }
        Collections.sort(listeners, new Comparator<Listener>() {
            @Override
            public int compare(Listener a, Listener b) {
                return a.subscription.priority().compareTo(b.subscription.priority());
            }
        });
    }

    public boolean post(Event event) {
        for (Listener listener : listeners) {
            if (listener.method.getParameterTypes()[0].isInstance(event)
                    && (!event.isCanceled() || listener.subscription.receiveCanceled())) {
                try {
                    listener.method.invoke(listener.target, event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    private static class Listener {
        final Object target;
        final Method method;
        final SubscribeEvent subscription;

        Listener(Object target, Method method, SubscribeEvent subscription) {
            this.target = target;
            this.method = method;
            this.subscription = subscription;
        }
    }
}
