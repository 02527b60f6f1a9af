// Stand-in for the game: loads the mod and plays a single-player world.
package launcher;

import com.geckolib.animatable.*;
import com.geckolib.animatable.client.*;
import com.geckolib.renderer.*;
import com.sydezo.enchantingtable.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.input.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.registries.*;

public class Launcher implements IPayloadContext {
	public static final BlockPos TABLE = new BlockPos(0, 64, 0);
	public static final Identifier TABLE_ID = Identifier.parse("alkafirs_enchanting_table:alkafirs_enchanting_table");
	public Minecraft mc = Minecraft.getInstance();
	public RegisterPayloadHandlersEvent payloads = new RegisterPayloadHandlersEvent();
	public EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
	GeoRenderProvider itemRenderProvider;
	List<Runnable> work = new ArrayList<>();
	public ServerLevel server;
	public ServerPlayer player;

	public Launcher(Path gameDir) {
		String[] names = {"sharpness", "smite", "looting", "efficiency", "fortune", "unbreaking", "mending"};
		for (int i = 0; i < 7; i++)
			BuiltInRegistries.ENCHANTMENT.register(Identifier.parse(names[i]), new Enchantment(Component.translatable("enchantment.minecraft." + names[i]), new int[] {5, 5, 3, 5, 3, 3, 1}[i],
					i < 3 ? List.of(Items.DIAMOND_SWORD) : i < 5 ? List.of(Items.DIAMOND_PICKAXE) : List.of(Items.DIAMOND_SWORD, Items.DIAMOND_PICKAXE)));
		IEventBus bus = BusBuilder.builder().build();
		new AlkafirsEnchantingTable(bus, new ModContainer(AlkafirsEnchantingTable.MOD_ID, gameDir));
		for (var key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB)) bus.post(new RegisterEvent(key));
		for (Event event : List.of(payloads, renderers, new RegisterMenuScreensEvent())) bus.post(event);
		((GeoItem) BuiltInRegistries.ITEM.getValue(TABLE_ID)).createGeoRenderer(provider -> itemRenderProvider = provider);
		// Payloads go straight to the registered handler, with this Launcher as context and no
		// encoding or network, unlike the game's connection.
		mc.connection = packet -> payloads.handlers.get(packet.payload().type()).accept(packet.payload(), this);
		newWorld(0, 0);
	}
	public Player player() { return player; }
	public void enqueueWork(Runnable task) { work.add(task); }

	void newWorld(long time, int darkness) {
		server = new ServerLevel(mc.level = new Level(true));
		mc.serverPlayer = player = new ServerPlayer(server);
		mc.player = new Player(mc.level);
		mc.setScreen(null);
		server.gameTime = mc.level.gameTime = time;
		sky(darkness);
	}

	public String place() {
		BlockState state = ((BlockItem) BuiltInRegistries.ITEM.getValue(TABLE_ID)).getBlock().defaultBlockState();
		server.setBlock(TABLE, state, 3);
		mc.level.setBlock(TABLE, state, 3);
		return "placed " + TABLE_ID + ": light " + state.getLightEmission() + ", strength " + state.getBlock().properties.destroyTime + " / " + state.getBlock().properties.explosionResistance;
	}

	public String tabs() {
		String out = "";
		for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) out += tab.getDisplayName().getString() + " (icon " + tab.getIconItem() + "): " + tab.getDisplayItems() + "\n";
		return out.trim();
	}
	public void give(String item, int count) { player.getInventory().add(new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(item)), count)); }

	public void use() {
		BlockHitResult hit = new BlockHitResult(TABLE);
		// Calls the use on both sides directly, where the game has the client send a packet that
		// the server handles.
		server.blocks.get(TABLE).useWithoutItem(mc.level, mc.player, hit);
		server.blocks.get(TABLE).useWithoutItem(server, player, hit);
	}

	public void shift(int slot) {
		player.containerMenu.quickMoveStack(player, slot);
		sync();
	}
	public void click(int x, int y) { mc.screen.mouseClicked(new MouseButtonEvent(mc.screen.getGuiLeft() + x, mc.screen.getGuiTop() + y), false); }
	public void type(String text) { text.chars().forEach(c -> mc.screen.charTyped((char) c)); }
	public void key(int code) { mc.screen.keyPressed(new KeyEvent(code)); }
	public void scroll(int amount) { mc.screen.mouseScrolled(0, 0, 0, amount); }

	public String show(int x, int y) {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(mc.screen.getGuiLeft(), mc.screen.getGuiTop());
		mc.screen.extractRenderState(graphics, mc.screen.getGuiLeft() + x, mc.screen.getGuiTop() + y, 1.0F);
		return String.join("\n", graphics.drawn);
	}

	public String tick(int n) {
		List<String> out = new ArrayList<>();
		Identifier animations = blockRenderer().model.file("geckolib/animations", ".animation.json");
		for (int i = 0; i < n; i++) {
			work.forEach(Runnable::run);
			work.clear();
			server.tick();
			sync();
			mc.level.tick();
			if (mc.screen != null) mc.screen.tick();
			for (Level level : List.of(server, mc.level)) {
				for (String event : level.events) {
					if (event.startsWith("animation") && !Minecraft.json(animations).getAsJsonObject("animations").has(event.substring(event.lastIndexOf(' ') + 1)))
						throw new IllegalStateException(event + ": not in " + animations);
					out.add("tick " + server.gameTime + ": " + event);
				}
				level.events.clear();
			}
		}
		return out.isEmpty() ? "nothing happened" : String.join("\n", out);
	}

	/**
	 * Copies menu slots, level and the creative flag straight to the client player, where the game
	 * syncs them through packets.
	 */
	void sync() {
		AbstractContainerMenu from = player.containerMenu, to = mc.player.containerMenu;
		for (int i = 0; to != null && i < from.slots.size(); i++) to.slots.get(i).set(from.slots.get(i).getItem().copy());
		mc.player.experienceLevel = player.experienceLevel;
		mc.player.getAbilities().instabuild = player.getAbilities().instabuild;
	}
	public void sky(int darkness) { server.skyDarken = mc.level.skyDarken = darkness; }

	public void spawn(String mob, int dx, int dy, int dz) {
		Entity entity = mob.equals("cow") ? new LivingEntity(EntityType.COW, server) : new Monster(mob.equals("wither") ? EntityType.WITHER : EntityType.ZOMBIE, server);
		entity.setPos(TABLE.getX() + dx + 0.5, TABLE.getY() + dy, TABLE.getZ() + dz + 0.5);
		server.entities.add(entity);
	}

	public void reload() {
		BlockEntity table = server.getBlockEntity(TABLE);
		CompoundTag saved = table == null ? null : table.saveWithoutMetadata(server.registryAccess());
		newWorld(server.gameTime, server.skyDarken);
		if (saved == null) return;
		place();
		server.getBlockEntity(TABLE).loadWithComponents(new ValueInput(saved));
		mc.level.getBlockEntity(TABLE).loadWithComponents(new ValueInput(server.getBlockEntity(TABLE).getUpdateTag(server.registryAccess())));
	}

	public GeoBlockRenderer<Object, ?> blockRenderer() {
		return (GeoBlockRenderer<Object, ?>) renderers.providers.get(BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(TABLE_ID)).create(new BlockEntityRendererProvider.Context());
	}
	public String renderBlock() { return blockRenderer().render(mc.level.getBlockEntity(TABLE)); }
	public String renderItem(String context) { return itemRenderProvider.getGeoItemRenderer().render(ItemDisplayContext.valueOf(context.toUpperCase())); }

	public String run(String line) {
		String[] a = (line.trim() + " -999 -999").split("\\s+");
		int[] n = Arrays.stream(a).mapToInt(s -> s.matches("-?\\d+") ? Integer.parseInt(s) : 1).toArray();
		switch (a[0]) {
			case "place": return place();
			case "tabs": return tabs();
			case "give": give(a[1], Math.max(1, n[2])); break;
			case "xp": player.experienceLevel = n[1]; break;
			case "creative": case "survival": player.getAbilities().instabuild = a[0].equals("creative"); break;
			case "use": use(); break;
			case "shift": shift(n[1]); break;
			case "click": click(n[1], n[2]); break;
			case "type": type(line.trim().substring(5)); break;
			case "key": key(n[1]); break;
			case "scroll": scroll(n[1]); break;
			case "show": return show(n[1], n[2]);
			case "tick": return tick(Math.max(1, n[1]));
			case "night": case "day": sky(a[0].equals("night") ? 11 : 0); break;
			case "spawn": spawn(a[1], n[2], n[3], n[4]); break;
			case "reload": reload(); break;
			case "render": return a[1].equals("block") ? renderBlock() : renderItem(a[2]);
			default: return "unknown command " + a[0];
		}
		return mc.screen == null ? "ok" : "ok, screen open";
	}

	public static void main(String[] args) throws IOException {
		Launcher game = new Launcher(Path.of(args.length > 0 ? args[0] : "."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
			try {
				if (!line.isBlank()) System.out.println(game.run(line));
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}
}
