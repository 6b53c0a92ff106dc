package gg.normetro.bradalor;

import bradalor.tasks.Option;
import bradalor.tasks.Rotation;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squiretithe")
public interface SquireTitheConfig extends Config {
	@ConfigItem(keyName = "rotation", name = "Rotation", description = "The order in which the patches are worked")
	default Rotation rotation() {
		return Rotation.ZIGZAG;
	}

	@ConfigItem(keyName = "fruit", name = "Fruit", description = "The fruit to grow")
	default Option fruit() {
		return Option.BEST_OPTION;
	}

	@ConfigItem(keyName = "buyHerbBoxes", name = "Buy herb boxes", description = "Spend the farm's points on herb boxes")
	default boolean buyHerbBoxes() {
		return false;
	}

	@ConfigItem(keyName = "depositFruitAt", name = "Deposit fruit at", description = "Deposit the fruit once more than this is held")
	default int depositFruitAt() {
		return 100;
	}

	@ConfigItem(keyName = "energyBoostAt", name = "Energy boost at", description = "Drink an energy boost below this run energy")
	default int energyBoostAt() {
		return 30;
	}
}
