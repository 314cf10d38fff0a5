// A panel of 2 x 2 components with sashes between them: drag a sash
// to resize its neighbours, resize the window to spread the room.
import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import nom.rb.common.MosaicPanel;

public class MosaicExample {
    public static void main(String[] args) {
        final Frame frame = new Frame("Mosaic example");
        MosaicPanel panel = new MosaicPanel();
        panel.add(new Label("Top left"), 0, 0);
        panel.add(new Button("Top right"), 1, 0);
        panel.add(new TextArea("Bottom left", 5, 20), 0, 1);
        panel.add(new Button("Bottom right"), 1, 1);
        frame.add(panel);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                frame.dispose();
            }
        });
        frame.pack();
        // room beyond the preferred sizes, so each sash can move at once
        frame.setSize(frame.getWidth() + 200, frame.getHeight() + 150);
        frame.setVisible(true);
    }
}
