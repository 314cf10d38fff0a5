package nom.rb.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;

/**
* A leaf of the mosaic tree: one component in one cell.
*/

final class MosaicComponentNode extends MosaicNode {
   protected Component m_component;

   protected MosaicComponentNode (MosaicLayout layout, Component component)
   {
      super (layout);
      m_component = component;
   }

   protected void initializeGeometry ()
   {
      m_minSize = m_component.getMinimumSize ();
      m_prefSize = m_component.getPreferredSize ();
      m_size = new Dimension (m_prefSize);
   }

   // the geometry goes to the component only when 'moveOnly' is set; otherwise it is recorded:

   protected void finalizeGeometry (int orgx, int orgy, int sizex, int sizey, 
     boolean moveOnly)
   {
      m_orgx = orgx;
      m_orgy = orgy;
      m_size = new Dimension (sizex, sizey);

      if (moveOnly)
         m_component.setBounds (orgx, orgy, sizex, sizey);
   }

   protected void handleEvent (Event evt)
   {
      m_layout.defaultCursor ();
   }

   protected void paint (Graphics graphics)
   {
      // the component paints itself
   }

   protected void print (String prefix)
   {
      System.out.println (prefix + "component " + m_component.getClass ().getName ());
      super.print (prefix + "  ");
   }
}
