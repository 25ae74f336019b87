/*
 * Builds a window holding a 2D drawing and a row of Swing controls, and keeps both in step with
 * the public fields of a rainbow2 model. The constructor resets the model, creates every drawing
 * element and control on the event dispatch thread, and then registers one listener per model
 * variable name. Values travel into the model through read(String), which copies one control value
 * into the matching field and marks that name as changeable. They travel back out through
 * propagateValues(), which pushes each field whose flag is still true. blockVariable(String)
 * clears a flag so that field stops being pushed, and reset() restores the fixed element
 * properties and sets every flag true again.
 */
package users.ntnu.fkh.rainbow2_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Set;

/**
 * Serves as the View of a rainbow2Simulation. The public element fields are null until
 * createControl() has run and filled them. The private boolean flags at the end of the class
 * decide which model fields propagateValues() writes back into the view.
 */
class rainbow2View extends EjsControl implements View {

// -------------------------------------------------------
// Simulation and model objects
// -------------------------------------------------------

  private rainbow2Simulation _simulation = null;
  /**
   * Holds the simulation's model cast to rainbow2. read(String) and propagateValues() reach into
   * its fields directly. Array fields are written element by element into the model's existing
   * arrays, so the model keeps the same array objects for its whole life.
   */
  private rainbow2 _model = null;

// -------------------------------------------------------
// Elements
// -------------------------------------------------------

  public Component drawingFrame;
  /**
   * Typed handles to the objects behind each named element, each taken from getObject() in
   * createControl(). The frame is kept only as a Component, while the drawing panel, shapes and
   * segment sets keep their drawing-library types so they can be used without casting.
   */
  public DrawingPanel2D drawingPanel;
  /**
   * Shape positioned at xc,yc whose width and height come from model methods; dragging it calls a
   * model drag action.
   */
  public ElementShape shape_raindrop;
  /**
   * Nine segment sets follow, and every one takes its element count from ni. Each numbered out set
   * shares its start arrays with the reflect set of the same number and differs only in its size
   * arrays and colours.
   */
  public Set segmentSetIncomingRay;
  public Set segmentSet_1_out;
  public Set segmentSet_2_out;
  public Set segmentSet_3_out;
  public Set segmentSet_reflect_out;
  public Set segmentSet_1_reflect;
  public Set segmentSet_2_reflect;
  public Set segmentSet_3_reflect;
  /**
   * Black rectangle drawn at height b0, with its x position taken from a model method; dragging it
   * runs a model drag action.
   */
  public ElementShape shape_dragpoint;
  /**
   * Control panels nest as follows: panel sits south in the frame and holds buttonsPanel on the
   * west, panel3 in the centre and panel4 on the east. panel5 and panel2 sit inside panel3 and
   * panel4.
   */
  public JPanel panel;
  public JPanel buttonsPanel;
  public JButton resetButton;
  public JButton buttoninit;
  public JPanel panel3;
  /**
   * Slider bound to index; it carries separate model callbacks for press, drag and action.
   */
  public JSliderDouble slider;
  public JPanel panel5;
  public JCheckBox checkBox;
  public JCheckBox checkBox2;
  public JPanel panel4;
  public JPanel panel2;
  /**
   * Three radio buttons, bound to red, green and blue in that order.
   */
  public JRadioButton radioButtonred;
  public JRadioButton radioButtonred2;
  public JRadioButton radioButtonred3;
  /**
   * Progress bar that displays the same index variable as the slider.
   */
  public JProgressBar bar;

// -------------------------------------------------------
// Constructor
// -------------------------------------------------------

