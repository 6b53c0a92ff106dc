package bradalor.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.bradalor.example.TitheFarm;

import java.util.List;

import net.runelite.api.ChatMessageType;
import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.widgets.Widget;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.magic.SpellBook;

import org.junit.jupiter.api.Test;

class TasksTest {
    private final TitheFarm farm = new TitheFarm();

    TasksTest() throws Exception {
    }

    private <T extends Task> T task(Class<T> type) {
        return type.cast(farm.plugin.getManager().getTasks().stream().filter(type::isInstance).findFirst().orElseThrow());
    }

    @Test
    void gettingSeedsAtTheTableThenLeavingThroughTheDoor() throws Exception {
        farm.set("fruit", Option.BOLOGANO);
        assertTrue(task(CollectSeedsTask.class).run());
        assertEquals(List.of(), farm.client.interactions);

        TileObject table = new TileObject(1, TitheFarm.hidden(CollectSeedsTask.class, "strings", 2), new WorldPoint(1800, 3500, 0));
        TileObject door = new TileObject(2, TitheFarm.hidden(CollectSeedsTask.class, "strings", 0), new WorldPoint(1805, 3500, 0));
        farm.client.objects.add(table);
        farm.client.objects.add(door);

        assertEquals(List.of("object " + table + " interact [null]"), farm.tick());
        farm.client.viewingOptions = true;
        assertEquals(List.of("dialog choose option 2"), farm.tick());
        farm.client.enterInputOpen = true;
        assertEquals(List.of("dialog enter amount 10000"), farm.tick());

        farm.client.inventory.add(new Item(13424, "Bologano seed", 10000));
        assertEquals(List.of("object " + door + " interact [null]"), farm.tick());
        assertEquals("Getting new seeds", farm.plugin.getManager().getCurrentTask());
    }

    @Test
    void gettingSeedsStaysInTheFarmWithTheChosenFruitsSeeds() {
        farm.set("fruit", Option.BOLOGANO);
        farm.enterFarm();
        farm.client.inventory.add(new Item(13424, "Bologano seed", 100));
        assertFalse(task(CollectSeedsTask.class).run());
    }

    @Test
    void walkingToTheNextPatchPicksATileBesideIt() {
        farm.enterFarm();
        farm.client.localPlayer.setWorldLocation(new WorldPoint(1814, 3470, 0));
        assertEquals(List.of("toggle run", "walk to " + new WorldPoint(1814, 3496, 0)), farm.tick());
        assertTrue(farm.client.runEnabled);

        for (int i = 0; i < 12; i++) {
            farm.plotTracker.advance();
        }
        assertEquals(Patch.PATCH_13_SOUTH, farm.plotTracker.getCurrentSpot());
        assertEquals(List.of("walk to " + new WorldPoint(1816, 3479, 0)), farm.tick());

        farm.client.localPlayer.setWorldLocation(TitheFarm.beside(Patch.PATCH_13_SOUTH));
        assertEquals(List.of(), farm.tick());
    }

    @Test
    void wateringThePlantOnTheCurrentPatchNeedsACan() throws Exception {
        farm.enterFarm();
        GameObject plant = farm.put(Patch.PATCH_1, 27384, TitheFarm.hidden(WaterPlantTask.class, "STRINGS", 0));
        assertEquals(List.of(), farm.tick());

        farm.client.inventory.add(new Item(5340, "Watering can(8)", 1));
        assertEquals(List.of("object " + plant + " interact []"), farm.tick());
        assertEquals("Watering Plant", farm.plugin.getManager().getCurrentTask());
    }

    @Test
    void clearingTheBlightedPlantOnTheCurrentPatch() throws Exception {
        farm.enterFarm();
        farm.put(Patch.PATCH_7, 27385, TitheFarm.hidden(ClearBlightedPlantsTask.class, "lookupStrings", 1));
        assertEquals(List.of(), farm.tick());

        GameObject blighted = farm.put(Patch.PATCH_1, 27385, TitheFarm.hidden(ClearBlightedPlantsTask.class, "lookupStrings", 1));
        assertEquals(List.of("object " + blighted + " interact [null]"), farm.tick());
    }

    @Test
    void refillingTheCansOnceEveryPatchIsEmpty() throws Exception {
        farm.enterFarm();
        TileObject barrel = new TileObject(5, TitheFarm.hidden(RefillWateringCans.class, "strings", 0), new WorldPoint(1813, 3500, 0));
        farm.client.objects.add(barrel);
        farm.client.inventory.add(new Item(5331, "Watering can", 1));
        farm.put(Patch.PATCH_1, 27384);
        assertFalse(task(RefillWateringCans.class).run());

        farm.put(Patch.PATCH_1, 27383);
        assertEquals(List.of("item 5331 used on " + barrel), farm.tick());
        farm.client.castableSpells.add(SpellBook.Lunar.HUMIDIFY);
        assertEquals(List.of("cast HUMIDIFY"), farm.tick());
    }

