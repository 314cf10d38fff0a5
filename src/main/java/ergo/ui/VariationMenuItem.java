package ergo.ui;

import ergo.logic.Move;

/** A menu command that acts on one variation of the game. */
public abstract class VariationMenuItem extends MenuCommand {
	private Move variation;

	public VariationMenuItem (String label, Move variation) {
		super(label);
		this.variation = variation;
	}

	public Move getVariation () {
		return variation;
	}

	public void setVariation (Move variation) {
		this.variation = variation;
	}
}
