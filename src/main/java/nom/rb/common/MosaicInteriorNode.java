/*
 * A grid node in a tree layout: it keeps a column-by-row array of child nodes, sizes its columns
 * and rows from those children, lays the children out in their cells, and paints and drags the
 * sashes between cells. Geometry runs in two passes: initializeGeometry works bottom-up, calling
 * each child's initializeGeometry before feeding its sizes into the slices, then adjustWeight and
 * createSashes. finalizeGeometry then works top-down, sharing the given size among the slices and
 * passing each cell's rectangle to its child. Events follow a separate path: handleEvent hit-tests
 * a sash and records it, drag moves it between its two neighbours, and releaseSash ends it. Each
 * of these steps goes through fixDrag, which lays the children out again. The m_col and m_row
 * slices hold the origins and sizes that geometry, hit-testing, dragging and painting all share.
 */
package nom.rb.common;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;

final class MosaicInteriorNode extends MosaicNode {

   ////////////////////
   // FLAT INTERFACE //
   ////////////////////

   // Slice info:

   protected int m_cols = 0;
   protected int m_rows = 0;
   /**
    * One slice per column. initializeGeometry replaces these arrays on every pass that has at
    * least one column and row.
    */
   protected MosaicSlice[] m_col = null;
   protected MosaicSlice[] m_row = null;
   /**
    * Indexed [column][row]. Its capacity can exceed m_cols by m_rows, because ensureCapacity grows
    * it in steps of 3. A null cell is an empty cell, which is skipped in geometry and cleared when
    * painting.
    */
   protected MosaicNode[][] m_node = null;

   // Sash info:

   protected int m_sashSize = 0;

   /**
    * 0 means no column sash is active, since a real sash index starts at 1. handleEvent stores the
    * hit sash as colSash + 1.
    */
   protected int m_activeColSash = 0;          // sash index: col[i-1]/col[i]
   protected int m_activeRowSash = 0;          // sash index: row[j-1]/row[j]
   /**
    * Set on mouse down to the column origin minus the mouse x, so dragging keeps the original grab
    * point relative to the sash.
    */
   protected int m_colSashOfs = 0;             // current x offset in column sash being dragged
   protected int m_rowSashOfs = 0;             // current y offset in row sash being dragged

   ///////////////////////////
   // INTERNAL CONSTRUCTORS //
   ///////////////////////////

   protected MosaicInteriorNode (MosaicLayout layout)
   {
      super (layout);
   }

   ///////////////////////
   // GEOMETRY HEARTBEATS //
   ///////////////////////

   protected void initializeGeometry ()
   {
      // These sizes and weights are reset because adjustWeight and createSashes add into them with
      // +=. Without the reset, repeated passes would keep growing them.
      m_minSize = new Dimension (0, 0);
      m_prefSize = new Dimension (0, 0);
      m_weightx = 0.0;
      m_weighty = 0.0;

      // An empty grid gets zero size and returns before the slice arrays are rebuilt, so any
      // earlier m_col/m_row arrays stay as they were.
      if (m_cols == 0 || m_rows == 0) {
         m_size = new Dimension (0, 0);
         return;
      }

      // Fresh slices are created on every pass so that weights and sizes from the previous layout
      // are not carried over.
      m_col = new MosaicSlice[m_cols];
      m_row = new MosaicSlice[m_rows];

      for (int j = 0; j < m_rows; j++)
         m_row[j] = new MosaicSlice ();

      for (int i = 0; i < m_cols; i++) {
         m_col[i] = new MosaicSlice ();

         for (int j = 0; j < m_rows; j++) {
            MosaicNode node = m_node[i][j];

            if (node == null)
               continue;

            // Each child is initialized before its sizes are read, because its m_minSize and
            // m_prefSize are only valid after this call.
            node.initializeGeometry ();

            // Each column slice is fed the widths of every child in that column, and each row
            // slice the heights of every child in that row.
            m_col[i].expand (node.m_minSize.width, node.m_prefSize.width);
            m_row[j].expand (node.m_minSize.height, node.m_prefSize.height);
         }
      }

      adjustWeight ();
      createSashes ();
      // The current size starts at the preferred size (sashes included). finalizeGeometry measures
      // extra or missing space against this size.
      m_size = new Dimension (m_prefSize);
   }

   // compute column/row weights and accumulate min/preferred sizes:

   protected void adjustWeight ()
   {
      // A slice's raw weight is the sum, over its children, of each child's weight multiplied by
      // its preferred extent. A larger child therefore pulls more of the weight.
      for (int i = 0; i < m_cols; i++) {
         for (int j = 0; j < m_rows; j++) {
            MosaicNode node = m_node[i][j];

            if (node == null)
               continue;

            m_col[i].m_weight += node.m_weightx * node.m_prefSize.width;
            m_row[j].m_weight += node.m_weighty * node.m_prefSize.height;
         }
      }

      // Here the node's min and preferred width become the sums over its columns. Each column's
      // current size starts at its preferred size. m_weightx keeps the raw total, which is the
      // weight this node shows to its own parent.
      for (int i = 0; i < m_cols; i++) {
         m_col[i].m_size = m_col[i].m_prefSize;
         m_minSize.width += m_col[i].m_minSize;
         m_prefSize.width += m_col[i].m_prefSize;

         if (m_col[i].m_sizeSum > 1)
            m_col[i].m_weight /= m_col[i].m_sizeSum;

         m_weightx += m_col[i].m_weight;
      }

      // Column weights are normalised to sum to 1. For example, raw weights 2 and 6 become 0.25
      // and 0.75. If every raw weight is zero, the columns share evenly, so 4 columns get 0.25
      // each.
      if (m_weightx == 0.0) {
         for (int i = 0; i < m_cols; i++)
            m_col[i].m_weight = 1.0 / m_cols;
      }
      else
         for (int i = 0; i < m_cols; i++)
            m_col[i].m_weight /= m_weightx;

      for (int j = 0; j < m_rows; j++) {
         m_row[j].m_size = m_row[j].m_prefSize;
         m_minSize.height += m_row[j].m_minSize;
         m_prefSize.height += m_row[j].m_prefSize;

         if (m_row[j].m_sizeSum > 1)
            m_row[j].m_weight /= m_row[j].m_sizeSum;

         m_weighty += m_row[j].m_weight;
      }

      if (m_weighty == 0.0) {
         for (int j = 0; j < m_rows; j++)
            m_row[j].m_weight = 1.0 / m_rows;
      }
      else
         for (int j = 0; j < m_rows; j++)
            m_row[j].m_weight /= m_weighty;

   }

   // update metrics based on sash size:

   protected void createSashes ()
   {
      // The sash size can differ for the root node (no parent) and for nested nodes.
      m_sashSize = m_layout.getSashSize (m_parent == null);

      if (m_sashSize == 0)
         return;

      // n slices have n - 1 sashes between them. For example, 3 columns with a sash size of 5 add
      // 10 to both the min and preferred width.
      int sashTotal = (m_cols - 1) * m_sashSize;
      m_minSize.width += sashTotal;
      m_prefSize.width += sashTotal;

      sashTotal = (m_rows - 1) * m_sashSize;
      m_minSize.height += sashTotal;
      m_prefSize.height += sashTotal;
   }

   // move the node, resize its slices to the given size and lay out the children:

