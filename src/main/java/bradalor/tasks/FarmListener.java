package bradalor.tasks;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.EnumMap;
import java.util.Map;

import net.runelite.api.GameObject;
import net.runelite.api.Point;
import net.runelite.api.TileObject;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.ui.overlay.Overlay;
import net.unethicalite.api.entities.TileObjects;

/**
 * Tracks the plant on each patch, and draws how far it has grown since its last stage.
 */
public class FarmListener extends Overlay {
    private final Map<Patch, TrackedObject> tracked = new EnumMap<>(Patch.class);

    public Map<Patch, TrackedObject> getTracked() {
        return tracked;
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        for (Patch patch : Patch.values()) {
            TileObject plant = TileObjects.getNearest((object) -> patch.covers(object)
                    && object instanceof GameObject
                    && ObjectKind.forId(object.getId()) != null
                    && ObjectKind.forId(object.getId()) != ObjectKind.EMPTY);

            if (plant == null) {
                tracked.remove(patch);
            } else if (!tracked.containsKey(patch) || tracked.get(patch).getObject() != plant) {
                tracked.put(patch, new TrackedObject(patch, ObjectKind.forId(plant.getId()), (GameObject) plant));
            }
        }
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        for (TrackedObject object : tracked.values()) {
            Point point = object.getObject().getCanvasLocation();
            graphics.setColor(Color.GREEN);
            graphics.drawOval(point.getX() - 8, point.getY() - 8, 16, 16);
            graphics.fillArc(point.getX() - 8, point.getY() - 8, 16, 16, 90, (int) (-360 * object.getProgress()));
        }
        return null;
    }
}
