package com.yourname.vitalwane;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class SmokeTest {
    @Test
    void runs() throws Exception {
        System.setProperty("stub.gameDir", java.nio.file.Files.createTempDirectory("vw").toString());
        MinecraftServer server = new MinecraftServer();
        class_3222 p = server.join("Steve");
        p.sprinting = true;
        p.velocity = new net.minecraft.class_243(0.3, 0, 0);
        for (int i = 0; i < 100; i++) server.tick();
        server.runCommand("vitalwane get Steve");
        server.runCommand("vitalwane set Steve nothing 5");
        p.method_6043();
        server.runCommand("vitalwane get Steve");
        System.out.println(com.yourname.vitalwane.network.ClientVitalCache.data.stamina);
    }
}
