/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.control;

/** One value of a view's variables. */
public class Value {
  private final Object object;

  Value(Object object) {
    this.object = object;
  }

  public Object getObject() {
    return object;
  }
}
