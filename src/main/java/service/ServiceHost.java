/*
 * Caches one ServiceHost per context, so repeated obtain calls with the same context return the
 * same host and component. checkReady stops use of a component that is still null.
 */
package service;

import android.content.Context;

import java.util.HashMap;

/**
 * One host for each application context, holding its main component.
 */
public final class ServiceHost {
    private static final HashMap HOSTS = new HashMap();
    public final ServiceComponent mainComponent;

    public ServiceHost(ServiceComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    /**
     * Synchronized on the class so two threads asking for the same new context cannot each create
     * a host; the lookup uses the context's equals and hashCode.
     */
    public static synchronized ServiceHost obtain(Context context, Object unused1, Object unused2) {
        ServiceHost host = (ServiceHost) HOSTS.get(context);
        if (host == null) {
            host = new ServiceHost(new ServiceComponent(context));
            HOSTS.put(context, host);
        }
        return host;
    }

    public static ServiceComponent checkReady(ServiceComponent component) {
        if (component == null) {
            throw new IllegalStateException("The service component is not ready");
        }
        return component;
    }
}