   protected void finalizeGeometry (int orgx, int orgy, int sizex, int sizey, 
     boolean moveOnly)
   {
      // 'orgx'/'orgy' are of the node's top-left corner.

      m_orgx = orgx;
      m_orgy = orgy;
      Dimension size = new Dimension (sizex, sizey);

      // extra width/height are a function of *current* size:

      if (m_cols > 0) {
         int i;

         // At or below the minimum, every column is forced to its minimum. The node then takes its
         // minimum width even if it was offered less.
         if (sizex <= m_minSize.width) {
            for (i = 0; i < m_cols; i++)
               m_col[i].m_size = m_col[i].m_minSize;

            size.width = m_minSize.width;
         }
         else {
            // The extra space is measured against the current size, not the preferred one, so a
            // resize adjusts the existing split. For example, going from 300 to 340 hands 40
            // pixels to distributeExtraSpace.
            int extraWidth = sizex - m_size.width;

            if (extraWidth > 0)
               distributeExtraSpace (extraWidth, m_cols, m_col);
            else
            if (extraWidth < 0)
               collectExtraSpace (-extraWidth, m_cols, m_col);
         }

         // Origins are packed left to right with a sash gap between columns. With column 0 at 10,
         // size 100 and a sash size of 4, column 1 starts at 114.
         m_col[0].m_org = m_orgx;

         for (i = 1; i < m_cols; i++)
            m_col[i].m_org = m_col[i - 1].m_org + m_col[i - 1].m_size + m_sashSize;
      }

      if (m_rows > 0) {
         int j;

         if (sizey <= m_minSize.height) {
            for (j = 0; j < m_rows; j++)
               m_row[j].m_size = m_row[j].m_minSize;

            size.height = m_minSize.height;
         }
         else {
            int extraHeight = sizey - m_size.height;

            if (extraHeight > 0)
               distributeExtraSpace (extraHeight, m_rows, m_row);
            else
            if (extraHeight < 0)
               collectExtraSpace (-extraHeight, m_rows, m_row);
         }

         m_row[0].m_org = m_orgy;

         for (j = 1; j < m_rows; j++)
            m_row[j].m_org = m_row[j - 1].m_org + m_row[j - 1].m_size + m_sashSize;
      }

      // The node takes the requested size, or its minimum on an axis where the request was at or
      // below that minimum.
      m_size = size;

      // Each child gets exactly its cell rectangle, made from its column's origin and size and its
      // row's origin and size.
      for (int i = 0; i < m_cols; i++)
         for (int j = 0; j < m_rows; j++)
            if (m_node[i][j] != null)
               m_node[i][j].finalizeGeometry (
                 m_col[i].m_org, m_row[j].m_org, 
                 m_col[i].m_size, m_row[j].m_size, moveOnly);
   }

   // distribute extra space among the slices w.r.t. their weight:

   protected void distributeExtraSpace (int extraSpace, int sliceNum, MosaicSlice[] slice)
   {
      int i;

      // Try to satisfy a node's weight requirement...

      int extraToBeAlloc = extraSpace;

      // The first phase grows only the slices below their preferred size, in proportion to their
      // weight among those slices, and caps each at its preferred size. It loops because the caps
      // can leave space undistributed. Example: 10 extra pixels and weights 0.25 and 0.75 give
      // ceil(2.5) = 3, then ceil(7.5) = 8, which is clamped to the 7 that remain.
      while (extraToBeAlloc > 0) {
         int oldAlloc = extraToBeAlloc;
         double weightSum = 0.0;

         for (i = 0; i < sliceNum; i++)
            if (slice[i].m_size < slice[i].m_prefSize)
               weightSum += slice[i].m_weight;

         // The phase stops when no slice below its preferred size has any weight.
         if (weightSum == 0.0)
            break;

         for (i = 0; i < sliceNum; i++) {
            if (slice[i].m_size < slice[i].m_prefSize && slice[i].m_weight > 0.0) {
               int extraToBeAllocSlice = (int)Math.ceil (slice[i].m_weight / weightSum * oldAlloc);

               if (extraToBeAllocSlice > extraToBeAlloc)
                  extraToBeAllocSlice = extraToBeAlloc;

               if (slice[i].m_size + extraToBeAllocSlice > slice[i].m_prefSize)
                  extraToBeAllocSlice = slice[i].m_prefSize - slice[i].m_size;

               slice[i].m_size += extraToBeAllocSlice;
               extraToBeAlloc -= extraToBeAllocSlice;
            }
         }
      }

      // Spill extra space, if any:

      if (extraToBeAlloc > 0) {
         int oldAlloc = extraToBeAlloc;

         for (i = 0; i < sliceNum; i++) {
            int extraToBeAllocSlice = (int)Math.ceil (slice[i].m_weight * oldAlloc);

            if (extraToBeAllocSlice > extraToBeAlloc)
               extraToBeAllocSlice = extraToBeAlloc;

            slice[i].m_size += extraToBeAllocSlice;
            extraToBeAlloc -= extraToBeAllocSlice;
         }
      }
   }

   // shrink slices first down to preferred size, then down to minimum size:

   protected void collectExtraSpace (int extraSpace, int sliceNum, MosaicSlice[] slice)
   {
      int i;

      // The shrinking runs in three phases. First, slices above their preferred size give back
      // space by weight, down to their preferred size. Next, slices give space by weight down to
      // their minimum. Last, space is taken evenly from every slice still above its minimum,
      // whatever its weight.
      int extraToBeCollected = extraSpace;

      // Shink beyond preferred size based on weight...

      while (extraToBeCollected > 0) {

         int oldCollected = extraToBeCollected;
         double overWeightSum = 0.0;

         for (i = 0; i < sliceNum; i++)
            if (slice[i].m_size > slice[i].m_prefSize)
               overWeightSum += slice[i].m_weight;

         // If no slice above its preferred size has weight, the first phase gives way to the
         // minimum-bound phase.
         if (overWeightSum == 0.0)
            break;

         for (i = 0; i < sliceNum; i++) {
            if (slice[i].m_size > slice[i].m_prefSize && slice[i].m_weight > 0.0) {
               // extraToBeCollectedSlice is proprtional to the over weight

               int extraToBeCollectedSlice =
                 (int)Math.ceil (slice[i].m_weight / overWeightSum * oldCollected);

               if (extraToBeCollectedSlice > extraToBeCollected)
                  extraToBeCollectedSlice = extraToBeCollected;

               if (slice[i].m_size - extraToBeCollectedSlice < slice[i].m_prefSize)
                  extraToBeCollectedSlice = slice[i].m_size - slice[i].m_prefSize;

               slice[i].m_size -= extraToBeCollectedSlice;
               extraToBeCollected -= extraToBeCollectedSlice;
            }
         }
      }

      // Shink towards minimum size based on weight...

      while (extraToBeCollected > 0) {
         int oldCollected = extraToBeCollected;
         double weightSum = 0.0;

         for (i = 0; i < sliceNum; i++)
            if (slice[i].m_size > slice[i].m_minSize)
               weightSum += slice[i].m_weight;

         // Slices with zero weight are never shrunk here, so any remainder falls through to the
         // even phase below.
         if (weightSum == 0.0)
            break;

         for (i = 0; i < sliceNum; i++) {
            if (slice[i].m_size > slice[i].m_minSize && slice[i].m_weight > 0.0) {
               int extraToBeCollectedSlice = (int)Math.ceil (slice[i].m_weight / weightSum *
                 oldCollected);

               if (extraToBeCollectedSlice > extraToBeCollected)
                  extraToBeCollectedSlice = extraToBeCollected;

               if (slice[i].m_size - extraToBeCollectedSlice < slice[i].m_minSize)
                  extraToBeCollectedSlice = slice[i].m_size - slice[i].m_minSize;

               slice[i].m_size -= extraToBeCollectedSlice;
               extraToBeCollected -= extraToBeCollectedSlice;
            }
         }
      }

      // Shink to fit...

      while (extraToBeCollected > 0) {
         // find total number of slices whose size > minimum size...

         int overMinimal = 0;

         // The third phase counts the slices still above their minimum, because only those can
         // give up more space.
         for (i = 0; i < sliceNum; i++) {
            if (slice[i].m_size > slice[i].m_minSize)
               overMinimal++;
         }

         // now evenly collect space for the slices whose size > minimal...

         int sliceAmount = (extraToBeCollected + overMinimal - 1) / overMinimal;

         // sliceAmount is a ceiling division: 7 pixels over 3 slices gives 3, 3, then the
         // remaining 1. Each slice is still clamped at its minimum.
         for (i = 0; i < sliceNum; i++) {
            if (slice[i].m_size > slice[i].m_minSize) {
               int extraToBeCollectedSlice = Math.min (extraToBeCollected, sliceAmount);

               if (slice[i].m_size - extraToBeCollectedSlice < slice[i].m_minSize)
                  extraToBeCollectedSlice = slice[i].m_size - slice[i].m_minSize;

               slice[i].m_size -= extraToBeCollectedSlice;
               extraToBeCollected -= extraToBeCollectedSlice;
            }
         }
      }
   }

   // ensure node can hold grid slice at given coordinates (capacity grows in steps of 3):

   protected MosaicInteriorNode ensureCapacity (int x, int y)
   {
      // The current capacity is m_cols rounded up to a multiple of 3, so 4 columns mean a capacity
      // of 6.
      int newColCapacity = 3 * ((m_cols + 2) / 3);
      int oldColCapacity = newColCapacity;

      // As a side effect, m_cols grows to x + 1 when x lies outside it. If m_cols is 3 and x is 3,
      // m_cols becomes 4 and the capacity goes from 3 to 6.
      if (m_cols <= x)
         newColCapacity = 3 * (((m_cols = x + 1) + 2) / 3);

      int newRowCapacity = 3 * ((m_rows + 2) / 3);
      int oldRowCapacity = newRowCapacity;

      if (m_rows <= y)
         newRowCapacity = 3 * (((m_rows = y + 1) + 2) / 3);

      // The array is reallocated only when a rounded capacity grows. The old block is then copied
      // into the top-left corner, and the new cells start as null.
      if (oldColCapacity < newColCapacity || oldRowCapacity < newRowCapacity) {
         MosaicNode[][] savedNode = m_node;
         m_node = new MosaicNode[newColCapacity][newRowCapacity];

         for (int i = 0; i < oldColCapacity; i++)
            for (int j = 0; j < oldRowCapacity; j++)
               m_node[i][j] = savedNode[i][j];
      }

      return this;
   }

