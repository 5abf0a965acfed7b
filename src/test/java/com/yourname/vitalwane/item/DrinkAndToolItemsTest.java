/*
 * Checks the drink and tool items through TestGame.use, which uses an item for a given number of
 * ticks and returns its stack. The energy bar and hot water bottle raise several values, the
 * canteen refills thirst, and the thermometer prints a chat reading with a one-second cooldown.
 */
package com.yourname.vitalwane.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.vitalwane.TestGame;
import com.yourname.vitalwane.data.PlayerSurvivalData;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1944;
import org.junit.jupiter.api.Test;

class DrinkAndToolItemsTest {

    @Test
    void energyBarIsEatenForStaminaFatigueAndThirst() {
        TestGame g = TestGame.start("Snacker");
        PlayerSurvivalData d = g.data();
        d.stamina = d.fatigue = d.thirst = 50f;
        class_1799 stack = g.use(ModItems.ENERGY_BAR, 31); // at full hunger
        // These are read after the 31 use ticks, so the one tick that follows measures only the
        // bar's gains: +20 stamina, +10 fatigue, +5 thirst.
        float stamina = d.stamina, fatigue = d.fatigue, thirst = d.thirst;
        g.tick(1);
        assertEquals(20f, d.stamina - stamina, 0.2f);
        assertEquals(10f, d.fatigue - fatigue, 0.2f);
        assertEquals(5f, d.thirst - thirst, 0.2f);
        assertEquals(1, stack.method_7947());
    }

    @Test
    void hotWaterBottleQuenchesWarmsAndIsUsedUpWhileTheCanteenIsKept() {
        TestGame g = TestGame.start("Drinker");
        PlayerSurvivalData d = g.data();
        d.thirst = 30f;
        class_1799 bottles = g.use(ModItems.HOT_WATER_BOTTLE, 32);
        // The bottle takes thirst from 30 to 70, a gain of 40, and starts a warming timer above
        // 390, while the canteen below takes it from 30 to 60.
        assertEquals(70f, d.thirst, 0.5f);
        assertTrue(d.hotWaterTempBonusTimer > 390);
        assertEquals(1, bottles.method_7947());

        d.thirst = 30f;
        class_1799 canteen = g.use(ModItems.CANTEEN, 32);
        assertEquals(60f, d.thirst, 0.5f);
        assertEquals(1, canteen.method_7947());
    }

    @Test
    void thermometerReadsOutInChatWithAOneSecondCooldown() {
        TestGame g = TestGame.start("Reader");
        g.world.setLight(class_1944.field_9282, g.player.method_24515(), 7);
        g.use(ModItems.THERMOMETER, 0);
        List<String> lines = g.player.messages;
        assertEquals(List.of("=== Thermometer ===", "Body: 37.0°C (Comfortable)", "Biome: plains", "Light: 7"),
                lines.stream().map(l -> l.replace(',', '.')).toList());
        g.tick(19);
        g.player.interactItem(class_1268.field_5808);
        // 19 ticks after the first reading, a second use adds no lines; at 20 ticks, one second,
        // it adds another four.
        assertEquals(4, lines.size());
        g.tick(1);
        g.player.interactItem(class_1268.field_5808);
        assertEquals(8, lines.size());
    }
}
