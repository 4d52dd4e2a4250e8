// Stand-in for AndroidEventBus's EventBus, which is not served here.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers each posted event, on the main thread, to every registered object's {@link Subscriber}
 * methods (of any visibility, on the class and its superclasses) whose one parameter accepts it.
 */
public class EventBus {

    private static final EventBus sDefault = new EventBus();

    private final Map<Object, List<Method>> mSubscribers = new IdentityHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return sDefault;
    }

    public void register(Object subscriber) {
        List<Method> methods = findSubscriberMethods(subscriber.getClass());
        synchronized (mSubscribers) {
            if (!mSubscribers.containsKey(subscriber)) {
                mSubscribers.put(subscriber, methods);
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscribers) {
            mSubscribers.remove(subscriber);
        }
    }

    /**
     * Only the event's type picks the receivers in this stub, and every delivery runs on the main
     * thread; AndroidEventBus also posts with a tag that must match the subscriber's, and lets a
     * subscriber choose its thread mode.
     */
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        List<Object> subscribers;
        synchronized (mSubscribers) {
            subscribers = new ArrayList<>(mSubscribers.keySet());
        }
        for (Object subscriber : subscribers) {
            List<Method> methods;
            synchronized (mSubscribers) {
                // A subscriber unregistered by an earlier one during this delivery gets nothing.
                methods = mSubscribers.get(subscriber);
            }
            if (methods == null) {
                continue;
            }
            for (Method method : methods) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    invoke(method, subscriber, event);
                }
            }
        }
    }

    private static void invoke(Method method, Object subscriber, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static List<Method> findSubscriberMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Class<?> c = type; c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(Subscriber.class) || method.getParameterTypes().length != 1) {
                    continue;
                }
                // An overriding method in a subclass stands for the one it overrides.
                String signature = method.getName() + "(" + method.getParameterTypes()[0].getName() + ")";
                if (seen.contains(signature)) {
                    continue;
                }
                seen.add(signature);
                method.setAccessible(true);
                methods.add(method);
            }
        }
        return methods;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }
}
