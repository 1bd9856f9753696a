// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, named by what it plays them for.
package net.minecraft;

public class class_3417 {
    public static final String field_15012 = "throw";
    public static final String field_14624 = "riptide_fail";
    public static final String field_14606 = "riptide_1";
    public static final String field_14806 = "riptide_2";
    public static final String field_14717 = "riptide_3";
    public static final String field_15109 = "hit";
    public static final String field_14658 = "block_hit";
    public static final String field_15075 = "break";
    public static final String field_15197 = "pickup";
}
