// Stand-in for Minecraft's window: a framebuffer size and the GUI scale factor in use.
package net.minecraft;

public class class_1041 {
    private final int width;
    private final int height;
    private int factor = 1;

    public class_1041(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_4489() {
        return width;
    }

    public int method_4506() {
        return height;
    }

    /** The largest factor up to guiScale (0: no cap) that still leaves 320x240 GUI units. */
    public int method_4476(int guiScale, boolean forceUnicodeFont) {
        int f = 1;
        while (f != guiScale && width / (f + 1) >= 320 && height / (f + 1) >= 240) {
            f++;
        }
        return forceUnicodeFont && f % 2 != 0 ? f + 1 : f;
    }

    public void method_15997(int factor) {
        this.factor = factor;
    }

    public int method_4495() {
        return factor;
    }

    public int method_4486() {
        return (width + factor - 1) / factor;
    }

    public int method_4502() {
        return (height + factor - 1) / factor;
    }
}
