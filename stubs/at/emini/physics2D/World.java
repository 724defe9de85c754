/*
 * Stand-in for the emini Physics2D library (at.emini.physics2D), which no registry serves:
 * the world of bodies that the game steps with tick(). The simulation itself is handed on to
 * JBox2D (org.jbox2d); this class converts between pixels (FX) and JBox2D's metres, keeps the
 * emini rules (masses set on the shapes, elasticities multiplied, a fixed timestep) and after
 * each tick hands every touching pair of bodies to Body.getContact with the impulse of the tick.
 */
package at.emini.physics2D;

import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

import java.util.Hashtable;
import java.util.Vector;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Filter;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.FixtureDef;

public class World implements ContactListener
{
	/** pixels per JBox2D metre */
	static final float SCALE = 30f;

	/** emini impulses in mass * pixels per second: a panda at full speed makes the strongest hit */
	private static final float IMPULSE_UNIT = 0.2f;

	private static int timestepFX = FXUtil.divideFX(FXUtil.toFX(1), FXUtil.toFX(20));

	private final org.jbox2d.dynamics.World b2World = new org.jbox2d.dynamics.World(new Vec2(0, 0));
	private final Vector bodies = new Vector();
	private final Hashtable impulses = new Hashtable();
	private final Landscape landscape = new Landscape();
	private float dampingRotational;
	private int minX = Integer.MIN_VALUE;
	private int maxX = Integer.MAX_VALUE;

	public World()
	{
		b2World.setContactListener(this);
	}

	public static void setTimestepFX(int stepFX)
	{
		timestepFX = stepFX;
	}

	/** pixels per second squared */
	public void setGravity(FXVector gravity)
	{
		b2World.setGravity(new Vec2(gravity.xFX / fx(1) / SCALE, gravity.yFX / fx(1) / SCALE));
	}

	public void setDampingRotationalFX(int dampingFX)
	{
		dampingRotational = dampingFX / fx(1);
		for (int i = 0; i < bodies.size(); i++)
			((Body) bodies.elementAt(i)).b2.setAngularDamping(dampingRotational);
	}

	/** bodies that leave the area between these x coordinates no longer collide */
	public void setSimulationArea(int minX, int maxX)
	{
		this.minX = minX;
		this.maxX = maxX;
	}

	public Landscape getLandscape()
	{
		return landscape;
	}

	public void addBody(Body body)
	{
		BodyDef def = new BodyDef();
		def.type = body.dynamic ? BodyType.DYNAMIC : BodyType.STATIC;
		def.position.set(body.x / SCALE, body.y / SCALE);
		def.angle = body.angle;
		def.angularDamping = dampingRotational;
		def.userData = body;
		body.b2 = b2World.createBody(def);

		Shape shape = body.shape();
		FixtureDef fixture = new FixtureDef();
		float area;
		if (shape.corners == null)
		{
			CircleShape circle = new CircleShape();
			circle.m_radius = shape.radiusFX / fx(1) / SCALE;
			area = (float) Math.PI * circle.m_radius * circle.m_radius;
			fixture.shape = circle;
		}
		else
		{
			Vec2[] corners = new Vec2[shape.corners.length];
			for (int i = 0; i < corners.length; i++)
				corners[i] = new Vec2(shape.corners[i].xFX / fx(1) / SCALE, shape.corners[i].yFX / fx(1) / SCALE);
			PolygonShape polygon = new PolygonShape();
			polygon.set(corners, corners.length);
			area = 0;
			for (int i = 0; i < corners.length; i++)
				area += Vec2.cross(corners[i], corners[(i + 1) % corners.length]) / 2;
			fixture.shape = polygon;
		}
		// the body gets the mass of its shape
		fixture.density = Math.max(1, shape.getMass()) / Math.max(Math.abs(area), 0.0001f);
		fixture.friction = shape.friction / 100f;
		fixture.restitution = shape.elasticity / 100f;
		body.b2.createFixture(fixture);
		bodies.addElement(body);
		applyFilter(body);
	}

	static void applyFilter(Body body)
	{
		Filter filter = new Filter();
		filter.categoryBits = body.layers;
		filter.maskBits = body.interacting && !body.outside ? body.layers : 0;
		body.b2.getFixtureList().setFilterData(filter);
	}

	public void removeBody(Body body)
	{
		if (body.b2 == null)
			return;
		FXVector position = body.positionFX();
		body.x = position.xFX / fx(1);
		body.y = position.yFX / fx(1);
		body.angle = body.b2.getAngle();
		b2World.destroyBody(body.b2);
		body.b2 = null;
		body.resetContacts();
		bodies.removeElement(body);
	}

	public int getBodyCount()
	{
		return bodies.size();
	}

	public Body[] getBodies()
	{
		Body[] out = new Body[bodies.size()];
		bodies.copyInto(out);
		return out;
	}

	/** advances the simulation by one timestep, then reports the contacts */
	public void tick()
	{
		impulses.clear();
		b2World.step(timestepFX / fx(1), 8, 3);

		for (int i = 0; i < bodies.size(); i++)
		{
			Body body = (Body) bodies.elementAt(i);
			body.resetContacts();
			int x = body.positionFX().xAsInt();
			boolean outside = x < minX || x > maxX;
			if (outside != body.outside)
			{
				body.outside = outside;
				applyFilter(body);
			}
		}
		for (org.jbox2d.dynamics.contacts.Contact c = b2World.getContactList(); c != null; c = c.getNext())
		{
			if (!c.isTouching())
				continue;
			Body a = (Body) c.getFixtureA().getBody().getUserData();
			Body b = (Body) c.getFixtureB().getBody().getUserData();
			Float impulse = (Float) impulses.get(c);
			float value = impulse == null ? 0 : impulse.floatValue() * SCALE * IMPULSE_UNIT;
			Contact contact = new Contact((int) (value * fx(1)));
			a.contacts.put(b, contact);
			b.contacts.put(a, contact);
		}
		Body[] list = getBodies();
		for (int i = 0; i < list.length; i++)
		{
			for (int j = i + 1; j < list.length; j++)
			{
				if (list[i].contacts.containsKey(list[j]))
					list[i].getContact(list[j]);
			}
		}
	}

	// touching pairs are read from the contact list after the step
	public void beginContact(org.jbox2d.dynamics.contacts.Contact contact)
	{
	}

	public void endContact(org.jbox2d.dynamics.contacts.Contact contact)
	{
	}

	/** emini multiplies the elasticities of the two shapes */
	public void preSolve(org.jbox2d.dynamics.contacts.Contact contact, Manifold oldManifold)
	{
		Fixture a = contact.getFixtureA();
		Fixture b = contact.getFixtureB();
		contact.setRestitution(a.getRestitution() * b.getRestitution());
	}

	public void postSolve(org.jbox2d.dynamics.contacts.Contact contact, ContactImpulse impulse)
	{
		float sum = 0;
		for (int i = 0; i < impulse.count; i++)
			sum += impulse.normalImpulses[i];
		Float before = (Float) impulses.get(contact);
		impulses.put(contact, new Float(sum + (before == null ? 0 : before.floatValue())));
	}

	private static float fx(int value)
	{
		return FXUtil.toFX(value);
	}
}
