/*
 * Exercises the table end to end in the Launcher's simulated world. Each test places or opens a
 * table, drives it with slot moves, clicks, keys, payloads and ticks, then checks the text the
 * Launcher logs or draws. All tests share one static game, so open() reloads the world first, and
 * the config test writes an empty config again at its end.
 */
package com.sydezo.enchantingtable;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import launcher.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModContainer;
import org.junit.jupiter.api.Test;

class EnchantingTest {
	static final Launcher game = new Launcher(Path.of("target"));

	static {
		// Once for all tests, this registers an other:books creative tab whose icon and only item
		// is an enchanted book with the first listed enchantment at level 7.
		ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
		book.enchant(BuiltInRegistries.ENCHANTMENT.listElements().findFirst().orElseThrow(), 7);
		BuiltInRegistries.CREATIVE_MODE_TAB.register(Identifier.parse("other:books"), CreativeModeTab.builder().title(Component.literal("Books"))
				.icon(() -> book).displayItems((params, output) -> output.accept(book)));
	}

	static AlkafirsEnchantingTableBlockEntity open(String item, int lapis, int xp) {
		// give puts the item in hotbar index 0 and the lapis in index 1, which are menu slots 29
		// and 30, so both shift into the table. One tick then passes before the server-side table
		// is returned.
		game.reload();
		game.place();
		game.player.experienceLevel = xp;
		game.give(item, 1);
		game.give("lapis_lazuli", lapis);
		game.use();
		game.shift(29);
		game.shift(30);
		game.tick(1);
		return table(game.server);
	}

	static AlkafirsEnchantingTableBlockEntity table(Level level) { return (AlkafirsEnchantingTableBlockEntity) level.getBlockEntity(Launcher.TABLE); }

	static void send(String enchantment, int level) {
		// The client connection hands the payload to the registered handler, and the tick runs any
		// work that handler queued.
		game.mc.getConnection().send(new ServerboundCustomPayloadPacket(new NetworkHandler.EnchantRequestPayload(Identifier.parse(enchantment), level)));
		game.tick(1);
	}

	static String spawn(int darkness, String mobs, int ticks) {
		// Clears every entity first, then places each mob one block east of the table at its
		// height (x 1.5, z 0.5).
		game.server.entities.clear();
		game.sky(darkness);
		for (String mob : mobs.split(" ")) game.spawn(mob, 1, 0, 0);
		return game.tick(ticks);
	}

	static void config(String values) throws java.io.IOException {
		Files.createDirectories(Path.of("target/config"));
		Files.writeString(Path.of("target/config/alkafirs_enchanting_table-server.toml"), "[enchanting]\n" + values);
		new ModContainer(AlkafirsEnchantingTable.MOD_ID, Path.of("target")).registerConfig(net.neoforged.fml.config.ModConfig.Type.SERVER, ModConfig.SPEC);
	}

	@Test
	void loadingRegistersTheTableAndItsTab() {
		assertEquals("placed alkafirs_enchanting_table:alkafirs_enchanting_table: light 15, strength 5.0 / 1200.0", game.place());
		assertTrue(game.tabs().startsWith("Alkafir's Enchanting Table (icon 1 alkafirs_enchanting_table): [1 alkafirs_enchanting_table]\n"));
	}

	@Test
	void theConfigFileSetsBothValuesAndWithoutExtendedLevelsTheVanillaMaxStands() throws Exception {
		config("maxSacrificeDiscount = 30\nuseExtendedLevels = false");
		assertEquals(50, AlkafirsEnchantingTableBlockEntity.getSnappedMax());
		open("diamond_sword", 20, 30);
		assertTrue(game.show(70, 45).contains("\"Sharpness V\""));
		// Level 6 is above Sharpness's registered maximum of 5, and with extended levels off the
		// request is refused, so the sword stays unenchanted.
		send("sharpness", 6);
		assertEquals("1 diamond_sword", table(game.server).getItem().toString());
		config("");
	}

