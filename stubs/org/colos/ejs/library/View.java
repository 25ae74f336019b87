/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/** A model's view: it carries the model's variables to its elements and the user's changes back. */
public interface View {
  ControlElement getElement(String name);

  /** Copies every value that the user changed into the model. */
  void read();

  /** Copies the named value from the view into the model. */
  void read(String variable);

  /** Copies the model's values into the view. */
  void propagateValues();

  /** Keeps the view's value of the variable until it has been read into the model. */
  void blockVariable(String variable);

  void reset();

  void update();
}
