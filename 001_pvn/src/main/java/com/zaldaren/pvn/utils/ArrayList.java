/*
 * Stores objects in a growable array with deferred removal: remove only records an index, and
 * clearDeleted later nulls those cells and shifts later elements down. Until then, removed
 * elements stay in place and still count in size.
 */
package com.zaldaren.pvn.utils;

public class ArrayList {
	private Object[] mArray;
	private int size;
	private int capacity = 32;
	
	private int[] deletedIndices;
	private int deletedCount;
	
	public ArrayList() {
		mArray = new Object[this.capacity];
		this.size = 0;
		deletedIndices = new int[32];
		deletedCount = 0;
	}
	
	/**
	 * Requested capacities below 1 become 8, and those above 128 become 128.
	 */
	public ArrayList(int capacity) {
		if (capacity < 1) {
			this.capacity = 8;
		} else {
			if (capacity > 128) {
				this.capacity = 128;
			} else {
				this.capacity = capacity;
			}
		}
		mArray = new Object[this.capacity];
		this.size = 0;
		deletedIndices = new int[32];
		deletedCount = 0;
	}
	
	public void add(Object object) {
		mArray[size] = object;
		size++;
		
		// Doubles once only one free slot is left: with capacity 32, the 31st add grows the array
		// to 64.
		if (size > capacity - 1) {
			capacity *= 2;
			Object [] tmpArray = new Object[capacity];
			for (int i = 0; i < mArray.length; i++) {
				tmpArray[i] = mArray[i];
			}
			mArray = tmpArray;
		}
	}
	
	public void remove(int index) {
		// An index that is already marked is ignored, so deletedCount never counts the same cell
		// twice.
		for (int i = 0; i < deletedCount; i++) {
			if (deletedIndices[i] == index) {
				return;
			}
		}
		if (deletedCount == deletedIndices.length) {
			int[] tmpArray = new int[deletedCount * 2];
			for (int i = 0; i < deletedCount; i++) {
				tmpArray[i] = deletedIndices[i];
			}
			deletedIndices = tmpArray;
		}
		deletedIndices[deletedCount] = index;
		deletedCount++;
	}
	
	public void remove(Object object) {
		int index = -1;
		// Matches with equals, unlike indexOf and getIndex, which compare by reference.
		for (int i = 0; i < mArray.length; i++) {
			if (mArray[i] != null) {
				if (mArray[i].equals(object)) {
					index = i;
					break;
				}
			}
		}
		if (index != -1) {
			remove(index);
		}
	}
	
	public int size() {
		return this.size;
	}
	
	public Object get(int index) {
		return mArray[index];
	}
	
	public int getIndex(Object object) {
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
		deletedCount = 0;
	}
	
	public void set(int index, Object object) {
		mArray[index] = object;
		// Storing null counts as a removal, so clearDeleted will close that gap.
		if (object == null) {
			remove(index);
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
	
	private void swap(int index1, int index2) {
		// Moves the element into the hole and empties its source, which becomes the next hole.
		mArray[index1] = mArray[index2];
		mArray[index2] = null;
	}
	
	private int findNext(int startIndex) {
		for (int i = startIndex; i < size; i++) {
			if (this.mArray[i] != null) {
				return i;
			}
		}
		return -1;
	}
	
	public void clearDeleted() {
		if (deletedCount > 0) {
			//need to nullify all cells
			for (int i = 0; i < deletedCount; i++) {
				mArray[deletedIndices[i]] = null;
			}
			//no compaction needed when every element was deleted
			if (deletedCount != size) {
				//need to shift everything
				for (int i = indexOf(null); i < size - deletedCount; i++) {
					// Each hole from the first null onward takes the next non-null element, so the
					// survivors fill the front in their old order.
					swap(i, findNext(i + 1));
				}
			}
			
			// Size only drops here.
			size -= deletedCount;
			deletedCount = 0;
		}
	}
}
