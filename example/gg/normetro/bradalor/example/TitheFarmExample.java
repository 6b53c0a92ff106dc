// The start: with the stand-in client in stubs/, it loads and starts the plug-in, lays out a small farm,
// posts the game's ticks and events, prints each tick's current task and the interactions made, and
// writes the overlays to tithe-farm.png.
package gg.normetro.bradalor.example;

import bradalor.tasks.CollectSeedsTask;
import bradalor.tasks.Patch;
import bradalor.tasks.WaterPlantTask;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.unethicalite.api.events.InventoryChanged;

public class TitheFarmExample {
	private static TitheFarm farm;
	private static int ticks;

	public static void main(String[] args) throws Exception {
		farm = new TitheFarm();
		farm.client.levels.put(Skill.FARMING, 60);

		System.out.println("Outside the farm, with an empty inventory, beside the seed table and the door:");
		farm.client.objects.add(new TileObject(27430, TitheFarm.hidden(CollectSeedsTask.class, "strings", 2), new WorldPoint(1800, 3500, 0)));
		farm.client.objects.add(new TileObject(27445, TitheFarm.hidden(CollectSeedsTask.class, "strings", 0), new WorldPoint(1805, 3500, 0)));
		tick();
		farm.client.viewingOptions = true;
		tick();
		farm.client.viewingOptions = false;
		farm.client.enterInputOpen = true;
		tick();
		farm.client.enterInputOpen = false;
		farm.client.inventory.add(new Item(13424, "Bologano seed", 10000));
		farm.client.inventory.add(new Item(5340, "Watering can(8)", 1));
		tick();

		System.out.println("In the farm, beside the first patch:");
		farm.client.objects.clear();
		farm.enterFarm();
		tick();
		farm.put(Patch.PATCH_1, 27395, TitheFarm.hidden(WaterPlantTask.class, "STRINGS", 0));
		farm.animate(farm.client.localPlayer, 2291);
		for (int i = 0; i < 3; i++) {
			tick();
		}
		farm.animate(farm.client.localPlayer, 2293);
		tick();
		tick();
		System.out.println("On to the next patch, " + farm.plotTracker.getCurrentSpot() + ":");
		tick();
		System.out.println("A Bologano fruit harvested:");
		farm.eventBus.post(new InventoryChanged(13427));

		BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		for (Overlay overlay : farm.injector.getInstance(OverlayManager.class).getOverlays()) {
			Graphics2D layer = (Graphics2D) graphics.create();
			if (overlay.getPosition() == OverlayPosition.BOTTOM_LEFT) {
				layer.translate(4, 512 - 180);
			}
			overlay.render(layer);
			layer.dispose();
		}
		ImageIO.write(image, "png", new File("tithe-farm.png"));
		System.out.println("Collected: " + farm.plugin.getCollected() + "; overlays written to tithe-farm.png");
		farm.pluginManager.stopPlugin(farm.plugin);
	}

	private static void tick() {
		List<String> interactions = farm.tick();
		System.out.println("tick " + ++ticks + ": " + farm.plugin.getManager().getCurrentTask() + " " + interactions);
	}
}
