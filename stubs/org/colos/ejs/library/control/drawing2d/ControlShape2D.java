/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

/** A shape in a drawing panel; where its position is enabled, the user may drag it. */
public class ControlShape2D extends ControlElement {
  private final ElementShape shape = new ElementShape();

  public ControlShape2D() {
    shape.setDragListener(() -> {
      write("x", shape.getX());
      write("y", shape.getY());
      act("dragAction");
    });
  }

  public Object getObject() {
    return shape;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "x":
        shape.setX(((Number) value).doubleValue());
        break;
      case "y":
        shape.setY(((Number) value).doubleValue());
        break;
      case "sizeX":
        shape.setSizeX(((Number) value).doubleValue());
        break;
      case "sizeY":
        shape.setSizeY(((Number) value).doubleValue());
        break;
      case "style":
        shape.setRectangle("RECTANGLE".equals(value));
        break;
      case "lineColor":
        shape.setLineColor((Color) value);
        break;
      case "fillColor":
        shape.setFillColor((Color) value);
        break;
      case "enabledPosition":
        shape.setEnabledPosition((Boolean) value);
        break;
      default:
        applyCommon(property, value);
    }
  }
}
