// Stand-in for Minecraft's Text: a literal, or a key resolved through the loaded lang files with its arguments; keeps its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> LANG = new HashMap<>();
    public final List<class_124> formatting = new ArrayList<>();
    private final String text;
    private final Object[] args;

    private class_2561(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null);
    }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_2561 method_27695(class_124... formatting) {
        this.formatting.addAll(List.of(formatting));
        return this;
    }

    public String getString() {
        // Uses Java's String.format, which throws on a bad pattern, while Minecraft parses only %s
        // and %n$s and falls back to the raw translation.
        return args == null ? text : String.format(LANG.getOrDefault(text, text), args);
    }

    @Override
    public String toString() {
        return formatting + " " + getString();
    }
}
