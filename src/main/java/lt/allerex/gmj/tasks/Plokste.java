/*
 * Holds one rectangle's left and top position, width, height, a used flag and an ID. TabuSearch
 * reads the package-private width and height to build its shapes, and creates instances to report
 * the shapes it has placed.
 */
package lt.allerex.gmj.tasks;

//    class Plokste - container for shape's coordinates and dimensions

public class Plokste {

   int m_iLeft;
   int m_iTop;

   int m_iWidth;
   int m_iHeight;

   boolean m_bUsed;
   int ID;

   // default constructor
   public Plokste(int i)
   {
      m_iLeft = 0;
      m_iTop = 0;

      m_iWidth = 0;
      m_iHeight = 0;

      m_bUsed = false;
      ID = i;
   }

   // copy constructor
   public Plokste(Plokste rhs)
   {
      m_iLeft = rhs.m_iLeft;
      m_iTop = rhs.m_iTop;

      m_iWidth = rhs.m_iWidth;
      m_iHeight = rhs.m_iHeight;

      m_bUsed = rhs.m_bUsed;
      ID = rhs.ID;

   }

   // initializing constructor
   public Plokste(int left, int top,
		  int width, int height,
		  int id, boolean used)
   {
      m_iLeft = left;
      m_iTop = top;

      m_iWidth = width;
      m_iHeight = height;

      m_bUsed = used;
      ID = id;
   }

   // set values
   public void setPlokste(int left, int top,
		  int width, int height,
		  boolean used)
   {
      // ID is not touched here, so it keeps the value given at construction.
      m_iLeft = left;
      m_iTop = top;

      m_iWidth = width;
      m_iHeight = height;

      m_bUsed = used;
   }

   // get
   public int getLargest()
   {  return m_iWidth <= m_iHeight?m_iHeight:m_iWidth;}

   /**
    * Equal sides give that side from both methods; a 4 by 7 plate gives 7 from getLargest and 4
    * here.
    */
   public int getSmallest()
   {  return m_iWidth >= m_iHeight?m_iHeight:m_iWidth;}

   public int getArea()
   {  return m_iWidth*m_iHeight;}

}
