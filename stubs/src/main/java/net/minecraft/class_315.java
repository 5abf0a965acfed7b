// Stand-in for Minecraft 1.20.1's GameOptions (net.minecraft.client.option.GameOptions).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    /** hudHidden (F1) */
    public boolean field_1842;
    public class_5498 perspective = class_5498.FIRST_PERSON;
    /** Every key binding the client knows, the mod's ones added by KeyBindingHelper. */
    public final List<class_304> keys = new ArrayList<>();

    public class_5498 method_31044() {
        return perspective;
    }
}
