// Stand-in for Origins' OriginComponent (io.github.apace100.origins.component.OriginComponent).
package io.github.apace100.origins.component;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import io.github.apace100.origins.origin.Origin;

/** A player's chosen origin, held on the player under KEY. */
public interface OriginComponent {
    ComponentKey<OriginComponent> KEY = new ComponentKey<>();

    Origin getOrigin();
}
