package nom.rb.common;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;

/**
* A node of the mosaic tree: its sizes, weights and place.
*/

abstract class MosaicNode {
   protected MosaicLayout m_layout;
   protected MosaicNode m_parent = null;

   protected Dimension m_minSize = new Dimension (0, 0);
   protected Dimension m_prefSize = new Dimension (0, 0);
   protected Dimension m_size = new Dimension (0, 0);
   protected double m_weightx = 0.0;
   protected double m_weighty = 0.0;
   protected int m_orgx = 0;
   protected int m_orgy = 0;

   protected MosaicNode (MosaicLayout layout)
   {
      m_layout = layout;
   }

   // compute minimum and preferred sizes:

   protected abstract void initializeGeometry ();

   // move the node to the given place and size:

   protected abstract void finalizeGeometry (int orgx, int orgy, int sizex, int sizey,
     boolean moveOnly);

   protected abstract void handleEvent (Event evt);

   protected abstract void paint (Graphics graphics);

   protected void print (String prefix)
   {
      System.out.println (prefix + "org=(" + m_orgx + "," + m_orgy + ") size=" + m_size.width
        + "x" + m_size.height + " min=" + m_minSize.width + "x" + m_minSize.height
        + " pref=" + m_prefSize.width + "x" + m_prefSize.height);
   }
}
