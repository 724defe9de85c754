/*
 * Stand-in for the emini Physics2D library (at.emini.physics2D), which no registry serves:
 * a contact between two bodies after the last World.tick(), with the impulse that resolved it.
 */
package at.emini.physics2D;

public class Contact
{
	private final int impulseFX;

	Contact(int impulseFX)
	{
		this.impulseFX = impulseFX;
	}

	/** impulse of the contact (see World.IMPULSE_UNIT), FX */
	public int getImpulseContact1FX()
	{
		return impulseFX;
	}
}
