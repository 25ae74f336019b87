/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** A panel that draws its elements in world coordinates. */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() {
    return panel;
  }

  protected void add(ControlElement child) {
    panel.addElement((Element) child.getObject());
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "minimumX":
        panel.setMinimumX(((Number) value).doubleValue());
        break;
      case "maximumX":
        panel.setMaximumX(((Number) value).doubleValue());
        break;
      case "minimumY":
        panel.setMinimumY(((Number) value).doubleValue());
        break;
      case "maximumY":
        panel.setMaximumY(((Number) value).doubleValue());
        break;
      case "square":
        panel.setSquare((Boolean) value);
        break;
      case "autoscaleX":
      case "autoscaleY":
        // The stand-in draws the range that it is given: this view does not ask for autoscaling.
        break;
      default:
        applyCommon(property, value);
    }
  }
}
