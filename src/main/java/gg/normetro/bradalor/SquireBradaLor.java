package gg.normetro.bradalor;

import bradalor.tasks.BuyHerbBoxesTask;
import bradalor.tasks.ClearBlightedPlantsTask;
import bradalor.tasks.CollectSeedsTask;
import bradalor.tasks.DepositFruitTask;
import bradalor.tasks.EnergyBoostTask;
import bradalor.tasks.FarmListener;
import bradalor.tasks.RefillWateringCans;
import bradalor.tasks.HarvestPlantTask;
import bradalor.tasks.PlotTracker;
import bradalor.tasks.SkipTakenPatchTask;
import bradalor.tasks.PlantSeedsTask;
import bradalor.tasks.WalkToNextPatch;
import bradalor.tasks.WaterPlantTask;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.bradalor.overlay.TitheInfoBox;

import lombok.Getter;
import lombok.Setter;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.InventoryChanged;

@PluginDescriptor(
	name = "Squire Tithe Farm",
	description = "Automatically harvests and collects from Tithe Farm",
	enabledByDefault = false
)
public class SquireBradaLor extends SquirePlugin {

	@Inject private EventBus eventBus;
	@Inject private PlotTracker farmContext;
	@Inject private FarmListener farmListener;

	@Getter
	@Setter
	private int gricollersCanCharges = 1000;
	@Getter
	@Setter
	public int collected;

	@Inject private TitheInfoBox infoBox;
	@Inject private OverlayManager overlayManager;

	@Override
	protected void onStart() {
		eventBus.register(farmContext);
		eventBus.register(farmListener);
		overlayManager.add(infoBox);
		overlayManager.add(farmListener);
		collected = 0;
		gricollersCanCharges = 1000;
		farmContext.reset();
	}

	@Override
	protected void onStop() {
		eventBus.unregister(farmContext);
		eventBus.unregister(farmListener);
		overlayManager.remove(infoBox);
		overlayManager.remove(farmListener);
	}

	@Subscribe
	public void onInventoryChanged(InventoryChanged e) {
		if (e.getItemId() == 13426 || e.getItemId() == 13427 || e.getItemId() == 13428) {
			this.collected += 1;
		}
	}

	@Provides
	SquireTitheConfig provideConfig(ConfigManager configManager) {
		return configManager.getConfig(SquireTitheConfig.class);
	}

	@Override
	protected Class<?>[] tasks() {
		return new Class<?>[]{
			PlantSeedsTask.class,
			WaterPlantTask.class,
			HarvestPlantTask.class,
			WalkToNextPatch.class,
			RefillWateringCans.class,
			DepositFruitTask.class,
			CollectSeedsTask.class,
			EnergyBoostTask.class,
			ClearBlightedPlantsTask.class,
			BuyHerbBoxesTask.class,
			SkipTakenPatchTask.class
		};
	}
}
