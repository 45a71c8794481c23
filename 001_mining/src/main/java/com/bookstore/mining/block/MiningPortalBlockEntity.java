/*
 * Holds one end of a portal link, the partner's position and dimension id, marking the entity
 * dirty on each change so the link is saved as LinkX, LinkY, LinkZ and LinkDim.
 */
package com.bookstore.mining.block;

import com.bookstore.mining.MiningDimension;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class MiningPortalBlockEntity extends class_2586 {
    private class_2338 linkedPos = null;
    /**
     * Only linkedPos decides hasLink, so clearing the position unlinks the block while this string
     * keeps its old value.
     */
    private String linkedDimension = "";

    public MiningPortalBlockEntity(class_2338 pos, class_2680 state) {
        super(MiningDimension.MINING_PORTAL_BE, pos, state);
    }

    public class_2338 getLinkedPos() { return linkedPos; }
    public void setLinkedPos(class_2338 pos) {
        this.linkedPos = pos;
        method_5431();
    }
    public String getLinkedDimension() { return linkedDimension; }
    public void setLinkedDimension(String dim) {
        this.linkedDimension = dim;
        method_5431();
    }

    public boolean hasLink() {
        return linkedPos != null;
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // With no link nothing is written, and on load the absent LinkX key leaves both fields at
        // their defaults.
        if (linkedPos != null) {
            nbt.method_10569("LinkX", linkedPos.method_10263());
            nbt.method_10569("LinkY", linkedPos.method_10264());
            nbt.method_10569("LinkZ", linkedPos.method_10260());
            nbt.method_10582("LinkDim", linkedDimension);
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        if (nbt.method_10545("LinkX")) {
            linkedPos = new class_2338(nbt.method_10550("LinkX"), nbt.method_10550("LinkY"), nbt.method_10550("LinkZ"));
            linkedDimension = nbt.method_10558("LinkDim");
        }
    }
}
