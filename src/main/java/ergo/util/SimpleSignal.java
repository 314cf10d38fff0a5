package ergo.util;

import java.util.Observable;

/* A signal that tells its observers that something changed. */

public class SimpleSignal extends Observable {

  public void emit() {
    setChanged();
    notifyObservers();
  }

}
