/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.colos.ejs.library.control.ControlElement;

/** A slider that shows a double variable and sets it: press, drag and release each run an action. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(event -> {
      write("variable", slider.getDoubleValue());
      act("dragaction");
    });
    slider.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        act("pressaction");
      }

      public void mouseReleased(MouseEvent event) {
        act("action");
      }
    });
  }

  public Object getObject() {
    return slider;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable":
        slider.setDoubleValue(((Number) value).doubleValue());
        break;
      case "minimum":
        slider.setDoubleMinimum(((Number) value).doubleValue());
        break;
      case "maximum":
        slider.setDoubleMaximum(((Number) value).doubleValue());
        break;
      case "format":
        slider.setFormat((String) value);
        break;
      default:
        applyCommon(property, value);
    }
  }
}
