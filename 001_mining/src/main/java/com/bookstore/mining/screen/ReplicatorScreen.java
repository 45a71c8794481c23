/*
 * Draws the replicator GUI each frame from one texture, sizing the energy gauge and progress arrow
 * from property-delegate values 0 to 3 and showing a numeric tooltip while the mouse is over the
 * gauge.
 */
package com.bookstore.mining.screen;

import com.bookstore.mining.MiningDimension;
import com.bookstore.mining.block.ReplicatorBlockEntity;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Replicator GUI. 배경 텍스처를 GUI 좌상단에 붙이고, 진행 화살표(입력→결과)와
 * 에너지 게이지(좌측)를 PropertyDelegate 값으로 채운다. 에너지 게이지 영역 호버 시 수치 툴팁.
 */
public class ReplicatorScreen extends class_465<ReplicatorScreenHandler> {

    private static final class_2960 TEXTURE = MiningDimension.id("textures/gui/replicator.png");
    // 에너지 게이지 위치 / 크기
    private static final int ENERGY_X = 9, ENERGY_Y = 19, ENERGY_W = 16, ENERGY_H = 50;

    public ReplicatorScreen(ReplicatorScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2792 = 176;
        this.field_2779 = 166;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Centers the 176 by 166 panel, so a 320-wide window gives x = (320 - 176) / 2 = 72.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        context.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);

        // 에너지 게이지 채움(아래→위)
        int energy = this.field_2797.getPropertyDelegate().method_17390(1);
        int maxEnergy = this.field_2797.getPropertyDelegate().method_17390(2);
        // Keeps the division below from dividing by zero when the max reads 0.
        if (maxEnergy <= 0) maxEnergy = 1;
        // Energy 30 of 120 gives 50 * 30 / 120 = 12 pixels, drawn at the gauge bottom and sampled
        // from v = 67 - 12 = 55, so the slice always ends at v = 67.
        int fillH = ENERGY_H * energy / maxEnergy;
        if (fillH > 0) {
            context.method_25302(TEXTURE, x + ENERGY_X, y + ENERGY_Y + (ENERGY_H - fillH),
                    176, 67 - fillH, ENERGY_W, fillH);
        }

        // 진행 화살표: progress/1000 비율만큼
        int prog = this.field_2797.getPropertyDelegate().method_17390(0);
        // Progress runs from 0 to 1000, so 500 gives 24 * 500 / 1000 = 12 of the arrow's 24
        // pixels.
        int arrowW = 24 * prog / 1000;
        if (arrowW > 0) {
            context.method_25302(TEXTURE, x + 79, y + 34, 176, 0, arrowW, 17);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Runs before super, and the tooltips run last, so each layer paints over the one before
        // it.
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);

        // 게이지 호버 시 에너지 수치 툴팁
        if (this.method_2378(ENERGY_X, ENERGY_Y, ENERGY_W, ENERGY_H, mouseX, mouseY)) {
            int energy = this.field_2797.getPropertyDelegate().method_17390(1);
            int maxEnergy = this.field_2797.getPropertyDelegate().method_17390(2);
            int unit = this.field_2797.getPropertyDelegate().method_17390(3);
            // The unit code from value 3 becomes a display name, so the tooltip reads like 30/120
            // followed by that name.
            String unitName = ReplicatorBlockEntity.energyUnitString(unit);
            context.method_51438(this.field_22793,
                    class_2561.method_43470(energy + "/" + maxEnergy + " " + unitName), mouseX, mouseY);
        }
        this.method_2380(context, mouseX, mouseY);
    }
}