	@Test
	void theListShowsWhatAppliesAtMaxLevelSortedWithCostsOnHover() {
		open("diamond_sword", 20, 30);
		String shown = game.show(70, 45);
		// The regex wants the two table slots drawn first, then the names in alphabetical order,
		// then the hovered row's tooltip: Sharpness VII for 21 levels and 7 lapis.
		assertTrue(shown.matches("(?s).*15,47 item 1 diamond_sword\n35,47 item 20 lapis_lazuli[^E]*\"Looting\".*\"Mending\".*\"Sharpness\".*\"Smite\".*\"Sharpness VII\".*\"XP: 21 levels \\| Lapis: 7\".*"));
	}

	@Test
	void searchFiltersByNameAndScrollStaysWithinTheList() {
		open("diamond_sword", 20, 30);
		game.click(70, 80);
		game.type("SM");
		assertFalse(game.show(0, 0).contains("\"Looting\""));
		// Key 259 is Backspace and 256 is Escape; two Backspaces clear "SM". The menu is still
		// open after the first Escape, and only the second closes it.
		game.key(259);
		game.key(259);
		game.key(256);
		game.scroll(-5);
		assertTrue(game.show(0, 0).matches("(?s)[^L]*\"Mending\".*\"Unbreaking\".*"));
		game.key(256);
		assertNull(game.player.containerMenu);
	}

	@Test
	void clickingAnAffordableRowEnchantsForXpAndLapis() {
		AlkafirsEnchantingTableBlockEntity table = open("diamond_sword", 20, 30);
		game.click(70, 45);
		assertTrue(game.tick(1).contains("animation enchant plays enchant_animation") && table.changed);
		// Costs match the tooltip: lapis 20 − 7 = 13 and levels 30 − 21 = 9, and the sword now
		// carries Sharpness 7.
		assertEquals("1 diamond_sword sharpness 7 13 9", table.getItem() + " " + table.getLapis().getCount() + " " + game.player.experienceLevel);
		assertTrue(game.show(0, 0).contains("60,42 fill 108x13 ff222222"));
	}

	@Test
	void theHandlerRefusesRequestsBreakingARuleAndCreativeBooksCostNothing() {
		// Each request breaks one rule: level 0, an enchantment not for swords, only 2 lapis for
		// level 3, 20 levels where 21 are needed, and level 8 above the 7 shown. In every case the
		// item comes back unchanged.
		for (String request : new String[] {"book 9 30 sharpness 0", "diamond_sword 9 30 efficiency 1", "diamond_sword 2 30 sharpness 3", "diamond_sword 9 20 sharpness 7", "diamond_sword 20 30 sharpness 8"}) {
			String[] r = request.split(" ");
			open(r[0], Integer.parseInt(r[1]), Integer.parseInt(r[2]));
			send(r[3], Integer.parseInt(r[4]));
			assertEquals(r[0], table(game.server).getItem().toString().substring(2));
		}
		send("sharpness", 2);
		send("sharpness", 2);
		table(game.server).getInventory().setItem(0, ItemStack.EMPTY);
		send("sharpness", 3);
		AlkafirsEnchantingTableBlockEntity table = open("book", 1, game.player.experienceLevel);
		game.player.getAbilities().instabuild = true;
		send("mending", 1);
		// In creative the book gets Mending 1, while lapis stays at 1 and levels stay at the value
		// open() was given.
		assertEquals("1 enchanted_book mending 1 1 24", table.getItem() + " " + table.getLapis().getCount() + " " + game.player.experienceLevel);
	}

	@Test
	void aZombieNearTheTableAtNightIsStruckAndTheCountReachesTheClientAndSurvivesReload() {
		open("diamond_sword", 0, 30);
		// The zombie stands at x 1.5, where the bolt strikes. After reload, the server copy and
		// the client copy built from the update tag both count 1 sacrifice.
		assertTrue(spawn(11, "zombie", 10).matches("(?s).*: added lightning_bolt at 1.5 64.0 0.5\n.*killed zombie.*"));
		game.reload();
		AlkafirsEnchantingTableBlockEntity table = table(game.server);
		assertEquals("1 diamond_sword empty 1 1", table.getItem() + " " + table.getLapis() + " " + table.getSacrificeCount() + " " + table(game.mc.level).getSacrificeCount());
	}

