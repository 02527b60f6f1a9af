/*
 * Block entity for the table that holds a two-slot inventory (item in slot 0, lapis in slot 1) and
 * a sacrifice count that sets the discount. It saves and syncs both, opens the table menu and
 * drives GeckoLib animations. Its server tick runs the idle animation timers and the sacrifice
 * check, which strikes one nearby monster or wither with lightning, kills it and adds points up to
 * getSnappedMax. Its client tick spawns flame particles during part of the skull animation.
 */
package com.sydezo.enchantingtable;

import com.geckolib.animatable.GeoBlockEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.instance.InstancedAnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class AlkafirsEnchantingTableBlockEntity extends BlockEntity implements GeoBlockEntity, MenuProvider {

    private final AnimatableInstanceCache cache = new InstancedAnimatableInstanceCache(this);

    private static final RawAnimation IDLE_SKULLS = RawAnimation.begin().thenPlay("idle_animation_skulls");
    private static final RawAnimation IDLE_BOOK = RawAnimation.begin().thenPlay("idle_animation_book");
    private static final RawAnimation ENCHANT = RawAnimation.begin().thenPlay("enchant_animation");

    /**
     * Forwards each inventory change to the block entity so the chunk is marked dirty and the
     * slots get saved.
     */
    private final SimpleContainer inventory = new SimpleContainer(2) {
        @Override
        public void setChanged() {
            super.setChanged();
            AlkafirsEnchantingTableBlockEntity.this.setChanged();
        }
    };

    /**
     * Game time of the last idle trigger and the wait before the next; the first waits are fixed,
     * and later ones are rerolled.
     */
    private long lastSkullTick = 0;
    private long lastBookTick = 0;
    private int nextSkullDelay = 600;
    private int nextBookDelay = 800;

    /**
     * Ticks since the skull idle animation started, or -1 when it is not running; tick uses it to
     * time the particles.
     */
    public int skullAnimTickCounter = -1;

    private int sacrificeCount = 0;
    private int sacrificeCooldown = 0;

    public AlkafirsEnchantingTableBlockEntity(BlockPos pos, BlockState blockState) {
        super(AlkafirsEnchantingTable.ENCHANTING_TABLE_BE.get(), pos, blockState);
    }

    public SimpleContainer getInventory() { return inventory; }
    public ItemStack getItem() { return inventory.getItem(0); }
    public ItemStack getLapis() { return inventory.getItem(1); }

    public int getSacrificeCount() { return sacrificeCount; }

    /**
     * The discount equals the sacrifice count, capped at the snapped max.
     */
    public int getDiscountPercent() {
        return Math.min(sacrificeCount, getSnappedMax());
    }

    /**
     * Rounds the configured max up to a multiple of 25: 30 gives (30+24)/25*25 = 50, 50 stays 50,
     * and 0 stays 0.
     */
    public static int getSnappedMax() {
        return ((ModConfig.MAX_SACRIFICE_DISCOUNT.get() + 24) / 25) * 25;
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * Adds the sacrifice count to the sync tag so the count reaches clients with chunk data and
     * block updates; the inventory is not included here.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = super.getUpdateTag(registries);
        tag.putInt("SacrificeCount", sacrificeCount);
        return tag;
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // Empty stacks are not written, so an empty slot leaves no key behind.
        ItemStack item = inventory.getItem(0);
        ItemStack lapis = inventory.getItem(1);
        if (!item.isEmpty()) output.store("Item", ItemStack.CODEC, item);
        if (!lapis.isEmpty()) output.store("Lapis", ItemStack.CODEC, lapis);
        output.putInt("SacrificeCount", sacrificeCount);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A missing key leaves that slot as it was, and a missing count loads as 0.
        input.read("Item", ItemStack.CODEC).ifPresent(stack -> inventory.setItem(0, stack));
        input.read("Lapis", ItemStack.CODEC).ifPresent(stack -> inventory.setItem(1, stack));
        sacrificeCount = input.getIntOr("SacrificeCount", 0);
    }

    @Override
    public void triggerAnim(String controllerName, String animName) {
        // Besides the GeckoLib trigger, starting the skull idle animation resets the counter to 0,
        // which opens the particle window in tick on the side where this runs.
        GeoBlockEntity.super.triggerAnim(controllerName, animName);
        if ("skulls".equals(controllerName) && "idle_skulls".equals(animName)) {
            skullAnimTickCounter = 0;
        }
    }

    public void tick() {
        if (level == null) return;

        if (!level.isClientSide()) {
            long gameTime = level.getGameTime();

            // Each idle timer fires once its delay has passed, then rerolls the next delay to
            // between 600 and 1199 ticks.
            if (gameTime - lastSkullTick >= nextSkullDelay) {
                triggerAnim("skulls", "idle_skulls");
                lastSkullTick = gameTime;
                nextSkullDelay = 600 + level.getRandom().nextInt(600);
            }

            if (gameTime - lastBookTick >= nextBookDelay) {
                triggerAnim("book", "idle_book");
                lastBookTick = gameTime;
                nextBookDelay = 600 + level.getRandom().nextInt(600);
            }

            // After a sacrifice, the check waits out the cooldown and then runs only on game ticks
            // divisible by 10.
            if (sacrificeCooldown > 0) {
                sacrificeCooldown--;
            } else if (gameTime % 10 == 0) {
                checkForSacrifice();
            }
        }

        if (skullAnimTickCounter >= 0) {
            skullAnimTickCounter++;

            // On the client, from tick 110 to 140 of the skull animation, each tick has a
            // one-in-three chance to spawn a soul fire flame just above the block. The flame
            // appears within 0.15 of the centre horizontally and drifts upward.
            if (level.isClientSide()
                    && skullAnimTickCounter >= 110
                    && skullAnimTickCounter <= 140
                    && level.getRandom().nextInt(3) == 0) {

                double x = worldPosition.getX() + 0.5 + (level.getRandom().nextFloat() - 0.5) * 0.3;
                double y = worldPosition.getY() + 1.2;
                double z = worldPosition.getZ() + 0.5 + (level.getRandom().nextFloat() - 0.5) * 0.3;

                level.addParticle(
                        ParticleTypes.SOUL_FIRE_FLAME,
                        x, y, z, 0.0, 0.02, 0.0);
            }

            // Once the counter passes 180 it goes back to -1 until the next trigger.
            if (skullAnimTickCounter > 180) {
                skullAnimTickCounter = -1;
            }
        }
    }

    private void checkForSacrifice() {
        if (!(level instanceof ServerLevel serverLevel)) return;
        if (sacrificeCount >= getSnappedMax()) return;

        // Only while the sky is dark enough
        if (level.getSkyDarken() < 4) return;

        // Inflating the block's unit box by 2 gives a 5×5×5 area centred on the table.
        AABB area = new AABB(worldPosition).inflate(2);
        List<LivingEntity> mobs = level.getEntitiesOfClass(
                LivingEntity.class,
                area,
                e -> (e instanceof Monster) ||
                        (e.getType() == EntityType.WITHER)
        );

        // Only the first listed mob that can see the sky is sacrificed per check, because the loop
        // breaks after it.
        for (LivingEntity mob : mobs) {
            if (!level.canSeeSky(mob.blockPosition())) continue;

            LightningBolt lightning = new LightningBolt(EntityType.LIGHTNING_BOLT, serverLevel);
            lightning.setPos(mob.getX(), mob.getY(), mob.getZ());
            lightning.setVisualOnly(false);
            serverLevel.addFreshEntity(lightning);

            mob.kill(serverLevel);

            // A wither gives 10 points and any other monster 1; with a cap of 50 and a count of
            // 45, a wither brings the count to 50.
            int points = (mob.getType() == EntityType.WITHER) ? 10 : 1;
            sacrificeCount = Math.min(sacrificeCount + points, getSnappedMax());
            setChanged();
            if (level != null) {
                // Flag 3 updates neighbours and sends the block to clients, which carries the new
                // count through getUpdateTag.
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
            }
            // Pauses checks for 20 ticks after a sacrifice.
            sacrificeCooldown = 20;
            break;
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Each controller's handler returns STOP, so these animations play only when triggered by
        // name.
        controllers.add(new AnimationController<AlkafirsEnchantingTableBlockEntity>("skulls", 0, state -> PlayState.STOP)
                .triggerableAnim("idle_skulls", IDLE_SKULLS));
        controllers.add(new AnimationController<AlkafirsEnchantingTableBlockEntity>("book", 0, state -> PlayState.STOP)
                .triggerableAnim("idle_book", IDLE_BOOK));
        controllers.add(new AnimationController<AlkafirsEnchantingTableBlockEntity>("enchant", 0, state -> PlayState.STOP)
                .triggerableAnim("enchant", ENCHANT));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.alkafirs_enchanting_table");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new AlkafirsEnchantingTableMenu(containerId, playerInventory, this);
    }
}
