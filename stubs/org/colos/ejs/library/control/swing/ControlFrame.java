/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/** A window of the view. With waitForReset it shows only once the view's reset has run. */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private final Container content = frame.getContentPane();
  private boolean waitForReset;
  private boolean visible;
  private boolean captured;
  private boolean exit;

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        call("onExit");
        if (exit) {
          System.exit(0);
        }
      }
    });
  }

  public Object getObject() {
    return frame;
  }

  protected Container container() {
    return content;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "title":
        frame.setTitle((String) value);
        break;
      case "size":
        String[] size = ((String) value).split(",");
        frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        break;
      case "location":
        String[] location = ((String) value).split(",");
        Rectangle screen = EjsControl.getScreenBounds();
        frame.setLocation(screen.x + Integer.parseInt(location[0].trim()),
            screen.y + Integer.parseInt(location[1].trim()));
        break;
      case "layout":
        content.setLayout(layout((String) value, content));
        break;
      case "background":
        content.setBackground((Color) value);
        break;
      case "exit":
        exit = (Boolean) value;
        break;
      case "waitForReset":
        waitForReset = (Boolean) value;
        break;
      case "visible":
        visible = (Boolean) value;
        if (!waitForReset || hasWaitedForReset()) {
          show();
        }
        break;
      default:
        applyCommon(property, value);
    }
  }

  protected void resetDone() {
    show();
  }

  private void show() {
    if (!captured && frame.isVisible() != visible) {
      frame.setVisible(visible);
    }
  }

  /** The window's content moves into the target, an applet, and the window itself stays hidden. */
  public void capture(RootPaneContainer target) {
    captured = true;
    frame.setVisible(false);
    frame.setContentPane(new JPanel());
    target.setContentPane(content);
  }
}
