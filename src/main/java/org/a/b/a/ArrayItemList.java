package org.a.b.a;

import java.util.ArrayList;
import java.util.List;

import org.a.b.a_2;

/**
 * A simple ItemSink that keeps the items in an array list. The items can be easily accessed afterwards.
 */
public final class ArrayItemList implements ItemList {
  // not synchronized, since will not be multi-thread environment
  private final List<a_2> items = new ArrayList<>();

  /**
   * Every item is accepted, including duplicates, so the result is always true.
   */
  @Override
  public final boolean add(a_2 item) {
    items.add(item);

    return true;
  }

  @Override
  public final List<a_2> getItems() {
    // Returns the live backing list, so later adds show up in lists already handed out.
    return items;
  }
}