   ///////////////////////
   // HANDLE GUI EVENTS //
   ///////////////////////

   protected void handleEvent (Event evt)
   {
      // does mouse reside in a node slice or sash?

      int evtCol, evtRow, colSash, rowSash;
      int i, j;

      // The column boundaries are scanned in order. An x before column i's sash belongs to column
      // i - 1. An x inside that sash (from m_org - m_sashSize up to m_org) hits sash i - 1, the
      // sash between columns i - 1 and i.
      for (colSash = evtCol = -1, i = 1; i < m_cols; i++) {
         if (evt.x < m_col[i].m_org - m_sashSize) {
            evtCol = i - 1;
            break;
         }

         if (evt.x < m_col[i].m_org) {
            colSash = i - 1;
            break;
         }
      }

      // Past every sash, the mouse is in the last column.
      if (evtCol < 0 && colSash < 0)
         evtCol = m_cols - 1;

      for (rowSash = evtRow = -1, j = 1; j < m_rows; j++) {
         if (evt.y < m_row[j].m_org - m_sashSize) {
            evtRow = j - 1;
            break;
         }

         if (evt.y < m_row[j].m_org) {
            rowSash = j - 1;
            break;
         }
      }

      if (evtRow < 0 && rowSash < 0)
         evtRow = m_rows - 1;

      // if mouse is within a node slice, forward it down the tree;

      if (evtCol >= 0 && evtRow >= 0) {
         if (m_node[evtCol][evtRow] != null)
            m_node[evtCol][evtRow].handleEvent (evt);
         else
            m_layout.defaultCursor ();
      }
      else {
         // mouse is within a sash --- update cursor and handle a potential drag:

         if (m_layout.m_frame != null) {
            int cursor;

            // Being on both a column sash and a row sash gives the cross cursor. Otherwise the
            // axis that hit a sash picks the cursor.
            if (colSash >= 0) {
               if (rowSash >= 0)
                  cursor = m_layout.crossSashCursor;
               else
                  cursor = m_layout.colSashCursor;
            }
            else
               cursor = m_layout.rowSashCursor;

            // The cursor is set only when its type differs, so mouse moves across a sash don't
            // call setCursor again each time.
            if (m_layout.m_frame.getCursor ().getType () != cursor)
               m_layout.m_frame.setCursor (Cursor.getPredefinedCursor (cursor));
         }

         // On mouse down, each sash that was hit is stored as its right or lower slice index, with
         // the grab offset. This node is also recorded as the layout's active node, which
         // releaseSash clears.
         if (evt.id == Event.MOUSE_DOWN) {
            if (colSash >= 0) {
               m_activeColSash = colSash + 1;
               m_colSashOfs = m_col[m_activeColSash].m_org - evt.x;
            }

            if (rowSash >= 0) {
               m_activeRowSash = rowSash + 1;
               m_rowSashOfs = m_row[m_activeRowSash].m_org - evt.y;
            }

            m_layout.m_activeNode = this;
         }
      }
   }

   // if there's an active sash, move it between its adjacent slices
   // (keeping both at least at their minimum size):

