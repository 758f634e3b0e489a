/*
 * Makes one component from the values a dependency container hands out.
 */
package components;

import container.DependencyContainer;

public interface ComponentCreator {
    Object create(DependencyContainer container);
}
