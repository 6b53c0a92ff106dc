/*
 * Checks the plug-in's task manager against the TitheFarm harness. On each tick the tasks run in
 * priority order: a non-blocking task lets later ones run, and a blocking task ends the tick. A
 * task's sleep leaves the following ticks empty. farm.tick() returns the interactions recorded
 * during that tick, so each assertion reads exactly what the tasks did.
 */
package gg.normetro.client.plugins.fw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bradalor.tasks.ClearBlightedPlantsTask;
import bradalor.tasks.Patch;

import gg.normetro.bradalor.example.TitheFarm;

import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class TaskManagerTest {
    @Test
    void tasksRunByPriorityUntilABlockingOneIsDoneAndSleepSkipsTicks() throws Exception {
        TitheFarm farm = new TitheFarm();
        farm.enterFarm();
        // the depositing task, first in priority, throws on its hidden strings with anything in the inventory
        farm.client.inventory.add(new Item(13423, "Golovanova seed", 100));
        // put returns the placed object, and its id@x,y toString form is how the interaction
        // records name it.
        String patch = farm.put(Patch.PATCH_1, 27383, TitheFarm.hidden(ClearBlightedPlantsTask.class, "lookupStrings", 1)).toString();

        // walking (50, blocking) ends the tick before clearing and planting
        farm.client.localPlayer.setWorldLocation(new WorldPoint(1814, 3470, 0));
        // Only the walk is recorded.
        assertEquals(1, farm.tick().size());
        assertEquals("Walking towards the next patch", farm.plugin.getManager().getCurrentTask());

        // beside the patch, clearing (priority 0) does not end the tick, planting (-1, blocking) does, and sleeps two ticks
        farm.client.localPlayer.setWorldLocation(TitheFarm.beside(Patch.PATCH_1));
        // The clearing interact passes a single null action, which the client's record prints as
        // [null].
        List<String> both = List.of("object " + patch + " interact [null]", "item 13423 used on " + patch);
        assertEquals(both, farm.tick());
        assertEquals("Planting seeds", farm.plugin.getManager().getCurrentTask());
        // This and the next tick are the two slept ticks, so nothing is recorded.
        assertEquals(List.of(), farm.tick());
        assertEquals(List.of(), farm.tick());
        // The records change nothing in the world, so the tick after the sleep repeats both
        // interactions.
        assertEquals(both, farm.tick());
    }
}
