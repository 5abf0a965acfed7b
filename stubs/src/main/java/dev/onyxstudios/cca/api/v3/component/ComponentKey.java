// Stand-in for Cardinal Components API's ComponentKey (dev.onyxstudios.cca.api.v3.component.ComponentKey).
package dev.onyxstudios.cca.api.v3.component;

/** Names one kind of component; a provider holds at most one component per key. */
public final class ComponentKey<C> {
}
