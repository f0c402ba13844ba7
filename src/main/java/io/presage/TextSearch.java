/*
 * Index and containment searches over CharSequence. They use String's own indexOf when the text is
 * a String and a manual scan position by position otherwise. Several methods reach one another
 * through StringFunctions calls; for example, containsText goes through containsString and then
 * indexOfText or indexOfDefault.
 */
package io.presage;

class TextSearch
  extends TextSearchBase
{
  public static final int lastIndex(CharSequence text)
  {
    return text.length() - 1;
  }
  
  /**
   * Compares length chars of text, starting at index 0, against other starting at otherOffset. It
   * returns false for a negative offset or when either side is too short for the region. For
   * example, text "ab", other "xab", offset 1 and length 2 match.
   */
  public static final boolean regionMatches(CharSequence text, CharSequence other, int otherOffset, int length, boolean ignoreCase)
  {
    boolean matches = false;
    if ((otherOffset >= 0) && (text.length() - length >= 0) && (otherOffset <= other.length() - length))
    {
      for (int index = 0; index < length; index++) {
        if (!Chars.equal(text.charAt(index + 0), other.charAt(otherOffset + index), ignoreCase)) {
          return matches;
        }
      }
      matches = true;
    }
    return matches;
  }
  
  /**
   * For String text, the search char comes from CharArrays.single. For other text, the start is
   * clamped to at least zero and each position up to the last index is tested; the result is -1
   * when none match or when the start is past the end.
   */
  public static final int indexOfAny(CharSequence text, char[] chars, int startIndex)
  {
    int index;
    if ((text instanceof String))
    {
      char c = CharArrays.single(chars);
      index = ((String)text).indexOf(c, startIndex);
    }
    else
    {
      index = Ranges.coerceAtLeastZero(startIndex);
      int last = StringFunctions.lastIndex(text);
      if (index <= last)
      {
        while (true)
        {
          char current = text.charAt(index);
          int charIndex = 0;
          int matched;
          // only the first of the given chars is compared
          while (true)
          {
            // Ends the inner loop after index 0, so a position matches only if it equals chars[0].
            if (charIndex > 0)
            {
              matched = 0;
              break;
            }
            if (Chars.equal(chars[charIndex], current, false))
            {
              matched = 1;
              break;
            }
            charIndex++;
          }
          if (matched != 0) {
            return index;
          }
          if (index == last) {
            break;
          }
          index++;
        }
      }
      index = -1;
    }
    return index;
  }
  
  /**
   * With mask 2 or 3 the dot search starts at 0, whatever startIndex is.
   */
  public static int indexOf(CharSequence text, int startIndex, int mask)
  {
    // bit 2 of the mask selects the default start index
    return StringFunctions.indexOfDot(text, (mask & 0x2) != 0 ? 0 : startIndex);
  }
  
  private static int indexOfDefault(CharSequence text, CharSequence other, int endIndex, boolean ignoreCase)
  {
    return indexOfRange(text, other, endIndex, false);
  }
  
  /**
   * Tries each start position from 0 up to endIndex, capped at the text length, and tests for a
   * match of all of other there. The cap is inclusive, so a position equal to the text length is
   * also tried.
   */
  private static final int indexOfRange(CharSequence text, CharSequence other, int endIndex, boolean ignoreCase)
  {
    int start = Ranges.coerceAtLeastZero(0);
    StepRange range = new IntegerRange(start, Ranges.coerceAtMost(endIndex, text.length()));
    int index;
    if (((text instanceof String)) && ((other instanceof String)))
    {
      index = range.getFirst();
      int last = range.getLast();
      int step = range.getStep();
      // The step's sign sets the direction; a range that is empty in that direction returns -1
      // before any comparison.
      if (step > 0)
      {
        if (index > last) {
          return -1;
        }
      }
      else if (index < last) {
        return -1;
      }
      while (true)
      {
        // other is passed first, so the whole of other is compared against text beginning at
        // index.
        if (StringFunctions.stringRegionMatches((String)other, (String)text, index, other.length(), ignoreCase)) {
          return index;
        }
        if (index == last) {
          break;
        }
        index += step;
      }
    }
    else
    {
      index = range.getFirst();
      int last = range.getLast();
      int step = range.getStep();
      if (step > 0)
      {
        if (index > last) {
          return -1;
        }
      }
      else if (index < last) {
        return -1;
      }
      while (true)
      {
        if (StringFunctions.regionMatches(other, text, index, other.length(), ignoreCase)) {
          return index;
        }
        if (index == last) {
          break;
        }
        index += step;
      }
    }
    return -1;
  }
  
  /**
   * 46 is the char code of '.', so both branches find the first dot at or after startIndex.
   */
  public static final int indexOfDot(CharSequence text, int startIndex)
  {
    if (!(text instanceof String)) {
      return StringFunctions.indexOfAny(text, new char[] { '.' }, startIndex);
    }
    return ((String)text).indexOf(46, startIndex);
  }
  
  public static int indexOfText(CharSequence text, String str)
  {
    return StringFunctions.indexOfString(text, str);
  }
  
  /**
   * For non-String text the search runs over every start position up to the full length,
   * case-sensitively.
   */
  public static final int indexOfString(CharSequence text, String str)
  {
    if ((text instanceof String)) {
      return ((String)text).indexOf(str, 0);
    }
    return indexOfDefault(text, (CharSequence)str, text.length(), false);
  }
  
  /**
   * A String pattern goes through indexOfText, and any other CharSequence through indexOfDefault;
   * a result of 0 or more means found.
   */
  public static final boolean containsString(CharSequence text, CharSequence other)
  {
    if ((other instanceof String)) {
      return StringFunctions.indexOfText(text, (String)other) >= 0;
    }
    return indexOfDefault(text, other, text.length(), false) >= 0;
  }
  
  public static boolean containsText(CharSequence text, CharSequence other)
  {
    return StringFunctions.containsString(text, other);
  }
}
