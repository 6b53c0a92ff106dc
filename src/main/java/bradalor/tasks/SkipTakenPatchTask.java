package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Player;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Skipping taken patch", priority = 60, blocking = true)
public class SkipTakenPatchTask extends FarmTask {

    @Inject
    protected SkipTakenPatchTask(PlotTracker plotTracker) {
        super(plotTracker);
    }

    @Override
    public boolean run() {
        Player planter = plotTracker.getPlayersBySpot().get(plotTracker.getCurrentSpot());

        // Free, or planted by us
        if (planter == null || planter == Players.getLocal()) {
            return false;
        }

        plotTracker.advance();
        return true;
    }
}
