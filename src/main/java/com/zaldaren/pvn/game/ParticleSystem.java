package com.zaldaren.pvn.game;

/**
 * The pool of particles that explosions and fireworks take and give back.
 */
public class ParticleSystem {

	/**
	 * A fixed pool of 400 particles. init must run before any allocation.
	 */
	private static final int MAX_PARTICLES = 400;

	private static Particle[] particles;

	public static void init() {
		particles = new Particle[MAX_PARTICLES];
		for (int i = 0; i < MAX_PARTICLES; i++)
			particles[i] = new Particle();
	}

	// count free particles, or null when the pool has not that many
	public static Particle[] allocateParticles(int count) {
		// Allocation is all or nothing: when the pool is short, no particle is marked taken.
		Particle[] result = new Particle[count];
		int found = 0;
		for (int i = 0; i < MAX_PARTICLES && found < count; i++)
			if (particles[i].free)
				result[found++] = particles[i];
		if (found < count)
			return null;
		for (int i = 0; i < count; i++)
			result[i].free = false;
		return result;
	}

	/**
	 * Pass the same count that was allocated, so exactly those particles become free.
	 */
	public static void freeParticles(Particle[] used, int count) {
		for (int i = 0; i < count; i++)
			used[i].free = true;
	}
}
