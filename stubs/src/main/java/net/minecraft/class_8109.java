// Stand-in for Minecraft 1.20.1's DamageSources (net.minecraft.entity.damage.DamageSources), with the vanilla names.
package net.minecraft;

public class class_8109 {
    /**
     * Each call makes a new object here, while the game returns one stored instance for each fixed
     * type, so == between two calls holds there but not here.
     */
    public class_1282 method_48813() { return new class_1282("onFire", null, null); }

    public class_1282 method_48836() { return new class_1282("freeze", null, null); }

    public class_1282 method_48825() { return new class_1282("starve", null, null); }

    public class_1282 method_48830() { return new class_1282("generic", null, null); }

    public class_1282 method_48831() { return new class_1282("magic", null, null); }

    // The attacks the game deals.
    public class_1282 mobAttack(class_1309 attacker) { return new class_1282("mob", attacker, attacker); }

    public class_1282 arrow(class_1667 arrow, class_1297 shooter) { return new class_1282("arrow", arrow, shooter); }

    public class_1282 trident(class_1685 trident, class_1297 owner) { return new class_1282("trident", trident, owner); }

    public class_1282 lava() { return new class_1282("lava", null, null); }

    public class_1282 inFire() { return new class_1282("inFire", null, null); }

    public class_1282 hotFloor() { return new class_1282("hotFloor", null, null); }

    public class_1282 fall() { return new class_1282("fall", null, null); }
}
