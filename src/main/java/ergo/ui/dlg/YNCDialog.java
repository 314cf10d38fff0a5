package ergo.ui.dlg;

import java.awt.Dialog;
import java.awt.Frame;

/** A dialog that asks yes, no or cancel. */
public class YNCDialog extends Dialog {

	public YNCDialog (Frame owner, String title, boolean isModal) {
		super(owner, title, isModal);
	}
}
