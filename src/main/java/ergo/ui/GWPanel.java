package ergo.ui;

import ergo.Ergo;
import ergo.util.Debug;

import java.awt.Panel;

/** A sub-class of Panel that listens for option events (to update the background). */
class GWPanel extends Panel implements Optionizable {

	/** Create a new GWPanel and register for the background
	 *  color option.  */
	GWPanel () {
		try{
		    // Registers with a pale default colour. On failure the exception is only logged and
		    // the panel keeps its previous background.
		    Ergo.opser.expressOwnership("Game Window Background Color",Optionizer.COLOR,this,new ColorSpec("255 255 230"));
		    setBackground(Ergo.opser.getColorOption("Game Window Background Color"));
		}
		catch(Exception exc) {Debug.backtrace(exc);}
	}

	/** Optionizable methods. */
	public void optionEvent(String optionName,Object option){
	    if(Ergo.opser.isSameKey(optionName,"Game Window Background Color")){
		setBackground(Ergo.opser.getColorOption("Game Window Background Color"));
		repaint();
	    }
	}

}
