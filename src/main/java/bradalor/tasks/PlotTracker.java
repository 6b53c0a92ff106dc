package bradalor.tasks;

import gg.normetro.bradalor.SquireTitheConfig;
import gg.normetro.bradalor.SquireBradaLor;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Actor;
import net.runelite.api.ChatMessageType;
import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@Singleton
public class PlotTracker {
    static {
        initConstants();
        initStrings();
        wateringAnimation = PlotTracker.constants[5];
        plantAnimation = PlotTracker.constants[4];
        digAnimation = PlotTracker.constants[6];
    }

    private int index;
    private final Map<Patch, Player> playersBySpot;

    public Map<Patch, Player> getPlayersBySpot() {
        return playersBySpot;
    }

    private final SquireBradaLor farm;
    private final SquireTitheConfig config;

    @Inject
    public PlotTracker(SquireBradaLor farm, SquireTitheConfig config) {
        playersBySpot = new HashMap<>();
        index = -constants[1];

        this.farm = farm;
        this.config = config;
    }

    /**
     * Find the nearest object that matches the given predicate.
     *
     * @param filter the predicate to match
     * @param plotOffset the offset from the starting plot
     * @return the nearest object that matches the given predicate
     */
    public TileObject findNearest(Predicate<TileObject> filter, int plotOffset) {
        Patch[] patches = rotation().getPatches();
        int i = (index + plotOffset) % patches.length;
        return TileObjects.getNearest((object) ->
                patches[i].covers(object)
                        && filter.test(object)
        );
    }

    /**
     * Get the patch at the current position in the rotation.
     *
     * @return the patch at the current position in the rotation
     */
    public Patch getCurrentSpot() {
        Patch[] patches = rotation().getPatches();
        return patches[(index + constants[1]) % patches.length];
    }

    public void advance() {
        index = (index + constants[1]) % rotation().getPatches().length;

        Patch[] patches = rotation().getPatches();
        int i = (index + constants[1]) % patches.length;
        Patch spot = patches[i];

        if (
                !playersBySpot.containsKey(spot)
                        && TileObjects.getNearest(
                        (object) -> patches[i].covers(object)
                                && ObjectKind.forId(object.getId()) == ObjectKind.EMPTY
                ) == null
                        && (countEmptyPatches() > 0 || Stream.of(patches).anyMatch(playersBySpot::containsKey))
        ) {
            advance();
        }
    }

    public void reset() {
        index = config.rotation().getPatches().length - constants[1];
        playersBySpot.clear();
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        if (event.getType() != ChatMessageType.GAMEMESSAGE) {
            return;
        }

        String message = event.getMessage();
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged event) {
        Actor actor = event.getActor();

        if (actor.getAnimation() == plantAnimation) {
            for (Patch spot : Patch.values()) {
                if (TileObjects.getNearest(x -> spot.covers(x)
                        && x instanceof GameObject
                        && ((GameObject) x).getWorldArea().isInMeleeDistance(actor.getWorldLocation())) == null) {
                    continue;
                }

                playersBySpot.put(spot, (Player) actor);
                break;
            }
        }

        if (actor != Players.getLocal()) {
            return;
        }

        if (actor.getAnimation() != wateringAnimation && actor.getAnimation() != digAnimation) {
            return;
        }

        advance();
        farm.setGricollersCanCharges(farm.getGricollersCanCharges() - constants[1]);
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        if (!Static.getClient().isInInstancedRegion()) {
            reset();
            return;
        }
        for (Patch spot : Patch.values()) {
            if (TileObjects.getNearest((x) -> spot.covers(x) && ObjectKind.EMPTY == ObjectKind.forId(x.getId())) == null) {
                continue;
            }

            playersBySpot.remove(spot);
        }
    }

    @Subscribe
    public void onGameStateChanged(GameStateChanged event) {
        if (event.getGameState() != GameState.LOGGED_IN) {
            reset();
        }
    }

    /**
     * Find the nearest object in the current patch of the rotation whose kind matches the
     * configured fruit and which has the given action.
     *
     * @param action the action to match
     * @return the nearest matching object, or null if there is none
     */
    public TileObject findNearestWithAction(String action) {
        return findNearestAny(
                (object) ->
                            ObjectKind.forId(object.getId()) == config.fruit().getKind()
                            && object.hasAction(action)
        );
    }


    /**
     * Find the nearest object in the current patch of the rotation that matches the given predicate.
     *
     * @param filter the predicate to match
     * @return the nearest object that matches the given predicate
     */
    public TileObject findNearestAny(Predicate<TileObject> filter) {
        return findNearest( filter, constants[1]);
    }

    /**
     * Get the number of objects that match the current rotation and are of the empty kind.
     *
     * @return the number of objects that match the current rotation and are of the empty kind
     */
    public int countEmptyPatches() {
        return TileObjects.getAll(
                        target -> Stream.of(rotation().getPatches()).anyMatch(x -> x.covers(target))
                                && ObjectKind.forId(target.getId()) == ObjectKind.EMPTY)
                .size();
    }

    public int getWaterCharges() {
        if (Inventory.contains(constants[3])) {
            return farm.getGricollersCanCharges();
        }

        // each matching item counts by how far its id lies above constants[7] + 1
        return Inventory
                .getAll(item -> item
                        .getName()
                        .startsWith(strings[constants[2]]))
                .stream()
                .mapToInt(item -> Math.max(constants[2], item.getId() - constants[7] - constants[1]))
                .sum();
    }

    public int getRotationLength() {
        return rotation().getPatches().length;
    }

    public int getCurrentIndex() {
        Patch[] patches = rotation().getPatches();
        return (index + constants[1]) % patches.length;
    }

    public Rotation rotation() {
        return config.rotation();
    }

    static private final int plantAnimation;
    static private final int digAnimation;
    static private final int wateringAnimation;
    static private String[] strings;
    static private int[] constants;

    private static void initConstants() {
        constants = new int[8];
        constants[0] = -1;
        constants[1] = 1;
        constants[2] = 0;
        constants[3] = 13353;
        constants[4] = 2291;
        constants[5] = 2293;
        constants[6] = 830;
        constants[7] = 5331;
    }

    private static void initStrings() {
        strings = new String[constants[1]];
        strings["".length()] = decodeString(
                "",
                "");
    }

    private static String decodeString(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = "".length();
        char[] chars;
        int length = (chars = encoded.toCharArray()).length, index = "".length();
        while (index < length) {
            char c = chars[index];
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex += " ".length();
            index += " ".length();
        }
        return String.valueOf(decoded);
    }
}