  public rainbow2View(rainbow2Simulation simulation, String viewName, Frame frame) { 
    // The base class receives the simulation, view name and frame first. The simulation and its
    // model are then stored and registered as targets under the names _simulation and _model,
    // which are the names the action strings in createControl() use, for example _model._onExit().
    super(simulation, viewName, frame);
    _simulation = simulation;
    _model = (rainbow2) simulation.getModel();
    addTarget("_simulation", _simulation); 
    addTarget("_model", _model); 
    // The model is reset before initialize() and before any control exists, so its fields already
    // hold their reset values when the first update() runs.
    _model.reset();
    initialize();
    // Update-simulation stays off from here until the end of setup. Both update() calls and the
    // building of the controls therefore happen while it is off; it is switched back on only after
    // the menu entries exist.
    setUpdateSimulation(false);
      // The codebase is taken from the jnlp.codebase system property. If the property is unset or
      // malformed, the URL constructor throws, the empty catch swallows the exception, and setup
      // simply continues without a user codebase.
      try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } 
      catch (Exception exc) { }
    // This first update() runs before any element exists. The second one, after createControl(),
    // runs again once the elements are registered.
    update();
    // Swing components must be built on the event dispatch thread. If the constructor already runs
    // there, createControl() is called directly; otherwise it is handed over to that thread.
    if (SwingUtilities.isEventDispatchThread()) { createControl(); } 
    else {
      try {
        // invokeAndWait blocks until createControl() has finished, so the code below sees every
        // element. If the call is interrupted, or createControl() throws, the stack trace is
        // printed and construction continues anyway.
        SwingUtilities.invokeAndWait(new Runnable() {public void run() { createControl(); }});
      } catch(InvocationTargetException exc) { exc.printStackTrace(); 
      } catch(InterruptedException exc) { exc.printStackTrace(); }
    }
    // Menu entries are added only after the elements have been created and registered.
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);

    // Each listener ties one view variable name to an action text that passes that same name to
    // apply. The 73 names here match, one for one, the branches in read(String), the checks in
    // propagateValues(), the branches in blockVariable(String), the assignments in reset() and the
    // flags at the end of the class. A new model variable has to be added in all six places to
    // take part in syncing.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("pi","apply(\"pi\")");
    addListener("psize","apply(\"psize\")");
    addListener("R","apply(\"R\")");
    addListener("xc","apply(\"xc\")");
    addListener("yc","apply(\"yc\")");
    addListener("b0","apply(\"b0\")");
    addListener("indexr","apply(\"indexr\")");
    addListener("indexg","apply(\"indexg\")");
    addListener("indexb","apply(\"indexb\")");
    addListener("drag","apply(\"drag\")");
    addListener("n","apply(\"n\")");
    addListener("ni","apply(\"ni\")");
    addListener("b","apply(\"b\")");
    addListener("c","apply(\"c\")");
    addListener("sc","apply(\"sc\")");
    addListener("index","apply(\"index\")");
    addListener("dc","apply(\"dc\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("dx","apply(\"dx\")");
    addListener("dxr","apply(\"dxr\")");
    addListener("dyr","apply(\"dyr\")");
    addListener("c1","apply(\"c1\")");
    addListener("c2","apply(\"c2\")");
    addListener("c3","apply(\"c3\")");
    addListener("cr","apply(\"cr\")");
    addListener("clr","apply(\"clr\")");
    addListener("I","apply(\"I\")");
    addListener("clr0","apply(\"clr0\")");
    addListener("ca","apply(\"ca\")");
    addListener("cb","apply(\"cb\")");
    addListener("r","apply(\"r\")");
    addListener("red","apply(\"red\")");
    addListener("green","apply(\"green\")");
    addListener("blue","apply(\"blue\")");
    addListener("real","apply(\"real\")");
    addListener("iv","apply(\"iv\")");
    addListener("x1","apply(\"x1\")");
    addListener("y1","apply(\"y1\")");
    addListener("dx1","apply(\"dx1\")");
    addListener("dy1","apply(\"dy1\")");
    addListener("dxr1","apply(\"dxr1\")");
    addListener("dyr1","apply(\"dyr1\")");
    addListener("clr1","apply(\"clr1\")");
    addListener("clr1r","apply(\"clr1r\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("dx2","apply(\"dx2\")");
    addListener("dy2","apply(\"dy2\")");
    addListener("dxr2","apply(\"dxr2\")");
    addListener("dyr2","apply(\"dyr2\")");
    addListener("clr2","apply(\"clr2\")");
    addListener("clr2r","apply(\"clr2r\")");
    addListener("x3","apply(\"x3\")");
    addListener("y3","apply(\"y3\")");
    addListener("dx3","apply(\"dx3\")");
    addListener("dy3","apply(\"dy3\")");
    addListener("dxr3","apply(\"dxr3\")");
    addListener("dyr3","apply(\"dyr3\")");
    addListener("clr3","apply(\"clr3\")");
    addListener("clr3r","apply(\"clr3r\")");
    addListener("cos","apply(\"cos\")");
    addListener("cosfactor","apply(\"cosfactor\")");
  }

  /**
   * Does nothing; model fields are pulled one name at a time by read(String) instead.
   */
  public void read() {  }

  /**
   * Copies the current view value of one named variable into the model and sets that variable's
   * flag true again. A variable that was blocked therefore starts being pushed by
   * propagateValues() again as soon as the view writes it. Every test is a separate if rather than
   * else-if, so all names are compared, but at most one matches. An unknown name matches nothing
   * and changes nothing.
   */
  public void read(String _vName) {
    if ("range".equals(_vName)) { _model.range = getDouble("range"); __range_canBeChanged__ = true; }
    // xmin, xmax, ymin and ymax are the bounds of drawingPanel, which has autoscale turned off.
    // Values written here are therefore the only source of the visible drawing range.
    if ("xmin".equals(_vName)) { _model.xmin = getDouble("xmin"); __xmin_canBeChanged__ = true; }
    if ("xmax".equals(_vName)) { _model.xmax = getDouble("xmax"); __xmax_canBeChanged__ = true; }
    if ("ymin".equals(_vName)) { _model.ymin = getDouble("ymin"); __ymin_canBeChanged__ = true; }
    if ("ymax".equals(_vName)) { _model.ymax = getDouble("ymax"); __ymax_canBeChanged__ = true; }
    if ("t".equals(_vName)) { _model.t = getDouble("t"); __t_canBeChanged__ = true; }
    if ("dt".equals(_vName)) { _model.dt = getDouble("dt"); __dt_canBeChanged__ = true; }
    // size is the width and the height of shape_dragpoint.
    if ("size".equals(_vName)) { _model.size = getDouble("size"); __size_canBeChanged__ = true; }
    if ("size2".equals(_vName)) { _model.size2 = getDouble("size2"); __size2_canBeChanged__ = true; }
    if ("stroke".equals(_vName)) { _model.stroke = getDouble("stroke"); __stroke_canBeChanged__ = true; }
    if ("pi".equals(_vName)) { _model.pi = getDouble("pi"); __pi_canBeChanged__ = true; }
    // psize, n, ni and iv are read with getInt. drag, red, green, blue, real and cos are read with
    // getBoolean. Every other scalar is read with getDouble.
    if ("psize".equals(_vName)) { _model.psize = getInt("psize"); __psize_canBeChanged__ = true; }
    if ("R".equals(_vName)) { _model.R = getDouble("R"); __R_canBeChanged__ = true; }
    // xc and yc place shape_raindrop.
    if ("xc".equals(_vName)) { _model.xc = getDouble("xc"); __xc_canBeChanged__ = true; }
    if ("yc".equals(_vName)) { _model.yc = getDouble("yc"); __yc_canBeChanged__ = true; }
    // b0 is the vertical position of shape_dragpoint.
    if ("b0".equals(_vName)) { _model.b0 = getDouble("b0"); __b0_canBeChanged__ = true; }
    if ("indexr".equals(_vName)) { _model.indexr = getDouble("indexr"); __indexr_canBeChanged__ = true; }
    if ("indexg".equals(_vName)) { _model.indexg = getDouble("indexg"); __indexg_canBeChanged__ = true; }
    if ("indexb".equals(_vName)) { _model.indexb = getDouble("indexb"); __indexb_canBeChanged__ = true; }
    if ("drag".equals(_vName)) { _model.drag = getBoolean("drag"); __drag_canBeChanged__ = true; }
    // ni is the numberOfElements of every segment set, so this one value sets the segment count of
    // all nine sets.
    if ("n".equals(_vName)) { _model.n = getInt("n"); __n_canBeChanged__ = true; }
    if ("ni".equals(_vName)) { _model.ni = getInt("ni"); __ni_canBeChanged__ = true; }
    if ("b".equals(_vName)) {
      // Arrays are copied into the model's own array, so its length never changes and at most
      // min(view length, model length) entries are written. For example, a view array of 5 values
      // into a model b of length 3 copies indices 0 to 2 and drops the other two. A view array of
      // 2 values writes b[0] and b[1] and leaves b[2] as it was.
      double[] array = (double[]) getValue("b").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.b.length) ndim0 = _model.b.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.b[i0] = array[i0];
      }
      __b_canBeChanged__ = true;
    }

    if ("c".equals(_vName)) {
      double[] array = (double[]) getValue("c").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.c.length) ndim0 = _model.c.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.c[i0] = array[i0];
      }
      __c_canBeChanged__ = true;
    }

    if ("sc".equals(_vName)) { _model.sc = getDouble("sc"); __sc_canBeChanged__ = true; }
    // index is shared by the slider and the bar, so a value read here shows on both controls.
    if ("index".equals(_vName)) { _model.index = getDouble("index"); __index_canBeChanged__ = true; }
    if ("dc".equals(_vName)) {
      double[] array = (double[]) getValue("dc").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dc.length) ndim0 = _model.dc.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dc[i0] = array[i0];
      }
      __dc_canBeChanged__ = true;
    }

    // x and y are the start points of both segmentSetIncomingRay and segmentSet_reflect_out, so
    // writing them moves the segments of both sets.
    if ("x".equals(_vName)) {
      double[] array = (double[]) getValue("x").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.x.length) ndim0 = _model.x.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.x[i0] = array[i0];
      }
      __x_canBeChanged__ = true;
    }

    if ("y".equals(_vName)) {
      double[] array = (double[]) getValue("y").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.y.length) ndim0 = _model.y.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.y[i0] = array[i0];
      }
      __y_canBeChanged__ = true;
    }

    // dx holds the horizontal lengths of segmentSetIncomingRay; that set's vertical size is fixed
    // at 0.
    if ("dx".equals(_vName)) {
      double[] array = (double[]) getValue("dx").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dx.length) ndim0 = _model.dx.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dx[i0] = array[i0];
      }
      __dx_canBeChanged__ = true;
    }

    // dxr and dyr are the sizes of segmentSet_reflect_out.
    if ("dxr".equals(_vName)) {
      double[] array = (double[]) getValue("dxr").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dxr.length) ndim0 = _model.dxr.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dxr[i0] = array[i0];
      }
      __dxr_canBeChanged__ = true;
    }

    if ("dyr".equals(_vName)) {
      double[] array = (double[]) getValue("dyr").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dyr.length) ndim0 = _model.dyr.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dyr[i0] = array[i0];
      }
      __dyr_canBeChanged__ = true;
    }

    if ("c1".equals(_vName)) {
      double[] array = (double[]) getValue("c1").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.c1.length) ndim0 = _model.c1.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.c1[i0] = array[i0];
      }
      __c1_canBeChanged__ = true;
    }

    if ("c2".equals(_vName)) {
      double[] array = (double[]) getValue("c2").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.c2.length) ndim0 = _model.c2.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.c2[i0] = array[i0];
      }
      __c2_canBeChanged__ = true;
    }

    if ("c3".equals(_vName)) {
      double[] array = (double[]) getValue("c3").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.c3.length) ndim0 = _model.c3.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.c3[i0] = array[i0];
      }
      __c3_canBeChanged__ = true;
    }

    if ("cr".equals(_vName)) { _model.cr = getDouble("cr"); __cr_canBeChanged__ = true; }
    // Color arrays use the same bounded copy. Each copied slot refers to the same Color object as
    // the view array. clr colours segmentSet_reflect_out.
    if ("clr".equals(_vName)) {
      Color[] array = (Color[]) getValue("clr").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.clr.length) ndim0 = _model.clr.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.clr[i0] = array[i0];
      }
      __clr_canBeChanged__ = true;
    }

    if ("I".equals(_vName)) {
      double[] array = (double[]) getValue("I").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.I.length) ndim0 = _model.I.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.I[i0] = array[i0];
      }
      __I_canBeChanged__ = true;
    }

    // clr0 colours segmentSetIncomingRay.
    if ("clr0".equals(_vName)) {
      Color[] array = (Color[]) getValue("clr0").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.clr0.length) ndim0 = _model.clr0.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.clr0[i0] = array[i0];
      }
      __clr0_canBeChanged__ = true;
    }

    if ("ca".equals(_vName)) { _model.ca = getDouble("ca"); __ca_canBeChanged__ = true; }
    if ("cb".equals(_vName)) { _model.cb = getDouble("cb"); __cb_canBeChanged__ = true; }
    if ("r".equals(_vName)) {
      double[] array = (double[]) getValue("r").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.r.length) ndim0 = _model.r.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.r[i0] = array[i0];
      }
      __r_canBeChanged__ = true;
    }

    // red, green and blue are the variables of the three radio buttons.
    if ("red".equals(_vName)) { _model.red = getBoolean("red"); __red_canBeChanged__ = true; }
    if ("green".equals(_vName)) { _model.green = getBoolean("green"); __green_canBeChanged__ = true; }
    if ("blue".equals(_vName)) { _model.blue = getBoolean("blue"); __blue_canBeChanged__ = true; }
    // real is the check box variable, and it also sets whether checkBox2 is enabled.
    if ("real".equals(_vName)) { _model.real = getBoolean("real"); __real_canBeChanged__ = true; }
    if ("iv".equals(_vName)) { _model.iv = getInt("iv"); __iv_canBeChanged__ = true; }
    // x1 and y1 are the start points of both segmentSet_1_out and segmentSet_1_reflect. dx1 and
    // dy1 size the out set, while dxr1 and dyr1 size the reflect set.
    if ("x1".equals(_vName)) {
      double[] array = (double[]) getValue("x1").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.x1.length) ndim0 = _model.x1.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.x1[i0] = array[i0];
      }
      __x1_canBeChanged__ = true;
    }

    if ("y1".equals(_vName)) {
      double[] array = (double[]) getValue("y1").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.y1.length) ndim0 = _model.y1.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.y1[i0] = array[i0];
      }
      __y1_canBeChanged__ = true;
    }

    if ("dx1".equals(_vName)) {
      double[] array = (double[]) getValue("dx1").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dx1.length) ndim0 = _model.dx1.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dx1[i0] = array[i0];
      }
      __dx1_canBeChanged__ = true;
    }

    if ("dy1".equals(_vName)) {
      double[] array = (double[]) getValue("dy1").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dy1.length) ndim0 = _model.dy1.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dy1[i0] = array[i0];
      }
      __dy1_canBeChanged__ = true;
    }

    if ("dxr1".equals(_vName)) {
      double[] array = (double[]) getValue("dxr1").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dxr1.length) ndim0 = _model.dxr1.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dxr1[i0] = array[i0];
      }
      __dxr1_canBeChanged__ = true;
    }

    if ("dyr1".equals(_vName)) {
      double[] array = (double[]) getValue("dyr1").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dyr1.length) ndim0 = _model.dyr1.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dyr1[i0] = array[i0];
      }
      __dyr1_canBeChanged__ = true;
    }

    // clr1 colours segmentSet_1_out, and clr1r colours segmentSet_1_reflect.
    if ("clr1".equals(_vName)) {
      Color[] array = (Color[]) getValue("clr1").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.clr1.length) ndim0 = _model.clr1.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.clr1[i0] = array[i0];
      }
      __clr1_canBeChanged__ = true;
    }

    if ("clr1r".equals(_vName)) {
      Color[] array = (Color[]) getValue("clr1r").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.clr1r.length) ndim0 = _model.clr1r.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.clr1r[i0] = array[i0];
      }
      __clr1r_canBeChanged__ = true;
    }

    // The second pair of sets uses the same scheme as the first: x2 and y2 are the shared starts,
    // dx2/dy2 with clr2 drive the out set, and dxr2/dyr2 with clr2r drive the reflect set.
    if ("x2".equals(_vName)) {
      double[] array = (double[]) getValue("x2").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.x2.length) ndim0 = _model.x2.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.x2[i0] = array[i0];
      }
      __x2_canBeChanged__ = true;
    }

    if ("y2".equals(_vName)) {
      double[] array = (double[]) getValue("y2").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.y2.length) ndim0 = _model.y2.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.y2[i0] = array[i0];
      }
      __y2_canBeChanged__ = true;
    }

    if ("dx2".equals(_vName)) {
      double[] array = (double[]) getValue("dx2").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dx2.length) ndim0 = _model.dx2.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dx2[i0] = array[i0];
      }
      __dx2_canBeChanged__ = true;
    }

    if ("dy2".equals(_vName)) {
      double[] array = (double[]) getValue("dy2").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dy2.length) ndim0 = _model.dy2.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dy2[i0] = array[i0];
      }
      __dy2_canBeChanged__ = true;
    }

    if ("dxr2".equals(_vName)) {
      double[] array = (double[]) getValue("dxr2").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dxr2.length) ndim0 = _model.dxr2.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dxr2[i0] = array[i0];
      }
      __dxr2_canBeChanged__ = true;
    }

    if ("dyr2".equals(_vName)) {
      double[] array = (double[]) getValue("dyr2").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dyr2.length) ndim0 = _model.dyr2.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dyr2[i0] = array[i0];
      }
      __dyr2_canBeChanged__ = true;
    }

    if ("clr2".equals(_vName)) {
      Color[] array = (Color[]) getValue("clr2").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.clr2.length) ndim0 = _model.clr2.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.clr2[i0] = array[i0];
      }
      __clr2_canBeChanged__ = true;
    }

    if ("clr2r".equals(_vName)) {
      Color[] array = (Color[]) getValue("clr2r").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.clr2r.length) ndim0 = _model.clr2r.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.clr2r[i0] = array[i0];
      }
      __clr2r_canBeChanged__ = true;
    }

    // The third pair follows the same pattern: x3 and y3 are the shared starts, dx3/dy3 with clr3
    // drive the out set, and dxr3/dyr3 with clr3r drive the reflect set.
    if ("x3".equals(_vName)) {
      double[] array = (double[]) getValue("x3").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.x3.length) ndim0 = _model.x3.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.x3[i0] = array[i0];
      }
      __x3_canBeChanged__ = true;
    }

    if ("y3".equals(_vName)) {
      double[] array = (double[]) getValue("y3").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.y3.length) ndim0 = _model.y3.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.y3[i0] = array[i0];
      }
      __y3_canBeChanged__ = true;
    }

    if ("dx3".equals(_vName)) {
      double[] array = (double[]) getValue("dx3").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dx3.length) ndim0 = _model.dx3.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dx3[i0] = array[i0];
      }
      __dx3_canBeChanged__ = true;
    }

    if ("dy3".equals(_vName)) {
      double[] array = (double[]) getValue("dy3").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dy3.length) ndim0 = _model.dy3.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dy3[i0] = array[i0];
      }
      __dy3_canBeChanged__ = true;
    }

    if ("dxr3".equals(_vName)) {
      double[] array = (double[]) getValue("dxr3").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dxr3.length) ndim0 = _model.dxr3.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dxr3[i0] = array[i0];
      }
      __dxr3_canBeChanged__ = true;
    }

    if ("dyr3".equals(_vName)) {
      double[] array = (double[]) getValue("dyr3").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.dyr3.length) ndim0 = _model.dyr3.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.dyr3[i0] = array[i0];
      }
      __dyr3_canBeChanged__ = true;
    }

    if ("clr3".equals(_vName)) {
      Color[] array = (Color[]) getValue("clr3").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.clr3.length) ndim0 = _model.clr3.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.clr3[i0] = array[i0];
      }
      __clr3_canBeChanged__ = true;
    }

    if ("clr3r".equals(_vName)) {
      Color[] array = (Color[]) getValue("clr3r").getObject();
      int ndim0 = array.length;
      if (ndim0 > _model.clr3r.length) ndim0 = _model.clr3r.length;
      for (int i0 = 0; i0 < ndim0; i0++) {
        _model.clr3r[i0] = array[i0];
      }
      __clr3r_canBeChanged__ = true;
    }

    // cos is the variable of checkBox2.
    if ("cos".equals(_vName)) { _model.cos = getBoolean("cos"); __cos_canBeChanged__ = true; }
    if ("cosfactor".equals(_vName)) { _model.cosfactor = getDouble("cosfactor"); __cosfactor_canBeChanged__ = true; }
  }

  /**
   * Pushes model values out to the view. _isPlaying and _isPaused are always set from the
   * simulation, whatever the flags hold. Every model field is then sent under its own name, but
   * only while its flag is true. A field blocked through blockVariable(String) keeps whatever
   * value the view last had until read(String) or reset() sets its flag again.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if (__range_canBeChanged__) { setValue("range",_model.range); }
    if (__xmin_canBeChanged__) { setValue("xmin",_model.xmin); }
    if (__xmax_canBeChanged__) { setValue("xmax",_model.xmax); }
    if (__ymin_canBeChanged__) { setValue("ymin",_model.ymin); }
    if (__ymax_canBeChanged__) { setValue("ymax",_model.ymax); }
    if (__t_canBeChanged__) { setValue("t",_model.t); }
    if (__dt_canBeChanged__) { setValue("dt",_model.dt); }
    if (__size_canBeChanged__) { setValue("size",_model.size); }
    if (__size2_canBeChanged__) { setValue("size2",_model.size2); }
    if (__stroke_canBeChanged__) { setValue("stroke",_model.stroke); }
    if (__pi_canBeChanged__) { setValue("pi",_model.pi); }
    if (__psize_canBeChanged__) { setValue("psize",_model.psize); }
    if (__R_canBeChanged__) { setValue("R",_model.R); }
    if (__xc_canBeChanged__) { setValue("xc",_model.xc); }
    if (__yc_canBeChanged__) { setValue("yc",_model.yc); }
    if (__b0_canBeChanged__) { setValue("b0",_model.b0); }
    if (__indexr_canBeChanged__) { setValue("indexr",_model.indexr); }
    if (__indexg_canBeChanged__) { setValue("indexg",_model.indexg); }
    if (__indexb_canBeChanged__) { setValue("indexb",_model.indexb); }
    if (__drag_canBeChanged__) { setValue("drag",_model.drag); }
    if (__n_canBeChanged__) { setValue("n",_model.n); }
    if (__ni_canBeChanged__) { setValue("ni",_model.ni); }
    // Array fields are passed to setValue as the model's own array objects; no copy is made here.
    if (__b_canBeChanged__) { setValue("b",_model.b); }
    if (__c_canBeChanged__) { setValue("c",_model.c); }
    if (__sc_canBeChanged__) { setValue("sc",_model.sc); }
    if (__index_canBeChanged__) { setValue("index",_model.index); }
    if (__dc_canBeChanged__) { setValue("dc",_model.dc); }
    if (__x_canBeChanged__) { setValue("x",_model.x); }
    if (__y_canBeChanged__) { setValue("y",_model.y); }
    if (__dx_canBeChanged__) { setValue("dx",_model.dx); }
    if (__dxr_canBeChanged__) { setValue("dxr",_model.dxr); }
    if (__dyr_canBeChanged__) { setValue("dyr",_model.dyr); }
    if (__c1_canBeChanged__) { setValue("c1",_model.c1); }
    if (__c2_canBeChanged__) { setValue("c2",_model.c2); }
    if (__c3_canBeChanged__) { setValue("c3",_model.c3); }
    if (__cr_canBeChanged__) { setValue("cr",_model.cr); }
    if (__clr_canBeChanged__) { setValue("clr",_model.clr); }
    if (__I_canBeChanged__) { setValue("I",_model.I); }
    if (__clr0_canBeChanged__) { setValue("clr0",_model.clr0); }
    if (__ca_canBeChanged__) { setValue("ca",_model.ca); }
    if (__cb_canBeChanged__) { setValue("cb",_model.cb); }
    if (__r_canBeChanged__) { setValue("r",_model.r); }
    if (__red_canBeChanged__) { setValue("red",_model.red); }
    if (__green_canBeChanged__) { setValue("green",_model.green); }
    if (__blue_canBeChanged__) { setValue("blue",_model.blue); }
    if (__real_canBeChanged__) { setValue("real",_model.real); }
    if (__iv_canBeChanged__) { setValue("iv",_model.iv); }
    if (__x1_canBeChanged__) { setValue("x1",_model.x1); }
    if (__y1_canBeChanged__) { setValue("y1",_model.y1); }
    if (__dx1_canBeChanged__) { setValue("dx1",_model.dx1); }
    if (__dy1_canBeChanged__) { setValue("dy1",_model.dy1); }
    if (__dxr1_canBeChanged__) { setValue("dxr1",_model.dxr1); }
    if (__dyr1_canBeChanged__) { setValue("dyr1",_model.dyr1); }
    if (__clr1_canBeChanged__) { setValue("clr1",_model.clr1); }
    if (__clr1r_canBeChanged__) { setValue("clr1r",_model.clr1r); }
    if (__x2_canBeChanged__) { setValue("x2",_model.x2); }
    if (__y2_canBeChanged__) { setValue("y2",_model.y2); }
    if (__dx2_canBeChanged__) { setValue("dx2",_model.dx2); }
    if (__dy2_canBeChanged__) { setValue("dy2",_model.dy2); }
    if (__dxr2_canBeChanged__) { setValue("dxr2",_model.dxr2); }
    if (__dyr2_canBeChanged__) { setValue("dyr2",_model.dyr2); }
    if (__clr2_canBeChanged__) { setValue("clr2",_model.clr2); }
    if (__clr2r_canBeChanged__) { setValue("clr2r",_model.clr2r); }
    if (__x3_canBeChanged__) { setValue("x3",_model.x3); }
    if (__y3_canBeChanged__) { setValue("y3",_model.y3); }
    if (__dx3_canBeChanged__) { setValue("dx3",_model.dx3); }
    if (__dy3_canBeChanged__) { setValue("dy3",_model.dy3); }
    if (__dxr3_canBeChanged__) { setValue("dxr3",_model.dxr3); }
    if (__dyr3_canBeChanged__) { setValue("dyr3",_model.dyr3); }
    if (__clr3_canBeChanged__) { setValue("clr3",_model.clr3); }
    if (__clr3r_canBeChanged__) { setValue("clr3r",_model.clr3r); }
    if (__cos_canBeChanged__) { setValue("cos",_model.cos); }
    if (__cosfactor_canBeChanged__) { setValue("cosfactor",_model.cosfactor); }
  }

  /**
   * Clears the flag of one named variable so propagateValues() stops writing it into the view. An
   * unknown name changes nothing, and blocking a name twice simply leaves its flag false. The flag
   * turns true again only through read(String) for that name or through reset().
   */
  public void blockVariable(String _vName) {
    if ("range".equals(_vName)) __range_canBeChanged__ = false; 
    if ("xmin".equals(_vName)) __xmin_canBeChanged__ = false; 
    if ("xmax".equals(_vName)) __xmax_canBeChanged__ = false; 
    if ("ymin".equals(_vName)) __ymin_canBeChanged__ = false; 
    if ("ymax".equals(_vName)) __ymax_canBeChanged__ = false; 
    if ("t".equals(_vName)) __t_canBeChanged__ = false; 
    if ("dt".equals(_vName)) __dt_canBeChanged__ = false; 
    if ("size".equals(_vName)) __size_canBeChanged__ = false; 
    if ("size2".equals(_vName)) __size2_canBeChanged__ = false; 
    if ("stroke".equals(_vName)) __stroke_canBeChanged__ = false; 
    if ("pi".equals(_vName)) __pi_canBeChanged__ = false; 
    if ("psize".equals(_vName)) __psize_canBeChanged__ = false; 
    if ("R".equals(_vName)) __R_canBeChanged__ = false; 
    if ("xc".equals(_vName)) __xc_canBeChanged__ = false; 
    if ("yc".equals(_vName)) __yc_canBeChanged__ = false; 
    if ("b0".equals(_vName)) __b0_canBeChanged__ = false; 
    if ("indexr".equals(_vName)) __indexr_canBeChanged__ = false; 
    if ("indexg".equals(_vName)) __indexg_canBeChanged__ = false; 
    if ("indexb".equals(_vName)) __indexb_canBeChanged__ = false; 
    if ("drag".equals(_vName)) __drag_canBeChanged__ = false; 
    if ("n".equals(_vName)) __n_canBeChanged__ = false; 
    if ("ni".equals(_vName)) __ni_canBeChanged__ = false; 
    if ("b".equals(_vName)) __b_canBeChanged__ = false; 
    if ("c".equals(_vName)) __c_canBeChanged__ = false; 
    if ("sc".equals(_vName)) __sc_canBeChanged__ = false; 
    if ("index".equals(_vName)) __index_canBeChanged__ = false; 
    if ("dc".equals(_vName)) __dc_canBeChanged__ = false; 
    if ("x".equals(_vName)) __x_canBeChanged__ = false; 
    if ("y".equals(_vName)) __y_canBeChanged__ = false; 
    if ("dx".equals(_vName)) __dx_canBeChanged__ = false; 
    if ("dxr".equals(_vName)) __dxr_canBeChanged__ = false; 
    if ("dyr".equals(_vName)) __dyr_canBeChanged__ = false; 
    if ("c1".equals(_vName)) __c1_canBeChanged__ = false; 
    if ("c2".equals(_vName)) __c2_canBeChanged__ = false; 
    if ("c3".equals(_vName)) __c3_canBeChanged__ = false; 
    if ("cr".equals(_vName)) __cr_canBeChanged__ = false; 
    if ("clr".equals(_vName)) __clr_canBeChanged__ = false; 
    if ("I".equals(_vName)) __I_canBeChanged__ = false; 
    if ("clr0".equals(_vName)) __clr0_canBeChanged__ = false; 
    if ("ca".equals(_vName)) __ca_canBeChanged__ = false; 
    if ("cb".equals(_vName)) __cb_canBeChanged__ = false; 
    if ("r".equals(_vName)) __r_canBeChanged__ = false; 
    if ("red".equals(_vName)) __red_canBeChanged__ = false; 
    if ("green".equals(_vName)) __green_canBeChanged__ = false; 
    if ("blue".equals(_vName)) __blue_canBeChanged__ = false; 
    if ("real".equals(_vName)) __real_canBeChanged__ = false; 
    if ("iv".equals(_vName)) __iv_canBeChanged__ = false; 
    if ("x1".equals(_vName)) __x1_canBeChanged__ = false; 
    if ("y1".equals(_vName)) __y1_canBeChanged__ = false; 
    if ("dx1".equals(_vName)) __dx1_canBeChanged__ = false; 
    if ("dy1".equals(_vName)) __dy1_canBeChanged__ = false; 
    if ("dxr1".equals(_vName)) __dxr1_canBeChanged__ = false; 
    if ("dyr1".equals(_vName)) __dyr1_canBeChanged__ = false; 
    if ("clr1".equals(_vName)) __clr1_canBeChanged__ = false; 
    if ("clr1r".equals(_vName)) __clr1r_canBeChanged__ = false; 
    if ("x2".equals(_vName)) __x2_canBeChanged__ = false; 
    if ("y2".equals(_vName)) __y2_canBeChanged__ = false; 
    if ("dx2".equals(_vName)) __dx2_canBeChanged__ = false; 
    if ("dy2".equals(_vName)) __dy2_canBeChanged__ = false; 
    if ("dxr2".equals(_vName)) __dxr2_canBeChanged__ = false; 
    if ("dyr2".equals(_vName)) __dyr2_canBeChanged__ = false; 
    if ("clr2".equals(_vName)) __clr2_canBeChanged__ = false; 
    if ("clr2r".equals(_vName)) __clr2r_canBeChanged__ = false; 
    if ("x3".equals(_vName)) __x3_canBeChanged__ = false; 
    if ("y3".equals(_vName)) __y3_canBeChanged__ = false; 
    if ("dx3".equals(_vName)) __dx3_canBeChanged__ = false; 
    if ("dy3".equals(_vName)) __dy3_canBeChanged__ = false; 
    if ("dxr3".equals(_vName)) __dxr3_canBeChanged__ = false; 
    if ("dyr3".equals(_vName)) __dyr3_canBeChanged__ = false; 
    if ("clr3".equals(_vName)) __clr3_canBeChanged__ = false; 
    if ("clr3r".equals(_vName)) __clr3r_canBeChanged__ = false; 
    if ("cos".equals(_vName)) __cos_canBeChanged__ = false; 
    if ("cosfactor".equals(_vName)) __cosfactor_canBeChanged__ = false; 
  }

