/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * The base of a view: a table of the model's variables by name, the elements bound to them, and
 * the targets whose methods the elements' properties name. A refresh (update()) copies the model's
 * values into the table and sets every element from it. A user's change writes the element's
 * variable, runs that variable's listener, then the element's action and its second action.
 */
public class EjsControl {
  private static int defaultScreen = -1;
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, String> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;
  private boolean refreshing;
  boolean wasReset;

  /** The name and frame say which window an applet shows; captureWindow does that here. */
  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  public static void setDefaultScreen(int screen) {
    defaultScreen = screen;
  }

  /** The bounds of the screen that windows open on. */
  public static Rectangle getScreenBounds() {
    GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice[] screens = environment.getScreenDevices();
    GraphicsDevice screen = defaultScreen >= 0 && defaultScreen < screens.length
        ? screens[defaultScreen] : environment.getDefaultScreenDevice();
    return screen.getDefaultConfiguration().getBounds();
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  /** The view has no elements yet, and the first update() fills its values. */
  public void initialize() {
  }

  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setUserCodebase(URL codebase) {
    ResourceLoader.addSearchPath(codebase.toExternalForm());
  }

  /** Copies the model's values into the view, then sets every element from them. */
  public void update() {
    refreshing = true;
    try {
      ((View) this).propagateValues();
      for (ControlElement element : elements.values()) {
        element.refresh();
      }
    } finally {
      refreshing = false;
    }
  }

  /** The framework's menu of element entries (capture, print) is not part of this stand-in. */
  public void addElementsMenuEntries() {
  }

  public void addListener(String variable, String method) {
    listeners.put(variable, method);
  }

  public double getDouble(String variable) {
    return ((Number) values.get(variable)).doubleValue();
  }

  public int getInt(String variable) {
    return ((Number) values.get(variable)).intValue();
  }

  public boolean getBoolean(String variable) {
    return (Boolean) values.get(variable);
  }

  public Value getValue(String variable) {
    return new Value(values.get(variable));
  }

  public void setValue(String variable, Object value) {
    values.put(variable, value);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  /** Ends the view's reset: windows that waited for it show now. */
  public void reset() {
    wasReset = true;
    for (ControlElement element : elements.values()) {
      element.resetDone();
    }
  }

  Object valueOf(String variable) {
    return values.get(variable);
  }

  /** Whether a change in an element is the user's: none is while refreshing or while updates are off. */
  boolean acts() {
    return updateSimulation && !refreshing;
  }

  /** The user changed a variable: the view keeps the new value until its listener reads it. */
  void variableChanged(String variable, Object value) {
    values.put(variable, value);
    View view = (View) this;
    view.blockVariable(variable);
    String listener = listeners.get(variable);
    if (listener != null) {
      invoke(listener);
    } else {
      view.read();
    }
  }

  /**
   * Calls a method that a property names: "target.method()" on a target added by name,
   * apply("variable") to read that variable into the model, or updateAfterModelAction().
   */
  Object invoke(String call) {
    String head = call.substring(0, call.indexOf('(')).trim();
    if (head.equals("apply")) {
      ((View) this).read(call.substring(call.indexOf('"') + 1, call.lastIndexOf('"')));
      return null;
    }
    if (head.equals("updateAfterModelAction")) {
      if (simulation.isPaused()) {
        simulation.update();
      }
      return null;
    }
    int dot = head.lastIndexOf('.');
    Object target = targets.get(head.substring(0, dot));
    try {
      return target.getClass().getMethod(head.substring(dot + 1)).invoke(target);
    } catch (InvocationTargetException exc) {
      throw exc.getCause() instanceof RuntimeException
          ? (RuntimeException) exc.getCause() : new IllegalStateException(call, exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException(call, exc);
    }
  }
}
