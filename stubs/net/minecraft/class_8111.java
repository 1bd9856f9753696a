// Stand-in for Minecraft's DamageTypes.
package net.minecraft;

public class class_8111 {
    public static final String field_42328 = "thrown";
}
