/*
 * Checks that the list from getItems reflects later adds, and that adding the same item twice
 * succeeds both times and keeps both entries.
 */
package org.a.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.a.b.a_2;
import org.junit.Test;

public class ArrayItemListTest {
	@Test
	public void keepsEveryItemInTheLiveList() {
		ArrayItemList list = new ArrayItemList();
		List<a_2> items = list.getItems();
		a_2 item = new a_2();
		assertTrue(list.add(item));
		assertTrue(list.add(item));
		assertEquals(Arrays.asList(item, item), items);
	}
}
