package com.google.firebase.datatransport;

import com.google.firebase.components.StandInComponent;

import container.DependencyContainer;

/**
 * Stand-in for Firebase's TransportRegistrar: a creates the TransportFactory service's stand-in.
 */
public final class TransportRegistrar {
    public static Object a(DependencyContainer container) {
        return new StandInComponent("TransportFactory", container);
    }
}