   protected void drag (int x, int y)
   {
      boolean sashMoved = false;

      if (m_activeColSash > 0) {
         // dx is how far the column origin must move to stay at the mouse x plus the grab offset.
         int dx = x + m_colSashOfs - m_col[m_activeColSash].m_org;

         // The right-hand column cannot shrink below its minimum, and otherwise the left-hand one
         // cannot. For example, a right column of size 80 and minimum 50 limits dx = 40 to 30.
         if (m_col[m_activeColSash].m_size - dx < m_col[m_activeColSash].m_minSize)
            dx = m_col[m_activeColSash].m_size - m_col[m_activeColSash].m_minSize;
         else
         if (m_col[m_activeColSash - 1].m_size + dx < 
           m_col[m_activeColSash - 1].m_minSize)
            dx = m_col[m_activeColSash - 1].m_minSize - m_col[m_activeColSash - 1].m_size;

         // Moving the sash shifts the right column's origin and moves width from one column to the
         // other, so their combined width stays the same.
         if (dx != 0) {
            m_col[m_activeColSash].m_org += dx;
            m_col[m_activeColSash].m_size -= dx;
            m_col[m_activeColSash - 1].m_size += dx;
            sashMoved = true;
         }
      }

      if (m_activeRowSash > 0) {
         int dy = y + m_rowSashOfs - m_row[m_activeRowSash].m_org;

         if (m_row[m_activeRowSash].m_size - dy < m_row[m_activeRowSash].m_minSize)
            dy = m_row[m_activeRowSash].m_size - m_row[m_activeRowSash].m_minSize;
         else
         if (m_row[m_activeRowSash - 1].m_size + dy < m_row[m_activeRowSash - 1].m_minSize)
            dy = m_row[m_activeRowSash - 1].m_minSize - m_row[m_activeRowSash - 1].m_size;

         if (dy != 0) {
            m_row[m_activeRowSash].m_org += dy;
            m_row[m_activeRowSash].m_size -= dy;
            m_row[m_activeRowSash - 1].m_size += dy;
            sashMoved = true;
         }
      }

      // With live dragging, the children are laid out again on every move. Otherwise fixDrag
      // receives false here, and releaseSash later calls fixDrag(true).
      if (sashMoved == true)
         fixDrag (m_layout.m_liveDrag);
   }

   // reset current sash and finalize sash dragging resulting in slice adjustment:

   protected void releaseSash ()
   {
      // Without live dragging, this is where the children are finally laid out to the dragged
      // slice sizes.
      if (m_layout.m_liveDrag == false)
         fixDrag (true);

      // Resetting both to 0 means no sash is active, matching the index convention set in
      // handleEvent.
      m_activeColSash = m_activeRowSash = 0;
      m_layout.m_activeNode = null;
   }

   // update the slice/geometry tree based on a post-drag state:

   protected void fixDrag (boolean moveOnly)
   {
      // The children are laid out again from the current slice origins and sizes without
      // recomputing them. Invalidation propagation is held off while this runs and restored
      // afterwards, and then only this node's rectangle is repainted.
      m_layout.m_panel.dontPropagateInvalidate ();

      for (int i = 0; i < m_cols; i++) {
         for (int j = 0; j < m_rows; j++) {
            if (m_node[i][j] != null) {
               m_node[i][j].finalizeGeometry (
                 m_col[i].m_org, m_row[j].m_org, m_col[i].m_size, m_row[j].m_size, moveOnly);
            }
         }
      }

      m_layout.m_panel.propagateInvalidate ();
      m_layout.m_panel.repaint (m_orgx, m_orgy, m_size.width, m_size.height);
   }

   ///////////////////////////////
   // GUI REPRESENTATION UPDATE //
   ///////////////////////////////

   protected void paint (Graphics graphics)
   {
      // paint maintenance: first sashes then children:

      if (m_sashSize > 0) {
         int i;
         int j;

         // paint vertical sashes first:

         for (i = 1; i < m_cols; i++)
            paintColSash (m_col[i].m_org - m_sashSize, graphics);

         for (j = 1; j < m_rows; j++) {
            int sashOrgy = m_row[j].m_org - m_sashSize;
            paintRowSash (sashOrgy, graphics);

            // Row sashes are painted after column sashes and cover them. For beveled sashes (wider
            // than 4), each crossing is then touched up so the two sashes blend.
            if (m_sashSize > 4) {
               // now blend horizontal sashes into vertical sashes:

               for (i = 1; i < m_cols; i++)
                  paintCrossSash (m_col[i].m_org - m_sashSize, sashOrgy, graphics);
            }
         }
      }

      // Children are painted after the sashes. Empty cells are cleared to the background.
      for (int i = 0; i < m_cols; i++)
         for (int j = 0; j < m_rows; j++)
            if (m_node[i][j] != null)
               m_node[i][j].paint (graphics);
            else
               graphics.clearRect (m_col[i].m_org, m_row[j].m_org, m_col[i].m_size, m_row[j].m_size);
   }

