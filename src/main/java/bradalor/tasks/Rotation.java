package bradalor.tasks;

import static bradalor.tasks.Patch.*;

/**
 * The orders in which the patches are worked.
 */
public enum Rotation {
    ZIGZAG(PATCH_1, PATCH_7, PATCH_2, PATCH_8, PATCH_3, PATCH_9, PATCH_4, PATCH_10, PATCH_5, PATCH_11, PATCH_6, PATCH_12,
            PATCH_13_SOUTH);

    private final Patch[] patches;

    Rotation(Patch... patches) {
        this.patches = patches;
    }

    public Patch[] getPatches() {
        return patches;
    }
}
