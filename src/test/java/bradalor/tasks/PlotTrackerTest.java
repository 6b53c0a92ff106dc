package bradalor.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.bradalor.example.TitheFarm;

import net.runelite.api.GameState;
import net.runelite.api.Player;
import net.runelite.api.events.GameStateChanged;

import org.junit.jupiter.api.Test;

class PlotTrackerTest {
    private static final int PLANT = 2291;
    private static final int WATER = 2293;

    @Test
    void everyPlantedPatchComesBackInItsTurnRoundAfterRound() throws Exception {
        TitheFarm farm = new TitheFarm();
        farm.enterFarm();
        Player local = farm.client.localPlayer;
        Patch[] rotation = farm.plotTracker.rotation().getPatches();
        for (Patch patch : rotation) {
            farm.put(patch, 27395);
            local.setWorldLocation(TitheFarm.beside(patch));
            farm.animate(local, PLANT);
        }

        for (int round = 0; round < 2; round++) {
            for (Patch patch : rotation) {
                farm.tick();
                assertEquals(patch, farm.plotTracker.getCurrentSpot());
                assertEquals(local, farm.plotTracker.getPlayersBySpot().get(patch));
                farm.animate(local, WATER);
            }
        }
    }

    @Test
    void aFarmPlantedBeforeAnyClaimStillGoesOnToTheNextPatch() throws Exception {
        TitheFarm farm = new TitheFarm();
        farm.enterFarm();
        for (Patch patch : Patch.values()) {
            farm.put(patch, 27395);
        }
        farm.animate(farm.client.localPlayer, WATER);
        assertEquals(Patch.PATCH_7, farm.plotTracker.getCurrentSpot());
    }

    @Test
    void leavingTheFarmOrLoggingOutStartsTheRotationAgain() throws Exception {
        TitheFarm farm = new TitheFarm();
        farm.enterFarm();
        farm.animate(farm.client.localPlayer, PLANT);
        farm.animate(farm.client.localPlayer, WATER);
        assertEquals(Patch.PATCH_7, farm.plotTracker.getCurrentSpot());

        farm.eventBus.post(new GameStateChanged(GameState.LOGIN_SCREEN));
        assertEquals(Patch.PATCH_1, farm.plotTracker.getCurrentSpot());
        assertEquals(0, farm.plotTracker.getPlayersBySpot().size());

        farm.animate(farm.client.localPlayer, WATER);
        farm.client.instanced = false;
        farm.tick();
        assertEquals(Patch.PATCH_1, farm.plotTracker.getCurrentSpot());
    }
}
