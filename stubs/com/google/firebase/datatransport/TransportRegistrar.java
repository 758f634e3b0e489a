package com.google.firebase.datatransport;

import com.google.firebase.components.StandInComponent;

import container.DependencyContainer;

/**
 * Stand-in for Firebase's TransportRegistrar: createTransportFactory creates the TransportFactory service's stand-in.
 */
public final class TransportRegistrar {
    public static Object createTransportFactory(DependencyContainer container) {
        return new StandInComponent("TransportFactory", container);
    }
}
