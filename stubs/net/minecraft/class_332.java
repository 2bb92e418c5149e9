// Stand-in for Minecraft's draw context: its matrix stack alone.
package net.minecraft;

import org.joml.Matrix3x2fStack;

public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return matrices;
    }
}
