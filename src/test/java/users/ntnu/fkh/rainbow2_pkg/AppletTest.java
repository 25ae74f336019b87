/*
 * Opens the rainbow applet through AppletViewer.open, which builds it, puts it in a window and
 * calls init() then start(). The test checks that the view's drawing panel and slider sit inside
 * the applet and show. It then checks that a colour button sets the index and that stop() leaves
 * model.b null.
 */
package users.ntnu.fkh.rainbow2_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.Frame;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import appletviewer.AppletViewer;

/** The applet in its host holds the simulation, and it works there. */
public class AppletTest {
  @After
  public void close() {
    for (Frame frame : Frame.getFrames()) {
      frame.dispose();
    }
  }

  @Test
  public void theAppletHoldsTheSimulationAndStopFreesTheModel() throws Exception {
    Applet applet = AppletViewer.open(rainbow2Applet.class.getName());
    rainbow2 model = (rainbow2) ((rainbow2Applet) applet)._model;
    rainbow2View view = model._view;
    assertTrue(SwingUtilities.isDescendingFrom(view.drawingPanel, applet));
    assertTrue(SwingUtilities.isDescendingFrom(view.slider, applet));
    assertTrue(view.drawingPanel.isShowing());
    // invokeAndWait runs doClick on the event thread and waits for it, so the index is read only
    // after the button's action has run.
    SwingUtilities.invokeAndWait(view.radioButtonred3::doClick);
    assertEquals(1.3435, model.index, 0);
    applet.stop();
    assertNull(model.b);
  }
}
