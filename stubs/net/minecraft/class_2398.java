// Stand-in for Minecraft's ParticleTypes: the particles the mod shows, named by what it shows them for.
package net.minecraft;

public class class_2398 {
    public static final String field_11246 = "break";
    public static final String field_11240 = "spark";
}
