package org.a.b.a;

import org.a.b.a_2;

/**
 * Interface to receive a stream of items.
 */
public interface ItemSink {
  /**
   * Add an item to the sink.
   * 
   * @param item item to be added
   * 
   * @return true if the item was accepted
   */
  boolean add(a_2 item);
}
