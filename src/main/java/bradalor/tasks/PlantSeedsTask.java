package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.bradalor.SquireTitheConfig;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Planting seeds", priority = -1, blocking = true)
public class PlantSeedsTask extends FarmTask {
    private final SquireTitheConfig config;
    private final Client client;

    @Inject
    protected PlantSeedsTask(PlotTracker plotTracker, SquireTitheConfig config, Client client) {
        super(plotTracker);
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run() {
        if (!client.isInInstancedRegion()) {
            return false;
        }

        TileObject patch = plotTracker.findNearestAny((object) -> ObjectKind.forId(object.getId()) == ObjectKind.EMPTY);
        Item seed = Inventory.getFirst(config.fruit()::matches);

        if (patch == null || seed == null) {
            return false;
        }

        seed.useOn(patch);

        if (((GameObject) patch).getWorldArea().isInMeleeDistance(Players.getLocal().getWorldArea())) {
            sleep(2);
        }

        return true;
    }
}
