// Stand-in for Fabric API's FabricBlockSettings: block settings built by chained calls.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_2498;
import net.minecraft.class_3614;
import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
    public static FabricBlockSettings create() {
        return new FabricBlockSettings();
    }

    public static FabricBlockSettings of(class_3614 material) {
        return new FabricBlockSettings();
    }

    /**
     * These setters drop their arguments in this stub; Fabric's settings keep them.
     */
    public FabricBlockSettings strength(float hardness, float resistance) {
        return this;
    }

    public FabricBlockSettings requiresTool() {
        return this;
    }

    public FabricBlockSettings sounds(class_2498 soundGroup) {
        return this;
    }
}
