/*
 * Models rays of one colour that enter a circular raindrop, refract, reflect inside up to three
 * times and leave, and produces the points, segment offsets and colours a generated view draws.
 * reset() restores defaults and allocates every array at length n. initialize() runs
 * _initialization1 to set the impact parameters b and pick the refractive index, and update() runs
 * _constraints1 to rebuild geometry and colours from b, so reset must come first. step() is empty,
 * so nothing evolves in time; the controls re-run _initialize instead. The colour flags red,
 * green, blue and drag are shared by initialization and getColor.
 */
package users.ntnu.fkh.rainbow2_pkg;

import java.awt.Color;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class rainbow2 extends AbstractModel {
  public rainbow2Simulation _simulation = null;
  public rainbow2View _view = null;
  public rainbow2 _model = this;

  public int _getStepsPerDisplay() {
    return 1;
  }

  static public String _getEjsModel() {
    return "users/ntnu/fkh/rainbow2.xml";
  }

  static public String _getModelDirectory() {
    return "users/ntnu/fkh/";
  }

  static public Set<String> _getEjsResources() {
    return new HashSet<String>();
  }

  /**
   * -_lookAndFeel takes the following argument as the look-and-feel name, and the loop then skips
   * it. The decorate flags only matter when a look-and-feel is given. A missing or non-numeric
   * screen property is ignored.
   */
  static public void main(String[] args) {
    String look = null; boolean decWin = true;
    if(args != null){
      for(int i = 0,n = args.length; i<n; i++) {
        if(args[i].equals("-_lookAndFeel")) {
          look = args[++i];
        } else if(args[i].equals("-_decorateWindows")) {
          decWin = true;
        } else if(args[i].equals("-_doNotDecorateWindows")) {
          decWin = false;
        }
      }
    }
    if(look != null) {
      OSPRuntime.setLookAndFeel(decWin,look);
    }

    ResourceLoader.addSearchPath(_getModelDirectory());
    boolean pathSet = false;
    try {
      if(System.getProperty("osp_ejs") != null) {
        Simulation.setPathToLibrary("E:/EJS_4.2/bin/config/");
        pathSet = true;
      }
    } catch(Exception exc) { pathSet = false; }
    try { int screen = Integer.parseInt(System.getProperty("screen")); EjsControl.setDefaultScreen(screen); } catch(Exception exc) {}
    if(!pathSet) {
      Simulation.setPathToLibrary("E:/EJS_4.2/bin/config/");
    }

    new rainbow2(args);
  }

  public rainbow2() {
    this(null,null,null,null,null,false);
  }

  public rainbow2(String[] args) {
    this(null,null,null,null,args,true);
  }

  /**
   * The simulation constructor builds the view and calls reset(), so all arrays exist once it
   * returns. The view is read back before the arguments are processed.
   */
  public rainbow2(String title,Frame frame,URL codebase,LauncherApplet applet,String[] args, boolean add_simulation_tab) {
    __theArguments = args;
    __theApplet = applet;
    NumberFormat format = NumberFormat.getInstance();
    if (format instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat)format).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((DecimalFormat)format).setDecimalFormatSymbols(symbols);
    }
   _simulation = new rainbow2Simulation(this,title,frame,codebase,add_simulation_tab);
   _view = (rainbow2View) _simulation.getView();
    _simulation.processArguments(args);
  }

  public View getView() {
    return _view;
  }

  public Simulation getSimulation() {
    return _simulation;
  }

   /**
    * Called at the end of initialize() so external apps restart from the newly set initial
    * conditions.
    */
   public void _resetSolvers() {
    _external.resetIC();
  }

  public String _externalInitCommand(String command) {
    return null;
  }

  public void _externalSetValues(boolean time_changed,ExternalApp ext) {
  }

  public void _externalGetValues(boolean time_changed,ExternalApp ext) {
  }

