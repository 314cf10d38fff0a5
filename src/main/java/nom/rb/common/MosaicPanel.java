package nom.rb.common;

import java.awt.Component;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Panel;

/**
* A panel whose components stand in the cells of a grid, with sashes
* between its columns and rows that the mouse drags.
*/

public class MosaicPanel extends Panel {
   protected MosaicLayout m_layout;
   private boolean m_propagateInvalidate = true;

   public MosaicPanel ()
   {
      m_layout = new MosaicLayout (this);
      setLayout (m_layout);
   }

   // put a component in the cell at column 'col', row 'row':

   public Component add (Component component, int col, int row)
   {
      m_layout.addComponent (component, new MosaicCoord (col, row));
      return add (component);
   }

   // hold back invalidation while the nodes move their components:

   public void dontPropagateInvalidate ()
   {
      m_propagateInvalidate = false;
   }

   public void propagateInvalidate ()
   {
      m_propagateInvalidate = true;
   }

   public void invalidate ()
   {
      if (m_propagateInvalidate)
         super.invalidate ();
   }

   // mouse events go to the root, or to the node whose sash is held:

   public boolean handleEvent (Event evt)
   {
      MosaicInteriorNode active = m_layout.m_activeNode;

      switch (evt.id) {
      case Event.MOUSE_DOWN:
      case Event.MOUSE_MOVE:
         if (active == null)
            m_layout.m_root.handleEvent (evt);
         return true;

      case Event.MOUSE_DRAG:
         if (active != null)
            active.drag (evt.x, evt.y);
         return true;

      case Event.MOUSE_UP:
         if (active != null)
            active.releaseSash ();
         return true;

      case Event.MOUSE_EXIT:
         if (active == null)
            m_layout.defaultCursor ();
         return true;
      }

      return super.handleEvent (evt);
   }

   public void paint (Graphics graphics)
   {
      m_layout.m_root.paint (graphics);
      super.paint (graphics);
   }
}
