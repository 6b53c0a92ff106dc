package bradalor.tasks;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;

/**
 * The tithe patches of the farm, each 3x3 tiles from its south-west tile. PATCH_1 to PATCH_6 run down the
 * west side of a lane two tiles wide, PATCH_7 to PATCH_12 down its east side, and PATCH_13_SOUTH stands
 * south of its end.
 */
public enum Patch {
    PATCH_1(1811, 3496),
    PATCH_2(1811, 3493),
    PATCH_3(1811, 3490),
    PATCH_4(1811, 3487),
    PATCH_5(1811, 3484),
    PATCH_6(1811, 3481),
    PATCH_7(1816, 3496),
    PATCH_8(1816, 3493),
    PATCH_9(1816, 3490),
    PATCH_10(1816, 3487),
    PATCH_11(1816, 3484),
    PATCH_12(1816, 3481),
    PATCH_13_SOUTH(1814, 3476);

    private final WorldArea area;

    Patch(int x, int y) {
        this.area = new WorldArea(x, y, 3, 3, 0);
    }

    public WorldArea getArea() {
        return area;
    }

    /**
     * Is the object standing on this patch?
     *
     * @param object the object to check
     * @return true if the object stands on this patch
     */
    public boolean covers(TileObject object) {
        return area.contains(object.getWorldLocation());
    }
}
