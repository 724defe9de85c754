package com.zaldaren.pvn.game.obstacles;

/**
 * A gift box: it breaks into fireworks (ParticleExplosion).
 */
public class ObstacleBox extends Obstacle {
}
