/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

/** Keeps a model's external applications in step with it. */
public class ExternalAppsHandler {
  public ExternalAppsHandler(AbstractModel model) {
  }

  /** Resets the initial conditions of the linked applications: this program links none. */
  public void resetIC() {
  }
}
