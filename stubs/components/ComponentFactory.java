package components;

import container.ComponentContainer;

/** Stand-in for Firebase's ComponentFactory: builds a component from its dependencies. */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
