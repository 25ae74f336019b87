/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

/** A set of segments in a drawing panel, from arrays or constants. */
public class ControlSegmentSet2D extends ControlElement {
  private final Set set = new Set();

  public Object getObject() {
    return set;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "numberOfElements":
        set.setNumberOfElements(((Number) value).intValue());
        break;
      case "x":
        set.setX(value);
        break;
      case "y":
        set.setY(value);
        break;
      case "sizeX":
        set.setSizeX(value);
        break;
      case "sizeY":
        set.setSizeY(value);
        break;
      case "lineColor":
        set.setLineColor(value);
        break;
      default:
        applyCommon(property, value);
    }
  }
}
