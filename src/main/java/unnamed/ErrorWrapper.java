package unnamed;

/**
 * The error wrapper: a runtime failure rethrown with the tag of each method it passes through, so
 * the message reads as a trace of tags. ExceptionWrapper, ErrorReporter and ErrorHandler are the
 * same helper under the names other files use.
 */
public class ErrorWrapper extends RuntimeException {
   ErrorWrapper(Throwable cause, String tag) {
      super(tag, cause);
   }

   /** Wraps e, or, when it is already wrapped, adds the tag to its trace. */
   public static RuntimeException wrap(RuntimeException e, String tag) {
      if (e instanceof ErrorWrapper) {
         // The wrapper is rebuilt around the original cause, so wrappers never nest; for example,
         // message "a" with tag "b" becomes "a b".
         return new ErrorWrapper(e.getCause(), e.getMessage() + " " + tag);
      }
      return new ErrorWrapper(e, tag);
   }
}