    @Test
    void gricollersCanChargesAreBackTo1000OnTheRefill() throws Exception {
        farm.plugin.setGricollersCanCharges(10);
        farm.eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, TitheFarm.hidden(RefillWateringCans.class, "strings", 1)));
        assertEquals(1000, farm.plugin.getGricollersCanCharges());

        farm.plugin.setGricollersCanCharges(10);
        farm.animate(farm.client.localPlayer, 832);
        assertEquals(1000, farm.plugin.getGricollersCanCharges());
    }

    @Test
    void buyingHerbBoxesWithEnoughPointsThenWaitingForTheNextRound() throws Exception {
        farm.set("buyHerbBoxes", true);
        farm.client.varbits.put(4893, 30);
        NPC trader = new NPC(TitheFarm.hidden(BuyHerbBoxesTask.class, "lookupStrings", 2), new WorldPoint(1800, 3500, 0));
        farm.client.npcs.add(trader);
        assertEquals(List.of("npc " + trader + " interact [null]"), farm.tick());

        Widget shop = new Widget(0xEC0007);
        farm.client.widgets.put(shop.getId(), shop);
        assertEquals(List.of("widget 15466503 interact 4 57 4 15466503"), farm.tick());

        farm.client.varbits.put(4893, 29);
        assertFalse(task(BuyHerbBoxesTask.class).run());
        farm.client.varbits.put(4893, 100);
        assertFalse(task(BuyHerbBoxesTask.class).run());
        farm.client.instanced = true;
        assertFalse(task(BuyHerbBoxesTask.class).run());
        farm.client.instanced = false;
        assertTrue(task(BuyHerbBoxesTask.class).run());
    }

    @Test
    void plantingTheChosenFruitsSeedOnTheEmptyPatch() {
        farm.set("fruit", Option.BOLOGANO);
        farm.enterFarm();
        farm.client.inventory.add(new Item(13423, "Golovanova seed", 100));
        assertFalse(task(PlantSeedsTask.class).run());

        farm.client.inventory.add(new Item(13424, "Bologano seed", 100));
        assertTrue(task(PlantSeedsTask.class).run());
        assertEquals("item 13424 used on 27383@1811,3496", farm.client.interactions.get(0));
    }

    @Test
    void skippingAPatchThatAnotherPlayerPlanted() {
        farm.enterFarm();
        farm.put(Patch.PATCH_1, 27384);
        farm.animate(farm.client.localPlayer, 2291);
        assertFalse(task(SkipTakenPatchTask.class).run());

        Player other = new Player("Other", TitheFarm.beside(Patch.PATCH_1));
        farm.animate(other, 2291);
        assertTrue(task(SkipTakenPatchTask.class).run());
        assertEquals(Patch.PATCH_7, farm.plotTracker.getCurrentSpot());
    }

    @Test
    void theProgressOverlayTracksEachPlantAnewAtEveryStage() throws Exception {
        FarmListener listener = (FarmListener) farm.injector.getInstance(OverlayManager.class).getOverlays().get(1);
        farm.enterFarm();
        GameObject seedling = farm.put(Patch.PATCH_1, 27395);
        farm.tick();
        TrackedObject tracked = listener.getTracked().get(Patch.PATCH_1);
        assertSame(seedling, tracked.getObject());
        assertEquals(ObjectKind.BOLOGANO, tracked.getKind());
        farm.tick();
        assertSame(tracked, listener.getTracked().get(Patch.PATCH_1));

        farm.put(Patch.PATCH_1, 27396);
        farm.tick();
        assertNotSame(tracked, listener.getTracked().get(Patch.PATCH_1));
        farm.put(Patch.PATCH_1, 27383);
        farm.tick();
        assertEquals(0, listener.getTracked().size());
    }

    @Test
    void depositingWaitsUntilEveryPatchIsEmpty() {
        farm.enterFarm();
        farm.put(Patch.PATCH_3, 27384);
        farm.client.inventory.add(new Item(13426, "Golovanova fruit", 101));
        assertFalse(task(DepositFruitTask.class).run());
    }

    @Test
    void noEnergyBoostOutsideTheFarm() {
        farm.client.runEnergy = 0;
        farm.client.inventory.add(new Item(12625, "Stamina potion(4)", 1));
        assertFalse(task(EnergyBoostTask.class).run());
        assertEquals(List.of(), farm.client.interactions);
    }
}
