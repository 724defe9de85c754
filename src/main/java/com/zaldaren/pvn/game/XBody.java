/*
 * Physics body that reports a collision to CollisionSystem when contact with another body begins.
 * It remembers each body it has touched, with a counter that getContact sets to -1 and check()
 * raises by one. A known body triggers OnCollision again only when its counter is above 1, that
 * is, after three check() calls with no contact in between.
 */
package com.zaldaren.pvn.game;

import at.emini.physics2D.Body;
import at.emini.physics2D.Contact;
import at.emini.physics2D.Shape;

import java.util.Vector;

public class XBody extends Body 
{
    private Vector bodies = new Vector(); 
    /**
     * One counter per entry of bodies, at the same index.
     */
    private int[] flags = new int[100]; 
    private PhysicalGameObject parentObject; 

    public XBody(int x, int y, Shape polygon, boolean borderTest) 
    { 
        super(x, y, polygon, borderTest); 
    } 
    
    protected Contact getContact(Body body) 
    { 
        Contact gnc = super.getContact(body); 
        if (gnc == null) return null; 
            
        int j = bodies.indexOf(body); 
            
        if (j == -1) 
        { 
            bodies.addElement(body); 
            flags[bodies.size()-1] = -1; 
            CollisionSystem.OnCollision(this, body, gnc.getImpulseContact1FX()); 
        } 
        else 
        {
            if (flags[j] > 1) CollisionSystem.OnCollision(this, body, gnc.getImpulseContact1FX());
            flags[j] = -1; 
        }
        return gnc; 
    } 

        
    public void check() 
    { 
        for(int i = 0; i<bodies.size(); i++) 
        { 
            flags[i]++; 
        } 
    } 
        
    public void setParent(PhysicalGameObject p) 
    { 
        parentObject = p; 
    } 
        
    public PhysicalGameObject getParent() 
    { 
        return parentObject; 
    } 
    
    public void clearContacts() 
    { 
        resetContacts(); 
    } 
}
