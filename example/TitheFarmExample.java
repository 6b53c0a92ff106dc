// The start: does the client's part with the stand-in client in stubs/. It loads and starts the plug-in,
// lays out a small farm, posts the game's ticks and events, prints each tick's current task and the
// interactions made, and writes the overlays to tithe-farm.png.
import bradalor.tasks.CollectSeedsTask;
import bradalor.tasks.Patch;
import bradalor.tasks.PlotTracker;
import bradalor.tasks.WaterPlantTask;

import com.google.inject.Injector;

import gg.normetro.bradalor.SquireBradaLor;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.unethicalite.api.events.InventoryChanged;

public class TitheFarmExample {
	private static final Client client = new Client();
	private static final PluginManager pluginManager = new PluginManager(client);
	private static SquireBradaLor plugin;
	private static EventBus eventBus;
	private static int ticks;

	public static void main(String[] args) throws Exception {
		client.levels.put(Skill.FARMING, 60);
		Injector injector = pluginManager.startPlugin(SquireBradaLor.class);
		plugin = injector.getInstance(SquireBradaLor.class);
		eventBus = injector.getInstance(EventBus.class);

		System.out.println("Outside the farm, with an empty inventory, beside the seed table and the door:");
		client.objects.add(new TileObject(27430, hidden(CollectSeedsTask.class, "STATIC_STRING_1", 2), new WorldPoint(1800, 3500, 0)));
		client.objects.add(new TileObject(27445, hidden(CollectSeedsTask.class, "STATIC_STRING_1", 0), new WorldPoint(1805, 3500, 0)));
		tick();
		client.viewingOptions = true;
		tick();
		client.viewingOptions = false;
		client.enterInputOpen = true;
		tick();
		client.enterInputOpen = false;
		client.inventory.add(new Item(13424, "Bologano seed", 10000));
		client.inventory.add(new Item(5340, "Watering can(8)", 1));
		tick();

		System.out.println("In the farm, beside the first patch:");
		client.objects.clear();
		client.instanced = true;
		for (Patch patch : Patch.values()) {
			client.objects.add(new GameObject(27383, "Tithe patch", patch.getArea()));
		}
		client.localPlayer.setWorldLocation(new WorldPoint(1814, 3497, 0));
		tick();
		grow(Patch.PATCH_1, 27395);
		animate(2291);
		tick();
		tick();
		tick();
		animate(2293);
		tick();
		tick();
		System.out.println("On to the next patch, " + injector.getInstance(PlotTracker.class).getCurrentSpot() + ":");
		tick();
		System.out.println("A Bologano fruit harvested:");
		eventBus.post(new InventoryChanged(13427));

		BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		for (Overlay overlay : injector.getInstance(OverlayManager.class).getOverlays()) {
			Graphics2D layer = (Graphics2D) graphics.create();
			if (overlay.getPosition() == OverlayPosition.BOTTOM_LEFT) {
				layer.translate(4, 512 - 180);
			}
			overlay.render(layer);
			layer.dispose();
		}
		ImageIO.write(image, "png", new File("tithe-farm.png"));
		System.out.println("Collected: " + plugin.getCollected() + "; overlays written to tithe-farm.png");
		pluginManager.stopPlugin(plugin);
	}

	private static void tick() {
		int done = client.interactions.size();
		eventBus.post(new GameTick());
		System.out.println("tick " + ++ticks + ": " + plugin.getManager().getCurrentTask() + " " + client.interactions.subList(done, client.interactions.size()));
	}

	/** The game's answer to planting and watering: the local player's animation. */
	private static void animate(int animation) {
		client.localPlayer.setAnimation(animation);
		eventBus.post(new AnimationChanged(client.localPlayer));
	}

	/** The game's answer to planting: a seedling where the empty patch stood. */
	private static void grow(Patch patch, int id) {
		client.objects.removeIf(patch::covers);
		client.objects.add(new GameObject(id, "Bologano seedling", patch.getArea(), hidden(WaterPlantTask.class, "STRINGS", 0)));
	}

	/** A string that a task hides, as it holds it at run time. */
	static String hidden(Class<?> type, String field, int index) {
		try {
			Field strings = type.getDeclaredField(field);
			strings.setAccessible(true);
			return ((String[]) strings.get(null))[index];
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
