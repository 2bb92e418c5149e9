// Stand-in for Minecraft's client (MinecraftClient): the window, the options and the open screen.
package net.minecraft;

import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static class_310 instance;
    private final class_1041 window;
    public final class_315 field_1690;
    public class_437 field_1755;

    public class_310(class_1041 window, class_315 options) {
        instance = this;
        this.window = window;
        this.field_1690 = options;
        method_15993();
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public boolean method_1573() {
        return false;
    }

    /**
     * Only stores the screen; Minecraft's setScreen also initializes it.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
    }

    public void method_15993() {
        window.method_15997(window.method_4476(field_1690.method_42474().method_41753(), method_1573()));
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
