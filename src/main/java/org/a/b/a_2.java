package org.a.b;

/**
 * An item kept by the lists in org.a.b.a.
 */
public class a_2 {
}