private ExternalAppsHandler _external = new ExternalAppsHandler(this);
 /**
  * World extents follow from range: with 20 the frame spans x -20..20 and y -10..10, and size is
  * 0.4.
  */
 public double range = 20.0;
 public double xmin = -range;
 public double xmax = range;
 public double ymin = -range/2;
 public double ymax = range/2;
 public double t = 0.0;
 public double dt = 0.05;
 public double size = range/50;
 public double size2 = size/2.0;
 public double stroke = 2.0;
 public double pi = Math.PI;
 public int psize = 5;
 /**
  * The drop has radius 5 and is centred at (10, 0), so it spans x 5..15. b0 = 5/3 is the smallest
  * impact parameter.
  */
 public double R = xmax/4.0;
 public double xc = xmax/2;
 public double yc = 0; 
 public double b0 = R/3.0;
 /**
  * Refractive indices for red, green and blue light; index holds the one in use.
  */
 public double indexr = 1.3307;
 public double indexg = 1.3334;
 public double indexb = 1.3435;
 public boolean drag = false;
 /**
  * reset() sizes the arrays by n, but the loops run to ni, which _initialization1 sets to n. ni
  * must therefore stay within the size of the arrays last allocated.
  */
 public int n = 25;
 public int ni = 10;
 public double[] b;
 public double[] c;
 public double sc;
 public double index = indexr;
 public double[] dc;
 public double[] x;
 public double[] y;
 public double[] dx;
 public double[] dxr;
 public double[] dyr;
 public double[] c1;
 public double[] c2;
 public double[] c3;
 public double cr;
 public Color[] clr;
 public double[] I;
 public Color[] clr0;
 public double ca; 
 public double cb;
 public double[] r;
 public boolean red = true;
 public boolean green = false;
 public boolean blue = false;
 public boolean real = false;
 public int iv;
 public double[] x1;
 public double[] y1;
 public double[] dx1;
 public double[] dy1;
 public double[] dxr1;
 public double[] dyr1;
 /**
  * clr1..clr3 colour the chords inside the drop, and clr1r..clr3r colour the light transmitted out
  * at each internal point.
  */
 public Color[] clr1;
 public Color[] clr1r;
 public double[] x2;
 public double[] y2;
 public double[] dx2;
 public double[] dy2;
 public double[] dxr2;
 public double[] dyr2;
 public Color[] clr2;
 public Color[] clr2r;
 public double[] x3;
 public double[] y3;
 public double[] dx3;
 public double[] dy3;
 public double[] dxr3;
 public double[] dyr3;
 public Color[] clr3;
 public Color[] clr3r;
 /**
  * When cos is set, intensities are weighted by cosfactor, the cosine of the incidence angle.
  */
 public boolean cos = false;
 public double cosfactor = 1.0;
private boolean _isEnabled_initialization1 = true;
private boolean _isEnabled_constraints1 = true;

static {
   ToolForData.setTool(new ToolForDataFull());
}
/**
 * Enables or disables a calculation page by name. initialize() and update() skip disabled pages,
 * and an unknown name only prints a warning.
 */
public void _setPageEnabled(String _page,boolean enabled) {
    boolean found=false;
    if ("Init Page".equals(_page)) {
        found=true;
        _isEnabled_initialization1 = enabled;
    }
    if ("FixRel Page".equals(_page)) {
        found=true;
        _isEnabled_constraints1 = enabled;
    }
if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+_page);
}
public void _initialization1() {

ni = n;
for (int i=0; i<ni; i++) {
  // Impact parameters start at b0 and step by R/(1.5*ni), so from b0 = R/3 they stay below R. With
  // R=5 and ni=25 the step is 5/37.5 ≈ 0.133.
  b[i] = (b0+i*R/(1.5*ni))-yc;
  }
  // While the slider is pressed, all colour flags are cleared, so getColor draws grey and index
  // keeps its current value. The flags stay cleared after release, so the final branch restores
  // red and indexr. Otherwise blue takes precedence over green.
  if (drag) {
  red=false;
  blue=false;
  green=false;
  }
  else if (blue) {
  index = indexb;
  }
  else if (green) {
  index = indexg;
  }
  else {
  red=true;
  index = indexr;
  }

} // end of method


/**
 * For each ray, derives the entry angle, the angular step between internal points and the
 * reflection amplitude, then colours each stage by the intensity left at that point. Afterwards it
 * places the points and segments. The examples below use b = 5/3, R = 5 and index 1.3307.
 */
