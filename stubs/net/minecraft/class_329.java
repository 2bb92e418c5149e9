// Stand-in for Minecraft's HUD: draws nothing, records what the last frame laid out on.
package net.minecraft;

public class class_329 {
    public int width;
    public int height;
    public int factor;
    public float scale;

    public void method_1753(class_332 context, class_9779 tickCounter) {
        class_1041 window = class_310.method_1551().method_22683();
        width = window.method_4486();
        height = window.method_4502();
        factor = window.method_4495();
        scale = context.method_51448().m00();
    }
}
