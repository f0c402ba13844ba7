/*
 * Closed integer range from first to last inclusive, empty whenever first exceeds last. All empty
 * ranges compare equal and hash to -1; non-empty ranges compare and hash by both ends, so 2..5
 * hashes to 2*31+5 = 67.
 */
package io.presage;

public final class IntegerRange
  extends StepRange
{
  public static final Companion companion = new Companion((byte)0);
  /**
   * 1..0 serves as the shared empty range, since its first is greater than its last.
   */
  private static final IntegerRange EMPTY = new IntegerRange(1, 0);
  
  public IntegerRange(int first, int last)
  {
    super(first, last);
  }
  
  @Override
  public final boolean isEmpty()
  {
    return getFirst() > getLast();
  }
  
  @Override
  public final boolean equals(Object other)
  {
    return ((other instanceof IntegerRange)) && (((isEmpty()) && (((IntegerRange)other).isEmpty())) || ((getFirst() == ((IntegerRange)other).getFirst()) && (getLast() == ((IntegerRange)other).getLast())));
  }
  
  @Override
  public final int hashCode()
  {
    return isEmpty() ? -1 : getFirst() * 31 + getLast();
  }
  
  @Override
  public final String toString()
  {
    return getFirst() + ".." + getLast();
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(byte marker)
    {
      this();
    }
  }
}
