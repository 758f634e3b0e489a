package com.google.firebase.components;

import container.DependencyContainer;

/**
 * Stand-in for a Firebase service that the registrar stand-ins create (no Firebase backend): it
 * names the service and keeps the container it was created from.
 */
public final class StandInComponent {
    public final String name;
    public final DependencyContainer container;

    public StandInComponent(String name, DependencyContainer container) {
        this.name = name;
        this.container = container;
    }
}
