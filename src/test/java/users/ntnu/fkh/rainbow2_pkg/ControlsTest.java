/*
 * Drives each control of the window as a user would, through the view's elements, and checks the
 * model and view after each action. Every test gets a fresh model, and every frame is disposed
 * afterwards. Button clicks and synthetic mouse events are delivered on the event thread with
 * invokeAndWait, so each assertion runs after the event has been handled. Drags in the drawing
 * panel are given in world coordinates and turned into pixels by the panel.
 */
package users.ntnu.fkh.rainbow2_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.security.Permission;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.basic.BasicSliderUI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Each control of the window, used as a user would, through the view's elements. */
public class ControlsTest {
  private rainbow2 model;
  private rainbow2View view;

  @Before
  public void start() {
    model = new rainbow2(new String[0]);
    view = model._view;
  }

  @After
  public void close() {
    for (Frame frame : Frame.getFrames()) {
      frame.dispose();
    }
  }

  /**
   * Waits until the action has finished on the event thread, so the next assertion sees what it
   * changed.
   */
  private static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  private static void click(AbstractButton button) throws Exception {
    onEdt(button::doClick);
  }

  private static void mouse(Component target, int id, double x, double y) throws Exception {
    // Builds a one-click event with button 1 held, rounds the coordinates to whole pixels, and
    // hands it to the component with dispatchEvent.
    onEdt(() -> target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(),
        InputEvent.BUTTON1_DOWN_MASK, (int) Math.round(x), (int) Math.round(y), 1, false, MouseEvent.BUTTON1)));
  }

  /** Drags in the drawing panel from one point to another, both in world coordinates. */
  private void drag(double fromX, double fromY, double toX, double toY) throws Exception {
    DrawingPanel2D panel = view.drawingPanel;
    // xToPix and yToPix map world points to pixels, so the press lands on the same world point
    // whatever size the panel has.
    mouse(panel, MouseEvent.MOUSE_PRESSED, panel.xToPix(fromX), panel.yToPix(fromY));
    mouse(panel, MouseEvent.MOUSE_DRAGGED, panel.xToPix(toX), panel.yToPix(toY));
    mouse(panel, MouseEvent.MOUSE_RELEASED, panel.xToPix(toX), panel.yToPix(toY));
  }

  private String sliderLabel() {
    return ((TitledBorder) view.slider.getBorder()).getTitle();
  }

  @Test
  public void resetReturnsTheModelAndTheWindowToTheirStart() throws Exception {
    click(view.radioButtonred3);
    click(view.checkBox);
    // (10, 0) is where reset puts the drop, as the assertions below expect, so this drag moves the
    // drop.
    drag(10, 0, 6, 2);
    click(view.resetButton);
    // radioButtonred3 set 1.3435 before this; reset restores the red index 1.3307.
    assertEquals(1.3307, model.index, 0);
    assertTrue(model.red && !model.blue && !model.real && !model.cos);
    assertTrue(view.radioButtonred.isSelected() && !view.radioButtonred3.isSelected());
    assertFalse(view.checkBox.isSelected() || view.checkBox2.isSelected());
    assertEquals("n=1.3307", sliderLabel());
    assertEquals(10, view.shape_raindrop.getX(), 0);
    assertEquals(0, view.shape_raindrop.getY(), 0);
    assertEquals(5.0 / 3, view.shape_dragpoint.getY(), 0);
    assertEquals(new Color(255, 0, 0), view.segmentSetIncomingRay.getColor(0));
  }

  @Test
  public void initStartsTheRaysAgainFromB0AtTheChosenIndex() throws Exception {
    assertTrue(view.buttoninit.isEnabled());
    model.b0 = 3;
    model.index = 1.7;
    click(view.buttoninit);
    assertEquals(1.3307, model.index, 0);
    assertEquals(3, view.segmentSetIncomingRay.getSegment(0)[1], 1e-12);
  }

  @Test
  public void aColourButtonSetsItsIndexAndClearsTheOthers() throws Exception {
    click(view.radioButtonred2);
    assertEquals(1.3334, model.index, 0);
    assertTrue(model.green && !model.red && !model.blue);
    assertTrue(view.radioButtonred2.isSelected() && !view.radioButtonred.isSelected());
    assertEquals(new Color(0, 255, 0), view.segmentSet_1_out.getColor(0));
    assertEquals("n=1.3334", sliderLabel());
    assertEquals("n=1.3334", view.bar.getString());
  }

  @Test
  public void theSliderGreysTheRaysWhileDraggedAndRunsItsActionOnRelease() throws Exception {
    BasicSliderUI ui = (BasicSliderUI) view.slider.getUI();
    Insets insets = view.slider.getInsets();
    // y is the middle of the slider between its insets.
    int y = insets.top + (view.slider.getHeight() - insets.top - insets.bottom) / 2;
    int x = 0;
    // Scans right from pixel 0 until the UI's value at x reaches the slider's value, so the press
    // falls on the thumb and starts a thumb drag.
    while (ui.valueForXPosition(x) < view.slider.getValue()) {
      x++;
    }
    // The first chord is kept to show that the rays change during the drag and come back after
    // release.
    double chord = model.x1[0];
    mouse(view.slider, MouseEvent.MOUSE_PRESSED, x, y);
    assertTrue(model.drag);
    assertEquals(new Color(100, 100, 100), view.segmentSetIncomingRay.getColor(0));
    assertFalse(view.panel2.isVisible() || view.radioButtonred.isEnabled());
    mouse(view.slider, MouseEvent.MOUSE_DRAGGED, x + 100, y);
    assertEquals(view.slider.getDoubleValue(), model.index, 0);
    assertTrue(model.index > 1.4);
    assertNotEquals(chord, model.x1[0], 1e-6);
    // substring(2) drops "n="; the tolerance 0.00005 covers the label's rounding to four decimals.
    assertEquals(model.index, Double.parseDouble(sliderLabel().substring(2)), 0.00005);
    assertEquals(sliderLabel(), view.bar.getString());
    mouse(view.slider, MouseEvent.MOUSE_RELEASED, x + 100, y);
    assertFalse(model.drag);
    assertTrue(view.panel2.isVisible() && view.radioButtonred.isEnabled());
    // After release the index is the red 1.3307 again and x1[0] equals the saved chord, so the
    // dragged value is not kept.
    assertEquals(1.3307, model.index, 0);
    assertEquals(chord, model.x1[0], 1e-12);
    assertEquals("n=1.3307", view.bar.getString());
  }

  @Test
  public void realIntensityGivesEachSegmentItsAlphaAndEnablesCrossSection() throws Exception {
    assertFalse(view.checkBox2.isEnabled());
    click(view.checkBox);
    assertTrue(model.real && view.checkBox2.isEnabled());
    double r = model.r[0];
    // The int cast truncates. For example, r = 0.2 gives a transmitted alpha of 255·0.96 = 244.8 →
    // 244 and a reflected alpha of 255·0.04 = 10.2 → 10.
    assertEquals((int) (255 * (1 - r * r)), view.segmentSet_1_out.getColor(0).getAlpha());
    assertEquals((int) (255 * r * r), view.segmentSet_reflect_out.getColor(0).getAlpha());
  }

  @Test
  public void crossSectionScalesTheIntensitiesByTheCosineOfIncidence() throws Exception {
    click(view.checkBox);
    click(view.checkBox2);
    assertTrue(model.cos);
    double r = model.r[0];
    // The first ray starts at height 5/3 on a drop of radius 5, so sin of its incidence is 1/3 and
    // the cosine is about 0.9428.
    double cosine = Math.cos(Math.asin(1.0 / 3));
    assertEquals((int) (255 * cosine * (1 - r * r)), view.segmentSet_1_out.getColor(0).getAlpha());
  }

  @Test
  public void draggingTheDropMovesItAndTheRaysMeetIt() throws Exception {
    drag(10, 0, 7, -1);
    assertEquals(7, model.xc, 0.1);
    assertEquals(-1, model.yc, 0.1);
    assertEquals(model.xc, view.shape_raindrop.getX(), 0);
    double[] first = view.segmentSetIncomingRay.getSegment(0);
    assertEquals(5.0 / 3, first[1], 1e-12);
    // The first ray's end point lies on the circle of radius R about the drop's new centre.
    assertEquals(model.R, Math.hypot(first[0] - model.xc, first[1] - model.yc), 1e-9);
  }

  @Test
  public void draggingTheSquareSetsTheHeightThatTheRaysStartFrom() throws Exception {
    // The drag starts on the square at (-19.6, 5/3); the assertions check that its x stays put and
    // only its height follows.
    drag(-19.6, 5.0 / 3, -15, 3);
    assertEquals(3, model.b0, 0.1);
    assertEquals(-19.6, view.shape_dragpoint.getX(), 1e-12);
    assertEquals(model.b0, view.shape_dragpoint.getY(), 0);
    assertEquals(model.b0, view.segmentSetIncomingRay.getSegment(0)[1], 1e-12);
  }

  @Test
  public void theBarShowsTheIndexBetweenOneAndTwo() {
    assertEquals("n=1.3307", view.bar.getString());
    // The bar spans indexes 1 to 2, so 1.3307 fills (1.3307 − 1) / (2 − 1) = 0.3307 of it.
    assertEquals(0.3307, view.bar.getPercentComplete(), 0.001);
  }

  @Test
  public void closingTheWindowFreesTheModelAndEndsTheProgram() {
    SecurityManager none = System.getSecurityManager();
    // The manager allows every permission but turns System.exit into a SecurityException that
    // carries the status. The JVM keeps running and the test can read the status. finally restores
    // the previous manager.
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(Permission permission) {
      }

      public void checkExit(int status) {
        throw new SecurityException("exit " + status);
      }
    });
    JFrame frame = (JFrame) view.drawingFrame;
    try {
      // dispatchEvent handles WINDOW_CLOSING at once, so the exit is expected to surface here as
      // the exception; fail is reached only if no exit happened.
      frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
      fail("the program did not end");
    } catch (SecurityException exit) {
      assertEquals("exit 0", exit.getMessage());
    } finally {
      System.setSecurityManager(none);
    }
    assertNull(model.b);
    assertNull(model.clr3r);
  }
}
