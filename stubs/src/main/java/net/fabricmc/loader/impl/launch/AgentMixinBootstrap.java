// Stand-in for Fabric Loader's mixin service bootstrap: names the agent's service.
package net.fabricmc.loader.impl.launch;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class AgentMixinBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() {
        return "Vitalwane stub agent";
    }

    @Override
    public String getServiceClassName() {
        return AgentMixinService.class.getName();
    }

    @Override
    public void bootstrap() {
        // nothing to prepare: the system class loader is already there
    }
}
