package org.a.b.a;

import java.util.List;

import org.a.b.a_2;

/**
 * A sink that keeps the items it receives so they can be read back.
 */
public interface ItemList extends ItemSink {
  /**
   * Access to all the items added to the sink.
   * 
   * @return list of the added items
   */
  List<a_2> getItems();
}
