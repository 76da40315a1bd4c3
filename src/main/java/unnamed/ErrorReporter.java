package unnamed;

/** The error wrapper under the name some files call it by. */
public class ErrorReporter extends ErrorWrapper {
   /**
    * The constructor is private, so the class cannot be instantiated from outside.
    */
   private ErrorReporter() {
      super(null, null);
   }
}
