package bradalor.tasks;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.client.Static;

/**
 * The fruit to grow; BEST_OPTION grows the best one that the player's Farming level allows.
 */
public enum Option {
    GOLOVANOVA,
    BOLOGANO,
    LOGAVANO,
    BEST_OPTION;

    /**
     * Get the kind of plant this option grows.
     *
     * @return the kind of plant
     */
    public ObjectKind getKind() {
        switch (OptionSwitchMap.ordinals[ordinal()]) {
            case 1:
                return ObjectKind.GOLOVANOVA;
            case 2:
                return ObjectKind.BOLOGANO;
            case 3:
                return ObjectKind.LOGAVANO;
            default:
                int level = Static.getClient().getRealSkillLevel(Skill.FARMING);
                ObjectKind best = ObjectKind.GOLOVANOVA;
                for (ObjectKind kind : ObjectKind.values()) {
                    if (kind != ObjectKind.EMPTY && kind.levelRequired <= level) {
                        best = kind;
                    }
                }
                return best;
        }
    }

    /**
     * Get the seed this option plants; its ordinal is its option at the seed table.
     *
     * @return the kind of plant whose seed is planted
     */
    public ObjectKind getSeedType() {
        return getKind();
    }

    /**
     * Get what this option harvests; its name is the fruit's item name.
     *
     * @return the kind of plant whose fruit is harvested
     */
    public ObjectKind getHarvest() {
        return getKind();
    }

    /**
     * Is the item this option's seed?
     *
     * @param item the item to check
     * @return true if the item is the seed of this option's fruit
     */
    public boolean matches(Item item) {
        return item.getId() == getKind().seedId;
    }
}
