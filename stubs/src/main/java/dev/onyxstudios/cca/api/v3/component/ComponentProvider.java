// Stand-in for Cardinal Components API's ComponentProvider (dev.onyxstudios.cca.api.v3.component.ComponentProvider).
package dev.onyxstudios.cca.api.v3.component;

public interface ComponentProvider {
    /** The component held under the key, or null when none was given. */
    <C> C getComponent(ComponentKey<C> key);
}
