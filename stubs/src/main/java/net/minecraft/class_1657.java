// Stand-in for Minecraft's PlayerEntity (intermediary class_1657), with the entity members it uses.
package net.minecraft;

import java.util.OptionalInt;

public abstract class class_1657 {
    protected final class_1661 inventory = new class_1661(this);
    protected double x;
    protected double y;
    protected double z;
    protected float yaw;
    protected float pitch;
    private boolean sneaking;
    /** The screen handler the player has open, or null. */
    public class_1703 field_7512;

    /** The stand-in has only the main hand: the selected hotbar stack. */
    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_7391();
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** Opens the factory's screen; a player that is not on a server opens nothing. */
    public OptionalInt method_17355(class_3908 factory) {
        return OptionalInt.empty();
    }
}