// -------------------------------------------------------
// Private Methods
// -------------------------------------------------------

  private void createControl() {
    // Registers every element under a name and sets its properties as text. A value that is a
    // listener name, such as xmin, ni or index, binds the property to that variable. A value
    // between % signs, and each action value, calls a method on _model. Each element names its
    // parent, and the order here adds every parent before any element that names it. First comes a
    // hidden frame registered as _TOP_SECRET_, which is invisible, 100 by 100 in size and has a
    // green background.
    addElement(new ControlFrame(),"_TOP_SECRET_");
    getElement("_TOP_SECRET_")	
         .setProperty("waitForReset", "true")
         .setProperty("visible", "false")
         .setProperty("background", "green")
         .setProperty("size", "100,100");
    // Every element below sets _ejs_SecondAction_ to updateAfterModelAction(). The frame's exit
    // property is true, and its onExit calls _model._onExit(). The title and size pass through
    // translateString, with the quoted text as the default, and the location is fixed at 3,1.
    drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("exit", "true")
         .setProperty("onExit", "_model._onExit()")
         .setProperty("waitForReset", "true")
         .setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""))
         .setProperty("layout", "border")
         .setProperty("visible", "true")
         .setProperty("location", "3,1")
         .setProperty("size", _simulation.translateString("View.drawingFrame.size", "\"731,457\""))
         .getObject();
    // Autoscale is off on both axes, so the four bounds bound to xmin to ymax fully set the
    // visible area. square is true and the background is light gray.
    drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position", "center")
         .setProperty("parent", "drawingFrame")
         .setProperty("autoscaleX", "false")
         .setProperty("autoscaleY", "false")
         .setProperty("minimumX", "xmin")
         .setProperty("maximumX", "xmax")
         .setProperty("minimumY", "ymin")
         .setProperty("maximumY", "ymax")
         .setProperty("square", "true")
         .setProperty("background", "LIGHTGRAY")
         .getObject();
    // Position is bound to xc,yc and enabled for dragging. Both sizes come from model methods,
    // drawn with a light gray line and a white fill.
    shape_raindrop = (ElementShape) addElement(new ControlShape2D(),"shape_raindrop")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "drawingPanel")
         .setProperty("x", "xc")
         .setProperty("y", "yc")
         .setProperty("sizeX", "%_model._method_for_shape_raindrop_sizeX()%")
         .setProperty("sizeY", "%_model._method_for_shape_raindrop_sizeY()%")
         .setProperty("enabledPosition", "true")
         .setProperty("dragAction", "_model._method_for_shape_raindrop_dragAction()")
         .setProperty("lineColor", "LIGHTGRAY")
         .setProperty("fillColor", "WHITE")
         .getObject();
    // sizeY is the literal 0, so every segment in this set is horizontal, starting at x,y with a
    // length taken from dx and colours taken from clr0.
    segmentSetIncomingRay = (Set) addElement(new ControlSegmentSet2D(),"segmentSetIncomingRay")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "drawingPanel")
         .setProperty("numberOfElements", "ni")
         .setProperty("x", "x")
         .setProperty("y", "y")
         .setProperty("sizeX", "dx")
         .setProperty("sizeY", "0")
         .setProperty("lineColor", "clr0")
         .getObject();
    // The three out sets differ only in their numbered arrays: set k starts at xk,yk, spans
    // dxk,dyk and is coloured by clrk.
    segmentSet_1_out = (Set) addElement(new ControlSegmentSet2D(),"segmentSet_1_out")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "drawingPanel")
         .setProperty("numberOfElements", "ni")
         .setProperty("x", "x1")
         .setProperty("y", "y1")
         .setProperty("sizeX", "dx1")
         .setProperty("sizeY", "dy1")
         .setProperty("lineColor", "clr1")
         .getObject();
    segmentSet_2_out = (Set) addElement(new ControlSegmentSet2D(),"segmentSet_2_out")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "drawingPanel")
         .setProperty("numberOfElements", "ni")
         .setProperty("x", "x2")
         .setProperty("y", "y2")
         .setProperty("sizeX", "dx2")
         .setProperty("sizeY", "dy2")
         .setProperty("lineColor", "clr2")
         .getObject();
    segmentSet_3_out = (Set) addElement(new ControlSegmentSet2D(),"segmentSet_3_out")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "drawingPanel")
         .setProperty("numberOfElements", "ni")
         .setProperty("x", "x3")
         .setProperty("y", "y3")
         .setProperty("sizeX", "dx3")
         .setProperty("sizeY", "dy3")
         .setProperty("lineColor", "clr3")
         .getObject();
    // Starts at the same x,y points as the incoming set but spans dxr,dyr and is coloured by clr.
    segmentSet_reflect_out = (Set) addElement(new ControlSegmentSet2D(),"segmentSet_reflect_out")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "drawingPanel")
         .setProperty("numberOfElements", "ni")
         .setProperty("x", "x")
         .setProperty("y", "y")
         .setProperty("sizeX", "dxr")
         .setProperty("sizeY", "dyr")
         .setProperty("lineColor", "clr")
         .getObject();
    // Each reflect set reuses the start arrays of the out set with the same number, so both sets
    // of a pair begin at the same points and differ only in dxrk,dyrk and clrkr.
    segmentSet_1_reflect = (Set) addElement(new ControlSegmentSet2D(),"segmentSet_1_reflect")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "drawingPanel")
         .setProperty("numberOfElements", "ni")
         .setProperty("x", "x1")
         .setProperty("y", "y1")
         .setProperty("sizeX", "dxr1")
         .setProperty("sizeY", "dyr1")
         .setProperty("lineColor", "clr1r")
         .getObject();
    segmentSet_2_reflect = (Set) addElement(new ControlSegmentSet2D(),"segmentSet_2_reflect")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "drawingPanel")
         .setProperty("numberOfElements", "ni")
         .setProperty("x", "x2")
         .setProperty("y", "y2")
         .setProperty("sizeX", "dxr2")
         .setProperty("sizeY", "dyr2")
         .setProperty("lineColor", "clr2r")
         .getObject();
    segmentSet_3_reflect = (Set) addElement(new ControlSegmentSet2D(),"segmentSet_3_reflect")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "drawingPanel")
         .setProperty("numberOfElements", "ni")
         .setProperty("x", "x3")
         .setProperty("y", "y3")
         .setProperty("sizeX", "dxr3")
         .setProperty("sizeY", "dyr3")
         .setProperty("lineColor", "clr3r")
         .getObject();
    // Added after the sets, it is a black rectangle whose x comes from a model method and whose y
    // is b0. Its side length is size, and its drag action calls back into the model.
    shape_dragpoint = (ElementShape) addElement(new ControlShape2D(),"shape_dragpoint")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "drawingPanel")
         .setProperty("x", "%_model._method_for_shape_dragpoint_x()%")
         .setProperty("y", "b0")
         .setProperty("sizeX", "size")
         .setProperty("sizeY", "size")
         .setProperty("enabledPosition", "true")
         .setProperty("dragAction", "_model._method_for_shape_dragpoint_dragAction()")
         .setProperty("style", "RECTANGLE")
         .setProperty("fillColor", "BLACK")
         .getObject();
    // The control area is placed in the south of the frame with a border layout, leaving the
    // drawing panel the centre.
    panel = (JPanel) addElement(new ControlPanel(),"panel")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position", "south")
         .setProperty("parent", "drawingFrame")
         .setProperty("layout", "border")
         .getObject();
    // Holds the reset and init buttons, with a lowered etched border.
    buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position", "west")
         .setProperty("parent", "panel")
         .setProperty("layout", "GRID:0,1,0,0")
         .setProperty("borderType", "LOWERED_ETCHED")
         .getObject();
    // The image path goes through translateString; a click runs the model's reset-button method.
    resetButton = (JButton) addElement(new ControlButton(),"resetButton")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "buttonsPanel")
         .setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
         .setProperty("action", "_model._method_for_resetButton_action()")
         .getObject();
    // Whether the init button is enabled is decided by a model method, and its action is another
    // model method.
    buttoninit = (JButton) addElement(new ControlButton(),"buttoninit")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "buttonsPanel")
         .setProperty("text", _simulation.translateString("View.buttoninit.text", "\"init\""))
         .setProperty("enabled", "%_model._method_for_buttoninit_enabled()%")
         .setProperty("action", "_model._method_for_buttoninit_action()")
         .getObject();
    panel3 = (JPanel) addElement(new ControlPanel(),"panel3")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position", "center")
         .setProperty("parent", "panel")
         .setProperty("layout", "BORDER:0,0")
         .getObject();
    // The slider writes index over the range 1.05 to 2.0 and formats its label with the translated
    // pattern. It runs separate model methods on press, drag and action.
    slider = (JSliderDouble) addElement(new ControlSlider(),"slider")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position", "center")
         .setProperty("parent", "panel3")
         .setProperty("variable", "index")
         .setProperty("minimum", "1.05")
         .setProperty("maximum", "2.0")
         .setProperty("format", _simulation.translateString("View.slider.format", "\"n=0.0000\""))
         .setProperty("pressaction", "_model._method_for_slider_pressaction()")
         .setProperty("dragaction", "_model._method_for_slider_dragaction()")
         .setProperty("action", "_model._method_for_slider_action()")
         .getObject();
    // Sits east of the slider inside panel3 and holds the two check boxes.
    panel5 = (JPanel) addElement(new ControlPanel(),"panel5")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position", "east")
         .setProperty("parent", "panel3")
         .setProperty("layout", "GRID:0,1,0,0")
         .getObject();
    // Bound to real, placed east inside panel5.
    checkBox = (JCheckBox) addElement(new ControlCheckBox(),"checkBox")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position", "east")
         .setProperty("parent", "panel5")
         .setProperty("variable", "real")
         .setProperty("text", _simulation.translateString("View.checkBox.text", "\"real intensity ratio\""))
         .getObject();
    // Bound to cos. Its enabled property is bound to real, so this box can only be toggled while
    // real is true.
    checkBox2 = (JCheckBox) addElement(new ControlCheckBox(),"checkBox2")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "panel5")
         .setProperty("variable", "cos")
         .setProperty("text", _simulation.translateString("View.checkBox2.text", "\"cross section\""))
         .setProperty("enabled", "real")
         .getObject();
    // Sits on the east side of panel and holds panel2 and the bar.
    panel4 = (JPanel) addElement(new ControlPanel(),"panel4")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position", "east")
         .setProperty("parent", "panel")
         .setProperty("layout", "GRID:0,1,0,0")
         .getObject();
    // Lays out the three radio buttons horizontally, and its visibility comes from a model method.
    panel2 = (JPanel) addElement(new ControlPanel(),"panel2")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position", "center")
         .setProperty("parent", "panel4")
         .setProperty("layout", "HBOX")
         .setProperty("visible", "%_model._method_for_panel2_visible()%")
         .getObject();
    // Each radio button is bound to one of red, green or blue. Each takes its enabled state and
    // its action from its own model methods.
    radioButtonred = (JRadioButton) addElement(new ControlRadioButton(),"radioButtonred")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "panel2")
         .setProperty("variable", "red")
         .setProperty("text", _simulation.translateString("View.radioButtonred.text", "\"red\""))
         .setProperty("enabled", "%_model._method_for_radioButtonred_enabled()%")
         .setProperty("action", "_model._method_for_radioButtonred_action()")
         .getObject();
    radioButtonred2 = (JRadioButton) addElement(new ControlRadioButton(),"radioButtonred2")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "panel2")
         .setProperty("variable", "green")
         .setProperty("text", _simulation.translateString("View.radioButtonred2.text", "\"green\""))
         .setProperty("enabled", "%_model._method_for_radioButtonred2_enabled()%")
         .setProperty("action", "_model._method_for_radioButtonred2_action()")
         .getObject();
    radioButtonred3 = (JRadioButton) addElement(new ControlRadioButton(),"radioButtonred3")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "panel2")
         .setProperty("variable", "blue")
         .setProperty("text", _simulation.translateString("View.radioButtonred3.text", "\"blue\""))
         .setProperty("enabled", "%_model._method_for_radioButtonred3_enabled()%")
         .setProperty("action", "_model._method_for_radioButtonred3_action()")
         .getObject();
    // Shows index with the same format as the slider, but over 1.0 to 2.0, so its range starts
    // 0.05 below the slider's minimum of 1.05.
    bar = (JProgressBar) addElement(new ControlBar(),"bar")	
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent", "panel4")
         .setProperty("variable", "index")
         .setProperty("minimum", "1.0")
         .setProperty("maximum", "2.0")
         .setProperty("format", _simulation.translateString("View.bar.format", "\"n=0.0000\""))
         .getObject();
  }

  /**
   * Re-applies only the fixed literal properties of each element, such as titles, colours, styles
   * and slider limits. Properties bound to variables or model methods are not touched here.
   * Elements with nothing fixed to restore are only looked up with getElement and left unchanged.
   */
  public void reset() {
    getElement("drawingFrame")	
         .setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""))
         .setProperty("visible", "true");
    getElement("drawingPanel")	
         .setProperty("autoscaleX", "false")
         .setProperty("autoscaleY", "false")
         .setProperty("square", "true")
         .setProperty("background", "LIGHTGRAY");
    getElement("shape_raindrop")	
         .setProperty("enabledPosition", "true")
         .setProperty("lineColor", "LIGHTGRAY")
         .setProperty("fillColor", "WHITE");
    getElement("segmentSetIncomingRay")	
         .setProperty("sizeY", "0");
    getElement("segmentSet_1_out");
    getElement("segmentSet_2_out");
    getElement("segmentSet_3_out");
    getElement("segmentSet_reflect_out");
    getElement("segmentSet_1_reflect");
    getElement("segmentSet_2_reflect");
    getElement("segmentSet_3_reflect");
    getElement("shape_dragpoint")	
         .setProperty("enabledPosition", "true")
         .setProperty("style", "RECTANGLE")
         .setProperty("fillColor", "BLACK");
    getElement("panel");
    getElement("buttonsPanel")	
         .setProperty("borderType", "LOWERED_ETCHED");
    getElement("resetButton")	
         .setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("buttoninit")	
         .setProperty("text", _simulation.translateString("View.buttoninit.text", "\"init\""));
    getElement("panel3");
    getElement("slider")	
         .setProperty("minimum", "1.05")
         .setProperty("maximum", "2.0")
         .setProperty("format", _simulation.translateString("View.slider.format", "\"n=0.0000\""));
    getElement("panel5");
    getElement("checkBox")	
         .setProperty("text", _simulation.translateString("View.checkBox.text", "\"real intensity ratio\""));
    getElement("checkBox2")	
         .setProperty("text", _simulation.translateString("View.checkBox2.text", "\"cross section\""));
    getElement("panel4");
    getElement("panel2");
    getElement("radioButtonred")	
         .setProperty("text", _simulation.translateString("View.radioButtonred.text", "\"red\""));
    getElement("radioButtonred2")	
         .setProperty("text", _simulation.translateString("View.radioButtonred2.text", "\"green\""));
    getElement("radioButtonred3")	
         .setProperty("text", _simulation.translateString("View.radioButtonred3.text", "\"blue\""));
    getElement("bar")	
         .setProperty("minimum", "1.0")
         .setProperty("maximum", "2.0")
         .setProperty("format", _simulation.translateString("View.bar.format", "\"n=0.0000\""));
    // Every flag is set back to true before super.reset(), so no variable stays blocked after a
    // reset and propagateValues() sends all of them again.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __psize_canBeChanged__ = true;
    __R_canBeChanged__ = true;
    __xc_canBeChanged__ = true;
    __yc_canBeChanged__ = true;
    __b0_canBeChanged__ = true;
    __indexr_canBeChanged__ = true;
    __indexg_canBeChanged__ = true;
    __indexb_canBeChanged__ = true;
    __drag_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __ni_canBeChanged__ = true;
    __b_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __sc_canBeChanged__ = true;
    __index_canBeChanged__ = true;
    __dc_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __dx_canBeChanged__ = true;
    __dxr_canBeChanged__ = true;
    __dyr_canBeChanged__ = true;
    __c1_canBeChanged__ = true;
    __c2_canBeChanged__ = true;
    __c3_canBeChanged__ = true;
    __cr_canBeChanged__ = true;
    __clr_canBeChanged__ = true;
    __I_canBeChanged__ = true;
    __clr0_canBeChanged__ = true;
    __ca_canBeChanged__ = true;
    __cb_canBeChanged__ = true;
    __r_canBeChanged__ = true;
    __red_canBeChanged__ = true;
    __green_canBeChanged__ = true;
    __blue_canBeChanged__ = true;
    __real_canBeChanged__ = true;
    __iv_canBeChanged__ = true;
    __x1_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __dx1_canBeChanged__ = true;
    __dy1_canBeChanged__ = true;
    __dxr1_canBeChanged__ = true;
    __dyr1_canBeChanged__ = true;
    __clr1_canBeChanged__ = true;
    __clr1r_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __dx2_canBeChanged__ = true;
    __dy2_canBeChanged__ = true;
    __dxr2_canBeChanged__ = true;
    __dyr2_canBeChanged__ = true;
    __clr2_canBeChanged__ = true;
    __clr2r_canBeChanged__ = true;
    __x3_canBeChanged__ = true;
    __y3_canBeChanged__ = true;
    __dx3_canBeChanged__ = true;
    __dy3_canBeChanged__ = true;
    __dxr3_canBeChanged__ = true;
    __dyr3_canBeChanged__ = true;
    __clr3_canBeChanged__ = true;
    __clr3r_canBeChanged__ = true;
    __cos_canBeChanged__ = true;
    __cosfactor_canBeChanged__ = true;
    // The base class reset runs last, after this class has restored its own element properties and
    // flags.
    super.reset();
  }

  /**
   * One flag per model variable, each starting true. read(String) and reset() set flags to true,
   * blockVariable(String) sets them to false, and propagateValues() checks them before each
   * setValue.
   */
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __size2_canBeChanged__ = true;
  private boolean __stroke_canBeChanged__ = true;
  private boolean __pi_canBeChanged__ = true;
  private boolean __psize_canBeChanged__ = true;
  private boolean __R_canBeChanged__ = true;
  private boolean __xc_canBeChanged__ = true;
  private boolean __yc_canBeChanged__ = true;
  private boolean __b0_canBeChanged__ = true;
  private boolean __indexr_canBeChanged__ = true;
  private boolean __indexg_canBeChanged__ = true;
  private boolean __indexb_canBeChanged__ = true;
  private boolean __drag_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __ni_canBeChanged__ = true;
  private boolean __b_canBeChanged__ = true;
  private boolean __c_canBeChanged__ = true;
  private boolean __sc_canBeChanged__ = true;
  private boolean __index_canBeChanged__ = true;
  private boolean __dc_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __dx_canBeChanged__ = true;
  private boolean __dxr_canBeChanged__ = true;
  private boolean __dyr_canBeChanged__ = true;
  private boolean __c1_canBeChanged__ = true;
  private boolean __c2_canBeChanged__ = true;
  private boolean __c3_canBeChanged__ = true;
  private boolean __cr_canBeChanged__ = true;
  private boolean __clr_canBeChanged__ = true;
  private boolean __I_canBeChanged__ = true;
  private boolean __clr0_canBeChanged__ = true;
  private boolean __ca_canBeChanged__ = true;
  private boolean __cb_canBeChanged__ = true;
  private boolean __r_canBeChanged__ = true;
  private boolean __red_canBeChanged__ = true;
  private boolean __green_canBeChanged__ = true;
  private boolean __blue_canBeChanged__ = true;
  private boolean __real_canBeChanged__ = true;
  private boolean __iv_canBeChanged__ = true;
  private boolean __x1_canBeChanged__ = true;
  private boolean __y1_canBeChanged__ = true;
  private boolean __dx1_canBeChanged__ = true;
  private boolean __dy1_canBeChanged__ = true;
  private boolean __dxr1_canBeChanged__ = true;
  private boolean __dyr1_canBeChanged__ = true;
  private boolean __clr1_canBeChanged__ = true;
  private boolean __clr1r_canBeChanged__ = true;
  private boolean __x2_canBeChanged__ = true;
  private boolean __y2_canBeChanged__ = true;
  private boolean __dx2_canBeChanged__ = true;
  private boolean __dy2_canBeChanged__ = true;
  private boolean __dxr2_canBeChanged__ = true;
  private boolean __dyr2_canBeChanged__ = true;
  private boolean __clr2_canBeChanged__ = true;
  private boolean __clr2r_canBeChanged__ = true;
  private boolean __x3_canBeChanged__ = true;
  private boolean __y3_canBeChanged__ = true;
  private boolean __dx3_canBeChanged__ = true;
  private boolean __dy3_canBeChanged__ = true;
  private boolean __dxr3_canBeChanged__ = true;
  private boolean __dyr3_canBeChanged__ = true;
  private boolean __clr3_canBeChanged__ = true;
  private boolean __clr3r_canBeChanged__ = true;
  private boolean __cos_canBeChanged__ = true;
  private boolean __cosfactor_canBeChanged__ = true;

} // End of class rainbow2View
