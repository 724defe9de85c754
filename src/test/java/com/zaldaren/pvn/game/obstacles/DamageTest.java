package com.zaldaren.pvn.game.obstacles;

import static org.junit.Assert.*;

import com.zaldaren.pvn.engine.GameHost;
import com.zaldaren.pvn.game.Box2d;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.LevelCompleteStat;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.pandas.PandaMini;
import com.zaldaren.pvn.game.pandas.PandaNormal;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DamageTest {

    private PhysicalGameObject panda = new PandaNormal();
    private PhysicalGameObject ground = new GameLandscape();
    private PhysicalGameObject obstacle = new ObstacleStone();

    @BeforeClass
    public static void host() throws Exception {
        GameHost.start();
    }

    @Before
    public void level() {
        GameHost.play(1, 1);
        panda.typeDinamicalObjects = 102;
        ground.typeDinamicalObjects = 101;
    }

    private static Obstacle last() {
        return (Obstacle) MyWorld.physicalGameObjects.get(MyWorld.physicalGameObjects.size() - 1);
    }

    private static Obstacle create(int type, String image) {
        Obstacle.createObstacle(type, 400, 100, 440, 100, 440, 140, 400, 140, image, 0);
        return last();
    }

    @Test
    public void woodCracksUnderAPandaAndBreaksUnderAHardHit() {
        Obstacle wood = create(ObstacleTypes.WOOD, "wood_rect1");
        assertEquals(2, wood.durability);
        wood.OnCollision(ground, 7);
        wood.OnCollision(obstacle, 11);
        assertEquals("the ground needs more than 7, obstacles more than 11", 2, wood.durability);
        wood.OnCollision(panda, 7);
        assertEquals(1, wood.durability);

        Obstacle other = create(ObstacleTypes.WOOD, "wood_rect1");
        other.OnCollision(panda, 16);
        assertEquals("a hard hit breaks it at once", 0, other.durability);
        other.OnCollision(new PandaMini(), 100);
        assertEquals(0, other.durability);
    }

    @Test
    public void glassTakesFourFifthsOfTheForceAndRubberNone() {
        Obstacle glass = create(ObstacleTypes.GLASS, "glass_rect1");
        glass.OnCollision(ground, 7);
        assertEquals(2, glass.durability);
        glass.OnCollision(panda, 7);
        assertEquals(1, glass.durability);

        Obstacle rubber = create(ObstacleTypes.RUBBER, "rubber_rect1");
        rubber.OnCollision(panda, 100);
        rubber.OnCollision(ground, 100);
        assertEquals(1, rubber.durability);
    }

    @Test
    public void aBrokenObstacleScoresItsDamageAndLeavesTheWorld() {
        Obstacle wood = create(ObstacleTypes.WOOD, "wood_rect1");
        LevelCompleteStat stat = (LevelCompleteStat) GameParameters.currentScenario.level.get(0);
        long statScore = stat.score;
        int obstacles = stat.obstacles;
        int score = MyWorld.score;

        wood.OnCollision(panda, 7);
        wood.update(30);
        assertEquals(score + 100, MyWorld.score);

        wood.OnCollision(panda, 7);
        wood.update(30);
        MyWorld.physicalGameObjects.clearDeleted();
        assertEquals(score + 200, MyWorld.score);
        assertEquals(obstacles + 1, stat.obstacles);
        assertTrue(stat.score > statScore + 200);
        assertEquals(-1, MyWorld.physicalGameObjects.indexOf(wood));
        assertNull(findBody(wood));
    }

    private static Object findBody(Obstacle o) {
        at.emini.physics2D.Body[] bodies = com.zaldaren.pvn.screens.GameScreen.world.getBodies();
        for (int i = 0; i < bodies.length; i++)
            if (bodies[i] == o.box2dId)
                return bodies[i];
        return null;
    }

    @Test
    public void dynamiteBlastsTheBodiesAroundIt() {
        Obstacle dynamite = create(ObstacleTypes.DYNAMITE, "dynamite_rect_yellow");
        Obstacle.createObstacle(ObstacleTypes.STONE, 450, 100, 490, 100, 490, 140, 450, 140, "stone_rect1", 0);
        Obstacle stone = last();
        dynamite.OnCollision(panda, 22);
        dynamite.update(30);
        MyWorld.physicalGameObjects.clearDeleted();
        assertTrue("the stone is thrown away from the blast", Box2d.getLinearVelocityX(stone.box2dId) > 100);
        assertTrue(MyWorld.gameObjects.size() > 0);
    }
}
