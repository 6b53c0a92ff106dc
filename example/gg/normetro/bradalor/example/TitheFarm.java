// The client's and the game's part beside the plug-in, over the stand-in client in stubs/: it loads and
// starts the plug-in as the client does, lays out the farm and posts what the game would send.
package gg.normetro.bradalor.example;

import bradalor.tasks.Patch;
import bradalor.tasks.PlotTracker;

import com.google.inject.Injector;

import gg.normetro.bradalor.SquireBradaLor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;

public class TitheFarm {
	public final Client client = new Client();
	public final PluginManager pluginManager = new PluginManager(client);
	public final Injector injector;
	public final SquireBradaLor plugin;
	public final EventBus eventBus;
	public final PlotTracker plotTracker;

	public TitheFarm() throws Exception {
		injector = pluginManager.startPlugin(SquireBradaLor.class);
		plugin = injector.getInstance(SquireBradaLor.class);
		eventBus = injector.getInstance(EventBus.class);
		plotTracker = injector.getInstance(PlotTracker.class);
	}

	public void set(String key, Object value) {
		injector.getInstance(ConfigManager.class).setConfiguration("squiretithe", key, value);
	}

	/** Posts a game tick, and gives back the interactions made in it. */
	public List<String> tick() {
		int before = client.interactions.size();
		eventBus.post(new GameTick());
		return new ArrayList<>(client.interactions.subList(before, client.interactions.size()));
	}

	/** In the farm: an empty tithe patch on every patch, the local player beside the first of the rotation. */
	public void enterFarm() {
		client.instanced = true;
		for (Patch patch : Patch.values()) {
			put(patch, 27383);
		}
		client.localPlayer.setWorldLocation(beside(plotTracker.getCurrentSpot()));
	}

	/** Puts the tithe object on the patch, in place of the one there. */
	public GameObject put(Patch patch, int id, String... actions) {
		client.objects.removeIf(patch::covers);
		GameObject object = new GameObject(id, "Tithe object", patch.getArea(), actions);
		client.objects.add(object);
		return object;
	}

	/** A tile next to the patch, on the lane's side, next to no other patch. */
	public static WorldPoint beside(Patch patch) {
		WorldArea area = patch.getArea();
		return new WorldPoint(area.getX() < 1814 ? area.getX() + 3 : area.getX() - 1, area.getY() + 1, 0);
	}

	public void animate(Actor actor, int animation) {
		actor.setAnimation(animation);
		eventBus.post(new AnimationChanged(actor));
	}

	/** A string that a class hides, as it holds it at run time. */
	public static String hidden(Class<?> type, String field, int index) throws ReflectiveOperationException {
		Field strings = type.getDeclaredField(field);
		strings.setAccessible(true);
		return ((String[]) strings.get(null))[index];
	}
}
