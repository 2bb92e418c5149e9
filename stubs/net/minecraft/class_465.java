// Stand-in for Minecraft's inventory-style screen.
package net.minecraft;

public class class_465 extends class_437 {
}
