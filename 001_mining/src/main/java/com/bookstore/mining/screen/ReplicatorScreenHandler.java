/*
 * Links a replicator block entity's two slots and the player's 36 inventory slots with a
 * four-value property delegate that ReplicatorScreen reads. On the server each read computes
 * progress and scaled energy from the live block entity. On the client reads return an int cache
 * filled by the sync setter. Both public constructors feed one private constructor and differ only
 * in the entity and that flag.
 */
package com.bookstore.mining.screen;

import com.bookstore.mining.MiningDimension;
import com.bookstore.mining.block.ReplicatorBlockEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3913;

public class ReplicatorScreenHandler extends class_1703 {

    private final class_1263 inventory;
    private final ReplicatorBlockEntity blockEntity;
    // 0=progress(0..1000), 1=energyCurrent, 2=energyMax, 3=energyUnit — 모두 동기화
    private final class_3913 propertyDelegate;

    /** 클라이언트 측: 더미 블록 엔티티로 생성. */
    public ReplicatorScreenHandler(int syncId, class_1661 playerInventory) {
        // A new ReplicatorBlockEntity at the origin backs the slots, and with isServer false the
        // delegate never reads its energy or progress.
        this(syncId, playerInventory, new ReplicatorBlockEntity(class_2338.field_10980, class_2246.field_10124.method_9564()), false);
    }

    public ReplicatorScreenHandler(int syncId, class_1661 playerInventory, ReplicatorBlockEntity blockEntity) {
        this(syncId, playerInventory, blockEntity, true);
    }

    private ReplicatorScreenHandler(int syncId, class_1661 playerInventory,
                                    ReplicatorBlockEntity blockEntity, boolean isServer) {
        super(MiningDimension.REPLICATOR_SCREEN_HANDLER_TYPE, syncId);
        this.inventory = blockEntity;
        this.blockEntity = blockEntity;

        // Max starts at 1 so the screen's gauge has a nonzero divisor before the first sync.
        int[] cached = new int[]{0, 0, 1, 0}; // 클라이언트 캐시 — {progress, current, max, unit}

        this.propertyDelegate = new class_3913() {
            @Override
            public int method_17390(int property) {
                if (isServer) {
                    long capacity = blockEntity.energyStorage.capacity;
                    int unit = ReplicatorBlockEntity.energyUnit(capacity);
                    // The unit is chosen from capacity, and amount and capacity are both divided
                    // by its divisor so they fit in an int.
                    long div = ReplicatorBlockEntity.energyDivisor(unit);
                    return switch (property) {
                        // Progress 30 of a 120-tick copy time gives 30 * 1000 / 120 = 250, and
                        // anything past the end is clamped to 1000.
                        case 0 -> (int) Math.min(1000L, blockEntity.getProgress() * 1000L / blockEntity.getCopyTimeTicks());
                        case 1 -> (int) (blockEntity.energyStorage.amount / div);
                        case 2 -> (int) (capacity / div);
                        case 3 -> unit; // 동적 단위 코드
                        default -> 0;
                    };
                }
                return cached[property];
            }

            @Override
            public void method_17391(int property, int value) {
                cached[property] = value; // 클라이언트 수신측
            }

            @Override
            public int method_17389() {
                // This count must match the cache length and the switch cases, indices 0 to 3.
                return 4;
            }
        };

        this.method_17360(propertyDelegate);
        inventory.method_5435(playerInventory.field_7546);

        // 슬롯 0: 입력(복제할 블럭) — 게이지/화살표 사이 고정 위치
        this.method_7621(new class_1735(inventory, ReplicatorBlockEntity.INPUT_SLOT, 56, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return blockEntity.canReplicate(stack);
            }
        });
        // 슬롯 1: 결과 — 화살표 끝 고정 위치(읽기 전용)
        this.method_7621(new class_1735(inventory, ReplicatorBlockEntity.OUTPUT_SLOT, 116, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });
        // 플레이어 인벤토리: GUI 하단(y=84)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Handler slots 2 to 28 map to player indices 9 to 35, so row 1, column 2 is index
                // 20, drawn at (44, 102).
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Handler slots 29 to 37 map to player indices 0 to 8 in the bottom row.
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    public class_3913 getPropertyDelegate() {
        return propertyDelegate;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(slotIndex);
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            // Stacks from the machine slots go into handler slots 2 up to but not including 38,
            // filled from the end. Player stacks go only to slot 0.
            if (slotIndex < 2) { // 머신 → 플레이어
                if (!this.method_7616(originalStack, 2, 38, true)) return class_1799.field_8037;
            } else if (!this.method_7616(originalStack, 0, 1, false)) { // 플레이어 → 입력 슬롯
                return class_1799.field_8037;
            }
            // An emptied slot is set to the empty stack, and any other slot is marked changed. The
            // returned copy was taken before the move.
            if (originalStack.method_7960()) slot.method_48931(class_1799.field_8037);
            else slot.method_7668();
        }
        return newStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }
}
