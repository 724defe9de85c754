package com.zaldaren.pvn.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class ArrayListTest {

    private static ArrayList filled(int count) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < count; i++)
            list.add("e" + i);
        return list;
    }

    @Test
    public void anEntryRemovedTwiceOrNulledAndRemovedGoesOnce() {
        // Removals are deferred until clearDeleted, so indexes do not shift: e2 is still at index
        // 2 after e1 is removed. Removing twice, or nulling and then removing, drops the entry
        // only once.
        ArrayList list = filled(4);
        list.remove("e1");
        list.remove("e1");
        list.set(2, null);
        list.remove(2);
        list.clearDeleted();
        assertEquals(2, list.size());
        assertEquals("e0", list.get(0));
        assertEquals("e3", list.get(1));
    }

    @Test
    public void manyRemovalsBeforeTheClearAllGo() {
        ArrayList list = filled(150);
        // The 70 removed and 70 nulled entries among the first 140 all go, leaving e140 to e149.
        for (int i = 0; i < 140; i += 2)
            list.remove(i);
        for (int i = 1; i < 140; i += 2)
            list.set(i, null);
        list.clearDeleted();
        assertEquals(10, list.size());
        assertEquals("e140", list.get(0));
        assertEquals("e149", list.get(9));
    }

    @Test
    public void clearDropsTheQueuedRemovals() {
        ArrayList list = filled(3);
        // clear drops the queued removal of index 1, so "b", added later at that index, stays.
        list.remove(1);
        list.clear();
        list.add("a");
        list.add("b");
        list.clearDeleted();
        assertEquals(2, list.size());
        assertEquals("b", list.get(1));
    }
}
