package com.landetia.jx.utilities.regex;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.core.logging.JxLoggingLevel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regex related utilities.
 */
public final class RegexUtils
{
   /**
    * Shared by all callers; the logger name is the fully qualified class name.
    */
   private static final JxLogger LOG = JxLoggerFactory.getLogger(RegexUtils.class.getName());
   /** Name needs to match pattern ^[a-zA-Z][ a-zA-Z0-9_]*$. */
   private static final String validNamePatternString = "^[a-zA-Z][ a-zA-Z0-9_]*$";
   /**
    * Compiled once; a Pattern may be used by several threads, and each call makes its own Matcher.
    */
   private static final Pattern validNamePattern = Pattern.compile(validNamePatternString);

   /**
    * Get the matcher for pattern string and input string.
    * @param patternString
    * @param stringToSearch
    * @return matcher.
    */
   protected static Matcher getMatcher(String patternString, String stringToSearch)
   {
      // The pattern is compiled again on every call; bad syntax throws PatternSyntaxException.
      Pattern pattern = Pattern.compile(patternString);
      return pattern.matcher(stringToSearch);
   }

   /**
    * Check if this name is a valid one.
    * @param aName string to be checked
    * @return true if given name is valid one else false.
    */
   public static boolean isValidName(String aName)
   {
      // The ^ and $ anchors make find() test the whole name. It must start with a letter, then any
      // letters, digits, spaces or underscores. "Site 1" passes, "1Site" and "" fail.
      return validNamePattern.matcher(aName).find();
   }


   /**
    * Parse and return targetname from source string using regex pattern string
    * given as an argument.
    * @param patternString regex formatted string for searching
    * @param stringToSearch used for searching
    * @return targetname
    */
   public static String parseTargetName(String patternString, String stringToSearch)
   {
      String s = null;
      Matcher matcher = getMatcher(patternString, stringToSearch);
      // Only the first match is used. Pattern "[a-z]+:" on "id abc:1" yields "abc".
      if (matcher.find())
      {
         // -1 drops the last matched character.
         s = stringToSearch.substring(matcher.start(), matcher.end()-1);
      }
      else
      {
         LOG.log(JxLoggingLevel.WARN,
               "Unable to parse target name from {} using pattern {}.",
               stringToSearch, patternString);
      }
      // Null when nothing matched; that case is also logged at WARN.
      return s;
   }


   /**
    * Private Constructor.
    */
   private RegexUtils()
   {

   }
}
