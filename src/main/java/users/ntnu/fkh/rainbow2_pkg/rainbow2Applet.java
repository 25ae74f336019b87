/*
 * Runs the model as an applet. init adds the model directory as a search path both relative to the
 * codebase and as given. It builds the model with the parent frame when one exists, then starts
 * the simulation display. Reset, initialize and stop are forwarded to the model, and stop runs its
 * exit handling.
 */
package users.ntnu.fkh.rainbow2_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class rainbow2Applet extends LauncherApplet {
  static {
    OSPRuntime.loadExportTool = false;
  }

  public void init() {
    super.init();
    ResourceLoader.addSearchPath(getCodeBase()+rainbow2._getModelDirectory());
    ResourceLoader.addSearchPath(rainbow2._getModelDirectory());
   if((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
     _model = new rainbow2("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
     _simulation = _model.getSimulation();
      _view = _model.getView();
    } else {
     _model = new rainbow2(null,null,getCodeBase(),this,null,true);
     _simulation = _model.getSimulation();
      _view = _model.getView();
    }
     _simulation.initEmersion();
  }

  public void _reset() {
    _model._reset();
  }

  public void _initialize() {
    _model._initialize();
  }

  public void stop() {
    _model._onExit();
  }

}
