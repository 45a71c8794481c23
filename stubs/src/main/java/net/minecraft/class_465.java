// Stand-in for Minecraft's HandledScreen (intermediary class_465) with the Screen members it uses.
package net.minecraft;

public abstract class class_465<T extends class_1703> {
    protected final T field_2797;
    protected final class_327 field_22793 = new class_327();
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    public int field_22789;
    public int field_22790;
    protected int field_2776;
    protected int field_2800;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        this.field_2797 = handler;
    }

    /** Sizes the screen to the window and centres the panel. */
    public void method_25423(class_310 client, int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_2776 = (width - field_2792) / 2;
        this.field_2800 = (height - field_2779) / 2;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
    }

    /** Dims the world behind the screen. */
    public void method_25420(class_332 context) {
        context.method_25296(0, 0, field_22789, field_22790, 0xC0101010, 0xD0101010);
    }

    /** Whether the point lies in the rectangle, given relative to the panel. */
    protected boolean method_2378(int x, int y, int width, int height, double pointX, double pointY) {
        double px = pointX - field_2776, py = pointY - field_2800;
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    /** Draws the tooltip of the stack under the mouse; the stand-in tracks no hovered slot. */
    protected void method_2380(class_332 context, int x, int y) {
    }
}
