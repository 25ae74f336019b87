/*
 * Stand-in for the simulation framework that no registry serves (org.colos.ejs.library):
 * written from its callers in rainbow2, with only the members that they use.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;

/**
 * An element of a view. Each property's value is one of: a literal in quotes; a method between
 * % signs, called again at every refresh; the name of a method to run, for the action properties;
 * a constant of the property's kind; else the name of a model variable that the element shows.
 */
public abstract class ControlElement {
  private static final List<String> ACTIONS =
      List.of("action", "pressaction", "dragaction", "dragAction", "onExit", "_ejs_SecondAction_");
  private static final List<String> FIXED =
      List.of("parent", "position", "layout", "borderType", "style", "image", "location", "size");
  EjsControl control;
  private final Map<String, String> variables = new HashMap<>();
  private final Map<String, String> methods = new HashMap<>();
  private final Map<String, String> actions = new HashMap<>();
  private String position;

  public abstract Object getObject();

  /** Sets the element's property to a value already parsed: a String, Boolean, Number, Color or array. */
  protected abstract void apply(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    variables.remove(property);
    methods.remove(property);
    if (ACTIONS.contains(property)) {
      actions.put(property, value);
    } else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      methods.put(property, value.substring(1, value.length() - 1));
    } else {
      Object constant = constant(property, value);
      if (constant != null) {
        apply(property, constant);
      } else {
        variables.put(property, value);
      }
    }
    return this;
  }

  /** The value as a constant of the property's kind, or null where it names a variable. */
  private static Object constant(String property, String value) {
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
      return value.substring(1, value.length() - 1);
    }
    if (FIXED.contains(property)) {
      return value;
    }
    if (property.equals("variable")) {
      return null;
    }
    if (value.equals("true") || value.equals("false")) {
      return Boolean.valueOf(value);
    }
    try {
      return Double.valueOf(value);
    } catch (NumberFormatException notNumber) {
      return property.endsWith("Color") || property.equals("background") ? color(value) : null;
    }
  }

  /** The colour of java.awt.Color with that name, case and underscores aside, or null. */
  private static Color color(String name) {
    for (Field field : Color.class.getFields()) {
      if (Modifier.isStatic(field.getModifiers()) && field.getType() == Color.class
          && field.getName().replace("_", "").equalsIgnoreCase(name)) {
        try {
          return (Color) field.get(null);
        } catch (IllegalAccessException exc) {
          throw new IllegalStateException(exc);
        }
      }
    }
    return null;
  }

  /** Sets the properties bound to variables and to methods from the view's values. */
  void refresh() {
    for (Map.Entry<String, String> entry : variables.entrySet()) {
      Object value = control.valueOf(entry.getValue());
      if (value != null) {
        apply(entry.getKey(), value);
      }
    }
    for (Map.Entry<String, String> entry : methods.entrySet()) {
      apply(entry.getKey(), control.invoke(entry.getValue()));
    }
  }

  /** Called when the view's reset ends. */
  protected void resetDone() {
  }

  protected boolean hasWaitedForReset() {
    return control.wasReset;
  }

  /** The user set the property: its variable takes the value. */
  protected void write(String property, Object value) {
    String variable = variables.get(property);
    if (variable != null && control.acts()) {
      control.variableChanged(variable, value);
    }
  }

  /** The user acted: the element's action of that kind runs, then its second action. */
  protected void act(String kind) {
    if (control.acts()) {
      call(kind);
      call("_ejs_SecondAction_");
    }
  }

  /** Runs the element's action of that kind, if it has one. */
  protected void call(String kind) {
    String action = actions.get(kind);
    if (action != null) {
      control.invoke(action);
    }
  }

  /** The properties that every element has: parent and position, and a Swing element's others. */
  protected void applyCommon(String property, Object value) {
    switch (property) {
      case "parent":
        control.getElement((String) value).add(this);
        break;
      case "position":
        position = (String) value;
        break;
      case "visible":
        ((Component) getObject()).setVisible((Boolean) value);
        break;
      case "enabled":
        ((Component) getObject()).setEnabled((Boolean) value);
        break;
      case "background":
        ((Component) getObject()).setBackground((Color) value);
        break;
      default:
        throw new IllegalArgumentException(property);
    }
  }

  /** The container that the element's children go into. */
  protected Container container() {
    return (Container) getObject();
  }

  /** Adds a child element, at its position where this container has a border layout. */
  protected void add(ControlElement child) {
    Container box = container();
    String where = child.position == null ? "center" : child.position;
    box.add((Component) child.getObject(), box.getLayout() instanceof BorderLayout
        ? Character.toUpperCase(where.charAt(0)) + where.substring(1) : null);
    box.revalidate();
  }

  /** A layout from its name: border, BORDER:hgap,vgap, GRID:rows,columns,hgap,vgap or HBOX. */
  protected static LayoutManager layout(String spec, Container box) {
    String[] parts = spec.split("[:,]");
    int[] numbers = new int[parts.length - 1];
    for (int i = 1; i < parts.length; i++) {
      numbers[i - 1] = Integer.parseInt(parts[i].trim());
    }
    switch (parts[0].toUpperCase()) {
      case "BORDER":
        return numbers.length == 2 ? new BorderLayout(numbers[0], numbers[1]) : new BorderLayout();
      case "GRID":
        return new GridLayout(numbers[0], numbers[1], numbers[2], numbers[3]);
      case "HBOX":
        return new BoxLayout(box, BoxLayout.X_AXIS);
      default:
        throw new IllegalArgumentException(spec);
    }
  }
}