public void _constraints1() {

for (int i=0; i<ni; i++) {
// sc is the sine of the incidence angle. For b = 5/3 it is 1/3, and with cos set, cosfactor =
// cos(asin(1/3)) ≈ 0.943.
sc = b[i]/R;
if (cos) {
  cosfactor = Math.cos(Math.asin(sc)); 
  }
  else {
   cosfactor = 1;
   }
// Intensity restarts at 1 on every update, so repeated updates don't compound the reductions
// below.
I[i] = 1;
clr0[i] = getColor(I[i]);

// Entry angle pi - asin(1/3) ≈ 2.802 rad puts the point at (10 - 4.714, 1.667), at height b on the
// left side of the drop.
c[i] = pi - Math.asin(sc); 

if (b[i]>0) {
dc[i] = 2*Math.asin(sc/index)-pi;
}
else{
  dc[i] = pi+2*Math.asin(sc/index);
  }


// r is the Fresnel amplitude ratio for s-polarised light. Absolute angles make it the same for +b
// and -b. Here sin(0.087)/sin(0.593) ≈ 0.155, so about 2.4% of the intensity (r²) reflects at each
// surface.
ca = Math.asin(Math.abs(sc));
cb = Math.asin(Math.abs(sc/index));
r[i] = Math.sin(ca-cb)/Math.sin(ca+cb);
clr[i] = getColor(cosfactor*I[i]*r[i]*r[i]);

// Entering keeps 1-r² of the light. Each internal reflection keeps r², and each exit transmits
// 1-r² of what arrives.
I[i] = I[i]*cosfactor*(1-r[i]*r[i]); 
clr1[i]= getColor(I[i]);
clr1r[i]= getColor(I[i]*(1-r[i]*r[i]));
I[i] = I[i]*r[i]*r[i];
clr2[i] = getColor(I[i]);
clr2r[i]= getColor(I[i]*(1-r[i]*r[i]));
I[i] = I[i]*r[i]*r[i];
clr3[i] = getColor(I[i]);
clr3r[i]= getColor(I[i]*(1-r[i]*r[i]));

}  //end for loop i

//light emerging from first reflection point
setxy(c,x,y,dxr,dyr);
// The incoming ray runs from the left edge xmin to the entry point. Each following point lies dc
// further round the circle.
for (int i=0; i<ni; i++) { 
dx[i] = xmin-x[i];
c1[i] = c[i]+dc[i];
}
//light emerging from second reflection point
setxy(c1,x1,y1,dxr1,dyr1);
// setdxy stores, for each ray, the earlier point minus the later one.
setdxy(x,y,x1,y1,dx1,dy1);
for (int i=0; i<ni; i++) {
c2[i] = c1[i]+dc[i];
}
//third reflection
setxy(c2,x2,y2,dxr2,dyr2);
setdxy(x1,y1,x2,y2,dx2,dy2);
for (int i=0; i<ni; i++) {
c3[i] = c2[i]+dc[i];
}
setxy(c3,x3,y3,dxr3,dyr3);
setdxy(x2,y2,x3,y3,dx3,dy3);

} // end of method
/**
 * Scratch value for dvalue, shared between calls.
 */
double dv;

/**
 * Rounds to two decimals, with halves going away from zero. 1.236 gives (int)124.1 = 124, so 1.24.
 * -1.236 gives (int)-124.1 = -124, so -1.24, because the cast truncates toward zero.
 */
public double dvalue (double num) {
if (num>0){
   dv = 0.5;
}
else if (num<0){
     dv = -0.5;
     }
   else{
   dv = 0;
   }
   num = (int)(100*num+dv)/100.0;
return num;
}
/**
 * Puts each point at distance R from the centre at the given angle. cr is the direction of the ray
 * leaving it: the point angle minus the incidence angle, e.g. pi - 2·0.340 ≈ 2.46 rad for the ray
 * reflected at entry. The offset reaches 1.5·ymax or 1.5·ymin vertically, past the frame edge, and
 * dx = dy/tan(cr) keeps the slope.
 */
public void setxy (double [] inarray, double [] outarrayx, double[] outarrayy, double[] dxout, double[] dyout) {
for (int i=0; i<ni; i++) {
  outarrayx[i] = (xc+R*Math.cos(inarray[i]));
  outarrayy[i] = (yc+R*Math.sin(inarray[i]));
  cr = inarray[i] - Math.asin(b[i]/R);
  if (Math.sin(cr)>0) {
  dyout[i] = (1.5*ymax-outarrayy[i]);
  }
  else{
    dyout[i] = (1.5*ymin-outarrayy[i]);
  }
  dxout[i] = dyout[i]/Math.tan(cr);
  }
}
public void setdxy (double [] inax, double [] inay, double [] inbx, double [] inby, double [] dxout, double [] dyout) {
for (int i=0; i<ni; i++) {
  dxout[i] = inax[i]-inbx[i];
  dyout[i] = inay[i]-inby[i];
  }
}

/**
 * Alpha is 255·value when real is set, otherwise fully opaque. Every intensity here is a product
 * of factors between 0 and 1, so alpha stays in range; r² ≈ 0.024 gives alpha 6. The last branch
 * also sets red, so when no flag is set, red is selected.
 */
public Color getColor(double value) {
  if (real) {
  iv=(int)(255*value);
  }
  else{
    iv=255;
    }
  if (drag) {
    return new Color (100,100,100,iv);
    }
  else if (blue) {
    return new Color(0,0,255,iv);
    }
  else if (green) {
    return new Color(0,255,0,iv);
    }
  else {
    red = true;
    return new Color(255,0,0,iv);
    }
    
 }
public double _method_for_shape_raindrop_sizeX() {
 return 2*R; 
}
public double _method_for_shape_raindrop_sizeY() {
 return 2*R; 
}
/**
 * Recomputes b with the same formula as _initialization1, but keeps the current ni.
 */
public void _method_for_shape_raindrop_dragAction() {

for (int i=0; i<ni; i++) {
  b[i] = (b0+i*R/(1.5*ni))-yc;
  }

}
public double _method_for_shape_dragpoint_x() {
 return xmin+size; 
 
}
/**
 * Moving the drag point re-runs initialization, so b and index are set again.
 */
