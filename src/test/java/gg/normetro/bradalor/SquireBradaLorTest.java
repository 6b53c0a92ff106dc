/*
 * Drives the plug-in through the TitheFarm harness and checks three things it exposes: the
 * overlays it registers, the spot its plot tracker follows, and the lines its info box draws.
 * JUnit builds a new instance of the class for each test method, so each test gets its own farm
 * and no overlays or counts carry over. The overlay manager comes from the farm's injector, and
 * its list grows and shrinks as the plug-in starts and stops.
 */
package gg.normetro.bradalor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bradalor.tasks.Patch;

import gg.normetro.bradalor.overlay.TitheInfoBox;
import gg.normetro.bradalor.example.TitheFarm;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.unethicalite.api.events.InventoryChanged;

import org.junit.jupiter.api.Test;

class SquireBradaLorTest {
    private final TitheFarm farm = new TitheFarm();
    private final OverlayManager overlayManager = farm.injector.getInstance(OverlayManager.class);

    /**
     * Field initializers run inside this constructor, so any checked exception from new
     * TitheFarm() has to be declared here.
     */
    SquireBradaLorTest() throws Exception {
    }

    @Test
    void startJoinsTheTrackerAndOverlaysAndStopUndoesIt() throws Exception {
        farm.enterFarm();
        // Two overlays after entering, and none after stopPlugin below, show that starting and
        // stopping pair up.
        assertEquals(2, overlayManager.getOverlays().size());
        farm.animate(farm.client.localPlayer, 2293);
        // The tracker follows the local player's animation to PATCH_7 while the plug-in is still
        // registered on the bus.
        assertEquals(Patch.PATCH_7, farm.plotTracker.getCurrentSpot());

        // This unregisters the plug-in from the event bus before shutDown, so the animation and
        // inventory events below reach nothing.
        farm.pluginManager.stopPlugin(farm.plugin);
        assertEquals(0, overlayManager.getOverlays().size());
        farm.animate(farm.client.localPlayer, 2293);
        farm.eventBus.post(new InventoryChanged(13426));
        // An unchanged spot and a zero count prove that neither event was handled after stopping.
        assertEquals(Patch.PATCH_7, farm.plotTracker.getCurrentSpot());
        assertEquals(0, farm.plugin.getCollected());
    }

    @Test
    void theInfoBoxShowsTheTaskTheFruitCollectedTheRotationAndTheWaterCharges() {
        farm.enterFarm();
        // The (8) in this can's name is what the last checked line reports as 8 charges.
        farm.client.inventory.add(new Item(5340, "Watering can(8)", 1));
        farm.put(Patch.PATCH_1, 27384, "");
        farm.tick();
        for (int fruit : new int[]{13426, 13427, 13428}) {
            farm.eventBus.post(new InventoryChanged(fruit));
        }
        // This id is not one of the three fruit ids, and it leaves the count at 3.
        farm.eventBus.post(new InventoryChanged(13423));

        // The cast relies on the info box being the first overlay the plug-in adds.
        TitheInfoBox infoBox = (TitheInfoBox) overlayManager.getOverlays().get(0);
        // Rendering copies the panel's lines into getRendered and then clears the children, so
        // only getRendered still shows the frame.
        infoBox.render(new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB).createGraphics());
        // skip(1) passes over the first drawn entry, which is not cast to LineComponent, so index
        // 0 of right is the next line.
        List<String> right = infoBox.getPanelComponent().getRendered().stream().skip(1)
                .map(line -> ((LineComponent) line).getRight()).collect(Collectors.toList());
        // Indexes 2 and 3 hold the task and the fruit count; index 4 is not checked.
        assertEquals(List.of("Watering Plant", "3"), right.subList(2, 4));
        // Indexes 5 and 6 hold the rotation and the water charges.
        assertEquals(List.of("0", "8"), right.subList(5, 7));
    }
}
