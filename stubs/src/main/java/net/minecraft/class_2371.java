// Stand-in for Minecraft 1.20.1's DefaultedList (net.minecraft.util.collection.DefaultedList).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Can grow and shrink, unlike Minecraft's fixed-size list from ofSize.
 */
public class class_2371<E> extends ArrayList<E> {
    /** ofSize */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        class_2371<E> list = new class_2371<>();
        list.addAll(Collections.nCopies(size, defaultValue));
        return list;
    }
}
