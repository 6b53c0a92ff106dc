package bradalor.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.bradalor.SquireTitheConfig;
import gg.normetro.bradalor.example.TitheFarm;

import net.runelite.api.Skill;

import org.junit.jupiter.api.Test;

class OptionTest {
    @Test
    void bestOptionIsTheBestFruitThatTheFarmingLevelAllows() throws Exception {
        TitheFarm farm = new TitheFarm();
        SquireTitheConfig config = farm.injector.getInstance(SquireTitheConfig.class);
        assertEquals(Option.BEST_OPTION, config.fruit());

        farm.client.levels.put(Skill.FARMING, 40);
        assertEquals(ObjectKind.GOLOVANOVA, config.fruit().getKind());
        farm.client.levels.put(Skill.FARMING, 60);
        assertEquals(ObjectKind.BOLOGANO, config.fruit().getKind());
        farm.client.levels.put(Skill.FARMING, 80);
        assertEquals(ObjectKind.LOGAVANO, config.fruit().getKind());

        farm.set("fruit", Option.BOLOGANO);
        assertEquals(ObjectKind.BOLOGANO, config.fruit().getKind());
    }
}
