/*
 * Growable object list whose removals are deferred: remove only queues an index. The element stays
 * in place, and is still counted by size, until clearDeleted nulls every queued slot and slides
 * the remaining elements down. get and set touch the backing array directly, so indices stay
 * stable while items are marked for removal.
 */
package com.zaldaren.pvn.utils;

public class ArrayList {
    private Object[] mArray;
    private int size;
    private int capacity = 32;

    // indices queued for removal by clearDeleted()
    private int[] nArray = new int[64];
    private int isize;


    public ArrayList() {
        mArray = new Object[capacity];
        size = 0;
        isize = 0;
    }

    /**
     * Clamps the starting capacity: zero or a negative value gives 8, and anything over 128 gives
     * 128.
     */
    public ArrayList(int mCap) {
        if (mCap < 1)
            capacity = 8;
        else if (mCap > 128)
            capacity = 128;
        else
            capacity = mCap;

        mArray = new Object[capacity];
        size = 0;

    }

    public void add(Object mObject) {
        mArray[size] = mObject;
        size++;

        // Grows as soon as size reaches capacity, so slot size is always free for the next add;
        // for example, the 32nd add to a default list makes capacity 64.
        if (size > capacity - 1) {
            capacity *= 2;
            Object[] tmpArray = new Object[capacity];
            for (int i = 0; i < mArray.length; i++)
                tmpArray[i] = mArray[i];
            mArray = tmpArray;
        }
    }

    // only marks the index, once; the element is dropped in clearDeleted()
    public void remove(int k) {
        // A duplicate index is ignored; otherwise clearDeleted would subtract it from size twice.
        for (int i = 0; i < isize; i++)
            if (nArray[i] == k)
                return;
        if (isize == nArray.length) {
            int[] tmpArray = new int[isize * 2];
            for (int i = 0; i < isize; i++)
                tmpArray[i] = nArray[i];
            nArray = tmpArray;
        }
        nArray[isize] = k;
        isize += 1;
    }

    /**
     * Matches with equals, queues only the first hit, and does nothing if there is no match.
     */
    public void remove(Object object) {
        int k = -1;

        for (int i = 0; i < mArray.length; i++) {
            if (mArray[i] != null) {
                if (mArray[i].equals(object)) {

                    k = i;
                    break;
                }
            }
        }

        if (k != -1)
            remove(k);

    }

    public int size() {

        return size;
    }

    public Object get(int i) {

        return mArray[i];
    }

    public int getIndex(Object object) {
        // Compares by identity and scans the whole backing array, not just the first size slots.
        for (int i = 0; i < mArray.length; i++) {
            if (mArray[i] == object) {
                return i;
            }
        }
        return -1;
    }

    public void clear() {
        for (int i = 0; i < size; i++) {
            mArray[i] = null;
        }
        size = 0;
        isize = 0;
    }

    public void set(int i, Object object) {
        if (i >= 0 && i < mArray.length) {
            mArray[i] = object;
            if (object == null)
                remove(i);
        }
    }

    public int indexOf(Object object) {
        for (int i = 0; i < mArray.length; i++) {
            if (mArray[i] == object) {
                return i;
            }
        }

        return -1;
    }

    private void swap(int a, int b) {
        mArray[a] = mArray[b];
        mArray[b] = null;
    }

    private int findNext(int k) {
        for (int i = k; i < size; i++) {
            if (mArray[i] != null) {
                return i;
            }
        }
        return -1;
    }

    // nulls the queued entries and shifts the remaining ones to the front
    public void clearDeleted() {
        if (isize <= 0)
            return;

        for (int i = 0; i < isize; i++) {
            mArray[nArray[i]] = null;
        }

        if (isize != size) {
            // For example, [A,B,C,D,E] with index 1 queued becomes [A,null,C,D,E]; i then runs
            // from 1 to 3, moving C, D and E one slot left, and size drops to 4.
            for (int i = indexOf(null); i < size - isize; i++) {
                swap(i, findNext(i + 1));
            }
        }

        size -= isize;
        isize = 0;
    }
}
