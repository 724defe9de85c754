package com.zaldaren.pvn.game.obstacles;

import static org.junit.Assert.*;

import com.zaldaren.pvn.engine.GameHost;
import com.zaldaren.pvn.game.Box2d;
import com.zaldaren.pvn.game.GameParameters;
import com.zaldaren.pvn.game.LevelCompleteStat;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.game.PhysicalGameObject;
import com.zaldaren.pvn.game.pandas.PandaExplode;
import com.zaldaren.pvn.game.pandas.PandaMini;
import com.zaldaren.pvn.game.pandas.PandaNormal;
import com.zaldaren.pvn.screens.GameScreen;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DamageTest {

    /**
     * JUnit makes these anew for every test. Their types are set in the setup before each test.
     */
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
        // sstatic is static and applies to every obstacle created, so it is reset in case a test
        // left it on.
        Obstacle.sstatic = false;
    }

    private static Obstacle last() {
        return (Obstacle) MyWorld.physicalGameObjects.get(MyWorld.physicalGameObjects.size() - 1);
    }

    private static Obstacle create(int type, String image) {
        // A 40 x 40 square with its top-left corner at (400, 100).
        Obstacle.createObstacle(type, 400, 100, 440, 100, 440, 140, 400, 140, image, 0);
        return last();
    }

    @Test
    public void woodCracksUnderAPandaAndBreaksUnderAHardHit() {
        Obstacle wood = create(ObstacleTypes.WOOD, "wood_rect1");
        assertEquals(2, wood.durability);
        // Neither hit is above its threshold, so both leave the durability unchanged.
        wood.OnCollision(ground, 7);
        wood.OnCollision(obstacle, 11);
        assertEquals("the ground needs more than 7, obstacles more than 11", 2, wood.durability);
        wood.OnCollision(panda, 7);
        assertEquals(1, wood.durability);

        Obstacle other = create(ObstacleTypes.WOOD, "wood_rect1");
        other.OnCollision(panda, 16);
        assertEquals("a hard hit breaks it at once", 0, other.durability);
        // A broken obstacle takes no more damage, and its durability does not go below 0.
        other.OnCollision(new PandaMini(), 100);
        assertEquals(0, other.durability);
    }

    @Test
    public void glassTakesFourFifthsOfTheForceAndRubberNone() {
        Obstacle glass = create(ObstacleTypes.GLASS, "glass_rect1");
        // Glass takes no damage from the ground at a force of 7, but a panda at 7 takes one point.
        glass.OnCollision(ground, 7);
        assertEquals(2, glass.durability);
        glass.OnCollision(panda, 7);
        assertEquals(1, glass.durability);

        Obstacle rubber = create(ObstacleTypes.RUBBER, "rubber_rect1");
        rubber.OnCollision(panda, 100);
        rubber.OnCollision(ground, 100);
        // Rubber keeps its durability whatever the force.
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
        // Each point of durability lost scores 100.
        assertEquals(score + 100, MyWorld.score);

        wood.OnCollision(panda, 7);
        wood.update(30);
        MyWorld.physicalGameObjects.clearDeleted();
        assertEquals(score + 200, MyWorld.score);
        assertEquals(obstacles + 1, stat.obstacles);
        // Breaking adds the obstacle's own score to the level on top of the damage points.
        assertTrue(stat.score > statScore + 200);
        // clearDeleted takes the obstacle out of the list and its body out of the world.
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
        // The stone lies right of the dynamite, so the blast throws it right at more than 100.
        assertTrue("the stone is thrown away from the blast", Box2d.getLinearVelocityX(stone.box2dId) > 100);
        assertTrue(MyWorld.gameObjects.size() > 0);
    }

    @Test
    public void everyBrokenObstacleAddsItsScoreToTheLevel() {
        int[] types = { ObstacleTypes.STONE, ObstacleTypes.CLAY, ObstacleTypes.GLASS, ObstacleTypes.DYNAMITE };
        String[] images = { "stone_rect1", "clay_rect1", "glass_rect1", "dynamite_rect_yellow" };
        // The level must gain the change in the world score plus the obstacle's own score, for
        // example 5000 for dynamite.
        int[] scores = { 200, 50, 50, 5000 };
        LevelCompleteStat stat = (LevelCompleteStat) GameParameters.currentScenario.level.get(0);
        for (int i = 0; i < types.length; i++) {
            Obstacle obstacle = create(types[i], images[i]);
            long statScore = stat.score;
            int score = MyWorld.score;
            obstacle.onDestroy = true;
            obstacle.update(30);
            assertEquals(images[i], MyWorld.score - score + scores[i], stat.score - statScore);
        }
    }

    // queues the blast's hits, then lets the bodies take them
    private static void takeHits() {
        // The hits queued by the blast are only taken while this flag is set.
        MyWorld.OnStartCheckCollision = true;
        GameScreen.world.collisionSystem.update(0);
    }

    @Test
    public void aBlastHitsTheClosestBodiesAndThrowsAllAway() {
        // A 200 x 200 block centred on (400, 100). The boxes below sit just right of it, high
        // above it, and above left.
        Obstacle.createObstacle(ObstacleTypes.DYNAMITE, 300, 0, 500, 0, 500, 200, 300, 200, "dynamite_rect_yellow", 0);
        Obstacle dynamite = last();
        Obstacle.createObstacle(ObstacleTypes.WOOD, 510, 90, 530, 90, 530, 110, 510, 110, "wood_rect1", 0);
        Obstacle close = last();
        Obstacle.createObstacle(ObstacleTypes.WOOD, 420, -110, 440, -110, 440, -90, 420, -90, "wood_rect1", 0);
        Obstacle steep = last();
        Obstacle.createObstacle(ObstacleTypes.WOOD, 240, -40, 260, -40, 260, -20, 240, -20, "wood_rect1", 0);
        Obstacle aboveLeft = last();
        // Run after all the bodies exist, so the collision system knows the ones just created.
        GameScreen.world.collisionSystem.init();
        dynamite.onDestroy = true;
        dynamite.update(30);
        takeHits();
        assertTrue("the closest body is hit too", close.durability < 2);
        assertTrue("a body high above is not drawn in", Box2d.getLinearVelocityX(steep.box2dId) >= 0);
        assertTrue(Box2d.getLinearVelocityY(steep.box2dId) < 0);
        assertTrue(Box2d.getLinearVelocityX(aboveLeft.box2dId) < 0);
        assertTrue("up and away", Box2d.getLinearVelocityY(aboveLeft.box2dId) < 0);
    }

    @Test
    public void anExplodingPandaHitsTheBodiesNearItAndLeavesTheLevel() {
        PandaExplode.createPanda(600, 100);
        PandaExplode exploding = (PandaExplode) MyWorld.playerPanda;
        Obstacle.createObstacle(ObstacleTypes.WOOD, 630, 90, 650, 90, 650, 110, 630, 110, "wood_rect1", 0);
        Obstacle close = last();
        GameScreen.world.collisionSystem.init();
        exploding.explosionAbility();
        takeHits();
        assertTrue(close.durability < 2);
        // After its blast the panda is moved out of the level, to (500, -100).
        assertEquals(500, Box2d.getCenterX(exploding.box2dId), 1);
        assertEquals(-100, Box2d.getCenterY(exploding.box2dId), 1);
    }

    @Test
    public void roundObstaclesTakeTheirImageAndTheStaticFlag() {
        Obstacle.createObstacle(ObstacleTypes.WOOD, 400, 100, 20, "wood_circle2");
        assertEquals("wood_circle2", last().imageName);
        // The flag applies to the next obstacle created and is cleared right after, so later
        // obstacles stay dynamic.
        Obstacle.sstatic = true;
        Obstacle.createObstacle(ObstacleTypes.CLAY, 400, 100, 20, "clay_circle1");
        Obstacle.sstatic = false;
        assertTrue(last().isStatic);
    }
}