public void _method_for_shape_dragpoint_dragAction() {

_initialize();

}
public void _method_for_resetButton_action() {
   _reset();
     
}
public boolean _method_for_buttoninit_enabled() {
 return _isPaused(); 
}
public void _method_for_buttoninit_action() {
 _initialize();   
}
/**
 * Pressing the slider enters drag mode, which greys the rays and hides or disables the colour
 * choices. Release clears it and re-initialises.
 */
public void _method_for_slider_pressaction() {

drag = true;

}
public void _method_for_slider_dragaction() {

_initialize();
 
}
public void _method_for_slider_action() {

drag = false;

_initialize();

}
public boolean _method_for_panel2_visible() {
 return !drag; 
}
public boolean _method_for_radioButtonred_enabled() {
 return !drag; 
}
/**
 * Each colour button re-runs initialization so that the index matching the new flag is picked.
 */
public void _method_for_radioButtonred_action() {
_initialize();

}
public boolean _method_for_radioButtonred2_enabled() {
 return !drag; 
}
public void _method_for_radioButtonred2_action() {
_initialize();

}
public boolean _method_for_radioButtonred3_enabled() {
 return !drag; 
}
public void _method_for_radioButtonred3_action() {
_initialize();

}
  /**
   * b starts at R/2 for every ray until _initialization1 replaces it. ni is 10 here but becomes n
   * on initialization.
   */
  public void reset() {
    _isEnabled_initialization1 = true;
    _isEnabled_constraints1 = true;
    range = 20.0;
    xmin = -range;
    xmax = range;
    ymin = -range/2;
    ymax = range/2;
    t = 0.0;
    dt = 0.05;
    size = range/50;
    size2 = size/2.0;
    stroke = 2.0;
    pi = Math.PI;
    psize = 5;
    R = xmax/4.0;
    xc = xmax/2;
    yc = 0; 
    b0 = R/3.0;
    indexr = 1.3307;
    indexg = 1.3334;
    indexb = 1.3435;
    drag = false;
    n = 25;
    ni = 10;
    b = new double[n];
    for (int i=0; i<n; i++) {
      b[i] = R/2.0; 
    }
    c = new double[n];
    index = indexr;
    dc = new double[n];
    x = new double[n];
    y = new double[n];
    dx = new double[n];
    dxr = new double[n];
    dyr = new double[n];
    c1 = new double[n];
    c2 = new double[n];
    c3 = new double[n];
    clr = new Color[n];
    I = new double[n];
    clr0 = new Color[n];
    r = new double[n];
    red = true;
    green = false;
    blue = false;
    real = false;
    x1 = new double[n];
    y1 = new double[n];
    dx1 = new double[n];
    dy1 = new double[n];
    dxr1 = new double[n];
    dyr1 =  new double[n];
    clr1 = new Color[n];
    clr1r = new Color[n];
    x2 = new double[n];
    y2 = new double[n];
    dx2 = new double[n];
    dy2 = new double[n];
    dxr2 = new double[n];
    dyr2 =  new double[n];
    clr2 = new Color[n];
    clr2r = new Color[n];
    x3 = new double[n];
    y3 = new double[n];
    dx3 = new double[n];
    dy3 = new double[n];
    dxr3 = new double[n];
    dyr3 =  new double[n];
    clr3 = new Color[n];
    clr3r = new Color[n];
    cos =  false;
    cosfactor = 1.0;
  }

  /**
   * Initialization comes before the solver reset so external apps see the new values.
   */
  public void initialize() {
    if(_isEnabled_initialization1) _initialization1();
    _resetSolvers();
  }

  public void step() {
  }

  public void update() {
    if(_isEnabled_constraints1) _constraints1();
  }

  /**
   * Afterwards reset() must run again before initialize() or update(), since both index these
   * arrays.
   */
  public void _freeMemory() {
    b = null;
    c = null;
    dc = null;
    x = null;
    y = null;
    dx = null;
    dxr = null;
    dyr = null;
    c1 = null;
    c2 = null;
    c3 = null;
    clr = null;
    I = null;
    clr0 = null;
    r = null;
    x1 = null;
    y1 = null;
    dx1 = null;
    dy1 = null;
    dxr1 = null;
    dyr1 =  null;
    clr1 = null;
    clr1r = null;
    x2 = null;
    y2 = null;
    dx2 = null;
    dy2 = null;
    dxr2 = null;
    dyr2 =  null;
    clr2 = null;
    clr2r = null;
    x3 = null;
    y3 = null;
    dx3 = null;
    dy3 = null;
    dxr3 = null;
    dyr3 =  null;
    clr3 = null;
    clr3r = null;
    System.gc();
  }

}
