// Stand-in for Minecraft's game options: the GUI scale option alone.
package net.minecraft;

public class class_315 {
    private final class_7172<Integer> guiScale;

    public class_315(int guiScale) {
        this.guiScale = new class_7172<>(guiScale);
    }

    public class_7172<Integer> method_42474() {
        return guiScale;
    }
}
