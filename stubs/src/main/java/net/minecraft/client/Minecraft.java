// Stand-in: Minecraft's client.
package net.minecraft.client;

import com.google.gson.*;
import java.io.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.protocol.common.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Minecraft {
	static final Minecraft INSTANCE = new Minecraft();
	public Player player;
	public ServerPlayer serverPlayer;
	public Level level;
	public AbstractContainerScreen<?> screen;
	public Connection connection;
	public static Minecraft getInstance() { return INSTANCE; }
	public Connection getConnection() { return connection; }
	public EntityModelSet getEntityModels() { return layer -> layer; }
	public DeltaTracker getDeltaTracker() { return paused -> 1.0F; }
	/**
	 * The screen is always initialized at a fixed 427 by 240 size, whereas Minecraft sizes it from
	 * the window's scaled width and height.
	 */
	public void setScreen(AbstractContainerScreen<?> screen) {
		this.screen = screen;
		if (screen != null) screen.init(427, 240);
	}
	public static InputStream resource(Identifier id) {
		InputStream in = Minecraft.class.getResourceAsStream("/assets/" + id.getNamespace() + "/" + id.getPath());
		if (in == null) throw new IllegalStateException("missing resource " + id);
		return in;
	}
	public static JsonObject json(Identifier id) { return JsonParser.parseReader(new InputStreamReader(resource(id))).getAsJsonObject(); }

	public interface Connection { void send(ServerboundCustomPayloadPacket packet); }
	public interface EntityModelSet { Identifier bakeLayer(Identifier layer); }
	public interface DeltaTracker { float getGameTimeDeltaPartialTick(boolean paused); }
}