	@Test
	void dayARoofACowTheWaitAndTheCapStopSacrificesAndAWitherCountsTen() {
		game.place();
		assertEquals("nothing happened", spawn(0, "zombie", 40));
		game.spawn("zombie", 0, -1, 0);
		assertEquals("nothing happened", spawn(11, "cow", 40));
		// A single "killed" splits the log in two, so only one of these 16 mobs dies within 20
		// ticks.
		assertEquals(2, spawn(11, "wither ".repeat(9) + "zombie ".repeat(5) + "wither zombie", 20).split("killed").length);
		game.tick(500);
		assertEquals(100, table(game.server).getSacrificeCount());
		assertTrue(game.server.entities.toString().contains("zombie"));
	}

	@Test
	void theDiscountLowersCostsAndFillsTheBar() {
		open("diamond_sword", 20, 30);
		spawn(11, "wither wither zombie", 80);
		String shown = game.show(100, 6) + game.show(70, 45);
		// Two withers at ten each plus one zombie make 21, and the Sharpness VII cost drops from
		// 21 to 17 levels.
		assertTrue(shown.matches("(?s).*96,5 fill 14x4 ff2299dd\n113,4 fill 1x6 ff333355.*\"Sacrifices made: 21\".*\"XP: 17 levels \\| Lapis: 7\".*"));
	}

	@Test
	void idleAnimationsStartOnTheClientAndTheSkullsBringParticles() {
		// Both clocks start at 0, so the skull and book idle animations land on ticks 600 and 800
		// of this run.
		game.server.gameTime = game.mc.level.gameTime = 0;
		game.place();
		String happened = game.tick(800);
		assertTrue(happened.startsWith("tick 600: animation skulls plays idle_animation_skulls\n") && happened.endsWith("tick 800: animation book plays idle_animation_book"));
		// Particle lines must fall in ticks 700 to 749, at y 65.20, with x and z between 0.30 and
		// 0.69; the next line checks that no other particle line was logged.
		long particles = happened.lines().filter(line -> line.matches("tick 7[0-4]\\d: particle soul_fire_flame at 0\\.[3-6]\\d 65\\.20 0\\.[3-6]\\d")).count();
		assertEquals(particles, happened.split("particle").length - 1);
		assertTrue(particles > 0);
	}

	@Test
	void theBookOpensWithAnItemAndClosesWithoutOverTheGuiTexture() {
		open("diamond_sword", 0, 0);
		game.tick(5);
		assertTrue(game.show(0, 0).matches("0,0 blit alkafirs_enchanting_table:textures/gui/enchanting_table.png 176x166\n(?s).*_book.png open 1.00.*"));
		// Shift-clicking menu slot 0 sends the sword back to the player, so the book closes to
		// 0.00 over the next 5 ticks.
		game.shift(0);
		game.tick(5);
		assertTrue(game.show(0, 0).contains("open 0.00"));
	}

	@Test
	void thePortalBoneRendersAsEndPortalAndTheItemIsPosedPerContext() {
		assertEquals("bone Table: entity_cutout alkafirs_enchanting_table:textures/item/alkafirs_enchanting_table.png\nbone Portal: end_portal", game.renderBlock());
		// Each entry gives the context, the scale, the y translation, then the x and y rotation in
		// degrees; z rotation is expected to be 0.
		for (String pose : new String[] {"gui 0.60 -0.18 30 45", "ground 0.50 0.00 0 0", "first_person_left_hand 0.75 -0.30 0 0", "head 0.75 -0.23 0 0"}) {
			String[] p = pose.split(" ");
			assertEquals("scale " + p[1] + " translation 0.00 " + p[2] + " 0.00 rotation " + p[3] + " " + p[4] + " 0", game.renderItem(p[0]));
		}
	}
}
