package nom.rb.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
* Lays out the components of a MosaicPanel in a grid of cells with
* sashes between its columns and rows.
*/

public class MosaicLayout implements LayoutManager {
   public int colSashCursor = Cursor.E_RESIZE_CURSOR;
   public int rowSashCursor = Cursor.N_RESIZE_CURSOR;
   public int crossSashCursor = Cursor.MOVE_CURSOR;
   public int m_sashSize = 6;
   // components follow a dragged sash at once, or only when it is released:
   public boolean m_liveDrag = true;

   protected MosaicPanel m_panel;
   protected Component m_frame;                // whose cursor shows the sash
   protected MosaicInteriorNode m_root;
   protected MosaicInteriorNode m_activeNode = null;
   // the slices are built again only after the cells change:
   protected boolean m_initialized = false;

   protected MosaicLayout (MosaicPanel panel)
   {
      m_panel = panel;
      m_frame = panel;
      m_root = new MosaicInteriorNode (this);
   }

   protected int getSashSize (boolean root)
   {
      return m_sashSize;
   }

   protected void defaultCursor ()
   {
      if (m_frame != null && m_frame.getCursor ().getType () != Cursor.DEFAULT_CURSOR)
         m_frame.setCursor (Cursor.getDefaultCursor ());
   }

   // put a component in the cell at column 'coord.m_col', row 'coord.m_row':

   protected void addComponent (Component component, MosaicCoord coord)
   {
      m_root.ensureCapacity (coord.m_col, coord.m_row).m_node[coord.m_col][coord.m_row] =
        new MosaicComponentNode (this, component);
      m_initialized = false;
   }

   public void addLayoutComponent (String name, Component component)
   {
   }

   public void removeLayoutComponent (Component component)
   {
      for (int i = 0; i < m_root.m_cols; i++)
         for (int j = 0; j < m_root.m_rows; j++)
            if (m_root.m_node[i][j] instanceof MosaicComponentNode
              && ((MosaicComponentNode)m_root.m_node[i][j]).m_component == component)
               m_root.m_node[i][j] = null;

      m_initialized = false;
   }

   private void initialize ()
   {
      if (!m_initialized) {
         m_root.initializeGeometry ();
         m_initialized = true;
      }
   }

   public Dimension preferredLayoutSize (Container parent)
   {
      initialize ();
      Insets insets = parent.getInsets ();
      return new Dimension (m_root.m_prefSize.width + insets.left + insets.right,
        m_root.m_prefSize.height + insets.top + insets.bottom);
   }

   public Dimension minimumLayoutSize (Container parent)
   {
      initialize ();
      Insets insets = parent.getInsets ();
      return new Dimension (m_root.m_minSize.width + insets.left + insets.right,
        m_root.m_minSize.height + insets.top + insets.bottom);
   }

   public void layoutContainer (Container parent)
   {
      initialize ();
      Insets insets = parent.getInsets ();
      Dimension size = parent.getSize ();
      m_root.finalizeGeometry (insets.left, insets.top,
        size.width - insets.left - insets.right, size.height - insets.top - insets.bottom, true);
   }
}
