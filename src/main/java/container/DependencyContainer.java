/*
 * Components ask it by class and get every matching registration in one call.
 */
package container;

import java.util.Set;

/**
 * Handed in by the component runtime that calls create: every registered value of a type.
 */
public interface DependencyContainer {
    Set getAll(Class type);
}