   // paint vertical sash:

   protected void paintColSash (int orgx, Graphics graphics)
   {
      // A sash of 4 pixels or less is a flat gray bar. A wider one is drawn beveled: a light gray
      // fill, white highlights on the left and top, and gray then black shadow on the right.
      if (m_sashSize <= 4) {
         graphics.setColor (Color.gray);
         graphics.fillRect (orgx, m_orgy, m_sashSize, m_size.height);
         return;
      }

      int x1 = orgx + m_sashSize - 1;
      int y1 = m_orgy + m_size.height - 1;

      graphics.setColor (Color.lightGray);
      graphics.fillRect (orgx, m_orgy + 1, m_sashSize - 2, m_size.height - 1);

      graphics.setColor (Color.white);
      graphics.drawLine (orgx + 1, m_orgy + 1, orgx + 1, y1 - 1);
      graphics.drawLine (orgx, m_orgy, x1 - 2, m_orgy);

      graphics.setColor (Color.gray);
      graphics.drawLine (x1 - 1, m_orgy, x1 - 1, y1);
      graphics.drawLine (orgx, y1, x1 - 2, y1);

      graphics.setColor (Color.black);
      graphics.drawLine (x1, m_orgy, x1, y1);
   }

   // paint horizontal sash:

   protected void paintRowSash (int orgy, Graphics graphics)
   {
      // Like paintColSash with the axes swapped: a flat gray bar at 4 pixels or less, otherwise a
      // bevel with a white top and left edge and gray and black lower edges.
      if (m_sashSize <= 4) {
         graphics.setColor (Color.gray);
         graphics.fillRect (m_orgx, orgy, m_size.width, m_sashSize);
         return;
      }

      int x1 = m_orgx + m_size.width - 1;
      int y1 = orgy + m_sashSize - 1;

      graphics.setColor (Color.lightGray);
      graphics.fillRect (m_orgx + 1, orgy, m_size.width - 1, m_sashSize - 2);

      graphics.setColor (Color.white);
      graphics.drawLine (m_orgx + 1, orgy + 1, x1 - 1, orgy + 1);
      graphics.drawLine (m_orgx, orgy, m_orgx, y1 - 2);

      graphics.setColor (Color.gray);
      graphics.drawLine (m_orgx, y1 - 1, x1, y1 - 1);
      graphics.drawLine (x1, orgy, x1, y1 - 2);

      graphics.setColor (Color.black);
      graphics.drawLine (m_orgx, y1, x1, y1);
   }

   // blend a horizontal sash into the vertical sash where they cross:

   protected void paintCrossSash (int orgx, int orgy, Graphics graphics)
   {
      // x1 and y1 are the last pixel column and row of the square where the two sashes cross.
      int x1 = orgx + m_sashSize - 1;
      int y1 = orgy + m_sashSize - 1;

      // Single pixels are redrawn in white, light gray and gray so the horizontal sash's edges
      // join the vertical sash's edges cleanly.
      graphics.setColor (Color.white);
      graphics.drawLine (orgx + 1, orgy, orgx + 1, orgy);
      graphics.drawLine (orgx + 1, y1 - 1, orgx + 1, y1);

      graphics.setColor (Color.lightGray);
      graphics.drawLine (orgx + 2, orgy + 1, x1 - 2, orgy + 1);
      graphics.fillRect (orgx + 2, y1 - 1, m_sashSize - 4, 2);

      graphics.drawLine (orgx, y1, orgx, y1);
      graphics.setColor (Color.gray);
      graphics.drawLine (x1 - 1, orgy, x1 - 1, orgy);
      graphics.drawLine (x1 - 1, y1, x1 - 1, y1);
   }

   //////////////
   // DEBUGGER //
   //////////////

   protected void print (String prefix)
   {
      // Prints this node, then its base fields, then each non-empty child with its (column,row)
      // position. Deeper levels are indented by extending the prefix.
      System.out.println (prefix + "interior node cols=" + m_cols + " rows=" + m_rows);
      super.print (prefix + "o ");

      for (int i = 0; i < m_cols; i++)
         for (int j = 0; j < m_rows; j++)
            if (m_node[i][j] != null) {
               System.out.println (prefix + "o child (" + i + "," + j + ")");
               m_node[i][j].print (prefix + "  ");
            }
   }
}
