// Stand-in for Minecraft's SoundCategory, by field name.
package net.minecraft;

public enum class_3419 {
    field_15248, field_15254, field_15245
}
