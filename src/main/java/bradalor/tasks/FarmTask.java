package bradalor.tasks;

import gg.normetro.client.plugins.fw.Task;

/**
 * A task that works the patches of the rotation that the PlotTracker follows.
 */
public abstract class FarmTask extends Task {
    protected final PlotTracker plotTracker;

    protected FarmTask(PlotTracker plotTracker) {
        this.plotTracker = plotTracker;
    }
}
