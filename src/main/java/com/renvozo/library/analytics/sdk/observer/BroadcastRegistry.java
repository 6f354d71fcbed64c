/*
 * Broadcasts each call made on a single proxy to every registered observer of one interface.
 * register and unregister edit a shared list under the instance lock. getProxy builds a dynamic
 * proxy once, and its handler replays each interface call on a copy of the list under that same
 * lock. The interface is read from the generic superclass, so the registry must be used through a
 * subclass that binds the type argument.
 */
package com.renvozo.library.analytics.sdk.observer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The reflection based of Observer implements.
 *
 * @param <Observer> Observer
 */
public class BroadcastRegistry<Observer> implements ObserverRegistry<Observer> {
    /**
     * Dispatch order follows registration order.
     */
    protected final List<Observer> observers = new ArrayList<>();
    private volatile Observer proxy;

    @Override
    public void register(Observer observer) {
        if (observer == null) {
            throw new NullPointerException("observer == null");
        }
        synchronized (this) {
            // Registering an equal observer a second time is ignored, so each observer receives a
            // call once.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    @Override
    public void unregister(Observer observer) {
        synchronized (this) {
            observers.remove(observer);
        }
    }

    @Override
    public int count() {
        return observers.size();
    }

    /**
     * Return a proxy object of Observer, only once!
     *
     * @return proxy object produce by reflection proxy
     */
    @Override
    public Observer getProxy() {
        // The proxy is created at most once. The volatile field makes the built proxy visible to
        // threads that skip the lock.
        if (proxy == null) {
            synchronized (this) {
                if (proxy == null) {
                    InvocationHandler handler = new ObserverInvocationHandler();
                    // For new BroadcastRegistry<StatusListener>() {} the first type argument is
                    // StatusListener. An instance of BroadcastRegistry itself has Object as its
                    // superclass, and the cast throws ClassCastException.
                    Type superclass = getClass().getGenericSuperclass();
                    Class clsObserver = (Class) ((ParameterizedType) superclass).getActualTypeArguments()[0];
                    Class[] interfaces = new Class[]{clsObserver};
                    proxy = (Observer) Proxy.newProxyInstance(handler.getClass().getClassLoader(), interfaces, handler);
                }
            }
        }
        return proxy;
    }

    private class ObserverInvocationHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
                InvocationTargetException {
            // equals and hashCode answer by proxy identity instead of being broadcast.
            if (method.getDeclaringClass() == Object.class && "equals".equals(method.getName())) {
                return proxy == args[0];
            }
            if (method.getDeclaringClass() == Object.class && "hashCode".equals(method.getName())) {
                return System.identityHashCode(proxy);
            }
            // Dispatch holds the registry lock and iterates a snapshot, so register and unregister
            // cannot disturb the iteration. If an observer throws, the observers after it are skipped.
            synchronized (BroadcastRegistry.this) {
                for (Observer observer : new ArrayList<>(observers)) {
                    method.invoke(observer, args);
                }
            }
            // Results from observers are discarded, and the proxy call returns null.
            return null;
        }
    }

}
